/*
 * Shows a paged, searchable project list and a full-screen filter dialog for developers, statuses
 * and project types. View creation binds the layout and wires the host activity's toolbar search
 * box and a scroll listener that requests further pages. It then starts separate requests for
 * filter types, statuses, developers and page 1 of projects. searchText, the three comma-separated
 * id strings and pageIndex are shared fields sent with every getProjectList call; code that
 * changes search or filters resets pageIndex to 1 and asks for a first page. The dialog opens on
 * message 100 of the static handler and is built from whatever lists the earlier requests have
 * filled, with selection flags kept on the list items themselves.
 */
package com.elvolor.reecosys.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.elvolor.reecosys.activity.ProjectDetailsActivity;
import com.elvolor.reecosys.flowlayoutmanager.FlowLayoutManager;
import com.elvolor.reecosys.model.DeveloperGetSet;
import com.elvolor.reecosys.model.FilterResponse;
import com.elvolor.reecosys.model.ProjectListGetSetForBroker;
import com.elvolor.reecosys.model.ProjectStatusGetSet;
import com.elvolor.reecosys.utils.AppUtils;
import com.elvolor.reecosys.views.HidingScrollListener;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses sessionManager, apiService, loadingDialog, activity, the snackbar helpers, hideKeyboard and
 * startActivityAnimation, none of which are declared here, so they come from the superclass chain.
 * As a click listener it serves only the clear icon and the retry panel.
 */
public class ProjectFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bound by ButterKnife.bind(this, rootView) in provideYourFragmentView from the inflated
     * fragment_project layout, so they are null until that call and must not be used earlier.
     */
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.llNoInternet)
    LinearLayout llNoInternet;


    @BindView(R.id.llRetry)
    LinearLayout llRetry;
    /**
     * Footer spinner: shown while a later page, or a first page with search text, is loading;
     * hidden when a list request finishes without being cancelled; also toggled by the scroll
     * listener's show and hide callbacks.
     */
    @BindView(R.id.llLoadMore)
    LinearLayout llLoadingMore;
    @BindView(R.id.rvProjectList)
    RecyclerView rvProjectList;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;

    /**
     * Assigned from each new filter dialog, so they point at the latest dialog's lists; they stay
     * null until showFilterDialog first runs, which is why reset checks rvTypeSub and
     * setSubProjectType checks filter_dialog before using them.
     */
    RecyclerView rvStatus, rvType, rvTypeSub;
    /**
     * Most recent filter dialog, replaced on every showFilterDialog call; the Back and Apply
     * buttons dismiss it through this field.
     */
    Dialog filter_dialog;
    private View rootView;
    private ProjectAdapter projectAdapter;
    private StatusAdapter statusAdapter;
    private DeveloperAdapter developerAdapter;
    private TypeAdapter typeAdapter;
    private TypeSubAdapter typeSubAdapter;
    private SelectedTypeAdapter selectedTypeAdapter;

    /**
     * Both lists are replaced wholesale when their requests succeed and are handed to new adapters
     * each time the dialog opens. The checked state lives in the items' selected flags, so choices
     * survive closing and reopening the dialog until a new response replaces the list.
     */
    private ArrayList<ProjectStatusGetSet.DataGetSet> listStatus = new ArrayList<>();
    private ArrayList<DeveloperGetSet.DeveloperDataGetSet> listDeveloper = new ArrayList<>();
    /**
     * listTypeAll holds every project type from the filter response, listTypeMain the ones with
     * parent_id 0, listTypeFiltered the children of the main type tapped last, and
     * listTypeSelected is rebuilt from projectTypes after each filter response. Entries are shared
     * objects, so a selected flag set through one list shows in the others.
     */
    private List<FilterResponse.DataBean.ProjectTypeBean> listTypeAll = new ArrayList<>();
    private List<FilterResponse.DataBean.ProjectTypeBean> listTypeMain = new ArrayList<>();
    private List<FilterResponse.DataBean.ProjectTypeBean> listTypeFiltered = new ArrayList<>();
    private List<FilterResponse.DataBean.ProjectTypeBean> listTypeSelected = new ArrayList<>();
    /**
     * Rows of the project list. Each first page replaces it with a new list, and the
     * ProjectAdapter built for it holds the same object, so appending a later page here and
     * notifying the adapter shows the new rows.
     */
    private List<ProjectListGetSetForBroker.DataGetSet> listProject = new ArrayList<>();
    /**
     * Holds the last list request enqueued, first page or later page, so it can be cancelled
     * afterwards.
     */
    private Call<ProjectListGetSetForBroker> projectListCall;

    /**
     * True from the moment a list request is enqueued until its response or a non-cancel failure
     * is handled; the scroll listener asks for no page while it is set.
     */
    private boolean isLoading = false;
    /**
     * Number of the page the next getProjectList call asks for. It starts at 1 and goes up by one
     * after every non-empty page, so after pages 1 and 2 have arrived it is 3.
     */
    private int pageIndex = 1;
    /**
     * Set once a page shorter than 20 items arrives; it stops the scroll listener from asking for
     * more, and a successful first page clears it again.
     */
    private boolean isLastPage = false;
    /**
     * Trimmed toolbar search text sent with every list request; "" means no search.
     */
    private String searchText = "";

    /**
     * Comma-separated ids for the status, developer and type filters, sent with every list
     * request; "" means that filter is off. Apply and Reset in the dialog rewrite them, and
     * closing a type tag rewrites projectTypes.
     */
    private String projectStausId = "";
    private String developer_id = "";
    private String projectTypes = "";


    /**
     * Replaced each time the view is created and cleared when it is destroyed. A message with
     * what == 100 opens the filter dialog; any other code is ignored.
     */
    public static Handler handler = null;
    /**
     * Debounce timer for the search box. A cancelled java.util.Timer cannot schedule again, so
     * each qualifying keystroke cancels it and creates a fresh one.
     */
    private Timer timer = new Timer();
    /**
     * Debounce delay in milliseconds: a search request is sent only 400 ms after the last
     * qualifying keystroke.
     */
    private final long DELAY = 400;
    /**
     * elapsedRealtime of the last row tap that opened project details; it is shared by all rows,
     * so the 1-second guard applies across the whole list.
     */
    private long mLastClickTime=0;


    /**
     * ButterKnife.bind must run before initViews, because initViews uses the bound views. Without
     * network only the no-internet panel is shown and no request is made. Retry later loads the
     * project list, filters, statuses and developers.
     */
    @Override
    public View provideYourFragmentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_project, parent, false);
        ButterKnife.bind(this, rootView);

        // initFragmentComponent looks up toolbar views in the host activity rather than in
        // rootView, so that activity's layout must already contain them when the view is created.
        initViews();
        initFragmentComponent();
        // The four requests run independently and may finish in any order; the filter dialog shows
        // only the sections whose lists have arrived by the time it opens.
        if (sessionManager.isNetworkAvailable()) {
            getFilterData();
            llNoInternet.setVisibility(View.GONE);
            pageIndex = 1;
            getProjectList(true);
            getProjectStatus();
            getAllDeveloper();
        } else {
            llNoInternet.setVisibility(View.VISIBLE);
        }

        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {

                if (msg.what == 100) {
                    showFilterDialog();
                }
                // Returning false lets the Handler go on to its own handleMessage, which does
                // nothing here, so the message is acted on once.
                return false;
            }
        });

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cancelling the timer drops a pending search task, and clearing the handler's queue stops
        // an already queued message 100 from opening a dialog for a destroyed view.
        timer.cancel();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroyView();
    }

    private void initFragmentComponent() {
        // These views belong to the host activity's toolbar, not to this fragment's layout; a
        // missing id yields null and the listener calls below would then throw.
        final EditText edtSearchToolbar = getActivity().findViewById(R.id.edtSearchToolbar);
        final ImageView ivSearchToolbar = getActivity().findViewById(R.id.ivSearchToolbar);
        final TextView tvTitle = getActivity().findViewById(R.id.tvTitle);
        final LinearLayout llFilter = getActivity().findViewById(R.id.llFilter);
        final ImageView ivFav = getActivity().findViewById(R.id.ivFav);


        ivSearchToolbar.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Closing the open search box clears its text first; that fires the text watcher's
                // empty-text branch, which resets paging and reloads the unsearched list.
                if (edtSearchToolbar.getVisibility() == View.VISIBLE) {
                    edtSearchToolbar.setText("");
                    ivSearchToolbar.setImageResource(R.drawable.ic_search_black);
                    tvTitle.setVisibility(View.VISIBLE);
                    edtSearchToolbar.setVisibility(View.GONE);

                    llFilter.setVisibility(View.VISIBLE);
                    ivFav.setVisibility(View.VISIBLE);
                } else {
                    edtSearchToolbar.setVisibility(View.VISIBLE);
                    edtSearchToolbar.requestFocus();
                    AppUtils.showKeyboard(edtSearchToolbar, activity);
                    ivSearchToolbar.setImageResource(R.drawable.ic_close_black);
                    tvTitle.setVisibility(View.GONE);

                    llFilter.setVisibility(View.GONE);
                    ivFav.setVisibility(View.GONE);
                }
            }
        });

        edtSearchToolbar.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only trimmed text longer than 3 characters searches: "abc" starts no request,
                // "abcd" schedules one after DELAY. Text of 1 to 3 characters keeps the current
                // list and the current searchText.
                if (s.toString().trim().length() > 3) {
                    ivClear.setVisibility(View.VISIBLE);

                    // searchText changes at once, before the delay, so a scroll-triggered page
                    // request in the meantime already carries the new text.
                    searchText = s.toString().trim();
                    try {
                        // Cancelling the earlier timer drops its pending task, so of several
                        // keystrokes within 400 ms only the last one sends a request.
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {
                                        final Activity act = getActivity();
                                        if (act == null) {
                                            return;
                                        }
                                        act.runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {

                                                isLastPage = false;
                                                pageIndex = 1;
                                                if (!isLastPage) {
                                                    // Clearing the box does not cancel a pending task,
                                                    // so a task that fires after the clear sees
                                                    // searchText "" and this check makes it do nothing,
                                                    // leaving the clear branch's own reload in place.
                                                    if (sessionManager.isNetworkAvailable() && !searchText.equalsIgnoreCase("") && searchText.length() > 2) {
                                                        if (sessionManager.isNetworkAvailable()) {
                                                            getProjectList(true);
                                                        } else {
                                                            noInternetSnackBar();
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                    }
                                }, DELAY
                        );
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

    @Override
    public void onClick(View v) {
        // Only ivClear and llRetry register this fragment as their click listener in initViews, so
        // other ids fall through.
        switch (v.getId()) {
            case R.id.ivClear:
                closeSearch();
                break;

            case R.id.llRetry:
                // The network is checked again at tap time; if it is still down the panel stays
                // and nothing is requested.
                if (sessionManager.isNetworkAvailable()) {
                    llNoInternet.setVisibility(View.GONE);
                    pageIndex = 1;
                    getProjectList(true);
                    getFilterData();
                    getProjectStatus();
                    getAllDeveloper();
                } else {
                    llNoInternet.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void initViews() {
        // The scroll listener below reads positions from this same layout manager, so it must stay
        // attached to rvProjectList.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvProjectList.setLayoutManager(linearLayoutManager);

        ivClear.setOnClickListener(this);
        llRetry.setOnClickListener(this);

        //Pagination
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
                super.onScrolled(recyclerView, dx, dy);
                // Worked example: 20 rows loaded, 6 rows on screen and the first visible at
                // position 14 gives 14 + 6 = 20, which reaches the total, so the next page is
                // requested. A first position of -1, when nothing is laid out, is excluded.
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                // isLoading blocks a second request while one is running, and isLastPage stops
                // requests after a short page.
                if (!isLoading && !isLastPage) {
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0) {
                        if (sessionManager.isNetworkAvailable()) {
                            getProjectList(false);
                        } else {
                            noInternetSnackBar();
                        }
                    }
                }
            }
        });
    }

    private void getFilterData() {
        // Unlike the other loaders this one does not check the network itself; both callers check
        // it first. The loading dialog is dismissed after any HTTP response and on failure.
        loadingDialog.show();
        Call<FilterResponse> call = apiService.getAllFilterData("YOUR_PACKAGE_KEY");

        call.enqueue(new Callback<FilterResponse>() {
            @Override
            public void onResponse(Call<FilterResponse> call, Response<FilterResponse> response) {

                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {

                        // listTypeMain is cleared in place because an existing TypeAdapter may
                        // hold the same list object, which then shows the new entries; listTypeAll
                        // is swapped for the response's list.
                        listTypeAll.clear();
                        listTypeMain.clear();
                        listTypeAll = response.body().getData().getProjectType();

                        // parent_id 0 marks a top-level type; other types carry their parent's id,
                        // which setSubProjectType uses to find children.
                        for (int i = 0; i < listTypeAll.size(); i++) {
                            if (listTypeAll.get(i).getParent_id() == 0) {
                                listTypeMain.add(listTypeAll.get(i));
                            }
                        }

                        if (listTypeAll.size() > 0) {
                            // When a type filter is already applied, the selected types are
                            // rebuilt from projectTypes: for "3,7" every type whose id is 3 or 7
                            // is added. A piece that is not an integer makes Integer.parseInt
                            // throw NumberFormatException.
                            if (projectTypes.length() != 0) {
                                List<String> typeItems = Arrays.asList(projectTypes.split(","));
                                listTypeSelected.clear();
                                if (typeItems.size() > 0) {
                                    for (int i = 0; i < listTypeAll.size(); i++) {
                                        for (int j = 0; j < typeItems.size(); j++) {
                                            if (listTypeAll.get(i).getId() == Integer.parseInt(typeItems.get(j))) {
                                                listTypeSelected.add(listTypeAll.get(i));
                                            }
                                        }
                                    }
                                }
                            }

                        }
                    } else {
                        showSnackBar(response.body().getMessage());
                    }
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<FilterResponse> call, Throwable t) {
                loadingDialog.dismiss();
                apiFailedSnackBar();
            }
        });
    }

    /**
     * Statuses are loaded only when the network is up; a non-2xx reply or a transport failure
     * shows a snackbar, while a reply whose success flag is false changes nothing.
     */
    private void getProjectStatus() {
        if (sessionManager.isNetworkAvailable()) {
            Call<ProjectStatusGetSet> call = apiService.getProjectStatus("YOUR_PACKAGE_KEY");

            call.enqueue(new Callback<ProjectStatusGetSet>() {
                @Override
                public void onResponse(Call<ProjectStatusGetSet> call, Response<ProjectStatusGetSet> response) {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // The old list and its selected flags are replaced, so a dialog opened
                            // later shows the new items with whatever selected flags they carry.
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
     * Requests page pageIndex of 20 projects with the current search and filter strings.
     * isFirstTime true replaces the list and adapter with the response; false appends the response
     * to the existing list. Without network only a snackbar appears.
     */
    private void getProjectList(final boolean isFirstTime) {
        if (sessionManager.isNetworkAvailable()) {
            // The blocking loading dialog is used only for a first page without search text, so
            // search reloads and later pages show only the footer spinner.
            if (isFirstTime && searchText.equalsIgnoreCase("")) {
                loadingDialog.show();
            } else {
                llLoadingMore.setVisibility(View.VISIBLE);
            }
            // Set before the call is enqueued so that scroll events arriving meanwhile do not send
            // a duplicate page request.
            isLoading = true;

            // A new first page replaces any list request still in flight.
            if (isFirstTime && projectListCall != null) {
                projectListCall.cancel();
            }
            Call<ProjectListGetSetForBroker> call = apiService.getAllProjectsForBroker("YOUR_PACKAGE_KEY", String.valueOf(pageIndex),
                    "20", searchText,projectStausId,developer_id,projectTypes);
            projectListCall = call;

            call.enqueue(new Callback<ProjectListGetSetForBroker>() {
                @Override
                public void onResponse(Call<ProjectListGetSetForBroker> call, Response<ProjectListGetSetForBroker> response) {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            List<ProjectListGetSetForBroker.DataGetSet> temp = null;
                            if (isFirstTime) {
                                // A first page starts a fresh list rather than clearing the old
                                // one, so the adapter still attached keeps its rows until the new
                                // adapter built below replaces it.
                                listProject = new ArrayList<>();
                                isLastPage = false;
                            }
                            temp = response.body().getData();
                            listProject.addAll(temp);

                            // Paging rule with a page size of 20: from pageIndex 1, a page of 20
                            // items moves pageIndex to 2 and leaves isLastPage false; a following
                            // page of 7 moves it to 3 and, since 7 % 20 is not 0, sets isLastPage.
                            // An empty page changes neither value.
                            if (temp.size() != 0) {
                                pageIndex = pageIndex + 1;
                                if (temp.size() == 0 || temp.size() % 20 != 0) {
                                    // it means last page data is already loaded
                                    isLastPage = true;
                                }
                            }

                            isLoading = false;

                            // A first page attaches a new adapter on the new list and shows
                            // llNoData when it is empty; a later page only needs
                            // notifyDataSetChanged because the adapter already shares listProject.
                            if (isFirstTime) {
                                projectAdapter = new ProjectAdapter(listProject);
                                rvProjectList.setAdapter(projectAdapter);
                                if(listProject.size()>0){
                                    llNoData.setVisibility(View.GONE);
                                }else {
                                    llNoData.setVisibility(View.VISIBLE);
                                }

                            } else if (projectAdapter != null) {
                                projectAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // A reply with success false shows the no-data panel only for a first
                            // page and leaves the previous rows in place.
                            if (isFirstTime) {
                                llNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        apiFailedSnackBar();
                    }
                    // Reached after every response, successful or not, so the spinner, footer and
                    // isLoading are reset after an HTTP error too.
                    isLoading = false;
                    loadingDialog.dismiss();
                    llLoadingMore.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<ProjectListGetSetForBroker> call, Throwable t) {
                    // Retrofit reports a cancelled call here. It was cancelled by a newer
                    // first-page request, which now owns isLoading, the spinner and the footer, so
                    // none of them are touched and no error is shown.
                    if (call.isCanceled()) {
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

    private void getAllDeveloper() {
        if (sessionManager.isNetworkAvailable()) {
            // Replaces listDeveloper on success; like the status loader it shows a snackbar for a
            // non-2xx reply or a failure and ignores a reply whose success flag is false.
            Call<DeveloperGetSet> call = apiService.getAllDeveloper("YOUR_PACKAGE_KEY", "0", "0", sessionManager.getUserId(),"0","");
            call.enqueue(new Callback<DeveloperGetSet>() {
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
     * Clearing the toolbar box triggers its text watcher's empty-text branch, which reloads the
     * unsearched list; any exception, such as one from a detached fragment's null activity, is
     * caught and printed.
     */
    private void closeSearch() {
        try {
            ((EditText) getActivity().findViewById(R.id.edtSearchToolbar)).setText("");
            ivClear.setVisibility(View.GONE);
            hideKeyboard();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new dialog on every call, so adapters are recreated from the current lists and show
     * earlier choices through the items' selected flags. The Developers tab starts open, and Apply
     * turns the checked items into the filter id strings before reloading.
     */
    public void showFilterDialog() {
        filter_dialog = new Dialog(activity, R.style.MaterialDialogSheetTemp);
        filter_dialog.setContentView(R.layout.dialog_filter_project_list);
        // The window fills the screen, sits at the bottom and resizes when the keyboard opens.
        filter_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        filter_dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        filter_dialog.getWindow().setGravity(Gravity.BOTTOM);
        filter_dialog.setCanceledOnTouchOutside(true);

        final TextView btnReset = filter_dialog.findViewById(R.id.btnReset);
        final TextView txtDevelopers = filter_dialog.findViewById(R.id.txtDevelopers);
        final TextView txtStatus = filter_dialog.findViewById(R.id.txtStatus);
        final TextView txtType = filter_dialog.findViewById(R.id.txtType);
        final RecyclerView rvDevelopers = filter_dialog.findViewById(R.id.rvDevelopers);
        // The type grids are stored in fields because setSubProjectType, called from TypeAdapter
        // clicks, has to reach them.
        rvStatus = filter_dialog.findViewById(R.id.rvStatus);
        rvType = filter_dialog.findViewById(R.id.rvType);
        rvTypeSub = filter_dialog.findViewById(R.id.rvTypeSub);
        LinearLayout btnBack = filter_dialog.findViewById(R.id.llBack);
        TextView btnApply = filter_dialog.findViewById(R.id.btnApply);
        LinearLayout llLoading = filter_dialog.findViewById(R.id.llLoading);

        rvDevelopers.setLayoutManager(new LinearLayoutManager(activity));
        rvStatus.setLayoutManager(new LinearLayoutManager(activity));

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);
        rvType.setLayoutManager(flowLayoutManager);

        FlowLayoutManager flowLayoutManagerSub = new FlowLayoutManager();
        flowLayoutManagerSub.setAutoMeasureEnabled(true);
        rvTypeSub.setLayoutManager(flowLayoutManagerSub);

        // Swallows touches on the loading overlay
        llLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // The initial tab state matches the Developers header's click handler: developers list
        // shown and highlighted, the other lists hidden and their headers greyed.
        try {
            txtDevelopers.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            txtDevelopers.setTextColor(ContextCompat.getColor(activity, R.color.black));
            rvDevelopers.setVisibility(View.VISIBLE);
            rvStatus.setVisibility(View.GONE);
            rvType.setVisibility(View.GONE);
            rvTypeSub.setVisibility(View.GONE);

            txtStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
            txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

            txtType.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
            txtType.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));


        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // Each section appears only when its list has arrived non-empty, and its adapter is
            // created only then; an adapter field may therefore still belong to an earlier dialog,
            // which is why Apply also checks the list size.
            if (listDeveloper.size() > 0) {
                txtDevelopers.setVisibility(View.VISIBLE);
                developerAdapter = new DeveloperAdapter(listDeveloper);
                rvDevelopers.setAdapter(developerAdapter);
            } else {
                txtDevelopers.setVisibility(View.GONE);
            }

            if (listStatus.size() > 0) {
                txtStatus.setVisibility(View.VISIBLE);
                statusAdapter = new StatusAdapter(listStatus);
                rvStatus.setAdapter(statusAdapter);
            } else {
                txtStatus.setVisibility(View.GONE);
            }
            if (listTypeMain.size() > 0) {
                txtType.setVisibility(View.VISIBLE);
                typeAdapter = new TypeAdapter(listTypeMain);
                rvType.setAdapter(typeAdapter);
            } else {
                txtType.setVisibility(View.GONE);
            }

            // The subtype grid is refilled from the children of the main type tapped last, which
            // listTypeFiltered keeps across dialogs; it stays hidden until the Type header is
            // tapped.
            if (listTypeFiltered.size() > 0) {
                typeSubAdapter = new TypeSubAdapter(listTypeFiltered);
                rvTypeSub.setAdapter(typeSubAdapter);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The three headers act as tabs: the tapped one turns white with black text and shows its
        // list, the others turn light grey and their lists hide. The Type header shows both the
        // main and the sub grid.
        txtDevelopers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtDevelopers.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                txtDevelopers.setTextColor(ContextCompat.getColor(activity, R.color.black));
                rvDevelopers.setVisibility(View.VISIBLE);
                rvStatus.setVisibility(View.GONE);
                rvType.setVisibility(View.GONE);
                rvTypeSub.setVisibility(View.GONE);

                txtStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));
                txtType.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                txtType.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));
            }
        });

        txtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtDevelopers.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                txtDevelopers.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));
                rvDevelopers.setVisibility(View.GONE);
                rvStatus.setVisibility(View.VISIBLE);
                rvType.setVisibility(View.GONE);
                rvTypeSub.setVisibility(View.GONE);

                txtStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.black));
                txtType.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                txtType.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

            }
        });

        txtType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtType.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                txtType.setTextColor(ContextCompat.getColor(activity, R.color.black));
                rvType.setVisibility(View.VISIBLE);
                rvTypeSub.setVisibility(View.VISIBLE);
                rvDevelopers.setVisibility(View.GONE);
                rvStatus.setVisibility(View.GONE);

                txtStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));
                txtDevelopers.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                txtDevelopers.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));
            }
        });

        // Back only closes the dialog: checked flags set inside it stay on the items and reappear
        // next time, but the id strings and the project list are not changed until Apply.
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    filter_dialog.dismiss();
                    filter_dialog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Developer and status ids come from the adapters' checked items, e.g. checked
                    // developers 4 and 9 give "4,9"; with no list the filter is emptied.
                    if (listDeveloper != null) {
                        if (developerAdapter != null && listDeveloper.size() > 0) {
                            developer_id = AppUtils.removeLastComma(developerAdapter.getCommaSeparatedDeveloperIds());
                        } else {
                            developer_id = "";
                        }
                    } else {
                        developer_id = "";
                    }

                    if (listStatus != null) {
                        if (statusAdapter != null && listStatus.size() > 0) {
                            projectStausId = AppUtils.removeLastComma(statusAdapter.getCommaSeparatedStatusIds());
                        } else {
                            projectStausId = "";
                        }
                    } else {
                        projectStausId = "";
                    }

                    // The type filter merges the checked main type and checked subtypes: main "2"
                    // and subs "5,6" give "2," + "5,6" = "2,5,6"; with no subtypes mergeType is
                    // "2," before removeLastComma.
                    if (listTypeMain != null) {
                        if (listTypeMain.size() > 0) {

                            String mainType = "";
                            String subType = "";

                            if (typeAdapter != null) {
                                mainType = AppUtils.removeLastComma(typeAdapter.getCheckedTypeId());
                            }

                            if (typeSubAdapter != null) {
                                subType = AppUtils.removeLastComma(typeSubAdapter.getCheckedTypeId());
                            }

                            String mergeType = "";
                            if (!mainType.equals("")) {
                                mergeType = mergeType + mainType + ",";
                            }
                            if (!subType.equals("")) {
                                mergeType = mergeType + subType;
                            }
                            projectTypes = AppUtils.removeLastComma(mergeType);
                        } else {
                            projectTypes = "";
                        }
                    } else {
                        projectTypes = "";
                    }
                    Log.e("<><> Filter type_id ", ">>> " + projectTypes);

                    // The reload is requested before the dialog closes; without network the new id
                    // strings are still kept and sent with the next list request.
                    if (sessionManager.isNetworkAvailable()) {
                        pageIndex = 1;
                        getProjectList(true);
                    } else {
                        noInternetSnackBar();
                    }

                    filter_dialog.dismiss();
                    filter_dialog.cancel();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Reset clears developer, status and type ids and their checked flags and unselects main types.
        // It hides and empties the subtype grid and reloads page 1 while the dialog stays open.
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    projectStausId = "";
                    developer_id = "";
                    projectTypes = "";

                    // Clearing flags on the same item objects the adapters hold is what unchecks
                    // the rows; notifyDataSetChanged then redraws them.
                    if (listDeveloper != null) {
                        if (listDeveloper.size() > 0) {
                            for (int i = 0; i < listDeveloper.size(); i++) {
                                listDeveloper.get(i).setSelected(false);
                                listDeveloper.set(i, listDeveloper.get(i));
                            }
                            if (developerAdapter != null)
                                developerAdapter.notifyDataSetChanged();
                        }
                    }

                    if (listStatus != null) {
                        if (listStatus.size() > 0) {
                            for (int i = 0; i < listStatus.size(); i++) {
                                listStatus.get(i).setSelected(false);
                                listStatus.set(i, listStatus.get(i));
                            }
                            if (statusAdapter != null)
                                statusAdapter.notifyDataSetChanged();
                        }
                    }


                    if (rvTypeSub != null) {
                        rvTypeSub.setVisibility(View.GONE);
                    }
                    // Clearing in place also empties the list held by typeSubAdapter, which was
                    // built on this same object, so a later Apply adds no subtype ids.
                    listTypeFiltered.clear();

                    if (listTypeMain != null) {
                        if (listTypeMain.size() > 0) {
                            for (int i = 0; i < listTypeMain.size(); i++) {
                                listTypeMain.get(i).setSelected(false);
                                listTypeMain.set(i, listTypeMain.get(i));
                            }
                            typeAdapter.notifyDataSetChanged();
                        }
                    }

                    if (sessionManager.isNetworkAvailable()) {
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

        filter_dialog.show();
    }


    /**
     * Collects the children of type_id from listTypeAll into a new listTypeFiltered and resets
     * each child's selected flag, so changing the main type drops earlier subtype picks. Example:
     * types 4 and 5 with parent_id 1 and type 9 with parent_id 2; tapping type 1 gives [4, 5],
     * both unchecked.
     */
    private void setSubProjectType(int type_id) {
        listTypeFiltered = new ArrayList<>();
        for (int i = 0; i < listTypeAll.size(); i++) {
            if (listTypeAll.get(i).getParent_id() == type_id) {
                FilterResponse.DataBean.ProjectTypeBean tempObj = listTypeAll.get(i);
                tempObj.setSelected(false);
                listTypeFiltered.add(tempObj);
            }
        }

        // A non-null dialog means showFilterDialog has already assigned rvType and rvTypeSub.
        if (filter_dialog != null) {
            if (listTypeFiltered.size() > 0) {
                rvType.setVisibility(View.VISIBLE);
                rvTypeSub.setVisibility(View.VISIBLE);
                typeSubAdapter = new TypeSubAdapter(listTypeFiltered);
                rvTypeSub.setAdapter(typeSubAdapter);
            } else {
                rvTypeSub.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Checkbox list over listStatus; each row's checked state is stored in the item's selected
     * flag, which getCommaSeparatedStatusIds later reads.
     */
    private class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ViewHolder> {
        private List<ProjectStatusGetSet.DataGetSet> items;
        /**
         * True only while a row is being bound, so that check changes made by the bind itself are
         * not written back to any item.
         */
        private boolean isdone = false;

        public StatusAdapter(List<ProjectStatusGetSet.DataGetSet> items) {
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rowview_filter_developer, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            try {
                final ProjectStatusGetSet.DataGetSet getSet = items.get(position);

                holder.rbItem.setText(AppUtils.toDisplayCase(getSet.getText()));

                // A recycled checkbox still carries the listener from its previous item; raising
                // isdone before setChecked makes that old listener ignore the change instead of
                // writing it into the wrong item.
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
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (!isdone) {
                            getSet.setSelected(isChecked);
                            items.set(position, getSet);
                            try {
                                // Rebinding the row redraws its text colour for the new state.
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
         * Returns the adapter's live list, not a copy.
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
         * Marks only the item at position as selected, clears the rest and redraws the list.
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
         * Returns the id of the last selected item in list order, e.g. "5" when items 2 and 5 are
         * selected, or "" when none is.
         */
        public String getSelectedStatus() {
            String selectedStatus = "";
            try {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        selectedStatus = String.valueOf(items.get(i).getId());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return selectedStatus;
        }

        /**
         * Joins the ids of selected items in list order without a trailing comma: selected 2 and 5
         * give "2,5", none gives "".
         */
        public String getCommaSeparatedStatusIds() {
            StringBuilder status = new StringBuilder();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected()) {
                    if (status.length() == 0) {
                        status.append(items.get(i).getId());
                    } else {
                        status.append("," + items.get(i).getId());
                    }
                }
            }
            return String.valueOf(status);
        }

    }

    /**
     * Same checkbox behaviour as StatusAdapter, over listDeveloper and showing developer names.
     */
    private class DeveloperAdapter extends RecyclerView.Adapter<DeveloperAdapter.ViewHolder> {
        private List<DeveloperGetSet.DeveloperDataGetSet> items;
        private boolean isdone = false;

        public DeveloperAdapter(List<DeveloperGetSet.DeveloperDataGetSet> items) {
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rowview_filter_developer, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            try {
                final DeveloperGetSet.DeveloperDataGetSet getSet = items.get(position);

                holder.rbItem.setText(AppUtils.toDisplayCase(getSet.getName()));
                // As in StatusAdapter, isdone keeps the recycled row's old listener from writing
                // this bind's setChecked into another item.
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
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (!isdone) {
                            getSet.setSelected(isChecked);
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
                developerAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns the id of the last selected developer in list order, or "" when none is
         * selected.
         */
        public String getSelectedDeveloper() {
            String selectedDeveloper = "";
            try {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        selectedDeveloper = String.valueOf(items.get(i).getId());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return selectedDeveloper;
        }

        /**
         * Selected developer ids joined by commas in list order, e.g. "4,9"; "" when none.
         */
        public String getCommaSeparatedDeveloperIds() {
            StringBuilder developerIds = new StringBuilder();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected()) {
                    if (developerIds.length() == 0) {
                        developerIds.append(items.get(i).getId());
                    } else {
                        developerIds.append("," + items.get(i).getId());
                    }
                }
            }
            return String.valueOf(developerIds);
        }
    }


    /**
     * Single-choice chips of top-level types: tapping a chip makes it the only selected main type
     * and loads its children into the subtype grid.
     */
    public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolder> {

        List<FilterResponse.DataBean.ProjectTypeBean> listItem = new ArrayList<>();

        public TypeAdapter(List<FilterResponse.DataBean.ProjectTypeBean> listItem) {
            this.listItem = listItem;
        }

        @Override
        public TypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_type, parent, false);
            return new TypeAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final TypeAdapter.ViewHolder holder, final int position) {

            final FilterResponse.DataBean.ProjectTypeBean listModel = listItem.get(position);

            // The row's selected state mirrors the item's flag, so redraws after disSelectOther or
            // Reset update it.
            holder.itemView.setSelected(listModel.isSelected());
            holder.tvOption.setText(listModel.getText());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The selection is updated first, then setSubProjectType replaces the subtype
                    // list and adapter for this type's id.
                    disSelectOther(position);
                    setSubProjectType(listModel.getId());
                }
            });
        }

        private void disSelectOther(int position) {
            for (int i = 0; i < listItem.size(); i++) {
                FilterResponse.DataBean.ProjectTypeBean listModel = listItem.get(i);
                if (i == position) {
                    listModel.setSelected(true);
                } else {
                    listModel.setSelected(false);
                }
                listItem.set(i, listModel);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return listItem.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvOption)
            TextView tvOption;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }


        /**
         * Ids of selected main types joined by commas; after a tap it is one id such as "2", after
         * Reset it is "".
         */
        public String getCheckedTypeId() {
            StringBuilder typeIds = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (typeIds.length() == 0) {
                        typeIds.append(String.valueOf(listItem.get(i).getId()));
                    } else {
                        typeIds.append("," + String.valueOf(listItem.get(i).getId()));
                    }
                }
            }
            return String.valueOf(typeIds);
        }

        /**
         * Same selection as getCheckedTypeId but joins the type texts instead of the ids.
         */
        public String getCheckedTypeString() {
            StringBuilder typeName = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (typeName.length() == 0) {
                        typeName.append(String.valueOf(listItem.get(i).getText()));
                    } else {
                        typeName.append("," + listItem.get(i).getText());
                    }
                }
            }
            return String.valueOf(typeName);
        }

    }

    /**
     * Multi-choice chips for the subtypes of the chosen main type; each tap toggles the item's
     * selected flag, which getCheckedTypeId then reads. Items are the same objects as in
     * listTypeAll.
     */
    public class TypeSubAdapter extends RecyclerView.Adapter<TypeSubAdapter.ViewHolder> {

        List<FilterResponse.DataBean.ProjectTypeBean> listItem = new ArrayList<>();
        private boolean isdone = false;

        public TypeSubAdapter(List<FilterResponse.DataBean.ProjectTypeBean> listItem) {
            this.listItem = listItem;
        }

        @Override
        public TypeSubAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_type, parent, false);
            return new TypeSubAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final TypeSubAdapter.ViewHolder holder, final int position) {

            final FilterResponse.DataBean.ProjectTypeBean listModel = listItem.get(position);

            holder.itemView.setSelected(listModel.isSelected());
            holder.tvOption.setText(listModel.getText());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap toggles the flag and redraws all chips so the highlight follows it.
                    if (!isdone) {
                        if (listModel.isSelected()) {
                            listModel.setSelected(false);
                        } else {
                            listModel.setSelected(true);
                        }

                        listItem.set(position, listModel);
                        try {
                            notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            isdone = false;
        }

        @Override
        public int getItemCount() {
            return listItem.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvOption)
            TextView tvOption;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }


        /**
         * Selected subtype ids joined by commas in list order, e.g. "5,6"; "" when none.
         */
        public String getCheckedTypeId() {
            StringBuilder typeIds = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (typeIds.length() == 0) {
                        typeIds.append(String.valueOf(listItem.get(i).getId()));
                    } else {
                        typeIds.append("," + String.valueOf(listItem.get(i).getId()));
                    }
                }
            }
            return String.valueOf(typeIds);
        }

        public String getCheckedTypeString() {
            StringBuilder typeName = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (typeName.length() == 0) {
                        typeName.append(String.valueOf(listItem.get(i).getText()));
                    } else {
                        typeName.append("," + listItem.get(i).getText());
                    }
                }
            }
            return String.valueOf(typeName);
        }

    }

    /**
     * Removable tags for type ids: closing a tag deletes it, rebuilds projectTypes from the
     * remaining tags and reloads page 1.
     */
    public class SelectedTypeAdapter extends RecyclerView.Adapter<SelectedTypeAdapter.ViewHolder> {

        List<FilterResponse.DataBean.ProjectTypeBean> listItem = new ArrayList<>();

        public SelectedTypeAdapter(List<FilterResponse.DataBean.ProjectTypeBean> listItem) {
            this.listItem = listItem;
        }

        @Override
        public SelectedTypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_tag, parent, false);
            return new SelectedTypeAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final SelectedTypeAdapter.ViewHolder holder, final int position) {

            final FilterResponse.DataBean.ProjectTypeBean listModel = listItem.get(position);

            holder.tvOption.setText(listModel.getText());

            holder.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The full redraw after removal rebinds every row, so each close listener gets
                    // its row's new position instead of the bind-time one that now points past the
                    // removed item.
                    if (listItem.size() > 0) {
                        listItem.remove(position);
                        notifyDataSetChanged();

                        // Example: tags 3, 7 and 9 with 7 closed leave "3,9" as the type filter.
                        projectTypes = AppUtils.removeLastComma(getCommaSeparatedTypeIds());

                        if (sessionManager.isNetworkAvailable()) {
                            pageIndex = 1;
                            getProjectList(true);
                        } else {
                            noInternetSnackBar();
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return listItem.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvOption)
            TextView tvOption;
            @BindView(R.id.ivClose)
            ImageView ivClose;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Joins the ids of every tag regardless of its selected flag, e.g. "3,9".
         */
        public String getCommaSeparatedTypeIds() {
            StringBuilder typeIds = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (typeIds.length() == 0) {
                    typeIds.append(listItem.get(i).getId());
                } else {
                    typeIds.append("," + listItem.get(i).getId());
                }
            }
            return String.valueOf(typeIds);
        }

    }

    /**
     * Binds each project row and opens the details screen on tap. The list it is built with is
     * listProject itself, so pages appended there appear after notifyDataSetChanged.
     */
    public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ViewHolder> {
        List<ProjectListGetSetForBroker.DataGetSet> mList = new ArrayList<>();

        public ProjectAdapter(List<ProjectListGetSetForBroker.DataGetSet> items) {
            this.mList = items;
        }


        @Override
        public ProjectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rowview_projectlist_broker, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ProjectAdapter.ViewHolder holder, int position) {

            final ProjectListGetSetForBroker.DataGetSet getSet = mList.get(position);

            // Address line: area and city joined by a space when both are present, either one
            // alone otherwise, hidden when both are empty.
            if (getSet.getArea().length() == 0 && getSet.getCity().length() == 0) {
                holder.txtAddress.setVisibility(View.GONE);
            } else {
                if (getSet.getArea().length() > 0 && getSet.getCity().length() > 0) {
                    holder.txtAddress.setVisibility(View.VISIBLE);
                    holder.txtAddress.setText(getSet.getArea()+" "+getSet.getCity());
                } else if (getSet.getArea().length() > 0) {
                    holder.txtAddress.setVisibility(View.VISIBLE);
                    holder.txtAddress.setText(getSet.getArea());
                } else if (getSet.getCity().length() > 0) {
                    holder.txtAddress.setVisibility(View.VISIBLE);
                    holder.txtAddress.setText(getSet.getCity());
                }else {
                    holder.txtAddress.setVisibility(View.GONE);
                }
            }

            // Names pass through AppUtils.toDisplayCase before display; an empty name hides the
            // line.
            if (getSet.getName().length() > 0) {
                holder.txtName.setVisibility(View.VISIBLE);
                holder.txtName.setText(AppUtils.toDisplayCase(getSet.getName()));
            } else {
                holder.txtName.setVisibility(View.GONE);
            }

            if (getSet.getDeveloper_name().length() > 0) {
                holder.txtDeveloperName.setVisibility(View.GONE);
                holder.txtDeveloperName.setText("By " + getSet.getDeveloper_name());
            } else {
                holder.txtDeveloperName.setVisibility(View.GONE);
            }

            // Floor text reads e.g. "12 Floors" for 12; a count of 0 or less leaves the text
            // unset.
            if (getSet.getTotal_floors() > 0) {
                holder.txtFloors.setVisibility(View.GONE);
                holder.txtFloors.setText(String.valueOf(getSet.getTotal_floors()) + " Floors");
            } else {
                holder.txtFloors.setVisibility(View.GONE);
            }

            // Price shows the rupee string resource, the value from convertToTwoDecimalValue and "
            // Onwards"; a null or empty price hides the line.
            if (getSet.getStarting_price()!=null) {
                if( getSet.getStarting_price().length()>0) {
                    holder.txtPrice.setVisibility(View.VISIBLE);
                    holder.txtPrice.setText(activity.getResources().getString(R.string.rupeee) + AppUtils.convertToTwoDecimalValue(getSet.getStarting_price()) + " Onwards");
                }else {
                    holder.txtPrice.setVisibility(View.GONE);
                }
            } else {
                holder.txtPrice.setVisibility(View.GONE);
            }

            // Status line, chosen by status_id and possession_timeid: status_id 1 shows
            // project_status; otherwise possession_timeid 7 or 0 also shows project_status; any
            // other possession id shows "Possession : " with month and year. An empty text in the
            // chosen case hides the line.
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

            // Created dates are converted from the pattern yyyy-MM-dd'T'HH:mm:ss.SSS to dd MMM
            // yyyy.
            if (getSet.getCreated_date().length() > 0) {
                holder.txtDate.setVisibility(View.GONE);
                holder.txtDate.setText(AppUtils.universalDateConvert(getSet.getCreated_date(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd MMM yyyy"));
            } else {
                holder.txtDate.setVisibility(View.GONE);
            }

            // Rows are recycled, so a row without an image first cancels any Picasso load still
            // running for its ImageView; otherwise an earlier project's picture could arrive later
            // and appear in this row.
            if (getSet.getProject_image() != null && getSet.getProject_image().length() > 0) {
                Picasso.get().load(getSet.getProject_image()).placeholder(R.color.bg_img).into(holder.imgProject);
            } else {
                Picasso.get().cancelRequest(holder.imgProject);
                holder.imgProject.setImageResource(R.color.bg_img);
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Double-tap guard: a tap within 1000 ms of the last accepted one is
                        // ignored, e.g. taps at 5000, 5600 and 6100 ms open details for the first
                        // and third only.
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();
                        Intent intent = new Intent(activity, ProjectDetailsActivity.class);
                        // The details screen receives the project id as a string, together with
                        // the project name.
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
         * Swaps in another list object and redraws every row.
         */
        public void updateList(List<ProjectListGetSetForBroker.DataGetSet> list) {
            mList = list;
            notifyDataSetChanged();
        }

        /**
         * Filled by ButterKnife.bind through
         * ProjectFragment$ProjectAdapter$ViewHolder_ViewBinding, which throws if the row layout
         * lacks any of these ids.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.llMain)
            LinearLayout llMain;
            @BindView(R.id.txtAddress)
            TextView txtAddress;
            @BindView(R.id.txtName)
            TextView txtName;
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

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
