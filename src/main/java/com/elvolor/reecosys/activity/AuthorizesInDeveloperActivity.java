/*
 * Lists developers with each one's authorization state, loaded page by page from the API into a
 * RecyclerView for the user id held by sessionManager. The status dialog, the search box (after a
 * 400 ms pause) and Retry each restart the list from page 1, and scrolling to the end fetches the
 * next page with the same filters. getDeveloperList owns the paging state shared with the scroll
 * listener (pageIndex, isLastPage, isLoading, listGeneration) and drops replies that belong to a
 * list already replaced. A row's Request button calls sendRequest, which rewrites that row's state
 * from the reply and redraws the list.
 */
package com.elvolor.reecosys.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.model.DeveloperGetSet;
import com.elvolor.reecosys.model.RequestUpdateResponse;
import com.elvolor.reecosys.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
* Developers of the broker with their authorization state
* Status filter, search and paging as in InquiryActivity; a row's Request button asks the
* developer to authorize the broker
* */
public class AuthorizesInDeveloperActivity extends BaseActivity {

    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.edtSelect)
    EditText edtSelect;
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
    @BindView(R.id.llRetry)
    LinearLayout llRetry;
    @BindView(R.id.pbToolbar)
    ProgressBar pbToolbar;

    /**
     * Replaced by a new adapter on each successful first-page load and null before one, which is
     * why the later callbacks check it before notifying.
     */
    private DeveloperAdapter developerAdapter;
    private LinearLayoutManager linearLayoutManager;
    //    pagination
    private boolean isLastPage = false;
    /**
     * True while a list request is out, so the scroll listener does not start a second request for
     * the same page.
     */
    private boolean isLoading = false;
    /**
     * Next page to ask for, 1-based; reset to 1 for a new list and advanced only when a page
     * brings rows.
     */
    private int pageIndex = 1;
    /**
     * Bumped by each new-list load; callbacks compare it with the value captured at send time, so
     * a reply to a search for 'abc' that arrives after 'abcd' was sent is ignored.
     */
    private int listGeneration = 0;
    private int pageSize = 20;
    /**
     * Milliseconds the search waits after the last qualifying keystroke.
     */
    private final long DELAY = 400;
    /**
     * Holds the pending search; it is replaced rather than reused, since a cancelled
     * java.util.Timer accepts no new tasks.
     */
    private Timer timer = new Timer();
    /**
     * Empty means no search filter; it also decides whether a first load shows the full-screen
     * loading dialog or only the bottom loader.
     */
    private String searchText = "";
    /**
     * The StatusId sent with every request is the index of the chosen entry: "0" All, "1"
     * Authorized, "2" Pending, "3" Not requested.
     */
    private final String[] STATUSES = {"All", "Authorized", "Pending", "Not requested"};
    private String statusId = "0";
    /**
     * Handed to the adapter by reference, so rows appended here show after notifyDataSetChanged.
     */
    private List<DeveloperGetSet.DeveloperDataGetSet> listDevelopers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authorizes_in_developer);
        // A status bar styling failure is only logged, so the screen still opens.
        try {
            AppUtils.setStatusBar(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Binding comes after setContentView so the views exist, and before initViews, which uses
        // them.
        ButterKnife.bind(activity);
        initViews();
        // When offline at start, the no-internet panel appears and its Retry runs the same first
        // load.
        if (sessionManager.isNetworkAvailable()) {
            getDeveloperList(true);
        } else {
            llNoInternet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending search so it cannot start a request after the activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.llBack, R.id.edtSelect, R.id.ivClear, R.id.llRetry})
    public void clicks(View v) {
        switch (v.getId()) {
            case R.id.llBack:
                activity.finish();
                finishActivityAnimation();
                break;
            case R.id.edtSelect:
                showStatusDialog();
                break;
            // the search watcher reloads the full list once the box is empty
            case R.id.ivClear:
                edtSearch.setText("");
                break;
            case R.id.llRetry:
                if (sessionManager.isNetworkAvailable()) {
                    getDeveloperList(true);
                } else {
                    llNoInternet.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void initViews() {
        tvTitle.setText("Authorized In Developers");
        edtSelect.setText(STATUSES[0]);

        linearLayoutManager = new LinearLayoutManager(activity);
        rvInquiry.setLayoutManager(linearLayoutManager);

        // Debounced search: each change to three or more trimmed characters restarts a 400 ms
        // countdown, so typing 'sky' then 'skyl' quickly sends one request, for 'skyl'. One or two
        // characters change nothing, leaving searchText and any pending search as they were.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // search from three characters on, after a pause in typing
                if (s.toString().trim().length() > 2) {
                    ivClear.setVisibility(View.VISIBLE);
                    searchText = s.toString().trim();
                    timer.cancel();
                    timer = new Timer();
                    // The TimerTask runs on the Timer's background thread, so the load is posted
                    // back to the UI thread, where views may be touched.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getDeveloperList(true);
                                }
                            });
                        }
                    }, DELAY);
                } else if (s.toString().trim().length() == 0) {
                    // Emptying the box stops any pending search and reloads the unfiltered list at
                    // once, without the delay.
                    timer.cancel();
                    ivClear.setVisibility(View.GONE);
                    searchText = "";
                    getDeveloperList(true);
                }
            }
        });

//        pagination
        rvInquiry.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                // isLoading keeps a fast fling from asking for the same page twice; isLastPage
                // stops paging once a short page has arrived.
                if (!isLoading && !isLastPage) {
                    // With 5 children shown from position 15 of 20 items, 15 + 5 >= 20 asks for
                    // the next page; the position check skips the -1 returned when nothing is laid
                    // out.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0) {
                        if (sessionManager.isNetworkAvailable()) {
                            getDeveloperList(false);
                        }
                    }
                }
            }
        });
    }

    private void showStatusDialog() {
        new AlertDialog.Builder(activity)
                .setTitle("Select Status")
                .setItems(STATUSES, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The chosen index becomes the StatusId, and the list restarts from page 1
                        // under the new filter.
                        statusId = String.valueOf(which);
                        edtSelect.setText(STATUSES[which]);
                        getDeveloperList(true);
                    }
                })
                .show();
    }

    /**
     * isFirstTime starts a new list from page 1; otherwise the next page is appended.
     */
    private void getDeveloperList(final boolean isFirstTime) {
        if (sessionManager.isNetworkAvailable()) {
            if (isFirstTime) {
                // A new list restarts paging and bumps the generation so replies to earlier
                // requests are ignored.
                pageIndex = 1;
                isLastPage = false;
                listGeneration++;
            }
            // The full-screen dialog covers only an unfiltered first load; searches and next pages
            // show the smaller llLoadMore strip instead.
            if (isFirstTime && searchText.equalsIgnoreCase("")) {
                loadingDialog.show();
            } else {
                llLoadMore.setVisibility(View.VISIBLE);
            }
            final int generation = listGeneration;
            isLoading = true;
            // Sends the page number, page size, user id, status index and search text as strings,
            // after a fixed key string passed unchanged.
            apiService.getAllDeveloper("app-09-lead-08-diary", String.valueOf(pageIndex),
                    String.valueOf(pageSize), sessionManager.getUserId(), statusId, searchText).enqueue(new Callback<DeveloperGetSet>() {
                @Override
                public void onResponse(Call<DeveloperGetSet> call, Response<DeveloperGetSet> response) {
                    // A reply for a list that has since been restarted is dropped whole; the newer
                    // request owns the loaders and isLoading.
                    if (generation != listGeneration) {
                        return;
                    }
                    llNoInternet.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            if (isFirstTime) {
                                // A first page replaces the list object instead of clearing it, so
                                // the old adapter keeps its data until the new adapter is set
                                // below.
                                listDevelopers = new ArrayList<>();
                            }
                            List<DeveloperGetSet.DeveloperDataGetSet> list = response.body().getData();
                            listDevelopers.addAll(list);
                            if (list.size() != 0) {
                                // With pageSize 20, a page of 20 rows moves pageIndex from 1 to 2
                                // and leaves paging open; a page of 7 also advances it but ends
                                // paging, and an empty page leaves pageIndex unchanged.
                                pageIndex += 1;
                            }
                            // a short (or empty) page is the last one
                            if (list.size() < pageSize) {
                                isLastPage = true;
                            }
                            if (isFirstTime) {
                                // The no-data panel shows only when the first page is empty; a new
                                // adapter is needed because the list object was replaced.
                                llNoData.setVisibility(listDevelopers.size() > 0 ? View.GONE : View.VISIBLE);
                                developerAdapter = new DeveloperAdapter(listDevelopers);
                                rvInquiry.setAdapter(developerAdapter);
                            } else if (developerAdapter != null) {
                                developerAdapter.notifyDataSetChanged();
                            }
                        } else if (isFirstTime) {
                            // An unsuccessful answer on a first load shows no-data; on a later
                            // page it changes nothing visible.
                            llNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        apiFailedSnackBar();
                    }
                    // Every reply that is not stale clears isLoading and both loaders, whatever
                    // its outcome, so paging can resume.
                    isLoading = false;
                    loadingDialog.dismiss();
                    llLoadMore.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<DeveloperGetSet> call, Throwable t) {
                    if (generation != listGeneration) {
                        return;
                    }
                    // A failure leaves the list, pageIndex and isLastPage as they were, so
                    // scrolling again retries the same page.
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
     * Asks the developer to authorize this broker. The answer's state is copied to the row.
     */
    private void sendRequest(final DeveloperGetSet.DeveloperDataGetSet developer) {
        if (sessionManager.isNetworkAvailable()) {
            // Progress shows in the toolbar spinner rather than in the loading dialog.
            pbToolbar.setVisibility(View.VISIBLE);
            apiService.sendAuthBrokerRequest("app-09-lead-08-diary", String.valueOf(developer.getId()),
                    sessionManager.getUserId()).enqueue(new Callback<RequestUpdateResponse>() {
                @Override
                public void onResponse(Call<RequestUpdateResponse> call, Response<RequestUpdateResponse> response) {
                    if (response.isSuccessful()) {
                        // The server's message is shown for any successful HTTP reply, even one
                        // that reports failure.
                        showSnackBar(response.body().getMessage());
                        if (response.body().isSuccess() && response.body().getData() != null) {
                            // Writes into the same object held in listDevelopers, so the redraw
                            // shows the new state; any non-null value hides the Request button.
                            developer.setIs_authorized_request(response.body().getData().isIs_authorized_request());
                            if (developerAdapter != null) {
                                developerAdapter.notifyDataSetChanged();
                            }
                        }
                    } else {
                        apiFailedSnackBar();
                    }
                    pbToolbar.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<RequestUpdateResponse> call, Throwable t) {
                    pbToolbar.setVisibility(View.GONE);
                    apiFailedSnackBar();
                }
            });
        } else {
            noInternetSnackBar();
        }
    }

    /*
    * Developer rows: name, authorization state, and Request while nothing was asked yet
    * */
    public class DeveloperAdapter extends RecyclerView.Adapter<DeveloperAdapter.ViewHolder> {

        /**
         * The same list object as listDevelopers at construction, not a copy.
         */
        List<DeveloperGetSet.DeveloperDataGetSet> mList;

        public DeveloperAdapter(List<DeveloperGetSet.DeveloperDataGetSet> mList) {
            this.mList = mList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_authorized_developer, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final DeveloperGetSet.DeveloperDataGetSet getSet = mList.get(position);
            holder.tvName.setText(getSet.getName());
            // null: never requested, false: request pending, true: authorized
            Boolean isAuthorized = getSet.isIs_authorized_request();
            if (isAuthorized == null) {
                holder.tvStatus.setText("Not requested");
                holder.tvRequest.setVisibility(View.VISIBLE);
            } else {
                holder.tvStatus.setText(isAuthorized ? "Authorized" : "Request pending");
                holder.tvRequest.setVisibility(View.GONE);
            }
            // The listener is set on every bind, so a recycled holder sends the request for the
            // row it now shows.
            holder.tvRequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sendRequest(getSet);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            TextView tvName;
            TextView tvStatus;
            TextView tvRequest;

            public ViewHolder(View itemView) {
                super(itemView);
                // Looked up once per holder and reused across binds.
                tvName = itemView.findViewById(R.id.tvName);
                tvStatus = itemView.findViewById(R.id.tvStatus);
                tvRequest = itemView.findViewById(R.id.tvRequest);
            }
        }
    }
}
