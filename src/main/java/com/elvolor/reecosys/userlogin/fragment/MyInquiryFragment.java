/*
 * Shows the signed-in user's inquiries as a paged, searchable list, or a login, offline or empty
 * panel. onCreateView binds the views, wires the listeners and loads page 1 if the user is logged
 * in and online. The static handler repeats that check when it receives message 102.
 * getInquiryList is the only loader. A first-page load cancels the pending call and replaces both
 * the list and the adapter. A scroll load appends to the list and notifies the adapter. pageIndex,
 * isLoading, isLastPage and searchText are shared by the scroll listener, the debounced search
 * watcher and the response callback, and together they decide which page is requested and whether
 * scrolling asks for more.
 */
package com.elvolor.reecosys.userlogin.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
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

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.activity.MobileActivityNew;
import com.elvolor.reecosys.activity.ProjectDetailsActivity;
import com.elvolor.reecosys.network.ApiClient;
import com.elvolor.reecosys.network.ApiInterface;
import com.elvolor.reecosys.userlogin.model.ProjectInquiryForUserGetSet;
import com.elvolor.reecosys.utils.AppUtils;
import com.elvolor.reecosys.utils.SessionManager;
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

/**
 * Every list load goes through getInquiryList. The callers differ only in how they reset pageIndex
 * and isLastPage beforehand.
 */
public class MyInquiryFragment extends Fragment {

    @BindView(R.id.rvInquiryList)
    RecyclerView rvInquiryList;
    @BindView(R.id.llLoadMore)
    LinearLayout llLoadingMore;


    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.llNoInternet)
    LinearLayout llNoInternet;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;

    @BindView(R.id.llNoLogin)
    LinearLayout llNoLogin;
    @BindView(R.id.tvLogin)
    TextView tvLogin;
    @BindView(R.id.llUser)
    LinearLayout llUser;
    @BindView(R.id.llBroker)
    LinearLayout llBroker;
    @BindView(R.id.llRetry)
    LinearLayout llRetry;
    public Activity activity;
    public SessionManager sessionManager;
    public ApiInterface apiService;
    public Dialog loadingDialog;

    private View rootView;
    private LinearLayoutManager linearLayoutManager;
    private InquiryAdapter inquiryAdapter;
    private List<ProjectInquiryForUserGetSet.DataGetSet> listInquiry = new ArrayList<>();
    /**
     * Set just before a request is queued and cleared in both callbacks. While it is true, the
     * scroll listener does not queue another page.
     */
    private boolean isLoading = false;
    /**
     * One-based page number sent to the server. It advances only when a non-empty page arrives,
     * and first-page callers reset it to 1 before loading.
     */
    private int pageIndex = 1;
    /**
     * Stops scroll paging once a page shorter than 20 rows arrives; reset whenever a first page
     * arrives.
     */
    private boolean isLastPage = false;
    /**
     * Sent as the search filter on every request. An empty value means the list is unfiltered, and
     * only then does a first load show the full-screen dialog.
     */
    private String searchText = "";
    /**
     * Sent unchanged as the project filter on every request; no shown code reassigns it.
     */
    private String projectId = "0";
    /**
     * Most recently queued page request; a first-page load cancels it before starting.
     */
    private Call<ProjectInquiryForUserGetSet> inquiryCall;
    /**
     * Replaced on each qualifying keystroke, because a cancelled Timer cannot schedule again. It
     * is cancelled for good in onDestroy.
     */
    private Timer timer = new Timer();
    /**
     * Debounce delay in milliseconds for search input.
     */
    private final long DELAY = 400;
    /**
     * Static so that code outside this instance can post message 102 to reload the list. Each
     * onCreateView replaces it with a handler bound to the newest view.
     */
    public static Handler handler;

    /**
     * A single value shared by all rows, so two taps on any project rows less than 1000 ms apart
     * open only one details screen.
     */
    private long mLastClickTime = 0;

    public MyInquiryFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_my_inquiry, container, false);
        activity = getActivity();
        sessionManager = new SessionManager(activity);
        loadingDialog = AppUtils.loadingDialog(activity);
        apiService = ApiClient.getClient().create(ApiInterface.class);
        ButterKnife.bind(this, rootView);
        setupViews(rootView);

        onClicks();

        // Login is checked before network, so a logged-out user sees only the login panel and no
        // request is made.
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

        // Mirrors the startup check, so an external message 102 re-evaluates login and network and
        // reloads page 1. Returning false lets the Handler's own handleMessage run as well.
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


    private void setupViews(View view) {
        linearLayoutManager = new LinearLayoutManager(activity);
        rvInquiryList.setLayoutManager(linearLayoutManager);
        // The onHide and onShow overrides hide or show the loading strip as the listener reports
        // scrolling.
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

                // Fires when the last row comes into view. Example: 20 rows loaded, 6 visible,
                // first visible at 14, so 6 + 14 >= 20 and page 2 is requested. The
                // firstVisibleItemPosition >= 0 test skips the case where no row is laid out.
                if (!isLoading && !isLastPage) {
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0) {

                        if (sessionManager.isNetworkAvailable()) {
                            getInquiryList(false);
                        } else {
                            AppUtils.noInternetSnackBar(activity);
                        }
                    }
                }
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
                // Only trimmed text longer than 3 characters starts a search. For example, "abc"
                // does nothing and keeps the current filter, while "abcd" searches 400 ms after
                // the last keystroke.
                if (s.toString().trim().length() > 3) {
                    ivClear.setVisibility(View.VISIBLE);
                    searchText = s.toString().trim();
                    try {
                        // Cancelling the previous timer drops its pending search, so typing
                        // quickly leads to a single request for the final text.
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // TimerTask runs on the Timer's background thread, so the state
                                // reset and the view work are moved onto the UI thread.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Resetting paging here makes the search load start at
                                        // page 1 and allows scroll paging again.
                                        isLastPage = false;
                                        pageIndex = 1;
                                        if (!isLastPage) {
                                            if (sessionManager.isNetworkAvailable() && searchText != "" && searchText.length() > 2) {
                                                if (sessionManager.isNetworkAvailable()) {
                                                    getInquiryList(true);
                                                } else {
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
                } else if (s.toString().trim().length() == 0) {
                    ivClear.setVisibility(View.GONE);
                    searchText = "";
                    // Refresh Main List
                    pageIndex = 1;
                    isLastPage = false;
                    if (sessionManager.isNetworkAvailable()) {
                        getInquiryList(true);
                    } else {
                        AppUtils.noInternetSnackBar(activity);
                    }
                }
            }
        });
    }

    private void onClicks() {
        // tvLogin opens the user-type chooser. llUser and llBroker start the mobile login screen
        // with LoginUserType set to "User" or "Broker".
        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showUserSelectionDialog(activity);
            }
        });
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
        // Retry only acts when the network is back. Otherwise the tap does nothing and the offline
        // panel stays visible.
        llRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sessionManager.isNetworkAvailable()) {
                    llNoInternet.setVisibility(View.GONE);
                    pageIndex = 1;
                    getInquiryList(true);
                }
            }
        });
        // Emptying the field makes the search watcher drop the filter and reload page 1.
        ivClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtSearch.setText("");
            }
        });
    }

    //get Inquiry List
    private void getInquiryList(final boolean isFirstTime) {
        if (sessionManager.isNetworkAvailable()) {
            // The full-screen dialog is reserved for unfiltered first loads; searches and later
            // pages show the smaller loading strip instead.
            if (isFirstTime && searchText.equalsIgnoreCase("")) {
                loadingDialog.show();
            } else {
                llLoadingMore.setVisibility(View.VISIBLE);
            }
            isLoading = true;
            // The page size of 20 sent here must match the % 20 test in the response, which is how
            // the end of the list is detected.
            Call<ProjectInquiryForUserGetSet> listCall = apiService.getAllProjectInquiryForUser(
                    "YOUR_API_KEY", String.valueOf(pageIndex), "20", sessionManager.getUserId(),
                    searchText, projectId);
            // A new first load supersedes any call still in flight. That call's onFailure sees
            // isCanceled and returns, so it cannot clear the new request's loading state.
            if (isFirstTime && inquiryCall != null) {
                inquiryCall.cancel();
            }
            inquiryCall = listCall;
            listCall.enqueue(new Callback<ProjectInquiryForUserGetSet>() {
                @Override
                public void onResponse(Call<ProjectInquiryForUserGetSet> call,
                                       Response<ProjectInquiryForUserGetSet> response) {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            if (isFirstTime) {
                                // Replaces the list object rather than clearing it. The old
                                // adapter keeps the old list until the new adapter is attached
                                // below.
                                listInquiry = new ArrayList<>();
                                isLastPage = false;
                            }
                            List<ProjectInquiryForUserGetSet.DataGetSet> list = response.body().getData();
                            listInquiry.addAll(list);

                            // A full page of 20 advances pageIndex and leaves scrolling open. A
                            // short page of 7 advances it and sets isLastPage. An empty page
                            // changes neither value.
                            if (list.size() != 0) {
                                pageIndex = pageIndex + 1;
                                if (list.size() == 0 || (list.size() % 20) != 0) {
                                    isLastPage = true;
                                }
                            }

                            isLoading = false;
                            // First loads always attach a new adapter that shares the listInquiry
                            // reference. The only difference between the branches is whether the
                            // no-data panel shows.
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
                                // The adapter holds the same list object that addAll just
                                // extended, so notifyDataSetChanged is enough to show the appended
                                // rows.
                                if (inquiryAdapter != null) {
                                    inquiryAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // When the server reports failure, only a first load shows the no-data
                            // panel. A failed later page leaves the existing rows in place.
                            if (isFirstTime) {
                                llNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        AppUtils.apiFailedSnackBar(activity);
                    }
                    // Every onResponse outcome ends here and clears the loading flag, the dialog
                    // and the strip.
                    isLoading = false;
                    loadingDialog.dismiss();
                    llLoadingMore.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<ProjectInquiryForUserGetSet> call, Throwable t) {
                    // Cancelled calls exit before touching shared state, which belongs to the
                    // request that replaced them.
                    if (call.isCanceled()) {
                        return;
                    }
                    isLoading = false;
                    loadingDialog.dismiss();
                    llLoadingMore.setVisibility(View.GONE);
                    AppUtils.apiFailedSnackBar(activity);
                }
            });
        } else {
            AppUtils.noInternetSnackBar(activity);
        }
    }

    @Override
    public void onDestroy() {
        // Stops any pending search task from running after the fragment is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Shows one row per inquiry. Rows without a project show only their message and status, while
     * project rows add name, address and image and open the project details screen when tapped.
     */
    public class InquiryAdapter extends RecyclerView.Adapter<InquiryAdapter.ViewHolder> {

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.llMain)
            LinearLayout llMain;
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
            @BindView(R.id.cardImage)
            CardView cardImage;
            @BindView(R.id.viewLine)
            View viewLine;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * The list passed to the constructor is kept by reference, not copied, which the
         * append-and-notify path relies on.
         */
        List<ProjectInquiryForUserGetSet.DataGetSet> mList = new ArrayList<>();
        private SpringyAdapterAnimator mAnimator;

        public InquiryAdapter(List<ProjectInquiryForUserGetSet.DataGetSet> mList) {
            this.mList = mList;
            // The spring animator is tied to rvInquiryList and slides rows in from the bottom.
            // Each created view and each bind are handed to it.
            mAnimator = new SpringyAdapterAnimator(rvInquiryList);
            mAnimator.setSpringAnimationType(SpringyAdapterAnimationType.SLIDE_FROM_BOTTOM);
            mAnimator.addConfig(85, 15);
        }

        @Override
        public InquiryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_view_project_inquiry, parent, false);
            mAnimator.onSpringItemCreate(itemView);
            return new InquiryAdapter.ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(InquiryAdapter.ViewHolder holder, final int position) {
            // A project_id of 0 marks an inquiry that has no project. Such rows hide the address,
            // name and image and have no click action.
            final ProjectInquiryForUserGetSet.DataGetSet getSet = mList.get(position);

            // General inquiry without a project: show only message and status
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
                    holder.txtDate.setText(AppUtils.universalDateConvert(getSet.getCreated_date(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd MMM yyyy"));
                } else {
                    holder.txtDate.setVisibility(View.GONE);
                }
            } else {
                holder.cardImage.setVisibility(View.VISIBLE);
                // The address combines area and city. For example, area "North" and city
                // "Riverton" give "North, Riverton"; a null area with city "Riverton" gives
                // "Riverton"; if both are empty or null, the line is hidden.
                if (getSet.getArea() != null && getSet.getArea().length() == 0 && (getSet.getCity() == null || getSet.getCity().length() == 0)) {
                    holder.txtAddress.setVisibility(View.GONE);
                } else if (getSet.getArea() != null && getSet.getArea().length() > 0 && getSet.getCity() != null && getSet.getCity().length() > 0) {
                    holder.txtAddress.setVisibility(View.VISIBLE);
                    holder.txtAddress.setText(getSet.getArea() + ", " + getSet.getCity());
                } else if (getSet.getArea() != null && getSet.getArea().length() > 0) {
                    holder.txtAddress.setVisibility(View.VISIBLE);
                    holder.txtAddress.setText(getSet.getArea());
                } else if (getSet.getCity() != null && getSet.getCity().length() > 0) {
                    holder.txtAddress.setVisibility(View.VISIBLE);
                    holder.txtAddress.setText(getSet.getCity());
                } else {
                    holder.txtAddress.setVisibility(View.GONE);
                }
                if (getSet.getProjectName() != null && getSet.getProjectName().length() > 0) {
                    holder.txtName.setVisibility(View.VISIBLE);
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
                // Rows without an image cancel any pending load on this recycled view and show the
                // placeholder colour, so an earlier row's picture cannot arrive late.
                if (getSet.getProject_image() != null && getSet.getProject_image() != null && getSet.getProject_image().length() > 0) {
                    Picasso.get().load(getSet.getProject_image())
                            .placeholder(R.color.bg_img)
                            .into(holder.imgProject);
                } else {
                    Picasso.get().cancelRequest(holder.imgProject);
                    holder.imgProject.setImageResource(R.color.bg_img);
                }
            }


            // Only project rows navigate, passing the id as a string. The 1000 ms guard uses the
            // fragment-wide mLastClickTime.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        if (getSet.getProject_id() != 0) {

                            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                return;
                            }
                            mLastClickTime = SystemClock.elapsedRealtime();

                            Intent intent = new Intent(activity, ProjectDetailsActivity.class);
                            intent.putExtra("projectId", String.valueOf(getSet.getProject_id()));
                            activity.startActivity(intent);
                            AppUtils.startActivityAnimation(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
            mAnimator.onSpringItemBind(holder.itemView, position);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Rebinds the single row at this position without touching the rest of the list.
         */
        public void updateList(int position) {
            notifyItemChanged(position);
        }

    }

}
