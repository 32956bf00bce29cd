/*
 * Lists projects in a paged RecyclerView with a free-text search and a multi-tab filter dialog,
 * whose choices become query parameters for the project-listing call. getFilterData loads the
 * filter options, and getProjectList fetches pages of 20 into listProject. The dialog, the tag
 * chips and both search boxes write the shared filter strings and then restart paging at page 1.
 * Selections are stored as flags on the option beans, so adapters can be rebuilt without losing
 * them. The static handler and UserDashboardFragment's static tag list carry state between this
 * fragment and other screens, and favourite changes are reported through
 * MyFavouritePropertyFragment's handler.
 */
package com.elvolor.reecosys.userlogin.fragment;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.activity.ProjectDetailsActivity;
import com.elvolor.reecosys.flowlayoutmanager.FlowLayoutManager;
import com.elvolor.reecosys.fragment.BaseFragment;
import com.elvolor.reecosys.model.CommonResponse;
import com.elvolor.reecosys.model.FilterResponse;
import com.elvolor.reecosys.model.SearchResetGetSet;
import com.elvolor.reecosys.userlogin.activity.AddInquiryActivity;
import com.elvolor.reecosys.userlogin.activity.GenInqActivity;
import com.elvolor.reecosys.userlogin.activity.UserHomeActivity;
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

public class ProjectFragmentForUser extends BaseFragment implements View.OnClickListener {

    private View rootView;

    @BindView(R.id.ivClear)
    ImageView ivClear;

    @BindView(R.id.edtSearch)
    EditText edtSearch;


    @BindView(R.id.rvProjectList)
    RecyclerView rvProjectList;

    private ProjectAdapter projectAdapter;
    /**
     * Pages of projects fetched so far. A first-page response swaps in a new list object, so
     * ProjectAdapter, which keeps the list by reference, has to be rebuilt at that point; later
     * pages are appended to the same object.
     */
    private List<ProjectListGetSetForUser.DataGetSet> listProject = new ArrayList<>();
    private List<FilterResponse.DataBean.ProjectStatusBean> listStatus = new ArrayList<>();
    /**
     * Every project type from the filter response, main types and sub types together; a sub type
     * points at its main type through parent_id.
     */
    private List<FilterResponse.DataBean.ProjectTypeBean> listTypeAll = new ArrayList<>();
    /**
     * Main types only, those whose parent_id is 0. The type tab's TypeAdapter runs over this list,
     * and Reset and the chip close icon clear flags on it.
     */
    private List<FilterResponse.DataBean.ProjectTypeBean> listTypeMain = new ArrayList<>();
    /**
     * Sub types of the currently chosen main type. It is rebuilt as a new list by
     * setSubProjectType and by getFilterData, so any adapter over the old list must be replaced.
     */
    private List<FilterResponse.DataBean.ProjectTypeBean> listTypeFiltered = new ArrayList<>();
    private List<FilterResponse.DataBean.AmenityTypeBean> listAmenity = new ArrayList<>();
    private List<FilterResponse.DataBean.CityBean> listCity = new ArrayList<>();
    /**
     * Every area from the filter response. When the response arrives, the areas named in areaId
     * are marked selected here.
     */
    private List<FilterResponse.DataBean.AreaBean> listAreaAll = new ArrayList<>();
    /**
     * Areas whose city_id equals cityId, built by getFilteredArea. The area tab, Apply, Reset and
     * the area chips all work on this list.
     */
    private List<FilterResponse.DataBean.AreaBean> listAreaFiltered = new ArrayList<>();
    /**
     * Subset of listAreaFiltered whose names match the area search box. A search-mode AreaAdapter
     * reads its rows from here; the beans are the same objects as in listAreaFiltered.
     */
    private List<FilterResponse.DataBean.AreaBean> listAreaSearch = new ArrayList<>();
    /**
     * True from the moment getProjectList enqueues a call until its response or failure arrives.
     * The scroll listeners and the debounced search do not fetch while it is set.
     */
    private boolean isLoading = false;
    /**
     * Page number sent with the next listing call. Callers set it back to 1 before a first-page
     * call, and a response moves it forward only when the page is non-empty.
     */
    private int pageIndex = 1;
    /**
     * Set when a page returns a row count that is not a multiple of 20. It stops the scroll
     * listeners from asking for more pages and makes the last card show the general-inquiry row.
     */
    private boolean isLastPage = false;
    /**
     * Current search term, shared by the in-page and the toolbar search boxes and sent unchanged
     * with every listing call.
     */
    private String searchText = "";

    /**
     * Filter values sent with each listing call, kept as strings. Id fields hold comma-separated
     * ids such as "4,9", and an empty string means nothing was chosen for that field.
     */
    private String cityId = "";
    private String areaId = "";
    private String projectTypes = "";
    private String amenityTypeids = "";
    private String projectStausId = "";
    /**
     * Range bounds for price and built area. Apply leaves a bound empty when it equals the
     * server's own minimum or maximum for that range.
     */
    private String minSqft = "", maxSqft = "", minPrice = "", maxPrice = "";
    private String typeText = "";
    private TextView txtCity, txtArea;
    /**
     * Filter dialog, created anew on each showFilterDialog call. setSubProjectType checks it for
     * null to know whether the dialog's views below have been assigned yet.
     */
    private Dialog filter_dailog;
    /**
     * Dialog views kept in fields because CityAdapter, AreaAdapter, getFilterData and
     * setSubProjectType reach them outside showFilterDialog. They stay null until the dialog is
     * shown for the first time.
     */
    private RecyclerView rvArea, rvType, rvTypeSub;

    /**
     * Current adapters for the dialog's lists. Apply and Reset read checked ids from them or
     * refresh them, so each one must be over the same list object the dialog is showing.
     */
    private TypeAdapter typeAdapter;
    private TypeSubAdapter typeSubAdapter;
    private CityAdapter cityAdapter;
    private AreaAdapter areaAdapter;
    private AmenitiesAdapter amenitiesAdapter;
    private StatusAdapter statusAdapter;
    /**
     * Area search box inside the filter dialog; it is assigned when the dialog is built and read
     * again by Apply and AreaAdapter.
     */
    EditText edtSearchFilter;
    @BindView(R.id.rvSelectedType)
    RecyclerView rvSelectedType;
    /**
     * Chip row over UserDashboardFragment.listTags. Tapping a chip's close icon removes that
     * filter and reloads the list.
     */
    private SelectedTypeAdapter selectedTypeAdapter;
    /**
     * Debounce timer shared by both search boxes. A cancelled Timer cannot be scheduled again, so
     * each qualifying keystroke cancels it and creates a new one.
     */
    private Timer timer = new Timer();
    private final long DELAY = 400; // milliseconds
    @BindView(R.id.llLoadMore)
    LinearLayout llLoadingMore;
    @BindView(R.id.tvNoDataAction)
    TextView tvNoDataAction;

    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    @BindView(R.id.tvNoData)
    TextView tvNoData;

    @BindView(R.id.ivNoData)
    ImageView ivNoData;

    @BindView(R.id.llNoInternet)
    LinearLayout llNoInternet;

    @BindView(R.id.llRetry)
    LinearLayout llRetry;
    private LinearLayout llFilter;
    /**
     * Latest filter response. The llFilter click opens the dialog only once listCity is non-empty,
     * which happens in the same response that sets this field, so the dialog can read price and
     * sqft bounds from it.
     */
    private FilterResponse filterResponse = new FilterResponse();
    /**
     * Id of a project the user tried to favourite while logged out. A what-102 message saves that
     * project and then clears this field.
     */
    private String favProjectId = "";
    /**
     * Static so other screens can post messages here. It is created in provideYourFragmentView and
     * set back to null in onDestroy, so senders must check it for null.
     */
    public static Handler handler;
    /**
     * Time of the last project-card tap, from SystemClock.elapsedRealtime. It is shared by all
     * cards, so a quick second tap on any card is dropped.
     */
    private long mLastClickTime = 0;
    @BindView(R.id.llSearchView)
    LinearLayout llSearchView;
    @Override
    public View provideYourFragmentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_project_for_user, parent, false);
        ButterKnife.bind(this, rootView);
        // Binding has to happen first because initViews reads the bound views and attaches
        // listeners to them.
        initViews();
        // With no network nothing is fetched and only the no-internet panel shows. The Retry
        // button later reloads just the project list, not the filter data.
        if (sessionManager.isNetworkAvailable()) {
            pageIndex = 1;
            // A saved basic filter is a Gson JSON string of BasicFilterGetSet. Its city, area,
            // built-area range and project type seed the filter fields, while search text and
            // price are cleared. It has to run before getFilterData, whose response marks the
            // areas listed in areaId as selected.
            if (!sessionManager.getBasicFilter().equals("")) {
                BasicFilterGetSet bean = new Gson().fromJson(sessionManager.getBasicFilter(), BasicFilterGetSet.class);
                searchText = "";
                cityId = bean.getCity();
                areaId = bean.getArea();
                minSqft = bean.getMin_built_area();
                maxSqft = bean.getMax_built_area();
                minPrice = "";
                maxPrice = "";
                projectTypes = bean.getProject_type();
                typeText = bean.getProject_type_string();
                if (!searchText.equals("")) {
                    edtSearch.setText(searchText);
                    edtSearch.setSelection(searchText.length());
                }
            }
            // Both calls are enqueued together, so the listing page can arrive before or after the
            // filter options; the listing request only uses the filter strings already set above.
            getFilterData();
            selectedFilter();
            getProjectList(true);
        } else {
            llNoInternet.setVisibility(View.VISIBLE);
        }
        // The handler is created on the UI thread, so posted messages run there. Code 100 updates
        // favourite flags, 101 repeats the startup load and 102 finishes a favourite started while
        // logged out. Any exception is printed and ignored.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {

                    if (msg.what == 100) {
                        // arg1 carries the new favourite flag and arg2 the project id. Every row
                        // with that id is updated, not only the first. Example: arg1 1 and arg2 42
                        // set isFavourite to 1 on project 42 and refresh the list.
                        int action = msg.arg1;
                        int predioId = msg.arg2;
                        for (int i = 0; i < listProject.size(); i++) {
                            if (listProject.get(i).getId() == predioId) {
                                ProjectListGetSetForUser.DataGetSet bean = listProject.get(i);
                                bean.setIsFavourite(action);
                                listProject.set(i, bean);
                                projectAdapter.notifyDataSetChanged();
                            }
                        }
                    } else if (msg.what == 101) {
                        // Same sequence as the startup path, run when another screen asks for a
                        // full reload. Unlike startup, it does not check the network before
                        // calling getFilterData and getProjectList.
                        llNoInternet.setVisibility(View.GONE);
                        pageIndex = 1;
                        if (!sessionManager.getBasicFilter().equals("")) {
                            BasicFilterGetSet bean = new Gson().fromJson(sessionManager.getBasicFilter(), BasicFilterGetSet.class);
                            searchText = "";
                            cityId = bean.getCity();
                            areaId = bean.getArea();
                            minSqft = bean.getMin_built_area();
                            maxSqft = bean.getMax_built_area();
                            minPrice = "";
                            maxPrice = "";
                            projectTypes = bean.getProject_type();
                            typeText = bean.getProject_type_string();
                            if (!searchText.equals("")) {
                                edtSearch.setText(searchText);
                                edtSearch.setSelection(searchText.length());
                            }
                        }
                        getFilterData();
                        selectedFilter();
                        getProjectList(true);
                    } else if (msg.what == 102) {
                        // favProjectId was stored with String.valueOf of a project id, so it
                        // parses back to an int. Only the first matching row is saved, and the id
                        // is cleared so a repeated message does nothing.
                        if (sessionManager.isNetworkAvailable()) {
                            if (!favProjectId.equals("")) {
                                for (int i = 0; i < listProject.size(); i++) {
                                    if (listProject.get(i).getId() == Integer.parseInt(favProjectId)) {
                                        ProjectListGetSetForUser.DataGetSet bean = listProject.get(i);
                                        saveFavouriteProject(bean, i);
                                        favProjectId = "";
                                        break;
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Returning false lets the Handler's own handleMessage run as well, which does
                // nothing for a plain Handler.
                return false;
            }
        });

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer drops a pending debounced search, whose task would otherwise call
        // getActivity() after the fragment is gone.
        timer.cancel();
        if (handler != null) {
            // Pending messages are removed and the static reference is cleared, so senders' null
            // checks keep new messages from reaching this destroyed fragment.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llRetry:
                // Retry restarts at page 1. The blocking loader appears only when searchText is
                // empty, and the filter data is not reloaded here.
                if (sessionManager.isNetworkAvailable()) {
                    llNoInternet.setVisibility(View.GONE);
                    pageIndex = 1;
                    getProjectList(true);
                } else {
                    llNoInternet.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.ivClear:
                // closeSearch empties the search box, and the search watcher then reloads page 1
                // without a search term.
                closeSearch();
                break;
            case R.id.tvNoDataAction:
                // The empty-result panel's action opens the general inquiry screen.
                startActivity(new Intent(activity, GenInqActivity.class));
                startActivityAnimation();
                break;
            case R.id.llFilter:
                // The dialog reads filterResponse and the option lists. A non-empty listCity means
                // a successful filter response has arrived, so this check also keeps the dialog
                // from opening before then.
                if (listCity != null && listCity.size() > 0) {
                    showFilterDialog();
                } else {
                    showSnackBar("No filter data avilable");
                }
                break;
        }
    }

    private void initViews() {
        // The toolbar views belong to the host activity, so they are set up here before this
        // fragment's own views.
        initFragmentComponent();

        rvSelectedType.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // llFilter also lives in the activity's toolbar. This fragment forces it visible and
        // routes its clicks to onClick.
        llFilter = getActivity().findViewById(R.id.llFilter);
        llFilter.setVisibility(View.VISIBLE);
        ivClear.setOnClickListener(this);
        llFilter.setOnClickListener(this);
        llRetry.setOnClickListener(this);
        tvNoDataAction.setOnClickListener(this);
        tvNoDataAction.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        // Tablets get two columns and phones one. Both branches install the same paging scroll
        // listener, each bound to its own layout manager.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        if (isTablet())

        {
            rvProjectList.setLayoutManager(gridLayoutManager);
            rvProjectList.addOnScrollListener(new HidingScrollListener() {
                @Override
                public void onHide() {
                    // HidingScrollListener decides when these run; here they only toggle the
                    // loading-more bar.
                    llLoadingMore.setVisibility(View.GONE);
                }

                @Override
                public void onShow() {
                    llLoadingMore.setVisibility(View.VISIBLE);
                }


                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    int visibleItemCount;
                    int totalItemCount;
                    int pastVisibleItems;

                    visibleItemCount = gridLayoutManager.getChildCount();
                    totalItemCount = gridLayoutManager.getItemCount();
                    pastVisibleItems = gridLayoutManager.findFirstVisibleItemPosition();

                    // isLoading is set by getProjectList before the request and is cleared when
                    // its response or failure arrives. It stops repeated scroll events from
                    // queuing the same page again.
                    if (!isLoading && !isLastPage) {
                        // True when the last adapter item is on screen. Example: 20 items, first
                        // visible at 16 and 4 children visible give 16 + 4 = 20 >= 20, so the page
                        // in pageIndex is requested. pastVisibleItems is -1 when nothing is laid
                        // out, and the second test excludes that case.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0) {
                            if (sessionManager.isNetworkAvailable()) {
                                // isFirstTime false appends the next page to listProject instead
                                // of replacing it.
                                getProjectList(false);
                            } else {
                                noInternetSnackBar();
                            }
                        }
                    }
                }
            });

        } else {
            rvProjectList.setLayoutManager(linearLayoutManager);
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

                    int visibleItemCount;
                    int totalItemCount;
                    int pastVisibleItems;

                    visibleItemCount = linearLayoutManager.getChildCount();
                    totalItemCount = linearLayoutManager.getItemCount();
                    pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();

                    // Same paging test as the grid branch, using the linear layout manager's
                    // counts.
                    if (!isLoading && !isLastPage) {
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0) {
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
            public void afterTextChanged(final Editable s) {
                // Only terms longer than 3 characters after trimming are searched, after a 400 ms
                // pause. Lengths 1 to 3 change nothing, and searchText keeps its previous value.
                // Example: typing "abcd" fetches once, 400 ms after the last key; typing "abc"
                // fetches nothing.
                if (s.toString().trim().length() > 3) {
                    ivClear.setVisibility(View.VISIBLE);
                    searchText = s.toString().trim();
                    try {
                        // Cancelling and replacing the timer restarts the 400 ms wait on each
                        // keystroke, so only the last term of a burst is fetched.
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // A TimerTask runs on the Timer's own thread. The fetch touches
                                // views, so the work is moved to the UI thread.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // if user stops typing for greater than 400ms do something
                                        isLastPage = false;
                                        // Paging is reset to page 1 because a new term starts a
                                        // new result list.
                                        pageIndex = 1;
                                        // If a request is still running when the delay ends, this
                                        // term is not fetched.
                                        if (!isLoading && !isLastPage && sessionManager.isNetworkAvailable() && searchText != "" && searchText.length() > 2) {
                                            if (sessionManager.isNetworkAvailable()) {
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
                    // An emptied box reloads page 1 at once without a search term; there is no
                    // debounce on this path.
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

    private void initFragmentComponent() {
        // Sets up the host activity's toolbar for this screen: back shown, profile and share
        // hidden, the fav icon shown with a notification image, and a fixed title text.
        LinearLayout llBack = getActivity().findViewById(R.id.llBack);
        llBack.setVisibility(View.VISIBLE);
        ImageView ivProfileUser = getActivity().findViewById(R.id.ivProfileUser);
        ivProfileUser.setVisibility(View.GONE);
        final ImageView ivFav = getActivity().findViewById(R.id.ivFav);
        ivFav.setVisibility(View.VISIBLE);
        ivFav.setImageResource(R.drawable.iv_notification_tab_black);
        ImageView ivShare = getActivity().findViewById(R.id.ivShare);
        ivShare.setVisibility(View.GONE);
        final TextView tvTitle = getActivity().findViewById(R.id.tvTitle);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("Ahmedabad");
        final EditText edtSearchToolbar = getActivity().findViewById(R.id.edtSearchToolbar);
        final ImageView ivSearchToolbar = getActivity().findViewById(R.id.ivSearchToolbar);
        ivSearchToolbar.setVisibility(View.VISIBLE);
        // Back hides the keyboard and the toolbar search box before leaving, so neither stays open
        // on the previous screen.
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                edtSearchToolbar.setVisibility(View.GONE);
                ivSearchToolbar.setImageResource(R.drawable.ic_search_black);
                activity.onBackPressed();
            }
        });
        ivSearchToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles toolbar search mode. Closing sets the text to empty, which the toolbar
                // watcher below turns into a page-1 reload without a term. Opening hides the
                // title, the filter button and the fav icon and gives the box focus and the
                // keyboard.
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
        // Same debounce rules as the in-page search box. It writes the same searchText and
        // replaces the same timer, so typing in either box cancels a pending search started from
        // the other.
        edtSearchToolbar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                if (s.toString().trim().length() > 3) {
                    // ivClear belongs to the in-page search row; it is shown here as well whenever
                    // a term long enough to search is typed.
                    ivClear.setVisibility(View.VISIBLE);
                    searchText = s.toString().trim();
                    try {
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // if user stops typing for greater than 400ms do something
                                        isLastPage = false;
                                        pageIndex = 1;
                                        if (!isLoading && !isLastPage && sessionManager.isNetworkAvailable() && searchText != "" && searchText.length() > 2) {
                                            if (sessionManager.isNetworkAvailable()) {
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


    private void getFilterData() {
        // The blocking loader is dismissed in both callbacks. A non-successful HTTP response only
        // dismisses it, with no message.
        loadingDialog.show();
        apiService.getAllFilterData("API_KEY_PLACEHOLDER").enqueue(new Callback<FilterResponse>() {
            @Override
            public void onResponse(Call<FilterResponse> call, Response<FilterResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        // The old lists are cleared before the new ones are assigned. listTypeMain
                        // is refilled in place below, so clearing it keeps types from an earlier
                        // response from piling up.
                        listCity.clear();
                        listAreaAll.clear();
                        listTypeAll.clear();
                        listAmenity.clear();
                        listStatus.clear();
                        listTypeMain.clear();
                        filterResponse = response.body();
                        // The lists now refer to the response's own lists, so selected flags set
                        // below are stored on the response's beans, which filterResponse also
                        // holds.
                        listCity = response.body().getData().getCity();
                        listAreaAll = response.body().getData().getArea();

                        // areaId is a comma list of ids, for example "4,9"; every area whose id
                        // appears in it is marked selected. Each part must parse as an int.
                        if (areaId.length() > 0) {
                            List<String> listArea = Arrays.asList(areaId.split(","));
                            if (listArea.size() > 0) {
                                for (int i = 0; i < listAreaAll.size(); i++) {
                                    for (int j = 0; j < listArea.size(); j++) {
                                        if (listAreaAll.get(i).getId() == Integer.parseInt(listArea.get(j))) {
                                            FilterResponse.DataBean.AreaBean areaBean = listAreaAll.get(i);
                                            areaBean.setSelected(true);
                                            listAreaAll.set(i, areaBean);
                                        }
                                    }
                                }
                            }
                        }
                        listTypeAll = response.body().getData().getProjectType();
                        // Main types are those with parent_id 0; sub types are picked out later by
                        // matching parent_id.
                        for (int i = 0; i < listTypeAll.size(); i++) {
                            if (listTypeAll.get(i).getParent_id() == 0) {
                                listTypeMain.add(listTypeAll.get(i));
                            }
                        }

                        // With a single city there is nothing to choose, so its id becomes cityId
                        // and its areas are filtered at once; the dialog then hides the city tab.
                        if (listCity.size() == 1) {
                            cityId = String.valueOf(listCity.get(0).getId());
                            getFilteredArea();
                        }

                        listAmenity = response.body().getData().getAmenityType();
                        listStatus = response.body().getData().getProjectStatus();
                        // Restores type choices from the dashboard's tags. Main types tagged
                        // "Project Type" are marked selected first, then sub types of the chosen
                        // main type that are tagged "Project Sub Type".
                        if (UserDashboardFragment.listTags.size() > 0) {
                            for (int i = 0; i < UserDashboardFragment.listTags.size(); i++) {
                                if (listTypeMain.size() > 0) {
                                    for (int j = 0; j < listTypeMain.size(); j++) {
                                        if (UserDashboardFragment.listTags.get(i).getType().equals("Project Type")) {
                                            if (UserDashboardFragment.listTags.get(i).getId() == listTypeMain.get(j).getId()) {
                                                FilterResponse.DataBean.ProjectTypeBean projectTypeBean = listTypeMain.get(j);
                                                projectTypeBean.setSelected(true);
                                                listTypeMain.set(j, projectTypeBean);
                                            }
                                        }
                                    }
                                }
                            }
                            try {
                                // A TypeAdapter is built here only to read the checked main type.
                                // Its id is parsed as one int, so this block expects exactly one
                                // main type to be selected; any exception is printed and the rest
                                // of the block is skipped.
                                typeAdapter = new TypeAdapter(listTypeMain);
                                listTypeFiltered = new ArrayList<>();
                                for (int i = 0; i < listTypeAll.size(); i++) {
                                    if (listTypeAll.get(i).getParent_id() == Integer.parseInt(AppUtils.removeLastComma(typeAdapter.getCheckedTypeId()))) {
                                        FilterResponse.DataBean.ProjectTypeBean projectTypeBean = listTypeAll.get(i);
                                        listTypeFiltered.add(projectTypeBean);
                                    }
                                }

                                // Sub-type tags are matched by id against the children of the
                                // chosen main type only.
                                for (int i = 0; i < UserDashboardFragment.listTags.size(); i++) {
                                    if (listTypeFiltered.size() > 0) {
                                        for (int j = 0; j < listTypeFiltered.size(); j++) {
                                            if (UserDashboardFragment.listTags.get(i).getType().equals("Project Sub Type")) {
                                                if (UserDashboardFragment.listTags.get(i).getId() == (listTypeFiltered.get(j).getId())) {
                                                    FilterResponse.DataBean.ProjectTypeBean projectTypeBean = listTypeFiltered.get(j);
                                                    projectTypeBean.setSelected(true);
                                                    listTypeFiltered.set(j, projectTypeBean);
                                                    Log.e("<><><>", "onResponse:  + CALLED ");
                                                }
                                            }
                                        }
                                    }
                                }
                                // With sub types, the type and sub-type lists in the dialog are
                                // shown. Otherwise an adapter over the empty list still replaces
                                // typeSubAdapter, so Apply reads no sub-type ids.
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
                        // The body reported failure, and the server's own message is shown.
                        showSnackBar(response.body().getMessage());
                    }
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<FilterResponse> call, Throwable t) {
                // A failed call leaves the option lists as they were.
                loadingDialog.dismiss();
                apiFailedSnackBar();
            }
        });
    }

    /**
     * Rebuilds listAreaFiltered as a new list of the areas whose city_id equals cityId, so cityId
     * must hold one integer id. Example: cityId "2" keeps only the areas with city_id 2. Because
     * the list object is new, an adapter still holding the old one has to be replaced, which
     * showFilteredAreas does.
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
            // A new adapter is built on each call, so no selection is kept in the adapter; it is
            // read from the area beans' selected flags.
            areaAdapter = new AreaAdapter(listAreaFiltered, false);
            rvArea.setAdapter(areaAdapter);
        } else {
            txtArea.setVisibility(View.GONE);
        }
    }


    /**
     * Fetches page pageIndex, 20 rows, with every current filter field. With isFirstTime true the
     * result replaces listProject and a new adapter is set; with false it is appended and the
     * adapter is only notified. Callers reset pageIndex to 1 before a first-page call.
     */
    private void getProjectList(final boolean isFirstTime) {

        if (sessionManager.isNetworkAvailable()) {
            // A first page without a search term blocks the screen with the loading dialog.
            // Searches and later pages show the smaller loading-more bar instead, so typing is not
            // interrupted.
            if (isFirstTime && searchText.equalsIgnoreCase("")) {
                loadingDialog.show();
            } else {
                llLoadingMore.setVisibility(View.VISIBLE);
            }
            // Set before the call is enqueued, so scroll events in the meantime cannot queue the
            // same page again.
            isLoading = true;

            // The page size "20" must match the 20 used below to detect the last page.
            apiService.getAllProjectListingForUser("API_KEY_PLACEHOLDER", String.valueOf(pageIndex), "20", searchText,
                    projectTypes, amenityTypeids, projectStausId, sessionManager.getUserId(), minPrice, maxPrice, minSqft, maxSqft, cityId, areaId).enqueue(new Callback<ProjectListGetSetForUser>() {
                @Override
                public void onResponse(Call<ProjectListGetSetForUser> call, Response<ProjectListGetSetForUser> response) {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            if (isFirstTime) {
                                // A new list object is made instead of clearing the old one, so
                                // the current adapter keeps its old rows until the new adapter is
                                // set below.
                                listProject = new ArrayList<>();
                                isLastPage = false;
                            }

                            List<ProjectListGetSetForUser.DataGetSet> list = response.body().getData();
                            listProject.addAll(list);

                            // Example: a page of 20 rows moves pageIndex from 1 to 2 and leaves
                            // more pages possible; a page of 7 also advances it but marks the last
                            // page. An empty page leaves both pageIndex and isLastPage as they
                            // were.
                            if (list.size() != 0) {
                                pageIndex++;
                                if (list.size() == 0 || list.size() % 20 != 0) {
                                    isLastPage = true;
                                }
                            }

                            isLoading = false;
                            // The no-data text names the search term; without a term it keeps
                            // whatever text it had.
                            if (!searchText.equals("")) {
                                tvNoData.setText("We could not find result for " + searchText);
                            }
                            // Chips are rebuilt from the shared tag list on every successful page,
                            // so they match the filters just applied.
                            if (UserDashboardFragment.listTags.size() > 0) {
                                selectedTypeAdapter = new SelectedTypeAdapter(UserDashboardFragment.listTags);
                                rvSelectedType.setAdapter(selectedTypeAdapter);
                            }
                            // On a first page the adapter is always replaced, even for an empty
                            // result, so the rows shown match the new listProject; llNoData covers
                            // the empty case.
                            if (isFirstTime) {
                                if (listProject.size() > 0) {
                                    // The filter button is shown only while the pager is on page
                                    // 0, where this list lives.
                                    if (UserHomeActivity.pager == null || UserHomeActivity.pager.getCurrentItem() == 0) {
                                        llFilter.setVisibility(View.VISIBLE);
                                    }
                                    llNoData.setVisibility(View.GONE);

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
                                // Later pages are appended to the same listProject the adapter
                                // holds, so a refresh is enough.
                                if (projectAdapter != null) {
                                    projectAdapter.notifyDataSetChanged();
                                }
                            }
                        } else if (isFirstTime) {
                            llNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showSnackBar("We could not find relevant results");
                    }
                    // The loading state and both indicators are cleared on every response path,
                    // successful or not.
                    isLoading = false;
                    loadingDialog.dismiss();
                    llLoadingMore.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<ProjectListGetSetForUser> call, Throwable t) {
                    // Clearing isLoading on failure lets the next scroll retry the same page,
                    // since pageIndex was not advanced.
                    isLoading = false;
                    loadingDialog.dismiss();
                    llLoadingMore.setVisibility(View.GONE);
                    showSnackBar("We could not find relevant results");
                }
            });
        } else {
            noInternetSnackBar();
        }
    }


    private void closeSearch() {
        try {
            // Setting empty text fires the search watcher, whose empty branch resets paging and
            // reloads; the lines after it only restore the UI.
            edtSearch.setText("");
            ivClear.setVisibility(View.GONE);
            hideKeyboard();
            // The filter button comes back because toolbar search mode hides it.
            llFilter.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always returns true, so this fragment never holds back a back press when asked.
     */
    public boolean allowBackPressed() {
        return true;
    }

    private void selectedFilter() {
    }


    /**
     * Builds the filter dialog from the lists loaded by getFilterData. Tab headers switch which
     * panel is visible; choices made in the panels are stored on the option beans, and only Apply
     * turns them into filter strings and reloads. Reset clears both the beans and the strings and
     * reloads without closing.
     */
    public void showFilterDialog() {
        /*Creating a dialog*/
        filter_dailog = new Dialog(activity, R.style.MaterialDialogSheetTemp);
        filter_dailog.setContentView(com.elvolor.reecosys.R.layout.dialog_filter_project_list_for_user);

        // Full screen, resized for the keyboard so the area search box stays usable, and closable
        // by a touch outside.
        filter_dailog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        filter_dailog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        filter_dailog.getWindow().setGravity(Gravity.BOTTOM);
        filter_dailog.setCanceledOnTouchOutside(true);

        LinearLayout llBack = filter_dailog.findViewById(R.id.llBack);
        ImageView ivBack = filter_dailog.findViewById(R.id.ivBack);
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
        // These four views go into fields because the adapters and setSubProjectType update them
        // after the dialog is built.
        rvArea = filter_dailog.findViewById(R.id.rvArea);
        rvType = filter_dailog.findViewById(R.id.rvType);
        rvTypeSub = filter_dailog.findViewById(R.id.rvTypeSub);
        RecyclerView rvAmenities = filter_dailog.findViewById(R.id.rvAmenities);
        RecyclerView rvStatus = filter_dailog.findViewById(R.id.rvStatus);
        TextView btnApply = filter_dailog.findViewById(R.id.btnApply);
        LinearLayout llLoading = filter_dailog.findViewById(R.id.llLoading);
        final LinearLayout seekbarLayoutMain = filter_dailog.findViewById(R.id.seekbarLayoutMain);
        final LinearLayout llSearchView = filter_dailog.findViewById(R.id.llSearchView);
        // The area search box starts visible; each tab header below shows or hides it.
        llSearchView.setVisibility(View.VISIBLE);
        edtSearchFilter = filter_dailog.findViewById(R.id.edtSearchFilter);
        CrystalRangeSeekbar rangePriceBar = filter_dailog.findViewById(R.id.rangePriceBar);
        CrystalRangeSeekbar rangeSqft = filter_dailog.findViewById(R.id.rangeSqft);
        final TextView tvMinValue = filter_dailog.findViewById(R.id.tvMinValue);
        final TextView tvMaxValue = filter_dailog.findViewById(R.id.tvMaxValue);


        rvCity.setLayoutManager(new LinearLayoutManager(activity));
        rvArea.setLayoutManager(new LinearLayoutManager(activity));
        // Type chips wrap in a flow layout; amenities use a three-column grid.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);
        rvType.setLayoutManager(flowLayoutManager);
        FlowLayoutManager flowLayoutSubManager = new FlowLayoutManager();
        flowLayoutSubManager.setAutoMeasureEnabled(true);
        rvTypeSub.setLayoutManager(flowLayoutSubManager);
        rvAmenities.setLayoutManager(new GridLayoutManager(activity, 3));
        rvStatus.setLayoutManager(new LinearLayoutManager(activity));
        selectedFilter();

        // If a main type was already chosen, its sub types are rebuilt without unchecking (false),
        // so sub types picked earlier stay checked when the dialog opens again.
        if (listTypeMain.size() > 0) {
            typeAdapter = new TypeAdapter(listTypeMain);
            rvType.setAdapter(typeAdapter);
        }
        if (typeAdapter != null) {
            if (!typeAdapter.getCheckedTypeId().equals("")) {
                setSubProjectType(Integer.parseInt(AppUtils.removeLastComma(typeAdapter.getCheckedTypeId())), false);
            }
        }
        if (listTypeFiltered.size() > 0) {
            typeSubAdapter = new TypeSubAdapter(listTypeFiltered);
            rvTypeSub.setAdapter(typeSubAdapter);

        }

        // Setting a click listener makes the loading overlay clickable, so taps on it stop there.
        llLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // Price bounds come from the filter response; a negative bound hides the price tab header.
        if (filterResponse.getData().getMinPrice() >= 0 && filterResponse.getData().getMaxPrice() >= 0) {
            txtPrice.setVisibility(View.VISIBLE);
            rangePriceBar.setMinValue(filterResponse.getData().getMinPrice());
            rangePriceBar.setMaxValue(filterResponse.getData().getMaxPrice());
        } else {
            txtPrice.setVisibility(View.GONE);
        }
        // Sqft bounds are set only when both are non-negative; the sqft tab header stays visible
        // either way.
        if (filterResponse.getData().getMinSqft() >= 0 && filterResponse.getData().getMaxSqft() >= 0) {
            rangeSqft.setMinValue(filterResponse.getData().getMinSqft());
            rangeSqft.setMaxValue(filterResponse.getData().getMaxSqft());
        }

        rangeSqft.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                // The labels show the selected built-area range with a " Sq.ft" suffix.
                tvMinValueSqft.setText(minValue.toString() + " Sq.ft");
                tvMaxValueSqft.setText(maxValue.toString() + " Sq.ft");
            }
        });
        // Previously applied bounds are restored as start positions. Both must be non-empty; if
        // either is empty, neither thumb is moved.
        if (!minPrice.equals("") && !maxPrice.equals("")) {
            rangePriceBar.setMinStartValue(Float.parseFloat(minPrice));
            rangePriceBar.setMaxStartValue(Float.parseFloat(maxPrice));
            rangePriceBar.apply();
        }
        if (!minSqft.equals("") && !maxSqft.equals("")) {
            rangeSqft.setMinStartValue(Float.parseFloat(minSqft));
            rangeSqft.setMaxStartValue(Float.parseFloat(maxSqft));
            rangeSqft.apply();
        }

        rangePriceBar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                // The price labels show the currency string followed by the value passed through
                // AppUtils.convertToTwoDecimalValue.
                tvMinValue.setText(activity.getString(R.string.rupeee) + AppUtils.convertToTwoDecimalValue(minValue.toString()));
                tvMaxValue.setText(activity.getString(R.string.rupeee) + AppUtils.convertToTwoDecimalValue(maxValue.toString()));

            }
        });

        try {
            // Chooses the opening panel: the city list with several cities, the area list with one
            // city (its tab hidden), and the area list when there are none. Every other tab starts
            // inactive.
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

            rvType.setVisibility(View.GONE);
            rvTypeSub.setVisibility(View.GONE);
            rvAmenities.setVisibility(View.GONE);
            rvStatus.setVisibility(View.GONE);
            seekbarLayoutMain.setVisibility(View.GONE);
            llSqft.setVisibility(View.GONE);
            // Inactive headers use the text_light background with dark gray text and the active
            // one white with black; every tab listener below repeats this pattern.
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
            // With a single city its id is forced into cityId and its areas filtered, repeating
            // what getFilterData did. With several cities the city adapter is built, and choosing
            // a city fills the area list.
            if (listCity.size() > 0) {
                // city set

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

            // Shows the area tab only when the current city has areas.
            showFilteredAreas();
            // Adapters are rebuilt on the same lists each time the dialog opens, so the beans'
            // selected flags bring back earlier choices.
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
        // City tab: acts only when cities exist, and hides the area search box, which belongs to
        // the area tab.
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

        // Area tab: needs filtered areas, so with several cities it does nothing until a city is
        // chosen. It is the only tab that shows the search box.
        txtArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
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

        // Type tab shows both the main-type chips and the sub-type chips of the chosen main type.
        View.OnClickListener setType = new View.OnClickListener() {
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
        };

        txtType.setOnClickListener(setType);

        // Amenity tab shows the icon grid and does nothing when there are no amenities.
        View.OnClickListener setAmenities = new View.OnClickListener() {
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
        };

        txtAmenity.setOnClickListener(setAmenities);

        // Status tab shows the status checklist and does nothing when there are no statuses.
        View.OnClickListener setStatus = new View.OnClickListener() {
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
        };

        txtStatus.setOnClickListener(setStatus);
        // The price and sqft tabs act with no list check, since their range bars are always in the
        // layout.
        View.OnClickListener setPrice = new View.OnClickListener() {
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
        };

        txtPrice.setOnClickListener(setPrice);

        // The built-area tab shows the sqft range bar and its labels.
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

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Either close path ends in the dismiss listener below, which clears the saved
                    // basic filter.
                    filter_dailog.dismiss();
                    filter_dailog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Apply turns the bean selections into filter strings, rebuilds the shared tag list,
        // informs the dashboard, reloads page 1 and closes the dialog.
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // With one city its id is used directly; otherwise the ids of the checked
                    // cities are joined. cityAdapter exists in that case because the dialog built
                    // it.
                    if (listCity != null && listCity.size() > 0) {
                        if (listCity.size() == 1) {
                            cityId = String.valueOf(listCity.get(0).getId());
                        } else {
                            cityId = AppUtils.removeLastComma(cityAdapter.getCommaSeparatedCityIds());
                        }
                    } else {
                        cityId = "";
                    }
                    // The area adapter may be in search mode over listAreaSearch. Rebinding it to
                    // the full listAreaFiltered makes the id list below cover every checked area,
                    // not just those matching the search; clearing the box first leaves its
                    // watcher with nothing to build.
                    if (edtSearchFilter != null) {
                        edtSearchFilter.setText("");
                        areaAdapter = new AreaAdapter(listAreaFiltered, false);
                        rvArea.setAdapter(areaAdapter);
                    }
                    if (listAreaFiltered != null && listAreaFiltered.size() > 0) {
                        areaId = AppUtils.removeLastComma(areaAdapter.getCommaSeparatedAreaIds());
                    } else {
                        areaId = "";
                    }


                    // The shared tag list is rebuilt from scratch; UserDashboardFragment reads
                    // this same list.
                    UserDashboardFragment.listTags.clear();
                    if (listTypeMain != null && listTypeMain.size() > 0) {
                        String typeIds = "";
                        // Checked sub types take priority over the main type. Example: main type 3
                        // with sub types 7 and 8 checked gives projectTypes "7,8"; with no sub
                        // type checked it gives "3".
                        if (typeSubAdapter != null) {
                            typeIds = AppUtils.removeLastComma(typeSubAdapter.getCheckedTypeId());
                        }
                        if (typeIds.equals("") && typeAdapter != null) {
                            typeIds = AppUtils.removeLastComma(typeAdapter.getCheckedTypeId());
                        }
                        projectTypes = AppUtils.removeLastComma(typeIds);

                        if (listTypeMain.size() > 0) {
                            for (int i = 0; i < listTypeMain.size(); i++) {
                                if (listTypeMain.get(i).isSelected()) {
                                    TagGetSet bean = new TagGetSet(listTypeMain.get(i).getId(), listTypeMain.get(i).getText(), "Project Type");
                                    UserDashboardFragment.listTags.add(bean);
                                }
                            }
                        }
                    } else {
                        projectTypes = "";
                        typeText = "";
                    }
                    // Sub-type tags follow the main-type tags, so getTypeIdsFromTagList can later
                    // rebuild projectTypes from the tags alone.
                    if (listTypeFiltered.size() > 0) {
                        for (int i = 0; i < listTypeFiltered.size(); i++) {
                            if (listTypeFiltered.get(i).isSelected()) {
                                TagGetSet bean = new TagGetSet(listTypeFiltered.get(i).getId(), listTypeFiltered.get(i).getText(), "Project Sub Type");
                                UserDashboardFragment.listTags.add(bean);
                            }
                        }
                    }
                    // The chip adapter is set before the area, amenity and status tags are
                    // appended, but it holds the same list object, so those later tags are part of
                    // its data too.
                    if (UserDashboardFragment.listTags.size() > 0) {
                        selectedTypeAdapter = new SelectedTypeAdapter(UserDashboardFragment.listTags);
                        rvSelectedType.setAdapter(selectedTypeAdapter);
                    }
                    // Area, amenity and status tags are taken from the beans' selected flags in
                    // list order.
                    if (listAreaFiltered.size() > 0) {
                        for (int i = 0; i < listAreaFiltered.size(); i++) {
                            if (listAreaFiltered.get(i).isSelected()) {
                                TagGetSet bean = new TagGetSet(listAreaFiltered.get(i).getId(), listAreaFiltered.get(i).getArea_name(), "Area");
                                UserDashboardFragment.listTags.add(bean);
                            }
                        }
                    }
                    if (listAmenity.size() > 0) {
                        for (int i = 0; i < listAmenity.size(); i++) {
                            if (listAmenity.get(i).isSelected()) {
                                TagGetSet bean = new TagGetSet(listAmenity.get(i).getId(), listAmenity.get(i).getText(), "Amenities");
                                UserDashboardFragment.listTags.add(bean);
                            }
                        }
                    }
                    if (listStatus.size() > 0) {
                        for (int i = 0; i < listStatus.size(); i++) {
                            if (listStatus.get(i).isSelected()) {
                                TagGetSet bean = new TagGetSet(listStatus.get(i).getId(), listStatus.get(i).getText(), "Status");
                                UserDashboardFragment.listTags.add(bean);
                            }
                        }
                    }


                    // amenitiesAdapter and statusAdapter exist whenever their lists are non-empty,
                    // because the dialog built them above.
                    if (listAmenity != null && listAmenity.size() > 0) {
                        amenityTypeids = AppUtils.removeLastComma(amenitiesAdapter.getCommaSeparatedAmenityIds());
                    } else {
                        amenityTypeids = "";
                    }
                    if (listStatus != null && listStatus.size() > 0) {
                        projectStausId = AppUtils.removeLastComma(statusAdapter.getCommaSeparatedStatusIds());
                    } else {
                        projectStausId = "";
                    }

                    // A thumb left at the server's bound sends an empty value. Example: price
                    // bounds 0 to 5000000 with thumbs at 1000000 and 5000000 give minPrice
                    // "1000000" and maxPrice "". The selected value's string form must parse as an
                    // int.
                    if (filterResponse.getData().getMinPrice() == (Integer.parseInt(String.valueOf(rangePriceBar.getSelectedMinValue())))) {
                        minPrice = "";
                    } else {
                        minPrice = String.valueOf(rangePriceBar.getSelectedMinValue());
                    }
                    if (filterResponse.getData().getMaxPrice() == (Integer.parseInt(String.valueOf(rangePriceBar.getSelectedMaxValue())))) {
                        maxPrice = "";
                    } else {
                        maxPrice = String.valueOf(rangePriceBar.getSelectedMaxValue());
                    }
                    if (filterResponse.getData().getMinSqft() == (Integer.parseInt(String.valueOf(rangeSqft.getSelectedMinValue())))) {
                        minSqft = "";
                    } else {
                        minSqft = String.valueOf(rangeSqft.getSelectedMinValue());
                    }
                    if (filterResponse.getData().getMaxSqft() == (Integer.parseInt(String.valueOf(rangeSqft.getSelectedMaxValue())))) {
                        maxSqft = "";
                    } else {
                        maxSqft = String.valueOf(rangeSqft.getSelectedMaxValue());
                    }

                    Log.e("<><> Filter maxPrice  ", maxPrice + " , minPrice" + minPrice);
                    Log.e("<><> Filter City ID ", cityId + " , Area ID" + areaId);
                    Log.e("<><> Filter ProjectType", projectTypes + " , Amenity ID" + amenityTypeids);
                    Log.e("<><> Filter Status Id ", projectStausId);
                    Log.e("<><> Filter MinSqft  ", minSqft + " , MaxSqft" + maxSqft);
                    // The chosen main and sub type ids are read again separately and sent with
                    // areaId to the dashboard as a SearchResetGetSet in a what-104 message.
                    String typeIds = "";
                    String subTypeIds = "";
                    try {
                        if (typeSubAdapter != null) {
                            subTypeIds = AppUtils.removeLastComma(typeSubAdapter.getCheckedTypeId());
                        }
                        if (typeAdapter != null) {
                            typeIds = AppUtils.removeLastComma(typeAdapter.getCheckedTypeId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    SearchResetGetSet searchResetGetSet = new SearchResetGetSet(typeIds, subTypeIds, areaId);
                    if (UserDashboardFragment.handler != null) {
                        Message message = Message.obtain();
                        message.what = 104;
                        message.obj = searchResetGetSet;
                        UserDashboardFragment.handler.sendMessage(message);
                    }
                    if (sessionManager.isNetworkAvailable()) {
                        // Paging restarts at 1 for the new filters.
                        pageIndex = 1;
                        getProjectList(true);
                    } else {
                        noInternetSnackBar();
                    }
                    // Closing here also clears the saved basic filter through the dismiss
                    // listener.
                    filter_dailog.dismiss();
                    filter_dailog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Reset clears every filter string, unchecks all beans, moves the bars back to the server
        // bounds, clears the tags, sends what 103 to the dashboard and reloads page 1. The dialog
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
                    // cityId is kept only when there is exactly one city, since that city is
                    // forced anyway; with several cities the area list is left as it was.
                    if (listCity.size() != 1) {
                        cityId = "";
                    }
                    if (!cityId.equals("")) {
                        getFilteredArea();
                    }


                    // Areas are unchecked on their beans and the list is rebound, which also takes
                    // the area panel out of search mode.
                    if (listAreaFiltered.size() > 0) {
                        for (int i = 0; i < listAreaFiltered.size(); i++) {
                            FilterResponse.DataBean.AreaBean areaBean = listAreaFiltered.get(i);
                            areaBean.setSelected(false);
                            listAreaFiltered.set(i, areaBean);
                        }
                        txtArea.setVisibility(View.VISIBLE);
                        areaAdapter = new AreaAdapter(listAreaFiltered, false);
                        rvArea.setAdapter(areaAdapter);

                    } else {
                        txtArea.setVisibility(View.GONE);
                    }
                    // typeAdapter, amenitiesAdapter and statusAdapter exist here whenever their
                    // lists are non-empty, because the dialog built them.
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
                    // The thumbs go back to the server bounds, which Apply would then send as
                    // empty values.
                    if (filterResponse.getData().getMinPrice() >= 0 && filterResponse.getData().getMaxPrice() >= 0) {
                        rangePriceBar.setMinStartValue(filterResponse.getData().getMinPrice());
                        rangePriceBar.setMaxStartValue(filterResponse.getData().getMaxPrice());
                        rangePriceBar.apply();
                    }
                    if (filterResponse.getData().getMinSqft() >= 0 && filterResponse.getData().getMaxSqft() >= 0) {
                        rangeSqft.setMinStartValue(filterResponse.getData().getMinSqft());
                        rangeSqft.setMaxStartValue(filterResponse.getData().getMaxSqft());
                        rangeSqft.apply();
                    }


                    // The shared tag list is cleared and the chip row refreshed, so no removed
                    // filter still shows as a chip.
                    UserDashboardFragment.listTags.clear();
                    if (selectedTypeAdapter != null) {
                        selectedTypeAdapter.notifyDataSetChanged();
                    }

                    if (UserDashboardFragment.handler != null) {
                        Message message = Message.obtain();
                        message.what = 103;
                        UserDashboardFragment.handler.sendMessage(message);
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
        // Area search: on each change with text, listAreaSearch is rebuilt from listAreaFiltered
        // by case-insensitive substring match and shown through a search-mode adapter. Example:
        // "ark" keeps "North Park". Emptying the box does not bring back the full list by itself.
        edtSearchFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int pos = edtSearchFilter.getText().length();
                if (pos > 0) {
                    listAreaSearch.clear();
                    for (int i = 0; i < listAreaFiltered.size(); i++) {

                        // Names shorter than the typed text cannot contain it, so they are skipped
                        // before the substring test.
                        if (pos <= listAreaFiltered.get(i).getArea_name().length()) {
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

        // Any way the dialog closes clears the saved basic filter, so a later fragment creation or
        // a what-101 reload no longer restores it.
        filter_dailog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                sessionManager.setBasicFilter("");
            }
        });
        filter_dailog.show();
    }

    /**
     * Rebuilds listTypeFiltered as the sub types whose parent_id is id. isNeedToUnCheck true, used
     * when a main type is tapped, clears their flags so the new main type starts with none
     * checked; false keeps earlier picks. The views and typeSubAdapter are updated only once the
     * dialog exists.
     */
    private void setSubProjectType(int id, boolean isNeedToUnCheck) {
        listTypeFiltered = new ArrayList<>();
        for (int i = 0; i < listTypeAll.size(); i++) {
            if (listTypeAll.get(i).getParent_id() == id) {
                FilterResponse.DataBean.ProjectTypeBean projectTypeBean = listTypeAll.get(i);
                if (isNeedToUnCheck) {
                    projectTypeBean.setSelected(false);
                }
                listTypeFiltered.add(projectTypeBean);
            }
        }
        if (filter_dailog != null) {
            if (listTypeFiltered.size() > 0) {

                rvType.setVisibility(View.VISIBLE);
                rvTypeSub.setVisibility(View.VISIBLE);
                typeSubAdapter = new TypeSubAdapter(listTypeFiltered);
                rvTypeSub.setAdapter(typeSubAdapter);
            } else {
                // With no sub types, an adapter over the empty list still replaces the old one, so
                // Apply falls back to the main type id.
                typeSubAdapter = new TypeSubAdapter(listTypeFiltered);
                rvTypeSub.setVisibility(View.GONE);
            }
        }
    }

    private void removeSubFromSelectedTypes(int pos) {
        if (UserDashboardFragment.listTags.size() > 0) {
            for (int i = 0; i < UserDashboardFragment.listTags.size(); i++) {
                if (UserDashboardFragment.listTags.get(i).getType().equals("Project Sub Type")) {
                    UserDashboardFragment.listTags.remove(i);
                }
            }
        }
    }

    /**
     * Joins the ids of the "Area" tags in list order. Example: tags Area 4, Amenities 2 and Area 9
     * give "4,9"; with no area tag nothing is joined.
     */
    private String getAreaIdsFromTagList() {
        StringBuilder ids = new StringBuilder();
        if (UserDashboardFragment.listTags != null && UserDashboardFragment.listTags.size() > 0) {
            for (int i = 0; i < UserDashboardFragment.listTags.size(); i++) {
                if (UserDashboardFragment.listTags.get(i).getType().equals("Area")) {
                    if (ids.length() == 0) {
                        ids.append(UserDashboardFragment.listTags.get(i).getId());
                    } else {
                        ids.append("," + UserDashboardFragment.listTags.get(i).getId());
                    }
                }
            }
        }
        return AppUtils.removeLastComma(ids.toString());
    }

    /**
     * Sub-type tags are joined into one list, or the main type's id is taken when there is no
     * sub-type tag, as Apply sends them. Example: Project Type 3 and Project Sub Type 7 give "7".
     */
    private String getTypeIdsFromTagList() {
        StringBuilder ids = new StringBuilder();
        if (UserDashboardFragment.listTags != null && UserDashboardFragment.listTags.size() > 0) {
            String type = "Project Type";
            for (int i = 0; i < UserDashboardFragment.listTags.size(); i++) {
                if (UserDashboardFragment.listTags.get(i).getType().equals("Project Sub Type")) {
                    type = "Project Sub Type";
                }
            }
            for (int i = 0; i < UserDashboardFragment.listTags.size(); i++) {
                if (UserDashboardFragment.listTags.get(i).getType().equals(type)) {
                    if (ids.length() == 0) {
                        ids.append(UserDashboardFragment.listTags.get(i).getId());
                    } else {
                        ids.append("," + UserDashboardFragment.listTags.get(i).getId());
                    }
                }
            }
        }
        return AppUtils.removeLastComma(ids.toString());
    }

    /**
     * Chip row over the shared tags. Every construction in this class passes
     * UserDashboardFragment.listTags itself, so removing an item here also removes it from the
     * dashboard's list.
     */
    public class SelectedTypeAdapter extends RecyclerView.Adapter<SelectedTypeAdapter.ViewHolder> {
        List<TagGetSet> listItem = new ArrayList<>();


        public SelectedTypeAdapter(List<TagGetSet> listItem) {
            this.listItem = listItem;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_tag, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            final TagGetSet bean = listItem.get(position);
            holder.tvOption.setText(bean.getName());
            holder.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listItem.size() > 0) {
                        // Removing a main-type chip also drops every sub-type tag, walking
                        // backward so that removals do not shift the indexes still to be visited,
                        // and unchecks that main type and its sub types.
                        if (bean.getType().equals("Project Type")) {
                            listItem.remove(position);
                            if (UserDashboardFragment.listTags.size() > 0) {
                                for (int i = UserDashboardFragment.listTags.size() - 1; i >= 0; i--) {
                                    if (UserDashboardFragment.listTags.get(i).getType().equals("Project Sub Type")) {
                                        UserDashboardFragment.listTags.remove(i);
                                    }
                                }
                            }
                            if (listItem.size() > 0) {
                                for (int i = 0; i < listItem.size(); i++) {
                                    if (listItem.get(i).getType().equals("Project Sub Type")) {
                                        listItem.remove(i);
                                    }
                                }
                            }


                            if (listTypeMain.size() > 0) {
                                try {
                                    for (int i = 0; i < listTypeMain.size(); i++) {
                                        if (bean.getType().equals("Project Type")) {
                                            if (listTypeMain.get(i).getId() == bean.getId()) {
                                                FilterResponse.DataBean.ProjectTypeBean projectTypeBeanTem = listTypeMain.get(i);
                                                projectTypeBeanTem.setSelected(false);
                                                listTypeMain.set(i, projectTypeBeanTem);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            if (typeAdapter != null) {
                                typeAdapter.notifyDataSetChanged();

                            }

                            // Sub types are matched by parent_id against the removed main type's
                            // id.
                            if (listTypeFiltered.size() > 0) {
                                try {
                                    for (int i = 0; i < listTypeFiltered.size(); i++) {
                                        if (listTypeFiltered.get(i).getParent_id() == bean.getId()) {
                                            FilterResponse.DataBean.ProjectTypeBean projectTypeBeanTemp = listTypeFiltered.get(i);
                                            projectTypeBeanTemp.setSelected(false);
                                            listTypeFiltered.set(i, projectTypeBeanTemp);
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
                            // Other chips uncheck the bean with the same id in their own list.
                            // Amenity and status chips also recompute their id strings, but only
                            // once the dialog has built their adapters.
                            listItem.remove(position);
                            if (bean.getType().equals("Project Sub Type")) {
                                if (listTypeFiltered.size() > 0) {
                                    try {
                                        for (int i = 0; i < listTypeFiltered.size(); i++) {
                                            if (listTypeFiltered.get(i).getId() == bean.getId()) {
                                                FilterResponse.DataBean.ProjectTypeBean projectTypeBeanTemp = listTypeFiltered.get(i);
                                                projectTypeBeanTemp.setSelected(false);
                                                listTypeFiltered.set(i, projectTypeBeanTemp);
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
                            if (bean.getType().equals("Area")) {
                                if (listAreaFiltered.size() > 0) {
                                    for (int i = 0; i < listAreaFiltered.size(); i++) {
                                        if (listAreaFiltered.get(i).getId() == bean.getId()) {
                                            FilterResponse.DataBean.AreaBean areaBean = listAreaFiltered.get(i);
                                            areaBean.setSelected(false);
                                            listAreaFiltered.set(i, areaBean);
                                        }
                                    }
                                }
                                if (areaAdapter != null) {
                                    areaAdapter.notifyDataSetChanged();
                                }
                            }
                            if (bean.getType().equals("Amenities")) {
                                if (listAmenity.size() > 0) {
                                    for (int i = 0; i < listAmenity.size(); i++) {
                                        if (listAmenity.get(i).getId() == bean.getId()) {
                                            FilterResponse.DataBean.AmenityTypeBean amenityTypeBean = listAmenity.get(i);
                                            amenityTypeBean.setSelected(false);
                                            listAmenity.set(i, amenityTypeBean);
                                        }
                                    }
                                }
                                if (amenitiesAdapter != null) {
                                    amenitiesAdapter.notifyDataSetChanged();
                                    amenityTypeids = AppUtils.removeLastComma(amenitiesAdapter.getCommaSeparatedAmenityIds());
                                }
                            }
                            if (bean.getType().equals("Status")) {
                                if (listStatus.size() > 0) {
                                    for (int i = 0; i < listStatus.size(); i++) {
                                        if (listStatus.get(i).getId() == bean.getId()) {
                                            FilterResponse.DataBean.ProjectStatusBean projectStatusBean = listStatus.get(i);
                                            projectStatusBean.setSelected(false);
                                            listStatus.set(i, projectStatusBean);
                                        }
                                    }
                                }
                                if (statusAdapter != null) {
                                    statusAdapter.notifyDataSetChanged();
                                    projectStausId = AppUtils.removeLastComma(statusAdapter.getCommaSeparatedStatusIds());
                                }
                            }
                        }
                        // After any removal the chips refresh, and projectTypes and areaId are
                        // recomputed from the remaining tags; amenityTypeids and projectStausId
                        // come only from the adapter reads above.
                        notifyDataSetChanged();
                        projectTypes = getTypeIdsFromTagList();
                        areaId = getAreaIdsFromTagList();
                        // The dashboard gets a what-101 message with the removed tag only for area
                        // and type tags.
                        if (bean.getType().equals("Area") || bean.getType().equals("Project Type") || bean.getType().equals("Project Sub Type")) {
                            if (UserDashboardFragment.handler != null) {
                                Message msg = Message.obtain();
                                msg.what = 101;
                                msg.obj = bean;
                                UserDashboardFragment.handler.sendMessage(msg);
                            }
                        }
                        // The list reloads from page 1 with the narrowed filters.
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

        /**
         * Joins the ids of every tag regardless of type, in list order. Example: tags with ids 3,
         * 7 and 4 give "3,7,4".
         */
        public String getCommaSeparatedTypeIds() {
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {

                if (ids.length() == 0) {
                    ids.append(listItem.get(i).getId());
                } else {
                    ids.append("," + listItem.get(i).getId());
                }

            }
            return String.valueOf(ids);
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


            ViewHolder(View view) {
                super(view);

                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * City list with single choice. Checking a city makes it cityId, unchecks the others and fills
     * the area tab with that city's areas; unchecking it empties the area list and hides the area
     * tab.
     */
    private class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
        private List<FilterResponse.DataBean.CityBean> items;
        /**
         * True only while a row is being bound. setChecked during binding can fire the listener
         * left on a recycled checkbox, and this flag makes that listener ignore the call.
         */
        private boolean isdone;

        public CityAdapter(List<FilterResponse.DataBean.CityBean> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public CityAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_filter_developer, parent, false);
            return new CityAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CityAdapter.ViewHolder holder, final int position) {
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
                // The listener is replaced on every bind, so it acts on this row's bean and
                // position.
                holder.rbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        try {
                            if (!isdone) {
                                if (isChecked) {
                                    cityId = String.valueOf(getSet.getId());
                                    getFilteredArea();
                                    // unCheckAll marks only this row selected and refreshes,
                                    // giving checkboxes radio-button behaviour.
                                    unCheckAll(position);
                                    showFilteredAreas();
                                } else {
                                    getSet.setSelected(false);
                                    notifyDataSetChanged();
                                    if (listAreaFiltered.size() > 0) {
                                        // The shared listAreaFiltered is emptied in place, and the
                                        // area tab header is then hidden.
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

                // Cleared after binding so that real taps reach the listener.
                isdone = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public List<FilterResponse.DataBean.CityBean> getCityList() {
            return items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Selects the row at pos and deselects all others, then notifies through the cityAdapter
         * field, which is this adapter whenever the dialog built it.
         */
        public void unCheckAll(int pos) {
            try {

                for (int i = 0; i < items.size(); i++) {
                    if (i == pos) {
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

        /**
         * Returns the id of the last selected city in list order, or "" when none is selected.
         */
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
         * Joins the ids of selected cities with commas, in list order; empty when none is
         * selected. Example: cities 2 and 5 selected give "2,5".
         */
        public String getCommaSeparatedCityIds() {
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected()) {
                    if (ids.length() == 0) {
                        ids.append(items.get(i).getId());
                    } else {
                        ids.append("," + items.get(i).getId());
                    }
                }

            }
            return String.valueOf(ids);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private CheckBox rbItem;


            public ViewHolder(View view) {
                super(view);
                rbItem = view.findViewById(R.id.rbItem);
                rbItem.setTypeface(AppUtils.getTypefaceRegular(activity));
            }
        }
    }

    /**
     * Area checklist in two modes: the full list over listAreaFiltered, or search mode whose rows
     * come from listAreaSearch. Both lists hold the same bean objects, so a check made in one
     * shows in the other.
     */
    private class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {
        private List<FilterResponse.DataBean.AreaBean> items;
        private boolean isdone;
        private boolean isForSearch = false;

        public AreaAdapter(List<FilterResponse.DataBean.AreaBean> items, boolean forSearch) {
            this.items = items;
            isForSearch = forSearch;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_filter_developer, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            try {
                final FilterResponse.DataBean.AreaBean getSet;
                // In search mode rows are read from listAreaSearch directly, matching
                // getItemCount, which counts that list too.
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
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        try {
                            if (!isdone) {
                                // Checking a row in search mode clears the search box and swaps
                                // the dialog back to the full list before the flag is set; the
                                // flag lands on the shared bean, so the full list shows it
                                // checked.
                                if (isForSearch) {
                                    if (isChecked) {
                                        if (edtSearchFilter != null) {
                                            edtSearchFilter.setText("");
                                            areaAdapter = new AreaAdapter(listAreaFiltered, false);
                                            rvArea.setAdapter(areaAdapter);
                                        }
                                    }
                                }
                                // Unchecking in search mode keeps the search results on screen.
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


        /**
         * Joins the ids of selected areas among this adapter's items only, so a search-mode
         * adapter reports just the matching areas; Apply rebinds the full list first for that
         * reason.
         */
        public String getCommaSeparatedAreaIds() {
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected()) {
                    if (ids.length() == 0) {
                        ids.append(items.get(i).getId());
                    } else {
                        ids.append("," + items.get(i).getId());
                    }
                }

            }
            return String.valueOf(ids);
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            private CheckBox rbItem;

            public ViewHolder(View view) {
                super(view);
                rbItem = view.findViewById(R.id.rbItem);
                rbItem.setTypeface(AppUtils.getTypefaceRegular(activity));
            }
        }


    }

    /**
     * Amenity grid with multiple choice; a tap toggles the bean's flag and rebinds that cell.
     * Selection shows as a red circle behind the icon, and Picasso loads the icon when the amenity
     * has an image string.
     */
    private class AmenitiesAdapter extends RecyclerView.Adapter<AmenitiesAdapter.ViewHolder> {
        private List<FilterResponse.DataBean.AmenityTypeBean> items;

        public AmenitiesAdapter(List<FilterResponse.DataBean.AmenityTypeBean> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public AmenitiesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_amenities_filter, parent, false);
            return new AmenitiesAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull AmenitiesAdapter.ViewHolder holder, final int position) {
            try {
                final FilterResponse.DataBean.AmenityTypeBean getSet = items.get(position);
                holder.tvText.setText(AppUtils.toDisplayCase(getSet.getText()));

                if (getSet.isSelected()) {
                    holder.ivIcon.setBackground(activity.getDrawable(R.drawable.circle_red));

                } else {
                    holder.ivIcon.setBackground(activity.getDrawable(R.drawable.circle_shape));
                }
                holder.tvText.setText(AppUtils.toDisplayCase(getSet.getText()));
                // An empty image string leaves the circle background with no picture loaded.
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

        /**
         * Returns the id of the last selected amenity in list order, or "" when none is selected.
         */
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
         * Joins the selected amenity ids; Apply and chip removal turn the result into
         * amenityTypeids through removeLastComma.
         */
        public String getCommaSeparatedAmenityIds() {
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected()) {
                    if (ids.length() == 0) {
                        ids.append(items.get(i).getId());
                    } else {
                        ids.append("," + items.get(i).getId());
                    }
                }

            }
            return String.valueOf(ids);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private TextView tvText;
            private ImageView ivIcon;

            public ViewHolder(View view) {
                super(view);
                tvText = view.findViewById(R.id.tvText);
                ivIcon = view.findViewById(R.id.ivIcon);

            }
        }
    }

    /**
     * Status checklist with multiple choice, using the same isdone guard as the city list so that
     * binding does not change selections.
     */
    private class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ViewHolder> {
        private List<FilterResponse.DataBean.ProjectStatusBean> items;
        private boolean isdone;

        public StatusAdapter(List<FilterResponse.DataBean.ProjectStatusBean> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public StatusAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_filter_developer, parent, false);
            return new StatusAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final StatusAdapter.ViewHolder holder, final int position) {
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
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Only user changes reach here; the bean's flag follows the checkbox and
                        // the row is rebound to recolour its text.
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

        /**
         * Returns the id of the last selected status in list order, or "" when none is selected.
         */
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
         * Joins the selected status ids in list order; Apply and chip removal turn the result into
         * projectStausId.
         */
        public String getCommaSeparatedStatusIds() {
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected()) {
                    if (ids.length() == 0) {
                        ids.append(items.get(i).getId());
                    } else {
                        ids.append("," + items.get(i).getId());
                    }
                }

            }
            return String.valueOf(ids);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private CheckBox rbItem;


            public ViewHolder(View view) {
                super(view);
                rbItem = view.findViewById(R.id.rbItem);
                rbItem.setTypeface(AppUtils.getTypefaceRegular(activity));
            }
        }


    }


    /**
     * Main-type chips with single choice. A tap selects only that type and rebuilds the sub-type
     * list for it with earlier sub-type picks cleared.
     */
    public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolder> {
        List<FilterResponse.DataBean.ProjectTypeBean> listItem = new ArrayList<>();


        public TypeAdapter(List<FilterResponse.DataBean.ProjectTypeBean> listItem) {
            this.listItem = listItem;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_type, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            final FilterResponse.DataBean.ProjectTypeBean bean = listItem.get(position);
            // The bean's flag is mirrored in the row view's selected state.
            holder.itemView.setSelected(bean.isSelected());
            holder.tvOption.setText(bean.getText());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    disSelectOther(position);
                    setSubProjectType(bean.getId(), true);
                }
            });

        }

        /**
         * Sets the flag only on pos and clears it on every other type, then redraws all chips.
         */
        private void disSelectOther(int pos) {
            for (int i = 0; i < listItem.size(); i++) {
                final FilterResponse.DataBean.ProjectTypeBean bean = listItem.get(i);

                if (i == pos) {
                    bean.setSelected((true));
                } else {
                    bean.setSelected((false));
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
         * Joins the selected type ids. Because disSelectOther keeps one selection, callers parse
         * the result as a single int after removeLastComma.
         */
        public String getCheckedTypeId() {
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (ids.length() == 0) {
                        ids.append(String.valueOf(listItem.get(i).getId()));
                    } else {
                        ids.append("," + String.valueOf(listItem.get(i).getId()));
                    }
                }

            }
            return String.valueOf(ids);
        }

        /**
         * Joins the names of selected types the same way; types named A and B give "A,B".
         */
        public String getCheckedTypeString() {
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (ids.length() == 0) {
                        ids.append(String.valueOf(listItem.get(i).getText()));
                    } else {
                        ids.append("," + listItem.get(i).getText());
                    }
                }

            }
            return String.valueOf(ids);
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvOption)
            TextView tvOption;


            ViewHolder(View view) {
                super(view);

                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Sub-type chips with multiple choice; a tap toggles the bean's flag and redraws the list.
     */
    public class TypeSubAdapter extends RecyclerView.Adapter<TypeSubAdapter.ViewHolder> {
        List<FilterResponse.DataBean.ProjectTypeBean> listItem = new ArrayList<>();
        /**
         * Reset to false at the end of each bind, so taps always reach the toggle.
         */
        private boolean isdone = false;

        public TypeSubAdapter(List<FilterResponse.DataBean.ProjectTypeBean> listItem) {
            this.listItem = listItem;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_type, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            final FilterResponse.DataBean.ProjectTypeBean bean = listItem.get(position);
            holder.itemView.setSelected(bean.isSelected());
            holder.tvOption.setText(bean.getText());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!isdone) {
                        if (bean.isSelected()) {
                            bean.setSelected(false);

                        } else {
                            bean.setSelected(true);
                        }
                        listItem.set(position, bean);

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

        /**
         * Joins the checked sub-type ids; Apply prefers this result over the main type whenever it
         * is non-empty.
         */
        public String getCheckedTypeId() {
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (ids.length() == 0) {
                        ids.append(String.valueOf(listItem.get(i).getId()));
                    } else {
                        ids.append("," + String.valueOf(listItem.get(i).getId()));
                    }
                }

            }
            return String.valueOf(ids);
        }

        /**
         * Joins the names of checked sub types in list order.
         */
        public String getCheckedTypeString() {
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (ids.length() == 0) {
                        ids.append(String.valueOf(listItem.get(i).getText()));
                    } else {
                        ids.append("," + listItem.get(i).getText());
                    }
                }

            }
            return String.valueOf(ids);
        }


        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvOption)
            TextView tvOption;


            ViewHolder(View view) {
                super(view);

                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * Project cards over listProject, held by reference; getProjectList appends to that list
     * between notifications.
     */
    public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ViewHolder> {
        List<ProjectListGetSetForUser.DataGetSet> mList = new ArrayList<>();


        public ProjectAdapter(List<ProjectListGetSetForUser.DataGetSet> mList) {
            this.mList = mList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_projectlist_user, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            final ProjectListGetSetForUser.DataGetSet getSet = mList.get(position);
            // The general-inquiry row shows only under the very last card, and only once no more
            // pages are expected.
            if (position == mList.size() - 1) {
                if (isLastPage) {
                    holder.llGeneralInquiry.setVisibility(View.VISIBLE);
                } else {
                    holder.llGeneralInquiry.setVisibility(View.GONE);
                }
            } else {
                holder.llGeneralInquiry.setVisibility(View.GONE);
            }
            // The address shows "area, city" when both exist, the one that exists otherwise, and
            // is hidden when both are empty.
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
            // A starting price is shown with the currency string and "Onwards"; without one, a
            // request-price text takes its place and opens the inquiry form.
            if (getSet.getStarting_price() != null && getSet.getStarting_price().length() > 0) {
                holder.tvRequestPrice.setVisibility(View.GONE);
                holder.txtPrice.setVisibility(View.VISIBLE);
                holder.txtPrice.setText(activity.getResources().getString(R.string.rupeee) + AppUtils.convertToTwoDecimalValue(getSet.getStarting_price()) + " Onwards");
            } else {
                holder.txtPrice.setVisibility(View.GONE);
                holder.tvRequestPrice.setVisibility(View.VISIBLE);
            }
            // With status_id 1 the project status is shown. Otherwise possession_timeid 7 or 0
            // also shows the project status, and any other value shows "Possession : " with the
            // month converted by universalDateConvert from the MMMM pattern to MMM, then the year,
            // hidden when either part is empty.
            if (getSet.getStatus_id() == 1) {
                if (getSet.getProject_status().length() > 0) {
                    holder.txtStatus.setVisibility(View.VISIBLE);
                    holder.txtStatus.setText(getSet.getProject_status());
                } else {
                    holder.txtStatus.setVisibility(View.GONE);
                }
            } else if (getSet.getStatus_id() != 1) {
                if (getSet.getPossession_timeid() == 7 || getSet.getPossession_timeid() == 0) {
                    if (getSet.getProject_status().length() > 0) {
                        holder.txtStatus.setVisibility(View.VISIBLE);
                        holder.txtStatus.setText(getSet.getProject_status());
                    } else {
                        holder.txtStatus.setVisibility(View.GONE);
                    }
                } else if (getSet.getPossession_timeid() != 7 || getSet.getPossession_timeid() != 0) {
                    if (getSet.getPossesion_month().length() > 0 && getSet.getPossesion_year().length() > 0) {
                        holder.txtStatus.setVisibility(View.VISIBLE);
                        holder.txtStatus.setText("Possession : " + AppUtils.universalDateConvert(getSet.getPossesion_month(), "MMMM", "MMM")
                                + " " + getSet.getPossesion_year());
                    } else {
                        holder.txtStatus.setVisibility(View.GONE);
                    }
                }
            }


            if (getSet.getCreated_date().length() > 0) {
                holder.txtDate.setVisibility(View.GONE);
                holder.txtDate.setText(AppUtils.universalDateConvert(getSet.getCreated_date(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd MMM yyyy"));
            } else {
                holder.txtDate.setVisibility(View.GONE);
            }
            // isFavourite 1 shows the selected bookmark and a black label; any other value shows
            // the plain bookmark and a light gray label.
            if (getSet.getIsFavourite() == 1) {
                holder.imgFav.setImageResource(R.drawable.ic_bookmark_selected);
                holder.tvFav.setTextColor(ContextCompat.getColor(activity, R.color.black));
            } else {
                holder.imgFav.setImageResource(R.drawable.ic_bookmark);
                holder.tvFav.setTextColor(ContextCompat.getColor(activity, R.color.text_light_gray));
            }
            if (getSet.getProject_image() != null && getSet.getProject_image().length() > 0) {
                Picasso.get().load(getSet.getProject_image()).placeholder(R.color.bg_img).into(holder.imgProject);
            } else {
                // A recycled view may still have a load pending for an earlier card; cancelling it
                // keeps that image from landing on this card.
                Picasso.get().cancelRequest(holder.imgProject);
                holder.imgProject.setImageResource(R.color.bg_img);
            }
            // Built area and project types are shown only when the server sent non-empty values.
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
                        // Preventing multiple clicks within 1 second
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                            return;
                        }
                        // The tap time is stored before the screen is opened, so a second tap
                        // within a second is dropped.
                        mLastClickTime = SystemClock.elapsedRealtime();
                        Intent i = new Intent(activity, ProjectDetailsActivity.class);
                        i.putExtra("projectId", String.valueOf(getSet.getId()));
                        i.putExtra("projectName", getSet.getName());
                        activity.startActivity(i);
                        startActivityAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // A logged-in user with network toggles the favourite: 0 saves it, any other value
            // deletes it. For a logged-out user the project id is kept in favProjectId and
            // AppUtils.showUserSelectionDialog is shown; a what-102 message, if one arrives, saves
            // it then.
            holder.llFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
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
                    // Sharing is skipped when the project has no link.
                    if (getSet.getProjectlink().length() > 0) {
                        try {
                            AppUtils.share(getSet.getProjectlink(), activity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // Both the inquiry button and the request-price text open the inquiry form with the
            // project id as a string and the project name.
            holder.llInquiry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(activity, AddInquiryActivity.class);
                    i.putExtra("projectId", String.valueOf(getSet.getId()));
                    i.putExtra("projectName", getSet.getName());
                    activity.startActivity(i);
                    AppUtils.startActivityAnimation(activity);
                }
            });
            holder.tvRequestPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(activity, AddInquiryActivity.class);
                    i.putExtra("projectId", String.valueOf(getSet.getId()));
                    i.putExtra("projectName", getSet.getName());
                    activity.startActivity(i);
                    AppUtils.startActivityAnimation(activity);
                }
            });
            // The footer row under the last card opens the general inquiry screen.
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

        /**
         * Rebinds only the card at pos, used after a favourite change.
         */
        public void updateList(int pos) {
            notifyItemChanged(pos);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtName)
            TextView txtName;
            @BindView(R.id.txtStatus)
            TextView txtStatus;
            @BindView(R.id.imgProject)
            ImageView imgProject;
            @BindView(R.id.txtAddress)
            TextView txtAddress;
            @BindView(R.id.txtPrice)
            TextView txtPrice;
            @BindView(R.id.txtFloors)
            TextView txtFloors;
            @BindView(R.id.txtDeveloperName)
            TextView txtDeveloperName;
            @BindView(R.id.llFav)
            LinearLayout llFav;
            @BindView(R.id.imgFav)
            ImageView imgFav;
            @BindView(R.id.tvFav)
            TextView tvFav;
            @BindView(R.id.llShare)
            LinearLayout llShare;
            @BindView(R.id.imgShare)
            ImageView imgShare;
            @BindView(R.id.llMain)
            LinearLayout llMain;
            @BindView(R.id.txtDate)
            TextView txtDate;
            @BindView(R.id.llInquiry)
            LinearLayout llInquiry;
            @BindView(R.id.llGeneralInquiry)
            LinearLayout llGeneralInquiry;
            @BindView(R.id.txtSqft)
            TextView txtSqft;
            @BindView(R.id.txtType)
            TextView txtType;
            @BindView(R.id.tvRequestPrice)
            TextView tvRequestPrice;

            public ViewHolder(View view) {
                super(view);

                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Saves the project as a favourite for the current user. On success the flag is set by index
     * in listProject, so position must still point at that project, and the favourites screen gets
     * what 111 if its handler exists. Every failure path shows the API-failed snackbar and leaves
     * the flag unchanged.
     */
    private void saveFavouriteProject(final ProjectListGetSetForUser.DataGetSet bean, final int position) {
        apiService.saveFavouriteProject("API_KEY_PLACEHOLDER", String.valueOf(bean.getId()), sessionManager.getUserId()).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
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
     * Removes the project from the user's favourites. On success the flag is set to 0 by index in
     * listProject and that card is rebound, and the favourites screen gets what 222 with the
     * project id in arg1. Every failure path shows the API-failed snackbar.
     */
    private void deleteFavouriteProject(final ProjectListGetSetForUser.DataGetSet bean, final int position) {
        apiService.deleteFavouriteProject("API_KEY_PLACEHOLDER", String.valueOf(bean.getId()), sessionManager.getUserId()).enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        listProject.get(position).setIsFavourite(0);
                        projectAdapter.updateList(position);
                        if (MyFavouritePropertyFragment.handler != null) {
                            Message message = Message.obtain();
                            message.what = 222;
                            message.arg1 = bean.getId();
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

}
