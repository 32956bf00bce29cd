/*
 * Shows a searchable, paged list of notifications for the user type passed in the launch intent.
 * onCreate binds the views and, when online, requests the first page. The search box (debounced
 * with a Timer) and the clear button restart from page one, and scrolling to the end asks for the
 * next page. getInquiryList sends the Retrofit call. Its callbacks append results to listInquiry,
 * advance pageIndex, set isLastPage and switch between the empty, loading and offline views. All
 * these paths share pageIndex, isLastPage, isLoading, searchText and inquiryCall, and the timer
 * task posts back to the UI thread before it touches them.
 */
package com.elvolor.reecosys.activity;

import android.os.Bundle;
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

public class NotificationActivity extends BaseActivity {

    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.llRetry)
    LinearLayout llRetry;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.rvInquiry)
    RecyclerView rvInquiry;
    @BindView(R.id.llLoadMore)
    LinearLayout llLoadMore;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.llNoInternet)
    LinearLayout llNoInternet;
    @BindView(R.id.llSearchView)
    LinearLayout llSearchView;

    private LinearLayoutManager linearLayoutManager;
    private InquiryAdapter inquiryAdapter;
    /**
     * Guards against overlapping requests. It is set before each call and cleared in both
     * callbacks; a call cancelled by a new first page leaves it to the new call.
     */
    private boolean isLoading = false;
    private Call<NotificationResponse> inquiryCall;
    /**
     * Next page number to request, starting at 1. It grows only after a successful, non-empty page
     * and is reset to 1 whenever the search text changes or is cleared.
     */
    private int pageIndex = 1;
    /**
     * Set once a page comes back with a size that is not a multiple of the page size; it stops the
     * scroll listener from asking for more.
     */
    private boolean isLastPage = false;
    /**
     * Replaced on each qualifying keystroke, because a cancelled Timer cannot schedule new tasks.
     */
    private Timer timer = new Timer();
    /**
     * Milliseconds of quiet typing required before a search request is sent.
     */
    private final long DELAY = 400;
    /**
     * Query sent to the server; empty means no filter.
     */
    private String searchText = "";
    private List<NotificationResponse.DataBean> listInquiry = new ArrayList<>();
    /**
     * Overwritten from the intent in onCreate. It decides which of the two id parameters carries
     * the logged-in user's id.
     */
    private String userType = "2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        try {
            AppUtils.setStatusBar(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The launching intent must supply "UserTypeId", since getInquiryList calls
        // userType.equals on this value.
        userType = getIntent().getStringExtra("UserTypeId");
        // Binding must come before initViews, which uses the bound views.
        ButterKnife.bind(activity);
        initViews();
        // When offline at start, the no-internet panel is shown instead, and llRetry repeats the
        // request later.
        if (sessionManager.isNetworkAvailable()) {
            getInquiryList(true);
        } else {
            llNoInternet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops a pending debounced search from reaching runOnUiThread after the
        // activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    // handles back, clear search and retry clicks
    @OnClick({R.id.llBack, R.id.ivClear, R.id.llRetry})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                activity.finish();
                finishActivityAnimation();
                break;
            case R.id.llRetry:
                if (sessionManager.isNetworkAvailable()) {
                    getInquiryList(true);
                } else {
                    llNoInternet.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ivClear:
                // Setting empty text also fires afterTextChanged with length 0, which already
                // requests page one. The request below then cancels that call through the
                // first-page cancel in getInquiryList.
                edtSearch.setText("");
                ivClear.setVisibility(View.GONE);
                if (sessionManager.isNetworkAvailable()) {
                    searchText = "";
                    pageIndex = 1;
                    isLastPage = false;
                    getInquiryList(true);
                }
                break;
        }
    }

    /**
     * initialize the views and variables
     */
    private void initViews() {
        tvTitle.setText("Notification");
        linearLayoutManager = new LinearLayoutManager(activity);
        rvInquiry.setLayoutManager(linearLayoutManager);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only trimmed text longer than two characters starts a search; one or two
                // characters do nothing.
                if (editable.toString().trim().length() > 2) {
                    ivClear.setVisibility(View.VISIBLE);
                    searchText = editable.toString().trim();
                    try {
                        // debounce typing before searching
                        timer.cancel();
                        timer = new Timer();
                        // The task runs on the Timer's own thread, so it switches to the UI thread
                        // before touching views and paging state.
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Each debounced search restarts at page one. searchText
                                        // is checked again because the box may have been emptied
                                        // during the delay.
                                        isLastPage = false;
                                        pageIndex = 1;
                                        if (!isLastPage) {
                                            if (sessionManager.isNetworkAvailable()
                                                    && searchText != "" && searchText.length() > 2) {
                                                getInquiryList(true);
                                            }
                                        }
                                    }
                                });
                            }
                        }, DELAY);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // if search is blank then show all inquiries
                } else if (editable.toString().trim().length() == 0) {
                    // Unlike a search, an emptied box reloads the unfiltered list at once, with no
                    // delay.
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
                llLoadMore.setVisibility(View.GONE);
            }

            @Override
            public void onShow() {
                llLoadMore.setVisibility(View.VISIBLE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: 5 rows visible from position 15 of 20 gives 5 + 15 = 20 >= 20, so the
                // next page is requested. Position -1, returned when nothing is laid out, is
                // rejected by the >= 0 check.
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // isLoading stops repeated scroll events from sending parallel page requests.
                if (!isLoading && !isLastPage) {
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0) {

                        if (sessionManager.isNetworkAvailable()) {
                            getInquiryList(false);
                        }
                    }
                }
            }
        });
    }

    // loads the next page of notifications; isFirstTime starts a new list
    private void getInquiryList(final boolean isFirstTime) {
        // When offline, only a snackbar is shown and no paging state changes.
        if (sessionManager.isNetworkAvailable()) {
            // The blocking dialog appears only for an unfiltered first page; searches and later
            // pages show the smaller load-more footer instead.
            if (isFirstTime && searchText.equalsIgnoreCase("")) {
                loadingDialog.show();
            } else {
                llLoadMore.setVisibility(View.VISIBLE);
            }
            // A page still loading belongs to the old query, so it is cancelled.
            if (isFirstTime && inquiryCall != null) {
                inquiryCall.cancel();
            }
            isLoading = true;
            // Page size "20" here must match the modulus in the last-page check below. A user
            // ("3") is named in UserId, a broker in BrokerId.
            inquiryCall = apiService.getAllNotification("app-09-lead-08-diary", String.valueOf(pageIndex),
                    "20", searchText, userType, userType.equals("3") ? "0" : sessionManager.getUserId(),
                    userType.equals("3") ? sessionManager.getUserId() : "0");
            inquiryCall.enqueue(new Callback<NotificationResponse>() {
                @Override
                public void onResponse(Call<NotificationResponse> call, Response<NotificationResponse> response) {
                    // Any response, even one with an error status, means the server was reached,
                    // so the offline panel is hidden.
                    llNoInternet.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            if (isFirstTime) {
                                // The old list is replaced, not cleared, so the previous adapter
                                // keeps its own list until the new adapter is set below.
                                listInquiry = new ArrayList<>();
                            }
                            List<NotificationResponse.DataBean> _tempList = response.body().getData();
                            listInquiry.addAll(_tempList);
                            // With a page size of 20: 20 items advance the page and keep loading;
                            // 7 items advance it and mark the last page; 0 items leave pageIndex
                            // and isLastPage unchanged.
                            if (_tempList.size() != 0) {
                                pageIndex++;
                                if (_tempList.size() == 0 || _tempList.size() % 20 != 0) {
                                    isLastPage = true;
                                }
                            }
                            isLoading = false;
                            if (isFirstTime) {
                                // A first page always gets a new adapter, which restarts the
                                // spring animation. Later pages only notify the existing adapter,
                                // which holds this same listInquiry.
                                inquiryAdapter = new InquiryAdapter(listInquiry);
                                rvInquiry.setAdapter(inquiryAdapter);
                                if (listInquiry.size() > 0) {
                                    llSearchView.setVisibility(View.VISIBLE);

                                    llNoData.setVisibility(View.GONE);
                                } else {
                                    // During an active query the search bar stays visible on empty
                                    // results, so the user can still edit or clear the text.
                                    if (searchText.length() == 0) {
                                        llSearchView.setVisibility(View.GONE);
                                    }
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (inquiryAdapter != null) {
                                    inquiryAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // A reply whose success flag is false counts as no data only on the
                            // first page; later pages ignore it.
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
                    // These resets run for every response, including the error-status branch.
                    isLoading = false;
                    loadingDialog.dismiss();
                    llLoadMore.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<NotificationResponse> call, Throwable t) {
                    // Returning here leaves the dialog and footer alone, since they now belong to
                    // the request that replaced this one.
                    if (call.isCanceled()) {
                        return;
                    }
                    isLoading = false;
                    loadingDialog.dismiss();
                    llLoadMore.setVisibility(View.GONE);
                    apiFailedSnackBar();
                }
            });
        } else {
            noInternetSnackBar();
        }
    }


    /**
     * Adapter over the list it is given (the activity passes listInquiry itself), with a
     * slide-from-bottom spring animation tied to rvInquiry.
     */
    public class InquiryAdapter extends RecyclerView.Adapter<InquiryAdapter.ViewHolder> {
        List<NotificationResponse.DataBean> mList = new ArrayList<>();

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvType)
            TextView tvType;
            @BindView(R.id.tvText)
            TextView tvText;
            @BindView(R.id.tvTime)
            TextView tvTime;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
        private SpringyAdapterAnimator mAnimator;
        public InquiryAdapter(List<NotificationResponse.DataBean> list) {
            // The list is kept by reference, so items appended to listInquiry appear after
            // notifyDataSetChanged.
            this.mList = list;

            mAnimator = new SpringyAdapterAnimator(rvInquiry);
            mAnimator.setSpringAnimationType(SpringyAdapterAnimationType.SLIDE_FROM_BOTTOM);
            mAnimator.addConfig(85, 15);
        }

        @Override
        public InquiryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rowview_notification, parent, false);
            // Each newly inflated row is registered with the animator here, so onSpringItemBind
            // can animate it by position later.
            mAnimator.onSpringItemCreate(view);
            return new InquiryAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(InquiryAdapter.ViewHolder holder, int position) {
            NotificationResponse.DataBean inquiryInfo = mList.get(position);
            // Reformats created_date from the server pattern, which has milliseconds, into a day,
            // month-name, year and 12-hour display pattern.
            holder.tvTime.setText(AppUtils.universalDateConvert(inquiryInfo.getCreated_date(),
                    "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd MMM, yyyy hh:mm a"));
            holder.tvText.setText(inquiryInfo.getNotification_text());
            holder.tvType.setText(inquiryInfo.getNotification_type());
            // spring animation for the bound row
            mAnimator.onSpringItemBind(holder.itemView, position);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }
}
