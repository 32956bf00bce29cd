/*
 * Shows the landing search screen. On create it springs the logo and search controls into view
 * and, when online, requests cities, project types and the sqft and price ranges in parallel, with
 * each callback filling its own list or widget. Taps on the city, area and sqft labels open one
 * shared pick-list dialog; the mode string passed to it decides which list SelectionAdapter shows,
 * and each pick is written back to the id or sqft fields. Search stores the chosen filters as JSON
 * in the session and opens the user home screen, while skip stores an empty filter instead.
 */
package com.elvolor.reecosys.userlogin.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.activity.BaseActivity;
import com.elvolor.reecosys.model.AreaResponse;
import com.elvolor.reecosys.model.CityResponse;
import com.elvolor.reecosys.model.ProjectTypeResponse;
import com.elvolor.reecosys.userlogin.model.BasicFilterGetSet;
import com.elvolor.reecosys.userlogin.model.SqftRangeAndPriceRangeGetSet;
import com.elvolor.reecosys.userlogin.model.SqftRangeAndPriceRangeGetSet.DataGetSet;
import com.elvolor.reecosys.utils.AppUtils;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.gson.Gson;
import com.zach.salman.springylib.SpringAnimationType;
import com.zach.salman.springylib.SpringyAnimator;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Uses activity, sessionManager, apiService and loadingDialog from BaseActivity; the view fields
 * below stay null until ButterKnife.bind runs in onCreate.
 */
public class LandingActivity extends BaseActivity {
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.llSearchView)
    LinearLayout llSearchView;
    @BindView(R.id.llCitySelection)
    LinearLayout llCitySelection;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.llBelowSection)
    FrameLayout llBelowSection;
    @BindView(R.id.ivCloseBelowSection)
    ImageView ivCloseBelowSection;
    @BindView(R.id.tvSkip)
    TextView tvSkip;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.rvType)
    RecyclerView rvType;
    @BindView(R.id.rangePriceBar)
    CrystalRangeSeekbar rangePriceBar;
    @BindView(R.id.tvMinValue)
    TextView tvMinValue;
    @BindView(R.id.tvMaxValue)
    TextView tvMaxValue;
    @BindView(R.id.txtMinSuperBuiltUp)
    TextView txtMinSuperBuiltUp;
    @BindView(R.id.txtMaxSuperBuiltUp)
    TextView txtMaxSuperBuiltUp;
    @BindView(R.id.tvArea)
    TextView tvArea;
    @BindView(R.id.tvCity)
    TextView tvCity;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.llNoInternet)
    LinearLayout llNoInternet;
    @BindView(R.id.llRetry)
    LinearLayout llRetry;
    /**
     * Replaced each time a dialog opens and on each keystroke in the dialog search, so it refers
     * to the adapter of the latest dialog list.
     */
    SelectionAdapter selectionAdapter;
    /**
     * Each of these four strings is both the mode key given to SelectionAdapter and the suffix of
     * the dialog title, so editing one also changes a title such as "Select City".
     */
    private final String CITY = "City";
    private final String AREA = "Area";
    private final String MIN_AREA = "Min super built up area";
    private final String MAX_AREA = "Max super built up area";
    /**
     * Wraps listProjectType once the project type request succeeds.
     */
    private TypeAdapter projectTypeAdapter;
    /**
     * An empty string means nothing has been picked. cityId and areaId hold ids as text, and
     * minSqft and maxSqft hold the numeric value of the picked sqft option as text.
     */
    private String cityId = "", areaId = "", minSqft = "", maxSqft = "", minPrice = "0", maxPrice = "100000000";
    private List<CityResponse.DataBean> listCity = new ArrayList<>();
    /**
     * Filtered lists rebuilt on each keystroke in the dialog search; SelectionAdapter reads them
     * only in search mode.
     */
    private List<CityResponse.DataBean> listCitySearch = new ArrayList<>();
    private List<AreaResponse.DataBean> listArea = new ArrayList<>();
    private List<AreaResponse.DataBean> listAreaSearch = new ArrayList<>();
    private List<ProjectTypeResponse.DataBean> listProjectType = new ArrayList<>();
    private DataGetSet sqftRangeAndPriceRangeGetSet = new DataGetSet();
    /**
     * Org lists keep every sqft option from the server. Temp lists are what the dialogs show, and
     * each is rebuilt from the other Org list when the opposite bound is picked, so the min list
     * offers only values below the chosen max and the max list only values above the chosen min.
     */
    private ArrayList<DataGetSet.MinSqftRangGetSet> listMinSqftOrg = new ArrayList<>();
    private ArrayList<DataGetSet.MinSqftRangGetSet> listMinSqftTemp = new ArrayList<>();
    private ArrayList<DataGetSet.MaxSqftRangGetSet> listMaxSqftOrg = new ArrayList<>();
    private ArrayList<DataGetSet.MaxSqftRangGetSet> listMaxSqftTemp = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing);
        try {
            AppUtils.setStatusBar(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Views must be bound before initViews and any request callback touch them.
        ButterKnife.bind(activity);
        initViews();
        // Offline, only the no-internet panel is shown; its retry button repeats this check.
        if (sessionManager.isNetworkAvailable()) {
            getData();
        } else {
            llNoInternet.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        // Project types scroll as one horizontal row.
        rvType.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        // Rising delays spring the logo, the city row and the search bar in one after another.
        animateShow(ivLogo, 400);
        animateShow(llCitySelection, 700);
        animateShow(llSearchView, 1000);
        // A tap on the search box opens the lower filter panel. counter holds the taps since the
        // panel was last closed, and the close button resets it.
        edtSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("Counter >>> ", "onClick: " + counter);
                llBelowSection.setVisibility(View.VISIBLE);
                if (counter == 0) {
                    if (isEditTextEmpty(edtSearch)) {
                        edtSearch.setEnabled(false);
                    }
                }
                counter++;
                edtSearch.setEnabled(true);
            }
        });
        // Any scroll of the filter panel hides the soft keyboard.
        nestedScrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                hideKeyboard();
            }
        });

    }

    /**
     * One handler serves every bound click; the id of the tapped view picks the action.
     */
    @OnClick({R.id.ivCloseBelowSection, R.id.tvSkip, R.id.tvArea, R.id.tvCity,
            R.id.tvSearch, R.id.txtMinSuperBuiltUp, R.id.txtMaxSuperBuiltUp, R.id.llRetry, R.id.ivClear})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.ivClear:
                edtSearch.setText("");
                ivClear.setVisibility(View.GONE);
                break;
            case R.id.llRetry:
                // Hides the no-internet panel before all three lists are requested again.
                if (sessionManager.isNetworkAvailable()) {
                    llNoInternet.setVisibility(View.GONE);
                    getData();
                } else {
                    llNoInternet.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.txtMaxSuperBuiltUp:
                showListDialog(MAX_AREA);
                break;
            case R.id.txtMinSuperBuiltUp:
                showListDialog(MIN_AREA);
                break;
            case R.id.tvCity:
                showListDialog(CITY);
                break;
            case R.id.tvArea:
                showListDialog(AREA);
                break;
            case R.id.ivCloseBelowSection:
                hideKeyboard();
                // Resetting counter makes the next tap on the search box count as the first one
                // again.
                counter = 0;
                llBelowSection.setVisibility(View.GONE);
                break;
            case R.id.tvSkip:
                // Skip replaces any saved filter with an empty string, and finishing this screen
                // first means back from home does not return to it.
                sessionManager.setBasicFilter("");
                activity.finish();
                startActivity(new Intent(activity, UserHomeActivity.class));
                startActivityAnimation();
                break;
            case R.id.tvSearch:
                // projectTypeAdapter stays null until the project type call succeeds. Until then,
                // the search is saved with no project types.
                if (sessionManager.isNetworkAvailable()) {
                    llNoInternet.setVisibility(View.GONE);
                    try {
                        // Prices are read from the seekbar at tap time, so they are whatever range
                        // the bar currently holds; the sqft fields stay empty unless picked.
                        // Example: types with ids 2 and 5 checked are stored as "2,5".
                        BasicFilterGetSet basicFilterGetSet = new BasicFilterGetSet(getStringFromEditText(edtSearch),
                                cityId, areaId, projectTypeAdapter == null ? "" : projectTypeAdapter.getCheckedTypeId(),
                                projectTypeAdapter == null ? "" : projectTypeAdapter.getCheckedTypeString(), String.valueOf(rangePriceBar.getSelectedMinValue()),
                                String.valueOf(rangePriceBar.getSelectedMaxValue()), minSqft, maxSqft, "");

                        Gson gson = new Gson();
                        sessionManager.setBasicFilter(gson.toJson(basicFilterGetSet));
                        // Unlike skip, this path leaves the screen open, so back returns to the
                        // filters.
                        startActivity(new Intent(activity, UserHomeActivity.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    llNoInternet.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Counts taps on the search box since the panel was last closed.
     */
    private int counter = 0;

    /**
     * Starts a spring scale on both axes after the delay; animateHide and setViewAnimation differ
     * from this only in the last two constructor arguments.
     */
    private void animateShow(View view, int delay) {
        SpringyAnimator springyAnimator = new SpringyAnimator(SpringAnimationType.SCALEXY,
                10, 10, .6f, 1);
        springyAnimator.setDelay(delay);
        springyAnimator.startSpring(view);
    }

    private void animateHide(View view, int delay) {
        SpringyAnimator springyAnimator = new SpringyAnimator(SpringAnimationType.SCALEXY,
                10, 10, 1, 0);
        springyAnimator.setDelay(delay);
        springyAnimator.startSpring(view);
        // The view is set GONE in the same call that starts its spring.
        view.setVisibility(View.GONE);
    }

    /**
     * Sends three independent requests whose callbacks may arrive in any order. The loading dialog
     * shown here is dismissed only by the project type callbacks, and only the city callbacks
     * change the no-data panel.
     */
    private void getData() {
        loadingDialog.show();
        apiService.getAllCity("YOUR_API_KEY").enqueue(new Callback<CityResponse>() {
            @Override
            public void onResponse(Call<CityResponse> call, Response<CityResponse> response) {
                llNoInternet.setVisibility(View.GONE);
                if (response.isSuccessful()) {
                    // An HTTP success can still carry isSuccess false, which this screen treats as
                    // no data.
                    if (response.body().isSuccess()) {
                        llNoData.setVisibility(View.GONE);
                        // The city dialog reads listCity, so it stays empty until this reply
                        // arrives.
                        listCity = response.body().getData();
                    } else {
                        llNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    apiFailedSnackBar();
                    llNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<CityResponse> call, Throwable t) {
                // A network or parsing failure shows the same snackbar and no-data panel as an
                // HTTP error.
                apiFailedSnackBar();
                llNoData.setVisibility(View.VISIBLE);
            }
        });

        apiService.getAllProjectType("YOUR_API_KEY").enqueue(new Callback<ProjectTypeResponse>() {
            @Override
            public void onResponse(Call<ProjectTypeResponse> call, Response<ProjectTypeResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        listProjectType = response.body().getData();
                        // The adapter holds listProjectType itself, so row taps set the selected
                        // flags on these same beans.
                        projectTypeAdapter = new TypeAdapter(listProjectType);
                        rvType.setAdapter(projectTypeAdapter);
                    }
                } else {
                    apiFailedSnackBar();
                }
                // Runs on success and on HTTP error alike, closing the dialog opened in getData.
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<ProjectTypeResponse> call, Throwable t) {
                apiFailedSnackBar();
                loadingDialog.dismiss();
            }
        });

        apiService.getMinMaxSqftRangeAndPriceRange("YOUR_API_KEY")
                .enqueue(new Callback<SqftRangeAndPriceRangeGetSet>() {
                    @Override
                    public void onResponse(Call<SqftRangeAndPriceRangeGetSet> call, Response<SqftRangeAndPriceRangeGetSet> response) {
                        if (response.isSuccessful()) {
                            if (response.body().isSuccess()) {
                                // Keeps the whole range object for the price bounds and takes both
                                // sqft option lists from it.
                                sqftRangeAndPriceRangeGetSet = response.body().getData();
                                listMinSqftOrg = response.body().getData().getMin_sqft_rang();
                                listMinSqftTemp = response.body().getData().getMin_sqft_rang();
                                listMaxSqftOrg = response.body().getData().getMax_sqft_rang();
                                listMaxSqftTemp = response.body().getData().getMax_sqft_rang();
                                Log.e("<><> Min_price_rang: ",
                                        sqftRangeAndPriceRangeGetSet.getMin_price_rang() + "  : END ");
                                Log.e("<><> Max_price_rang: ",
                                        sqftRangeAndPriceRangeGetSet.getMax_price_rang() + "  : END ");
                                // The price bar's bounds come from the server; each drag writes
                                // both labels as the rupee string followed by the AppUtils
                                // two-decimal form of the value.
                                rangePriceBar.setMinValue(sqftRangeAndPriceRangeGetSet.getMin_price_rang());
                                rangePriceBar.setMaxValue(sqftRangeAndPriceRangeGetSet.getMax_price_rang());
                                rangePriceBar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
                                    @Override
                                    public void valueChanged(Number minValue, Number maxValue) {
                                        tvMinValue.setText(activity.getString(R.string.rupeee) + AppUtils.convertToTwoDecimalValue(minValue.toString()));
                                        tvMaxValue.setText(activity.getString(R.string.rupeee) + AppUtils.convertToTwoDecimalValue(maxValue.toString()));
                                    }
                                });
                                // When minSqft already holds a value, restores its label and
                                // narrows the max list to strictly larger values. Example: minSqft
                                // "1000" with max options 500, 1000 and 1500 leaves only 1500. A
                                // value parseInt cannot read is caught and logged.
                                if (minSqft.length() > 0) {
                                    try {
                                        for (int i = 0; i < listMinSqftOrg.size(); i++) {
                                            if (listMinSqftOrg.get(i).getValue() == Integer.parseInt(minSqft)) {
                                                txtMinSuperBuiltUp.setText(listMinSqftOrg.get(i).getText());
                                                break;
                                            }
                                        }
                                        listMaxSqftTemp = new ArrayList<>();
                                        for (int i = 0; i < listMaxSqftOrg.size(); i++) {
                                            if (listMaxSqftOrg.get(i).getValue() > Integer.parseInt(minSqft)) {
                                                listMaxSqftTemp.add(listMaxSqftOrg.get(i));
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The same for a saved maxSqft: the label is restored and the min
                                // list keeps only values strictly below it, so an option equal to
                                // the max is dropped.
                                if (maxSqft.length() > 0) {
                                    try {
                                        for (int i = 0; i < listMaxSqftOrg.size(); i++) {
                                            if (listMaxSqftOrg.get(i).getValue() == Integer.parseInt(maxSqft)) {
                                                txtMaxSuperBuiltUp.setText(listMaxSqftOrg.get(i).getText());
                                                break;
                                            }
                                        }
                                        listMinSqftTemp = new ArrayList<>();
                                        for (int i = 0; i < listMinSqftOrg.size(); i++) {
                                            if (listMinSqftOrg.get(i).getValue() < Integer.parseInt(maxSqft)) {
                                                listMinSqftTemp.add(listMinSqftOrg.get(i));
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } else {
                            apiFailedSnackBar();
                        }
                    }

                    @Override
                    public void onFailure(Call<SqftRangeAndPriceRangeGetSet> call, Throwable t) {
                        apiFailedSnackBar();
                    }
                });
    }

    /**
     * Loads the areas of the current cityId; listArea is replaced only when the reply succeeds.
     */
    private void getAreaFromCity() {
        loadingDialog.show();
        apiService.getAreaFromCity("YOUR_API_KEY", cityId).enqueue(new Callback<AreaResponse>() {
            @Override
            public void onResponse(Call<AreaResponse> call, Response<AreaResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        listArea = response.body().getData();
                    }
                } else {
                    apiFailedSnackBar();
                }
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
     * Builds the shared pick-list dialog; isFor picks the title, the list and whether the search
     * box is shown.
     */
    private void showListDialog(final String isFor) {
        try {
            View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_otherselection, null);
            // Outside taps do not close it; the close and cancel buttons or a pick do.
            final Dialog dialog = new Dialog(activity, R.style.MaterialDialogSheetTemp);
            dialog.setContentView(dialogView);
            dialog.setCanceledOnTouchOutside(false);
            dialog.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideKeyboard();
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            // This local edtSearch is the dialog's own box and hides the activity field of the
            // same name inside this method.
            EditText edtSearch = dialogView.findViewById(R.id.edtSearch);
            RecyclerView rvSelection = dialog.findViewById(R.id.rvSelection);
            rvSelection.setLayoutManager(new LinearLayoutManager(activity));
            ((TextView) dialog.findViewById(R.id.tvTitle)).setText("Select " + isFor);
            final TextView cancelView = dialog.findViewById(R.id.tvCancel);
            // Only the area dialog labels its cancel button "Done".
            if (isFor.equals(AREA)) {
                cancelView.setText("Done");
            }
            // Sqft lists are short fixed options, so their dialogs have no search box.
            if (isFor.equalsIgnoreCase(MIN_AREA) || isFor.equalsIgnoreCase(MAX_AREA)) {
                edtSearch.setVisibility(View.GONE);
            } else {
                edtSearch.setVisibility(View.VISIBLE);
            }
            // Starts in full-list mode; the first keystroke swaps in a search-mode adapter.
            selectionAdapter = new SelectionAdapter(isFor, false, dialog);
            rvSelection.setAdapter(selectionAdapter);

            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // A name is kept when the query is no longer than the name and the lower-cased
                    // name contains the trimmed, lower-cased query. Example: "pu" keeps "Pune",
                    // and an empty query keeps every name because contains("") is true. The length
                    // check counts the untrimmed text, so " pune" with a leading space (5
                    // characters) leaves out "Pune".
                    int textlength = edtSearch.getText().length();
                    if (isFor.equals(CITY)) {
                        listCitySearch.clear();
                        for (int i = 0; i < listCity.size(); i++) {
                            if (textlength <= listCity.get(i)
                                    .getCity_name().length()) {
                                if (listCity.get(i)
                                        .getCity_name().toLowerCase()
                                        .contains(edtSearch.getText()
                                                .toString().toLowerCase().trim())) {
                                    listCitySearch.add(listCity.get(i));
                                }
                            }
                        }
                    } else if (isFor.equals(AREA)) {
                        listAreaSearch.clear();
                        for (int i = 0; i < listArea.size(); i++) {
                            if (textlength <= listArea.get(i)
                                    .getArea_name().length()) {
                                if (listArea.get(i)
                                        .getArea_name().toLowerCase()
                                        .contains(edtSearch.getText()
                                                .toString().toLowerCase().trim())) {
                                    listAreaSearch.add(listArea.get(i));
                                }
                            }
                        }
                    }
                    // Runs in every mode, so a new adapter is set even when no list was filtered.
                    AppendList(dialog, isFor, rvSelection);
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            // Hides the keyboard however the dialog closes, including after a pick.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    hideKeyboard();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets a fresh search-mode adapter instead of updating the old one, so the filtered lists are
     * read again from position 0.
     */
    private void AppendList(final Dialog dialog, final String isFor, RecyclerView rvSelection) {
        selectionAdapter = new SelectionAdapter(isFor, true, dialog);
        rvSelection.setAdapter(selectionAdapter);
        selectionAdapter.notifyDataSetChanged();
    }

    /**
     * Starts from a smaller scale argument than animateShow.
     */
    private void setViewAnimation(View view, int delay) {
        SpringyAnimator springyAnimator = new SpringyAnimator(SpringAnimationType.SCALEXY,
                10, 10, .2f, 1);
        springyAnimator.setDelay(delay);
        springyAnimator.startSpring(view);
    }

    /**
     * Multi-select list of project types. Each row's selected flag lives on its bean, so picks
     * survive rebinding and are read back by getCheckedTypeId and getCheckedTypeString.
     */
    public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolder> {
        List<ProjectTypeResponse.DataBean> listItem = new ArrayList<>();

        public TypeAdapter(List<ProjectTypeResponse.DataBean> listItem) {
            this.listItem = listItem;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvOption)
            TextView tvOption;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_type, parent, false);
            return new TypeAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final ProjectTypeResponse.DataBean bean = listItem.get(position);
            // The selected flag drives the row's selected drawable state.
            holder.itemView.setSelected(bean.isSelected());
            holder.tvOption.setText(bean.getText());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the flag on each tap; notifyDataSetChanged redraws every row so the
                    // new state shows.
                    if (bean.isSelected()) {
                        bean.setSelected(false);
                    } else {
                        bean.setSelected(true);
                    }
                    listItem.set(position, bean);
                    notifyDataSetChanged();
                }
            });
        }

        /**
         * Clears the flag on every type whose id differs from the given id and leaves the matching
         * one as it is.
         */
        private void disSelectOther(int id) {
            for (int i = 0; i < listItem.size(); i++) {
                ProjectTypeResponse.DataBean bean = listItem.get(i);
                if (bean.getId() != id) {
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
         * Joins the ids of selected types with commas in list order, without spaces. Example: ids
         * 3 and 7 selected give "3,7", and none selected gives an empty string.
         */
        public String getCheckedTypeId() {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (stringBuilder.length() == 0) {
                        stringBuilder.append(String.valueOf(listItem.get(i).getId()));
                    } else {
                        stringBuilder.append("," + String.valueOf(listItem.get(i).getId()));
                    }
                }
            }
            return String.valueOf(stringBuilder);
        }

        /**
         * Builds the same comma-joined form from the labels of the selected types.
         */
        public String getCheckedTypeString() {
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (stringBuilder.length() == 0) {
                        stringBuilder.append(String.valueOf(listItem.get(i).getText()));
                    } else {
                        stringBuilder.append("," + listItem.get(i).getText());
                    }
                }
            }
            return String.valueOf(stringBuilder);
        }
    }

    /**
     * Shows one of four lists chosen by isFor: cities, areas, min sqft or max sqft. isForSearch
     * picks the filtered city or area list, while the sqft modes read their Temp lists either way.
     * A pick dismisses the dialog given here.
     */
    public class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.ViewHolder> {
        String isFor = "";
        boolean isForSearch = false;
        Dialog dialog;

        SelectionAdapter(String isFor, boolean isForSearch, Dialog dialog) {
            this.isFor = isFor;
            this.dialog = dialog;
            this.isForSearch = isForSearch;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvOption)
            TextView tvOption;
            @BindView(R.id.cbOption)
            AppCompatCheckBox cbOption;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_select, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Modes are matched ignoring case here, while the dialog code compares them exactly.
            if (isFor.equalsIgnoreCase(CITY)) {
                final CityResponse.DataBean bean = isForSearch ? listCitySearch.get(position) : listCity.get(position);
                holder.tvOption.setText(AppUtils.toDisplayCase(bean.getCity_name()));
                holder.tvOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A different city clears areaId and resets the area label because areas
                        // belong to a city; picking the same city again keeps the area but still
                        // reloads the area list.
                        String newCityId = String.valueOf(bean.getId());
                        if (!newCityId.equals(cityId)) {
                            areaId = "";
                            tvArea.setText("Select " + AREA);
                        }
                        cityId = newCityId;
                        tvCity.setText(bean.getCity_name());
                        dialog.dismiss();
                        if (sessionManager.isNetworkAvailable()) {
                            getAreaFromCity();
                        }
                    }
                });
            } else if (isFor.equalsIgnoreCase(AREA)) {
                final AreaResponse.DataBean bean = isForSearch ? listAreaSearch.get(position) : listArea.get(position);
                holder.tvOption.setText(AppUtils.toDisplayCase(bean.getArea_name()));
                holder.tvOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Stores the area id as text and shows its raw name, not the display-case
                        // form used in the list.
                        areaId = String.valueOf(bean.getId());
                        tvArea.setText(bean.getArea_name());
                        dialog.dismiss();
                    }
                });
            } else if (isFor.equalsIgnoreCase(MIN_AREA)) {
                final DataGetSet.MinSqftRangGetSet bean = isForSearch ?
                        listMinSqftTemp.get(position) : listMinSqftTemp.get(position);
                holder.tvOption.setText(AppUtils.toDisplayCase(bean.getText()));
                holder.tvOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking a min rebuilds the max list with values strictly above it.
                        // Example: min 1000 with max options 1000 and 2000 leaves only 2000. The
                        // min list itself is not rebuilt here.
                        minSqft = String.valueOf(bean.getValue());
                        txtMinSuperBuiltUp.setText(bean.getText());
                        dialog.dismiss();
                        listMaxSqftTemp = new ArrayList<>();
                        for (int i = 0; i < listMaxSqftOrg.size(); i++) {
                            if (listMaxSqftOrg.get(i).getValue() > bean.getValue()) {
                                listMaxSqftTemp.add(listMaxSqftOrg.get(i));
                            }
                        }
                    }
                });
            } else if (isFor.equalsIgnoreCase(MAX_AREA)) {
                final DataGetSet.MaxSqftRangGetSet bean = isForSearch ?
                        listMaxSqftTemp.get(position) : listMaxSqftTemp.get(position);
                holder.tvOption.setText(AppUtils.toDisplayCase(bean.getText()));
                holder.tvOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Picking a max rebuilds the min list with values strictly below it; the
                        // max list stays as it was.
                        maxSqft = String.valueOf(bean.getValue());
                        txtMaxSuperBuiltUp.setText(bean.getText());
                        dialog.dismiss();
                        listMinSqftTemp = new ArrayList<>();
                        for (int i = 0; i < listMinSqftOrg.size(); i++) {
                            if (listMinSqftOrg.get(i).getValue() < bean.getValue()) {
                                listMinSqftTemp.add(listMinSqftOrg.get(i));
                            }
                        }
                    }
                });
            }
        }

        /**
         * Collects areas whose selected flag is set, from the full listArea and not from the
         * search list.
         */
        public List<AreaResponse.DataBean> getCheckedArea() {
            List<AreaResponse.DataBean> listItem = new ArrayList<>();
            for (int i = 0; i < listArea.size(); i++) {
                if (listArea.get(i).isSelected()) {
                    listItem.add(listArea.get(i));
                }
            }
            return listItem;
        }

        @Override
        public int getItemCount() {
            // Must pick the same list as onBindViewHolder for the same mode; any other mode shows
            // no rows.
            if (isFor.equalsIgnoreCase(CITY)) {
                return isForSearch ? listCitySearch.size() : listCity.size();
            } else if (isFor.equalsIgnoreCase(AREA)) {
                return isForSearch ? listAreaSearch.size() : listArea.size();
            } else if (isFor.equalsIgnoreCase(MIN_AREA)) {
                return isForSearch ? listMinSqftTemp.size() : listMinSqftTemp.size();
            } else if (isFor.equalsIgnoreCase(MAX_AREA)) {
                return isForSearch ? listMaxSqftTemp.size() : listMaxSqftTemp.size();
            } else {
                return 0;
            }
        }
    }
}
