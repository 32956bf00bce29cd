/*
 * Shows a paged, searchable and filterable list of inquiries for the current user, and lets the
 * user accept an inquiry or change its follow-up status. provideYourFragmentView binds the views
 * and, when online, starts three requests: the first inquiry page, the follow-up statuses and the
 * developers. getInquiryList fills listInquiry, which InquiryAdapter shows by reference. The
 * search box, the developer picker and the filter dialog all write the shared fields searchText,
 * developerId and statusId, reset pageIndex and isLastPage, and call getInquiryList(true);
 * scrolling to the end calls getInquiryList(false) for the next page. The static handler lets
 * other screens open the filter dialog (100) or force a full reload (102), and accepting an
 * inquiry sends 102 to InquiryFragment.
 */
package com.elvolor.reecosys.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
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
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Paging state and filter values live in fields shared by every listener, adapter and request
 * callback. Each entry point that changes a filter therefore resets pageIndex and isLastPage
 * before it loads page 1.
 */
public class AllInquiryFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.rvInquiry)
    RecyclerView rvInquiry;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.llLoadMore)
    LinearLayout llLoadMore;
    @BindView(R.id.llNoInternet)
    LinearLayout llNoInternet;
    @BindView(R.id.llRetry)
    LinearLayout llRetry;
    @BindView(R.id.llSearchView)
    LinearLayout llSearchView;
    /**
     * Not bound by ButterKnife; showFilterDialog assigns it from the filter dialog each time that
     * dialog is built.
     */
    RecyclerView rvStatus;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    /**
     * Replaced by showListDialog when the picker opens, and by AppendList on every keystroke in
     * the picker's search box.
     */
    SelectionAdapter selectionAdapter;

    /**
     * Like edtSelect below, this lives in the host activity's layout rather than in this
     * fragment's view, so initViews looks it up through the activity.
     */
    private ProgressBar pbToolbar;
    private EditText edtSelect;
    private View rootView;
    private DeveloperAdapter developerAdapter;
    private InquiryAdapter inquiryAdapter;
    private StatusAdapter statusAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * True from the moment an inquiry request is sent until its callback runs; scroll paging, the
     * clear button and the debounced search all check it.
     */
    private boolean isLoading = false;
    /**
     * One-based page number sent to the server; it advances only after a non-empty page arrives.
     */
    private int pageIndex = 1;
    /**
     * Set once a page comes back with a size that is not a multiple of 20; it stops scroll paging
     * until a filter or search resets it.
     */
    private boolean isLastPage = false;
    /**
     * Rebuilt on every qualifying keystroke, because a cancelled java.util.Timer cannot schedule
     * new tasks.
     */
    private Timer timer = new Timer();
    /**
     * Debounce delay in milliseconds for the search box; it is also the retry interval while a
     * page is still loading.
     */
    private final long DELAY = 400;
    /**
     * Empty means no search filter; the search watcher stores only trimmed text of three or more
     * characters.
     */
    private String searchText = "";
    /**
     * Developer id sent with each inquiry request; "0" matches the All entry that getDevelopers
     * puts first.
     */
    private String developerId = "0";
    /**
     * Follow-up status id sent with each inquiry request; it is empty after a reset or when no
     * status is selected.
     */
    private String statusId = "";

    /**
     * Backing list of the inquiry adapter; a first-page load swaps in a new list, and later pages
     * append to it.
     */
    private List<InquiryListResponse.DataBean> listInquiry = new ArrayList<>();
    /**
     * Follow-up statuses from the server, used both by the filter dialog and by the status bottom
     * sheet.
     */
    private List<StatusResponse.DataBean> listStatus = new ArrayList<>();
    private List<DeveloperResponse.DataBean> listDevelopers = new ArrayList<>();
    /**
     * Subset of listDevelopers that matches the picker's search text; it is rebuilt on each
     * keystroke.
     */
    private List<DeveloperResponse.DataBean> listDeveloperSearch = new ArrayList<>();
    /**
     * Kind tag passed to the picker dialog and its adapter; it also forms the dialog title.
     */
    private final String DEVELOPERS = "Developer";
    /**
     * Static so other screens can post messages without a reference to this fragment. It is set in
     * provideYourFragmentView and cleared in onDestroyView, so senders must check it for null.
     */
    public static Handler handler;

    @Override
    public View provideYourFragmentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_inquiry, parent, false);
        ButterKnife.bind(this, rootView);
        initViews();
        if (sessionManager.isNetworkAvailable()) {
            getInquiryList(true);
            getInquiryStatus();
            getDevelopers();
        } else {
            llNoInternet.setVisibility(View.VISIBLE);
        }

        // Created here, so it runs on the main thread's looper. Message 100 opens the filter
        // dialog, and message 102 resets paging and reloads all three lists. Returning false lets
        // the Handler's own handleMessage run as well.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 100) {
                    showFilterDialog();
                }
                if (msg.what == 102) {
                    // Paging is reset before the first-page call; otherwise the request would ask
                    // for whatever page index scrolling had reached.
                    isLastPage = false;
                    pageIndex = 1;
                    if (sessionManager.isNetworkAvailable()) {
                        getInquiryList(true);
                        getInquiryStatus();
                        getDevelopers();
                    }
                }
                return false;
            }
        });
        return rootView;
    }

    @Override
    public void onDestroyView() {
        timer.cancel();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        handler = null;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The activity's developer picker serves the inquiry tab in view.
        if (isVisibleToUser && edtSelect != null) {
            edtSelect.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edtSelect:
                showListDialog(DEVELOPERS, edtSelect);
                break;
            case R.id.ivClear:
                // setText fires the search watcher synchronously. When online, its empty-text
                // branch reloads and sets isLoading, so the block below then skips a duplicate
                // request.
                edtSearch.setText("");
                ivClear.setVisibility(View.GONE);
                if (sessionManager.isNetworkAvailable() && !isLoading) {
                    searchText = "";
                    pageIndex = 1;
                    isLastPage = false;
                    getInquiryList(true);
                }
                break;
            case R.id.llRetry:
                // Retries all three initial requests; if the device is still offline, the panel
                // stays visible.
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

    /**
     * Must run after ButterKnife.bind because it uses the bound views. It attaches the click
     * listeners, the debounced search watcher and the paging scroll listener.
     */
    private void initViews() {
        // requireNonNull throws if the fragment is not attached to an activity, which is why this
        // lookup happens only during view creation.
        pbToolbar = (ProgressBar) Objects.requireNonNull(getActivity()).findViewById(R.id.pbToolbar);
        edtSelect = (EditText) Objects.requireNonNull(getActivity()).findViewById(R.id.edtSelect);
        // Starts with the label of the All entry, matching the default developerId of "0".
        edtSelect.setText("All");
        if (getUserVisibleHint())
            edtSelect.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        llRetry.setOnClickListener(this);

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
            public void afterTextChanged(final Editable editable) {
                if (editable.toString().trim().length() > 2) {
                    ivClear.setVisibility(View.VISIBLE);
                    searchText = editable.toString().trim();
                    try {
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Timer tasks run on the timer's own thread, so the work hops to
                                // the UI thread before it touches views or the shared paging
                                // fields.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A page still loading is waited for, then the search runs.
                                        if (isLoading) {
                                            edtSearch.postDelayed(this, DELAY);
                                            return;
                                        }
                                        // Any new search starts again from the first page.
                                        isLastPage = false;
                                        pageIndex = 1;
                                        if (!isLoading && !isLastPage && sessionManager.isNetworkAvailable() &&
                                                searchText != "" && searchText.length() > 2) {
                                            getInquiryList(true);
                                        }
                                    }
                                });
                            }
                        }, DELAY);
                    } catch (Exception e) {
                        // The catch covers a failure to cancel, create or schedule the timer; the
                        // typed text is still stored in searchText.
                        e.printStackTrace();
                    }
                } else if (editable.toString().trim().length() == 0) {
                    searchText = "";
                    pageIndex = 1;
                    isLastPage = false;
                    getInquiryList(true);
                }

            }
        });

        rvInquiry.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                // The load-more footer follows the hide and show events of the list's scrolling.
                llLoadMore.setVisibility(View.GONE);
            }

            @Override
            public void onShow() {
                llLoadMore.setVisibility(View.VISIBLE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with 20 rows loaded, 6 visible and the first visible at position 14, 6
                // + 14 >= 20, so the next page is requested. The position check skips the -1 that
                // is returned when no row is laid out.
                int visibleItemCount = linearLayoutManager.getChildCount();
                int totalItemCount = linearLayoutManager.getItemCount();
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
                if (!isLoading && !isLastPage) {
                    if ((visibleItemCount + firstVisibleItemPosition >= totalItemCount) && firstVisibleItemPosition >= 0) {
                        if (sessionManager.isNetworkAvailable()) {
                            getInquiryList(false);
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the follow-up statuses into listStatus, replacing the list only when the server
     * reports success. A filter dialog or status sheet created afterwards uses the new list. Each
     * of the initial requests dismisses the shared loading dialog when it finishes.
     */
    private void getInquiryStatus() {
        loadingDialog.show();
        apiService.getInquiryStatus("YOUR_API_KEY").enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        listStatus = response.body().getData();
                    }
                } else {
                    // A response that is successful over HTTP but reports failure keeps the
                    // previous statuses and shows no message.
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

    /**
     * Rebuilds listDevelopers as an All entry with id 0, followed by the server's developers. This
     * request does not show the loading dialog itself, but it dismisses the dialog when it
     * completes.
     */
    private void getDevelopers() {
        apiService.getAllDevelopers("YOUR_API_KEY", "0", "0", sessionManager.getUserId(), "0", "").enqueue(new Callback<DeveloperResponse>() {
            @Override
            public void onResponse(Call<DeveloperResponse> call, Response<DeveloperResponse> response) {
                if (response.isSuccessful()) {
                    List<DeveloperResponse.DataBean> data = response.body().getData();
                    DeveloperResponse.DataBean developer = new DeveloperResponse.DataBean();
                    developer.setName("All");
                    developer.setId(0);
                    // The list is edited in place, so an adapter or picker that already holds it
                    // sees the new contents, and clearing first keeps reloads from doubling the
                    // list.
                    listDevelopers.clear();
                    listDevelopers.add(0, developer);
                    listDevelopers.addAll(data);
                } else {
                    apiFailedSnackBar();
                }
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
     * Requests page pageIndex of 20 inquiries for the current user, filtered by developerId,
     * searchText and statusId. With isFirstTime it replaces the list and builds a new adapter;
     * otherwise it appends the page and notifies the existing adapter. When offline it only shows
     * a snackbar and leaves isLoading unchanged.
     */
    private void getInquiryList(final boolean isFirstTime) {
        if (sessionManager.isNetworkAvailable()) {
            // A blocking dialog is used only for an unfiltered first page; searches and later
            // pages show the footer instead, so typing is not interrupted.
            if (isFirstTime && searchText.equalsIgnoreCase(""))
                loadingDialog.show();
            else
                llLoadMore.setVisibility(View.VISIBLE);
            // Set before the request goes out so the scroll listener skips new requests and the
            // debounced search waits until this one answers. Every callback path clears it again.
            isLoading = true;
            apiService.getAllInquiries("YOUR_API_KEY", String.valueOf(pageIndex), "20", sessionManager.getUserId(), developerId, searchText, statusId).enqueue(new Callback<InquiryListResponse>() {
                @Override
                public void onResponse(Call<InquiryListResponse> call, Response<InquiryListResponse> response) {
                    // Any answer from the server proves connectivity, so the offline panel is
                    // hidden.
                    llNoInternet.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            if (isFirstTime)
                                listInquiry = new ArrayList<>();
                            List<InquiryListResponse.DataBean> data = response.body().getData();
                            listInquiry.addAll(data);
                            // Example: a full page of 20 moves pageIndex from 1 to 2 and paging
                            // continues. A page of 7 also advances it but marks the last page. An
                            // empty page changes neither value.
                            if (data.size() != 0) {
                                pageIndex++;
                                if (data.size() != 0 && data.size() % 20 == 0) {
                                } else {
                                    isLastPage = true;
                                }
                            }
                            isLoading = false;
                            if (isFirstTime) {
                                if (listInquiry.size() > 0) {
                                    llSearchView.setVisibility(View.VISIBLE);
                                    llNoData.setVisibility(View.GONE);
                                    // A fresh adapter on each first page restarts the spring entry
                                    // animation and points the view at the new list.
                                    inquiryAdapter = new InquiryAdapter(listInquiry);
                                    rvInquiry.setAdapter(inquiryAdapter);
                                } else {
                                    // With no search active, an empty result hides the search bar;
                                    // during a search the bar stays so the user can change the
                                    // query.
                                    if (searchText.length() == 0)
                                        llSearchView.setVisibility(View.GONE);
                                    llNoData.setVisibility(View.VISIBLE);
                                    inquiryAdapter = new InquiryAdapter(listInquiry);
                                    rvInquiry.setAdapter(inquiryAdapter);
                                }
                            } else {
                                // Later pages are appended to the same list object the adapter
                                // holds, so a notify is enough to show them.
                                if (inquiryAdapter != null)
                                    inquiryAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (isFirstTime) {
                                llNoData.setVisibility(View.VISIBLE);
                                if (searchText.length() == 0)
                                    llSearchView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        apiFailedSnackBar();
                        llNoData.setVisibility(View.VISIBLE);
                    }
                    // Cleared on every response path, including the non-success branches above.
                    isLoading = false;
                    loadingDialog.dismiss();
                    llLoadMore.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<InquiryListResponse> call, Throwable t) {
                    isLoading = false;
                    loadingDialog.dismiss();
                    llLoadMore.setVisibility(View.GONE);
                    apiFailedSnackBar();
                    llNoData.setVisibility(View.VISIBLE);
                }
            });
        } else {
            noInternetSnackBar();
        }
    }

    /**
     * Accepts the inquiry at the given list position for the current user. On success it shows an
     * indefinite snackbar whose OKAY action copies the accepting broker, an Open follow-up and its
     * status id from the response into the inquiry, then redraws the list. It also asks
     * InquiryFragment to reload through message 102.
     */
    private void acceptInquiry(final int position) {
        if (sessionManager.isNetworkAvailable()) {
            // The bean is captured now, so the OKAY action updates this inquiry even if the list
            // is reloaded before the user taps it; indexOf then decides whether it is still in the
            // list.
            final InquiryListResponse.DataBean accepted = listInquiry.get(position);
            loadingDialog.show();
            apiService.acceptInquiry("YOUR_API_KEY", String.valueOf(listInquiry.get(position).getInquiry_id()), sessionManager.getUserId()).enqueue(new Callback<UpdateStatusResponse>() {
                @Override
                public void onResponse(Call<UpdateStatusResponse> call, final Response<UpdateStatusResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            loadingDialog.dismiss();

                            // From Lollipop on, the snackbar carries a fixed notice and is passed
                            // to SnackbarHelper.configSnackbar. On older versions its text view
                            // and background are styled here, and it shows the server's message
                            // instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                try {
                                    final Snackbar snackbar = Snackbar.make(edtSelect, "If you will not take any action on this lead within 24 hours then lead will be automatically remove for you.", Snackbar.LENGTH_INDEFINITE);
                                    SnackbarHelper.configSnackbar(activity, snackbar);
                                    snackbar.setAction("OKAY", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            InquiryListResponse.DataBean inquiry = accepted;
                                            inquiry.setAcceptby_broker_id(response.body().getData().getAcceptby_broker_id());
                                            inquiry.setInquiry_followup("Open");
                                            inquiry.setInquiry_followup_status_id(response.body().getData().getInquiry_followup_status_id());
                                            int index = listInquiry.indexOf(inquiry);
                                            if (index >= 0)
                                                listInquiry.set(index, inquiry);
                                            if (inquiryAdapter != null)
                                                inquiryAdapter.notifyDataSetChanged();
                                        }
                                    });
                                    snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                                    snackbar.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    int strokeColor = ContextCompat.getColor(activity, R.color.bg_snackbar);
                                    Snackbar snackbar = Snackbar.make(edtSelect, response.body().getMessage(), Snackbar.LENGTH_INDEFINITE);
                                    View snackBarView = snackbar.getView();
                                    TextView txtSnack = snackBarView.findViewById(R.id.snackbar_text);
                                    txtSnack.setTextColor(Color.parseColor("#FFFFFF"));
                                    txtSnack.setTypeface(AppUtils.getTypefaceRegular(activity));
                                    snackBarView.setBackgroundColor(strokeColor);
                                    snackbar.setAction("OKAY", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            InquiryListResponse.DataBean inquiry = accepted;
                                            inquiry.setAcceptby_broker_id(response.body().getData().getAcceptby_broker_id());
                                            inquiry.setInquiry_followup("Open");
                                            inquiry.setInquiry_followup_status_id(response.body().getData().getInquiry_followup_status_id());
                                            int index = listInquiry.indexOf(inquiry);
                                            if (index >= 0)
                                                listInquiry.set(index, inquiry);
                                            if (inquiryAdapter != null)
                                                inquiryAdapter.notifyDataSetChanged();
                                        }
                                    });
                                    snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                                    snackbar.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Sent right after the snackbar appears, without waiting for OKAY.
                            if (InquiryFragment.handler != null) {
                                Message message = Message.obtain();
                                message.what = 102;
                                InquiryFragment.handler.sendMessage(message);
                            }
                        } else {
                            loadingDialog.dismiss();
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

    /**
     * Shows the follow-up statuses in a bottom sheet for the inquiry at inqPos; the sheet's
     * adapter performs the update and dismisses the sheet. The local rvStatus shadows the field
     * that the filter dialog uses.
     */
    private void showStatusDialog(final int inqPos) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogThemeLogout);
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_status, null);
        bottomSheetDialog.setContentView(view);
        final RecyclerView rvStatus = view.findViewById(R.id.rvStatus);
        rvStatus.setLayoutManager(new LinearLayoutManager(activity));
        rvStatus.setAdapter(new StatusAdapter1(bottomSheetDialog, inqPos));
        bottomSheetDialog.show();
    }

    /**
     * Builds the searchable developer picker for the given EditText. It opens with the full list,
     * and each keystroke in its search box rebuilds listDeveloperSearch and swaps in a search-mode
     * adapter through AppendList. Picking a row is handled in SelectionAdapter.
     */
    private void showListDialog(final String isFor, final EditText editText) {
        try {
            final View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_otherselection, null);
            final Dialog dialog = new Dialog(activity, R.style.MaterialDialogSheetTemp);
            dialog.setContentView(dialogView);
            dialog.setCanceledOnTouchOutside(false);
            final View ivClose = dialog.findViewById(R.id.ivClose);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideKeyboard();
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            final EditText edtSearch = dialogView.findViewById(R.id.edtSearch);
            final RecyclerView rvSelection = dialog.findViewById(R.id.rvSelection);
            rvSelection.setLayoutManager(new LinearLayoutManager(activity));
            TextView tvTitle = dialog.findViewById(R.id.tvTitle);
            tvTitle.setText("Select " + isFor);
            final TextView tvCancel = dialog.findViewById(R.id.tvCancel);

            selectionAdapter = new SelectionAdapter(isFor, false, dialog, editText);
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
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Example: with the search text "ark", a developer named "Park View" passes
                    // both checks and is kept. The length check drops names shorter than the typed
                    // text before the contains test. Matching ignores case and the spaces around
                    // the query.
                    int textLength = edtSearch.getText().length();
                    if (isFor.equals(DEVELOPERS)) {
                        listDeveloperSearch.clear();
                        for (int j = 0; j < listDevelopers.size(); j++) {
                            if (textLength <= listDevelopers.get(j).getName().length()) {
                                if (listDevelopers.get(j).getName().toLowerCase().contains(edtSearch.getText().toString().toLowerCase().trim())) {
                                    listDeveloperSearch.add(listDevelopers.get(j));
                                }
                            }
                        }
                    }
                    AppendList(dialog, isFor, rvSelection, editText);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            // Dismissal by any path, including the close and cancel buttons, hides the keyboard.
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
     * Replaces the picker's adapter with one in search mode, which reads listDeveloperSearch
     * instead of listDevelopers.
     */
    private void AppendList(final Dialog dialog, String isFor, RecyclerView recyclerViewSelectOption, final EditText editText) {
        selectionAdapter = new SelectionAdapter(isFor, true, dialog, editText);
        recyclerViewSelectOption.setAdapter(selectionAdapter);
        selectionAdapter.notifyDataSetChanged();
    }

    /**
     * Lists developers for the picker dialog, taken from listDevelopers or, in search mode, from
     * listDeveloperSearch. Only the DEVELOPERS kind is supported; any other kind shows no rows.
     */
    public class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.ViewHolder> {
        String isFor = "";
        boolean isForSearch = false;
        boolean isDone = false;
        Dialog dialog;
        EditText editText;

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.cbOption)
            AppCompatCheckBox cbOption;
            @BindView(R.id.tvOption)
            TextView tvOption;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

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
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isFor.equalsIgnoreCase(DEVELOPERS)) {
                final DeveloperResponse.DataBean bean;
                if (isForSearch)
                    bean = listDeveloperSearch.get(position);
                else
                    bean = listDevelopers.get(position);
                holder.tvOption.setText(AppUtils.toDisplayCase(bean.getName()));
                holder.tvOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A tap makes this developer the filter and marks only this bean selected,
                        // compared by identity, so the filter dialog shows the same choice. It
                        // then writes the name into the target field and reloads from page 1.
                        developerId = String.valueOf(bean.getId());
                        for (DeveloperResponse.DataBean d : listDevelopers)
                            d.setSelected(d == bean);
                        editText.setText(bean.getName());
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
            if (isFor.equalsIgnoreCase(DEVELOPERS)) {
                if (isForSearch)
                    return listDeveloperSearch.size();
                else
                    return listDevelopers.size();
            } else {
                return 0;
            }
        }
    }

    /**
     * Check-box list of follow-up statuses for the filter dialog. Checking one makes it the only
     * selected status and sets statusId at once. The selection is stored on the beans in
     * listStatus, so it survives closing the dialog.
     */
    private class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ViewHolder> {
        private List<StatusResponse.DataBean> items;
        private boolean isdone;

        public class ViewHolder extends RecyclerView.ViewHolder {
            private CheckBox rbItem;

            public ViewHolder(View itemView) {
                super(itemView);
                rbItem = itemView.findViewById(R.id.rbItem);
                rbItem.setTypeface(AppUtils.getTypefaceRegular(activity));
            }
        }

        public StatusAdapter(List<StatusResponse.DataBean> items) {
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_filter_developer, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            try {
                final StatusResponse.DataBean getSet = items.get(position);
                holder.rbItem.setText(AppUtils.toDisplayCase(getSet.getInquiry_followup()));
                // isdone is true while the row is being bound, so setChecked calls on a recycled
                // row, whose old listener is still attached, do not count as a user choice.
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
                holder.rbItem.setText(AppUtils.toDisplayCase(getSet.getInquiry_followup()));
                holder.rbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (!isdone) {
                            statusId = String.valueOf(getSet.getId());
                            // unCheckAll redraws through the statusAdapter field, which
                            // showFilterDialog points at this adapter.
                            unCheckAll(position);
                        }
                    }
                });
                isdone = false;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public List<StatusResponse.DataBean> getDomainList() {
            return items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Marks the row at position as the single selected status and clears the rest. Example:
         * with three statuses and position 1, the flags become false, true, false.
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
         * Returns the id of the last selected status, or an empty string if none is selected.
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
         * Returns the id of the first selected status as a single value, or an empty string when
         * none is selected.
         */
        public String getCommaSeparatedStatusIds() {
            String skillIDs = "";
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected()) {
                    skillIDs = String.valueOf(items.get(i).getId());
                    break;
                }
            }
            return skillIDs;
        }
    }

    /**
     * Check-box list of developers for the filter dialog. Checking one sets developerId at once
     * and makes it the only selected developer. The selection is stored on the beans of
     * listDevelopers, which the picker also writes.
     */
    private class DeveloperAdapter extends RecyclerView.Adapter<DeveloperAdapter.ViewHolder> {
        private List<DeveloperResponse.DataBean> items;
        private boolean isdone;

        public class ViewHolder extends RecyclerView.ViewHolder {
            private CheckBox rbItem;

            public ViewHolder(View itemView) {
                super(itemView);
                rbItem = itemView.findViewById(R.id.rbItem);
                rbItem.setTypeface(AppUtils.getTypefaceRegular(activity));
            }
        }

        public DeveloperAdapter(List<DeveloperResponse.DataBean> items) {
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_filter_developer, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            try {
                final DeveloperResponse.DataBean getSet = items.get(position);
                holder.rbItem.setText(AppUtils.toDisplayCase(getSet.getName()));
                // This is the same guard as in StatusAdapter: setChecked calls made during binding
                // must not change developerId.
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
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (!isdone) {
                            try {
                                developerId = String.valueOf(getSet.getId());
                                unCheckAll(position);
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

        /**
         * Example: with the All entry and two developers, position 2 leaves the flags false,
         * false, true; the redraw goes through the developerAdapter field.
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
                developerAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns the id of the last selected developer, or an empty string if none is selected.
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
         * Returns the id of the first selected developer, falling back to "0", the All entry's id,
         * when nothing is selected.
         */
        public String getCommaSeparatedDeveloperIds() {
            String developerIDs = "0";
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected()) {
                    developerIDs = String.valueOf(items.get(i).getId());
                    break;
                }
            }
            return developerIDs;
        }
    }


    /**
     * Shows inquiries from the list it was built with, which is the same object as listInquiry at
     * that time, with a spring slide-from-bottom entry animation. Contact details are masked until
     * an inquiry is accepted, and taps go to acceptInquiry or to the status sheet.
     */
    public class InquiryAdapter extends RecyclerView.Adapter<InquiryAdapter.ViewHolder> {
        List<InquiryListResponse.DataBean> mList = new ArrayList<>();
        private SpringyAdapterAnimator mAnimator;

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvDate)
            TextView tvDate;
            @BindView(R.id.tvInquiryStatus)
            TextView tvInquiryStatus;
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
            @BindView(R.id.tvMessage)
            TextView tvMessage;
            @BindView(R.id.ivUpdateStatus)
            ImageView ivUpdateStatus;
            @BindView(R.id.tvAcceptStatus)
            TextView tvAcceptStatus;
            @BindView(R.id.tvAccept)
            TextView tvAccept;
            @BindView(R.id.llUpdateStatus)
            LinearLayout llUpdateStatus;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public InquiryAdapter(List<InquiryListResponse.DataBean> mList) {
            this.mList = mList;
            mAnimator = new SpringyAdapterAnimator(rvInquiry);
            mAnimator.setSpringAnimationType(SpringyAdapterAnimationType.SLIDE_FROM_BOTTOM);
            mAnimator.addConfig(85, 15);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_inquiry, parent, false);
            mAnimator.onSpringItemCreate(view);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            final InquiryListResponse.DataBean bean = mList.get(position);
            // Converts the server timestamp, which is in the first pattern, to day, short month,
            // year and 12-hour time.
            holder.tvDate.setText(AppUtils.universalDateConvert(bean.getInquiry_date(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd MMM, yyyy hh:mm a"));
            holder.tvProject.setText(AppUtils.toDisplayCase(bean.getProject_name()));
            holder.tvDeveloper.setText(bean.getDeveloper_name());
            holder.tvInquiryStatus.setText(bean.getInquiry_followup());

            // An id of 0 means nobody has accepted the inquiry. In that case the name, email,
            // contact and message are masked, and only the Accept action shows. The row is hidden
            // instead only when the user's id string equals "0".
            if (bean.getAcceptby_broker_id() == 0) {
                if (sessionManager.getUserId().equalsIgnoreCase(String.valueOf(bean.getAcceptby_broker_id()))) {
                    holder.itemView.setVisibility(View.GONE);
                } else {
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
                // Once the inquiry is accepted, its details show and the status-update icon
                // replaces the Accept action.
                holder.tvAccept.setVisibility(View.GONE);
                holder.tvAcceptStatus.setVisibility(View.VISIBLE);
                holder.ivUpdateStatus.setVisibility(View.VISIBLE);
                holder.tvInquiredName.setText(bean.getName());
                holder.tvEmail.setText(bean.getEmail());
                holder.tvContact.setText(bean.getMobile());
                holder.tvMessage.setText(bean.getMessage());
            }

            holder.llUpdateStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Status updates are offered only for accepted inquiries.
                    if (bean.getAcceptby_broker_id() != 0) {
                        showStatusDialog(position);
                    }
                }
            });
            holder.tvAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the one captured at bind time; it is also the index in
                    // listInquiry, because both share the same list.
                    acceptInquiry(position);
                }
            });

            mAnimator.onSpringItemBind(holder.itemView, position);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }
    }

    /**
     * Rows of listStatus in the status bottom sheet. A tap dismisses the sheet and sends the
     * chosen status for the inquiry at inqPos. On success the inquiry's follow-up label and status
     * id are updated in place and the list is redrawn.
     */
    public class StatusAdapter1 extends RecyclerView.Adapter<StatusAdapter1.ViewHolder> {
        int inqPos = 0;

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvStatus)
            TextView tvStatus;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        Dialog dialog;

        public StatusAdapter1(Dialog dialog, int inqPos) {
            this.dialog = dialog;
            this.inqPos = inqPos;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_status, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // Rows read listStatus at bind time, so the sheet shows whatever the last status load
            // stored.
            final StatusResponse.DataBean getSet = listStatus.get(position);
            holder.tvStatus.setText(getSet.getInquiry_followup());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sessionManager.isNetworkAvailable()) {
                        dialog.dismiss();
                        // The sheet is dismissed before the request goes out, so progress shows on
                        // the activity's toolbar instead until the call ends.
                        pbToolbar.setVisibility(View.VISIBLE);
                        apiService.updateInquiryStatus("YOUR_API_KEY", String.valueOf(listInquiry.get(inqPos).getInquiry_id()), String.valueOf(getSet.getId())).enqueue(new Callback<UpdateStatusResponse>() {
                            @Override
                            public void onResponse(Call<UpdateStatusResponse> call, Response<UpdateStatusResponse> response) {
                                if (response.isSuccessful()) {
                                    if (response.isSuccessful()) {
                                        // The server's message is shown for every HTTP-successful
                                        // answer, whether or not it reports success.
                                        showSnackBar(response.body().getMessage());
                                        if (response.body().isSuccess()) {
                                            InquiryListResponse.DataBean inquiry = listInquiry.get(inqPos);
                                            inquiry.setInquiry_followup(getSet.getInquiry_followup());
                                            inquiry.setInquiry_followup_status_id(getSet.getId());
                                            listInquiry.set(inqPos, inquiry);
                                            if (inquiryAdapter != null)
                                                inquiryAdapter.notifyDataSetChanged();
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
                    } else
                        noInternetSnackBar();
                }
            });
        }

        @Override
        public int getItemCount() {
            return listStatus.size();
        }
    }

    Dialog filter_dialog;

    /**
     * Builds a full-screen, bottom-aligned dialog with two tabs, developers and statuses, backed
     * by the shared lists so that checked items carry over between openings. Apply copies the
     * selected ids into developerId and statusId and reloads. Reset clears the filters and
     * selections and reloads without closing the dialog. Each tab header is hidden when its list
     * is empty.
     */
    public void showFilterDialog() {
        filter_dialog = new Dialog(activity, R.style.MaterialDialogSheetTemp);
        filter_dialog.setContentView((R.layout.dialog_filter_project_list));
        filter_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        filter_dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        filter_dialog.getWindow().setGravity(Gravity.BOTTOM);
        filter_dialog.setCanceledOnTouchOutside(true);
        final TextView btnReset = filter_dialog.findViewById(R.id.btnReset);
        final TextView txtDevelopers = filter_dialog.findViewById(R.id.txtDevelopers);
        final TextView txtStatus = filter_dialog.findViewById(R.id.txtStatus);
        final TextView txtType = filter_dialog.findViewById(R.id.txtType);
        txtType.setVisibility(View.GONE);
        final RecyclerView rvDevelopers = filter_dialog.findViewById(R.id.rvDevelopers);
        rvStatus = filter_dialog.findViewById(R.id.rvStatus);
        LinearLayout llBack = filter_dialog.findViewById(R.id.llBack);
        TextView btnApply = filter_dialog.findViewById(R.id.btnApply);
        final LinearLayout llLoading = filter_dialog.findViewById(R.id.llLoading);
        TextView tvDialogTitle = filter_dialog.findViewById(R.id.tvDialogTitle);
        tvDialogTitle.setText("Filter Inquiry");
        rvDevelopers.setLayoutManager(new LinearLayoutManager(activity));
        rvStatus.setLayoutManager(new LinearLayoutManager(activity));

        // Swallows touches so the loading overlay blocks the dialog beneath it
        llLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });


        try {
            // The dialog opens on the developers tab.
            txtDevelopers.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            txtDevelopers.setTextColor(ContextCompat.getColor(activity, R.color.black));
            rvDevelopers.setVisibility(View.VISIBLE);
            rvStatus.setVisibility(View.GONE);
            txtStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
            txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            /*Developers*/
            if (listDevelopers.size() > 0) {
                txtDevelopers.setVisibility(View.VISIBLE);
                // Adapters are rebuilt on each opening and stored in fields, so unCheckAll and
                // Reset can notify them.
                developerAdapter = new DeveloperAdapter(listDevelopers);
                rvDevelopers.setAdapter(developerAdapter);
            } else {
                txtDevelopers.setVisibility(View.GONE);
            }

            /*Inquiry Status*/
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
        // The two tab headers swap which list is visible and which header looks active.
        txtDevelopers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtDevelopers.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                txtDevelopers.setTextColor(ContextCompat.getColor(activity, R.color.black));
                rvDevelopers.setVisibility(View.VISIBLE);
                rvStatus.setVisibility(View.GONE);
                txtStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));
            }
        });
        txtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                txtDevelopers.setBackgroundColor(ContextCompat.getColor(activity, R.color.text_light));
                txtDevelopers.setTextColor(ContextCompat.getColor(activity, R.color.text_dark_gray));
                rvDevelopers.setVisibility(View.GONE);
                rvStatus.setVisibility(View.VISIBLE);
                txtStatus.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
                txtStatus.setTextColor(ContextCompat.getColor(activity, R.color.black));
            }
        });

        llBack.setOnClickListener(new View.OnClickListener() {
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
                    // The ids are read from the selection flags kept on the current lists.
                    if (listDevelopers != null && listDevelopers.size() > 0)
                        developerId = AppUtils.removeLastComma(new DeveloperAdapter(listDevelopers).getCommaSeparatedDeveloperIds());
                    else
                        developerId = "0";
                    // With no status selected, the helper returns an empty string, which clears
                    // the status filter; the developer helper likewise falls back to "0".
                    if (listStatus != null && listStatus.size() > 0)
                        statusId = AppUtils.removeLastComma(new StatusAdapter(listStatus).getCommaSeparatedStatusIds());
                    else
                        statusId = "";
                    // Paging is reset because the new filters apply from the first page.
                    if (sessionManager.isNetworkAvailable()) {
                        pageIndex = 1;
                        isLastPage = false;
                        getInquiryList(true);
                    } else {
                        noInternetSnackBar();
                    }
                    // The dialog closes even when offline, after the snackbar is shown.
                    filter_dialog.dismiss();
                    filter_dialog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The filters go back to their defaults: all developers and no status.
                    statusId = "";
                    developerId = "0";

                    if (listDevelopers != null && listDevelopers.size() > 0) {
                        for (int i = 0; i < listDevelopers.size(); i++) {
                            // Entries named All keep their flag, so a checked All stays checked
                            // after a reset; every other developer and every status is unchecked.
                            if (!listDevelopers.get(i).getName().equalsIgnoreCase("All"))
                                listDevelopers.get(i).setSelected(false);
                            listDevelopers.set(i, listDevelopers.get(i));
                        }
                        if (developerAdapter != null)
                            developerAdapter.notifyDataSetChanged();
                    }
                    if (listStatus != null && listStatus.size() > 0) {
                        for (int i = 0; i < listStatus.size(); i++) {
                            listStatus.get(i).setSelected(false);
                            listStatus.set(i, listStatus.get(i));
                        }
                        if (statusAdapter != null)
                            statusAdapter.notifyDataSetChanged();
                    }
                    if (sessionManager.isNetworkAvailable()) {
                        pageIndex = 1;
                        isLastPage = false;
                        getInquiryList(true);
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
}
