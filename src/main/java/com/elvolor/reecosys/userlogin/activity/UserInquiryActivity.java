/*
 * Shows the logged-in user's inquiries as a paged list, fetched 20 per page from `apiService`,
 * with search-as-you-type filtering. `onCreate` checks login and network, then loads page 1. A
 * scroll listener asks for the next page when the end of the list comes into view, and a debounced
 * text watcher restarts from page 1 with the typed filter. `getInquiryList` shares `isLoading`,
 * `pageIndex`, `isLastPage` and `searchText` with these triggers. A first load replaces the list
 * and the adapter, while later pages append and notify. Rows tied to a project show project
 * details and open `ProjectDetailsActivity` on tap.
 */
package com.elvolor.reecosys.userlogin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.CardView;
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
import butterknife.OnClick;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.activity.BaseActivity;
import com.elvolor.reecosys.activity.ProjectDetailsActivity;
import com.elvolor.reecosys.userlogin.model.ProjectInquiryForUserGetSet;
import com.elvolor.reecosys.utils.AppUtils;
import com.elvolor.reecosys.views.HidingScrollListener;
import com.squareup.picasso.Picasso;
import com.zach.salman.springylib.springyRecyclerView.SpringyAdapterAnimationType;
import com.zach.salman.springylib.springyRecyclerView.SpringyAdapterAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInquiryActivity extends BaseActivity {



    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.rvInquiryList)
    RecyclerView rvInquiryList;
    @BindView(R.id.llNoInternet)
    LinearLayout llNoInternet;
    @BindView(R.id.llRetry)
    LinearLayout llRetry;
    @BindView(R.id.llLoadMore)
    LinearLayout llLoadingMore;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.llNoLogin)
    LinearLayout llNoLogin;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.tvLogin)
    TextView tvLogin;

    @BindView(R.id.ivNoData)
    ImageView ivNoData;

    @BindView(R.id.tvNoData)
    TextView tvNoData;

    /**
     * The adapter holds this same list object. Later pages append here so `notifyDataSetChanged`
     * shows them, and a successful first load swaps in a new list together with a new adapter.
     */
    private List<ProjectInquiryForUserGetSet.DataGetSet> listInquiry = new ArrayList<>();
    private InquiryAdapter inquiryAdapter;
    private LinearLayoutManager linearLayoutManager;

    /**
     * Set true just before a request is enqueued and cleared in both callbacks. The scroll, clear
     * and search triggers check it so that they do not start a second request while one is in
     * flight.
     */
    private boolean isLoading = false;
    /**
     * The 1-based page number sent to the server. It advances only when a page returns at least
     * one item.
     */
    private int pageIndex = 1;
    /**
     * Set once a page comes back with a size that is not a multiple of 20. It stops further scroll
     * paging until a new search or clear resets it.
     */
    private boolean isLastPage = false;
    /**
     * The filter sent with every request. An empty string means an unfiltered list and also
     * decides whether a first load uses the dialog or the bottom bar.
     */
    private String searchText = "";
    /**
     * Sent with each request. Nothing in this class changes it.
     */
    private String projectId = "0";
    /**
     * Replaced on each qualifying keystroke, because a cancelled `java.util.Timer` cannot schedule
     * new tasks.
     */
    private Timer timer = new Timer();
    /**
     * The debounce delay in milliseconds between the last qualifying keystroke and the search
     * request.
     */
    private final long DELAY = 400;
    /**
     * The `elapsedRealtime` value of the last accepted row tap, shared by all rows.
     */
    private long mLastClickTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_inquiry);

        try {
            // A failure while styling the status bar is caught so that the screen still opens.
            AppUtils.setStatusBar(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Binding must come before `setupViews`, which uses the bound views.
        ButterKnife.bind(this);

        setupViews();

        // A user who is not logged in gets the login prompt and no request. Going offline shows
        // the retry panel instead of loading.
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

    @OnClick({R.id.tvLogin, R.id.llBack, R.id.llRetry, R.id.ivClear})
    public void clicks(View view) {
        switch (view.getId()) {

            case R.id.tvLogin:
                AppUtils.showUserSelectionDialog(activity);
                break;

            case R.id.llBack:
                activity.finish();
                finishActivityAnimation();
                break;

            case R.id.ivClear:
                edtSearch.setText("");
                ivClear.setVisibility(View.GONE);
                // When the field held text, `setText("")` above has already run the watcher's
                // empty-text branch. When online, that branch started a reload and set
                // `isLoading`, so this check usually skips a second request.
                if (sessionManager.isNetworkAvailable() && !isLoading) {
                    searchText = "";
                    pageIndex = 1;
                    isLastPage = false;
                    getInquiryList(true);
                }
                break;

            case R.id.llRetry:
                // Retry keeps the current `pageIndex` and `searchText` rather than resetting them.
                if (sessionManager.isNetworkAvailable()) {
                    llNoInternet.setVisibility(View.GONE);
                    getInquiryList(true);
                } else {
                    llNoInternet.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    private void setupViews() {
        tvTitle.setText("My Inquiries");

        linearLayoutManager = new LinearLayoutManager(activity);
        rvInquiryList.setLayoutManager(linearLayoutManager);

        // The listener's hide and show callbacks toggle the bottom loading bar. The override below
        // also drives paging.
        rvInquiryList.addOnScrollListener(new HidingScrollListener() {

            @Override
            public void onHide() {
                llLoadingMore.setVisibility(View.GONE);
            }

            @Override
            public void onShow() {
                llLoadingMore.setVisibility(View.VISIBLE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                if (!isLoading && !isLastPage) {
                    // Example: with 20 items, 8 visible and the first visible at position 12, 8 +
                    // 12 >= 20 requests the next page. A position of -1 (no items laid out) is
                    // excluded.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {

                        if (sessionManager.isNetworkAvailable()) {
                            getInquiryList(false);
                        } else
                            AppUtils.noInternetSnackBar(activity);
                    }
                }
            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only more than 3 trimmed characters start a search. For example, "abcd"
                // searches, while 1 to 3 characters leave the list and clear icon unchanged.
                if (editable.toString().trim().length() > 3) {
                    ivClear.setVisibility(View.VISIBLE);

                    searchText = editable.toString().trim();

                    try {
                        // Cancelling the pending task means only the last keystroke within `DELAY`
                        // leads to a request.
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // `TimerTask` runs on the timer's background thread, so the view
                                // updates and the request are posted to the UI thread.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Every new search restarts paging from page 1.
                                        isLastPage = false;
                                        pageIndex = 1;
                                        if (!isLoading && !isLastPage) {
                                            if (sessionManager.isNetworkAvailable()) {
                                                if (searchText != "" && searchText.length() > 2) {
                                                    if (sessionManager.isNetworkAvailable()) {
                                                        getInquiryList(true);
                                                    } else
                                                        AppUtils.noInternetSnackBar(activity);
                                                }
                                            }
                                        }
                                    }
                                });

                            }
                        }, DELAY);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (editable.toString().trim().length() == 0) {
                    ivClear.setVisibility(View.GONE);
                    searchText = "";
                    pageIndex = 1;
                    isLastPage = false;

                    if (sessionManager.isNetworkAvailable()) {
                        getInquiryList(true);
                    } else
                        AppUtils.noInternetSnackBar(activity);
                }
            }
        });


    }

    /*--------------------- Get List Of User Inquiries-----------------*/
    private void getInquiryList(final boolean isFirstTime) {
        if (sessionManager.isNetworkAvailable()) {
            // The full-screen dialog appears only for an unfiltered first load. Searches and later
            // pages use the bottom loading bar.
            if (isFirstTime && searchText.equalsIgnoreCase("")) {
                loadingDialog.show();
            } else {
                llLoadingMore.setVisibility(View.VISIBLE);
            }
            isLoading = true;
            // The page size "20" here must match the 20 used in the last-page check below.
            apiService.getAllProjectInquiryForUser("YOUR_API_TOKEN",
                    String.valueOf(pageIndex), "20",
                    sessionManager.getUserId(), searchText,projectId).
                    enqueue(new Callback<ProjectInquiryForUserGetSet>() {
                        @Override
                        public void onResponse(Call<ProjectInquiryForUserGetSet> call, Response<ProjectInquiryForUserGetSet> response) {

                            if (response.isSuccessful()) {

                                if (response.body().isSuccess()) {
                                    if (isFirstTime) {
                                        // A fresh list means search results replace the old rows
                                        // instead of being appended to them.
                                        listInquiry = new ArrayList<>();
                                    }

                                    List<ProjectInquiryForUserGetSet.DataGetSet> data = response.body().getData();
                                    listInquiry.addAll(data);

                                    // Example: a page of 20 items moves `pageIndex` from 1 to 2
                                    // and more pages may follow. A page of 7 moves it to 2 and
                                    // sets `isLastPage`. An empty page changes neither value.
                                    if (data.size() != 0) {

                                        pageIndex++;

                                        if (data.size() == 0 || data.size() % 20 != 0) {
                                            isLastPage = true;
                                        }
                                    }

                                    isLoading = false;

                                    // A first load always binds a new adapter on the new list, and
                                    // `llNoData` shows when that list is empty.
                                    if (isFirstTime) {
                                        if (listInquiry.size() > 0) {
                                            llNoData.setVisibility(View.GONE);

                                            inquiryAdapter = new InquiryAdapter(listInquiry);
                                            rvInquiryList.setAdapter(inquiryAdapter);
                                        } else {
                                            llNoData.setVisibility(View.VISIBLE);
                                            inquiryAdapter = new InquiryAdapter(listInquiry);
                                            rvInquiryList.setAdapter(inquiryAdapter);
                                        }

                                    } else {
                                        // Later pages were appended to the list the adapter
                                        // already holds. The adapter is still null if no first
                                        // load has succeeded yet.
                                        if (inquiryAdapter != null) {
                                            inquiryAdapter.notifyDataSetChanged();
                                        }
                                    }

                                } else {
                                    // When the server reports failure, only a first load shows the
                                    // empty state, and on later pages the rows already shown stay.
                                    if (isFirstTime) {

                                        llNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                AppUtils.apiFailedSnackBar(activity);
                            }
                            // This cleanup runs after every response branch, so the dialog and
                            // loading bar never stay up.
                            isLoading = false;
                            loadingDialog.dismiss();
                            llLoadingMore.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(Call<ProjectInquiryForUserGetSet> call, Throwable t) {
                            // `onFailure` covers network errors and unreadable responses, and it
                            // clears the same state as `onResponse`.
                            isLoading = false;
                            llLoadingMore.setVisibility(View.GONE);
                            loadingDialog.dismiss();
                            AppUtils.apiFailedSnackBar(activity);
                        }
                    });
        } else {
            AppUtils.noInternetSnackBar(activity);

        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer keeps a pending search from running after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    /*---------------Inquiry Adapter-------------------*/
    public class InquiryAdapter extends RecyclerView.Adapter<InquiryAdapter.ViewHolder> {

        /**
         * The constructor replaces this list with the caller's list object, so appends made to
         * `listInquiry` show here.
         */
        List<ProjectInquiryForUserGetSet.DataGetSet> mList = new ArrayList<>();
        private SpringyAdapterAnimator mAnimator;

        public InquiryAdapter(List<ProjectInquiryForUserGetSet.DataGetSet> mList) {
            this.mList = mList;
            // The animator is tied to `rvInquiryList` and is fed each row on create and on bind.
            mAnimator = new SpringyAdapterAnimator(rvInquiryList);
            mAnimator.setSpringAnimationType(SpringyAdapterAnimationType.SLIDE_FROM_BOTTOM);
            mAnimator.addConfig(85, 15);
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_view_project_inquiry, parent, false);
            mAnimator.onSpringItemCreate(view);
            return new ViewHolder(view);

        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtAddress)
            TextView txtAddress;
            @BindView(R.id.txtName)
            TextView txtName;
            @BindView(R.id.txtmessage)
            TextView txtmessage;
            @BindView(R.id.txtInquirystatus)
            TextView txtInquirystatus;
            @BindView(R.id.txtDate)
            TextView txtDate;
            @BindView(R.id.imgProject)
            ImageView imgProject;
            @BindView(R.id.llMain)
            LinearLayout llMain;
            @BindView(R.id.cardImage)
            CardView cardImage;
            @BindView(R.id.viewLine)
            View viewLine;


            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            ProjectInquiryForUserGetSet.DataGetSet getSet = mList.get(position);


            // Rows with project id 0 show only message, status and date. Project name, address and
            // image are hidden.
            if (getSet.getProject_id() == 0) {

                holder.txtAddress.setVisibility(View.GONE);
                holder.txtName.setVisibility(View.GONE);
                holder.cardImage.setVisibility(View.GONE);


                if (getSet.getMessage() != null && getSet.getMessage().length() > 0) {
                    holder.txtmessage.setVisibility(View.VISIBLE);
                    holder.txtmessage.setText(getSet.getMessage());
                } else {
                    holder.txtmessage.setVisibility(View.GONE);
                }

                if (getSet.getInquirystatus() != null && getSet.getInquirystatus().length() > 0) {
                    holder.txtInquirystatus.setVisibility(View.VISIBLE);
                    holder.txtInquirystatus.setText(String.valueOf(getSet.getInquirystatus()));
                } else {
                    holder.txtInquirystatus.setVisibility(View.GONE);
                }
                if (getSet.getCreated_date() != null && getSet.getCreated_date().length() > 0) {
                    holder.txtDate.setVisibility(View.GONE);
                    // Converts a timestamp with milliseconds, such as a
                    // `yyyy-MM-dd'T'HH:mm:ss.SSS` value, to day, short month name and year.
                    holder.txtDate.setText(AppUtils.universalDateConvert(getSet.getCreated_date(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd MMM yyyy"));
                } else {
                    holder.txtDate.setVisibility(View.GONE);
                }


            } else {
                holder.cardImage.setVisibility(View.VISIBLE);

                // Area and city are joined with ", " when both are non-empty, and otherwise
                // whichever one is non-empty is used. For example, area "North" and city "Metro"
                // give "North, Metro", while only city "Metro" gives "Metro".
                if ((getSet.getArea() != null && getSet.getArea().length() == 0) && (getSet.getCity() == null || getSet.getCity().length() == 0)) {
                    holder.txtAddress.setVisibility(View.GONE);
                } else if ((getSet.getArea() != null && getSet.getArea().length() > 0) && (getSet.getCity() != null && getSet.getCity().length() > 0)) {
                    holder.txtAddress.setVisibility(View.VISIBLE);
                    holder.txtAddress.setText(getSet.getArea() + ", " + getSet.getCity());
                } else if ((getSet.getArea() != null && getSet.getArea().length() > 0)) {
                    holder.txtAddress.setVisibility(View.VISIBLE);
                    holder.txtAddress.setText(getSet.getArea());
                } else if ((getSet.getCity() != null && getSet.getCity().length() > 0)) {
                    holder.txtAddress.setVisibility(View.VISIBLE);
                    holder.txtAddress.setText(getSet.getCity());
                } else {
                    holder.txtAddress.setVisibility(View.GONE);
                }

                if (getSet.getProjectName() != null && getSet.getProjectName().length() > 0) {
                    holder.txtName.setVisibility(View.VISIBLE);
                    // `toDisplayCase` reformats the project name before it is shown.
                    holder.txtName.setText(AppUtils.toDisplayCase(getSet.getProjectName()));
                } else {
                    holder.txtName.setVisibility(View.GONE);
                }

                if (getSet.getMessage() != null && getSet.getMessage().length() > 0) {
                    holder.txtmessage.setVisibility(View.VISIBLE);
                    holder.txtmessage.setText(getSet.getMessage());
                } else {
                    holder.txtmessage.setVisibility(View.GONE);
                }

                if (getSet.getInquirystatus() != null && getSet.getInquirystatus().length() > 0) {
                    holder.txtInquirystatus.setVisibility(View.VISIBLE);
                    holder.txtInquirystatus.setText(String.valueOf(getSet.getInquirystatus()));
                } else {
                    holder.txtInquirystatus.setVisibility(View.GONE);
                }
                if (getSet.getCreated_date() != null && getSet.getCreated_date().length() > 0) {
                    holder.txtDate.setVisibility(View.GONE);
                    holder.txtDate.setText(AppUtils.universalDateConvert(getSet.getCreated_date(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd MMM yyyy"));
                } else {
                    holder.txtDate.setVisibility(View.GONE);
                }


                // A recycled holder may still have a pending load or an old image. Cancelling and
                // clearing it stops the previous row's picture from appearing here.
                Picasso.get().cancelRequest(holder.imgProject);
                holder.imgProject.setImageDrawable(null);
                if (getSet.getProject_image() != null) {
                    if (getSet.getProject_image() != null && getSet.getProject_image().length() > 0) {
                        Picasso.get()
                                .load(getSet.getProject_image())
                                .placeholder(R.color.bg_img)
                                .into(holder.imgProject);
                    }
                }


            }
            // A new listener is set on every bind so that it captures this row's `getSet`.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // Rows without a project ignore taps.
                        if (getSet.getProject_id() != 0) {
                            // A tap within 1000 ms of the last accepted tap on any row is dropped,
                            // which keeps the details screen from opening twice.
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                return;
                            }
                            mLastClickTime = SystemClock.elapsedRealtime();

                            Intent intent = new Intent(activity, ProjectDetailsActivity.class);
                            // The project id travels as a String extra under "projectId".
                            intent.putExtra("projectId", String.valueOf(getSet.getProject_id()));
                            activity.startActivity(intent);
                            AppUtils.startActivityAnimation(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // The animator receives the row position on every bind.
            mAnimator.onSpringItemBind(holder.itemView, position);


        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Redraws only the row at `pos`, without changing the list.
         */
        public void updateList(int pos) {
            notifyItemChanged(pos);
        }

    }


}
