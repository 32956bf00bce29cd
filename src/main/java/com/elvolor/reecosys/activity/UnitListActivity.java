/*
 * Shows a paged, searchable, status-filtered list of one project's units and lets a broker switch
 * a unit between Available and Hold. onCreate reads the project from the intent, wires the views
 * in initViews and starts two requests. getUnitStatus fills listStatus, which feeds both the
 * filter sheet and the status-change lookup. getAllUnitForDeveloper loads page 1 into listUnit.
 * Scrolling to the end, typing a search, picking a status or changing a unit's status can call
 * getAllUnitForDeveloper again; these share pageIndex, isLastPage, isLoading, searchText and
 * unitStatus_Id, and unitRequestSeq lets only the latest unit request's reply touch the screen.
 */
package com.elvolor.reecosys.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.model.CommonResponse;
import com.elvolor.reecosys.model.UnitForDeveloperGetSet;
import com.elvolor.reecosys.model.UnitStatusGetSet;
import com.elvolor.reecosys.utils.AppUtils;
import com.elvolor.reecosys.views.HidingScrollListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One onClick serves the four views that initViews registers with this activity as their listener.
 */
public class UnitListActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llNoInternet)
    LinearLayout llNoInternet;
    @BindView(R.id.llRetry)
    LinearLayout llRetry;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.ivNoData)
    ImageView ivNoData;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.rvUnitList)
    RecyclerView rvUnitList;
    @BindView(R.id.llLoadMore)
    LinearLayout llLoadingMore;

    @BindView(R.id.edtSelect)
    EditText edtSelect;

    @BindView(R.id.pbToolbar)
    ProgressBar pbToolbar;

    /**
     * Recreated on every first-page load because listUnit is then replaced; later pages only
     * notify it.
     */
    private UnitAdapter unitAdapter;

    /**
     * Filled by getUnitStatus with a leading All entry of id 0; read by StatusAdapter for the
     * filter sheet and by showStatusChangeDialog to find a status id by its name.
     */
    private ArrayList<UnitStatusGetSet.DataGetSet> listStatus = new ArrayList<>();
    /**
     * The same list object the current UnitAdapter holds, so appending a page and notifying is
     * enough; a first-page load swaps in a new list and a new adapter together.
     */
    private List<UnitForDeveloperGetSet.DataGetSet> listUnit = new ArrayList<>();
    /**
     * True while a unit request is pending, so the many scroll events during one load do not start
     * a second page request.
     */
    private boolean isLoading = false;
    /**
     * 1-based number of the next page to request; set to 1 before each fresh load and advanced
     * only after a non-empty page.
     */
    private int pageIndex = 1;
    /**
     * Set once a page returns a row count that is not a multiple of 20, which stops the scroll
     * listener from asking for more.
     */
    private boolean isLastPage = false;
    // Number of the latest unit request. Responses to earlier requests are ignored.
    private int unitRequestSeq = 0;
    /**
     * Current trimmed search term sent with each unit request; empty means no search.
     */
    private String searchText = "";
    private String projectId = "";
    /**
     * Status id filter sent with each unit request; empty while All is selected, including at
     * start.
     */
    private String unitStatus_Id = "";
    private String projectName = "";


    /**
     * Debounce timer for search; replaced on each keystroke because a cancelled Timer cannot
     * schedule new tasks.
     */
    private Timer timer = new Timer();
    /**
     * Milliseconds of typing pause before a search request is sent.
     */
    private final long DELAY = 400;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_list);
        try {
            AppUtils.setStatusBar(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Binding needs the layout set above, and initViews must come after it because it uses the
        // bound views.
        ButterKnife.bind(activity);

        projectId = getIntent().getExtras().getString(AppUtils.getValidAPIStringResponse("projectId"));
        projectName = getIntent().getStringExtra("projectName");
        initViews();
        // Both lists load only when online; otherwise the no-internet panel stays up until Retry
        // finds a connection.
        if (sessionManager.isNetworkAvailable()) {
            llNoInternet.setVisibility(View.GONE);
            pageIndex = 1;
            getAllUnitForDeveloper(true);
            getUnitStatus();

        } else {
            llNoInternet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops a pending debounced search so it cannot run after the screen is gone.
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                activity.finish();
                AppUtils.finishActivityAnimation(activity);
                break;

            case R.id.ivClear:
                closeSearch();
                break;

            case R.id.edtSelect:
                showStatusDialog();
                break;

            case R.id.llRetry:
                // Repeats the startup load from page 1, including the status list.
                if (sessionManager.isNetworkAvailable()) {
                    llNoInternet.setVisibility(View.GONE);
                    pageIndex = 1;
                    getAllUnitForDeveloper(true);
                    getUnitStatus();
                } else {
                    llNoInternet.setVisibility(View.VISIBLE);
                }
                break;

        }
    }

    /**
     * Sets up the title, the All filter label, the list and its listeners; called once from
     * onCreate before any load starts.
     */
    private void initViews() {
        edtSelect.setVisibility(View.VISIBLE);
        tvTitle.setText(projectName);
        // Matches the empty unitStatus_Id the screen starts with.
        edtSelect.setText("All");
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvUnitList.setLayoutManager(linearLayoutManager);
        llBack.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        edtSelect.setOnClickListener(this);
        llRetry.setOnClickListener(this);

        // Drives endless paging: when the last row comes into view the next page is fetched, and
        // the HidingScrollListener callbacks show or hide the loading footer.
        rvUnitList.addOnScrollListener(new HidingScrollListener() {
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
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int pastVisibleItems = linearLayoutManager.findFirstVisibleItemPosition();

                // isLoading blocks duplicate requests while one is pending; isLastPage blocks them
                // once every row is in.
                if (!isLoading && !isLastPage) {
                    // True when the last item is on screen, e.g. 20 items with first visible
                    // position 14 and 6 visible gives 20 >= 20. findFirstVisibleItemPosition
                    // returns -1 when nothing is laid out, which the second test rejects.
                    if ((visibleItemCount + pastVisibleItems) >= totalItemCount && pastVisibleItems >= 0) {
                        if (sessionManager.isNetworkAvailable()) {
                            getAllUnitForDeveloper(false);
                        } else {
                            noInternetSnackBar();
                        }
                    }
                }
            }
        });


        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Two or more trimmed characters schedule a search; one character does nothing and
                // leaves searchText as it was; an emptied box reloads at once without waiting.
                if (s.toString().trim().length() >= 2) {
                    ivClear.setVisibility(View.VISIBLE);
                    searchText = s.toString().trim();
                    try {
                        // Restart the delay so the search runs only once typing pauses
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // The TimerTask runs on the Timer's own thread, so the request and
                                // the fields it changes are moved to the UI thread.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A new search starts again from page 1; a reply to a
                                        // request still in flight is then ignored.
                                        isLastPage = false;
                                        pageIndex = 1;
                                        if (!isLastPage) {
                                            // The search is sent only above two characters: typing
                                            // "ab" shows the clear icon and waits 400 ms but sends
                                            // nothing, while "abc" sends.
                                            if (sessionManager.isNetworkAvailable() && searchText != "" && searchText.length() > 2) {
                                                if (sessionManager.isNetworkAvailable()) {
                                                    getAllUnitForDeveloper(true);
                                                } else {
                                                    noInternetSnackBar();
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
                } else if (s.toString().trim().length() == 0) {
                    // Clearing the box, which closeSearch also does, drops the search and reloads
                    // the unfiltered first page straight away.
                    ivClear.setVisibility(View.GONE);
                    searchText = "";
                    pageIndex = 1;
                    isLastPage = false;
                    if (sessionManager.isNetworkAvailable()) {
                        getAllUnitForDeveloper(true);
                    } else {
                        noInternetSnackBar();
                    }
                }

            }
        });

    }

    /**
     * Loads the status names used by the filter sheet and by the id lookup in
     * showStatusChangeDialog.
     */
    private void getUnitStatus() {
        if (sessionManager.isNetworkAvailable()) {

            Call<UnitStatusGetSet> call = apiService.getUnitStatusApi("YOUR_API_KEY");
            call.enqueue(new Callback<UnitStatusGetSet>() {
                @Override
                public void onResponse(Call<UnitStatusGetSet> call, Response<UnitStatusGetSet> response) {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // Synthetic first entry; id 0 is turned back into an empty filter when
                            // picked in StatusAdapter.
                            UnitStatusGetSet.DataGetSet all = new UnitStatusGetSet.DataGetSet();
                            all.setId(0);
                            all.setUnit_status("All");
                            // Entries are appended, not replaced, each time this call succeeds. It
                            // is called from onCreate and from retry.
                            listStatus.add(all);
                            listStatus.addAll(response.body().getData());
                        }
                    } else {
                        // Only an HTTP error is reported; a 2xx reply whose body is not a success
                        // leaves listStatus unchanged and shows nothing.
                        apiFailedSnackBar();
                    }
                }

                @Override
                public void onFailure(Call<UnitStatusGetSet> call, Throwable t) {
                    apiFailedSnackBar();
                }
            });
        } else {
            noInternetSnackBar();
        }
    }


    /**
     * Requests page pageIndex of the project's units with the current search and status filter, 20
     * rows per page. isFirstTime marks a fresh list: its reply replaces listUnit and the adapter;
     * otherwise rows are appended and the adapter refreshed.
     */
    private void getAllUnitForDeveloper(final boolean isFirstTime) {
        if (sessionManager.isNetworkAvailable()) {

            // The blocking dialog is shown only for a fresh load with no search; search reloads
            // and later pages use the footer so typing is not interrupted.
            if (isFirstTime && searchText.equalsIgnoreCase("")) {
                loadingDialog.show();
            } else {
                llLoadingMore.setVisibility(View.VISIBLE);
            }
            isLoading = true;
            // Each request keeps its own number; any newer request makes this one's reply and
            // failure be dropped, so a late reply cannot mix old rows into a new search or filter.
            final int requestSeq = ++unitRequestSeq;
            Call<UnitForDeveloperGetSet> call = apiService.getUnitForDeveloper("YOUR_API_KEY", String.valueOf(pageIndex), "20", projectId, unitStatus_Id, searchText);
            call.enqueue(new Callback<UnitForDeveloperGetSet>() {
                @Override
                public void onResponse(Call<UnitForDeveloperGetSet> call, Response<UnitForDeveloperGetSet> response) {
                    // A dropped reply leaves isLoading, the dialog and the footer to the newer
                    // request, whose own callbacks reset them.
                    if (requestSeq != unitRequestSeq) {
                        return;
                    }
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            if (isFirstTime) {
                                // A new list object rather than clear(), so the old adapter's data
                                // is not changed under it before the new adapter is set below.
                                listUnit = new ArrayList<>();
                                isLastPage = false;
                            }

                            List<UnitForDeveloperGetSet.DataGetSet> list = response.body().getData();
                            listUnit.addAll(list);

                            // A full page of 20 leaves paging open: 20 rows moves pageIndex from 1
                            // to 2; 13 rows also moves it to 2 but marks the last page. An empty
                            // page changes neither value.
                            if (list.size() != 0) {
                                pageIndex++;
                                if (list.size() == 0 || list.size() % 20 != 0) {
                                    isLastPage = true;
                                }
                            }
                            isLoading = false;
                            if (isFirstTime) {
                                if (listUnit.size() > 0) {
                                    edtSelect.setVisibility(View.VISIBLE);
                                    llNoData.setVisibility(View.GONE);
                                    // A new adapter is needed because listUnit was just replaced;
                                    // it is set even when the list is empty so earlier rows
                                    // disappear.
                                    unitAdapter = new UnitAdapter(listUnit);
                                    rvUnitList.setAdapter(unitAdapter);
                                } else {
                                    edtSelect.setVisibility(View.VISIBLE);
                                    llNoData.setVisibility(View.VISIBLE);
                                    unitAdapter = new UnitAdapter(listUnit);
                                    rvUnitList.setAdapter(unitAdapter);
                                }
                            } else {
                                // The adapter already holds listUnit, so the appended rows need
                                // only a refresh.
                                if (unitAdapter != null) {
                                    unitAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // A fresh load whose body reports no success shows the empty panel; a
                            // failed later page keeps the rows already shown.
                            if (isFirstTime)
                                llNoData.setVisibility(View.VISIBLE);
                        }
                    } else {
                        apiFailedSnackBar();
                    }
                    // This cleanup runs for every reply that passed the sequence check, successful
                    // or not.
                    isLoading = false;
                    loadingDialog.dismiss();
                    llLoadingMore.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<UnitForDeveloperGetSet> call, Throwable t) {
                    if (requestSeq != unitRequestSeq) {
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
     * Setting empty text fires afterTextChanged, which resets the search and reloads page 1.
     */
    private void closeSearch() {
        try {
            edtSearch.setText("");
            ivClear.setVisibility(View.GONE);
            hideKeyboard();
            edtSelect.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a bottom sheet listing listStatus; StatusAdapter dismisses it when a status is picked.
     */
    private void showStatusDialog() {

        final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogThemeLogout);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View bottomSheetView = activity.getLayoutInflater().inflate(R.layout.dialog_status, null);
        dialog.setContentView(bottomSheetView);

        TextView tvUserName = bottomSheetView.findViewById(R.id.tvUserName);
        tvUserName.setText("Select Unit Status");

        RecyclerView rvStatus = bottomSheetView.findViewById(R.id.rvStatus);
        rvStatus.setLayoutManager(new LinearLayoutManager(activity));
        StatusAdapter statusAdapter = new StatusAdapter(dialog);
        rvStatus.setAdapter(statusAdapter);
        dialog.show();
    }

    /**
     * Rows are the entries of listStatus; picking one sets unitStatus_Id and reloads from page 1.
     */
    public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ViewHolder> {

        Dialog dialog;

        public StatusAdapter(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public StatusAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_status, parent, false);
            StatusAdapter.ViewHolder vh = new StatusAdapter.ViewHolder(itemLayoutView);
            return vh;
        }

        @Override
        public void onBindViewHolder(final StatusAdapter.ViewHolder holder, final int position) {
            final UnitStatusGetSet.DataGetSet getSet = listStatus.get(position);
            holder.tvStatus.setText(getSet.getUnit_status());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Id 0 is the All entry added by getUnitStatus and means no status filter.
                    if (getSet.getId() == 0) {
                        unitStatus_Id = "";
                    } else {
                        unitStatus_Id = String.valueOf(getSet.getId());
                    }
                    edtSelect.setText(getSet.getUnit_status());
                    dialog.dismiss();
                    // Offline, the label and filter still change but the list stays as it is until
                    // the next load.
                    if (sessionManager.isNetworkAvailable()) {
                        pageIndex = 1;
                        isLastPage = false;
                        getAllUnitForDeveloper(true);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return listStatus.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tvStatus)
            TextView tvStatus;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Binds the unit rows; mList is the list passed in, which is listUnit, so notifyDataSetChanged
     * shows appended pages.
     */
    public class UnitAdapter extends RecyclerView.Adapter<UnitAdapter.ViewHolder> {

        List<UnitForDeveloperGetSet.DataGetSet> mList = new ArrayList<>();

        public UnitAdapter(List<UnitForDeveloperGetSet.DataGetSet> mList) {
            this.mList = mList;
        }

        @Override
        public UnitAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_view_unit_list, parent, false);
            UnitAdapter.ViewHolder vh = new UnitAdapter.ViewHolder(itemLayoutView);
            return vh;
        }

        @Override
        public void onBindViewHolder(final UnitAdapter.ViewHolder holder, final int position) {
            final UnitForDeveloperGetSet.DataGetSet getSet = mList.get(position);

            // Each field appears only when its value is non-empty; INVISIBLE keeps the field's
            // space in the row.
            if (getSet.getUnit_name() != null && getSet.getUnit_name().length() > 0) {
                holder.txtName.setVisibility(View.VISIBLE);
                holder.txtName.setText("Unit Name : " + getSet.getUnit_name());
            } else
                holder.txtName.setVisibility(View.INVISIBLE);

            if (getSet.getSuperbuiltup_area() != null && getSet.getSuperbuiltup_area().length() > 0) {
                holder.txtSuperBuiltUpArea.setVisibility(View.VISIBLE);
                holder.txtSuperBuiltUpArea.setText("Super Built Up : " + getSet.getSuperbuiltup_area() + " Sq.Ft.");
            } else
                holder.txtSuperBuiltUpArea.setVisibility(View.INVISIBLE);

            if (getSet.getBuiltup_area() != null && getSet.getBuiltup_area().length() > 0) {
                holder.txtBuiltUpArea.setVisibility(View.VISIBLE);
                holder.txtBuiltUpArea.setText("Built Up Area : " + getSet.getBuiltup_area() + " Sq.Ft.");
            } else
                holder.txtBuiltUpArea.setVisibility(View.INVISIBLE);

            if (getSet.getCarpet_area() != null && getSet.getCarpet_area().length() > 0) {
                holder.txtCarpetArea.setVisibility(View.VISIBLE);
                holder.txtCarpetArea.setText("Carpet Area : " + getSet.getCarpet_area() + " Sq.Ft.");
            } else
                holder.txtCarpetArea.setVisibility(View.INVISIBLE);


            if (getSet.getExpected_price() != null && getSet.getExpected_price().length() > 0) {
                holder.txtExpectedPrice.setVisibility(View.VISIBLE);
                // Prefixes the currency symbol from resources and formats the amount with
                // AppUtils.
                holder.txtExpectedPrice.setText(activity.getResources().getString(R.string.rupeee) + " " + AppUtils.convertToCommaSeperatedValue(getSet.getExpected_price()));
            } else
                holder.txtExpectedPrice.setVisibility(View.INVISIBLE);

            if (getSet.getPrice_persqft() != null && getSet.getPrice_persqft().length() > 0) {
                holder.txtPricePerSq.setVisibility(View.VISIBLE);
                holder.txtPricePerSq.setText(" @ " + getSet.getPrice_persqft() + " per Sq.Ft.");
            } else
                holder.txtPricePerSq.setVisibility(View.INVISIBLE);

            if (getSet.getUnit_status() != null && getSet.getUnit_status().length() > 0) {
                holder.txtStatus.setVisibility(View.VISIBLE);
                holder.txtStatus.setText(getSet.getUnit_status());

                // Colour follows the status; only Available and Hold units offer the toggle, and
                // only to the Broker user type. Booked and any other status hide it.
                if (getSet.getUnit_status().equalsIgnoreCase("Available")) {
                    holder.txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.light_green));
                    holder.txtHold.setText("Change To Hold");
                    if (sessionManager.getUserType().equalsIgnoreCase("Broker"))
                        holder.llChangeToHold.setVisibility(View.VISIBLE);
                    else
                        holder.llChangeToHold.setVisibility(View.GONE);

                } else if (getSet.getUnit_status().equalsIgnoreCase("Booked")) {
                    holder.txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.light_red));
                    holder.llChangeToHold.setVisibility(View.GONE);
                } else if (getSet.getUnit_status().equalsIgnoreCase("Hold")) {
                    holder.txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.light_yellow));
                    holder.txtHold.setText("Change To Available");
                    if (sessionManager.getUserType().equalsIgnoreCase("Broker"))
                        holder.llChangeToHold.setVisibility(View.VISIBLE);
                    else
                        holder.llChangeToHold.setVisibility(View.GONE);
                } else {
                    holder.txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    holder.llChangeToHold.setVisibility(View.GONE);
                }
            } else
                holder.txtStatus.setVisibility(View.INVISIBLE);


            // The listener captures this row's data, so the dialog acts on the tapped unit.
            holder.llChangeToHold.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showStatusChangeDialog(getSet, position);
                }
            });

        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txtName)
            TextView txtName;
            @BindView(R.id.txtSuperBuiltUpArea)
            TextView txtSuperBuiltUpArea;
            @BindView(R.id.txtBuiltUpArea)
            TextView txtBuiltUpArea;
            @BindView(R.id.txtCarpetArea)
            TextView txtCarpetArea;
            @BindView(R.id.txtPricePerSq)
            TextView txtPricePerSq;
            @BindView(R.id.txtExpectedPrice)
            TextView txtExpectedPrice;
            @BindView(R.id.txtStatus)
            TextView txtStatus;
            @BindView(R.id.llChangeToHold)
            LinearLayout llChangeToHold;
            @BindView(R.id.txtHold)
            TextView txtHold;

            @BindView(R.id.llMain)
            LinearLayout llMain;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * Asks for confirmation, then switches an Available unit to Hold or any other status to
     * Available, and reloads page 1 once the server replies with a 2xx status.
     */
    private void showStatusChangeDialog(final UnitForDeveloperGetSet.DataGetSet getSet, final int position) {

        final Dialog dialog = new Dialog(activity, R.style.MaterialDialogSheetTemp);
        dialog.setContentView(R.layout.dialog_logout);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);

        TextView txtHeader = dialog.findViewById(R.id.txtHeader);
        LinearLayout llNo = dialog.findViewById(R.id.llNo);
        LinearLayout llYes = dialog.findViewById(R.id.llYes);

        // The header is set only for Available and Hold, the two statuses whose rows show the
        // toggle.
        if (getSet.getUnit_status().equalsIgnoreCase("Available")) {
            txtHeader.setText("Are you sure want to change status as Hold?");
        } else if (getSet.getUnit_status().equalsIgnoreCase("Hold")) {
            txtHeader.setText("Are you sure want to change status as Available?");
        }

        // Forces the dialog to full width with wrapped height, docked at the bottom by the gravity
        // set above.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        params.copyFrom(window.getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);

        llNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                dialog.cancel();
            }
        });

        llYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    dialog.dismiss();
                    dialog.cancel();
                    if (sessionManager.isNetworkAvailable()) {

                        // The toolbar spinner marks the pending change; both callbacks hide it.
                        pbToolbar.setVisibility(View.VISIBLE);

                        String mUpdateStatus = "";
                        String mUpdateStatusId = "";

                        // The target status is the opposite of the current one.
                        if (getSet.getUnit_status().equalsIgnoreCase("Available")) {
                            mUpdateStatus = "Hold";
                        } else {
                            mUpdateStatus = "Available";
                        }

                        // The target id is found in listStatus by name; the last match wins, and
                        // if no entry matches the id is sent empty.
                        for (int i = 0; i < listStatus.size(); i++) {
                            if (listStatus.get(i).getUnit_status().equalsIgnoreCase(mUpdateStatus)) {
                                mUpdateStatusId = String.valueOf(listStatus.get(i).getId());
                            }
                        }
                        Call<CommonResponse> call = apiService.changeUnitStatus("YOUR_API_KEY", String.valueOf(getSet.getId()), mUpdateStatusId, sessionManager.getUserId());
                        call.enqueue(new Callback<CommonResponse>() {
                            @Override
                            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                                // A 2xx reply reloads the first page, whose fresh-load path also
                                // clears isLastPage, so the changed unit shows its new status.
                                if (response.isSuccessful()) {
                                    pageIndex = 1;
                                    getAllUnitForDeveloper(true);
                                } else {
                                    apiFailedSnackBar();
                                }
                                pbToolbar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onFailure(Call<CommonResponse> call, Throwable t) {
                                pbToolbar.setVisibility(View.GONE);
                                apiFailedSnackBar();
                            }
                        });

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
}
