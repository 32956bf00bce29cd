/*
 * Lets a broker view and edit their inquiry criteria: one city, some areas in it and some project
 * types. Loading is a chain of calls: getCity fills listCity, then getBrokerCriteria reads the
 * saved ids and city, then getAreaFromCity and getProjectType load the options and mark saved ids
 * as selected. Areas are picked in a searchable dialog and shown as removable tags in rvTag, and
 * project types as an indented checkbox list in rvType. The three inner adapters read and change
 * the activity's lists directly, and saveBrokerCriteria sends the current selection as
 * comma-joined id strings.
 */
package com.elvolor.reecosys.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.flowlayoutmanager.FlowLayoutManager;
import com.elvolor.reecosys.model.AreaResponse;
import com.elvolor.reecosys.model.BrokerCriteriaResponse;
import com.elvolor.reecosys.model.CityResponse;
import com.elvolor.reecosys.model.CommonResponse;
import com.elvolor.reecosys.model.ProjectTypeResponse;
import com.elvolor.reecosys.utils.AppUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses activity, sessionManager, apiService, loadingDialog and the snackbar helpers without
 * declaring them, so they are inherited.
 */
public class InquiryCriteriaActivity extends BaseActivity {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.rvTag)
    RecyclerView rvTag;
    @BindView(R.id.rvType)
    RecyclerView rvType;
    @BindView(R.id.edtArea)
    EditText edtArea;
    @BindView(R.id.edtCity)
    EditText edtCity;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    @BindView(R.id.llNoInternet)
    LinearLayout llNoInternet;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.llRetry)
    LinearLayout llRetry;
    @BindView(R.id.llBack)
    LinearLayout llBack;

    @BindView(R.id.inputCity)
    TextInputLayout inputCity;

    /**
     * CITY and AREA are both the dialog title suffix and the mode key that showListDialog, the
     * search watcher and SelectionAdapter compare against.
     */
    private final String CITY = "City";
    private final String AREA = "Area";
    private List<CityResponse.DataBean> listCity = new ArrayList<>();
    /**
     * The search lists hold the filtered subset rebuilt on each keystroke in the dialog's search
     * box; SelectionAdapter reads them when isForSearch is true.
     */
    private List<CityResponse.DataBean> listCitySearch = new ArrayList<>();
    /**
     * listArea holds the current city's areas, and the selected flag on each bean is the area
     * selection that the dialog edits and a tag's close button clears.
     */
    private List<AreaResponse.DataBean> listArea = new ArrayList<>();
    private List<AreaResponse.DataBean> listAreaSearch = new ArrayList<>();
    /**
     * Flattened project types: each top-level type followed by its children, rebuilt by
     * getProjectType.
     */
    private List<ProjectTypeResponse.DataBean> listProjectTypeMain = new ArrayList<>();
    private ProjectTypeAdapter projectTypeAdapter;
    SelectionAdapter selectionAdapter;
    /**
     * cityId stays empty until the saved criteria or the city dialog set it, and
     * saveBrokerCriteria refuses to submit while it is empty.
     */
    private String cityId = "", areaId = "";

    /**
     * Saved ids as strings, filled from getBrokerCriteria with Arrays.asList, which gives
     * fixed-size lists; after that they are only read.
     */
    List<String> listSelectedTypes = new ArrayList<>();
    List<String> listSelectedAreas = new ArrayList<>();
    private TagAdapter tagAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry_criteria);

        // Wrapped so that a failure in status bar styling does not stop the screen from loading.
        try {
            AppUtils.setStatusBar(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Binding must follow setContentView and come before initViews, which uses tvTitle, rvType
        // and rvTag.
        ButterKnife.bind(activity);
        initViews();


        // Without network only the no-internet panel shows, and llRetry starts the load chain
        // again.
        if (sessionManager.isNetworkAvailable()) {
            getCity();
        } else llNoInternet.setVisibility(View.VISIBLE);
    }

    private void initViews() {
        tvTitle.setText("Set Inquiry Criteria");
        rvType.setLayoutManager(new LinearLayoutManager(activity));
        // A flow layout lets area tags wrap onto new lines, and auto-measure lets rvTag size
        // itself to its tags.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);
        rvTag.setLayoutManager(flowLayoutManager);
    }

    @OnClick({R.id.llBack, R.id.edtCity, R.id.edtArea, R.id.tvSubmit, R.id.llRetry})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                // Finish comes first, then the exit transition is applied.
                activity.finish();
                finishActivityAnimation();
                break;
            case R.id.edtArea:
                showListDialog(AREA, edtArea);
                break;
            case R.id.edtCity:
                showListDialog(CITY, edtCity);
                break;
            case R.id.llRetry:
                if (sessionManager.isNetworkAvailable()) {
                    getCity();
                } else llNoInternet.setVisibility(View.VISIBLE);
                break;
            case R.id.tvSubmit:
                saveBrokerCriteria();
                break;
        }
    }

    /**
     * First step of the load chain. The loading dialog shown here stays up across
     * getBrokerCriteria until a later step dismisses it.
     */
    private void getCity() {
        loadingDialog.show();
        Call<CityResponse> call = apiService.getAllCity("YOUR_API_KEY");
        call.enqueue(new Callback<CityResponse>() {
            @Override
            public void onResponse(Call<CityResponse> call, Response<CityResponse> response) {
                llNoInternet.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        llNoData.setVisibility(View.GONE);
                        // listCity is replaced, not filled, so the dialog and getBrokerCriteria
                        // read the new list.
                        listCity = response.body().getData();
                    } else llNoData.setVisibility(View.VISIBLE);

                } else {
                    apiFailedSnackBar();
                    llNoData.setVisibility(View.VISIBLE);
                }
                // Runs whatever the city result, so the saved criteria still load when the city
                // list failed; the city name then stays blank.
                getBrokerCriteria();
            }

            @Override
            public void onFailure(Call<CityResponse> call, Throwable t) {
                // A transport failure ends the chain here; only the retry button starts it again.
                apiFailedSnackBar();
                llNoData.setVisibility(View.VISIBLE);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Loads the logged-in user's saved criteria. Ids arrive as comma-separated strings, so
     * "3,7,12" becomes ["3","7","12"]; a null or empty string leaves the previous list, which at
     * first is empty.
     */
    private void getBrokerCriteria() {
        Call<BrokerCriteriaResponse> call = apiService.getBrokerCriteria("YOUR_API_KEY", sessionManager.getUserId());
        call.enqueue(new Callback<BrokerCriteriaResponse>() {
            @Override
            public void onResponse(Call<BrokerCriteriaResponse> call, Response<BrokerCriteriaResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        if (response.body().getData().getProjecttype_ids() != null && !response.body().getData().getProjecttype_ids().equals(""))
                            listSelectedTypes = Arrays.asList(response.body().getData().getProjecttype_ids().split(","));

                        if (response.body().getData().getArea_ids() != null && !response.body().getData().getArea_ids().equals(""))
                            listSelectedAreas = Arrays.asList(response.body().getData().getArea_ids().split(","));

                        // The city name is found by matching the id against listCity, so it fills
                        // only when getCity returned cities; ids are compared as integers, so
                        // cityId must be numeric.
                        cityId = String.valueOf(response.body().getData().getCity_id());
                        for (int i = 0; i < listCity.size(); i++) {
                            if (listCity.get(i).getId() == Integer.parseInt(cityId))
                                edtCity.setText(listCity.get(i).getCity_name());
                        }
                    } else loadingDialog.dismiss();

                    // Both requests run at the same time, and each shows and dismisses
                    // loadingDialog on its own.
                    getAreaFromCity();
                    getProjectType();
                } else {
                    apiFailedSnackBar();
                    loadingDialog.dismiss();
                    // When the criteria request returns an HTTP error, the screen closes rather
                    // than showing empty criteria.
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
     * Turns the flat server list into a parent-then-children order and marks the saved types as
     * selected.
     */
    private void getProjectType() {
        loadingDialog.show();
        Call<ProjectTypeResponse> call = apiService.getAllProjectType("YOUR_API_KEY");
        call.enqueue(new Callback<ProjectTypeResponse>() {
            @Override
            public void onResponse(Call<ProjectTypeResponse> call, Response<ProjectTypeResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        List<ProjectTypeResponse.DataBean> listMain = response.body().getData();
                        List<ProjectTypeResponse.DataBean> listAll = new ArrayList<>();
                        List<ProjectTypeResponse.DataBean> listChild = new ArrayList<>();
                        // Any type with parent_id above zero is a child; the rest are top-level.
                        for (int i = 0; i < listMain.size(); i++)
                            if (listMain.get(i).getParent_id() > 0)
                                listChild.add(listMain.get(i));

                        // After the child objects are removed, listAll keeps only the top-level
                        // types, in server order.
                        listAll.addAll(listMain);
                        listAll.removeAll(listChild);

                        // listProjectTypeMain is cleared first, so a repeated run rebuilds it
                        // instead of appending to it.
                        listProjectTypeMain.clear();
                        // Example: A(id 1), B(id 2, parent 1), C(id 3), D(id 4, parent 1) gives A,
                        // B, D, C. A child whose parent is not a top-level type is not added.
                        for (int i = 0; i < listAll.size(); i++) {
                            listProjectTypeMain.add(listAll.get(i));
                            for (int j = 0; j < listChild.size(); j++)
                                if (listAll.get(i).getId() == listChild.get(j).getParent_id())
                                    listProjectTypeMain.add(listChild.get(j));
                        }
                        // Each saved id string goes through Integer.parseInt, so the saved project
                        // type string must hold plain integers.
                        for (int i = 0; i < listProjectTypeMain.size(); i++) {
                            for (int j = 0; j < listSelectedTypes.size(); j++) {
                                if (listProjectTypeMain.get(i).getId() == Integer.parseInt(listSelectedTypes.get(j))) {
                                    ProjectTypeResponse.DataBean item = listProjectTypeMain.get(i);
                                    item.setSelected(true);
                                    listProjectTypeMain.set(i, item);
                                }
                            }
                        }
                        // A new adapter replaces any earlier one; it keeps no copy and reads
                        // listProjectTypeMain directly.
                        projectTypeAdapter = new ProjectTypeAdapter();
                        rvType.setAdapter(projectTypeAdapter);
                    }
                } else {
                    apiFailedSnackBar();
                }
                // Also runs when the body reports no success; rvType then keeps whatever adapter
                // it had.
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
     * Loads the areas of cityId, both after the saved criteria arrive and whenever a city is
     * picked in the dialog. Areas whose id is in listSelectedAreas are marked selected and become
     * the tags.
     */
    private void getAreaFromCity() {
        loadingDialog.show();
        Call<AreaResponse> call = apiService.getAreaFromCity("YOUR_API_KEY", cityId);
        call.enqueue(new Callback<AreaResponse>() {
            @Override
            public void onResponse(Call<AreaResponse> call, Response<AreaResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        // Replacing listArea rebuilds the selection from the saved ids alone, so
                        // areas ticked in the dialog for an earlier city do not carry over.
                        listArea = response.body().getData();
                        List<AreaResponse.DataBean> listTemp = new ArrayList<>();
                        for (int i = 0; i < listArea.size(); i++) {
                            for (int j = 0; j < listSelectedAreas.size(); j++) {
                                if (listArea.get(i).getId() == Integer.parseInt(listSelectedAreas.get(j))) {
                                    AreaResponse.DataBean item = listArea.get(i);
                                    item.setSelected(true);
                                    listArea.set(i, item);
                                    // One entry is added for each matching saved id, so a saved id
                                    // repeated in the string gives the same area two tags.
                                    listTemp.add(listArea.get(i));
                                }
                            }
                        }
                        setAreaInTag(listTemp);
                    }
                } else apiFailedSnackBar();
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<AreaResponse> call, Throwable t) {
                apiFailedSnackBar();
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * The tag adapter keeps the given list itself, and removing a tag removes it from that list.
     */
    private void setAreaInTag(List<AreaResponse.DataBean> list) {
        tagAdapter = new TagAdapter(list);
        rvTag.setAdapter(tagAdapter);
    }

    /**
     * Opens a list dialog for cities or areas, chosen by isFor, with a search box. A tapped city
     * row fills editText and closes the dialog; area rows are checkboxes that change listArea's
     * flags as they are ticked, and Done turns the ticked areas into tags.
     */
    private void showListDialog(final String isFor, final EditText editText) {
        try {
            LayoutInflater inflater = LayoutInflater.from(activity);
            View bottomSheet = inflater.inflate(R.layout.dialog_otherselection, null);
            final Dialog dialog = new Dialog(activity, R.style.MaterialDialogSheetTemp);
            dialog.setContentView(bottomSheet);
            // With outside taps ignored, the dialog closes only through the close icon, the bottom
            // button or a city pick.
            dialog.setCanceledOnTouchOutside(false);

            //region #INITVIEW
            View ivClose = dialog.findViewById(R.id.ivClose);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideKeyboard();
                    dialog.dismiss();
                    dialog.cancel();
                }
            });

            final EditText edtSearch = bottomSheet.findViewById(R.id.edtSearch);
            final RecyclerView rvSelection = dialog.findViewById(R.id.rvSelection);

            rvSelection.setLayoutManager(new LinearLayoutManager(activity));

            TextView tvTitle = dialog.findViewById(R.id.tvTitle);
            tvTitle.setText("Select " + isFor);
            TextView tvCancel = dialog.findViewById(R.id.tvCancel);

            // In area mode the bottom button applies the ticks, so it reads Done instead of the
            // layout's own label.
            if (isFor.equals(AREA))
                tvCancel.setText("Done");
            //endregion

            selectionAdapter = new SelectionAdapter(isFor, false, dialog, editText);
            rvSelection.setAdapter(selectionAdapter);
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideKeyboard();

                    dialog.dismiss();
                    dialog.cancel();
                    // getCheckedArea reads listArea itself, so the tags include every ticked area,
                    // even ones hidden by the current search.
                    if (isFor.equals(AREA) || selectionAdapter != null)
                        setAreaInTag(selectionAdapter.getCheckedArea());
                }
            });

            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // A name shorter than the query is skipped, and matching is case-insensitive,
                    // so "pun" matches "Pune"; an empty query matches every name.
                    int textLength = edtSearch.getText().length();
                    if (isFor.equals(CITY)) {
                        listCitySearch.clear();
                        for (int i3 = 0; i3 < listCity.size(); i3++) {
                            if (textLength <= listCity.get(i3).getCity_name().length()) {
                                if (listCity.get(i3).getCity_name().toLowerCase().contains(edtSearch.getText().toString().toLowerCase().trim())) {
                                    listCitySearch.add(listCity.get(i3));
                                }
                            }
                        }
                    } else if (isFor.equals(AREA)) {
                        listAreaSearch.clear();
                        for (int i3 = 0; i3 < listArea.size(); i3++) {

                            if (textLength <= listArea.get(i3).getArea_name().length()) {
                                if (listArea.get(i3).getArea_name().toLowerCase().contains(edtSearch.getText().toString().toLowerCase().trim())) {
                                    listAreaSearch.add(listArea.get(i3));
                                }
                            }
                        }
                    }
                    // Each keystroke installs a fresh adapter over the rebuilt search list.
                    AppendList(dialog, isFor, rvSelection, editText);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    hideKeyboard();
                }
            });
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The new adapter keeps the dialog and target field, so a city tapped in the search results
     * still fills the field and closes the dialog.
     */
    private void AppendList(Dialog dialog, String isFor, RecyclerView rvSelection, EditText editText) {
        selectionAdapter = new SelectionAdapter(isFor, true, dialog, editText);
        rvSelection.setAdapter(selectionAdapter);

        selectionAdapter.notifyDataSetChanged();
    }

    /**
     * Checks city, then areas, then project types, and shows only the first one that is missing.
     * Without network nothing is sent.
     */
    private void saveBrokerCriteria() {
        if (sessionManager.isNetworkAvailable()) {

            //1. areas
            String selectedAreas = "";
            // Tags and listArea share the same bean objects, so an area unticked in the dialog
            // drops out of this string even before Done is pressed.
            if (tagAdapter != null)
                selectedAreas = AppUtils.removeLastComma(tagAdapter.getCheckedAreaString());

            //2. project types
            String selectedTypes = "";
            if (projectTypeAdapter != null)
                selectedTypes = AppUtils.removeLastComma(projectTypeAdapter.getSelectedMainTypeNames());

            // An empty id string for areas or types means nothing is selected there.
            if (cityId.equals("")) {
                showSnackBar("Please select city");
            } else if (selectedAreas.equals("")) {
                showSnackBar("Please select at least one area");
            } else if (selectedTypes.equals("")) {
                showSnackBar("Please select at least one project type");
            } else {
                loadingDialog.show();
                Call<CommonResponse> call = apiService.saveBrokerCriteria("YOUR_API_KEY", sessionManager.getUserId(), cityId, selectedAreas, selectedTypes);
                call.enqueue(new Callback<CommonResponse>() {
                    @Override
                    public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                        if (response.isSuccessful()) {
                            // Only HTTP success is checked; the body's message is shown whatever
                            // its own success flag says.
                            showSnackBar(response.body().getMessage());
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
     * Rows for the list dialog. isFor picks cities or areas and isForSearch picks the full or the
     * filtered list; the adapter reads and changes the activity's lists rather than holding
     * copies.
     */
    public class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.ViewHolder> {
        String isFor = "";
        /**
         * isDone is raised while a row is bound, so setChecked there does not fire the listener a
         * recycled checkbox still carries from its previous row.
         */
        boolean isForSearch = false, isDone = false;
        Dialog dialog;
        EditText editText;

        SelectionAdapter(String isFor, boolean isForSearch, Dialog dialog, EditText editText) {
            this.isFor = isFor;
            this.dialog = dialog;
            this.isForSearch = isForSearch;
            this.editText = editText;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_select, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int itemPos) {
            final int position = itemPos;
            if (isFor.equalsIgnoreCase(CITY)) {
                // position indexes whichever list getItemCount sized the adapter from, so both
                // must use the same list.
                final CityResponse.DataBean bean = isForSearch ? listCitySearch.get(position) : listCity.get(position);
                holder.tvOption.setText(AppUtils.toDisplayCase(bean.getCity_name()));
                holder.tvOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Picking a city stores its id, shows its name, closes the dialog and
                        // reloads that city's areas; without network the areas are not reloaded.
                        cityId = String.valueOf(bean.getId());
                        editText.setText(bean.getCity_name());
                        dialog.dismiss();
                        if (sessionManager.isNetworkAvailable()) {
                            getAreaFromCity();
                        }
                    }
                });
            } else if (isFor.equalsIgnoreCase(AREA)) {
                final AreaResponse.DataBean bean = isForSearch ? listAreaSearch.get(position) : listArea.get(position);
                // The row layout holds both a label and a checkbox; area mode shows only the
                // checkbox.
                holder.tvOption.setVisibility(View.GONE);
                holder.cbOption.setVisibility(View.VISIBLE);
                isDone = true;
                holder.cbOption.setChecked(bean.isSelected());
                holder.cbOption.setTypeface(AppUtils.getTypefaceRegular(activity));
                holder.cbOption.setText(AppUtils.toDisplayCase(bean.getArea_name()));
                isDone = false;

                holder.cbOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (!isDone) {
                            // bean is the same object held in listArea, so its flag changes the
                            // full list even in search mode; the set call stores it back at its
                            // position.
                            bean.setSelected(b);
                            if (isForSearch) {
                                listAreaSearch.set(position, bean);
                            } else {
                                listArea.set(position, bean);
                            }
                            // Wrapped because RecyclerView throws IllegalStateException if
                            // notified while it is computing a layout.
                            try {
                                notifyItemChanged(position);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        }

        /**
         * Returns the ticked areas from the full list in listArea order, or an empty list when
         * none are ticked.
         */
        public List<AreaResponse.DataBean> getCheckedArea() {
            List<AreaResponse.DataBean> listSelectedArea = new ArrayList<>();
            for (int i = 0; i < listArea.size(); i++) {
                if (listArea.get(i).isSelected()) {
                    listSelectedArea.add(listArea.get(i));
                }
            }
            return listSelectedArea;
        }

        @Override
        public int getItemCount() {
            // Any isFor other than CITY or AREA gives an empty list.
            if (isFor.equalsIgnoreCase(CITY)) {
                return isForSearch ? listCitySearch.size() : listCity.size();
            } else if (isFor.equalsIgnoreCase(AREA)) {
                return isForSearch ? listAreaSearch.size() : listArea.size();
            } else return 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvOption)
            TextView tvOption;
            @BindView(R.id.cbOption)
            AppCompatCheckBox cbOption;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Checkbox rows over listProjectTypeMain; child types show a spacer view so they sit indented
     * under their parent.
     */
    public class ProjectTypeAdapter extends RecyclerView.Adapter<ProjectTypeAdapter.ViewHolder> {
        /**
         * Guards the checkbox listener during binding, as isDone does in SelectionAdapter.
         */
        boolean isDone = false;

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_checkbox_recyclerview, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int itemPos) {
            final int position = itemPos;
            final ProjectTypeResponse.DataBean bean = listProjectTypeMain.get(position);
            isDone = true;
            if (bean.getParent_id() != 0) // child type, shown indented
                holder.emptyView.setVisibility(View.VISIBLE);
            else holder.emptyView.setVisibility(View.GONE);
            holder.cbOption.setChecked(bean.isSelected());
            holder.cbOption.setTypeface(AppUtils.getTypefaceRegular(activity));
            holder.cbOption.setText(bean.getText());
            isDone = false;

            holder.cbOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (!isDone) {
                        // The flag is set on the shared bean, so listProjectTypeMain and
                        // getSelectedMainTypeNames see the change at once.
                        bean.setSelected(b);
                        listProjectTypeMain.set(position, bean);
                        try {
                            notifyItemChanged(position);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }

        /**
         * Joins the ids, not the names, of every ticked type, parents and children alike: ids 1
         * and 4 ticked give "1,4"; none ticked gives an empty string.
         */
        public String getSelectedMainTypeNames() {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < listProjectTypeMain.size(); i++) {
                if (listProjectTypeMain.get(i).isSelected()) {
                    if (sb.length() == 0) {
                        sb.append(listProjectTypeMain.get(i).getId());
                    } else {
                        sb.append("," + listProjectTypeMain.get(i).getId());
                    }
                }
            }
            String jsonString = String.valueOf(sb);
            return jsonString;
        }

        @Override
        public int getItemCount() {
            return listProjectTypeMain.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.cbOption)
            AppCompatCheckBox cbOption;
            @BindView(R.id.emptyView)
            View emptyView;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Removable area chips over a list it does not copy; closing a chip also unticks that area in
     * listArea.
     */
    public class TagAdapter extends RecyclerView.Adapter<TagAdapter.ViewHolder> {
        List<AreaResponse.DataBean> listItem = new ArrayList<>();

        public TagAdapter(List<AreaResponse.DataBean> listItem) {
            this.listItem = listItem;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_tag, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            final AreaResponse.DataBean bean = listItem.get(position);
            holder.tvOption.setText(bean.getArea_name());
            holder.ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes by the position captured at bind time, then refreshes every row, so
                    // each row is rebound with its current position before the next tap.
                    if (listItem.size() > 0) {
                        listItem.remove(position);
                        notifyDataSetChanged();
                        // remove also from main list and update
                        if (listArea.size() > 0) {
                            // Unticking the area in listArea keeps the dialog's ticks and
                            // getCheckedArea in step with the removed tag.
                            for (int i = 0; i < listArea.size(); i++) {
                                if (listArea.get(i).getId() == bean.getId()) {
                                    AreaResponse.DataBean item = listArea.get(i);
                                    item.setSelected(false);
                                    listArea.set(i, item);
                                }
                            }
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
         * Joins the ids of tags whose area is still flagged selected, e.g. "5,9", or gives an
         * empty string when none are.
         */
        public String getCheckedAreaString() {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (sb.length() == 0) {
                        sb.append(String.valueOf(listItem.get(i).getId()));
                    } else {
                        sb.append("," + String.valueOf(listItem.get(i).getId()));
                    }
                }
            }
            String jsonString = String.valueOf(sb);
            return jsonString;
        }
    }

}
