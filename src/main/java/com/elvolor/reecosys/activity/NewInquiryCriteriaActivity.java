/*
 * Lets the current user choose the city, areas and project types that make up their saved inquiry
 * criteria, and sends that choice to the server. Setup loads the full filter data, selects the
 * first city, filters its areas and shows the top-level project types. It then fetches the user's
 * saved criteria and marks the matching items. The four adapters work directly on the activity's
 * bean lists, so selection flags live on shared bean objects and survive a change of city or main
 * type. On submit, saveBrokerCriteria reads cityId and each adapter's selected beans.
 */
package com.elvolor.reecosys.activity;

import android.os.Bundle;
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
import com.elvolor.reecosys.model.FilterResponse;
import com.elvolor.reecosys.utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewInquiryCriteriaActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.rvType)
    RecyclerView rvType;
    @BindView(R.id.rvTypeSub)
    RecyclerView rvTypeSub;
    @BindView(R.id.rvArea)
    RecyclerView rvArea;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.llSubType)
    LinearLayout llSubType;
    @BindView(R.id.tvCityTitle)
    TextView tvCityTitle;
    @BindView(R.id.rvCity)
    RecyclerView rvCity;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llNoInternet)
    LinearLayout llNoInternet;
    @BindView(R.id.llRetry)
    LinearLayout llRetry;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;

    /**
     * Adapters are rebuilt whenever their lists change. typeSubAdapter is null while the chosen
     * main type has no children. areaAdapter and typeAdapter stay null when the city list or the
     * main-type list comes back empty.
     */
    private CityAdapter cityAdapter;
    private TypeAdapter typeAdapter;
    private TypeSubAdapter typeSubAdapter;
    private AreaAdapter areaAdapter;

    /**
     * The full lists come from the filter response. listAreaFiltered and listTypeFiltered hold the
     * subset for the current city or main type, and listTypeMain holds the types whose parent_id
     * is 0. The subsets hold the same bean objects as the full lists, so a flag set through one
     * list is seen through the other.
     */
    private List<FilterResponse.DataBean.CityBean> listCity = new ArrayList<>();
    private List<FilterResponse.DataBean.AreaBean> listAreaAll = new ArrayList<>();
    private List<FilterResponse.DataBean.AreaBean> listAreaFiltered = new ArrayList<>();
    private FilterResponse.DataBean filterResponse = new FilterResponse.DataBean();
    private List<FilterResponse.DataBean.ProjectTypeBean> listTypeAll = new ArrayList<>();
    private List<FilterResponse.DataBean.ProjectTypeBean> listTypeMain = new ArrayList<>();
    private List<FilterResponse.DataBean.ProjectTypeBean> listTypeFiltered = new ArrayList<>();
    /**
     * Holds the selected city's id as a decimal string. Empty means no city has been chosen, which
     * saveBrokerCriteria rejects. getFilteredArea parses this value, so it must be set before that
     * method runs.
     */
    private String cityId = "";
    private String areaId = "";

    /**
     * These hold ids from the saved criteria, split from comma-separated strings. They stay empty
     * when the server sends null or an empty string. Each entry is parsed with Integer.parseInt
     * when it is matched, so a non-numeric entry throws NumberFormatException.
     */
    List<String> listSelectedTypes = new ArrayList<>();
    List<String> listSelectedAreas = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_inquiry_criteria);

        // A failure while styling the status bar is only printed, so the screen still opens.
        try {
            AppUtils.setStatusBar(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Binding must come after setContentView, so that the views exist, and before initViews,
        // which uses them.
        ButterKnife.bind(activity);

        initViews();
    }

    private void initViews() {
        tvTitle.setText("Save Inquiry Criteria");

        // Each RecyclerView gets its own layout manager, because a RecyclerView layout manager can
        // be attached to only one RecyclerView. Auto-measure lets each flowing list size itself to
        // its content.
        FlowLayoutManager layoutManager = new FlowLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        rvType.setLayoutManager(layoutManager);
        FlowLayoutManager layoutManager1 = new FlowLayoutManager();
        layoutManager1.setAutoMeasureEnabled(true);
        rvTypeSub.setLayoutManager(layoutManager1);
        FlowLayoutManager layoutManager2 = new FlowLayoutManager();
        layoutManager2.setAutoMeasureEnabled(true);
        rvArea.setLayoutManager(layoutManager2);
        FlowLayoutManager layoutManager3 = new FlowLayoutManager();
        layoutManager3.setAutoMeasureEnabled(true);
        rvCity.setLayoutManager(layoutManager3);

        // Without a network the no-internet panel is shown and nothing is loaded. llRetry repeats
        // this same check.
        if (sessionManager.isNetworkAvailable()) {
            getFilterData();
        } else {
            llNoInternet.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.llBack, R.id.tvSubmit, R.id.llRetry})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                activity.finish();
                AppUtils.finishActivityAnimation(activity);
                break;
            case R.id.tvSubmit:
                saveBrokerCriteria();
                break;
            // Retry reloads all the filter data, which rebuilds the city, area and main-type
            // adapters.
            case R.id.llRetry:
                if (sessionManager.isNetworkAvailable()) {
                    getFilterData();
                } else {
                    llNoInternet.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Loads cities, areas and project types in one call and builds their lists. Only after that
     * does it ask for the saved criteria, so the adapters already exist when the saved ids are
     * applied. The loading dialog is dismissed when this first call ends, whether it succeeds or
     * fails, even though the saved-criteria request may still be running.
     */
    private void getFilterData() {
        loadingDialog.show();
        apiService.getAllFilterData("API_KEY_PLACEHOLDER").enqueue(new Callback<FilterResponse>() {
            @Override
            public void onResponse(Call<FilterResponse> call, Response<FilterResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        filterResponse = response.body().getData();
                        listCity = response.body().getData().getCity();
                        listAreaAll = response.body().getData().getArea();
                        listTypeAll = response.body().getData().getProjectType();

                        // listTypeMain is cleared and refilled on every load, so a retry does not
                        // duplicate entries. Only types whose parent_id is 0 count as main types.
                        // For example, types with parent ids 0, 0 and 3 give two main types.
                        listTypeMain.clear();
                        for (int i = 0; i < listTypeAll.size(); i++) {
                            if (listTypeAll.get(i).getParent_id() == 0) {
                                listTypeMain.add(listTypeAll.get(i));
                            }
                        }

                        // With exactly one city the city picker is hidden, but that city is still
                        // selected below and used as cityId. With no cities, neither the city
                        // adapter nor the area adapter is built, and cityId keeps its previous
                        // value.
                        if (listCity.size() > 0) {
                            if (listCity.size() == 1) {
                                tvCityTitle.setVisibility(View.GONE);
                                rvCity.setVisibility(View.GONE);
                            } else {
                                tvCityTitle.setVisibility(View.VISIBLE);
                                rvCity.setVisibility(View.VISIBLE);
                            }

                            // The first city is selected by default. This gives a user with no
                            // saved city a valid cityId and a filled area list.
                            FilterResponse.DataBean.CityBean bean = listCity.get(0);
                            bean.setSelected(true);
                            listCity.set(0, bean);

                            cityAdapter = new CityAdapter(listCity);
                            rvCity.setAdapter(cityAdapter);
                            cityId = String.valueOf(listCity.get(0).getId());
                            getFilteredArea();
                        }

                        if (listTypeMain.size() > 0) {
                            typeAdapter = new TypeAdapter(listTypeMain);
                            rvType.setAdapter(typeAdapter);
                        }
                        // This runs even when the city list or the main-type list is empty; its
                        // refresh steps check the adapters for null.
                        getBrokerCriteria();
                    } else {
                        // When the body reports failure, its message is shown, and neither the
                        // lists nor the saved-criteria request are built.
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
     * Rebuilds the area list for cityId from listAreaAll and replaces the area adapter, so picking
     * a city changes the visible areas. Flags set earlier stay on the shared area beans, so going
     * back to a city shows its earlier picks. For example, with cityId "2" only areas whose
     * city_id is 2 are kept. cityId must hold a number here, or parseInt throws.
     */
    private void getFilteredArea() {
        listAreaFiltered = new ArrayList<>();
        for (int i = 0; i < listAreaAll.size(); i++) {
            if (listAreaAll.get(i).getCity_id() == Integer.parseInt(cityId)) {
                listAreaFiltered.add(listAreaAll.get(i));
            }
        }
        areaAdapter = new AreaAdapter(listAreaFiltered);
        rvArea.setAdapter(areaAdapter);
    }

    /**
     * Fetches this user's saved city, area ids and type ids and marks them as selected. It must
     * run after getFilterData has built the lists, because it matches the saved ids against them.
     * An unsuccessful HTTP response closes the screen, while a failed call only shows a message.
     */
    private void getBrokerCriteria() {
        apiService.getBrokerCriteria("API_KEY_PLACEHOLDER", sessionManager.getUserId()).enqueue(new Callback<BrokerCriteriaResponse>() {
            @Override
            public void onResponse(Call<BrokerCriteriaResponse> call, Response<BrokerCriteriaResponse> response) {
                if (response.isSuccessful()) {
                    if(response.body().isSuccess()){
                        // A null or empty id string leaves the earlier list in place. Otherwise
                        // "3,7" becomes the entries "3" and "7".
                        if(response.body().getData().getProjecttype_ids() != null  && !response.body().getData().getProjecttype_ids().equals("")){
                            listSelectedTypes = Arrays.asList(response.body().getData().getProjecttype_ids().split(","));
                        }
                        if(response.body().getData().getArea_ids() != null  && !response.body().getData().getArea_ids().equals("")){
                            listSelectedAreas = Arrays.asList(response.body().getData().getArea_ids().split(","));
                        }

                        // The saved city, when listed, is selected and its areas are shown, so it
                        // is what saveBrokerCriteria submits from now on.
                        for (int i = 0; i < listCity.size(); i++) {
                            if (listCity.get(i).getId() == response.body().getData().getCity_id()) {
                                cityId = String.valueOf(listCity.get(i).getId());
                                cityAdapter.unCheckAll(i);
                                getFilteredArea();
                            }
                        }

                        // Only areas of the current city are matched, after the loop above has
                        // re-filtered them, so saved areas in other cities are not marked. Each
                        // saved id is compared as an int: for example, "12" marks the area whose
                        // id is 12.
                        if(listAreaFiltered.size() > 0){
                            for (int i = 0; i < listAreaFiltered.size(); i++) {
                                for (int j = 0; j < listSelectedAreas.size(); j++) {
                                    if(listAreaFiltered.get(i).getId() == Integer.parseInt(listSelectedAreas.get(j))){
                                        FilterResponse.DataBean.AreaBean bean = listAreaFiltered.get(i);
                                        bean.setSelected(true);
                                        listAreaFiltered.set(i, bean);
                                    }
                                }
                            }
                        }

                        // Flags are set on the shared type beans. The main list is refreshed below,
                        // and the sub list shows them when it is built.
                        if(listTypeAll.size() > 0){
                            for (int i = 0; i < listTypeAll.size(); i++) {
                                for (int j = 0; j < listSelectedTypes.size(); j++) {
                                    if(listTypeAll.get(i).getId() == Integer.parseInt(listSelectedTypes.get(j))){
                                        FilterResponse.DataBean.ProjectTypeBean bean = listTypeAll.get(i);
                                        bean.setSelected(true);
                                        listTypeAll.set(i, bean);
                                    }
                                }
                            }
                        }
                        // The null checks cover an empty city list or main-type list, where these
                        // adapters were never built.
                        if(areaAdapter != null)
                            areaAdapter.notifyDataSetChanged();
                        if(typeAdapter != null)
                            typeAdapter.notifyDataSetChanged();
                    }else{
                        // When the body reports failure, nothing is marked and the defaults from
                        // getFilterData remain.
                        loadingDialog.dismiss();
                    }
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
     * Collects the current selection and posts it only when a city, at least one area and at least
     * one project type are chosen. Otherwise the first missing item, checked in that order, is
     * reported. When offline, nothing is checked or sent.
     */
    private void saveBrokerCriteria() {

        if (sessionManager.isNetworkAvailable()) {

            String checkedType = "";
            String checkedTypeMain = "";
            String checkedTypeSub = "";
            // Main types come from typeAdapter. Sub-types come only from the current
            // typeSubAdapter, which lists the children of the last tapped main type, so selected
            // children of other main types are not sent. For example, main "3" and sub "7,9" give
            // "3,7,9".
            if (typeAdapter != null) {
                checkedTypeMain = typeAdapter.getCheckedTypeId();
            }

            if (typeSubAdapter != null)
                checkedTypeSub = typeSubAdapter.getCheckedTypeId();

            if (checkedTypeMain.length() > 0)
                checkedType = checkedTypeMain;

            if (checkedTypeSub.length() > 0)
                checkedType = checkedType + "," + checkedTypeSub;

            // Only areas of the city now shown are read, because areaAdapter holds the filtered
            // list.
            String checkedArea;
            if (areaAdapter == null)
                checkedArea = "";
            else
                checkedArea = areaAdapter.getCheckedTypeId();

            if (cityId.equals("")) {
                showSnackBar("Please select city");
            } else if (checkedArea.equals("")) {
                showSnackBar("Please select at least one area");
            } else if (checkedType.equals("")) {
                showSnackBar("Please select at least one project type");
            } else {
                // The dialog is shown only after validation passes and is dismissed on every
                // response or failure.
                loadingDialog.show();
                apiService.saveBrokerCriteria("API_KEY_PLACEHOLDER", sessionManager.getUserId(),
                        cityId, checkedArea, checkedType).enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        // Any successful HTTP response shows the server's message without checking
                        // its success flag, and the screen stays open.
                        if (response.isSuccessful()) {
                            showSnackBar(response.body().getMessage());
                        } else {
                            apiFailedSnackBar();
                        }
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
     * Shows the sub-types whose parent_id equals id. When there are none, it hides the section and
     * sets typeSubAdapter to null, so saveBrokerCriteria then sends no sub-types. The list is
     * rebuilt from listTypeAll each time, and because it holds the shared beans, sub-types marked
     * earlier appear selected.
     */
    private void setSubProjectType(int id) {

        listTypeFiltered = new ArrayList<>();

        for (int i = 0; i < listTypeAll.size(); i++) {
            if (listTypeAll.get(i).getParent_id() == id) {
                listTypeFiltered.add(listTypeAll.get(i));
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

    /**
     * Shows the main project types as a single choice: a tap selects that type alone and loads its
     * sub-types. Right after the saved criteria are applied, several main types can appear
     * selected until the first tap.
     */
    public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolder> {
        List<FilterResponse.DataBean.ProjectTypeBean> listItem = new ArrayList<>();

        public TypeAdapter(List<FilterResponse.DataBean.ProjectTypeBean> typeBeans) {
            listItem = typeBeans;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            View view = mInflater.inflate(R.layout.rowview_type, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            final FilterResponse.DataBean.ProjectTypeBean bean = listItem.get(position);

            // Each row is drawn from its bean's flag, so redrawing the list shows the current
            // selection.
            holder.itemView.setSelected(bean.isSelected());
            holder.tvOption.setText(bean.getText());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sub-types for the tapped type are loaded first; then the row at the captured
                    // position becomes the only selected main type.
                    setSubProjectType(bean.getId());
                    disSelectOther(position);
                }
            });
        }

        /**
         * Sets the flag to true at index i and to false everywhere else, then redraws the whole
         * list. For example, i = 1 over three items gives false, true, false.
         */
        private void disSelectOther(int i) {
            for (int j = 0; j < listItem.size(); j++) {
                FilterResponse.DataBean.ProjectTypeBean bean = listItem.get(j);
                if (j == i) {
                    bean.setSelected(true);
                } else {
                    bean.setSelected(false);
                }

                listItem.set(j, bean);
            }

            notifyDataSetChanged();
        }


        @Override
        public int getItemCount() {
            return listItem.size();
        }

        //--------- ViewHolder ----------*
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tvOption)
            TextView tvOption;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Joins the ids of the selected items with commas, in list order. For example, selected
         * ids 4 and 9 give "4,9". With nothing selected the result is an empty string, which the
         * submit checks treat as no choice.
         */
        public String getCheckedTypeId() {
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (result.length() == 0)
                        result.append(String.valueOf(listItem.get(i).getId()));
                    else
                        result.append("," + String.valueOf(listItem.get(i).getId()));
                }
            }
            return String.valueOf(result);
        }

        /**
         * Builds the same comma join as getCheckedTypeId, but from each selected item's display
         * text.
         */
        public String getCheckedTypeString() {
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (result.length() == 0)
                        result.append(String.valueOf(listItem.get(i).getText()));
                    else
                        result.append("," + listItem.get(i).getText());
                }
            }
            return String.valueOf(result);
        }
    }

    /**
     * Shows the children of one main type as independent toggles. Each tap flips that bean's flag
     * and redraws the list.
     */
    public class TypeSubAdapter extends RecyclerView.Adapter<TypeSubAdapter.ViewHolder> {
        List<FilterResponse.DataBean.ProjectTypeBean> listItem = new ArrayList<>();

        public TypeSubAdapter(List<FilterResponse.DataBean.ProjectTypeBean> typeBeans) {
            listItem = typeBeans;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            View view = mInflater.inflate(R.layout.rowview_type, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final FilterResponse.DataBean.ProjectTypeBean bean = listItem.get(position);

            // isdone is true only while this method runs. The tap handler reads it when a tap
            // arrives and skips the toggle while it is true, so only taps handled after binding
            // has finished change a flag.
            isdone = true;
            holder.itemView.setSelected(bean.isSelected());
            holder.tvOption.setText(bean.getText());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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

        private boolean isdone = false;

        @Override
        public int getItemCount() {
            return listItem.size();
        }

        //--------- ViewHolder ----------*
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tvOption)
            TextView tvOption;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Supplies the sub-type part of the submitted type ids. It joins ids as TypeAdapter does
         * and returns an empty string when no sub-type is on.
         */
        public String getCheckedTypeId() {
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (result.length() == 0)
                        result.append(String.valueOf(listItem.get(i).getId()));
                    else
                        result.append("," + String.valueOf(listItem.get(i).getId()));
                }
            }
            return String.valueOf(result);
        }

        public String getCheckedTypeString() {
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (result.length() == 0)
                        result.append(String.valueOf(listItem.get(i).getText()));
                    else
                        result.append("," + listItem.get(i).getText());
                }
            }
            return String.valueOf(result);
        }
    }

    /**
     * Shows the areas of the current city as independent toggles. The list passed in is
     * listAreaFiltered itself, so flags set here are the same ones that getBrokerCriteria writes
     * and that the submit reads.
     */
    public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {
        List<FilterResponse.DataBean.AreaBean> listItem = new ArrayList<>();

        public AreaAdapter(List<FilterResponse.DataBean.AreaBean> favourites) {
            listItem = favourites;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            View view = mInflater.inflate(R.layout.rowview_type, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final FilterResponse.DataBean.AreaBean bean = listItem.get(position);

            holder.itemView.setSelected(bean.isSelected());
            holder.tvOption.setText(bean.getArea_name());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A tap flips the flag and redraws the whole list; any exception from the
                    // redraw is only printed.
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
            });
        }

        private void disSelectOther(int i) {
            for (int j = 0; j < listItem.size(); j++) {
                FilterResponse.DataBean.AreaBean bean = listItem.get(j);
                if (j == i) {
                    bean.setSelected(true);
                } else {
                    bean.setSelected(false);
                }

                listItem.set(j, bean);
            }
            notifyDataSetChanged();
        }


        @Override
        public int getItemCount() {
            return listItem.size();
        }

        //--------- ViewHolder ----------*
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tvOption)
            TextView tvOption;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Builds the area ids sent on submit, for example "5,8". An empty string stops the submit
         * with the area message.
         */
        public String getCheckedTypeId() {
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (result.length() == 0)
                        result.append(String.valueOf(listItem.get(i).getId()));
                    else
                        result.append("," + String.valueOf(listItem.get(i).getId()));
                }
            }
            return String.valueOf(result);
        }

        public String getCheckedTypeString() {
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (result.length() == 0)
                        result.append(String.valueOf(listItem.get(i).getArea_name()));
                    else
                        result.append("," + listItem.get(i).getArea_name());
                }
            }
            return String.valueOf(result);
        }
    }


    /**
     * Shows the cities as a single choice. A tap stores the city's id in cityId, marks that city
     * alone as selected and rebuilds the area list for it.
     */
    public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
        List<FilterResponse.DataBean.CityBean> listItem = new ArrayList<>();

        public CityAdapter(List<FilterResponse.DataBean.CityBean> favourites) {
            listItem = favourites;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
            View view = mInflater.inflate(R.layout.rowview_type, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final FilterResponse.DataBean.CityBean bean = listItem.get(position);

            holder.itemView.setSelected(bean.isSelected());
            holder.tvOption.setText(bean.getCity_name());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // cityId is set before getFilteredArea, because that method reads it.
                    cityId = String.valueOf(bean.getId());
                    unCheckAll(position);
                    getFilteredArea();
                }
            });
        }

        /**
         * Marks index i as the only selected city. Both taps and getBrokerCriteria use it, the
         * latter to select the saved city. The redraw goes through the activity's cityAdapter
         * field, and any exception is only printed.
         */
        public void unCheckAll(int i) {
            try {
                for (int j = 0; j < listItem.size(); j++) {
                    if (j == i) {
                        listItem.get(j).setSelected(true);
                    } else {
                        listItem.get(j).setSelected(false);
                    }
                }
                cityAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private void disSelectOther(int i) {
            for (int j = 0; j < listItem.size(); j++) {
                FilterResponse.DataBean.CityBean bean = listItem.get(j);
                if (j == i) {
                    bean.setSelected(true);
                } else {
                    bean.setSelected(false);
                }

                listItem.set(j, bean);
            }
            notifyDataSetChanged();
        }


        @Override
        public int getItemCount() {
            return listItem.size();
        }

        //--------- ViewHolder ----------*
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tvOption)
            TextView tvOption;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
