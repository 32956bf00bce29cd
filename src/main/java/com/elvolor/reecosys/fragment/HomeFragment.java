/*
 * Builds a home screen with four dashboard count tiles and a broker criteria form of chip lists
 * for city, area, main project type and sub project type, and saves the chosen ids.
 * provideYourFragmentView sets up the lists and, when the network is up, starts the dashboard and
 * filter requests. The filter callback fills the lists, preselects the first city, then asks for
 * the saved criteria to mark chips as selected. The chip adapters keep selection as flags on
 * shared bean objects, and saveBrokerCriteria reads those flags back as comma separated id
 * strings. cityId ties the city chips to the area filter.
 */
package com.elvolor.reecosys.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.flowlayoutmanager.FlowLayoutManager;
import com.elvolor.reecosys.model.BrokerCriteriaResponse;
import com.elvolor.reecosys.model.CommonResponse;
import com.elvolor.reecosys.model.DashboardGetSet;
import com.elvolor.reecosys.model.DashboardResponse;
import com.elvolor.reecosys.model.FilterResponse;
import com.zach.salman.springylib.springyRecyclerView.SpringyAdapterAnimationType;
import com.zach.salman.springylib.springyRecyclerView.SpringyAdapterAnimator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.rvDashboard)
    RecyclerView rvDashboard;
    @BindView(R.id.rvType)
    RecyclerView rvType;
    @BindView(R.id.rvTypeSub)
    RecyclerView rvTypeSub;
    @BindView(R.id.rvArea)
    RecyclerView rvArea;
    @BindView(R.id.rvCity)
    RecyclerView rvCity;
    @BindView(R.id.llRetry)
    LinearLayout llRetry;
    @BindView(R.id.llNoInternet)
    LinearLayout llNoInternet;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.llSubType)
    LinearLayout llSubType;
    @BindView(R.id.tvCityTitle)
    TextView tvCityTitle;

    /**
     * Comes in through the constructor. Dashboard rows use it to switch pages. A fragment that the
     * system rebuilds (after the screen turns) has none.
     */
    private ViewPager pager;
    /**
     * Replaced with a fresh list on every successful dashboard response. DashboardAdapter reads
     * this field at bind time, not a copy.
     */
    private List<DashboardGetSet> listDashboard = new ArrayList<>();
    private List<FilterResponse.DataBean.CityBean> listCity = new ArrayList<>();
    /**
     * listAreaAll holds every area from the filter response. listAreaFiltered holds only the areas
     * whose city_id matches cityId, and getFilteredArea rebuilds it each time the city changes.
     * Both lists hold the same bean objects, so a selected flag stays with the area across
     * rebuilds.
     */
    private List<FilterResponse.DataBean.AreaBean> listAreaAll = new ArrayList<>();
    private List<FilterResponse.DataBean.AreaBean> listAreaFiltered = new ArrayList<>();
    private FilterResponse.DataBean filterResponse = new FilterResponse.DataBean();
    /**
     * listTypeAll holds every project type. listTypeMain holds the ones with parent_id 0.
     * listTypeFiltered holds the children of the last clicked main type. All three share bean
     * objects, so a selected flag set through one list shows in the others.
     */
    private List<FilterResponse.DataBean.ProjectTypeBean> listTypeAll = new ArrayList<>();
    private List<FilterResponse.DataBean.ProjectTypeBean> listTypeMain = new ArrayList<>();
    private List<FilterResponse.DataBean.ProjectTypeBean> listTypeFiltered = new ArrayList<>();
    private AreaAdapter areaAdapter;
    private TypeAdapter typeAdapter;
    private TypeSubAdapter typeSubAdapter;
    private CityAdapter cityAdapter;

    /**
     * cityId is the selected city's id as a decimal string, and "" means no city yet.
     * getFilteredArea parses it with Integer.parseInt, so it must be numeric whenever that method
     * runs.
     */
    private String cityId = "", areaId = "";
    private String minSqft = "0", maxSqft = "0";

    /**
     * Saved ids from the server's criteria, split from comma separated strings. They stay empty
     * lists when the server sends null or an empty string, so the marking loops in
     * getBrokerCriteria then do nothing.
     */
    List<String> listSelectedTypes = new ArrayList<>();
    List<String> listSelectedAreas = new ArrayList<>();

    private View view;

    /**
     * The system rebuilds a fragment through this constructor after the screen turns.
     */
    public HomeFragment() {
    }

    @SuppressLint("ValidFragment")
    public HomeFragment(ViewPager pager) {
        this.pager = pager;
    }

    @Override
    public View provideYourFragmentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_home, parent, false);
        // Binding must come before any use of the @BindView fields below, because they are null
        // until then.
        ButterKnife.bind(this, view);

        // Each chip list gets its own FlowLayoutManager, since a RecyclerView layout manager can
        // be attached to only one RecyclerView at a time. Auto-measure lets each list size itself
        // to its chips.
        rvDashboard.setLayoutManager(new LinearLayoutManager(activity));
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);
        rvType.setLayoutManager(flowLayoutManager);
        FlowLayoutManager flowLayoutManager2 = new FlowLayoutManager();
        flowLayoutManager2.setAutoMeasureEnabled(true);
        rvTypeSub.setLayoutManager(flowLayoutManager2);
        FlowLayoutManager flowLayoutManager3 = new FlowLayoutManager();
        flowLayoutManager3.setAutoMeasureEnabled(true);
        rvArea.setLayoutManager(flowLayoutManager3);
        FlowLayoutManager flowLayoutManager4 = new FlowLayoutManager();
        flowLayoutManager4.setAutoMeasureEnabled(true);
        rvCity.setLayoutManager(flowLayoutManager4);

        // The dashboard and filter requests run in parallel. The saved criteria request is started
        // only from the filter callback, so it finds the chip adapters already in place.
        if (sessionManager.isNetworkAvailable()) {
            getDashboardData();
            getFilterData();
        } else {
            llNoInternet.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @OnClick({R.id.llRetry, R.id.tvSubmit})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.llRetry:
                if (sessionManager.isNetworkAvailable()) {
                    getDashboardData();
                } else {
                    llNoInternet.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvSubmit:
                saveBrokerCriteria();
                break;
        }
    }

    /**
     * Shows the loading dialog and fetches dashboard counts for the current user. On success it
     * builds four tiles in a fixed order and installs a new DashboardAdapter over them. A body
     * with success false shows the no data panel, an HTTP error shows a snackbar, and the dialog
     * is dismissed on every path.
     */
    private void getDashboardData() {
        loadingDialog.show();
        Call<DashboardResponse> callback = apiService.getDashboardData("API_KEY_PLACEHOLDER", sessionManager.getUserId());
        callback.enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        llNoInternet.setVisibility(View.GONE);
                        llNoData.setVisibility(View.GONE);
                        // A new list keeps a retry from adding a second set of tiles behind the
                        // old ones.
                        listDashboard = new ArrayList<>();
                        // Each tile carries a label, a count turned into a string, a colour string
                        // later passed to Color.parseColor, and an icon resource. The click
                        // handler compares this exact label to choose the pager page, so renaming
                        // it changes where the tile leads.
                        DashboardGetSet authorizedDeveloper = new DashboardGetSet("Authorized In Developers", String.valueOf(response.body().getData().getDashBoardCount().getAuthorizedInDeveloper()), "#4D27a9e3", R.drawable.ic_authorized_black);
                        listDashboard.add(authorizedDeveloper);
                        DashboardGetSet totalLead = new DashboardGetSet("Total Lead", String.valueOf(response.body().getData().getDashBoardCount().getTotalLead()), "#4D28b779", R.drawable.ic_total_lead);
                        listDashboard.add(totalLead);
                        DashboardGetSet acceptedLead = new DashboardGetSet("Accepted Lead", String.valueOf(response.body().getData().getDashBoardCount().getAcceptedLead()), "#4Dffb848", R.drawable.ic_accepted);
                        listDashboard.add(acceptedLead);
                        DashboardGetSet expiredLead = new DashboardGetSet("Expired Lead", String.valueOf(response.body().getData().getDashBoardCount().getExpiredLead()), "#4D27a9e3", R.drawable.ic_expired);
                        listDashboard.add(expiredLead);
                        DashboardAdapter dashboardAdapter = new DashboardAdapter();
                        rvDashboard.setAdapter(dashboardAdapter);
                    } else {
                        llNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    apiFailedSnackBar();
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                // A network failure shows both the no data panel and a snackbar.
                llNoData.setVisibility(View.VISIBLE);
                loadingDialog.dismiss();
                apiFailedSnackBar();
            }
        });

    }

    /**
     * Loads cities, areas and project types once and wires the city, area and main type chip
     * lists. The step order matters: cityId is set before getFilteredArea parses it, and
     * getBrokerCriteria runs last because it calls into cityAdapter and notifies the area and type
     * adapters. When the body reports failure its message is shown, and an HTTP error just closes
     * the dialog.
     */
    private void getFilterData() {
        loadingDialog.show();
        Call<FilterResponse> call = apiService.getAllFilterData("API_KEY_PLACEHOLDER");
        call.enqueue(new Callback<FilterResponse>() {
            @Override
            public void onResponse(Call<FilterResponse> call, Response<FilterResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        filterResponse = response.body().getData();
                        listCity = response.body().getData().getCity();
                        listAreaAll = response.body().getData().getArea();
                        listTypeAll = response.body().getData().getProjectType();
                        // Only types with parent_id 0 become main chips. Example: types {id 1,
                        // parent 0} and {id 5, parent 1} give one main chip, 1. Type 5 appears in
                        // the sub list once chip 1 is clicked.
                        for (int B = 0; B < listTypeAll.size(); B++) {
                            if (listTypeAll.get(B).getParent_id() == 0) {
                                listTypeMain.add(listTypeAll.get(B));
                            }
                        }

                        // With exactly one city, the city row and title are hidden because there
                        // is nothing to choose, yet that city is still selected below. With no
                        // cities, cityId stays "" and no area list is built. The city loop in
                        // getBrokerCriteria then never runs, so its cityAdapter call is not
                        // reached.
                        if (listCity.size() > 0) {
                            if (listCity.size() == 1) {
                                tvCityTitle.setVisibility(View.GONE);
                                rvCity.setVisibility(View.GONE);
                            } else {
                                tvCityTitle.setVisibility(View.VISIBLE);
                                rvCity.setVisibility(View.VISIBLE);
                            }
                            // The first city starts selected, so the area list has a city to
                            // filter by before the saved criteria arrive.
                            FilterResponse.DataBean.CityBean cityBean = listCity.get(0);
                            cityBean.setSelected(true);
                            listCity.set(0, cityBean);
                            cityAdapter = new CityAdapter(listCity);
                            rvCity.setAdapter(cityAdapter);
                            cityId = String.valueOf(listCity.get(0).getId());
                            getFilteredArea();
                        }

                        // typeAdapter stays null when there are no main types. saveBrokerCriteria
                        // and getBrokerCriteria both check for that.
                        if (listTypeMain.size() > 0) {
                            typeAdapter = new TypeAdapter(listTypeMain);
                            rvType.setAdapter(typeAdapter);
                        }

                        getBrokerCriteria();
                    } else {
                        showSnackBar(response.body().getMessage());
                    }
                }
                // Dismissed whether the body reported success or not and on HTTP errors, so the
                // dialog closes for every response.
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
     * Rebuilds listAreaFiltered from listAreaAll for the city in cityId and swaps in a new
     * AreaAdapter. Example: cityId "2" with areas of city_id 1, 2 and 2 gives a list of two.
     * Selected flags live on the shared beans, so an area picked earlier is still shown as picked
     * when its city is chosen again. cityId must parse as an int, or parseInt throws
     * NumberFormatException.
     */
    private void getFilteredArea() {
        listAreaFiltered = new ArrayList<>();
        for (int A = 0; A < listAreaAll.size(); A++) {
            if (listAreaAll.get(A).getCity_id() == Integer.parseInt(cityId)) {
                listAreaFiltered.add(listAreaAll.get(A));
            }
        }
        areaAdapter = new AreaAdapter(listAreaFiltered);
        rvArea.setAdapter(areaAdapter);
    }

    /**
     * Fetches the user's saved criteria and turns them into chip selections. It selects the saved
     * city, rebuilds its areas, then marks saved areas and project types. On an HTTP error it
     * shows a snackbar and finishes the hosting activity.
     */
    private void getBrokerCriteria() {
        Call<BrokerCriteriaResponse> call = apiService.getBrokerCriteria("API_KEY_PLACEHOLDER", sessionManager.getUserId());
        call.enqueue(new Callback<BrokerCriteriaResponse>() {
            @Override
            public void onResponse(Call<BrokerCriteriaResponse> call, Response<BrokerCriteriaResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        // Example: "3,7" splits into ["3", "7"]. Arrays.asList returns a fixed
                        // size list, so these lists cannot be added to later. Each entry must be a
                        // plain integer string, because the marking loops below parse every entry
                        // with Integer.parseInt.
                        if (response.body().getData().getProjecttype_ids() != null && !response.body().getData().getProjecttype_ids().equals(""))
                            listSelectedTypes = Arrays.asList(response.body().getData().getProjecttype_ids().split(","));
                        if (response.body().getData().getArea_ids() != null && !response.body().getData().getArea_ids().equals(""))
                            listSelectedAreas = Arrays.asList(response.body().getData().getArea_ids().split(","));

                        // Ids are compared in string form. On a match the city chip is selected
                        // and the areas are refiltered before the area loop below. That loop walks
                        // listAreaFiltered, so only saved areas in the saved city get marked.
                        for (int C = 0; C < listCity.size(); C++) {
                            if (String.valueOf(listCity.get(C).getId()).equals(String.valueOf(response.body().getData().getCity_id()))) {
                                cityId = String.valueOf(listCity.get(C).getId());
                                cityAdapter.unCheckAll(C);
                                getFilteredArea();
                            }
                        }

                        // Sets selected on each area whose id equals any saved id. Example:
                        // filtered ids 10, 12, 15 with saved "12,15" mark the last two. The nested
                        // loops cost areas times saved ids.
                        if (listAreaFiltered.size() > 0) {
                            for (int A = 0; A < listAreaFiltered.size(); A++) {
                                for (int B = 0; B < listSelectedAreas.size(); B++) {
                                    if (listAreaFiltered.get(A).getId() == Integer.parseInt(listSelectedAreas.get(B))) {
                                        FilterResponse.DataBean.AreaBean areaBean = listAreaFiltered.get(A);
                                        areaBean.setSelected(true);
                                        listAreaFiltered.set(A, areaBean);
                                    }
                                }
                            }
                        }

                        // The marks land on the shared beans in listTypeAll. That covers main
                        // chips in listTypeMain and any sub list setSubProjectType builds later.
                        if (listTypeAll.size() > 0) {
                            for (int A = 0; A < listTypeAll.size(); A++) {
                                for (int B = 0; B < listSelectedTypes.size(); B++) {
                                    if (listTypeAll.get(A).getId() == Integer.parseInt(listSelectedTypes.get(B))) {
                                        FilterResponse.DataBean.ProjectTypeBean areaBean = listTypeAll.get(A);
                                        areaBean.setSelected(true);
                                        listTypeAll.set(A, areaBean);
                                    }
                                }
                            }
                        }
                        // The adapters were made before the flags changed, so they must be told to
                        // redraw. Each stays null when its list was empty in getFilterData.
                        if (areaAdapter != null)
                            areaAdapter.notifyDataSetChanged();
                        if (typeAdapter != null)
                            typeAdapter.notifyDataSetChanged();
                    } else
                        loadingDialog.dismiss();
                } else {
                    apiFailedSnackBar();
                    activity.finish();
                }
            }

            @Override
            public void onFailure(Call<BrokerCriteriaResponse> call, Throwable t) {
                apiFailedSnackBar();
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Collects selected ids from the main type, sub type and area adapters, then checks city, area
     * and type in that order. Only the first missing choice is reported. With all three present it
     * posts the criteria, and it shows a snackbar without the network.
     */
    private void saveBrokerCriteria() {
        if (sessionManager.isNetworkAvailable()) {
            String projectTypeIds = "";
            String projectType1 = "", projectType2 = "";

            if (typeAdapter != null)
                projectType1 = typeAdapter.getCheckedTypeId();

            if (typeSubAdapter != null)
                projectType2 = typeSubAdapter.getCheckedTypeId();

            // Main and sub type ids are joined into one comma list. Example: main "3" and sub
            // "7,9" give "3,7,9".
            if (projectType1.length() > 0)
                projectTypeIds = projectType1;
            if (projectType2.length() > 0)
                projectTypeIds = projectTypeIds + "," + projectType2;


            String areaIds = "";
            if (areaAdapter != null)
                areaIds = areaAdapter.getCheckedTypeId();

            // cityId is "" only when the filter response had no cities, because the first city is
            // selected on load.
            if (cityId.equals(""))
                showSnackBar("Please select city");
            else if (areaIds.equals(""))
                showSnackBar("Please select at least one area");
            else if (projectTypeIds.equals(""))
                showSnackBar("Please select at least one project type");
            else {
                loadingDialog.show();
                Call<CommonResponse> call = apiService.saveBrokerCriteria("API_KEY_PLACEHOLDER",
                        sessionManager.getUserId(), cityId,
                        areaIds, projectTypeIds);
                call.enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        // On any HTTP success the body's message is shown, whether or not it
                        // reports success.
                        if (response.isSuccessful()) {
                            showSnackBar(response.body().getMessage());
                        } else
                            apiFailedSnackBar();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        apiFailedSnackBar();
                        loadingDialog.dismiss();
                    }
                });
            }
        } else {
            noInternetSnackBar();
        }
    }

    /**
     * Shows the four dashboard tiles with a spring slide-in animation. It reads the fragment's
     * listDashboard at bind time, and each tile switches the pager when clicked.
     */
    public class DashboardAdapter extends RecyclerView.Adapter<DashboardAdapter.ViewHolder> {
        private SpringyAdapterAnimator mAnimator;

        public DashboardAdapter() {
            // The animator is tied to rvDashboard and needs both the create and bind hooks below
            // to animate each row.
            mAnimator = new SpringyAdapterAnimator(rvDashboard);
            mAnimator.setSpringAnimationType(SpringyAdapterAnimationType.SLIDE_FROM_BOTTOM);
            mAnimator.addConfig(85, 15);
        }

        @NonNull
        @Override
        public DashboardAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_dashoboard_new, parent, false);

            // tell the animator that this item has been created
            mAnimator.onSpringItemCreate(view);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            final DashboardGetSet dashboardGetSet = listDashboard.get(position);
            holder.tvCounts.setText(dashboardGetSet.getValue());
            holder.tvName.setText(dashboardGetSet.getText());
            // Color.parseColor throws IllegalArgumentException for a malformed string. The colour
            // strings come from the tiles built in getDashboardData.
            holder.itemView.setBackgroundColor(Color.parseColor(dashboardGetSet.getColor()));
            holder.ivDashboard.setImageResource(dashboardGetSet.getIcon());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tile text decides the target page. The authorized tile goes to page 3,
                    // every other tile to page 2. A rebuilt fragment has no pager to switch.
                    if (pager == null)
                        return;
                    if (dashboardGetSet.getText().equalsIgnoreCase("Authorized In Developers"))
                        pager.setCurrentItem(3);
                    else
                        pager.setCurrentItem(2);
                }
            });

            // tell the animator which item is being bound
            mAnimator.onSpringItemBind(holder.itemView, position);
        }

        @Override
        public int getItemCount() {
            return listDashboard.size();
        }

        /**
         * Casts the container's background to GradientDrawable, so the row background must be one
         * or this throws ClassCastException. It then sets a 3 pixel stroke in the parsed colour.
         */
        private void changeStrokeColor(LinearLayout llContainer, String color) {
            GradientDrawable gradientDrawable = (GradientDrawable) llContainer.getBackground();
            gradientDrawable.setStroke(3, Color.parseColor(color));
            llContainer.setBackground(gradientDrawable);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvName)
            TextView tvName;
            @BindView(R.id.tvCounts)
            TextView tvCounts;
            @BindView(R.id.llContainer)
            LinearLayout llContainer;
            @BindView(R.id.ivDashboard)
            ImageView ivDashboard;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Single choice chip list of main project types. A click rebuilds the sub type list for that
     * type, then makes it the only selected main chip.
     */
    public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolder> {
        List<FilterResponse.DataBean.ProjectTypeBean> listItem = new ArrayList<>();

        public TypeAdapter(List<FilterResponse.DataBean.ProjectTypeBean> listItem) {
            this.listItem = listItem;
        }

        @Override
        public TypeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_type, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(TypeAdapter.ViewHolder holder, final int position) {
            final FilterResponse.DataBean.ProjectTypeBean projectTypeBean = listItem.get(position);
            holder.itemView.setSelected(projectTypeBean.isSelected());
            holder.tvOption.setText(projectTypeBean.getText());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // setSubProjectType replaces typeSubAdapter and shows or hides the sub type
                    // block before the main chips redraw.
                    setSubProjectType(projectTypeBean.getId());
                    disSelectOther(position);
                }
            });
        }

        /**
         * Marks exactly the clicked position as selected and clears every other item, then redraws
         * all rows. Example: with three chips, a click on position 1 leaves only item 1 selected.
         */
        private void disSelectOther(int position) {
            for (int A = 0; A < listItem.size(); A++) {
                FilterResponse.DataBean.ProjectTypeBean projectTypeBean = listItem.get(A);
                if (A == position) {
                    projectTypeBean.setSelected(true);
                } else {
                    projectTypeBean.setSelected(false);
                }
                listItem.set(A, projectTypeBean);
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
         * Joins the ids of selected items with commas, in list order. Example: selected ids 4 and
         * 9 give "4,9". With nothing selected the result is "", which saveBrokerCriteria treats as
         * no choice.
         */
        public String getCheckedTypeId() {
            StringBuilder typeId = new StringBuilder();
            for (int A = 0; A < listItem.size(); A++) {
                if (listItem.get(A).isSelected()) {
                    if (typeId.length() == 0)
                        typeId.append(String.valueOf(listItem.get(A).getId()));
                    else
                        typeId.append("," + String.valueOf(listItem.get(A).getId()));
                }
            }
            return String.valueOf(typeId);
        }

        /**
         * Builds the same comma list as getCheckedTypeId but from the items' text.
         */
        public String getCheckedTypeString() {
            StringBuilder typeString = new StringBuilder();
            for (int A = 0; A < listItem.size(); A++) {
                if (listItem.get(A).isSelected()) {
                    if (typeString.length() == 0)
                        typeString.append(String.valueOf(listItem.get(A).getText()));
                    else
                        typeString.append("," + listItem.get(A).getText());
                }
            }
            return String.valueOf(typeString);
        }
    }

    /**
     * Multi choice chip list of sub project types. Each click toggles one item's selected flag and
     * redraws the list. It is rebuilt by setSubProjectType every time a main type is clicked.
     */
    public class TypeSubAdapter extends RecyclerView.Adapter<TypeSubAdapter.ViewHolder> {
        List<FilterResponse.DataBean.ProjectTypeBean> listItem = new ArrayList<>();
        /**
         * onBindViewHolder sets this true at its start and false at its end. The click listener
         * toggles only while it is false.
         */
        private boolean isdone=false;
        public TypeSubAdapter(List<FilterResponse.DataBean.ProjectTypeBean> listItem) {
            this.listItem = listItem;
        }

        @Override
        public TypeSubAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_type, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(TypeSubAdapter.ViewHolder holder, final int position) {
            final FilterResponse.DataBean.ProjectTypeBean projectTypeBean = listItem.get(position);
            isdone = true;
            holder.itemView.setSelected(projectTypeBean.isSelected());
            holder.tvOption.setText(projectTypeBean.getText());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isdone) {
                        if (projectTypeBean.isSelected()) {
                            projectTypeBean.setSelected(false);
                        } else {
                            projectTypeBean.setSelected(true);
                        }
                        // Setting the same bean back and notifying redraws the toggled chip. Any
                        // exception from notifyDataSetChanged is caught and printed, so the click
                        // never crashes the screen.
                        listItem.set(position, projectTypeBean);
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
         * Joins the ids of the selected sub types with commas, or returns "" when none are
         * selected. Example: selected ids 7 and 9 give "7,9".
         */
        public String getCheckedTypeId() {
            StringBuilder typeId = new StringBuilder();
            for (int A = 0; A < listItem.size(); A++) {
                if (listItem.get(A).isSelected()) {
                    if (typeId.length() == 0)
                        typeId.append(String.valueOf(listItem.get(A).getId()));
                    else
                        typeId.append("," + String.valueOf(listItem.get(A).getId()));
                }
            }
            return String.valueOf(typeId);
        }

        /**
         * Builds the same comma list as getCheckedTypeId but from the items' text.
         */
        public String getCheckedTypeString() {
            StringBuilder typeString = new StringBuilder();
            for (int A = 0; A < listItem.size(); A++) {
                if (listItem.get(A).isSelected()) {
                    if (typeString.length() == 0)
                        typeString.append(String.valueOf(listItem.get(A).getText()));
                    else
                        typeString.append("," + listItem.get(A).getText());
                }
            }
            return String.valueOf(typeString);
        }
    }

    /**
     * Multi choice chip list of the selected city's areas. Each click toggles one area, and the
     * flag lives on the shared bean. An area picked in another city keeps its flag but is not in
     * this listItem, so getCheckedTypeId does not send it.
     */
    public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {
        List<FilterResponse.DataBean.AreaBean> listItem = new ArrayList<>();

        public AreaAdapter(List<FilterResponse.DataBean.AreaBean> listItem) {
            this.listItem = listItem;
        }

        @Override
        public AreaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_type, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(AreaAdapter.ViewHolder holder, final int position) {
            final FilterResponse.DataBean.AreaBean areaBean = listItem.get(position);
            holder.itemView.setSelected(areaBean.isSelected());
            holder.tvOption.setText(areaBean.getArea_name());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles only this area. Other selected areas stay selected, unlike the
                    // single choice city and main type lists.
                    if (areaBean.isSelected()) {
                        areaBean.setSelected(false);
                    } else {
                        areaBean.setSelected(true);
                    }
                    listItem.set(position, areaBean);
                    try {
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Leaves only the given position selected and clears the rest, then redraws every row.
         */
        private void disSelectOther(int position) {
            for (int A = 0; A < listItem.size(); A++) {
                FilterResponse.DataBean.AreaBean areaBean = listItem.get(A);
                if (A == position) {
                    areaBean.setSelected(true);
                } else {
                    areaBean.setSelected(false);
                }
                listItem.set(A, areaBean);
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
         * Joins the ids of selected areas in the current city with commas. Example: selected ids
         * 12 and 15 give "12,15", and an empty result makes saveBrokerCriteria ask for an area.
         */
        public String getCheckedTypeId() {
            StringBuilder typeId = new StringBuilder();
            for (int A = 0; A < listItem.size(); A++) {
                if (listItem.get(A).isSelected()) {
                    if (typeId.length() == 0)
                        typeId.append(String.valueOf(listItem.get(A).getId()));
                    else
                        typeId.append("," + String.valueOf(listItem.get(A).getId()));
                }
            }
            return String.valueOf(typeId);
        }

        /**
         * Builds the same comma list from area names instead of ids.
         */
        public String getCheckedTypeString() {
            StringBuilder typeString = new StringBuilder();
            for (int A = 0; A < listItem.size(); A++) {
                if (listItem.get(A).isSelected()) {
                    if (typeString.length() == 0)
                        typeString.append(String.valueOf(listItem.get(A).getArea_name()));
                    else
                        typeString.append("," + listItem.get(A).getArea_name());
                }
            }
            return String.valueOf(typeString);
        }
    }

    /**
     * Single choice chip list of cities. A click stores the city id in the fragment's cityId,
     * selects that chip alone and rebuilds the area list for it.
     */
    public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
        List<FilterResponse.DataBean.CityBean> listItem = new ArrayList<>();

        public CityAdapter(List<FilterResponse.DataBean.CityBean> listItem) {
            this.listItem = listItem;
        }

        @Override
        public CityAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_type, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(CityAdapter.ViewHolder holder, final int position) {
            final FilterResponse.DataBean.CityBean cityBean = listItem.get(position);
            holder.itemView.setSelected(cityBean.isSelected());
            holder.tvOption.setText(cityBean.getCity_name());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // cityId must be set before getFilteredArea, which parses it to choose the
                    // areas.
                    cityId = String.valueOf(cityBean.getId());
                    unCheckAll(position);
                    getFilteredArea();
                }
            });
        }

        /**
         * Selects only the item at position and clears all others. The redraw goes through the
         * fragment's cityAdapter field, which holds this adapter once getFilterData has run. Any
         * exception, including one from a null field, is caught and printed instead of thrown.
         */
        public void unCheckAll(int position) {
            try {
                for (int A = 0; A < listItem.size(); A++) {
                    if (A == position) {
                        listItem.get(A).setSelected(true);
                    } else {
                        listItem.get(A).setSelected(false);
                    }
                }
                cityAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Leaves only the given position selected and clears the rest, then redraws every row
         * through this adapter.
         */
        private void disSelectOther(int position) {
            for (int A = 0; A < listItem.size(); A++) {
                FilterResponse.DataBean.CityBean cityBean = listItem.get(A);
                if (A == position) {
                    cityBean.setSelected(true);
                } else {
                    cityBean.setSelected(false);
                }
                listItem.set(A, cityBean);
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
    }

    /**
     * Collects every project type whose parent_id equals the clicked main type's id into a new
     * list. Example: parentId 1 with types of parent 1, 1 and 2 gives two sub chips. With at least
     * one match the sub type block is shown with a fresh adapter. With none it is hidden and
     * typeSubAdapter is set to null, so saveBrokerCriteria sends only main type ids.
     */
    private void setSubProjectType(int parentId) {
        listTypeFiltered = new ArrayList<>();
        for (int A = 0; A < listTypeAll.size(); A++) {
            if (listTypeAll.get(A).getParent_id() == parentId) {
                FilterResponse.DataBean.ProjectTypeBean projectTypeBean = listTypeAll.get(A);
                listTypeFiltered.add(projectTypeBean);
            }
        }
        Log.e("********", "setSubProjectType:  ><>< " + listTypeFiltered.size());
        if (listTypeFiltered.size() > 0) {
            llSubType.setVisibility(View.VISIBLE);
            typeSubAdapter = new TypeSubAdapter(listTypeFiltered);
            rvTypeSub.setAdapter(typeSubAdapter);
        } else {
            llSubType.setVisibility(View.GONE);
            typeSubAdapter = null;
        }
    }
}
