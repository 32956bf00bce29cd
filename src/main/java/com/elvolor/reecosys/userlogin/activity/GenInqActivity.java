/*
 * Shows a general inquiry form where the user enters name, contact, email and message, and picks a
 * city, areas of that city, a main project type and its sub-types; the form is then posted to the
 * inquiry API. On create it loads the filter data and, for a logged-in user, the profile that
 * prefills the form. Picking a city rebuilds the area list from listAreaAll, and picking a main
 * type rebuilds the sub-type list from listTypeAll. The four adapters share the activity's lists
 * and the cityId field. Submit validates the form, joins the checked ids into comma strings and,
 * on success, notifies the dashboard handler and closes.
 */
package com.elvolor.reecosys.userlogin.activity;

import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.RecyclerView;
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
import com.elvolor.reecosys.flowlayoutmanager.FlowLayoutManager;
import com.elvolor.reecosys.model.CommonResponse;
import com.elvolor.reecosys.model.FilterResponse;
import com.elvolor.reecosys.userlogin.fragment.UserDashboardFragment;
import com.elvolor.reecosys.userlogin.model.UserDetailsGetSet;
import com.elvolor.reecosys.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GenInqActivity extends BaseActivity {
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.txtSubmit)
    TextView txtSubmit;
    @BindView(R.id.rvType)
    RecyclerView rvType;
    @BindView(R.id.rvCity)
    RecyclerView rvCity;
    @BindView(R.id.rvArea)
    RecyclerView rvArea;
    @BindView(R.id.rvTypeSub)
    RecyclerView rvTypeSub;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvCityTitle)
    TextView tvCityTitle;
    @BindView(R.id.llNoInternet)
    LinearLayout llNoInternet;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.llRetry)
    LinearLayout llRetry;
    @BindView(R.id.edtName)
    EditText edtName;
    @BindView(R.id.inputName)
    TextInputLayout inputName;
    @BindView(R.id.edtContact)
    EditText edtContact;
    @BindView(R.id.inputContact)
    TextInputLayout inputContact;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.inputEmail)
    TextInputLayout inputEmail;
    @BindView(R.id.edtMessage)
    EditText edtMessage;
    @BindView(R.id.inputMessage)
    TextInputLayout inputMessage;
    @BindView(R.id.llSubType)
    LinearLayout llSubType;
    /**
     * Set to an empty bean in onCreate, then replaced by the data part of the filter response once
     * it loads.
     */
    private FilterResponse.DataBean filterResponse;
    private List<FilterResponse.DataBean.CityBean> listCity = new ArrayList<>();
    /**
     * Every area from the filter response; listAreaFiltered keeps only those whose city_id equals
     * the selected cityId and backs the area adapter.
     */
    private List<FilterResponse.DataBean.AreaBean> listAreaAll = new ArrayList<>();
    private List<FilterResponse.DataBean.AreaBean> listAreaFiltered = new ArrayList<>();
    /**
     * listTypeAll holds every project type, listTypeMain those with parent_id 0 for the main
     * picker, and listTypeFiltered the children of the clicked main type for the sub picker.
     */
    private List<FilterResponse.DataBean.ProjectTypeBean> listTypeAll = new ArrayList<>();
    private List<FilterResponse.DataBean.ProjectTypeBean> listTypeMain = new ArrayList<>();
    private List<FilterResponse.DataBean.ProjectTypeBean> listTypeFiltered = new ArrayList<>();
    private CityAdapter cityAdapter;
    private AreaAdapter areaAdapter;
    private TypeAdapter typeAdapter;
    private TypeSubAdapter typeSubAdapter;
    /**
     * Selected city id kept as a string; it stays empty until the filter data supplies at least
     * one city, and submit rejects an empty value.
     */
    private String cityId = "", areaId = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        filterResponse = new FilterResponse.DataBean();
        setContentView(R.layout.activity_gen_inq);
        // A failure while styling the status bar is logged and does not stop the screen from
        // opening.
        try {
            AppUtils.setStatusBar(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Binding must come before initViews and the network calls, because both use the bound
        // views.
        ButterKnife.bind(activity);
        initViews();
        // Without a network neither request is sent and only the no-internet panel is shown; the
        // profile is requested only for a logged-in user, while filter data is requested either
        // way.
        if (sessionManager.isNetworkAvailable()) {
            if(sessionManager.isLoggedIn())
            getProfileDetails();
            getFilterData();
        } else
            llNoInternet.setVisibility(View.VISIBLE);


    }

    private void initViews() {
        tvTitle.setText("General Inquiry");

        new FlowLayoutManager().setAutoMeasureEnabled(true);

        // Each list gets its own FlowLayoutManager, since a RecyclerView layout manager can be
        // attached to only one RecyclerView; auto-measure lets each list take its size from its
        // items.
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
    }

    /**
     * Back closes the screen with the exit animation, retry reloads only the filter data and not
     * the profile, and submit validates and sends the form.
     */
    @OnClick({R.id.llBack, R.id.llRetry, R.id.txtSubmit})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                activity.finish();
                finishActivityAnimation();
                break;
            case R.id.llRetry:
                if (sessionManager.isNetworkAvailable())
                    getFilterData();
                else
                    llNoInternet.setVisibility(View.VISIBLE);

                break;
            case R.id.txtSubmit:
                sendGenInquiry();
                break;
        }
    }


    /**
     * Loads cities, areas and project types and sets up the city, area and main type pickers; the
     * loading dialog is dismissed on both the response and failure paths.
     */
    private void getFilterData() {
        loadingDialog.show();
        apiService.getAllFilterData("YOUR_API_KEY").enqueue(new Callback<FilterResponse>() {
            @Override
            public void onResponse(Call<FilterResponse> call, Response<FilterResponse> response) {
                // For a non-successful HTTP status the callback only dismisses the dialog; the
                // no-internet panel is hidden only for a successful status.
                if (response.isSuccessful()) {
                    llNoInternet.setVisibility(View.GONE);
                    if (response.body().isSuccess()) {
                        // The list fields are repointed to the response's lists, so the adapters
                        // built below and all later filtering work on these same bean objects.
                        filterResponse = response.body().getData();
                        listCity = response.body().getData().getCity();
                        listAreaAll = response.body().getData().getArea();
                        listTypeAll = response.body().getData().getProjectType();

                        //get only main array
                        listTypeMain.clear();
                        // listTypeMain is cleared just above so a retry does not add the main
                        // types twice; for types with parent_id 0, 3, 0 it keeps the first and the
                        // third.
                        for (int i = 0; i < listTypeAll.size(); i++) {
                            if (listTypeAll.get(i).getParent_id() == 0) {
                                listTypeMain.add(listTypeAll.get(i));
                            }
                        }
                        // The first city is preselected. With exactly one city the city picker is
                        // hidden, but cityId is still set from that city, so the area list and the
                        // submit check still work.
                        if (listCity.size() > 0) {
                            if (listCity.size() == 1) {
                                tvCityTitle.setVisibility(View.GONE);
                                rvCity.setVisibility(View.GONE);
                            } else {
                                tvCityTitle.setVisibility(View.VISIBLE);
                                rvCity.setVisibility(View.VISIBLE);
                            }
                            FilterResponse.DataBean.CityBean bean = listCity.get(0);
                            bean.setSelected(true);
                            listCity.set(0, bean);
                            cityAdapter = new CityAdapter(listCity);
                            rvCity.setAdapter(cityAdapter);

                            // cityId must be set before getFilteredArea, which parses it as an
                            // int.
                            cityId = String.valueOf(listCity.get(0).getId());
                            getFilteredArea();

                        }

                        // If no type has parent_id 0, typeAdapter stays null and submit then stops
                        // at the project type check.
                        if (listTypeMain.size() > 0) {
                            typeAdapter = new TypeAdapter(listTypeMain);
                            rvType.setAdapter(typeAdapter);
                        }


                    } else {
                        // A successful status whose body reports failure shows the server's
                        // message instead.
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
     * Rebuilds the area picker for the current cityId from the same bean objects as listAreaAll,
     * so an area's selected flag survives switching to another city and back. For example, with
     * cityId "2" and areas whose city_id is 1, 2, 2, the last two are kept. cityId must hold a
     * number, because parseInt throws on an empty string.
     */
    private void getFilteredArea() {
        listAreaFiltered = new ArrayList<>();
        for (int i = 0; i < listAreaAll.size(); i++) {
            if (listAreaAll.get(i).getCity_id()==Integer.parseInt(cityId)) {
                listAreaFiltered.add(listAreaAll.get(i));
            }
        }
        // A fresh adapter replaces the previous one, so getCheckedTypeId at submit sees only the
        // current city's areas.
        areaAdapter = new AreaAdapter(listAreaFiltered);
        rvArea.setAdapter(areaAdapter);

    }

    /*City Adapter*/
    public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
        /**
         * Holds the list passed in, which is listCity, so the selected flags set here are the ones
         * on the activity's city beans.
         */
        List<FilterResponse.DataBean.CityBean> listItem = new ArrayList<>();

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvOption)
            TextView tvOption;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public CityAdapter(List<FilterResponse.DataBean.CityBean> listItem) {
            this.listItem = listItem;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_type, parent, false);
            return new ViewHolder(v);
        }


        /**
         * The row highlight follows the bean's selected flag through the view's selected state. A
         * click selects only this city, refreshes the highlights and rebuilds the area list for
         * it.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            final FilterResponse.DataBean.CityBean bean = listItem.get(position);
            holder.itemView.setSelected(bean.isSelected());
            holder.tvOption.setText(bean.getCity_name());


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cityId = String.valueOf(bean.getId());
                    unCheckAll(position);
                    getFilteredArea();
                }
            });

        }

        /**
         * Marks only the given position as selected and refreshes through the cityAdapter field,
         * which getFilterData points at this adapter; any exception is logged.
         */
        public void unCheckAll(int position) {
            try {
                for (int j = 0; j < listItem.size(); j++) {
                    if (j == position) {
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

        /**
         * Sets the selected flag only at position, writes each bean back to the list and redraws
         * every row.
         */
        private void disSelectOther(int position) {
            for (int i = 0; i < listItem.size(); i++) {
                FilterResponse.DataBean.CityBean bean = listItem.get(i);
                if (i == position)
                    bean.setSelected(true);
                else
                    bean.setSelected(false);
                listItem.set(i, bean);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return listItem.size();
        }


    }


    /*Area Adapter*/
    public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {
        /**
         * Multi-select list of the current city's areas; it holds listAreaFiltered itself.
         */
        List<FilterResponse.DataBean.AreaBean> listItem = new ArrayList<>();

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvOption)
            TextView tvOption;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public AreaAdapter(List<FilterResponse.DataBean.AreaBean> listItem) {
            this.listItem = listItem;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_type, parent, false);
            return new ViewHolder(v);
        }


        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            final FilterResponse.DataBean.AreaBean bean = listItem.get(position);
            holder.itemView.setSelected(bean.isSelected());
            holder.tvOption.setText(bean.getArea_name());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles this area's flag so several areas can be checked; the full refresh
                    // redraws the highlight.
                    if (bean.isSelected()) {
                        bean.setSelected(false);
                    } else
                        bean.setSelected(true);
                    listItem.set(position, bean);
                    try {
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Sets the selected flag only at position, clears it on every other area and redraws every
         * row.
         */
        private void disSelectOther(int position) {
            for (int i = 0; i < listItem.size(); i++) {
                FilterResponse.DataBean.AreaBean bean = listItem.get(i);
                if (i == position)
                    bean.setSelected(true);
                else
                    bean.setSelected(false);
                listItem.set(i, bean);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return listItem.size();
        }

        /**
         * Joins the ids of the selected areas with commas in list order and never adds a leading
         * comma. For example, selected ids 4 and 9 give "4,9", and no selection gives an empty
         * string, which submit rejects.
         */
        public String getCheckedTypeId() {
            StringBuilder typeId = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (typeId.length() == 0) {
                        typeId.append(String.valueOf(listItem.get(i).getId()));
                    } else {
                        typeId.append("," + String.valueOf(listItem.get(i).getId()));
                    }
                }
            }
            return String.valueOf(typeId);
        }

        /**
         * Same join as getCheckedTypeId, but over the area names.
         */
        public String getCheckedTypeString() {
            StringBuilder typeId = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {

                    if (typeId.length() == 0) {
                        typeId.append(String.valueOf(listItem.get(i).getArea_name()));
                    } else {
                        typeId.append("," + listItem.get(i).getArea_name());
                    }

                }
            }
            return String.valueOf(typeId);
        }


    }


    /*Type Adapter*/
    public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolder> {
        /**
         * List of main project types, those with parent_id 0; a click keeps a single type
         * selected.
         */
        List<FilterResponse.DataBean.ProjectTypeBean> listItem = new ArrayList<>();

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvOption)
            TextView tvOption;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public TypeAdapter(List<FilterResponse.DataBean.ProjectTypeBean> listItem) {
            this.listItem = listItem;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_type, parent, false);
            return new ViewHolder(v);
        }


        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            final FilterResponse.DataBean.ProjectTypeBean bean = listItem.get(position);
            holder.itemView.setSelected(bean.isSelected());
            holder.tvOption.setText(bean.getText());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sub-types are rebuilt for the clicked type before the selection moves to it,
                    // so choosing another main type also resets the sub-type choice.
                    setSubProjectType(bean.getId());
                    disSelectOther(position);
                }
            });

        }

        /**
         * Sets selected only at position, clears it on every other type, then redraws every row.
         */
        private void disSelectOther(int position) {
            for (int i = 0; i < listItem.size(); i++) {
                FilterResponse.DataBean.ProjectTypeBean bean = listItem.get(i);
                if (i == position)
                    bean.setSelected(true);
                else
                    bean.setSelected(false);
                listItem.set(i, bean);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return listItem.size();
        }

        /**
         * Comma join of the selected ids, as in the area adapter, then passed through
         * AppUtils.removeLastComma; after a click only one type is marked, so this is normally a
         * single id.
         */
        public String getCheckedTypeId() {
            StringBuilder typeId = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (typeId.length() == 0) {
                        typeId.append(String.valueOf(listItem.get(i).getId()));
                    } else {
                        typeId.append("," + String.valueOf(listItem.get(i).getId()));
                    }
                }
            }
            return AppUtils.removeLastComma(String.valueOf(typeId));
        }

        /**
         * Joins the texts of the selected types with commas in list order.
         */
        public String getCheckedTypeString() {
            StringBuilder typeId = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (typeId.length() == 0) {
                        typeId.append(String.valueOf(listItem.get(i).getText()));
                    } else {
                        typeId.append("," + listItem.get(i).getText());
                    }
                }
            }
            return String.valueOf(typeId);
        }


    }


    /*Type Sub Adapter*/
    public class TypeSubAdapter extends RecyclerView.Adapter<TypeSubAdapter.ViewHolder> {
        /**
         * Multi-select list of the children of the chosen main type; it holds listTypeFiltered.
         */
        List<FilterResponse.DataBean.ProjectTypeBean> listItem = new ArrayList<>();
        /**
         * True only while onBindViewHolder runs; the row click listener toggles only when the flag
         * is false.
         */
        private boolean isdone = false;

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvOption)
            TextView tvOption;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        public TypeSubAdapter(List<FilterResponse.DataBean.ProjectTypeBean> listItem) {
            this.listItem = listItem;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_type, parent, false);
            return new ViewHolder(v);
        }


        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            final FilterResponse.DataBean.ProjectTypeBean bean = listItem.get(position);
            // Raised at the start of the bind and lowered at its end, so a click delivered after
            // binding finds it false and toggles the bean.
            isdone = true;
            holder.itemView.setSelected(bean.isSelected());
            holder.tvOption.setText(bean.getText());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!isdone) {
                        if (bean.isSelected()) {
                            bean.setSelected(false);
                        } else
                            bean.setSelected(true);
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
         * Comma join of the selected sub-type ids; sendGenInquiry appends it after the main type
         * id.
         */
        public String getCheckedTypeId() {
            StringBuilder typeId = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (typeId.length() == 0) {
                        typeId.append(String.valueOf(listItem.get(i).getId()));
                    } else {
                        typeId.append("," + String.valueOf(listItem.get(i).getId()));
                    }
                }
            }
            return String.valueOf(typeId);
        }

        /**
         * Joins the texts of the selected sub-types with commas in list order.
         */
        public String getCheckedTypeString() {
            StringBuilder typeId = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (typeId.length() == 0) {
                        typeId.append(String.valueOf(listItem.get(i).getText()));
                    } else {
                        typeId.append("," + listItem.get(i).getText());
                    }
                }
            }
            return String.valueOf(typeId);
        }


    }

    /**
     * Prefills email, contact and name from the user's profile, and setSelection puts the cursor
     * after the name. A non-successful status or a network failure shows the API failure snackbar,
     * and the dialog is dismissed on both paths.
     */
    private void getProfileDetails() {
        loadingDialog.show();
        apiService.getUserDetailsForUser("YOUR_API_KEY", sessionManager.getUserId()).enqueue(new Callback<UserDetailsGetSet>() {
            @Override
            public void onResponse(Call<UserDetailsGetSet> call, Response<UserDetailsGetSet> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        edtEmail.setText(response.body().getData().getUser_email());
                        edtContact.setText(response.body().getData().getUser_contact());
                        edtName.setText(response.body().getData().getUser_name());
                        edtName.setSelection(response.body().getData().getUser_name().length());
                    }
                    llNoInternet.setVisibility(View.GONE);
                } else {
                    AppUtils.apiFailedSnackBar(activity);
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<UserDetailsGetSet> call, Throwable t) {

                loadingDialog.dismiss();
                AppUtils.apiFailedSnackBar(activity);
            }
        });
    }


    /**
     * Builds the id strings, validates the form and posts the inquiry; without a network only the
     * no-internet snackbar is shown.
     */
    private void sendGenInquiry() {
        if (sessionManager.isNetworkAvailable()) {

            String strTypeId = "", strTypeSubId = "";
            // Adapters are null-checked because they exist only after the filter data or a main
            // type click creates them, and setSubProjectType resets typeSubAdapter to null when a
            // type has no children.
            if (typeAdapter != null)
                strTypeId = AppUtils.removeLastComma(typeAdapter.getCheckedTypeId());
            if (typeSubAdapter != null)
                strTypeSubId = AppUtils.removeLastComma(typeSubAdapter.getCheckedTypeId());

            String strProjectTypeId = "";
            if (strTypeId.equals(""))
                strProjectTypeId = "";
            else
                strProjectTypeId = strTypeId;

            // Sub-type ids are added only when a main type id exists. For example, main "5" with
            // sub "12,14" gives "5,12,14", and main "5" with no sub-types gives "5".
            if (!strProjectTypeId.equals("") && !strTypeSubId.equals(""))
                strProjectTypeId = strProjectTypeId + "," + strTypeSubId;

            String strAreaId = "";
            if (areaAdapter != null)
                strAreaId = AppUtils.removeLastComma(areaAdapter.getCheckedTypeId());

            // Checks run in this order and stop at the first failure: name, contact present,
            // contact exactly 10 characters after trimming, city, at least one area, then at least
            // one project type.
            if (isEditTextEmpty(edtName)) {
                showSnackBar("Please enter name");
            } else if (isEditTextEmpty(edtContact)) {
                showSnackBar("Please enter contact number");
            } else if (edtContact.getText().toString().trim().length() != 10) {
                showSnackBar("Please enter valid contact number");
            } else if (cityId.equals("")) {
                showSnackBar("Please select city");
            } else if (strAreaId.equals("")) {
                showSnackBar("Please select at least one area");
            } else if (strProjectTypeId.equals("")) {
                showSnackBar("Please select at least one project type");
            } else {
                loadingDialog.show();
                // The user id comes from the session; email and message are sent without any
                // check.
                apiService.generalInquiry("YOUR_API_KEY", sessionManager.getUserId(), getStringFromEditText(edtName), getStringFromEditText(edtContact),
                        getStringFromEditText(edtEmail), getStringFromEditText(edtMessage), cityId, strAreaId, strProjectTypeId).enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        if (response.isSuccessful()) {
                            // The server message is shown as a toast whether or not the inquiry
                            // succeeded.
                            GenInqActivity.this.showToast(response.body().getMessage());
                            if (response.body().isSuccess()) {
                                // When the dashboard's static handler is set, it receives a
                                // message with what 100 before this screen closes.
                                if (UserDashboardFragment.handler != null) {
                                    Message m = Message.obtain();
                                    m.what = 100;
                                    UserDashboardFragment.handler.sendMessage(m);
                                }
                                GenInqActivity.this.activity.finish();

                                GenInqActivity.this.finishActivityAnimation();
                            }


                        } else apiFailedSnackBar();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<CommonResponse> call, Throwable t) {
                        apiFailedSnackBar();
                        loadingDialog.dismiss();
                    }
                });

            }
        } else noInternetSnackBar();
    }

    /**
     * Fills the sub-type list with every type whose parent_id equals type_id and clears each one's
     * selected flag, so a new main type starts with no sub-types checked. For example, clicking
     * type 3 when types have parent_id 3, 0, 3 gives two sub-types.
     */
    private void setSubProjectType(int type_id) {
        listTypeFiltered = new ArrayList<>();
        for (int i = 0; i < listTypeAll.size(); i++) {
            if (listTypeAll.get(i).getParent_id() == type_id) {
                FilterResponse.DataBean.ProjectTypeBean bean = listTypeAll.get(i);
                bean.setSelected(false);
                listTypeFiltered.add(bean);
            }
        }
        // With no children the section is hidden and typeSubAdapter is set to null, so submit
        // sends only the main type id.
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
