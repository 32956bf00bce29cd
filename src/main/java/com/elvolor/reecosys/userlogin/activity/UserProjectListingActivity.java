/*
 * Shows a paged, searchable and filterable list of projects for a user, with favourite, share and
 * inquiry actions on each card. On start it fetches the filter catalogue (cities, areas, project
 * types, amenities, statuses, and price and sq.ft bounds) and the first page of projects;
 * scrolling to the end loads further pages of 20, and typing in the search box reloads page one
 * after a 400 ms pause. The filter dialog edits selection flags held on the catalogue beans, and
 * Apply turns them into comma-separated id strings kept in fields, which every list request sends.
 * The chosen filters are also mirrored as tags in the static UserDashboardFragment.listTags list,
 * shown here as removable chips. A public static handler accepts messages 100 to 102 from outside
 * the activity, and this screen posts its own messages to the dashboard and favourites fragments'
 * handlers.
 */
package com.elvolor.reecosys.userlogin.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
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
import com.elvolor.reecosys.activity.BaseActivity;
import com.elvolor.reecosys.activity.ProjectDetailsActivity;
import com.elvolor.reecosys.flowlayoutmanager.FlowLayoutManager;
import com.elvolor.reecosys.model.CommonResponse;
import com.elvolor.reecosys.model.FilterResponse;
import com.elvolor.reecosys.model.SearchResetGetSet;
import com.elvolor.reecosys.userlogin.fragment.MyFavouritePropertyFragment;
import com.elvolor.reecosys.userlogin.fragment.UserDashboardFragment;
import com.elvolor.reecosys.userlogin.model.BasicFilterGetSet;
import com.elvolor.reecosys.userlogin.model.ProjectListGetSetForUser;
import com.elvolor.reecosys.userlogin.model.TagGetSet;
import com.elvolor.reecosys.utils.AppUtils;
import com.elvolor.reecosys.views.HidingScrollListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.gson.Gson;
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
 * The activity is its own click listener for the back, retry, filter, empty-state action and
 * clear-search views; onClick dispatches on the view id, and the nested adapters below read and
 * write the activity's fields directly.
 */
public class UserProjectListingActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.llNoInternet)
    LinearLayout llNoInternet;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.tvNoDataAction)
    TextView tvNoDataAction;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.llLoadMore)
    LinearLayout llLoadingMore;

    @BindView(R.id.rvProjectList)
    RecyclerView rvProjectList;
    @BindView(R.id.rvSelectedType)
    RecyclerView rvSelectedType;

    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.ivFilter)
    ImageView ivFilter;

    @BindView(R.id.llSearchView)
    LinearLayout llSearchView;

    @BindView(R.id.llRetry)
    LinearLayout llRetry;

    /**
     * A new dialog is built by every showFilterDialog call. setSubProjectType checks this field
     * for null to tell whether the dialog and its type lists exist yet.
     */
    private Dialog filter_dailog;
    private ProjectAdapter projectAdapter;
    private StatusAdapter statusAdapter;
    private AmenitiesAdapter amenitiesAdapter;
    private TypeSubAdapter typeSubAdapter;
    private CityAdapter cityAdapter;
    private SelectedTypeAdapter selectedTypeAdapter;
    private AreaAdapter areaAdapter;
    private TypeAdapter typeAdapter;

    /**
     * Rows shown by projectAdapter. A first-page load replaces this field with a new list and sets
     * a new adapter; later pages append to the same list, so the adapter has to be recreated
     * whenever the reference changes.
     */
    private List<ProjectListGetSetForUser.DataGetSet> listProject = new ArrayList<>();
    private List<FilterResponse.DataBean.ProjectStatusBean> listStatus = new ArrayList<>();
    /**
     * listTypeAll holds every project type from the server, listTypeMain only those with parent_id
     * 0, and listTypeFiltered the children of the chosen main type. The three lists share the same
     * bean objects, so a selection flag set through one of them shows in the others.
     */
    private List<FilterResponse.DataBean.ProjectTypeBean> listTypeAll = new ArrayList<>();
    private List<FilterResponse.DataBean.ProjectTypeBean> listTypeMain = new ArrayList<>();
    private List<FilterResponse.DataBean.ProjectTypeBean> listTypeFiltered = new ArrayList<>();
    private List<FilterResponse.DataBean.AmenityTypeBean> listAmenity = new ArrayList<>();
    private List<FilterResponse.DataBean.CityBean> listCity = new ArrayList<>();
    /**
     * listAreaAll holds every area, listAreaFiltered those of cityId, and listAreaSearch the
     * subset matching the dialog's search text. They share bean objects, so an area checked in the
     * search results stays checked in the full list.
     */
    private List<FilterResponse.DataBean.AreaBean> listAreaAll = new ArrayList<>();
    private List<FilterResponse.DataBean.AreaBean> listAreaFiltered = new ArrayList<>();
    private List<FilterResponse.DataBean.AreaBean> listAreaSearch = new ArrayList<>();

    /**
     * Paging state: pageIndex is the next page to request, starting at 1; isLoading is true while
     * a list request is out; isLastPage is set once a short page arrives and stops the scroll
     * listener from asking for more.
     */
    private boolean isLoading = false;
    private int pageIndex = 1;
    private boolean isLastPage = false;

    /**
     * Current request filters, sent by getProjectList exactly as they stand. Each id field is a
     * comma-separated list such as "4,7"; the screen stores an empty string when nothing is
     * selected or when a range handle sits at its server bound.
     */
    private String searchText = "";
    private String cityId = "";
    private String areaId = "";
    private String projectTypes = "";
    private String amenityTypeids = "";
    private String projectStausId = "";
    private String minSqft = "";
    private String maxSqft = "";
    private String minPrice = "";
    private String maxPrice = "";
    private String typeText = "";

    /**
     * Debounce timer for the search box. A cancelled Timer cannot schedule again, so each
     * keystroke cancels the old one and makes a new one; DELAY is the pause in milliseconds.
     */
    private Timer timer = new Timer();
    private final long DELAY = 400;

    /**
     * Views of the filter dialog kept in fields because the adapters and setSubProjectType reach
     * them outside showFilterDialog. They stay null until the dialog has been shown once and are
     * replaced each time it is rebuilt.
     */
    private TextView txtCity, txtArea;
    private RecyclerView rvArea;
    EditText edtSearchFilter;

    private RecyclerView rvType, rvTypeSub;
    /**
     * Last successful filter catalogue. The dialog reads its price and sq.ft bounds for the
     * sliders, and Apply and Reset compare or reset the handles against them.
     */
    private FilterResponse filterResponse = new FilterResponse();

    /**
     * Id of a project whose favourite button was tapped while logged out. Message 102 saves that
     * project and clears this field; an empty string means nothing is pending.
     */
    private String favProjectId = "";

    /**
     * Public and static so code outside this activity can post to it. It is set in onCreate and
     * nulled in onDestroy; mLastClickTime backs the one-second guard on card clicks.
     */
    public static Handler handler;
    private long mLastClickTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_project_list);

        try {
            AppUtils.setStatusBar(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Views must be bound before initViews, which attaches listeners and layout managers to
        // them.
        ButterKnife.bind(activity);
        initViews();

        // The catalogue and the first page are requested together; both calls are asynchronous, so
        // their responses may arrive in either order. Offline, only the no-internet panel is shown
        // and nothing is fetched until Retry.
        if (sessionManager.isNetworkAvailable()) {
            llNoInternet.setVisibility(View.GONE);
            pageIndex = 1;
            getFilterData();
            selectedFilter();
            getProjectList(true);
        } else {
            llNoInternet.setVisibility(View.VISIBLE);
        }

        // The handler is built on the main thread in onCreate, so its callback may touch views.
        // Message 100 carries a favourite flag in arg1 and a project id in arg2; 101 reloads using
        // the saved basic filter; 102 saves a favourite chosen before login. Any exception inside
        // is printed and dropped.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {
                    if (msg.what == 100) {
                        int active_status = msg.arg1;
                        int projectId = msg.arg2;

                        // Every row with the given id gets the new flag, and the whole adapter is
                        // refreshed for each match. Example: arg1 1 and arg2 42 mark project 42 as
                        // a favourite.
                        for (int i = 0; i < listProject.size(); i++) {
                            if (listProject.get(i).getId() == projectId) {
                                ProjectListGetSetForUser.DataGetSet pgetSet = listProject.get(i);
                                pgetSet.setIsFavourite(active_status);
                                listProject.set(i, pgetSet);
                                projectAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if (msg.what == 101) {
                        llNoInternet.setVisibility(View.GONE);
                        pageIndex = 1;

                        // The basic filter is stored in the session as JSON. When present it
                        // overwrites city, area, sq.ft range and types and clears search and
                        // price; an empty string leaves the current filters untouched.
                        if (!sessionManager.getBasicFilter().equals("")) {

                            Gson gson = new Gson();
                            BasicFilterGetSet filterGetSet = gson.fromJson(sessionManager.getBasicFilter(), BasicFilterGetSet.class);

                            searchText = "";
                            cityId = filterGetSet.getCity();
                            areaId = filterGetSet.getArea();
                            minSqft = filterGetSet.getMin_built_area();
                            maxSqft = filterGetSet.getMax_built_area();
                            minPrice = "";
                            maxPrice = "";
                            projectTypes = filterGetSet.getProject_type();
                            typeText = filterGetSet.getProject_type_string();

                            if (!searchText.equals("")) {
                                edtSearch.setText(searchText);
                                edtSearch.setSelection(searchText.length());
                            }
                        }

                        // The catalogue is fetched again so its area selection is rebuilt from the
                        // new areaId; the first page is requested in parallel.
                        getFilterData();
                        selectedFilter();
                        getProjectList(true);

                    } else if (msg.what == 102) {

                        // Saves the project chosen as favourite before the user logged in
                        if (sessionManager.isNetworkAvailable() && !favProjectId.equals("")) {
                            // favProjectId is parsed as an int, so it must hold a plain number.
                            // The loop stops at the first matching row and clears the pending id.
                            for (int i = 0; i < listProject.size(); i++) {
                                if (listProject.get(i).getId() == Integer.parseInt(favProjectId)) {
                                    saveFavouriteProject(listProject.get(i), i);
                                    favProjectId = "";
                                    break;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false lets the Handler fall through to its own handleMessage, which
                // does nothing by default.
                return false;
            }
        });

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                activity.finish();
                AppUtils.finishActivityAnimation(activity);
                break;

            // Retry reloads only the project list; the filter catalogue is not requested again
            // here.
            case R.id.llRetry:
                if (sessionManager.isNetworkAvailable()) {
                    llNoInternet.setVisibility(View.GONE);
                    pageIndex = 1;
                    getProjectList(true);
                } else {
                    llNoInternet.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.llFilter:
                // The dialog needs the catalogue. listCity is filled only by a successful
                // getFilterData response, so an empty list means the data has not arrived or the
                // request failed.
                if (listCity != null && listCity.size() > 0) {
                    showFilterDialog();
                } else {
                    showSnackBar("No filter data avilable");
                }
                break;

            case R.id.tvNoDataAction:
                // The empty-state action opens the general inquiry screen.
                startActivity(new Intent(activity, GenInqActivity.class));
                startActivityAnimation();
                break;

            case R.id.ivClear:
                closeSearch();
                break;
        }

    }

    private void initViews() {
        // Chips of the selected filter tags scroll horizontally in a single row.
        rvSelectedType.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        ivClear.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        llBack.setOnClickListener(this);
        llRetry.setOnClickListener(this);

        tvNoDataAction.setOnClickListener(this);
        tvNoDataAction.setVisibility(View.VISIBLE);

        // Tablets get a two-column grid and phones a single column; both branches attach a scroll
        // listener with the same paging rule.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        final GridLayoutManager layoutManagerGrid = new GridLayoutManager(activity, 2);

        if (isTablet()) {
            rvProjectList.setLayoutManager(layoutManagerGrid);

            // HidingScrollListener's onHide and onShow toggle the loading-more row. onScrolled
            // calls super first so that hide and show detection still runs before the paging
            // check.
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

                    // A new page is requested when the last item is on screen. Example: 20 items,
                    // first visible position 14 and 6 attached children give 14 + 6 = 20 ≥ 20, so
                    // page 2 is fetched. findFirstVisibleItemPosition returns -1 when nothing is
                    // laid out, which the >= 0 test rules out.
                    int visibleItemCount = layoutManagerGrid.getChildCount();
                    int totalItemCount = layoutManagerGrid.getItemCount();
                    int pastVisiblesItems = layoutManagerGrid.findFirstVisibleItemPosition();

                    // isLoading is set before each request and cleared when its response or failure
                    // arrives. While it is set, scroll events cannot start a second request for
                    // the same page.
                    if (!isLoading && !isLastPage) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount && pastVisiblesItems >= 0) {
                            if (sessionManager.isNetworkAvailable()) {
                                getProjectList(false);
                            } else {
                                noInternetSnackBar();
                            }
                        }
                    }
                }
            });
        } else {
            // Phone branch: the same trigger as the grid above, using the linear manager's counts.
            rvProjectList.setLayoutManager(layoutManager);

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

                    int visibleItemCount = layoutManager.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();
                    int pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                    if (!isLoading && !isLastPage) {
                        if ((visibleItemCount + pastVisiblesItems) >= totalItemCount && pastVisiblesItems >= 0) {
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


        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Only text longer than three trimmed characters starts a search. One to three
                // characters do nothing, and the list keeps the last results.
                if (editable.toString().trim().length() > 3) {
                    ivClear.setVisibility(View.VISIBLE);

                    searchText = editable.toString().trim();

                    try {
                        // Each keystroke cancels the pending task, so only the last one, run 400
                        // ms after typing stops, reaches the server. Timer runs tasks on its own
                        // thread, which is why the reload is posted to the UI thread.
                        timer.cancel();
                        timer = new Timer();

                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                activity.runOnUiThread(new Runnable() {
                                    public void run() {
                                        // A new search always starts at page one, and the request
                                        // is skipped while another list request is still loading.
                                        isLastPage = false;
                                        pageIndex = 1;

                                        if (!isLoading && !isLastPage) {
                                            if (sessionManager.isNetworkAvailable()) {
                                                if (searchText != "" && searchText.length() > 2) {
                                                    if (sessionManager.isNetworkAvailable()) {
                                                        getProjectList(true);
                                                    } else {
                                                        noInternetSnackBar();
                                                    }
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
                        getProjectList(true);
                    } else {
                        noInternetSnackBar();
                    }
                }
            }
        });
    }

    /**
     * Fetches the whole filter catalogue behind the blocking loading dialog. On success it
     * replaces the catalogue lists, restores selections from areaId and the dashboard tags, and
     * preselects the city when only one exists. A false success flag shows the server message; a
     * network failure shows the generic failure bar.
     */
    private void getFilterData() {
        loadingDialog.show();

        Call<FilterResponse> call = apiService.getAllFilterData("YOUR_API_KEY");
        call.enqueue(new Callback<FilterResponse>() {
            @Override
            public void onResponse(Call<FilterResponse> call, Response<FilterResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {

                        // The clears act on the old list objects; the city, area, type, amenity
                        // and status fields are then pointed at the lists from the response, so
                        // adapters built over the old objects keep empty lists. listTypeMain is
                        // cleared and refilled in place instead.
                        listCity.clear();
                        listAreaAll.clear();
                        listTypeAll.clear();
                        listAmenity.clear();
                        listStatus.clear();
                        listTypeMain.clear();

                        filterResponse = response.body();

                        listCity = response.body().getData().getCity();
                        listAreaAll = response.body().getData().getArea();

                        // Areas whose ids appear in areaId are flagged as selected. Example:
                        // areaId "4,7" selects areas 4 and 7. Each comma-separated part is parsed
                        // as an int, so every part must be numeric.
                        if (areaId.length() > 0) {
                            List<String> myList = new ArrayList<String>(Arrays.asList(areaId.split(",")));

                            if (myList.size() > 0) {
                                for (int i = 0; i < listAreaAll.size(); i++) {
                                    for (int j = 0; j < myList.size(); j++) {
                                        if (listAreaAll.get(i).getId() == Integer.parseInt(myList.get(j))) {
                                            FilterResponse.DataBean.AreaBean getSet = listAreaAll.get(i);
                                            getSet.setSelected(true);
                                            listAreaAll.set(i, getSet);
                                        }
                                    }
                                }
                            }
                        }

                        listTypeAll = response.body().getData().getProjectType();
                        // Top-level types are those with parent_id 0; every other type is a
                        // sub-type reached through its parent's id.
                        for (int i = 0; i < listTypeAll.size(); i++) {
                            if (listTypeAll.get(i).getParent_id() == 0) {
                                listTypeMain.add(listTypeAll.get(i));
                            }
                        }

                        // With a single city the city step is skipped: its id becomes cityId and
                        // its areas are filtered straight away.
                        if (listCity.size() == 1) {
                            cityId = String.valueOf(listCity.get(0).getId());
                            getFilteredArea();
                        }

                        listAmenity = response.body().getData().getAmenityType();
                        listStatus = response.body().getData().getProjectStatus();

                        // Tags left on the dashboard restore the type selection: each "Project
                        // Type" tag flags the main type with the same id.
                        if (UserDashboardFragment.listTags.size() > 0) {
                            for (int i = 0; i < UserDashboardFragment.listTags.size(); i++) {
                                if (listTypeMain.size() > 0) {
                                    for (int j = 0; j < listTypeMain.size(); j++) {
                                        if (UserDashboardFragment.listTags.get(i).getType().equals("Project Type") && UserDashboardFragment.listTags.get(i).getId() == listTypeMain.get(j).getId()) {
                                            FilterResponse.DataBean.ProjectTypeBean getSet = listTypeMain.get(j);
                                            getSet.setSelected(true);
                                            listTypeMain.set(j, getSet);
                                        }
                                    }
                                }
                            }

                            try {
                                //All type
                                typeAdapter = new TypeAdapter(listTypeMain);

                                //get sub type of selected type
                                listTypeFiltered = new ArrayList<>();
                                for (int i = 0; i < listTypeAll.size(); i++) {
                                    // getCheckedTypeId joins checked ids with commas, so the parse
                                    // succeeds only when the result is a single number, that is
                                    // one checked main type; otherwise parseInt throws and the
                                    // catch ends the sub-type setup.
                                    if (listTypeAll.get(i).getParent_id() == Integer.parseInt(AppUtils.removeLastComma(typeAdapter.getCheckedTypeId()))) {
                                        FilterResponse.DataBean.ProjectTypeBean getSet = listTypeAll.get(i);
                                        listTypeFiltered.add(getSet);
                                    }
                                }

                                //mark the sub types that are selected in the tag list
                                for (int i = 0; i < UserDashboardFragment.listTags.size(); i++) {
                                    if (listTypeFiltered.size() > 0) {
                                        for (int j = 0; j < listTypeFiltered.size(); j++) {
                                            // A "Project Sub Type" tag flags the matching child of
                                            // the chosen main type, so the dialog opens with those
                                            // sub-types checked.
                                            if (UserDashboardFragment.listTags.get(i).getType().equals("Project Sub Type") && UserDashboardFragment.listTags.get(i).getId() == listTypeFiltered.get(j).getId()) {
                                                FilterResponse.DataBean.ProjectTypeBean getSet = listTypeFiltered.get(j);
                                                getSet.setSelected(true);
                                                listTypeFiltered.set(j, getSet);
                                                Log.e("<><><>", "onResponse:  + CALLED ");
                                            }
                                        }
                                    }
                                }

                                if (listTypeFiltered.size() > 0) {
                                    rvType.setVisibility(View.VISIBLE);
                                    rvTypeSub.setVisibility(View.VISIBLE);
                                    typeSubAdapter = new TypeSubAdapter(listTypeFiltered);
                                    rvTypeSub.setAdapter(typeSubAdapter);
                                } else {
                                    typeSubAdapter = new TypeSubAdapter(listTypeFiltered);
                                    rvTypeSub.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // The server answered but reported failure; its own message is shown.
                        showSnackBar(response.body().getMessage());
                    }
                }
                // The loading dialog is dismissed after every HTTP response, successful or not.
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
     * Rebuilds listAreaFiltered from listAreaAll for cityId, reusing the same bean objects so
     * selection flags carry over; the views are left to showFilteredAreas. cityId must be one
     * numeric id. Example: cityId "3" keeps the areas whose city_id is 3.
     */
    private void getFilteredArea() {
        listAreaFiltered = new ArrayList<>();

        for (int i = 0; i < listAreaAll.size(); i++) {
            if (listAreaAll.get(i).getCity_id() == Integer.parseInt(cityId)) {
                listAreaFiltered.add(listAreaAll.get(i));
            }
        }
    }

    /**
     * Shows the area tab with listAreaFiltered, or hides the tab when it is empty.
     */
    private void showFilteredAreas() {
        if (listAreaFiltered.size() > 0) {
            txtArea.setVisibility(View.VISIBLE);
            // Non-search mode: the adapter reads and writes listAreaFiltered itself.
            areaAdapter = new AreaAdapter(listAreaFiltered, false);
            rvArea.setAdapter(areaAdapter);
        } else {
            txtArea.setVisibility(View.GONE);
        }
    }

    /**
     * Requests page pageIndex of 20 projects with every current filter. isFirstTime means page
     * one: the result replaces listProject and a new adapter is set; otherwise rows are appended
     * and the existing adapter is notified. isLoading stays true until the response or failure,
     * keeping the scroll listener and search from stacking requests.
     */
    private void getProjectList(final boolean isFirstTime) {
        if (sessionManager.isNetworkAvailable()) {
            // The blocking dialog is used only for an unsearched first load; searches and later
            // pages show the inline loading-more row, so typing is not interrupted.
            if (isFirstTime && searchText.equalsIgnoreCase("")) {
                loadingDialog.show();
            } else {
                llLoadingMore.setVisibility((View.VISIBLE));
            }

            isLoading = true;

            // The page size "20" must match the % 20 test below, which detects the last page. The
            // user id from the session is sent so the server can fill each row's favourite flag.
            Call<ProjectListGetSetForUser> call = apiService.getAllProjectListingForUser("YOUR_API_KEY", String.valueOf(pageIndex), "20", searchText, projectTypes, amenityTypeids, projectStausId, sessionManager.getUserId(), minPrice, maxPrice, minSqft, maxSqft, cityId, areaId);
            call.enqueue(new Callback<ProjectListGetSetForUser>() {
                @Override
                public void onResponse(Call<ProjectListGetSetForUser> call, Response<ProjectListGetSetForUser> response) {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {

                            // Starting a fresh list here, and not before the request, keeps the
                            // old rows on screen until the new ones arrive.
                            if (isFirstTime) {
                                listProject = new ArrayList<>();
                                isLastPage = false;
                            }

                            List<ProjectListGetSetForUser.DataGetSet> getSet = response.body().getData();
                            listProject.addAll(getSet);

                            // A full page moves pageIndex on and leaves more to load; a short page
                            // marks the end. Example: 20 rows make the next request page 2, while
                            // 13 rows set isLastPage. An empty page changes neither value.
                            if (getSet.size() != 0) {
                                pageIndex++;
                                if (getSet.size() == 0 || getSet.size() % 20 != 0) {
                                    isLastPage = true;
                                }
                            }
                            isLoading = false;

                            // The empty-state text names the search term, e.g. "We could not find
                            // result for villa".
                            if (!searchText.equals("")) {
                                tvNoData.setText("We could not find result for " + searchText);
                            }

                            // The chip row is rebuilt from the dashboard tags after each
                            // successful load, so tags added or removed elsewhere appear here.
                            if (UserDashboardFragment.listTags.size() > 0) {
                                selectedTypeAdapter = new SelectedTypeAdapter(UserDashboardFragment.listTags);
                                rvSelectedType.setAdapter(selectedTypeAdapter);
                            }

                            if (isFirstTime) {
                                if (listProject.size() > 0) {
                                    // UserHomeActivity.pager is read statically; it is null when no
                                    // home was created. The filter button is shown while that pager
                                    // is on page 0.
                                    if (UserHomeActivity.pager == null || UserHomeActivity.pager.getCurrentItem() == 0) {
                                        llFilter.setVisibility(View.VISIBLE);
                                    }
                                    llNoData.setVisibility(View.GONE);
                                    // A new adapter is required because listProject now refers to
                                    // a new list object.
                                    projectAdapter = new ProjectAdapter(listProject);
                                    rvProjectList.setAdapter(projectAdapter);
                                } else {
                                    if (UserHomeActivity.pager == null || UserHomeActivity.pager.getCurrentItem() == 0) {
                                        llFilter.setVisibility(View.VISIBLE);
                                    }
                                    llNoData.setVisibility(View.VISIBLE);
                                    projectAdapter = new ProjectAdapter(listProject);
                                    rvProjectList.setAdapter(projectAdapter);
                                }
                            } else {
                                // Later pages reuse the adapter, which already holds this same
                                // listProject, so a notify is enough.
                                if (projectAdapter != null) {
                                    projectAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // A false success flag shows the empty state on page one only; on
                            // later pages the current rows stay.
                            if (isFirstTime) {
                                llNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // An HTTP error status shows the same message as a network failure.
                        showSnackBar("We could not find relevant results");
                    }
                    // Cleared after every response, whatever its outcome, so paging and search can
                    // start the next request.
                    isLoading = false;
                    loadingDialog.dismiss();
                    llLoadingMore.setVisibility((View.GONE));
                }

                @Override
                public void onFailure(Call<ProjectListGetSetForUser> call, Throwable t) {
                    isLoading = false;
                    loadingDialog.dismiss();
                    llLoadingMore.setVisibility((View.GONE));
                    showSnackBar("We could not find relevant results");
                }
            });
        } else {
            noInternetSnackBar();
        }
    }

    private void closeSearch() {
        try {
            // Setting empty text runs the search watcher's empty branch, which clears searchText
            // and reloads page one.
            edtSearch.setText("");
            ivClear.setVisibility(View.GONE);
            hideKeyboard();
            llFilter.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void selectedFilter() {
    }

    /**
     * Builds a new full-screen dialog each time, pairing tab headers with lists; one list or
     * slider is visible at a time. Selections live on the catalogue beans, so reopening shows what
     * was chosen before. Apply sends the filter and closes, Reset sends at once and stays open,
     * and every dismissal clears the saved basic filter.
     */
    public void showFilterDialog() {
        filter_dailog = new Dialog(activity, R.style.MaterialDialogSheetTemp);
        filter_dailog.setContentView(R.layout.dialog_filter_project_list_for_user);
        // The window resizes when the soft keyboard opens for the area search field.
        filter_dailog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        filter_dailog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        filter_dailog.getWindow().setGravity(Gravity.BOTTOM);
        filter_dailog.setCanceledOnTouchOutside(true);

        LinearLayout llDialogBack = filter_dailog.findViewById(R.id.llBack);
        ImageView ivDialogBack = filter_dailog.findViewById(R.id.ivBack);
        TextView btnReset = filter_dailog.findViewById(R.id.btnReset);

        txtCity = filter_dailog.findViewById(R.id.txtCity);
        txtArea = filter_dailog.findViewById(R.id.txtArea);
        final TextView txtType = filter_dailog.findViewById(R.id.txtType);
        final TextView txtAmenity = filter_dailog.findViewById(R.id.txtAmenity);
        final TextView txtStatus = filter_dailog.findViewById(R.id.txtStatus);
        final TextView txtPrice = filter_dailog.findViewById(R.id.txtPrice);
        final TextView txtSuperBuiltUpArea = filter_dailog.findViewById(R.id.txtSuperBuiltUpArea);

        final LinearLayout llSqft = filter_dailog.findViewById(R.id.llSqft);
        final TextView tvMinValueSqft = filter_dailog.findViewById(R.id.tvMinValueSqft);
        final TextView tvMaxValueSqft = filter_dailog.findViewById(R.id.tvMaxValueSqft);

        RecyclerView rvCity = filter_dailog.findViewById(R.id.rvCity);
        rvArea = filter_dailog.findViewById(R.id.rvArea);

        rvType = filter_dailog.findViewById(R.id.rvType);
        rvTypeSub = filter_dailog.findViewById(R.id.rvTypeSub);

        RecyclerView rvAmenities = filter_dailog.findViewById(R.id.rvAmenities);
        RecyclerView rvStatus = filter_dailog.findViewById(R.id.rvStatus);

        final TextView btnApply = filter_dailog.findViewById(R.id.btnApply);
        final LinearLayout llLoading = filter_dailog.findViewById(R.id.llLoading);
        final LinearLayout seekbarLayoutMain = filter_dailog.findViewById(R.id.seekbarLayoutMain);
        final LinearLayout llSearchView = filter_dailog.findViewById(R.id.llSearchView);

        // The search field starts visible; each tab header then shows it only for the area tab.
        llSearchView.setVisibility(View.VISIBLE);

        edtSearchFilter = filter_dailog.findViewById(R.id.edtSearchFilter);
        CrystalRangeSeekbar rangePriceBar = filter_dailog.findViewById(R.id.rangePriceBar);
        CrystalRangeSeekbar rangeSqft = filter_dailog.findViewById(R.id.rangeSqft);

        final TextView tvMinValue = filter_dailog.findViewById(R.id.tvMinValue);
        final TextView tvMaxValue = filter_dailog.findViewById(R.id.tvMaxValue);

        rvCity.setLayoutManager(new LinearLayoutManager(activity));
        rvArea.setLayoutManager(new LinearLayoutManager(activity));

        // FlowLayoutManager wraps type chips onto new lines; auto-measure lets each RecyclerView
        // size itself to its chips.
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        rvType.setLayoutManager(layoutManager);

        FlowLayoutManager layoutManager1 = new FlowLayoutManager();
        layoutManager1.setAutoMeasureEnabled(true);
        rvTypeSub.setLayoutManager(layoutManager1);

        rvAmenities.setLayoutManager(new GridLayoutManager(activity, 3));
        rvStatus.setLayoutManager(new LinearLayoutManager(activity));

        selectedFilter();

        // The main-type adapter is needed first so its checked id can be read just below.
        if (listTypeMain.size() > 0) {
            typeAdapter = new TypeAdapter(listTypeMain);
            rvType.setAdapter(typeAdapter);
        }

        if (typeAdapter != null) {
            if (!typeAdapter.getCheckedTypeId().equals("")) {
                // A previously chosen main type restores its sub-type list with isClearSelected
                // false, so earlier sub-type picks stay checked.
                setSubProjectType(Integer.parseInt(AppUtils.removeLastComma(typeAdapter.getCheckedTypeId())), false);
            }
        }

        // Shows the sub-types found by setSubProjectType or restored by getFilterData.
        if (listTypeFiltered.size() > 0) {
            typeSubAdapter = new TypeSubAdapter(listTypeFiltered);
            rvTypeSub.setAdapter(typeSubAdapter);
        }

        // An empty listener makes the loading overlay clickable, so taps on it are consumed
        // instead of reaching the views beneath.
        llLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //Set Start and Max Range of Price
        if (filterResponse.getData().getMinPrice() >= 0 && filterResponse.getData().getMaxPrice() >= 0) {
            // Negative bounds from the server hide the price tab; otherwise the slider spans the
            // server's minimum to maximum.
            txtPrice.setVisibility(View.VISIBLE);

            rangePriceBar.setMinValue(filterResponse.getData().getMinPrice());
            rangePriceBar.setMaxValue(filterResponse.getData().getMaxPrice());
        } else {
            txtPrice.setVisibility(View.GONE);
        }

        //Set Start and Max Range of Sqft
        if (filterResponse.getData().getMinSqft() >= 0 && filterResponse.getData().getMaxSqft() >= 0) {
            // The sq.ft tab stays visible even when a bound is negative; only the slider limits
            // are left unset then.
            rangeSqft.setMinValue(filterResponse.getData().getMinSqft());
            rangeSqft.setMaxValue(filterResponse.getData().getMaxSqft());
        }

        rangeSqft.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                tvMinValueSqft.setText(minValue.toString() + " Sq.ft");
                tvMaxValueSqft.setText(maxValue.toString() + " Sq.ft");
            }
        });

        //Set START MIN MAX VALUE OF RANGE OF PRICE
        if (!minPrice.equals("") && !maxPrice.equals("")) {
            // Saved limits are restored only as a pair; if either side is empty both handles stay
            // at the bounds. apply() commits the start values to the slider.
            rangePriceBar.setMinStartValue(Float.parseFloat(minPrice));
            rangePriceBar.setMaxStartValue(Float.parseFloat(maxPrice));
            rangePriceBar.apply();
        }

        //Set Start and Max Range of Sqft
        if (!minSqft.equals("") && !maxSqft.equals("")) {
            rangeSqft.setMinStartValue(Float.parseFloat(minSqft));
            rangeSqft.setMaxStartValue(Float.parseFloat(maxSqft));
            rangeSqft.apply();
        }

        rangePriceBar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                // Labels show the currency sign and the value formatted to two decimals by
                // AppUtils.
                tvMinValue.setText(activity.getString(R.string.rupeee) + AppUtils.convertToTwoDecimalValue(minValue.toString()));
                tvMaxValue.setText(activity.getString(R.string.rupeee) + AppUtils.convertToTwoDecimalValue(maxValue.toString()));
            }
        });

        try {
            // The opening tab depends on the city count: several cities open on the city list, one
            // city hides the city tab and opens on areas, and none also opens on areas.
            if (listCity.size() > 1) {
                txtCity.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                txtCity.setTextColor(ContextCompat.getColor(activity, R.color.black));

                rvCity.setVisibility(View.VISIBLE);
                rvArea.setVisibility(View.GONE);
            } else if (listCity.size() == 1) {
                txtCity.setVisibility(View.GONE);

                rvCity.setVisibility(View.GONE);
                rvArea.setVisibility(View.VISIBLE);

                txtArea.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                txtArea.setTextColor(ContextCompat.getColor(activity, R.color.black));
            } else {
                txtArea.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                txtArea.setTextColor(ContextCompat.getColor(activity, R.color.black));

                rvArea.setVisibility(View.VISIBLE);
            }

            // Every other list starts hidden and every other header greyed; a white header with
            // black text marks the active tab.
            rvType.setVisibility(View.GONE);
            rvTypeSub.setVisibility(View.GONE);
            rvAmenities.setVisibility(View.GONE);
            rvStatus.setVisibility(View.GONE);
            seekbarLayoutMain.setVisibility(View.GONE);
            llSqft.setVisibility(View.GONE);

            txtType.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
            txtType.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

            txtAmenity.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
            txtAmenity.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

            txtStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
            txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

            txtPrice.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
            txtPrice.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

            txtSuperBuiltUpArea.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
            txtSuperBuiltUpArea.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // With one city its areas are computed here, since there is no city tab to pick it
            // from; with several, the city adapter drives area filtering.
            if (listCity.size() > 0) {
                if (listCity.size() == 1) {
                    txtCity.setVisibility(View.GONE);

                    cityId = String.valueOf(listCity.get(0).getId());
                    getFilteredArea();
                } else {
                    txtCity.setVisibility(View.VISIBLE);
                    cityAdapter = new CityAdapter(listCity);
                    rvCity.setAdapter(cityAdapter);
                }
            } else {
                txtCity.setVisibility(View.GONE);
            }

            // Uses whatever listAreaFiltered holds from the last city choice, so reopening the
            // dialog keeps the area tab for that city.
            showFilteredAreas();

            // The type adapter is built again over listTypeMain; selection flags on the beans
            // survive the rebuild.
            if (listTypeMain.size() > 0) {
                txtType.setVisibility(View.VISIBLE);

                typeAdapter = new TypeAdapter(listTypeMain);
                rvType.setAdapter(typeAdapter);
            } else {
                txtType.setVisibility(View.GONE);
            }

            if (listAmenity.size() > 0) {
                txtAmenity.setVisibility(View.VISIBLE);

                amenitiesAdapter = new AmenitiesAdapter(listAmenity);
                rvAmenities.setAdapter(amenitiesAdapter);
            } else {
                txtAmenity.setVisibility(View.GONE);
            }

            if (listStatus.size() > 0) {
                txtStatus.setVisibility(View.VISIBLE);

                statusAdapter = new StatusAdapter(listStatus);
                rvStatus.setAdapter(statusAdapter);
            } else {
                txtStatus.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Each header click shows its own list, hides the rest and greys the other headers. The
        // city, area, type, amenity and status headers do nothing while their list is empty, and
        // only the area tab shows the search field.
        txtCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (listCity.size() > 0) {
                        llSearchView.setVisibility(View.GONE);

                        txtCity.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                        txtCity.setTextColor(ContextCompat.getColor(activity, R.color.black));

                        rvCity.setVisibility(View.VISIBLE);
                        rvArea.setVisibility(View.GONE);
                        rvType.setVisibility(View.GONE);
                        rvTypeSub.setVisibility(View.GONE);
                        rvAmenities.setVisibility(View.GONE);
                        rvStatus.setVisibility(View.GONE);
                        seekbarLayoutMain.setVisibility(View.GONE);
                        llSqft.setVisibility(View.GONE);

                        txtArea.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtArea.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                        txtType.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtType.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                        txtAmenity.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtAmenity.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                        txtStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                        txtPrice.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtPrice.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                        txtSuperBuiltUpArea.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtSuperBuiltUpArea.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        txtArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The area header checks listAreaFiltered, so it does nothing until a city has
                    // been chosen or preselected.
                    if (listAreaFiltered.size() > 0) {
                        llSearchView.setVisibility(View.VISIBLE);

                        txtArea.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                        txtArea.setTextColor(ContextCompat.getColor(activity, R.color.black));

                        rvCity.setVisibility(View.GONE);
                        rvArea.setVisibility(View.VISIBLE);
                        rvType.setVisibility(View.GONE);
                        rvTypeSub.setVisibility(View.GONE);
                        rvAmenities.setVisibility(View.GONE);
                        rvStatus.setVisibility(View.GONE);
                        seekbarLayoutMain.setVisibility(View.GONE);
                        llSqft.setVisibility(View.GONE);

                        txtCity.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtCity.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                        txtType.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtType.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                        txtAmenity.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtAmenity.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                        txtStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                        txtPrice.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtPrice.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                        txtSuperBuiltUpArea.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtSuperBuiltUpArea.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        txtType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (listTypeMain.size() > 0) {
                        llSearchView.setVisibility(View.GONE);

                        txtType.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                        txtType.setTextColor(ContextCompat.getColor(activity, R.color.black));

                        rvCity.setVisibility(View.GONE);
                        rvArea.setVisibility(View.GONE);
                        rvType.setVisibility(View.VISIBLE);
                        // The type tab shows both rows: main types and the sub-types of the chosen
                        // one.
                        rvTypeSub.setVisibility(View.VISIBLE);
                        rvAmenities.setVisibility(View.GONE);
                        rvStatus.setVisibility(View.GONE);
                        seekbarLayoutMain.setVisibility(View.GONE);
                        llSqft.setVisibility(View.GONE);

                        txtCity.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtCity.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                        txtArea.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtArea.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                        txtAmenity.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtAmenity.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                        txtStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                        txtPrice.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtPrice.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                        txtSuperBuiltUpArea.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtSuperBuiltUpArea.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        txtAmenity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (listAmenity.size() > 0) {
                        llSearchView.setVisibility(View.GONE);

                        txtAmenity.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                        txtAmenity.setTextColor(ContextCompat.getColor(activity, R.color.black));

                        rvCity.setVisibility(View.GONE);
                        rvArea.setVisibility(View.GONE);
                        rvType.setVisibility(View.GONE);
                        rvTypeSub.setVisibility(View.GONE);
                        rvAmenities.setVisibility(View.VISIBLE);
                        rvStatus.setVisibility(View.GONE);
                        seekbarLayoutMain.setVisibility(View.GONE);
                        llSqft.setVisibility(View.GONE);

                        txtCity.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtCity.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                        txtArea.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtArea.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                        txtType.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtType.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                        txtStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                        txtPrice.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtPrice.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                        txtSuperBuiltUpArea.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtSuperBuiltUpArea.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        txtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (listStatus.size() > 0) {
                        llSearchView.setVisibility(View.GONE);

                        txtStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                        txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.black));

                        rvCity.setVisibility(View.GONE);
                        rvArea.setVisibility(View.GONE);

                        rvType.setVisibility(View.GONE);
                        rvTypeSub.setVisibility(View.GONE);
                        rvAmenities.setVisibility(View.GONE);
                        rvStatus.setVisibility(View.VISIBLE);
                        seekbarLayoutMain.setVisibility(View.GONE);
                        llSqft.setVisibility(View.GONE);

                        txtCity.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtCity.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                        txtArea.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtArea.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                        txtType.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtType.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                        txtAmenity.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtAmenity.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                        txtPrice.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtPrice.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                        txtSuperBuiltUpArea.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                        txtSuperBuiltUpArea.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // The price and sq.ft headers have no empty check; their sliders always open.
        txtPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    llSearchView.setVisibility(View.GONE);

                    txtPrice.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                    txtPrice.setTextColor(ContextCompat.getColor(activity, R.color.black));

                    rvCity.setVisibility(View.GONE);
                    rvArea.setVisibility(View.GONE);

                    rvType.setVisibility(View.GONE);
                    rvTypeSub.setVisibility(View.GONE);
                    rvAmenities.setVisibility(View.GONE);
                    rvStatus.setVisibility(View.GONE);
                    seekbarLayoutMain.setVisibility(View.VISIBLE);
                    llSqft.setVisibility(View.GONE);

                    txtCity.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                    txtCity.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                    txtArea.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                    txtArea.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                    txtType.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                    txtType.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                    txtAmenity.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                    txtAmenity.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                    txtStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                    txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                    txtSuperBuiltUpArea.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                    txtSuperBuiltUpArea.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        txtSuperBuiltUpArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    llSearchView.setVisibility(View.GONE);

                    txtSuperBuiltUpArea.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                    txtSuperBuiltUpArea.setTextColor(ContextCompat.getColor(activity, R.color.black));

                    rvCity.setVisibility(View.GONE);
                    rvArea.setVisibility(View.GONE);

                    rvType.setVisibility(View.GONE);
                    rvTypeSub.setVisibility(View.GONE);
                    rvAmenities.setVisibility(View.GONE);
                    rvStatus.setVisibility(View.GONE);
                    seekbarLayoutMain.setVisibility(View.GONE);
                    llSqft.setVisibility(View.VISIBLE);

                    txtCity.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                    txtCity.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                    txtArea.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                    txtArea.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                    txtType.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                    txtType.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                    txtAmenity.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                    txtAmenity.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                    txtStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                    txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));

                    txtPrice.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                    txtPrice.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        llDialogBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Both calls lead to the dismiss listener, which clears the saved basic
                    // filter.
                    filter_dailog.dismiss();
                    filter_dailog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Turns the dialog's selections into the filter fields, rebuilds the dashboard tag list
        // from scratch, informs the dashboard, reloads page one and closes the dialog. An
        // exception stops the remaining steps, including the reload and the close; it is only
        // printed.
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // With one city its id is always the city filter; with several, the checked
                    // ids are joined, at most one since checking a city unchecks the others.
                    if (listCity != null && listCity.size() > 0) {
                        if (listCity.size() == 1) {
                            cityId = String.valueOf(listCity.get(0).getId());
                        } else {
                            cityId = AppUtils.removeLastComma(cityAdapter.getCommaSeparatedCityIds());
                        }
                    } else {
                        cityId = "";
                    }

                    //clear search from the dailog after clicking Apply button always display full list of that filter
                    if (edtSearchFilter != null) {
                        edtSearchFilter.setText("");

                        // A full-list adapter is set because areaAdapter may be the search-mode
                        // one, whose rows are only the matches; the area ids below are read from
                        // it.
                        areaAdapter = new AreaAdapter(listAreaFiltered, false);
                        rvArea.setAdapter(areaAdapter);
                    }

                    if (listAreaFiltered != null && listAreaFiltered.size() > 0) {
                        // areaId becomes the checked areas of the current city, e.g. "4,7", or
                        // empty when none is checked.
                        areaId = AppUtils.removeLastComma(areaAdapter.getCommaSeparatedAreaIds());
                    } else {
                        areaId = "";
                    }

                    //Set Type and Sub Type ids and text
                    UserDashboardFragment.listTags.clear();
                    // Tags are rebuilt in a fixed order: main types, sub-types, areas, amenities,
                    // then statuses.
                    if (listTypeMain != null && listTypeMain.size() > 0) {
                        String typeIds = "", subTypeId = "";

                        if (typeSubAdapter != null) {
                            subTypeId = AppUtils.removeLastComma(typeSubAdapter.getCheckedTypeId());
                        }

                        // A checked sub-type wins over its main type. Example: main type 5 with
                        // sub-types 11 and 12 checked gives projectTypes "11,12"; main type 5
                        // alone gives "5".
                        if (subTypeId.equals("")) {
                            if (typeAdapter != null) {
                                typeIds = AppUtils.removeLastComma(typeAdapter.getCheckedTypeId());
                            }
                        } else {
                            typeIds = subTypeId;
                        }

                        projectTypes = AppUtils.removeLastComma(typeIds);

                        if (listTypeMain.size() > 0) {
                            for (int i = 0; i < listTypeMain.size(); i++) {
                                if (listTypeMain.get(i).isSelected()) {
                                    TagGetSet tagGetSet = new TagGetSet(listTypeMain.get(i).getId(), listTypeMain.get(i).getText(), "Project Type");
                                    UserDashboardFragment.listTags.add(tagGetSet);
                                }
                            }
                        }

                    } else {
                        // With no type catalogue both the id and text type filters are cleared.
                        projectTypes = "";
                        typeText = "";
                    }

                    if (listTypeFiltered.size() > 0) {
                        for (int i = 0; i < listTypeFiltered.size(); i++) {
                            if (listTypeFiltered.get(i).isSelected()) {
                                TagGetSet tagGetSet = new TagGetSet(listTypeFiltered.get(i).getId(), listTypeFiltered.get(i).getText(), "Project Sub Type");
                                UserDashboardFragment.listTags.add(tagGetSet);
                            }
                        }

                    }


                    // The chip adapter wraps the same listTags object, so the area, amenity and
                    // status tags added below are in its list too.
                    if (UserDashboardFragment.listTags.size() > 0) {
                        selectedTypeAdapter = new SelectedTypeAdapter(UserDashboardFragment.listTags);
                        rvSelectedType.setAdapter(selectedTypeAdapter);
                    }

                    //Set Area in Tag List
                    if (listAreaFiltered.size() > 0) {
                        for (int i = 0; i < listAreaFiltered.size(); i++) {
                            if (listAreaFiltered.get(i).isSelected()) {
                                TagGetSet tagGetSet = new TagGetSet(listAreaFiltered.get(i).getId(), listAreaFiltered.get(i).getArea_name(), "Area");
                                UserDashboardFragment.listTags.add(tagGetSet);
                            }
                        }
                    }

                    //Set Amenities in Tag List
                    if (listAmenity.size() > 0) {
                        for (int i = 0; i < listAmenity.size(); i++) {
                            if (listAmenity.get(i).isSelected()) {
                                TagGetSet tagGetSet = new TagGetSet(listAmenity.get(i).getId(), listAmenity.get(i).getText(), "Amenities");
                                UserDashboardFragment.listTags.add(tagGetSet);
                            }
                        }
                    }

                    if (listStatus.size() > 0) {
                        for (int i = 0; i < listStatus.size(); i++) {
                            if (listStatus.get(i).isSelected()) {
                                TagGetSet tagGetSet = new TagGetSet(listStatus.get(i).getId(), listStatus.get(i).getText(), "Status");
                                UserDashboardFragment.listTags.add(tagGetSet);
                            }
                        }
                    }


                    if (listAmenity != null && listAmenity.size() > 0) {
                        // Amenity and status ids come from their adapters, e.g. "2,9"; an empty
                        // catalogue clears the field.
                        amenityTypeids = AppUtils.removeLastComma(amenitiesAdapter.getCommaSeparatedAmenityIds());
                    } else {
                        amenityTypeids = "";
                    }

                    if (listStatus != null && listStatus.size() > 0) {
                        projectStausId = AppUtils.removeLastComma(statusAdapter.getCommaSeparatedStatusIds());
                    } else {
                        projectStausId = "";
                    }

                    // A handle left at its server bound stores an empty string, so that side of
                    // the range is not sent. Example: bounds 1000 to 90000 with handles at 1000
                    // and 50000 give minPrice "" and maxPrice "50000".
                    if (filterResponse.getData().getMinPrice() == Integer.parseInt(String.valueOf(rangePriceBar.getSelectedMinValue()))) {
                        minPrice = "";
                    } else {
                        minPrice = String.valueOf(rangePriceBar.getSelectedMinValue());
                    }

                    if (filterResponse.getData().getMaxPrice() == Integer.parseInt(String.valueOf(rangePriceBar.getSelectedMaxValue()))) {
                        maxPrice = "";
                    } else {
                        maxPrice = String.valueOf(rangePriceBar.getSelectedMaxValue());
                    }

                    // The same rule for sq.ft: only handles moved off the server bounds become
                    // limits.
                    if (filterResponse.getData().getMinSqft() == Integer.parseInt(String.valueOf(rangeSqft.getSelectedMinValue()))) {
                        minSqft = "";
                    } else {
                        minSqft = String.valueOf(rangeSqft.getSelectedMinValue());
                    }

                    if (filterResponse.getData().getMaxSqft() == Integer.parseInt(String.valueOf(rangeSqft.getSelectedMaxValue()))) {
                        maxSqft = "";
                    } else {
                        maxSqft = String.valueOf(rangeSqft.getSelectedMaxValue());
                    }

                    Log.e("<><> Filter maxPrice  ", maxPrice + " , minPrice" + minPrice);
                    Log.e("<><> Filter City ID ", cityId + " , Area ID" + areaId);
                    Log.e("<><> Filter ProjectType", projectTypes + " , Amenity ID" + amenityTypeids);
                    Log.e("<><> Filter Status Id ", projectStausId);
                    Log.e("<><> Filter MinSqft  ", minSqft + " , MaxSqft" + maxSqft);

                    // Main and sub-type ids are read again, separately, for the dashboard message,
                    // together with the new areaId.
                    String subTypeId = "", typeId = "";
                    try {
                        if (typeSubAdapter != null) {
                            subTypeId = AppUtils.removeLastComma(typeSubAdapter.getCheckedTypeId());
                        }
                        if (typeAdapter != null) {
                            typeId = AppUtils.removeLastComma(typeAdapter.getCheckedTypeId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    SearchResetGetSet getSet = new SearchResetGetSet(typeId, subTypeId, areaId);

                    // Message 104 hands the dashboard the type, sub-type and area ids chosen here,
                    // when the dashboard's handler exists.
                    if (UserDashboardFragment.handler != null) {
                        Message msg = Message.obtain();
                        msg.what = 104;
                        msg.obj = getSet;
                        UserDashboardFragment.handler.sendMessage(msg);
                    }

                    if (sessionManager.isNetworkAvailable()) {
                        pageIndex = 1;
                        getProjectList(true);
                    } else {
                        noInternetSnackBar();
                    }

                    // The dialog closes while the request is in flight; the response updates the
                    // list after it is gone.
                    filter_dailog.dismiss();
                    filter_dailog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Clears every filter field and selection flag, returns the sliders to the server bounds,
        // empties the tags, sends message 103 to the dashboard and reloads page one; the dialog
        // stays open.
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    searchText = "";
                    areaId = "";
                    projectTypes = "";
                    typeText = "";
                    amenityTypeids = "";
                    projectStausId = "";
                    minPrice = "";
                    maxPrice = "";
                    minSqft = "";
                    maxSqft = "";

                    // With a single city its id is kept, since the dialog offers no way to choose
                    // it again, and its areas are recomputed. With several cities the previous
                    // area list stays, only unchecked.
                    if (listCity.size() != 1) {
                        cityId = "";
                    }

                    if (!cityId.equals("")) {
                        getFilteredArea();
                    }

                    if (listAreaFiltered.size() > 0) {
                        for (int i = 0; i < listAreaFiltered.size(); i++) {
                            FilterResponse.DataBean.AreaBean getSet = listAreaFiltered.get(i);
                            getSet.setSelected(false);
                            listAreaFiltered.set(i, getSet);
                        }
                        txtArea.setVisibility(View.VISIBLE);
                        areaAdapter = new AreaAdapter(listAreaFiltered, false);
                        rvArea.setAdapter(areaAdapter);
                    } else {
                        txtArea.setVisibility(View.GONE);
                    }

                    if (listTypeMain != null && listTypeMain.size() > 0) {
                        for (int i = 0; i < listTypeMain.size(); i++) {
                            listTypeMain.get(i).setSelected(false);
                            listTypeMain.set(i, listTypeMain.get(i));
                        }

                        typeAdapter.notifyDataSetChanged();
                    }

                    if (listTypeFiltered != null && listTypeFiltered.size() > 0) {
                        for (int i = 0; i < listTypeFiltered.size(); i++) {
                            listTypeFiltered.get(i).setSelected(false);
                            listTypeFiltered.set(i, listTypeFiltered.get(i));
                        }

                        if (typeSubAdapter != null) {
                            typeSubAdapter.notifyDataSetChanged();
                        }
                    }

                    if (listAmenity != null && listAmenity.size() > 0) {
                        for (int i = 0; i < listAmenity.size(); i++) {
                            listAmenity.get(i).setSelected(false);
                            listAmenity.set(i, listAmenity.get(i));
                        }
                        amenitiesAdapter.notifyDataSetChanged();
                    }

                    if (listStatus != null && listStatus.size() > 0) {
                        for (int i = 0; i < listStatus.size(); i++) {
                            listStatus.get(i).setSelected(false);
                            listStatus.set(i, listStatus.get(i));
                        }
                        statusAdapter.notifyDataSetChanged();
                    }

                    if (filterResponse.getData().getMinPrice() >= 0 && filterResponse.getData().getMaxPrice() >= 0) {
                        //Set start min and max value of price range
                        rangePriceBar.setMinStartValue(filterResponse.getData().getMinPrice());
                        rangePriceBar.setMaxStartValue(filterResponse.getData().getMaxPrice());
                        rangePriceBar.apply();
                    }

                    //Set Start and Max Range of Sqft
                    if (filterResponse.getData().getMinSqft() >= 0 && filterResponse.getData().getMaxSqft() >= 0) {
                        rangeSqft.setMinStartValue(filterResponse.getData().getMinSqft());
                        rangeSqft.setMaxStartValue(filterResponse.getData().getMaxSqft());
                        rangeSqft.apply();
                    }

                    // Tags are cleared after the flags, so the chip row and the dashboard agree
                    // with the empty selection.
                    UserDashboardFragment.listTags.clear();
                    if (selectedTypeAdapter != null) {
                        selectedTypeAdapter.notifyDataSetChanged();
                    }

                    //notify UserDashboardFragment that the filter was reset
                    if (UserDashboardFragment.handler != null) {
                        Message msg = Message.obtain();
                        msg.what = 103;
                        UserDashboardFragment.handler.sendMessage(msg);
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

        // Filters listAreaFiltered by case-insensitive substring on every change and swaps in a
        // search-mode adapter over listAreaSearch. Example: "park" matches "Park Street" and
        // "Green Park". An emptied field rebuilds nothing here; the full list returns on Apply or
        // when a search result is checked.
        edtSearchFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int textlength = edtSearchFilter.getText().length();
                if (textlength > 0) {
                    listAreaSearch.clear();
                    for (int i = 0; i < listAreaFiltered.size(); i++) {
                        if (textlength <= listAreaFiltered.get(i).getArea_name().length()) {
                            if (listAreaFiltered.get(i).getArea_name().toLowerCase().contains(edtSearchFilter.getText().toString().toLowerCase().trim())) {
                                listAreaSearch.add(listAreaFiltered.get(i));
                            }
                        }
                    }
                    areaAdapter = new AreaAdapter(listAreaSearch, true);
                    rvArea.setAdapter(areaAdapter);

                    areaAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Every way of closing, including Apply and back, clears the saved basic filter, so a
        // later message 101 keeps the filters set here.
        filter_dailog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                sessionManager.setBasicFilter("");
            }
        });

        filter_dailog.show();
    }

    /**
     * Rebuilds listTypeFiltered with the children of parentId, reusing beans from listTypeAll.
     * isClearSelected true unchecks them, as when the user picks another main type; false keeps
     * earlier picks. Example: types 11 and 12 with parent 5 and type 20 with parent 6 give 11 and
     * 12 for parentId 5. Views and the sub-type adapter change only once a dialog exists.
     */
    private void setSubProjectType(int parentId, boolean isClearSelected) {
        listTypeFiltered = new ArrayList<>();

        for (int i = 0; i < listTypeAll.size(); i++) {
            if (listTypeAll.get(i).getParent_id() == parentId) {
                FilterResponse.DataBean.ProjectTypeBean getSet = listTypeAll.get(i);

                if (isClearSelected) {
                    getSet.setSelected(false);
                }

                listTypeFiltered.add(getSet);
            }
        }

        if (filter_dailog != null) {
            if (listTypeFiltered.size() > 0) {
                rvType.setVisibility(View.VISIBLE);
                rvTypeSub.setVisibility(View.VISIBLE);
                typeSubAdapter = new TypeSubAdapter(listTypeFiltered);
                rvTypeSub.setAdapter(typeSubAdapter);
            } else {
                typeSubAdapter = new TypeSubAdapter(listTypeFiltered);
                rvTypeSub.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Removes "Project Sub Type" tags from the shared dashboard tag list, scanning from the front.
     */
    private void removeSubFromSelectedTypes(int typeId) {
        if (UserDashboardFragment.listTags.size() > 0) {
            for (int i = 0; i < UserDashboardFragment.listTags.size(); i++) {
                if (UserDashboardFragment.listTags.get(i).getType().equals("Project Sub Type")) {
                    UserDashboardFragment.listTags.remove(i);
                }
            }
        }
    }

    /**
     * Joins the ids of "Area" tags in list order. Example: tags Area 4, Amenities 9 and Area 7
     * give "4,7"; no area tag gives an empty string.
     */
    private String getAreaIdsFromTagList() {
        StringBuilder builder = new StringBuilder();

        if (UserDashboardFragment.listTags != null && UserDashboardFragment.listTags.size() > 0) {
            for (int i = 0; i < UserDashboardFragment.listTags.size(); i++) {
                if (UserDashboardFragment.listTags.get(i).getType().equals("Area")) {
                    if (builder.length() == 0) {
                        builder.append(UserDashboardFragment.listTags.get(i).getId());
                    } else {
                        builder.append("," + UserDashboardFragment.listTags.get(i).getId());
                    }
                }
            }
        }

        return AppUtils.removeLastComma(builder.toString());
    }

    /**
     * The sub-type tags are joined into one list, for example "11,12", and the result becomes
     * projectTypes. With no sub-type tag it is the main type's id, as Apply sends them.
     */
    private String getTypeIdsFromTagList() {
        StringBuilder builder = new StringBuilder();

        if (UserDashboardFragment.listTags != null && UserDashboardFragment.listTags.size() > 0) {
            // The first pass only decides which tag kind to join: one sub-type tag anywhere
            // switches the whole result to sub-type ids, leaving main-type ids out.
            String type = "Project Type";
            for (int i = 0; i < UserDashboardFragment.listTags.size(); i++) {
                if (UserDashboardFragment.listTags.get(i).getType().equals("Project Sub Type")) {
                    type = "Project Sub Type";
                }
            }
            for (int i = 0; i < UserDashboardFragment.listTags.size(); i++) {
                if (UserDashboardFragment.listTags.get(i).getType().equals(type)) {
                    if (builder.length() == 0) {
                        builder.append(UserDashboardFragment.listTags.get(i).getId());
                    } else {
                        builder.append("," + UserDashboardFragment.listTags.get(i).getId());
                    }
                }
            }
        }

        return AppUtils.removeLastComma(builder.toString());
    }

    /**
     * Check-box list of areas. In search mode rows come from listAreaSearch, otherwise from the
     * list given. isdone is true while a row binds, so setChecked on a recycled box, whose
     * previous listener is still attached, changes no bean.
     */
    private class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {
        private List<FilterResponse.DataBean.AreaBean> items;
        private boolean isdone;
        private boolean isForSearch = false;

        public AreaAdapter(List<FilterResponse.DataBean.AreaBean> items, boolean isForSearch) {
            this.items = items;
            this.isForSearch = isForSearch;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_filter_developer, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            try {

                final FilterResponse.DataBean.AreaBean getSet;
                if (isForSearch) {
                    getSet = listAreaSearch.get(position);
                } else {
                    getSet = items.get(position);
                }


                holder.rbItem.setText(AppUtils.toDisplayCase(getSet.getArea_name()));
                isdone = true;

                if (getSet.isSelected()) {
                    holder.rbItem.setChecked(true);
                    holder.rbItem.setTextColor(ContextCompat.getColor(activity, R.color.black));
                } else {
                    holder.rbItem.setChecked(false);
                    holder.rbItem.setTextColor(ContextCompat.getColor(activity, R.color.text_light_gray));
                }

                holder.rbItem.setChecked(getSet.isSelected());
                holder.rbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        try {
                            if (!isdone) {

                                // Checking a search hit clears the search field and swaps back to
                                // the full area list; the flag is then set on the shared bean, so
                                // the full list shows it checked.
                                if (isForSearch && isChecked && edtSearchFilter != null) {
                                    edtSearchFilter.setText("");
                                    areaAdapter = new AreaAdapter(listAreaFiltered, false);
                                    rvArea.setAdapter(areaAdapter);
                                }

                                getSet.setSelected(isChecked);
                                items.set(position, getSet);
                                try {
                                    notifyItemChanged(position);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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
            if (isForSearch) {
                return listAreaSearch.size();
            } else {
                return items.size();
            }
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
         * Joins the ids of checked items in list order, e.g. "4,7", and returns an empty string
         * when none is checked. Apply reads it from a full-list adapter, so it covers every area
         * of the city.
         */
        public String getCommaSeparatedAreaIds() {
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected()) {
                    if (builder.length() == 0) {
                        builder.append(items.get(i).getId());
                    } else {
                        builder.append("," + items.get(i).getId());
                    }
                }
            }
            return String.valueOf(builder);
        }
    }

    /**
     * Checking a city makes it the only checked one, sets cityId and refreshes the area tab;
     * unchecking empties the area list and hides that tab. It uses the same isdone guard as the
     * area adapter.
     */
    private class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
        private List<FilterResponse.DataBean.CityBean> items;
        private boolean isdone;

        public CityAdapter(List<FilterResponse.DataBean.CityBean> items) {
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_filter_developer, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            try {
                final FilterResponse.DataBean.CityBean getSet = items.get(position);

                holder.rbItem.setText(AppUtils.toDisplayCase(getSet.getCity_name()));
                isdone = true;

                if (getSet.isSelected()) {
                    holder.rbItem.setChecked(true);
                    holder.rbItem.setTextColor(ContextCompat.getColor(activity, R.color.black));
                } else {
                    holder.rbItem.setChecked(false);
                    holder.rbItem.setTextColor(ContextCompat.getColor(activity, R.color.text_light_gray));
                }

                holder.rbItem.setChecked(getSet.isSelected());

                holder.rbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        try {
                            if (!isdone) {
                                if (isChecked) {
                                    // cityId is set first because getFilteredArea reads it;
                                    // showFilteredAreas then sets a new area adapter for that
                                    // city.
                                    cityId = String.valueOf(getSet.getId());
                                    getFilteredArea();

                                    unCheckAll(position);
                                    showFilteredAreas();
                                } else {
                                    // Unchecking leaves cityId as it is; Apply rereads the checked
                                    // cities from this adapter.
                                    getSet.setSelected(false);
                                    notifyDataSetChanged();

                                    if (listAreaFiltered.size() > 0) {
                                        listAreaFiltered.clear();
                                    }

                                    if (listAreaFiltered.size() > 0) {
                                        txtArea.setVisibility(View.VISIBLE);
                                        areaAdapter = new AreaAdapter(listAreaFiltered, false);
                                        rvArea.setAdapter(areaAdapter);
                                    } else {
                                        txtArea.setVisibility(View.GONE);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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

        public List<FilterResponse.DataBean.CityBean> getCityList() {
            return items;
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
         * Sets the given position as the only selected city, then refreshes the list through the
         * cityAdapter field.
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
                cityAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public String getSelectedCity() {
            String id = "";

            try {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        id = String.valueOf(items.get(i).getId());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return id;
        }

        /**
         * Joins checked city ids with commas, e.g. "2"; empty when none is checked.
         */
        public String getCommaSeparatedCityIds() {
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected()) {
                    if (builder.length() == 0) {
                        builder.append(items.get(i).getId());
                    } else {
                        builder.append("," + items.get(i).getId());
                    }
                }
            }
            return String.valueOf(builder);
        }
    }

    /**
     * Multi-choice check-box list of project statuses, using the same isdone guard against
     * recycled listeners.
     */
    private class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ViewHolder> {

        private List<FilterResponse.DataBean.ProjectStatusBean> items;
        private boolean isdone;

        public StatusAdapter(List<FilterResponse.DataBean.ProjectStatusBean> items) {
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_filter_developer, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            try {
                final FilterResponse.DataBean.ProjectStatusBean getSet = items.get(position);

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

                holder.rbItem.setText(AppUtils.toDisplayCase(getSet.getText()));
                holder.rbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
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

        public List<FilterResponse.DataBean.ProjectStatusBean> getDomainList() {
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

        public String getSelectedStatus() {
            String id = "";

            try {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        id = String.valueOf(items.get(i).getId());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return id;
        }

        /**
         * Joins checked status ids with commas, e.g. "1,3", or returns an empty string.
         */
        public String getCommaSeparatedStatusIds() {
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected()) {
                    if (builder.length() == 0) {
                        builder.append(items.get(i).getId());
                    } else {
                        builder.append("," + items.get(i).getId());
                    }
                }
            }
            return String.valueOf(builder);
        }
    }

    /**
     * Grid of amenities toggled by tapping the whole cell. A selected amenity gets the red circle
     * behind its icon; the icon is loaded from its image URL when one is given.
     */
    private class AmenitiesAdapter extends RecyclerView.Adapter<AmenitiesAdapter.ViewHolder> {
        private List<FilterResponse.DataBean.AmenityTypeBean> items;

        public AmenitiesAdapter(List<FilterResponse.DataBean.AmenityTypeBean> items) {
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_amenities_filter, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            try {
                final FilterResponse.DataBean.AmenityTypeBean getSet = items.get(position);

                holder.tvText.setText(AppUtils.toDisplayCase(getSet.getText()));

                if (getSet.isSelected()) {
                    holder.ivIcon.setBackground(activity.getDrawable(R.drawable.circle_red));
                } else {
                    holder.ivIcon.setBackground(activity.getDrawable(R.drawable.circle_shape));
                }

                holder.tvText.setText(AppUtils.toDisplayCase(getSet.getText()));

                // getImg must not be null here; an empty URL keeps the circle background without
                // an icon.
                if (!getSet.getImg().equals("")) {
                    Picasso.get().load(getSet.getImg()).into(holder.ivIcon);
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (getSet.isSelected()) {
                            getSet.setSelected(false);
                        } else {
                            getSet.setSelected(true);
                        }

                        items.set(position, getSet);
                        try {
                            notifyItemChanged(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public List<FilterResponse.DataBean.AmenityTypeBean> getAmenityList() {
            return items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tvText;
            private ImageView ivIcon;

            public ViewHolder(View itemView) {
                super(itemView);

                tvText = itemView.findViewById(R.id.tvText);
                ivIcon = itemView.findViewById(R.id.ivIcon);
            }
        }

        public String getSelectedAmenity() {
            String id = "";

            try {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        id = String.valueOf(items.get(i).getId());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return id;
        }

        /**
         * Joins selected amenity ids with commas, e.g. "2,9", or returns an empty string.
         */
        public String getCommaSeparatedAmenityIds() {
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected()) {
                    if (builder.length() == 0) {
                        builder.append(items.get(i).getId());
                    } else {
                        builder.append("," + items.get(i).getId());
                    }
                }
            }
            return String.valueOf(builder);
        }
    }

    /**
     * Single-choice chips for main project types; the chosen one is shown through the item view's
     * selected state. Tapping a chip selects only it and loads its sub-types with their flags
     * cleared.
     */
    public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolder> {

        List<FilterResponse.DataBean.ProjectTypeBean> listItem = new ArrayList<>();

        public TypeAdapter(List<FilterResponse.DataBean.ProjectTypeBean> listItem) {
            this.listItem = listItem;
        }


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rowview_type, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {

            final FilterResponse.DataBean.ProjectTypeBean bean = listItem.get(i);
            viewHolder.itemView.setSelected(bean.isSelected());
            viewHolder.tvOption.setText(bean.getText());

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    disSelectOther(i);

                    setSubProjectType(bean.getId(), true);
                }
            });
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
         * Marks only selectedPos as selected and redraws every chip, since the previously chosen
         * one must lose its state too.
         */
        private void disSelectOther(int selectedPos) {
            for (int i = 0; i < listItem.size(); i++) {
                FilterResponse.DataBean.ProjectTypeBean bean = listItem.get(i);

                if (i == selectedPos) {
                    bean.setSelected(true);
                } else {
                    bean.setSelected(false);
                }

                listItem.set(i, bean);
            }

            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return listItem.size();
        }

        /**
         * Checked main-type ids joined with commas, e.g. "5", or an empty string when none is
         * chosen.
         */
        public String getCheckedTypeId() {
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (builder.length() == 0) {
                        builder.append(String.valueOf(listItem.get(i).getId()));
                    } else {
                        builder.append("," + String.valueOf(listItem.get(i).getId()));
                    }
                }
            }

            return String.valueOf(builder);
        }

        public String getCheckedTypeString() {
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (builder.length() == 0) {
                        builder.append(String.valueOf(listItem.get(i).getText()));
                    } else {
                        builder.append("," + listItem.get(i).getText());
                    }
                }
            }

            return String.valueOf(builder);
        }
    }

    /**
     * Multi-choice chips for sub-types; a tap toggles the bean's flag and redraws the whole list.
     */
    public class TypeSubAdapter extends RecyclerView.Adapter<TypeSubAdapter.ViewHolder> {

        List<FilterResponse.DataBean.ProjectTypeBean> listItem = new ArrayList<>();
        private boolean isdone = false;

        public TypeSubAdapter(List<FilterResponse.DataBean.ProjectTypeBean> listItem) {
            this.listItem = listItem;
        }


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rowview_type, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {

            final FilterResponse.DataBean.ProjectTypeBean bean = listItem.get(i);
            viewHolder.itemView.setSelected(bean.isSelected());
            viewHolder.tvOption.setText(bean.getText());

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!isdone) {
                        if (bean.isSelected()) {
                            bean.setSelected(false);
                        } else {
                            bean.setSelected(true);
                        }

                        listItem.set(i, bean);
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

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tvOption)
            TextView tvOption;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }


        @Override
        public int getItemCount() {
            return listItem.size();
        }

        /**
         * Checked sub-type ids joined with commas, e.g. "11,12", or an empty string.
         */
        public String getCheckedTypeId() {
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (builder.length() == 0) {
                        builder.append(String.valueOf(listItem.get(i).getId()));
                    } else {
                        builder.append("," + String.valueOf(listItem.get(i).getId()));
                    }
                }
            }

            return String.valueOf(builder);
        }

        public String getCheckedTypeString() {
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (builder.length() == 0) {
                        builder.append(String.valueOf(listItem.get(i).getText()));
                    } else {
                        builder.append("," + listItem.get(i).getText());
                    }
                }
            }

            return String.valueOf(builder);
        }
    }

    /**
     * Removable chips for the filter tags. Closing a chip clears the matching selection in the
     * dialog lists, recomputes the type and area filters from the remaining tags and reloads page
     * one.
     */
    public class SelectedTypeAdapter extends RecyclerView.Adapter<SelectedTypeAdapter.ViewHolder> {

        List<TagGetSet> listItem = new ArrayList<>();

        public SelectedTypeAdapter(List<TagGetSet> listItem) {
            this.listItem = listItem;
        }


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rowview_tag, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {

            final TagGetSet bean = listItem.get(i);
            viewHolder.tvOption.setText(bean.getName());

            viewHolder.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (listItem.size() > 0) {
                        // Removing a main-type tag also drops every sub-type tag, since sub-types
                        // depend on their main type, and unchecks that type and its children in
                        // the dialog lists.
                        if (bean.getType().equals("Project Type")) {
                            listItem.remove(i);

                            if (UserDashboardFragment.listTags.size() > 0) {
                                // Walking from the end keeps the remaining indexes valid while
                                // tags are removed.
                                for (int j = UserDashboardFragment.listTags.size() - 1; j >= 0; j--) {
                                    if (UserDashboardFragment.listTags.get(j).getType().equals("Project Sub Type")) {
                                        UserDashboardFragment.listTags.remove(j);
                                    }
                                }
                            }

                            if (listItem.size() > 0) {
                                for (int j = 0; j < listItem.size(); j++) {
                                    if (listItem.get(j).getType().equals("Project Sub Type")) {
                                        listItem.remove(j);
                                    }
                                }
                            }

                            //Un Check Type from filter list
                            if (listTypeMain.size() > 0) {
                                try {
                                    for (int j = 0; j < listTypeMain.size(); j++) {
                                        if (bean.getType().equals("Project Type") && listTypeMain.get(j).getId() == bean.getId()) {
                                            FilterResponse.DataBean.ProjectTypeBean getSet = listTypeMain.get(j);
                                            getSet.setSelected(false);
                                            listTypeMain.set(j, getSet);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            if (typeAdapter != null) {
                                typeAdapter.notifyDataSetChanged();
                            }

                            //Un Check Type Sub from filter list
                            if (listTypeFiltered.size() > 0) {
                                try {
                                    for (int j = 0; j < listTypeFiltered.size(); j++) {
                                        // Children are found by parent_id equal to the removed
                                        // type's id.
                                        if (listTypeFiltered.get(j).getParent_id() == bean.getId()) {
                                            FilterResponse.DataBean.ProjectTypeBean getSet = listTypeFiltered.get(j);
                                            getSet.setSelected(false);
                                            listTypeFiltered.set(j, getSet);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            if (typeSubAdapter != null) {
                                typeSubAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Any other tag removes only its own chip and unchecks the item with
                            // the same id in its list.
                            listItem.remove(i);

                            //Un Check Selected Sub Type from filter list
                            if (bean.getType().equals("Project Sub Type")) {
                                if (listTypeFiltered.size() > 0) {
                                    try {
                                        for (int j = 0; j < listTypeFiltered.size(); j++) {
                                            if (listTypeFiltered.get(j).getId() == bean.getId()) {
                                                FilterResponse.DataBean.ProjectTypeBean getSet = listTypeFiltered.get(j);
                                                getSet.setSelected(false);
                                                listTypeFiltered.set(j, getSet);
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                if (typeSubAdapter != null) {
                                    typeSubAdapter.notifyDataSetChanged();
                                }
                            }

                            //Un Check Selected Area from filter list
                            if (bean.getType().equals("Area")) {
                                if (listAreaFiltered.size() > 0) {
                                    for (int j = 0; j < listAreaFiltered.size(); j++) {
                                        if (listAreaFiltered.get(j).getId() == bean.getId()) {
                                            FilterResponse.DataBean.AreaBean getSet = listAreaFiltered.get(j);
                                            getSet.setSelected(false);
                                            listAreaFiltered.set(j, getSet);
                                        }
                                    }
                                }

                                if (areaAdapter != null) {
                                    areaAdapter.notifyDataSetChanged();
                                }
                            }

                            //Un Check Selected Amenities from filter list
                            if (bean.getType().equals("Amenities")) {
                                if (listAmenity.size() > 0) {
                                    for (int j = 0; j < listAmenity.size(); j++) {
                                        if (listAmenity.get(j).getId() == bean.getId()) {
                                            FilterResponse.DataBean.AmenityTypeBean getSet = listAmenity.get(j);
                                            getSet.setSelected(false);
                                            listAmenity.set(j, getSet);
                                        }
                                    }
                                }

                                if (amenitiesAdapter != null) {
                                    amenitiesAdapter.notifyDataSetChanged();

                                    // Amenity and status filters are recomputed here from their
                                    // adapters; type and area filters are recomputed from the tags
                                    // below.
                                    amenityTypeids = AppUtils.removeLastComma(amenitiesAdapter.getCommaSeparatedAmenityIds());
                                }
                            }

                            //Un Check Selected Status from filter list
                            if (bean.getType().equals("Status")) {
                                if (listStatus.size() > 0) {
                                    for (int j = 0; j < listStatus.size(); j++) {
                                        if (listStatus.get(j).getId() == bean.getId()) {
                                            FilterResponse.DataBean.ProjectStatusBean getSet = listStatus.get(j);
                                            getSet.setSelected(false);
                                            listStatus.set(j, getSet);
                                        }
                                    }
                                }

                                if (statusAdapter != null) {
                                    statusAdapter.notifyDataSetChanged();

                                    projectStausId = AppUtils.removeLastComma(statusAdapter.getCommaSeparatedStatusIds());
                                }
                            }
                        }

                        notifyDataSetChanged();

                        // Example: with tags Sub 11 and Area 4 left, projectTypes becomes "11" and
                        // areaId "4".
                        projectTypes = getTypeIdsFromTagList();
                        areaId = getAreaIdsFromTagList();

                        // Only area and type removals reach the dashboard, as message 101 carrying
                        // the removed tag; amenity and status removals are not reported.
                        if ((bean.getType().equals("Area") || bean.getType().equals("Project Type") || bean.getType().equals("Project Sub Type")) && UserDashboardFragment.handler != null) {
                            Message msg = Message.obtain();
                            msg.what = 101;
                            msg.obj = bean;
                            UserDashboardFragment.handler.sendMessage(msg);
                        }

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
         * Joins the ids of every tag, whatever its kind, e.g. "5,4,9".
         */
        public String getCommaSeparatedTypeIds() {
            StringBuilder builder = new StringBuilder();

            for (int i = 0; i < listItem.size(); i++) {
                if (builder.length() == 0) {
                    builder.append(listItem.get(i).getId());
                } else {
                    builder.append("," + listItem.get(i).getId());
                }
            }
            return String.valueOf(builder);
        }

        @Override
        public int getItemCount() {
            return listItem.size();
        }
    }

    /**
     * Binds one card per project in mList, the listProject object current when the adapter was
     * made.
     */
    public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ViewHolder> {
        List<ProjectListGetSetForUser.DataGetSet> mList = new ArrayList<>();

        public ProjectAdapter(List<ProjectListGetSetForUser.DataGetSet> mList) {
            this.mList = mList;
        }

        @Override
        public ProjectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_projectlist_user, parent, false);
            ProjectAdapter.ViewHolder holder = new ProjectAdapter.ViewHolder(itemView);
            return holder;
        }

        @Override
        public void onBindViewHolder(ProjectAdapter.ViewHolder holder, int position) {

            final ProjectListGetSetForUser.DataGetSet getSet = mList.get(position);

            // The general inquiry row appears under the final card only once the last page has
            // loaded.
            if (position == mList.size() - 1) {
                if (isLastPage) {
                    holder.llGeneralInquiry.setVisibility(View.VISIBLE);
                } else {
                    holder.llGeneralInquiry.setVisibility(View.GONE);
                }
            } else {
                holder.llGeneralInquiry.setVisibility(View.GONE);
            }

            // Area and city join as "Area, City"; either one alone is shown by itself, and neither
            // hides the line. Both values must be non-null for the length checks.
            if (getSet.getArea().length() == 0 && getSet.getCity().length() == 0) {
                holder.txtAddress.setVisibility(View.GONE);
            } else if (getSet.getArea().length() > 0 && getSet.getCity().length() > 0) {
                holder.txtAddress.setVisibility(View.VISIBLE);
                holder.txtAddress.setText(getSet.getArea() + ", " + getSet.getCity());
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

            // A null or empty starting price swaps the price for a request-price link that opens
            // the inquiry form.
            if (getSet.getStarting_price() != null) {
                if (getSet.getStarting_price().length() > 0) {
                    holder.tvRequestPrice.setVisibility(View.GONE);
                    holder.txtPrice.setVisibility(View.VISIBLE);
                    holder.txtPrice.setText(activity.getResources().getString(R.string.rupeee) + AppUtils.convertToTwoDecimalValue(getSet.getStarting_price()) + " Onwards");
                } else {
                    holder.txtPrice.setVisibility(View.GONE);
                    holder.tvRequestPrice.setVisibility(View.VISIBLE);
                }
            } else {
                holder.txtPrice.setVisibility(View.GONE);
                holder.tvRequestPrice.setVisibility(View.VISIBLE);
            }

            // Status 1 shows the status text. Other statuses with possession id 7 or 0 show it
            // too; any other possession id shows "Possession : " with the short month and the
            // year, e.g. "March" becomes "Mar", hiding the line when either part is empty.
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
                    holder.txtStatus.setText("Possession : " + AppUtils.universalDateConvert(getSet.getPossesion_month(), "MMMM", "MMM") + " " + getSet.getPossesion_year());
                } else {
                    holder.txtStatus.setVisibility(View.GONE);
                }
            }

            if (getSet.getCreated_date().length() > 0) {
                holder.txtDate.setVisibility(View.GONE);
                holder.txtDate.setText(AppUtils.universalDateConvert(getSet.getCreated_date(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd MMM yyyy"));
            } else {
                holder.txtDate.setVisibility(View.GONE);
            }

            // A favourite flag of 1 shows the filled bookmark; any other value shows the empty
            // one.
            if (getSet.getIsFavourite() == 1) {
                holder.imgFav.setImageResource(R.drawable.ic_bookmark_selected);
                holder.tvFav.setTextColor(ContextCompat.getColor(activity, R.color.black));
            } else {
                holder.imgFav.setImageResource(R.drawable.ic_bookmark);
                holder.tvFav.setTextColor(ContextCompat.getColor(activity, R.color.text_light_gray));
            }

            // Without an image the pending Picasso load is cancelled, so a load started for a
            // recycled row cannot land in this card after the placeholder is set.
            if (getSet.getProject_image() != null && getSet.getProject_image().length() > 0) {
                Picasso.get().load(getSet.getProject_image()).placeholder(R.color.bg_img).into(holder.imgProject);
            } else {
                Picasso.get().cancelRequest(holder.imgProject);
                holder.imgProject.setImageResource(R.color.bg_img);
            }

            // Show sq.ft area and project types
            if (getSet.getSqft_area() != null && !getSet.getSqft_area().equals("")) {
                holder.txtSqft.setVisibility(View.VISIBLE);
                holder.txtSqft.setText(getSet.getSqft_area() + " Sq.ft");
            } else {
                holder.txtSqft.setVisibility(View.GONE);
            }

            if (getSet.getProjectypes() != null && !getSet.getProjectypes().equals("")) {
                holder.txtType.setVisibility(View.VISIBLE);
                holder.txtType.setText(getSet.getProjectypes());
            } else {
                holder.txtType.setVisibility(View.GONE);
            }


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Preventing multiple clicks, using threshold of 1 second
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                            return;
                        }
                        mLastClickTime = SystemClock.elapsedRealtime();

                        // The project id travels as a string extra "projectId", with the name as
                        // "projectName".
                        Intent intent = new Intent(activity, ProjectDetailsActivity.class);
                        intent.putExtra("projectId", String.valueOf(getSet.getId()));
                        intent.putExtra("projectName", getSet.getName());
                        activity.startActivity(intent);
                        startActivityAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            holder.llFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Logged in and online, the tap toggles the favourite on the server
                        // according to the current flag; the card changes only after the server
                        // confirms.
                        if (sessionManager.isLoggedIn()) {
                            if (sessionManager.isNetworkAvailable()) {
                                if (getSet.getIsFavourite() == 0) {
                                    saveFavouriteProject(getSet, position);
                                } else {
                                    deleteFavouriteProject(getSet, position);
                                }
                            } else {
                                noInternetSnackBar();
                            }
                        } else {
                            // Logged out: the id waits in favProjectId while AppUtils shows its
                            // user selection dialog.
                            favProjectId = String.valueOf(getSet.getId());
                            AppUtils.showUserSelectionDialog(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            holder.llShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("<><> Share Link : ", getSet.getProjectlink() + " <><> END");

                    // Sharing happens only when the project has a non-empty link.
                    if (getSet.getProjectlink().length() > 0) {
                        try {
                            AppUtils.share(getSet.getProjectlink(), activity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            holder.llInquiry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both the inquiry button and the request-price link open the inquiry form
                    // with the same project extras.
                    Intent intent = new Intent(activity, AddInquiryActivity.class);
                    intent.putExtra("projectId", String.valueOf(getSet.getId()));
                    intent.putExtra("projectName", getSet.getName());
                    activity.startActivity(intent);
                    AppUtils.startActivityAnimation(activity);
                }
            });


            holder.tvRequestPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, AddInquiryActivity.class);
                    intent.putExtra("projectId", String.valueOf(getSet.getId()));
                    intent.putExtra("projectName", getSet.getName());
                    activity.startActivity(intent);
                    AppUtils.startActivityAnimation(activity);
                }
            });

            holder.llGeneralInquiry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(activity, GenInqActivity.class));
                    startActivityAnimation();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.llMain)
            LinearLayout llMain;
            @BindView(R.id.imgProject)
            ImageView imgProject;
            @BindView(R.id.imgFav)
            ImageView imgFav;
            @BindView(R.id.txtStatus)
            TextView txtStatus;
            @BindView(R.id.txtName)
            TextView txtName;
            @BindView(R.id.txtAddress)
            TextView txtAddress;
            @BindView(R.id.txtDeveloperName)
            TextView txtDeveloperName;
            @BindView(R.id.txtFloors)
            TextView txtFloors;
            @BindView(R.id.txtPrice)
            TextView txtPrice;
            @BindView(R.id.tvRequestPrice)
            TextView tvRequestPrice;
            @BindView(R.id.txtDate)
            TextView txtDate;
            @BindView(R.id.txtSqft)
            TextView txtSqft;
            @BindView(R.id.txtType)
            TextView txtType;
            @BindView(R.id.llShare)
            LinearLayout llShare;
            @BindView(R.id.llFav)
            LinearLayout llFav;
            @BindView(R.id.tvFav)
            TextView tvFav;
            @BindView(R.id.llInquiry)
            LinearLayout llInquiry;
            @BindView(R.id.llGeneralInquiry)
            LinearLayout llGeneralInquiry;
            @BindView(R.id.imgShare)
            ImageView imgShare;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public void updateList(int pos) {
            notifyItemChanged(pos);
        }
    }

    /**
     * Marks a project as favourite on the server. On success it sets the flag at position in
     * listProject, redraws that card and sends message 111 to the favourites fragment when its
     * handler exists; failures show the failure bar.
     */
    private void saveFavouriteProject(final ProjectListGetSetForUser.DataGetSet getSet, final int position) {
        Call<CommonResponse> call = apiService.saveFavouriteProject("YOUR_API_KEY", String.valueOf(getSet.getId()), sessionManager.getUserId());
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        // position must still index the same project when the response arrives,
                        // since the flag is written by index.
                        listProject.get(position).setIsFavourite(1);
                        projectAdapter.updateList(position);

                        if (MyFavouritePropertyFragment.handler != null) {
                            Message message = Message.obtain();
                            message.what = 111;
                            MyFavouritePropertyFragment.handler.sendMessage(message);
                        }
                    } else {
                        apiFailedSnackBar();
                    }
                } else {
                    apiFailedSnackBar();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apiFailedSnackBar();
            }
        });
    }

    /**
     * Removes a project from favourites; on success the card's flag becomes 0 and message 222 with
     * the project id in arg1 goes to the favourites fragment.
     */
    private void deleteFavouriteProject(final ProjectListGetSetForUser.DataGetSet getSet, final int position) {
        Call<CommonResponse> call = apiService.deleteFavouriteProject("YOUR_API_KEY", String.valueOf(getSet.getId()), sessionManager.getUserId());
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        listProject.get(position).setIsFavourite(0);
                        projectAdapter.updateList(position);

                        if (MyFavouritePropertyFragment.handler != null) {
                            Message msg = Message.obtain();
                            msg.what = 222;
                            msg.arg1 = getSet.getId();
                            MyFavouritePropertyFragment.handler.sendMessage(msg);
                        }
                    } else {
                        apiFailedSnackBar();
                    }
                } else {
                    apiFailedSnackBar();
                }
            }

            @Override
            public void onFailure(Call<CommonResponse> call, Throwable t) {
                apiFailedSnackBar();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer drops any pending search task, whose reload would otherwise run
        // after the activity is gone.
        timer.cancel();
        if (handler != null) {
            // Pending messages are removed and the static field nulled, so the static reference no
            // longer keeps a handler whose callback holds this activity.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
