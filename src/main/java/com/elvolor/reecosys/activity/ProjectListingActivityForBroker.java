/*
 * Shows a paged, searchable and filterable list of projects; tapping a row opens the project's
 * detail screen. onCreate binds the views, wires the scroll and search listeners, then starts four
 * separate requests: the first project page, plus the status, developer and type lists that feed
 * the filter dialog. Every project load goes through getProjectList, which reads the shared query
 * state (pageIndex, searchText and the three filter id strings) and either replaces listProject
 * with the first page or appends the next page to it. Search, Apply, Reset and Retry set pageIndex
 * to 1 before a first-page load, and scrolling to the end requests the next page. Filter choices
 * live on the model items themselves, so they survive closing and reopening the dialog.
 */
package com.elvolor.reecosys.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.model.DeveloperGetSet;
import com.elvolor.reecosys.model.ProjectListGetSetForBroker;
import com.elvolor.reecosys.model.ProjectStatusGetSet;
import com.elvolor.reecosys.model.ProjectTypeResponse;
import com.elvolor.reecosys.utils.AppUtils;
import com.elvolor.reecosys.views.HidingScrollListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * activity, sessionManager, apiService, loadingDialog, hideKeyboard and the snackbar helpers used
 * throughout are not declared here; they are inherited from BaseActivity.
 */
public class ProjectListingActivityForBroker extends BaseActivity implements View.OnClickListener {

    /**
     * Debounce delay in milliseconds between the last qualifying keystroke in the search box and
     * the search request.
     */
    private final long DELAY = 400;
    /**
     * Uptime of the last accepted row tap. One value is shared by all rows, so a tap on any row
     * within 1000 ms of it is dropped.
     */
    private long mLastClickTime = 0;

    @BindView(R.id.llLoadMore)
    LinearLayout llLoadingMore;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.rvProjectList)
    RecyclerView rvProjectList;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.llRetry)
    LinearLayout llRetry;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivFilter)
    ImageView ivFilter;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.llNoInternet)
    LinearLayout llNoInternet;

    private ProjectAdapter projectAdapter;
    /**
     * The three filter adapters are rebuilt each time the filter dialog opens, and the dialog's
     * Apply button reads them.
     */
    private DeveloperAdapter developerAdapter;
    private StatusAdapter statusAdapter;
    private ProjectTypeAdapter projectTypeAdapter;

    /**
     * Filter source lists. Each is replaced wholesale when its request succeeds, so selections
     * made before a reload are lost; the selected flag on each item is the filter's state.
     */
    private ArrayList<ProjectStatusGetSet.DataGetSet> listStatus = new ArrayList<ProjectStatusGetSet.DataGetSet>();
    private ArrayList<DeveloperGetSet.DeveloperDataGetSet> listDeveloper = new ArrayList<DeveloperGetSet.DeveloperDataGetSet>();
    private List<ProjectTypeResponse.DataBean> listTypeMain = new ArrayList<>();
    /**
     * Rows shown by projectAdapter. A first-page response swaps in a new list, while later pages
     * are appended to the list the adapter already holds.
     */
    private List<ProjectListGetSetForBroker.DataGetSet> listProject = new ArrayList<ProjectListGetSetForBroker.DataGetSet>();

    /**
     * True while a project request is pending, so the scroll listener won't start another page
     * load meanwhile.
     */
    private boolean isLoading = false;
    /**
     * Next page to request, counted from 1. It advances only after a non-empty page arrives.
     */
    private int pageIndex = 1;
    /**
     * Set when a page's size is not a multiple of 20. It stops load-more requests until a
     * first-page load or a new search clears it.
     */
    private boolean isLastPage = false;
    // Number of the latest project request. Responses to earlier requests are ignored.
    private int projectRequestSeq = 0;

    /**
     * Query values sent with every project request. searchText comes from the search box; the
     * three id strings are comma-joined ids set by the filter dialog and emptied by Reset.
     */
    private String searchText = "";
    private String projectStausId = "";
    private String developer_id = "";
    private String projectTypes = "";

    /**
     * Holds the pending debounced search. It is replaced on every keystroke because a cancelled
     * java.util.Timer cannot schedule tasks again.
     */
    private Timer timer = new Timer();

    List<String> listSelectedTypes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(R.layout.activity_projectlist_for_broker);

        try {
            // A failure while styling the status bar is only logged, so the screen still opens.
            AppUtils.setStatusBar(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        ButterKnife.bind(activity);

        // initViews uses the bound view fields, so it must come after bind.
        initViews();

        // Offline at start means none of the four lists are fetched until Retry. The filter dialog
        // meanwhile hides all of its tabs, because its lists stay empty.
        if (sessionManager.isNetworkAvailable()) {
            llNoInternet.setVisibility(View.GONE);
            pageIndex = 1;
            // true makes getProjectList replace the list, and because searchText is still empty it
            // shows the full-screen loading dialog.
            getProjectList(true);
            getProjectStatus();
            getAllDeveloper();
            getProjectType();
        } else {
            llNoInternet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                activity.finish();
                AppUtils.finishActivityAnimation(activity);
                break;
            case R.id.ivClear:
                // closeSearch empties the box, and the search watcher reacts by reloading page 1.
                closeSearch();
                break;
            case R.id.llFilter:
                showFilterDialog();
                break;
            case R.id.llRetry:
                // Retry loads what an offline start left out: the project list and the status,
                // developer and type lists of the filter.
                if (sessionManager.isNetworkAvailable()) {
                    llNoInternet.setVisibility(View.GONE);
                    pageIndex = 1;
                    getProjectList(true);
                    getProjectStatus();
                    getAllDeveloper();
                    getProjectType();
                } else {
                    llNoInternet.setVisibility(View.VISIBLE);
                }
                break;

        }
    }


    private void initViews() {

        llFilter.setVisibility(View.VISIBLE);
        tvTitle.setText("Project List");

        // Final so the scroll listener below can read positions from it.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvProjectList.setLayoutManager(linearLayoutManager);

        llBack.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        llRetry.setOnClickListener(this);

        // onHide and onShow only toggle the load-more bar. onScrolled is overridden to request the
        // next page near the end of the list.
        rvProjectList.addOnScrollListener(new HidingScrollListener() {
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
                // The super call keeps the parent listener's own scroll handling running before
                // the paging check.
                super.onScrolled(recyclerView, dx, dy);

                // lastVisibleItem holds the number of attached child views, so adding the first
                // visible position gives roughly one past the last visible row. With 20 rows, 6
                // children and the first visible at 14, 6 + 14 = 20 >= 20, so the next page is
                // requested.
                int lastVisibleItem = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                // isLoading blocks repeat requests while scrolling continues during a load, and
                // isLastPage stops them once a short page has arrived.
                if (!isLoading && !isLastPage) {
                    if ((lastVisibleItem + firstVisibleItemPosition) >= totalItemCount
                            && (firstVisibleItemPosition >= 0)) {
                        if (sessionManager.isNetworkAvailable()) {
                            getProjectList(false);
                        } else {
                            noInternetSnackBar();
                        }
                    }
                }

            }
        });

        edtSearch.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(final Editable s) {

                // Only more than three trimmed characters start a search. Lengths 1 to 3 match
                // neither branch, so searchText and the shown list keep their previous state.
                if (s.toString().trim().length() > 3) {
                    ivClear.setVisibility(View.VISIBLE);
                    // Stored now and read when the timer fires, so the request uses the latest
                    // text after a burst of keystrokes.
                    searchText = s.toString().trim();

                    try {
                        // Cancelling drops the task queued by the previous keystroke, so the
                        // search runs only after 400 ms without typing.
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // The Timer runs tasks on its own thread, so the work is posted
                                // back to the UI thread, where the views and query fields are
                                // used.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A new search always starts at page 1 with paging
                                        // re-enabled.
                                        isLastPage = false;
                                        pageIndex = 1;

                                        if (!isLastPage && sessionManager.isNetworkAvailable() &&
                                                searchText != "" && searchText.length() > 2) {
                                            if (sessionManager.isNetworkAvailable()) {
                                                // true replaces the list. Because searchText is not
                                                // empty, getProjectList shows the load-more bar
                                                // rather than the loading dialog.
                                                getProjectList(true);
                                            } else {
                                                noInternetSnackBar();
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
                    pageIndex = 1;
                    isLastPage = false;
                    if (sessionManager.isNetworkAvailable()) {
                        getProjectList(true);
                    } else {
                        noInternetSnackBar();
                    }
                }
            }
        });
    }

    /**
     * Fetches the status options for the filter. A successful body with its success flag replaces
     * listStatus. A body whose flag is false leaves the old list and shows nothing, while an HTTP
     * error or a network failure shows the failure snackbar.
     */
    private void getProjectStatus() {
        if (sessionManager.isNetworkAvailable()) {
            apiService.getProjectStatus("API_KEY_PLACEHOLDER")
                    .enqueue(new Callback<ProjectStatusGetSet>() {
                        @Override
                        public void onResponse(Call<ProjectStatusGetSet> call, Response<ProjectStatusGetSet> response) {
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {
                                    listStatus = response.body().getData();
                                    Log.e("<><> ProjectListing: ", String.valueOf(listStatus.size()) + "  : listStatus ");
                                }
                            } else {
                                apiFailedSnackBar();
                            }
                        }

                        @Override
                        public void onFailure(Call<ProjectStatusGetSet> call, Throwable t) {
                            apiFailedSnackBar();
                        }
                    });
        } else {
            noInternetSnackBar();
        }
    }


    /**
     * Fetches the project types for the filter; both callers check connectivity first. It shows
     * the loadingDialog, and both callbacks dismiss it; getProjectList uses the same dialog, so
     * whichever of the two requests finishes first hides it.
     */
    private void getProjectType() {
        loadingDialog.show();
        apiService.getAllProjectType("API_KEY_PLACEHOLDER")
                .enqueue(new Callback<ProjectTypeResponse>() {
                    @Override
                    public void onResponse(Call<ProjectTypeResponse> call, Response<ProjectTypeResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body().isSuccess()) {
                                listTypeMain = response.body().getData();
                            }
                        } else {
                            apiFailedSnackBar();
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ProjectTypeResponse> call, Throwable t) {
                        apiFailedSnackBar();
                        loadingDialog.dismiss();
                    }
                });
    }

    /**
     * Requests one page of 20 projects for the current pageIndex, search text and filters.
     * isFirstTime=true replaces the list and resets paging, while false appends the page. The
     * full-screen dialog shows only for a first load with no search text; every other load shows
     * the smaller load-more bar.
     */
    private void getProjectList(final boolean isFirstTime) {
        if (sessionManager.isNetworkAvailable()) {
            if (isFirstTime && searchText.equalsIgnoreCase("")) {
                loadingDialog.show();
            } else {
                llLoadingMore.setVisibility(View.VISIBLE);
            }

            // Set before the request so the scroll listener can't start a second page load while
            // this one is pending.
            isLoading = true;
            // Each call takes a new number, and a callback whose number is no longer the latest
            // returns at once. If call 3 is a page load and call 4 a new search, the response to
            // call 3 finds projectRequestSeq at 4 and is dropped, so its rows never join the
            // search results.
            final int requestSeq = ++projectRequestSeq;
            // Page number and page size go as strings. The size of 20 here must match the 20 in
            // the last-page test below.
            apiService.getAllProjectsForBroker(
                    "API_KEY_PLACEHOLDER",
                    String.valueOf(pageIndex),
                    "20",
                    searchText,
                    projectStausId,
                    developer_id,
                    projectTypes)
                    .enqueue(new Callback<ProjectListGetSetForBroker>() {
                        @Override
                        public void onResponse(Call<ProjectListGetSetForBroker> call, Response<ProjectListGetSetForBroker> response) {
                            if (requestSeq != projectRequestSeq) {
                                return;
                            }
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {

                                    // A first-page response starts a fresh list instead of
                                    // clearing the old one, so the current adapter's rows stay
                                    // untouched until it is replaced.
                                    if (isFirstTime) {
                                        listProject = new ArrayList<ProjectListGetSetForBroker.DataGetSet>();
                                        isLastPage = false;
                                    }

                                    List<ProjectListGetSetForBroker.DataGetSet> data = response.body().getData();

                                    listProject.addAll(data);

                                    // An empty page leaves pageIndex and isLastPage as they were.
                                    // Otherwise pageIndex advances, and a size that is not a
                                    // multiple of 20 marks the end: 20 rows move page 1 to 2 and
                                    // keep paging on, while 7 rows move it to 2 and set
                                    // isLastPage.
                                    if (data.size() != 0) {
                                        pageIndex++;
                                        if (data.size() == 0 || data.size() % 20 != 0) {
                                            isLastPage = true;
                                        }
                                    }

                                    isLoading = false;

                                    // A first page with rows gets a new adapter over the new list.
                                    // With no rows the empty state shows, and any existing adapter
                                    // is pointed at the empty list so old rows disappear.
                                    if (isFirstTime) {
                                        if (listProject.size() > 0) {
                                            llNoData.setVisibility(View.GONE);
                                            projectAdapter = new ProjectAdapter(listProject);
                                            rvProjectList.setAdapter(projectAdapter);
                                        } else {
                                            llNoData.setVisibility(View.VISIBLE);
                                            if (projectAdapter != null) {
                                                projectAdapter.updateList(listProject);
                                            }
                                        }

                                    } else {
                                        // Load-more rows were appended to the very list this
                                        // adapter holds, so a full refresh is enough to show them.
                                        if (projectAdapter != null) {
                                            projectAdapter.notifyDataSetChanged();
                                        }
                                    }

                                } else {
                                    // A body whose success flag is false only changes the view on
                                    // a first load: the empty state appears, but listProject and
                                    // the adapter keep their previous rows.
                                    if (isFirstTime) {
                                        llNoData.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                apiFailedSnackBar();
                            }

                            // Runs for every response that passed the sequence check, so the
                            // latest request always clears the loading flag and both indicators.
                            isLoading = false;
                            loadingDialog.dismiss();
                            llLoadingMore.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(Call<ProjectListGetSetForBroker> call, Throwable t) {
                            // A failure of an outdated request is ignored just as its response
                            // would be, so it can't hide the indicator of the newer request.
                            if (requestSeq != projectRequestSeq) {
                                return;
                            }
                            isLoading = false;
                            loadingDialog.dismiss();
                            llLoadingMore.setVisibility(View.GONE);
                            apiFailedSnackBar();
                        }
                    });
        } else {
            noInternetSnackBar();
        }
    }


    /**
     * Fetches the developers for the filter, sending the session's user id along with fixed
     * literal arguments. Results are handled as in getProjectStatus: only a successful body with
     * its success flag replaces listDeveloper.
     */
    private void getAllDeveloper() {
        if (sessionManager.isNetworkAvailable()) {
            apiService.getAllDeveloper(
                    "API_KEY_PLACEHOLDER",
                    "0",
                    "0",
                    sessionManager.getUserId(),
                    "0",
                    "")
                    .enqueue(new Callback<DeveloperGetSet>() {
                        @Override
                        public void onResponse(Call<DeveloperGetSet> call, Response<DeveloperGetSet> response) {
                            if (response.isSuccessful()) {
                                if (response.body().isSuccess()) {
                                    listDeveloper = response.body().getData();
                                    Log.e("<><> ProjectListing: ", String.valueOf(listDeveloper.size()) + "  : listDeveloper ");
                                }
                            } else {
                                apiFailedSnackBar();
                            }
                        }

                        @Override
                        public void onFailure(Call<DeveloperGetSet> call, Throwable t) {
                            apiFailedSnackBar();
                        }
                    });
        } else {
            noInternetSnackBar();
        }
    }


    /**
     * Clears the search from the clear icon. Setting empty text fires the search watcher's empty
     * branch, which resets searchText and paging and reloads page 1; failures here are only
     * logged.
     */
    private void closeSearch() {
        try {
            edtSearch.setText("");
            ivClear.setVisibility(View.GONE);
            hideKeyboard();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new full-screen filter dialog on every call, with developer, status and type tabs
     * backed by the lists fetched at startup. Checking a box writes the choice straight onto the
     * list item. Apply turns the choices into comma-joined id strings, reloads page 1 and closes
     * the dialog.
     */
    public void showFilterDialog() {

        final TextView btnReset, txtDevelopers, txtStatus, txtType;
        final RecyclerView rvDevelopers, rvStatus, rvType;
        final LinearLayout llBackDialog, llLoading;
        final TextView btnApply;
        final Dialog dialog = new Dialog(activity, R.style.MaterialDialogSheetTemp);
        dialog.setContentView(R.layout.dialog_filter_project_list);
        // ADJUST_RESIZE shrinks the dialog when the keyboard opens; with MATCH_PARENT size and
        // bottom gravity the sheet fills the screen.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);

        btnReset = dialog.findViewById(R.id.btnReset);
        txtDevelopers = dialog.findViewById(R.id.txtDevelopers);
        txtStatus = dialog.findViewById(R.id.txtStatus);
        txtType = dialog.findViewById(R.id.txtType);
        rvDevelopers = dialog.findViewById(R.id.rvDevelopers);
        rvStatus = dialog.findViewById(R.id.rvStatus);
        rvType = dialog.findViewById(R.id.rvType);
        llBackDialog = dialog.findViewById(R.id.llBack);
        btnApply = dialog.findViewById(R.id.btnApply);
        llLoading = dialog.findViewById(R.id.llLoading);
        rvDevelopers.setLayoutManager(new LinearLayoutManager(activity));
        rvStatus.setLayoutManager(new LinearLayoutManager(activity));
        rvType.setLayoutManager(new LinearLayoutManager(activity));

        // Swallows touches so they don't reach the views behind the loading overlay.
        llLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        try {

            // Initial state: the developers tab is highlighted and its list shown, while the other
            // two tabs are dimmed and their lists hidden.
            txtDevelopers.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            txtDevelopers.setTextColor(ContextCompat.getColor(activity, R.color.black));
            rvDevelopers.setVisibility(View.VISIBLE);
            rvStatus.setVisibility(View.GONE);
            rvType.setVisibility(View.GONE);

            txtStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
            txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));
            txtType.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
            txtType.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            // Adapters are built from whatever the lists hold right now. A list that is still
            // empty gets no new adapter, and its tab header is hidden.
            if (listDeveloper.size() > 0) {
                txtDevelopers.setVisibility(View.VISIBLE);
                developerAdapter = new DeveloperAdapter(listDeveloper);
                rvDevelopers.setAdapter(developerAdapter);
            } else {
                txtDevelopers.setVisibility(View.GONE);
            }

            if (listStatus.size() > 0) {
                txtStatus.setVisibility(View.VISIBLE);
                statusAdapter = new StatusAdapter(this.listStatus);
                rvStatus.setAdapter(statusAdapter);
            } else {
                txtStatus.setVisibility(View.GONE);
            }

            if (listTypeMain.size() > 0) {
                txtType.setVisibility(View.VISIBLE);
                // ProjectTypeAdapter takes no list. It reads listTypeMain directly on every bind
                // and item count.
                projectTypeAdapter = new ProjectTypeAdapter();
                rvType.setAdapter(projectTypeAdapter);
            } else {
                txtType.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }



        // Each tab header shows its own list, hides the other two, takes the white and black
        // active colors, and gives the other headers the dimmed colors.
        txtDevelopers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtDevelopers.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                txtDevelopers.setTextColor(ContextCompat.getColor(activity, R.color.black));
                rvDevelopers.setVisibility(View.VISIBLE);
                rvStatus.setVisibility(View.GONE);
                rvType.setVisibility(View.GONE);

                txtStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));
                txtType.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                txtType.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));
            }
        });
        txtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtDevelopers.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                txtDevelopers.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));
                rvDevelopers.setVisibility(View.GONE);
                rvStatus.setVisibility(View.VISIBLE);
                rvType.setVisibility(View.GONE);

                txtStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.black));

                txtType.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                txtType.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));
            }
        });

        txtType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                txtType.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                txtType.setTextColor(ContextCompat.getColor(activity, R.color.black));
                rvType.setVisibility(View.VISIBLE);

                rvDevelopers.setVisibility(View.GONE);
                rvStatus.setVisibility(View.GONE);

                txtStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));
                txtDevelopers.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                txtDevelopers.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));
            }
        });
        llBackDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dialog.dismiss();
                    dialog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // A list that loaded after the dialog was built has no adapter, and nothing
                    // in it was checked.
                    if (listDeveloper != null && developerAdapter != null && listDeveloper.size() > 0) {
                        // The adapter joins the ids of checked items with commas; checking
                        // developers with ids 3 and 8 gives "3,8", and the result then passes
                        // through removeLastComma.
                        developer_id = AppUtils.removeLastComma(developerAdapter.getCommaSeparatedDeveloperIds());
                    } else {
                        developer_id = "";
                    }

                    if (listStatus != null && statusAdapter != null && listStatus.size() > 0) {
                        projectStausId = AppUtils.removeLastComma(statusAdapter.getCommaSeparatedStatusIds());
                    } else {
                        projectStausId = "";
                    }

                    // Unlike the other two filters, projectTypes is only rewritten when a type
                    // adapter exists; otherwise it keeps its previous value.
                    if (projectTypeAdapter != null) {
                        projectTypes = projectTypeAdapter.getSelectedMainTypeNames();
                        projectTypes = AppUtils.removeLastComma(projectTypes);
                    }
                    Log.e("<><> Filter type_id ", ">>> "+projectTypes);
                    if (sessionManager.isNetworkAvailable()) {
                        // Setting pageIndex back to 1 makes the filtered query start from the
                        // first page.
                        pageIndex = 1;
                        getProjectList(true);
                    } else {
                        noInternetSnackBar();
                    }
                    // The dialog closes even when offline, and the new filter values stay stored
                    // for the next load.
                    dialog.dismiss();
                    dialog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // Reset unchecks every item in all three lists, clears the developer, status and type ids,
        // and reloads page 1. It leaves the dialog open.
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    projectStausId = "";
                    developer_id = "";
                    projectTypes = "";
                    // Unchecking works by clearing the selected flag on the shared items, because
                    // every bind reads isSelected; notifying the adapter then redraws the rows on
                    // screen.
                    if (listDeveloper != null && listDeveloper.size() > 0) {
                        for (int i = 0; i < listDeveloper.size(); i++) {
                            listDeveloper.get(i).setSelected(false);
                            listDeveloper.set(i, listDeveloper.get(i));
                        }
                        if (developerAdapter != null)
                            developerAdapter.notifyDataSetChanged();
                    }

                    if (listStatus != null && listStatus.size() > 0) {
                        for (int i = 0; i < listStatus.size(); i++) {
                            listStatus.get(i).setSelected(false);
                            listStatus.set(i, listStatus.get(i));
                        }
                        if (statusAdapter != null)
                            statusAdapter.notifyDataSetChanged();
                    }

                    if (listTypeMain != null && listTypeMain.size() > 0) {
                        for (int i = 0; i < listTypeMain.size(); i++) {
                            ProjectTypeResponse.DataBean dataBean = listTypeMain.get(i);
                            dataBean.setSelected(false);
                            listTypeMain.set(i, dataBean);
                        }
                        if (projectTypeAdapter != null) {
                            projectTypeAdapter.notifyDataSetChanged();
                        }
                    }

                    if (sessionManager.isNetworkAvailable()) {
                        // pageIndex goes back to 1 so the unfiltered query starts from the first
                        // page.
                        pageIndex = 1;
                        getProjectList(true);
                    } else {
                        noInternetSnackBar();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Only runs the default back handling; unlike the back button in the screen's top bar, it
        // makes no AppUtils exit animation call.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancels any pending debounced search so its task can't post work to the activity after
        // it is destroyed.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Shows project types as checkboxes for the filter and records each check on the item's
     * selected flag in listTypeMain.
     */
    public class ProjectTypeAdapter extends RecyclerView.Adapter<ProjectTypeAdapter.ViewHolder> {

        // True while binding, so check changes caused by binding are ignored.
        boolean isDone = false;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rowview_filter_developer, viewGroup, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder viewHolder, final int position) {

            final ProjectTypeResponse.DataBean dataBean = listTypeMain.get(position);
            // A recycled holder still carries the listener from its previous binding, tied to
            // another item and position. The setChecked below would fire it, and the flag turns
            // that call into a no-op.
            isDone = true;

            viewHolder.rbItem.setChecked(dataBean.isSelected());

            // Selected rows get black text and unselected rows light gray.
            if (dataBean.isSelected()) {
                viewHolder.rbItem.setTextColor(ContextCompat.getColor(activity, R.color.black));
            } else {
                viewHolder.rbItem.setTextColor(ContextCompat.getColor(activity, R.color.text_light_gray));
            }

            viewHolder.rbItem.setTypeface(AppUtils.getTypefaceRegular(activity));
            viewHolder.rbItem.setText(dataBean.getText());

            viewHolder.rbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // A user tap stores the new state on the item, then notifyItemChanged rebinds
                    // the row so its color follows; checking a gray row turns it black.
                    if (!isDone) {
                        dataBean.setSelected(b);
                        listTypeMain.set(position, dataBean);

                        try {
                            notifyItemChanged(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                }
            });

            // Cleared only after the new listener is attached, so only later user taps reach it.
            isDone = false;

        }


        /**
         * Joins the ids of the selected types with commas and no trailing comma, giving an empty
         * string when none is selected; types with ids 2 and 5 selected give "2,5".
         */
        public String getSelectedMainTypeNames() {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < listTypeMain.size(); i++) {
                if (listTypeMain.get(i).isSelected()) {
                    if (stringBuilder.length() == 0) {
                        stringBuilder.append(listTypeMain.get(i).getId());
                    } else {
                        stringBuilder.append("," + listTypeMain.get(i).getId());
                    }
                }
            }
            return String.valueOf(stringBuilder);
        }

        @Override
        public int getItemCount() {
            return listTypeMain.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.rbItem)
            CheckBox rbItem;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

    }

    /**
     * Shows status options as checkboxes over the list passed in, which the filter dialog supplies
     * as listStatus, and stores each check on the item's selected flag.
     */
    private class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ViewHolder> {
        private List<ProjectStatusGetSet.DataGetSet> items;
        /**
         * True during onBindViewHolder, so setChecked calls there don't reach the listener left on
         * a recycled holder.
         */
        private boolean isdone;

        public StatusAdapter(List<ProjectStatusGetSet.DataGetSet> items) {
            this.items = items;
        }

        @Override
        public StatusAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rowview_filter_developer, parent, false);

            return new StatusAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final StatusAdapter.ViewHolder holder, final int position) {
            try {
                final ProjectStatusGetSet.DataGetSet getSet = items.get(position);
                // Text is set both before and after the check state. setText doesn't change the
                // checked state, so it never triggers the listener.
                holder.rbItem.setText(AppUtils.toDisplayCase(getSet.getText()));

                isdone = true;

                if (getSet.isSelected()) {
                    holder.rbItem.setChecked(true);
                    holder.rbItem.setTextColor(ContextCompat.getColor(activity, R.color.black));
                } else {
                    holder.rbItem.setChecked(false);
                    holder.rbItem.setTextColor(ContextCompat.getColor(activity, R.color.text_light_gray));
                }

                holder.rbItem.setChecked(getSet.isSelected());
                holder.rbItem.setTypeface(AppUtils.getTypefaceRegular(activity));
                holder.rbItem.setText(AppUtils.toDisplayCase(getSet.getText()));

                holder.rbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (!isdone) {
                            getSet.setSelected(b);
                            items.set(position, getSet);
                            try {
                                notifyItemChanged(position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                isdone = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns the adapter's own list object, the same one held in listStatus when the filter
         * dialog built this adapter.
         */
        public List<ProjectStatusGetSet.DataGetSet> getDomainList() {
            return items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private CheckBox rbItem;

            public ViewHolder(View itemView) {
                super(itemView);
                rbItem = itemView.findViewById(R.id.rbItem);
                rbItem.setTypeface(AppUtils.getTypefaceRegular(activity));
            }
        }

        /**
         * Makes the item at position the only selected one; position 2 of 5 leaves only item 2
         * selected, and a position outside the list clears them all. The redraw goes through the
         * activity's statusAdapter field, which the filter dialog sets to the current instance.
         */
        public void unCheckAll(int position) {
            try {
                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        items.get(i).setSelected(true);
                    } else {
                        items.get(i).setSelected(false);
                    }
                }
                statusAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns the id of the last selected item in list order, or an empty string if none is
         * selected.
         */
        public String getSelectedStatus() {
            String ss = "";
            try {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        ss = String.valueOf(items.get(i).getId());
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return ss;
        }

        /**
         * Builds the comma-joined string that Apply reads, using the same joining rule as
         * getSelectedMainTypeNames but over status ids.
         */
        public String getCommaSeparatedStatusIds() {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected()) {
                    if (stringBuilder.length() == 0) {
                        stringBuilder.append(items.get(i).getId());
                    } else {
                        stringBuilder.append("," + items.get(i).getId());
                    }
                }
            }
            return String.valueOf(stringBuilder);
        }


    }


    /**
     * Developer checkbox list for the filter. Its binding, guard flag, unCheckAll and id helpers
     * mirror StatusAdapter, showing developer names in place of status text.
     */
    private class DeveloperAdapter extends RecyclerView.Adapter<DeveloperAdapter.ViewHolder> {
        private List<DeveloperGetSet.DeveloperDataGetSet> items;
        private boolean isdone;

        public DeveloperAdapter(List<DeveloperGetSet.DeveloperDataGetSet> items) {
            this.items = items;
        }

        @Override
        public DeveloperAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rowview_filter_developer, parent, false);

            return new DeveloperAdapter.ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final DeveloperAdapter.ViewHolder holder, final int position) {
            try {
                final DeveloperGetSet.DeveloperDataGetSet getSet = items.get(position);
                holder.rbItem.setText(AppUtils.toDisplayCase(getSet.getName()));

                isdone = true;

                if (getSet.isSelected()) {
                    holder.rbItem.setChecked(true);
                    holder.rbItem.setTextColor(ContextCompat.getColor(activity, R.color.black));
                } else {
                    holder.rbItem.setChecked(false);
                    holder.rbItem.setTextColor(ContextCompat.getColor(activity, R.color.text_light_gray));
                }

                holder.rbItem.setChecked(getSet.isSelected());
                holder.rbItem.setTypeface(AppUtils.getTypefaceRegular(activity));
                holder.rbItem.setText(AppUtils.toDisplayCase(getSet.getName()));

                holder.rbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // A user tap stores the choice on the listDeveloper item, where Apply
                        // later reads it through getCommaSeparatedDeveloperIds.
                        if (!isdone) {
                            getSet.setSelected(b);
                            items.set(position, getSet);
                            try {
                                notifyItemChanged(position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
                isdone = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private CheckBox rbItem;

            public ViewHolder(View itemView) {
                super(itemView);
                rbItem = itemView.findViewById(R.id.rbItem);
                rbItem.setTypeface(AppUtils.getTypefaceRegular(activity));
            }
        }

        public void unCheckAll(int position) {
            try {
                for (int i = 0; i < items.size(); i++) {
                    if (i == position) {
                        items.get(i).setSelected(true);
                    } else {
                        items.get(i).setSelected(false);
                    }
                }
                // Redraws through the activity's developerAdapter field, which the filter dialog
                // sets to the current instance.
                developerAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Id of the last selected developer in list order, or an empty string if none is selected.
         */
        public String getSelectedDeveloper() {
            String ss = "";
            try {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        ss = String.valueOf(items.get(i).getId());
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            return ss;
        }

        /**
         * Comma-joined ids of the selected developers with no trailing comma; developers 3 and 8
         * give "3,8".
         */
        public String getCommaSeparatedDeveloperIds() {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected()) {
                    if (stringBuilder.length() == 0) {
                        stringBuilder.append(items.get(i).getId());
                    } else {
                        stringBuilder.append("," + items.get(i).getId());
                    }
                }
            }
            return String.valueOf(stringBuilder);
        }

    }


    /**
     * Shows one card per project, loads its image with Picasso and opens the detail screen on tap.
     * mList is the activity's listProject itself, so appended pages appear after
     * notifyDataSetChanged.
     */
    public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ViewHolder> {
        List<ProjectListGetSetForBroker.DataGetSet> mList = new ArrayList<>();

        public ProjectAdapter(List<ProjectListGetSetForBroker.DataGetSet> list) {
            this.mList = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rowview_projectlist_broker, parent, false);

            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final ProjectListGetSetForBroker.DataGetSet getSet = mList.get(position);

            // The address shows area and city joined by a space when both are present; area
            // "North" and city "Port" give "North Port". Only the non-empty one shows when the
            // other is empty, and the line is hidden when both are empty.
            if (getSet.getArea().length() == 0 && getSet.getCity().length() == 0) {
                holder.txtAddress.setVisibility(View.GONE);
            } else if (getSet.getArea().length() > 0 && getSet.getCity().length() > 0) {
                holder.txtAddress.setVisibility(View.VISIBLE);
                holder.txtAddress.setText(getSet.getArea() + " " + getSet.getCity());
            } else if (getSet.getArea().length() > 0) {
                holder.txtAddress.setVisibility(View.VISIBLE);
                holder.txtAddress.setText(getSet.getArea());
            } else if (getSet.getCity().length() > 0) {
                holder.txtAddress.setVisibility(View.VISIBLE);
                holder.txtAddress.setText(getSet.getCity());
            } else {
                holder.txtAddress.setVisibility(View.GONE);
            }

            if (getSet.getName().length() > 0) {
                holder.txtName.setVisibility(View.VISIBLE);
                holder.txtName.setText(AppUtils.toDisplayCase(getSet.getName()));
            } else {
                holder.txtName.setVisibility(View.GONE);
            }

            // The text is filled in, but both branches hide the view. The same holds for floors,
            // the RERA number and the date below.
            if (getSet.getDeveloper_name().length() > 0) {
                holder.txtDeveloperName.setVisibility(View.GONE);
                holder.txtDeveloperName.setText("By " + getSet.getDeveloper_name());
            } else {
                holder.txtDeveloperName.setVisibility(View.GONE);
            }

            if (getSet.getTotal_floors() > 0) {
                holder.txtFloors.setVisibility(View.GONE);
                holder.txtFloors.setText(String.valueOf(getSet.getTotal_floors()) + " Floors");
            } else {
                holder.txtFloors.setVisibility(View.GONE);
            }

            // The price reads as the rupee string resource, then the value from
            // convertToTwoDecimalValue, then " Onwards".
            if (getSet.getStarting_price() != null && getSet.getStarting_price().length() > 0) {
                holder.txtPrice.setVisibility(View.VISIBLE);
                holder.txtPrice.setText(activity.getResources().getString(R.string.rupeee)
                        + AppUtils.convertToTwoDecimalValue(getSet.getStarting_price()) + " Onwards");
            } else {
                holder.txtPrice.setVisibility(View.GONE);
            }

            // status_id 1 shows project_status. Any other status with a possession time id of 7 or
            // 0 also shows project_status. All remaining cases show "Possession : " with month and
            // year, and hide the line if either part is empty.
            if (getSet.getStatus_id() == 1) {
                if (getSet.getProject_status().length() > 0) {
                    holder.txtStatus.setVisibility(View.VISIBLE);
                    holder.txtStatus.setText(getSet.getProject_status());
                } else {
                    holder.txtStatus.setVisibility(View.GONE);
                }
            } else if (getSet.getStatus_id() != 1 && (getSet.getPossession_timeid() == 7 || getSet.getPossession_timeid() == 0)) {
                if (getSet.getProject_status().length() > 0) {
                    holder.txtStatus.setVisibility(View.VISIBLE);
                    holder.txtStatus.setText(getSet.getProject_status());
                } else {
                    holder.txtStatus.setVisibility(View.GONE);
                }
            } else if (getSet.getStatus_id() != 1 && (getSet.getPossession_timeid() != 7 || getSet.getPossession_timeid() != 0)) {
                if (getSet.getPossesion_month().length() > 0 && getSet.getPossesion_year().length() > 0) {
                    holder.txtStatus.setVisibility(View.VISIBLE);
                    holder.txtStatus.setText("Possession : " + getSet.getPossesion_month() + " " + getSet.getPossesion_year());
                } else {
                    holder.txtStatus.setVisibility(View.GONE);
                }
            }

            if (getSet.getRera_no().length() > 0) {
                holder.txtReraNo.setVisibility(View.GONE);
                holder.txtReraNo.setText(getSet.getRera_no());
            } else {
                holder.txtReraNo.setVisibility(View.GONE);
            }

            if (getSet.getCreated_date().length() > 0) {
                holder.txtDate.setVisibility(View.GONE);
                // created_date is parsed with the pattern yyyy-MM-dd'T'HH:mm:ss.SSS and rewritten
                // as dd MMM yyyy by AppUtils.
                holder.txtDate.setText(AppUtils.universalDateConvert(getSet.getCreated_date(),
                        "yyyy-MM-dd'T'HH:mm:ss.SSS",
                        "dd MMM yyyy"));
            } else {
                holder.txtDate.setVisibility(View.GONE);
            }

            if (getSet.getProject_image() != null && getSet.getProject_image().length() > 0) {
                Picasso.get().
                        load(getSet.getProject_image()).
                        placeholder(R.color.bg_img).
                        into(holder.imgProject);
            } else {
                // The pending Picasso request on this recycled ImageView is cancelled first, so an
                // image meant for an earlier row can't land here later; the placeholder color is
                // then shown.
                Picasso.get().cancelRequest(holder.imgProject);
                holder.imgProject.setImageResource(R.color.bg_img);
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Taps less than 1000 ms after the last accepted one, on any row, are
                        // ignored so a double tap opens only one detail screen.
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        Intent intent = new Intent(activity, ProjectDetailsActivity.class);
                        // The id goes as a string under projectId and the display name under
                        // projectName.
                        intent.putExtra("projectId", String.valueOf(getSet.getId()));
                        intent.putExtra("projectName", getSet.getName());
                        activity.startActivity(intent);
                        startActivityAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });


        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        /**
         * Points the adapter at another list and redraws everything; getProjectList uses it to
         * clear the rows when a first page comes back empty.
         */
        public void updateList(List<ProjectListGetSetForBroker.DataGetSet> mList) {
            this.mList = mList;
            notifyDataSetChanged();
        }


        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txtName)
            TextView txtName;
            @BindView(R.id.txtAddress)
            TextView txtAddress;
            @BindView(R.id.txtDeveloperName)
            TextView txtDeveloperName;
            @BindView(R.id.txtPrice)
            TextView txtPrice;
            @BindView(R.id.txtFloors)
            TextView txtFloors;
            @BindView(R.id.txtStatus)
            TextView txtStatus;
            @BindView(R.id.txtDate)
            TextView txtDate;
            @BindView(R.id.txtReraNo)
            TextView txtReraNo;
            @BindView(R.id.imgProject)
            ImageView imgProject;
            @BindView(R.id.llMain)
            LinearLayout llMain;
            @BindView(R.id.viewLine)
            View viewLine;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }


}
