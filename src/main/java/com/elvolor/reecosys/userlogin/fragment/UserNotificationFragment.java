/*
 * Shows the signed-in user's notifications in a paged, searchable list. On view creation it
 * chooses between a login prompt, an offline panel and a first-page fetch, and it repeats that
 * choice on retry and on handler message 102. getInquiryList is the one path to the server. It
 * shares pageIndex, isLastPage, isLoading and searchText with the debounced search box, the clear
 * button and the scroll listener, and each of these resets or advances that state before calling
 * it. A first-page load builds a fresh list and a new InquiryAdapter over it, while later pages
 * append to that same list and only notify the adapter.
 */
package com.elvolor.reecosys.userlogin.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.activity.MobileActivityNew;
import com.elvolor.reecosys.fragment.BaseFragment;
import com.elvolor.reecosys.model.NotificationResponse;
import com.elvolor.reecosys.utils.AppUtils;
import com.elvolor.reecosys.views.HidingScrollListener;
import com.zach.salman.springylib.springyRecyclerView.SpringyAdapterAnimationType;
import com.zach.salman.springylib.springyRecyclerView.SpringyAdapterAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserNotificationFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rvInquiry)
    RecyclerView rvInquiry;
    @BindView(R.id.llLoadMore)
    LinearLayout llLoadMore;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.llNoLogin)
    LinearLayout llNoLogin;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.llNoInternet)
    LinearLayout llNoInternet;
    @BindView(R.id.llRetry)
    LinearLayout llRetry;
    @BindView(R.id.llSearchView)
    LinearLayout llSearchView;
    @BindView(R.id.llUser)
    LinearLayout llUser;
    @BindView(R.id.llBroker)
    LinearLayout llBroker;
    private View rootView;
    private LinearLayoutManager linearLayoutManager;
    private InquiryAdapter inquiryAdapter;
    /**
     * True from the moment a request is enqueued until its callback runs; scroll paging, the clear
     * button and the debounced search check it so they don't start an overlapping request.
     */
    private boolean isLoading = false;
    /**
     * Next page to request, starting at 1; it is reset to 1 before each first-page load and
     * advanced only after a non-empty page arrives.
     */
    private int pageIndex = 1;
    /**
     * Set once a page comes back with a size that is not a multiple of 20, which stops the scroll
     * listener from asking for more.
     */
    private boolean isLastPage = false;
    /**
     * Replaced on every qualifying keystroke, because a cancelled java.util.Timer refuses new
     * tasks.
     */
    private Timer timer = new Timer();
    /**
     * Milliseconds of typing pause before a search runs, also used as the retry interval while a
     * request is still in flight.
     */
    private final long DELAY = 400;
    /**
     * Empty means no filter; it is sent with every request and also decides between the
     * full-screen dialog and the footer spinner.
     */
    private String searchText = "";
    /**
     * Shared by reference with the current InquiryAdapter, so appending to it and calling
     * notifyDataSetChanged is enough to show new pages.
     */
    private List<NotificationResponse.DataBean> listInquiry = new ArrayList<>();
    /**
     * Static so other code can post message 102 to trigger a reload; it is reassigned on each view
     * creation, so it points at the latest instance's views.
     */
    public static Handler handler;

    @Nullable
    @Override
    public View provideYourFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_notification, container, false);
        // Views must be bound before initViews and the session checks below touch them.
        ButterKnife.bind(this, rootView);
        initViews();


        // Only a signed-in user with a network connection gets the first page fetched here;
        // otherwise the login or offline panel is shown instead.
        if (sessionManager.isLoggedIn()) {
            llNoLogin.setVisibility(View.GONE);
            if (sessionManager.isNetworkAvailable()) {
                llNoInternet.setVisibility(View.GONE);
                pageIndex = 1;
                getInquiryList(true);
            } else {
                llNoInternet.setVisibility(View.VISIBLE);
            }
        } else {
            llNoLogin.setVisibility(View.VISIBLE);
        }

        // Message 102 reruns the same login and network check as view creation; returning false
        // lets the Handler's own handleMessage see the message too.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 102) {
                    if (sessionManager.isLoggedIn()) {
                        llNoLogin.setVisibility(View.GONE);
                        if (sessionManager.isNetworkAvailable()) {
                            llNoInternet.setVisibility(View.GONE);
                            pageIndex = 1;
                            getInquiryList(true);
                        } else {
                            llNoInternet.setVisibility(View.VISIBLE);
                        }
                    } else {
                        llNoLogin.setVisibility(View.VISIBLE);
                    }
                }
                return false;
            }
        });
        return rootView;

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvLogin:
                // Opens the app's user-type chooser dialog.
                AppUtils.showUserSelectionDialog(activity);
                break;
            // Retry restarts from page 1 but keeps the current searchText and isLastPage as they
            // are.
            case R.id.llRetry:
                if (sessionManager.isNetworkAvailable()) {
                    llNoInternet.setVisibility(View.GONE);
                    pageIndex = 1;
                    getInquiryList(true);
                } else {
                    llNoInternet.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivClear:
                // setText("") triggers afterTextChanged synchronously, and its empty-text branch
                // resets the search and starts a first-page load before the check below runs.
                edtSearch.setText("");
                ivClear.setVisibility(View.GONE);
                if (sessionManager.isNetworkAvailable() && !isLoading) {
                    searchText = "";
                    pageIndex = 1;
                    isLastPage = false;
                    getInquiryList(true);
                }
                break;
        }

    }

    /**
     * Wires the click listeners, the layout manager, the debounced search box and the paging
     * scroll listener; it runs before any request so rvInquiry already has a layout manager when
     * an adapter is set.
     */
    private void initViews() {
        tvLogin.setOnClickListener(this);
        llRetry.setOnClickListener(this);
        ivClear.setOnClickListener(this);

        linearLayoutManager = new LinearLayoutManager(activity);
        rvInquiry.setLayoutManager(linearLayoutManager);

        // Both login entries open MobileActivityNew and differ only in the LoginUserType extra,
        // "User" or "Broker".
        llUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MobileActivityNew.class);
                intent.putExtra("LoginUserType", "User");
                activity.startActivity(intent);
                AppUtils.startActivityAnimation(activity);
            }
        });

        llBroker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, MobileActivityNew.class);
                intent.putExtra("LoginUserType", "Broker");
                activity.startActivity(intent);
                AppUtils.startActivityAnimation(activity);
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Searches need at least 3 trimmed characters. One or two characters change
                // nothing, and an empty box reloads the unfiltered list at once.
                if (s.toString().trim().length() > 2) {
                    ivClear.setVisibility(View.VISIBLE);
                    searchText = s.toString().trim();
                    try {
                        // Debounce: restart the search only after typing pauses
                        timer.cancel();
                        // Each keystroke cancels the pending task and schedules a new one, so
                        // typing four letters quickly leaves only the last 400 ms task alive.
                        timer = new Timer();
                        timer.schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {
                                        // The task runs on the Timer's background thread, so it
                                        // checks that the fragment still has an activity and moves
                                        // to the UI thread before touching views or paging state.
                                        final Activity hostActivity = getActivity();
                                        if (hostActivity == null) {
                                            return;
                                        }
                                        hostActivity.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (isLoading) {
                                                    // A request is running: try again after it.
                                                    rvInquiry.postDelayed(this, DELAY);
                                                    return;
                                                }
                                                if (sessionManager.isNetworkAvailable()) {
                                                    // searchText may have changed since the task was
                                                    // scheduled, so its length is checked again before
                                                    // paging is reset.
                                                    if (searchText != "" && searchText.length() > 2) {
                                                        isLastPage = false;
                                                        pageIndex = 1;
                                                        getInquiryList(true);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                },
                                DELAY
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (s.toString().trim().length() == 0) {
                    // Emptying the box skips the debounce and reloads the unfiltered first page
                    // immediately.
                    searchText = "";
                    pageIndex = 1;
                    isLastPage = false;
                    getInquiryList(true);
                }
            }
        });

        rvInquiry.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                // onHide and onShow hide and show the load-more footer as the list scrolls.
                llLoadMore.setVisibility(View.GONE);
            }

            @Override
            public void onShow() {
                llLoadMore.setVisibility(View.VISIBLE);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Loads the next page once the last item is on screen: with 8 children visible
                // from position 12 of 20 items, 8 + 12 >= 20 triggers it.
                // findFirstVisibleItemPosition returns -1 on an empty list, and the >= 0 test
                // excludes that case.
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                if (!isLoading && !isLastPage) {
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                        if (sessionManager.isNetworkAvailable()) {
                            getInquiryList(false);
                        }
                    }
                }
            }
        });

    }

    /**
     * Requests page pageIndex with 20 items filtered by searchText; isFirstTime means replace the
     * list rather than append to it. When offline it only shows a snackbar and leaves all paging
     * state unchanged.
     */
    private void getInquiryList(final boolean isFirstTime) {
        if (sessionManager.isNetworkAvailable()) {

            // The full-screen dialog is used only for an unfiltered first page; search results and
            // later pages show the lighter footer instead.
            if (isFirstTime && searchText.equalsIgnoreCase("")) {
                loadingDialog.show();
            } else {
                llLoadMore.setVisibility(View.VISIBLE);
            }
            // Set before enqueue so scroll events arriving while the call is in flight don't
            // request the same page again.
            isLoading = true;
            // The page size sent here is the same 20 used below to detect the last page, so the
            // two must change together.
            apiService.getAllNotification("app-09-lead-08-diary", String.valueOf(pageIndex), "20", searchText, "3", "", sessionManager.getUserId()).enqueue(new Callback<NotificationResponse>() {
                @Override
                public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                    llNoInternet.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        // Only a response with success true changes the list; an HTTP error shows
                        // a snackbar and leaves the list and paging untouched.
                        if (response.body().isSuccess()) {
                            if (isFirstTime) {
                                // A fresh list is made only once the new first page has arrived,
                                // so the old results stay visible until then.
                                listInquiry = new ArrayList<>();
                            }
                            List<NotificationResponse.DataBean> listNotification = response.body().getData();
                            listInquiry.addAll(listNotification);

                            // For example, 20 items move pageIndex from 1 to 2 and keep paging
                            // open, while 7 items move it to 2 and set isLastPage. An empty page
                            // leaves both unchanged.
                            if (listNotification.size() != 0) {
                                pageIndex++;
                                if (listNotification.size() == 0 || listNotification.size() % 20 != 0) {
                                    isLastPage = true;
                                }
                            }
                            isLoading = false;

                            // A first page always gets a new adapter over the new list, even when
                            // the list is empty, so rows from an earlier search disappear.
                            if (isFirstTime) {
                                if (listInquiry.size() > 0) {
                                    llSearchView.setVisibility(View.VISIBLE);
                                    llNoData.setVisibility(View.GONE);
                                    inquiryAdapter = new InquiryAdapter(listInquiry);
                                    rvInquiry.setAdapter(inquiryAdapter);
                                } else {
                                    // The search bar is hidden only when the unfiltered list is
                                    // empty, so a search that matches nothing keeps the box
                                    // visible for editing.
                                    if (searchText.length() == 0) {
                                        llSearchView.setVisibility(View.GONE);
                                    }
                                    llNoData.setVisibility(View.VISIBLE);
                                    inquiryAdapter = new InquiryAdapter(listInquiry);
                                    rvInquiry.setAdapter(inquiryAdapter);
                                }
                            } else {
                                // Later pages were appended to the list the adapter already holds,
                                // so a refresh is enough; the adapter is null only if no first
                                // page has loaded.
                                if (inquiryAdapter != null) {
                                    inquiryAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // success false on a first load shows the empty state but keeps
                            // whatever list and adapter were already there.
                            if (isFirstTime) {
                                if (searchText.length() == 0) {
                                    llSearchView.setVisibility(View.GONE);
                                }
                                llNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        apiFailedSnackBar();
                    }
                    // This cleanup runs for every response, so the dialog or footer shown by
                    // getInquiryList is dismissed whichever branch ran.
                    isLoading = false;
                    loadingDialog.dismiss();
                    llLoadMore.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<NotificationResponse> call, Throwable t) {
                    // A failed call leaves pageIndex as it was, so the next scroll asks for the
                    // same page again.
                    isLoading = false;
                    llLoadMore.setVisibility(View.GONE);
                    loadingDialog.dismiss();
                    apiFailedSnackBar();
                }
            });
        } else {
            noInternetSnackBar();
        }
    }

    @Override
    public void onDestroy() {
        // Stops any pending debounced search so it can't fire after the fragment is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * An inner class rather than a static one, because it reads rvInquiry to attach the spring
     * animator.
     */
    public class InquiryAdapter extends RecyclerView.Adapter<InquiryAdapter.ViewHolder> {

        List<NotificationResponse.DataBean> mList = new ArrayList<>();
        private SpringyAdapterAnimator mAnimator;

        public InquiryAdapter(List<NotificationResponse.DataBean> mList) {
            // Keeps the caller's list reference, which is what lets appended pages appear after
            // notifyDataSetChanged.
            this.mList = mList;
            mAnimator = new SpringyAdapterAnimator(rvInquiry);
            // Rows slide in from the bottom: each created view is registered with the animator,
            // and each bind passes its position.
            mAnimator.setSpringAnimationType(SpringyAdapterAnimationType.SLIDE_FROM_BOTTOM);
            mAnimator.addConfig(85, 15);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_notification, parent, false);
            mAnimator.onSpringItemCreate(view);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            NotificationResponse.DataBean dataBean = mList.get(position);

            // created_date is parsed with the yyyy-MM-dd'T'HH:mm:ss.SSS pattern and shown as day,
            // short month name, year and 12-hour time.
            holder.tvTime.setText(AppUtils.universalDateConvert(dataBean.getCreated_date(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd MMM, yyyy hh:mm a"));
            holder.tvText.setText(dataBean.getNotification_text());
            holder.tvType.setText(dataBean.getNotification_type());

            mAnimator.onSpringItemBind(holder.itemView, position);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * The fields are package-private so the binding class can assign and clear them.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {


            @BindView(R.id.tvType)
            TextView tvType;
            @BindView(R.id.tvText)
            TextView tvText;
            @BindView(R.id.tvTime)
            TextView tvTime;


            public ViewHolder(View itemView) {
                super(itemView);
                // Fills tvType, tvText and tvTime from itemView through the matching ViewBinding
                // class.
                ButterKnife.bind(this, itemView);

            }
        }
    }
}
