/*
 * Shows the signed-in user's inquiries as a paged list that can be narrowed by free-text search
 * and by developer, and lets the user accept an inquiry or change its follow-up status. onCreate
 * starts three independent requests: the first page of inquiries, the statuses used by the bottom
 * sheet, and the developers used by the picker dialog. The fields pageIndex, isLastPage,
 * isLoading, searchText and developerId together form the query state. Every reset (clearing the
 * search, new search text, new developer) sets page 1 and calls getInquiryList(true), which
 * replaces the list and adapter, while scrolling to the end calls getInquiryList(false) to append.
 * The inner adapters read the activity's lists directly and write results back into them.
 */
package com.elvolor.reecosys.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.model.DeveloperResponse;
import com.elvolor.reecosys.model.InquiryListResponse;
import com.elvolor.reecosys.model.StatusResponse;
import com.elvolor.reecosys.model.UpdateStatusResponse;
import com.elvolor.reecosys.utils.AppUtils;
import com.elvolor.reecosys.views.HidingScrollListener;
import com.elvolor.reecosys.views.SnackbarHelper;
import com.zach.salman.springylib.springyRecyclerView.SpringyAdapterAnimationType;
import com.zach.salman.springylib.springyRecyclerView.SpringyAdapterAnimator;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
* Inquiry list of user
* Contain two Search view one is for Any search other for selecting particular Developer name
* Inquiries can be accepted by user if not approved
* */
public class InquiryActivity extends BaseActivity {

    /**
     * Built anew on each successful first-page load and null before that, so every later notify
     * checks it for null.
     */
    InquiryAdapter inquiryAdapter;
    /**
     * Replaced by AppendList on every keystroke in the developer dialog, so it always points at
     * the adapter currently attached there.
     */
    SelectionAdapter selectionAdapter;
    @BindView(R.id.rvInquiry)
    RecyclerView rvInquiry;
    /**
     * Kept as a field because the scroll listener reads its child count, item count and first
     * visible position to decide when to fetch the next page.
     */
    private LinearLayoutManager linearLayoutManager;
    //    pagination
    private boolean isLastPage = false;
    /**
     * Set true just before a page request and back to false in each callback path, so scrolling
     * and the clear button do not start a second request while one is running.
     */
    private boolean isLoading = false;
    /**
     * One-based page number sent to the server; it only advances when a page comes back with at
     * least one item.
     */
    private int pageIndex = 1;
    /**
     * A page whose size is not a multiple of this value marks the end: 20 items leaves paging
     * open, 13 items sets isLastPage.
     */
    private int pageSize = 20;
    /**
     * Debounce delay in milliseconds between the last qualifying keystroke and the search request.
     */
    private final long DELAY = 400;
    /**
     * Replaced after each cancel, because a cancelled java.util.Timer cannot schedule new tasks;
     * also cancelled in onDestroy.
     */
    private Timer timer = new Timer();
    /**
     * Empty means no text filter; it also decides whether a first-page load shows the blocking
     * loading dialog or only the load-more bar.
     */
    private String searchText = "";
    /**
     * Holds the latest inquiry page request so a new first-page load can cancel the one still in
     * flight.
     */
    private Call<InquiryListResponse> inquiryCall;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.edtSelect)
    EditText edtSelect;
    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.pbToolbar)
    ProgressBar pbToolbar;
    /**
     * A first-page load swaps in a new list that is then handed to a new InquiryAdapter; later
     * pages append to that same instance, so notifyDataSetChanged shows them.
     */
    private List<InquiryListResponse.DataBean> listInquiry = new ArrayList<>();
    /**
     * Empty until getInquiryStatus succeeds, so a status sheet opened before then has no rows.
     */
    private List<StatusResponse.DataBean> listStatus = new ArrayList<>();
    /**
     * Holds an "All" entry with id 0 at index 0, followed by the developers the server returned.
     */
    private List<DeveloperResponse.DataBean> listDevelopers = new ArrayList<>();
    /**
     * Filtered subset of listDevelopers, rebuilt from scratch on every text change in the picker
     * dialog.
     */
    private List<DeveloperResponse.DataBean> listDeveloperSearch = new ArrayList<>();
    /**
     * The only isFor value handled; SelectionAdapter binds nothing and reports zero rows for any
     * other value.
     */
    private final String DEVELOPERS = "Developer";
    /**
     * Sent with every inquiry request; "0" matches the id given to the "All" entry, so the default
     * and "All" send the same filter.
     */
    private String developerId = "0";
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.llRetry)
    LinearLayout llRetry;
    @BindView(R.id.llLoadMore)
    LinearLayout llLoadMore;
    @BindView(R.id.llNoInternet)
    LinearLayout llNoInternet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquiry);
        try {
            // A failure while styling the status bar is only logged, so the screen still opens.
            AppUtils.setStatusBar(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Views must be bound before initViews, which sets text and listeners on them.
        ButterKnife.bind(activity);
        initViews();

//      get Inquiry list
//        get Inquiry status
//        get developers
        if (sessionManager.isNetworkAvailable()) {
            getInquiryList(true);
            getInquiryStatus();
            getDevelopers();
        } else {
            // None of the three loads start without a network; the panel stays until a later
            // inquiry response hides it.
            llNoInternet.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any pending debounced search so it cannot run against a destroyed activity.
        timer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.ivClear, R.id.edtSelect, R.id.llBack, R.id.llRetry})
    public void clicks(View v) {
        switch (v.getId()) {
            case R.id.ivClear:
                // Setting empty text fires the search watcher's empty branch, which already resets
                // paging and reloads; that call sets isLoading when online, so the check below
                // usually skips a second request.
                edtSearch.setText("");
                ivClear.setVisibility(View.GONE);
                if (sessionManager.isNetworkAvailable() && !isLoading) {
                    searchText = "";
                    pageIndex = 1;
                    isLastPage = false;
                    getInquiryList(true);
                }
                break;
            case R.id.edtSelect:
                // Opens the developer picker; choosing a row there sets developerId, writes the
                // name into edtSelect and reloads page 1.
                showListDialog(DEVELOPERS, edtSelect);
                break;
//            toolbar back
            case R.id.llBack:
                activity.finish();
                finishActivityAnimation();
                break;
            case R.id.llRetry:
                // Repeats onCreate's three loads using the current pageIndex, searchText and
                // developerId.
                if (sessionManager.isNetworkAvailable()) {
                    getInquiryList(true);
                    getInquiryStatus();
                    getDevelopers();
                } else {
                    llNoInternet.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void initViews() {

        tvTitle.setText("Inquiry");

        edtSelect.setVisibility(View.VISIBLE);
        // "All" matches the default developerId of "0".
        edtSelect.setText("All");

//        searching changes
        linearLayoutManager = new LinearLayoutManager(activity);
        rvInquiry.setLayoutManager(linearLayoutManager);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Only text longer than two characters after trimming starts a search: "ab" does
                // nothing and keeps the previous list, "abc" schedules a query 400 ms later.
                if (s.toString().trim().length() > 2) {
                    ivClear.setVisibility(View.VISIBLE);
                    searchText = s.toString().trim();
                    try {
                        // Cancelling and recreating the timer drops the pending search, so only
                        // the last text typed within the delay is sent.
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(
                                new TimerTask() {
                                    @Override
                                    public void run() {
                                        // The TimerTask runs on the timer's own thread; paging
                                        // state and views are only changed on the main thread
                                        // through runOnUiThread.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // A new search term always starts again from page 1
                                                // with paging reopened.
                                                isLastPage = false;
                                                pageIndex = 1;
                                                if (!(isLastPage)) {
                                                    if (sessionManager.isNetworkAvailable()) {
                                                        if (searchText != "" && searchText.length() > 2) {
                                                            // Because searchText is not empty here,
                                                            // getInquiryList shows the load-more bar rather than
                                                            // the blocking dialog.
                                                            getInquiryList(true);
                                                        }
                                                    }
                                                }
                                            }
                                        });
                                    }
                                },
                                DELAY
                        );
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (s.toString().trim().length() == 0) {
                    // Emptying the field reloads the unfiltered first page at once, without the
                    // debounce, and with the loading dialog since searchText is now empty.
                    searchText = "";
                    pageIndex = 1;
                    isLastPage = false;
                    getInquiryList(true);
                }
            }
        });

//        pagination
        rvInquiry.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                llLoadMore.setVisibility(View.GONE);
            }

            @Override
            public void onShow() {
                llLoadMore.setVisibility(View.VISIBLE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();

                if (!isLoading && !isLastPage) {
                    // Fires once the last item is on screen: with 20 items, first visible 12 and 8
                    // visible, 12 + 8 >= 20 and the next page loads; the second test skips the -1
                    // position reported while the list has no visible rows.
                    if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount
                            && firstVisibleItemPosition >= 0) {
                        if (sessionManager.isNetworkAvailable()) {
                            getInquiryList(false);  //api call
                        }
                    }
                }
            }
        });
    }

    /*
    * Get the Inquiry statuses shown in the update status Bottom Sheet
    * */
    private void getInquiryStatus() {
        // The loading dialog is shared by the startup requests, so whichever response arrives
        // first dismisses it even while the others are still running.
        loadingDialog.show();
        apiService.getInquiryStatus("app-09-lead-08-diary").enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                if (response.isSuccessful()) {

                    // listStatus changes only when the body's success flag is true; a false flag
                    // leaves the previous statuses and shows no message.
                    if (response.body().isSuccess()) {

                        listStatus = response.body().getData();

                    }
                } else {
                    apiFailedSnackBar();
                }
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                loadingDialog.dismiss();
                apiFailedSnackBar();
            }
        });
    }

    /*
    * Get all Developers list
    * */
    private void getDevelopers() {
        // Passes the user id with fixed "0" and empty-string arguments; the reply is used only to
        // fill the picker list.
        apiService.getAllDevelopers("app-09-lead-08-diary", "0", "0",
                sessionManager.getUserId(), "0", "").enqueue(new Callback<DeveloperResponse>() {
            @Override
            public void onResponse(Call<DeveloperResponse> call, Response<DeveloperResponse> response) {
                if (response.isSuccessful()) {
                    List<DeveloperResponse.DataBean> list = response.body().getData();
                    // A synthetic "All" entry with id 0 is put first so that picking it sets
                    // developerId back to "0".
                    DeveloperResponse.DataBean gs = new DeveloperResponse.DataBean();
                    gs.setName("All");
                    gs.setId(0);
                    // The list is cleared before refilling so a retry does not add a second copy
                    // of each developer.
                    listDevelopers.clear();
                    listDevelopers.add(0, gs);
                    listDevelopers.addAll(list);
                } else {
                    apiFailedSnackBar();
                }
                // Dismisses the shared loading dialog, though this method does not show it itself.
                loadingDialog.dismiss();
            }

            @Override
            public void onFailure(Call<DeveloperResponse> call, Throwable t) {
                loadingDialog.dismiss();
                apiFailedSnackBar();
            }
        });
    }

    /**
     * With isFirstTime true, loads the current page into a new list and a new adapter; with false,
     * appends the page to the existing list and notifies the adapter.
     */
    private void getInquiryList(boolean isFirstTime) {
        if (sessionManager.isNetworkAvailable()) {
            // The blocking dialog appears only for an unfiltered first load; searches and later
            // pages use the inline bar so typing is not interrupted.
            if (isFirstTime && searchText.equalsIgnoreCase("")) {
                loadingDialog.show();
            } else {
                llLoadMore.setVisibility(View.VISIBLE);
            }
            // A page still loading belongs to the old search or developer, so it is cancelled.
            if (isFirstTime && inquiryCall != null) {
                inquiryCall.cancel();
            }
            // Set before the call is queued so the scroll listener and clear button see the
            // request as running right away.
            isLoading = true;
            // Page number and size are sent as strings, together with the current developer and
            // search filters.
            inquiryCall = apiService.getAllInquiries("app-09-lead-08-diary", String.valueOf(pageIndex),
                    String.valueOf(pageSize), sessionManager.getUserId(), developerId, searchText, "");
            inquiryCall.enqueue(new Callback<InquiryListResponse>() {
                @Override
                public void onResponse(Call<InquiryListResponse> call, Response<InquiryListResponse> response) {
                    llNoInternet.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            if (isFirstTime) {
                                // A new list is made instead of clearing the old one, so the
                                // adapter still attached keeps its data until the new adapter
                                // replaces it below.
                                listInquiry = new ArrayList<>();
                            }

                            List<InquiryListResponse.DataBean> list = response.body().getData();
                            listInquiry.addAll(list);
                            // Tracing the sizes: 20 items move pageIndex to the next page and
                            // leave paging open; 13 items move it and set isLastPage; 0 items
                            // change neither.
                            if (list.size() != 0) {
                                pageIndex += 1;
                                if (list.size() == 0 || list.size() % pageSize != 0) {
                                    isLastPage = true;
                                }
                            }
                            isLoading = false;
//                            to check if no data then show No Data(screen)
                            if (isFirstTime) {

                                // Only a first page creates and attaches an adapter; later pages
                                // reuse the existing one over the same list instance.
                                inquiryAdapter = new InquiryAdapter(listInquiry);
                                rvInquiry.setAdapter(inquiryAdapter);
                                if (listInquiry.size() > 0) {
                                    llNoData.setVisibility(View.GONE);
                                } else {
                                    llNoData.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (inquiryAdapter != null) {
                                    inquiryAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // A false success flag on a first load shows the no-data panel but
                            // leaves whatever adapter was attached in place.
                            if (isFirstTime) {
                                llNoData.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        apiFailedSnackBar();
                    }
                    // Reached for success, false flag and HTTP error alike, so the loading
                    // indicators are always cleared after a response.
                    isLoading = false;
                    loadingDialog.dismiss();
                    llLoadMore.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<InquiryListResponse> call, Throwable t) {
                    // A cancelled call was replaced by a newer first-page request that now owns
                    // isLoading and the indicators, so clearing them here would hide that newer
                    // request's progress.
                    if (call.isCanceled()) {
                        return;
                    }
                    isLoading = false;
                    loadingDialog.dismiss();
                    llLoadMore.setVisibility(View.GONE);
                    apiFailedSnackBar();
                }
            });
        } else {
            noInternetSnackBar();
        }
    }

    private void acceptInquiry(final int position) {
        if (sessionManager.isNetworkAvailable()) {
            // The row object is captured now so the OKAY handler later updates this same inquiry,
            // even if a reload has replaced listInquiry in the meantime.
            final InquiryListResponse.DataBean accepted = listInquiry.get(position);
            loadingDialog.show();
            apiService.acceptInquiry("app-09-lead-08-diary",
                    String.valueOf(listInquiry.get(position).getInquiry_id()),
                    sessionManager.getUserId()).enqueue(new Callback<UpdateStatusResponse>() {
                @Override
                public void onResponse(Call<UpdateStatusResponse> call, final Response<UpdateStatusResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            loadingDialog.dismiss();
                            // Below Lollipop the server's message is shown and OKAY closes the
                            // screen; on newer versions a fixed notice is shown and OKAY updates
                            // the row in place; both snackbars stay until the action is tapped.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                                try {
                                    int colour = ContextCompat.getColor(activity, R.color.bg_snackbar);
                                    Snackbar snackbar = Snackbar
                                            .make(edtSelect, response.body().getMessage(), Snackbar.LENGTH_INDEFINITE);

                                    View snackbarView = snackbar.getView();
                                    // The snackbar's own text view is looked up by the design
                                    // library's id so its colour and typeface can be set by hand
                                    // in this branch.
                                    TextView textView = snackbarView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                                    Typeface typeface = AppUtils.getTypefaceRegular(activity);
                                    textView.setTypeface(typeface);
                                    snackbarView.setBackgroundColor(colour);
                                    snackbar.setAction("OKAY", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            activity.finish();
                                            AppUtils.finishActivityAnimation(activity);
                                        }
                                    });
                                    snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                                    snackbar.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    Snackbar snackbar = Snackbar
                                            .make(edtSelect, "If you will not take any action on this lead within 24 hours then lead will be automatically remove for you.", Snackbar.LENGTH_INDEFINITE);
                                    SnackbarHelper.configSnackbar(activity, snackbar);
                                    snackbar.setAction("OKAY", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            InquiryListResponse.DataBean gs = accepted;
                                            // The row only changes when OKAY is tapped, not when
                                            // the response arrives: it takes the broker id and
                                            // status id from the response and the follow-up text
                                            // "Open".
                                            gs.setAcceptby_broker_id(response.body().getData().getAcceptby_broker_id());
                                            gs.setInquiry_followup("Open");
                                            gs.setInquiry_followup_status_id(response.body().getData().getInquiry_followup_status_id());
                                            // Because gs is the captured object itself, its fields
                                            // are already changed in place; the set only runs when
                                            // that object is still found in the current list.
                                            int index = listInquiry.indexOf(gs);
                                            if (index >= 0)
                                                listInquiry.set(index, gs);
                                            if (inquiryAdapter != null) {
                                                inquiryAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    });
                                    snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                                    snackbar.show();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            loadingDialog.dismiss();
                            // A false success flag shows the server's message instead of changing
                            // the row.
                            showSnackBar(response.body().getMessage());
                        }
                    } else {
                        loadingDialog.dismiss();
                        apiFailedSnackBar();
                    }
                }

                @Override
                public void onFailure(Call<UpdateStatusResponse> call, Throwable t) {
                    loadingDialog.dismiss();
                    apiFailedSnackBar();
                }
            });
        } else {
            noInternetSnackBar();
        }
    }

    private void showStatusDialog(final int position) {
        BottomSheetDialog btmSheet = new BottomSheetDialog(activity, R.style.BottomSheetDialogThemeLogout);
        // Resize mode lets the sheet's content shift up when the keyboard opens instead of being
        // covered by it.
        btmSheet.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_status, null);
        btmSheet.setContentView(view);
        RecyclerView rvStatus = view.findViewById(R.id.rvStatus);
        rvStatus.setLayoutManager(new LinearLayoutManager(activity));
        // The adapter gets the sheet to dismiss on a pick and the inquiry position whose status it
        // will change.
        StatusAdapter statusAdapter = new StatusAdapter(btmSheet, position);
        rvStatus.setAdapter(statusAdapter);
        btmSheet.show();
    }

    /*
    * Show the Dialog Filter for Developers list
    * Use as for searching Developers from the list
    * */
    private void showListDialog(final String isFor, final EditText edt) {
        try {
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_otherselection, null);
            final Dialog dialog = new Dialog(activity, R.style.MaterialDialogSheetTemp);
            dialog.setContentView(view);
            // Touches outside do not close the dialog; it closes through the close icon, the
            // cancel text or picking a row.
            dialog.setCanceledOnTouchOutside(false);
            dialog.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            // This is the dialog's own search box, separate from the activity's edtSearch field of
            // the same name.
            final EditText edtSearch = view.findViewById(R.id.edtSearch);
            final RecyclerView rvSelection = dialog.findViewById(R.id.rvSelection);

            rvSelection.setLayoutManager(new LinearLayoutManager(activity));
            TextView tvTitle = dialog.findViewById(R.id.tvTitle);
            tvTitle.setText("Select " + isFor);
            TextView tvCancel = dialog.findViewById(R.id.tvCancel);

            // Starts in non-search mode, so the dialog first shows the full listDevelopers
            // including "All".
            selectionAdapter = new SelectionAdapter(isFor, false, dialog, edt);
            rvSelection.setAdapter(selectionAdapter);

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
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
                    int textLength = edtSearch.getText().length();
                    if (isFor.equals(DEVELOPERS)) {
                        listDeveloperSearch.clear();
                        for (int i = 0; i < listDevelopers.size(); i++) {
                            // Names shorter than the typed text are skipped; the rest are kept
                            // when their lower-cased name contains the trimmed, lower-cased query,
                            // so "park" keeps "Green Park Homes".
                            if (textLength <= listDevelopers.get(i).getName().length()) {
                                if (listDevelopers.get(i).getName().toLowerCase().contains(edtSearch.getText().toString().toLowerCase().trim())) {
                                    listDeveloperSearch.add(listDevelopers.get(i));
                                }
                            }
                        }
                    }
                    // Switches to search mode after every change; an emptied box still lists every
                    // developer, since every name contains the empty string.
                    AppendList(dialog, isFor, rvSelection, edt);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Runs on every dismissal, including after a row is picked, so the keyboard
                    // never stays up over the list.
                    hideKeyboard();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh adapter in search mode, so the rows come from listDeveloperSearch as just
     * rebuilt.
     */
    private void AppendList(Dialog dialog, String isFor, RecyclerView rvSelection, EditText edt) {
        selectionAdapter = new SelectionAdapter(isFor, true, dialog, edt);
        rvSelection.setAdapter(selectionAdapter);
        selectionAdapter.notifyDataSetChanged();
    }

    /*
    * View the Status of the update Call Status from the Bottom Sheet
    * */

    public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ViewHolder> {

        Dialog dialog;
        /**
         * Position of the inquiry in listInquiry whose status this sheet changes.
         */
        int inqPos = 0;

        public StatusAdapter(Dialog dialog, int position) {
            this.dialog = dialog;
            this.inqPos = position;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_status, parent, false);
            return new StatusAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Rows map one to one onto listStatus, each labelled with that status's follow-up
            // name.
            final StatusResponse.DataBean getSet = listStatus.get(position);
            holder.tvStatus.setText(getSet.getInquiry_followup());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sessionManager.isNetworkAvailable()) {
                        // The sheet closes before the request; progress is shown by the toolbar
                        // bar rather than the loading dialog.
                        dialog.dismiss();
                        pbToolbar.setVisibility(View.VISIBLE);
                        // The inquiry id is looked up at inqPos when the row is tapped, so it
                        // refers to whatever list is current at that moment.
                        apiService.updateInquiryStatus("app-09-lead-08-diary", String.valueOf(listInquiry.get(inqPos).getInquiry_id()), String.valueOf(getSet.getId())).enqueue(new Callback<UpdateStatusResponse>() {
                            @Override
                            public void onResponse(Call<UpdateStatusResponse> call, Response<UpdateStatusResponse> response) {
                                if (response.isSuccessful()) {
                                    if (response.isSuccessful()) {
                                        // The server's message is shown whether or not the success
                                        // flag is true; only a true flag changes the row.
                                        showSnackBar(response.body().getMessage());
                                        if (response.body().isSuccess()) {
                                            // The row takes the picked status's name and id
                                            // locally, so the list shows the change without a
                                            // reload.
                                            InquiryListResponse.DataBean gs = listInquiry.get(inqPos);
                                            gs.setInquiry_followup(getSet.getInquiry_followup());
                                            gs.setInquiry_followup_status_id(getSet.getId());
                                            listInquiry.set(inqPos, gs);
                                            if (inquiryAdapter != null) {
                                                inquiryAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                } else {
                                    apiFailedSnackBar();
                                }
                                pbToolbar.setVisibility(View.GONE);
                            }

                            @Override
                            public void onFailure(Call<UpdateStatusResponse> call, Throwable t) {
                                pbToolbar.setVisibility(View.GONE);
                                apiFailedSnackBar();
                            }
                        });
                    } else {
                        noInternetSnackBar();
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

    /*
    * Listing of the Inquiry List
    * Listing of Inquiry with spring animation integrated for slide Animation
    * */
    public class InquiryAdapter extends RecyclerView.Adapter<InquiryAdapter.ViewHolder> {

        /**
         * Holds the list instance passed in, which is listInquiry at the time of construction, so
         * appended pages show up here.
         */
        List<InquiryListResponse.DataBean> mList = new ArrayList<>();
        private SpringyAdapterAnimator mAnimator;

        public InquiryAdapter(List<InquiryListResponse.DataBean> mList) {
            this.mList = mList;
            // The spring animator is tied to rvInquiry and set to slide rows up from the bottom
            // with the configuration values given.
            mAnimator = new SpringyAdapterAnimator(rvInquiry);
            mAnimator.setSpringAnimationType(SpringyAdapterAnimationType.SLIDE_FROM_BOTTOM);
            mAnimator.addConfig(85, 15);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_inquiry, parent, false);
            // The animator is told about each new row view here and about each bind below, so it
            // can animate rows as they appear.
            mAnimator.onSpringItemCreate(view);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            InquiryListResponse.DataBean getSet = mList.get(position);

            // Converts the server's timestamp pattern into a day, month, year and 12-hour time for
            // display.
            holder.tvDate.setText(AppUtils.universalDateConvert(getSet.getInquiry_date(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd MMM, yyyy hh:mm a"));
            holder.tvProject.setText(AppUtils.toDisplayCase(getSet.getProject_name()));
            holder.tvDeveloper.setText(getSet.getDeveloper_name());
            holder.tvInquiryStatus.setText(getSet.getInquiry_followup());
            // A broker id of 0 means not yet accepted: contact details are masked and Accept is
            // shown, and the row is hidden when the user id string equals "0"; accepted rows show
            // the details and the status control.
            if (getSet.getAcceptby_broker_id() == 0) {
                    if (sessionManager.getUserId().
                            equalsIgnoreCase(String.valueOf(getSet.getAcceptby_broker_id())))
                        holder.itemView.setVisibility(View.GONE);
                    else {
                        holder.itemView.setVisibility(View.VISIBLE);
                        holder.tvAccept.setVisibility(View.VISIBLE);
                        holder.tvAcceptStatus.setVisibility(View.GONE);
                        holder.ivUpdateStatus.setVisibility(View.GONE);
                        holder.tvInquiredName.setText("****");
                        holder.tvEmail.setText("****");
                        holder.tvContact.setText("****");
                        holder.tvMessage.setText("****");
                    }
            } else {
                holder.tvAccept.setVisibility(View.GONE);
                holder.tvAcceptStatus.setVisibility(View.VISIBLE);
                holder.ivUpdateStatus.setVisibility(View.VISIBLE);
                holder.tvInquiredName.setText(getSet.getName());
                holder.tvEmail.setText(getSet.getEmail());
                holder.tvContact.setText(getSet.getMobile());
                holder.tvMessage.setText(getSet.getMessage());
            }
            holder.llUpdateStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured at bind time indexes listInquiry, which is the same
                    // instance as mList for the current adapter.
                    showStatusDialog(position);
                }
            });
            holder.tvAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    acceptInquiry(position);
                }
            });
            mAnimator.onSpringItemBind(holder.itemView, position);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tvDate)
            TextView tvDate;
            @BindView(R.id.tvProject)
            TextView tvProject;
            @BindView(R.id.tvDeveloper)
            TextView tvDeveloper;
            @BindView(R.id.tvInquiredName)
            TextView tvInquiredName;
            @BindView(R.id.tvEmail)
            TextView tvEmail;
            @BindView(R.id.tvContact)
            TextView tvContact;
            @BindView(R.id.ivUpdateStatus)
            ImageView ivUpdateStatus;

            @BindView(R.id.llUpdateStatus)
            LinearLayout llUpdateStatus;

            @BindView(R.id.tvMessage)
            TextView tvMessage;
            @BindView(R.id.tvAcceptStatus)
            TextView tvAcceptStatus;
            @BindView(R.id.tvAccept)
            TextView tvAccept;
            @BindView(R.id.tvInquiryStatus)
            TextView tvInquiryStatus;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Lists developers for the picker, reading either the full list or the filtered one depending
     * on isForSearch.
     */
    public class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.ViewHolder> {

        String isFor = "";
        /**
         * True reads listDeveloperSearch and false reads listDevelopers, for both rows and count.
         */
        boolean isForSearch = false;
        boolean isDone = false;
        Dialog dialog;
        /**
         * The field passed in by the caller, not the activity's edtSelect it shares a name with.
         */
        EditText edtSelect;

        SelectionAdapter(String isFor, boolean isSearch, Dialog dialog, EditText edt) {
            this.isFor = isFor;
            this.dialog = dialog;
            this.isForSearch = isSearch;
            this.edtSelect = edt;
        }

        @Override
        public SelectionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_select, parent, false);
            return new SelectionAdapter.ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            if (isFor.equalsIgnoreCase(DEVELOPERS)) {

                final DeveloperResponse.DataBean gs;

                if (isForSearch) {
                    gs = listDeveloperSearch.get(position);
                } else {
                    gs = listDevelopers.get(position);
                }
                holder.tvOption.setText(AppUtils.toDisplayCase(gs.getName()));
                holder.tvOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Picking a developer stores its id as the filter, shows its name, closes
                        // the dialog and reloads page 1 with the current searchText.
                        developerId = String.valueOf(gs.getId());
                        edtSelect.setText(gs.getName());
                        dialog.dismiss();
                        if (sessionManager.isNetworkAvailable()) {
                            pageIndex = 1;
                            isLastPage = false;
                            getInquiryList(true);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Any isFor other than DEVELOPERS yields an empty list.
            if (isFor.equalsIgnoreCase(DEVELOPERS)) {
                if (isForSearch) {
                    return listDeveloperSearch.size();
                } else {
                    return listDevelopers.size();
                }
            }
            return 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.cbOption)
            AppCompatCheckBox cbOption;
            @BindView(R.id.tvOption)
            TextView tvOption;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
