/*
 * Shows a paged, searchable inquiry list from the server. The user can filter it by developer and
 * status, accept an inquiry, change its status and set a follow-up date and time. Every reload
 * goes through getInquiryList, driven by the shared fields pageIndex, isLastPage, isLoading,
 * searchText, developerId and statusId; callers reset the page fields first. Developer and status
 * lists load with the first page and feed the filter dialog and the status sheet. The static date
 * picker reports back through static fields and the static handler, which also opens the filter on
 * what 100 and reloads on 102.
 */
package com.elvolor.reecosys.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.ParseException;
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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.model.ChangeFollowupDateResponse;
import com.elvolor.reecosys.model.DeveloperResponse;
import com.elvolor.reecosys.model.MyInquiryResponse;
import com.elvolor.reecosys.model.StatusResponse;
import com.elvolor.reecosys.model.UpdateStatusResponse;
import com.elvolor.reecosys.network.ApiClient;
import com.elvolor.reecosys.network.ApiInterface;
import com.elvolor.reecosys.utils.AppUtils;
import com.elvolor.reecosys.views.HidingScrollListener;
import com.elvolor.reecosys.views.SnackbarHelper;
import com.zach.salman.springylib.springyRecyclerView.SpringyAdapterAnimationType;
import com.zach.salman.springylib.springyRecyclerView.SpringyAdapterAnimator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InquiryFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Shared with the static DatePickerFragment. year, month and day seed the date picker and are
     * overwritten with the last date the user set, with month zero-based as in Calendar. mHour and
     * mMinute seed the time picker with the current time.
     */
    public static int year = 2000, month = 1, day = 1, mHour, mMinute;
    /**
     * Row position, as a decimal string, of the inquiry whose follow-up date is being changed;
     * empty means no change is pending. The what 101 branch reads it with Integer.parseInt.
     */
    public static String datePosition="";
    /**
     * Static so that updateDate, which has no fragment instance, can post to it. It is created in
     * provideYourFragmentView and set to null in onDestroyView, so every sender checks for null
     * first.
     */
    public static Handler handler;
    /**
     * The inquiry row being edited by the date picker. updateDate writes the new follow-up date
     * into it, and it is replaced by a fresh empty bean after being written back to the list or
     * when back is pressed in the picker.
     */
    public static MyInquiryResponse.DataBean.MyInquiryBean inqiryObject = new MyInquiryResponse.DataBean.MyInquiryBean();

    @BindView(R.id.rvInquiry)
    RecyclerView rvInquiry;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.llRetry)
    LinearLayout llRetry;
    @BindView(R.id.llLoadMore)
    LinearLayout llLoadMore;
    @BindView(R.id.llSearchView)
    LinearLayout llSearchView;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.llNoInternet)
    LinearLayout llNoInternet;


    /**
     * Status list inside the filter dialog; reassigned each time showFilterDialog runs.
     */
    RecyclerView rvStatus;
    Dialog filter_dialog;
    private View rootView;
    private LinearLayoutManager linearLayoutManager;
    //PAGINATION
    private boolean isLoading = false;
    /**
     * Next page to request, starting at 1; it only advances after a non-empty page arrives.
     */
    private int pageIndex = 1;
    /**
     * Set once a page returns a count that is not a multiple of 20, after which scroll-triggered
     * loads stop. Example: 45 rows arrive as pages of 20, 20 and 5, and the page of 5 sets it.
     */
    private boolean isLastPage = false;
    /**
     * Debounce timer for the search box. A cancelled Timer cannot schedule again, so it is
     * replaced on every qualifying keystroke.
     */
    private Timer timer = new Timer();
    /**
     * Debounce delay for the search box, and also the retry interval while a page is still
     * loading.
     */
    private final long DELAY = 400; // milliseconds
    /**
     * Progress bar in the host activity's toolbar; shown while a status update request runs.
     */
    private ProgressBar pbToolbar;

    /**
     * Developer picker field in the host activity's layout, not this fragment's; a click on it
     * opens the developer list dialog.
     */
    private EditText edtSelect;
    /**
     * Filter values sent with every inquiry request. developerId "0" and an empty statusId are the
     * defaults that Reset restores, and the "All" developer entry also has id 0. searchText is
     * only set from the box once the trimmed query is longer than two characters.
     */
    private String searchText = "", developerId = "0", statusId = "";

    private InquiryAdapter inquiryAdapter;
    private DeveloperAdapter developerAdapter;
    private StatusAdapter statusAdapter;
    private Calendar calendar;
    /**
     * Backing list shared by reference with InquiryAdapter. A first-page load replaces it with a
     * new list, and later pages append to it.
     */
    private List<MyInquiryResponse.DataBean.MyInquiryBean> listInquiry = new ArrayList<>();
    /**
     * Status options from the server. The filter dialog's StatusAdapter and the row status sheet's
     * StatusAdapter1 both use it, and the selected flags on its items hold the status filter
     * choice.
     */
    private List<StatusResponse.DataBean> listStatus = new ArrayList<>();
    /**
     * Developers, with an "All" entry (id 0, selected) at index 0. The selected flags on these
     * items hold the developer filter choice.
     */
    private List<DeveloperResponse.DataBean> listDevelopers = new ArrayList<>();
    /**
     * Filtered view of listDevelopers for the search box in the developer list dialog, rebuilt on
     * each keystroke; it holds the same item objects.
     */
    private List<DeveloperResponse.DataBean> listDeveloperSearch = new ArrayList<>();
    /**
     * Key that makes the list dialog show developers; it also forms the title "Select Developer".
     */
    private final String DEVELOPERS = "Developer";
    /**
     * Adapter currently attached to the developer list dialog; it is replaced on every search
     * keystroke.
     */
    SelectionAdapter selectionAdapter;

    /**
     * Inflates and binds the layout and wires the listeners. When online it then enqueues the
     * first inquiry page, the status list and the developer list in parallel; otherwise it only
     * shows the offline view.
     */
    @Override
    public View provideYourFragmentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_inquiry, parent, false);
        ButterKnife.bind(this, rootView);
        initViews();
        // The handler below is created either way, so a later what 102 message can load everything
        // once the network is back.
        if (sessionManager.isNetworkAvailable()) {
            getInquiryList(true);
            getInquiryStatus();
            getDevelopers();
        } else {
            llNoInternet.setVisibility(View.VISIBLE);
        }

        // Main-thread handler that other classes reach through the static field. what 100 opens
        // the filter dialog, 101 writes the date-edited inquiry back into the list, and 102 resets
        // paging and reloads the inquiry, status and developer lists.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 100) {
                    showFilterDialog();
                } else if (msg.what == 101) {

                    // Applies only while a date change is pending. Example: datePosition "3"
                    // replaces listInquiry item 3 with inqiryObject, which now carries the new
                    // follow-up date. Both statics are then cleared, so a repeated message does
                    // nothing.
                    if(listInquiry.size()>0 && !datePosition.equals("")){
                        listInquiry.set(Integer.parseInt(datePosition),inqiryObject);
                        if (inquiryAdapter != null) {
                            inquiryAdapter.notifyDataSetChanged();
                        }
                        inqiryObject = new MyInquiryResponse.DataBean.MyInquiryBean();
                        datePosition="";
                    }

                } else if (msg.what == 102) {
                    // A reload starts from page 1. isLastPage is cleared too, or the scroll
                    // listener would never request page 2 again.
                    isLastPage = false;
                    pageIndex = 1;
                    if (sessionManager.isNetworkAvailable()) {
                        getInquiryList(true);
                        getInquiryStatus();
                        getDevelopers();
                    }
                }
                // Returning false lets the Handler fall through to its own handleMessage, which
                // does nothing for a plain Handler.
                return false;
            }
        });


        return rootView;
    }

    /**
     * Stops any pending debounced search and drops queued handler messages. It then nulls the
     * static handler, so updateDate and the other senders skip posting to a destroyed view.
     */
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

    /**
     * Handles the clear icon, the activity's developer picker and the retry button; every reload
     * path checks the network first.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.ivClear:
                // Setting the text to empty runs the text watcher's empty branch, which already
                // resets searchText and paging and starts a load that sets isLoading. The
                // isLoading guard below then keeps a second request from starting.
                edtSearch.setText("");
                ivClear.setVisibility(View.GONE);
                if (sessionManager.isNetworkAvailable() && !isLoading) {
                    searchText = "";
                    pageIndex = 1;
                    isLastPage = false;
                    getInquiryList(true);
                }

                break;


            // edtSelect belongs to the activity, so this case is reached only while
            // setUserVisibleHint or initViews has made this fragment its click listener.
            case R.id.edtSelect:
                showListDialog(DEVELOPERS, edtSelect);
                break;

            // Retry repeats the same three requests that the first view creation makes.
            case R.id.llRetry:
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
     * Must run after ButterKnife.bind because it uses the bound views. It also needs the fragment
     * attached: requireNonNull throws if getActivity() returns null.
     */
    private void initViews() {

        //initialise calendar
        calendar = Calendar.getInstance();
        // Seeds the shared date fields with today, so the first date picker opens on the current
        // date.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);


        // pbToolbar and edtSelect live in the host activity's layout and are looked up there.
        pbToolbar = Objects.requireNonNull(getActivity()).findViewById(R.id.pbToolbar);
        edtSelect = Objects.requireNonNull(getActivity()).findViewById(R.id.edtSelect);
        // Matches the "All" entry that getDevelopers places first with id 0, which is also the
        // starting developerId.
        edtSelect.setText("All");
        // Only the visible tab takes over the shared picker's click listener; setUserVisibleHint
        // does the same later when a tab comes into view.
        if (getUserVisibleHint())
            edtSelect.setOnClickListener(this);
        ivClear.setOnClickListener(this);
        llRetry.setOnClickListener(this);

        linearLayoutManager = new LinearLayoutManager(activity);
        rvInquiry.setLayoutManager(linearLayoutManager);

        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Trimmed queries of one or two characters neither search nor clear. Example:
                // typing "ab" does nothing, "abc" schedules a search 400 ms later, and each
                // further keystroke restarts that delay.
                if (editable.toString().trim().length() > 2) {
                    ivClear.setVisibility(View.VISIBLE);
                    searchText = editable.toString().trim();

                    try {
                        // Cancelling drops the search scheduled by the previous keystroke. A
                        // cancelled Timer cannot be reused, so a new one is created.
                        timer.cancel();
                        timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // TimerTask runs on the timer's background thread, so the paging
                                // fields and views are only touched after moving to the UI thread.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // A page still loading is waited for, then the search runs.
                                        if (isLoading) {
                                            // this is the Runnable itself, so it re-posts every
                                            // 400 ms until the current load ends.
                                            edtSearch.postDelayed(this, DELAY);
                                            return;
                                        }
                                        // A new query always starts from the first page.
                                        isLastPage = false;
                                        pageIndex = 1;

                                        if (!isLoading && !isLastPage) {
                                            if (sessionManager.isNetworkAvailable()) {
                                                if (searchText != "" && searchText.length() > 2) {
                                                    getInquiryList(true);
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
                    searchText = "";
                    pageIndex = 1;
                    isLastPage = false;
                    getInquiryList(true);
                }
            }
        });

        // The load-more row is hidden and shown through HidingScrollListener's callbacks, while
        // onScrolled below drives paging.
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
                int pastVisiblesItems = linearLayoutManager.findFirstVisibleItemPosition();

                if (!isLoading && !isLastPage) {
                    // Loads the next page once the last visible row reaches the end of the
                    // adapter. Example: 20 items, first visible position 12 and 8 visible children
                    // give 12 + 8 = 20 >= 20, so the next page is requested. With no rows the
                    // first visible position is -1, which the second test excludes.
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount && pastVisiblesItems >= 0) {
                        if (sessionManager.isNetworkAvailable()) {
                            getInquiryList(false);
                        }
                    }
                }
            }
        });
    }


    /**
     * Fetches the follow-up status options into listStatus; a false success flag leaves the
     * previous list in place. loadingDialog is shared with getInquiryList and getDevelopers, so
     * whichever of the parallel requests finishes first dismisses it.
     */
    private void getInquiryStatus() {
        loadingDialog.show();
        // The first argument is the same fixed string that every API call in this file passes.
        apiService.getInquiryStatus("app-09-lead-08-diary").enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        // Replaces the reference, so an adapter built earlier keeps the old list.
                        // showFilterDialog builds its adapters from the current one.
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

    /**
     * Rebuilds listDevelopers as "All" followed by the server's developers, passing fixed "0" and
     * empty arguments plus the user id. It never shows the loading dialog, but it dismisses it
     * like the other startup requests.
     */
    private void getDevelopers() {
        apiService.getAllDevelopers("app-09-lead-08-diary", "0", "0", sessionManager.getUserId(), "0", "").enqueue(new Callback<DeveloperResponse>() {
            @Override
            public void onResponse(Call<DeveloperResponse> call, Response<DeveloperResponse> response) {
                if (response.isSuccessful()) {
                    List<DeveloperResponse.DataBean> res = response.body().getData();
                    // The "All" entry starts selected with id 0, so a new filter dialog shows it
                    // ticked and Apply sends developerId "0".
                    DeveloperResponse.DataBean dataBean = new DeveloperResponse.DataBean();
                    dataBean.setName("All");
                    dataBean.setId(0);
                    dataBean.setSelected(true);
                    // Cleared in place rather than replaced, so adapters already holding
                    // listDevelopers see the new contents.
                    listDevelopers.clear();
                    listDevelopers.add(0, dataBean);
                    listDevelopers.addAll(res);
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
     * Requests page pageIndex with 20 rows per page and the current developer, search and status
     * filters. isFirstTime true replaces the list and builds a new adapter; false appends. This
     * method only ever increments pageIndex, so callers wanting a fresh list set pageIndex to 1
     * and isLastPage to false first.
     */
    private void getInquiryList(final boolean isFirstTime) {
        if (sessionManager.isNetworkAvailable()) {
            // The loading dialog appears only for a first load without search text. Searches and
            // later pages show the load-more row instead.
            if (isFirstTime && searchText.equalsIgnoreCase("")) {
                loadingDialog.show();
            } else {
                llLoadMore.setVisibility(View.VISIBLE);
            }
            // Cleared again when the request completes.
            isLoading = true;


            // String.valueOf(20) is the page size; the last-page test below uses the same 20.
            apiService.getAllInquiriesCommon("app-09-lead-08-diary", String.valueOf(pageIndex), String.valueOf(20), sessionManager.getUserId(), developerId, searchText, statusId).enqueue(new Callback<MyInquiryResponse>() {
                @Override
                public void onResponse(Call<MyInquiryResponse> call, Response<MyInquiryResponse> response) {
                    // Any response, even an error status, means the server was reached, so the
                    // offline view is hidden.
                    llNoInternet.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            if (isFirstTime) {
                                // A new list object, so the adapter built below takes a fresh
                                // reference while the previous adapter keeps the old list until it
                                // is replaced.
                                listInquiry = new ArrayList<>();
                            }
                            List<MyInquiryResponse.DataBean.MyInquiryBean> list = response.body().getData().getMyInquiry();
                            listInquiry.addAll(list);

                            //pagination
                            if (list.size() != 0) {
                                // Example: a page of 20 advances pageIndex and leaves isLastPage
                                // false; a page of 7 advances it and sets isLastPage. An empty
                                // page changes neither.
                                pageIndex++;
                                if (list.size() == 0 || list.size() % 20 != 0) {
                                    isLastPage = true;
                                }
                            }
                            isLoading = false;


                            //update view
                            if (isFirstTime) {
                                // A first-page load always builds a new adapter.
                                // Later pages only notify the existing adapter.
                                inquiryAdapter = new InquiryAdapter(listInquiry);
                                rvInquiry.setAdapter(inquiryAdapter);
                                // With no rows, the search bar is hidden only when no search text
                                // is set, so it stays visible when the empty result comes from a
                                // search.
                                if (listInquiry.size() > 0) {
                                    llSearchView.setVisibility(View.VISIBLE);
                                    llNoData.setVisibility(View.GONE);
                                } else {
                                    if (searchText.length() == 0)
                                        llSearchView.setVisibility(View.GONE);
                                    llNoData.setVisibility(View.VISIBLE);
                                }

                            } else {
                                if (inquiryAdapter != null) {
                                    inquiryAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // A false success flag on the first page shows the no-data view. On
                            // later pages it changes nothing, and the rows already loaded stay.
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
                    // Both the success and error paths end here, releasing the paging lock and
                    // clearing both loading indicators.
                    isLoading = false;
                    loadingDialog.dismiss();
                    llLoadMore.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<MyInquiryResponse> call, Throwable t) {
                    // pageIndex was not advanced, so the next scroll or retry requests the same
                    // page again.
                    isLoading = false;
                    loadingDialog.dismiss();
                    llLoadMore.setVisibility(View.GONE);
                    apiFailedSnackBar();
                    llNoData.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // Offline calls leave isLoading, pageIndex and the list untouched.
            noInternetSnackBar();
        }
    }


    /**
     * Asks the server to assign the inquiry at position to the current user, and immediately tells
     * AllInquiryFragment to reload. The local row is marked only when the user presses OKAY on the
     * indefinite snackbar. It then gets the returned broker id and status id, with follow-up
     * "Open".
     */
    private void acceptInquiry(final int position) {
        if (sessionManager.isNetworkAvailable()) {
            // Keeps the row object itself, so the OKAY action can find it again with indexOf. If
            // indexOf no longer finds it, the list is left alone.
            final MyInquiryResponse.DataBean.MyInquiryBean accepted = listInquiry.get(position);
            loadingDialog.show();
            apiService.acceptInquiry("app-09-lead-08-diary", String.valueOf(listInquiry.get(position).getInquiry_id()), sessionManager.getUserId()).enqueue(new Callback<UpdateStatusResponse>() {
                @Override
                public void onResponse(Call<UpdateStatusResponse> call, Response<UpdateStatusResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            loadingDialog.dismiss();
                            // From Lollipop on, SnackbarHelper styles the snackbar and it shows a
                            // fixed notice. Older versions style it by hand and show the server's
                            // message instead.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                try {
                                    // Anchored on the activity's picker field, a view in the
                                    // activity's layout.
                                    Snackbar snackbar = Snackbar.make(edtSelect, "If you will not take any action on this lead within 24 hours then lead will be automatically remove for you.", Snackbar.LENGTH_INDEFINITE);
                                    SnackbarHelper.configSnackbar(activity, snackbar);
                                    snackbar.setAction("OKAY", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            MyInquiryResponse.DataBean.MyInquiryBean obj = accepted;

                                            // obj is the object the list holds, so these setters
                                            // already change the row; the set call stores it back
                                            // at whatever index it now has.
                                            obj.setAcceptby_broker_id(response.body().getData().getAcceptby_broker_id());
                                            obj.setInquiry_followup("Open");
                                            obj.setInquiry_followup_status_id(response.body().getData().getInquiry_followup_status_id());
                                            int index = listInquiry.indexOf(obj);
                                            if (index >= 0)
                                                listInquiry.set(index, obj);
                                            if (inquiryAdapter != null) {
                                                inquiryAdapter.notifyDataSetChanged();
                                            }

                                        }
                                    });
                                    snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                                    snackbar.show();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            } else {
                                try {
                                    // Pre-Lollipop styling: white text in the app's regular
                                    // typeface on the bg_snackbar colour.
                                    int Xid = ContextCompat.getColor(activity, R.color.bg_snackbar);
                                    Snackbar snackbar = Snackbar.make(edtSelect, response.body().getMessage(), Snackbar.LENGTH_INDEFINITE);

                                    View sbView = snackbar.getView();
                                    TextView textView = sbView.findViewById(R.id.snackbar_text);
                                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                                    textView.setTypeface(AppUtils.getTypefaceRegular(activity));
                                    sbView.setBackgroundColor(Xid);
                                    snackbar.setAction("OKAY", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            MyInquiryResponse.DataBean.MyInquiryBean obj = accepted;

                                            obj.setAcceptby_broker_id(response.body().getData().getAcceptby_broker_id());
                                            obj.setInquiry_followup("Open");
                                            obj.setInquiry_followup_status_id(response.body().getData().getInquiry_followup_status_id());
                                            int index = listInquiry.indexOf(obj);
                                            if (index >= 0)
                                                listInquiry.set(index, obj);
                                            if (inquiryAdapter != null) {
                                                inquiryAdapter.notifyDataSetChanged();
                                            }
                                        }
                                    });
                                    snackbar.setActionTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                                    snackbar.show();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                            // Posts what 102 to AllInquiryFragment's static handler when one
                            // exists; in this fragment's own handler, 102 means reset and reload.
                            if (AllInquiryFragment.handler != null) {
                                Message m = Message.obtain();
                                m.what = 102;
                                AllInquiryFragment.handler.sendMessage(m);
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
     * Opens a bottom sheet listing listStatus; tapping an entry sends that status for the inquiry
     * at position through StatusAdapter1. The local rvStatus hides the field of the same name,
     * which stays pointed at the filter dialog's list.
     */
    private void showStatusDialog(final int position) {
        final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogThemeLogout);
        mBottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        @SuppressLint("InflateParams") View sheetView = activity.getLayoutInflater().inflate(R.layout.dialog_status, null);
        mBottomSheetDialog.setContentView(sheetView);
        RecyclerView rvStatus = sheetView.findViewById(R.id.rvStatus);
        rvStatus.setLayoutManager(new LinearLayoutManager(activity));

        StatusAdapter1 statusAdapter1 = new StatusAdapter1(mBottomSheetDialog, position);
        rvStatus.setAdapter(statusAdapter1);

        mBottomSheetDialog.show();

    }


    /**
     * Opens a searchable single-choice dialog. SelectionAdapter fills it only for the DEVELOPERS
     * key and shows no rows for any other. Picking a row sets the filter, writes the name into
     * editText, closes the dialog and reloads page 1. An exception while building the dialog is
     * printed and no dialog appears.
     */
    private void showListDialog(final String isFor, final EditText editText) {

        try {

            @SuppressLint("InflateParams") View view = LayoutInflater.from(activity).inflate(R.layout.dialog_otherselection, null);
            final Dialog dialog = new Dialog(activity, R.style.MaterialDialogSheetTemp);
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(false);

            dialog.findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideKeyboard();
                    dialog.dismiss();
                    dialog.cancel();
                }
            });
            //UI INITIALISATION
            final EditText edtSearch = view.findViewById(R.id.edtSearch);
            final RecyclerView rvSelection = dialog.findViewById(R.id.rvSelection);
            rvSelection.setLayoutManager(new LinearLayoutManager(activity));
            TextView tvTitle = dialog.findViewById(R.id.tvTitle);
            tvTitle.setText("Select " + isFor);
            final TextView tvCancel = dialog.findViewById(R.id.tvCancel);

            // isForSearch is false here, so the first rows come straight from listDevelopers.
            selectionAdapter = new SelectionAdapter(isFor, false, dialog, editText);
            rvSelection.setAdapter(selectionAdapter);

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                    // The match is a case-insensitive substring test on the trimmed query, and
                    // names shorter than the untrimmed query are skipped first. Example: the query
                    // "ab" keeps "Cabin" and skips "A".
                    int length = edtSearch.getText().length();

                    if (isFor.equals(DEVELOPERS)) {
                        listDeveloperSearch.clear();
                        for (int j = 0; j < listDevelopers.size(); j++) {
                            if (length <= listDevelopers.get(j).getName().length()) {
                                if (listDevelopers.get(j).getName().toLowerCase().contains(edtSearch.getText().toString().toLowerCase().trim())) {
                                    listDeveloperSearch.add(listDevelopers.get(j));
                                }
                            }
                        }
                    }

                    // A new search-mode adapter is attached on every keystroke, so from then on
                    // the rows come from listDeveloperSearch. An emptied query matches every name,
                    // which brings all developers back.
                    AppendList(dialog, isFor, rvSelection, editText);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // Hides the keyboard on every way out, including the close icon and Cancel.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    hideKeyboard();
                }
            });
            dialog.show();
        } catch (Exception jk) {
            jk.printStackTrace();
        }
    }

    /**
     * Replaces the selectionAdapter field with a fresh search-mode adapter; the notify call
     * refreshes that newly attached adapter.
     */
    private void AppendList(Dialog listdialog, String isFor, RecyclerView rvSelection, EditText editText) {
        selectionAdapter = new SelectionAdapter(isFor, true, listdialog, editText);
        rvSelection.setAdapter(selectionAdapter);
        selectionAdapter.notifyDataSetChanged();
    }


    /**
     * Builds a full-screen filter dialog with a developers tab and a statuses tab backed by the
     * shared lists. The selected flags live on the list items, so ticks carry over between
     * openings. Apply turns the flags into developerId and statusId and reloads page 1. Reset
     * clears them and reloads but leaves the dialog open. A tab is hidden while its list is empty.
     */
    public void showFilterDialog() {
        filter_dialog = new Dialog(activity, R.style.MaterialDialogSheetTemp);
        filter_dialog.setContentView(R.layout.dialog_filter_project_list);
        filter_dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        filter_dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        filter_dialog.getWindow().setGravity(Gravity.BOTTOM);
        filter_dialog.setCanceledOnTouchOutside(true);
        final TextView btnReset = filter_dialog.findViewById(R.id.btnReset);
        final TextView txtDevelopers = filter_dialog.findViewById(R.id.txtDevelopers);
        final TextView txtStatus = filter_dialog.findViewById(R.id.txtStatus);
        TextView txtType = filter_dialog.findViewById(R.id.txtType);
        // The layout's type tab is hidden; this dialog filters only by developer and status.
        txtType.setVisibility(View.GONE);
        final RecyclerView rvDevelopers = filter_dialog.findViewById(R.id.rvDevelopers);
        rvStatus = filter_dialog.findViewById(R.id.rvStatus);
        LinearLayout llBack = filter_dialog.findViewById(R.id.llBack);
        TextView btnApply = filter_dialog.findViewById(R.id.btnApply);
        LinearLayout llLoading = filter_dialog.findViewById(R.id.llLoading);
        TextView tvDialogTitle = filter_dialog.findViewById(R.id.tvDialogTitle);
        tvDialogTitle.setText("Filter Inquiry");

        rvDevelopers.setLayoutManager(new LinearLayoutManager(activity));
        rvStatus.setLayoutManager(new LinearLayoutManager(activity));

        // An empty click listener makes the loading overlay consume taps, so they do not reach the
        // views beneath it.
        llLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //Set default page after open dialog
        try {
            // The developers tab opens first, with a white background and black text; the status
            // tab gets the muted colours. The tab click handlers below use the same values.
            int bg_primary = ContextCompat.getColor(activity, R.color.white);
            int text_dark = ContextCompat.getColor(activity, R.color.black);
            int bg_secondary = ContextCompat.getColor(activity, R.color.text_light);
            int text_dark_gray = ContextCompat.getColor(activity, R.color.text_dark_gray);
            txtDevelopers.setBackgroundColor(bg_primary);
            txtDevelopers.setTextColor(text_dark);
            rvDevelopers.setVisibility(View.VISIBLE);
            rvStatus.setVisibility(View.GONE);
            txtStatus.setBackgroundColor(bg_secondary);
            txtStatus.setTextColor(text_dark_gray);
        } catch (Exception e) {
            e.printStackTrace();
        }


        //Sets  data for all list
        try {
            if (listDevelopers.size() > 0) {
                txtDevelopers.setVisibility(View.VISIBLE);
                // The adapter wraps listDevelopers itself, so ticking a row changes the shared
                // items' selected flags directly.
                developerAdapter = new DeveloperAdapter(listDevelopers);
                rvDevelopers.setAdapter(developerAdapter);
            } else {
                txtDevelopers.setVisibility(View.GONE);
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


        //FILTER ITEM CLICK
        txtDevelopers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int bg_primary = ContextCompat.getColor(activity, R.color.white);
                int text_dark = ContextCompat.getColor(activity, R.color.black);
                int bg_secondary = ContextCompat.getColor(activity, R.color.text_light);
                int text_dark_ = ContextCompat.getColor(activity, R.color.text_dark_gray);
                txtDevelopers.setBackgroundColor(bg_primary);
                txtDevelopers.setTextColor(text_dark);
                rvDevelopers.setVisibility(View.VISIBLE);
                rvStatus.setVisibility(View.GONE);
                txtStatus.setBackgroundColor(bg_secondary);
                txtStatus.setTextColor(text_dark_);
            }
        });

        txtStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int bg_secondary = ContextCompat.getColor(activity, R.color.text_light);
                int text_dark = ContextCompat.getColor(activity, R.color.text_dark_gray);
                int bg_primary = ContextCompat.getColor(activity, R.color.white);
                int text_dark_ = ContextCompat.getColor(activity, R.color.black);

                txtDevelopers.setBackgroundColor(bg_secondary);
                txtDevelopers.setTextColor(text_dark);
                rvDevelopers.setVisibility(View.GONE);
                rvStatus.setVisibility(View.VISIBLE);
                txtStatus.setBackgroundColor(bg_primary);
                txtStatus.setTextColor(text_dark_);
            }
        });

        //BACK IN A FILTER DIALOG BOX
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    filter_dialog.dismiss();
                    filter_dialog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //ON APPLY CLICK
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: with "All" ticked, developerId is built from "0"; with only a developer
                // of id 7 ticked, from "7". getCommaSeparatedDeveloperIds returns just the first
                // ticked id.
                try {
                    // The ids are read from the selection flags kept on the current lists.
                    if (listDevelopers != null && listDevelopers.size() > 0)
                        developerId = AppUtils.removeLastComma(new DeveloperAdapter(listDevelopers).getCommaSeparatedDeveloperIds());
                    else
                        developerId = "0";

                    // With no status ticked, getCommaSeparatedStatusIds returns an empty string,
                    // the same as the default.
                    if (listStatus != null && listStatus.size() > 0)
                        statusId = AppUtils.removeLastComma(new StatusAdapter(listStatus).getCommaSeparatedStatusIds());
                    else
                        statusId = "";

                    // The dialog closes whether or not the reload could start.
                    if (sessionManager.isNetworkAvailable()) {
                        pageIndex = 1;
                        isLastPage = false;
                        getInquiryList(true);
                    } else {
                        noInternetSnackBar();
                    }
                    filter_dialog.dismiss();
                    filter_dialog.cancel();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Restores the defaults and reloads, but the dialog stays open so the cleared
                    // ticks stay in view.
                    statusId = "";
                    developerId = "0";

                    //set developer reset
                    if (listDevelopers != null && listDevelopers.size() > 0) {
                        for (int i = 0; i < listDevelopers.size(); i++) {
                            // The "All" entry's flag is left as it is; every other developer is
                            // unticked.
                            if (!listDevelopers.get(i).getName().equalsIgnoreCase("All"))
                                listDevelopers.get(i).setSelected(false);
                            listDevelopers.set(i, listDevelopers.get(i));
                        }
                        if (developerAdapter != null)
                            developerAdapter.notifyDataSetChanged();
                    }

                    //set status reset
                    if (listStatus != null && listStatus.size() > 0) {
                        for (int i = 0; i < listStatus.size(); i++) {
                            listStatus.get(i).setSelected(false);
                            listStatus.set(i, listStatus.get(i));
                        }
                        if (statusAdapter != null)
                            statusAdapter.notifyDataSetChanged();
                    }

                    //get list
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


        //DISPLAY FILTER
        filter_dialog.show();
    }


    /**
     * Single-choice checkbox list over a developer list it shares by reference. A tap sets
     * developerId at once and makes that row the only selected item, and Apply later reads the
     * same flags. Apply also builds a throwaway instance just to read the selected id.
     */
    private class DeveloperAdapter extends RecyclerView.Adapter<DeveloperAdapter.ViewHolder> {

        private List<DeveloperResponse.DataBean> items;
        /**
         * True while onBindViewHolder sets a row's checked state, so the listener a recycled view
         * still carries from an earlier bind ignores those changes.
         */
        private boolean isdone;

        public DeveloperAdapter(List<DeveloperResponse.DataBean> developerList) {
            this.items = developerList;
        }

        @Override
        public DeveloperAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rowview_filter_developer, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(DeveloperAdapter.ViewHolder holder, final int position) {

            try {
                final DeveloperResponse.DataBean getSet = items.get(position);
                holder.rbItem.setText(AppUtils.toDisplayCase(getSet.getName()));

                // The guard is raised before setChecked. A recycled holder still has the listener
                // from its previous position, and that listener would otherwise run unCheckAll for
                // the old row.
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

                // Registered after the checked state is set, so this listener does not fire during
                // the bind.
                holder.rbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Any user tap selects this row, including one that unticks it, because
                        // unCheckAll always leaves position as the only selected item.
                        if (!isdone) {
                            try {
                                developerId = String.valueOf(getSet.getId());
                                unCheckAll(position);
                            } catch (Exception ex) {
                                ex.printStackTrace();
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


        public class ViewHolder extends RecyclerView.ViewHolder {
            private CheckBox rbItem;

            public ViewHolder(View view) {
                super(view);
                rbItem = view.findViewById(R.id.rbItem);
                rbItem.setTypeface(AppUtils.getTypefaceRegular(activity));

            }
        }

        /**
         * Makes pos the only selected item. It refreshes through the developerAdapter field, the
         * instance showFilterDialog attached, rather than through this instance.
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
                developerAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns the id of the last selected item, or an empty string if none is selected.
         */
        public String getSelectedDeveloper() {
            String s = "";
            try {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        s = String.valueOf(items.get(i).getId());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return s;
        }

        /**
         * Returns the id of the first selected item, or "0" when none is; only one id is ever
         * returned. Example: with "All" (id 0) and id 7 both flagged, it returns "0" because "All"
         * comes first.
         */
        public String getCommaSeparatedDeveloperIds() {
            String selected = "0";
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected()) {
                    selected = String.valueOf(items.get(i).getId());
                    break;
                }
            }
            return selected;
        }


    }

    // ALL STATUS
    private class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.ViewHolder> {

        /**
         * Shared with the caller by reference. The selected flags written here are what Apply
         * reads through a new StatusAdapter over the same list.
         */
        private List<StatusResponse.DataBean> items;
        private boolean isdone;


        public StatusAdapter(List<StatusResponse.DataBean> domainList) {
            this.items = domainList;
        }

        @Override
        public StatusAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rowview_filter_developer, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            try {
                final StatusResponse.DataBean getSet = items.get(position);
                // The row label is the status's follow-up text in display case.
                holder.rbItem.setText(AppUtils.toDisplayCase(getSet.getInquiry_followup()));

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
                        // As in DeveloperAdapter, isdone keeps the recycled listener quiet during
                        // binding. A user tap sets statusId at once, before Apply is pressed.
                        if (!isdone) {
                            statusId = String.valueOf(getSet.getId());
                            unCheckAll(position);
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

        public class ViewHolder extends RecyclerView.ViewHolder {
            private CheckBox rbItem;

            public ViewHolder(View view) {
                super(view);
                rbItem = view.findViewById(R.id.rbItem);
                rbItem.setTypeface(AppUtils.getTypefaceRegular(activity));

            }
        }

        /**
         * Returns the backing list itself, not a copy.
         */
        public List<StatusResponse.DataBean> getDomainList() {
            return items;
        }

        public void unCheckAll(int pos) {
            try {
                for (int i = 0; i < items.size(); i++) {
                    if (i == pos) {
                        items.get(i).setSelected(true);
                    } else {
                        items.get(i).setSelected(false);
                    }
                }
                // Refreshes through the statusAdapter field, the instance showFilterDialog
                // attached.
                statusAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public String getSelectedStatus() {
            String s = "";
            try {
                for (int i = 0; i < items.size(); i++) {
                    if (items.get(i).isSelected()) {
                        s = String.valueOf(items.get(i).getId());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return s;
        }

        /**
         * Returns the first selected status id, or an empty string when none is selected, so the
         * request then carries an empty statusId.
         */
        public String getCommaSeparatedStatusIds() {
            String selected = "";
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).isSelected()) {
                    selected = String.valueOf(items.get(i).getId());
                    break;
                }
            }
            return selected;
        }
    }


    //INQUIRY ADAPTER
    public class InquiryAdapter extends RecyclerView.Adapter<InquiryAdapter.ViewHolder> {
        /**
         * Replaced in the constructor by the caller's list, which is listInquiry at that moment.
         */
        List<MyInquiryResponse.DataBean.MyInquiryBean> mList = new ArrayList<>();
        private SpringyAdapterAnimator mAnimator;


        public InquiryAdapter(List<MyInquiryResponse.DataBean.MyInquiryBean> mList) {
            this.mList = mList;
            // The spring animator is tied to rvInquiry. Each created view is registered with it,
            // and each bind runs the slide-from-bottom animation for that position.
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
            final MyInquiryResponse.DataBean.MyInquiryBean bean = mList.get(position);

            // Inquiry dates arrive with milliseconds and follow-up dates below without; both are
            // shown in the "dd MMM, yyyy hh:mm a" pattern.
            holder.tvDate.setText(AppUtils.universalDateConvert(bean.getInquiry_date(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd MMM, yyyy hh:mm a"));
            holder.tvProject.setText(AppUtils.toDisplayCase(bean.getProject_name()));
            holder.tvDeveloper.setText(bean.getDeveloper_name());

            holder.tvInquiryStatus.setText(bean.getInquiry_followup());


            // While acceptby_broker_id is 0, the row offers Accept and masks name, email, mobile
            // and message with "****". Any other value shows the status label, the status button
            // and the real details.
            if (bean.getAcceptby_broker_id() == 0) {
                // In the zero case the row is hidden only when the session user id is the string
                // "0".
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
                holder.tvAccept.setVisibility(View.GONE);
                holder.tvAcceptStatus.setVisibility(View.VISIBLE);
                holder.ivUpdateStatus.setVisibility(View.VISIBLE);

                holder.tvInquiredName.setText(bean.getName());
                holder.tvEmail.setText(bean.getEmail());
                holder.tvContact.setText(bean.getMobile());
                holder.tvMessage.setText(bean.getMessage());
            }

            // A null or empty follow-up date shows " - ".
            if (bean.getNext_followup_date() != null && !bean.getNext_followup_date().equals("")) {
                holder.tvFollowupDate.setText(AppUtils.universalDateConvert(bean.getNext_followup_date(), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy hh:mm a"));
            } else {
                holder.tvFollowupDate.setText(" - ");
            }

            holder.llUpdateStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The status sheet opens only for rows with a non-zero acceptby_broker_id;
                    // taps on other rows are ignored.
                    if (bean.getAcceptby_broker_id() != 0) {
                        showStatusDialog(position);
                    }
                }
            });


            holder.tvAccept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is the bind-time index, and acceptInquiry looks the row up in
                    // listInquiry by it.
                    acceptInquiry(position);
                }
            });

            holder.llChangeDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sessionManager.isNetworkAvailable()) {
                        // The row and its index go into the static fields because the picker
                        // fragment and updateDate cannot reach this adapter. The what 101 message
                        // later writes inqiryObject back at datePosition.
                        inqiryObject = bean;
                        datePosition = String.valueOf(position);
                        showDatePickerDialog(holder.tvFollowupDate, String.valueOf(bean.getInquiry_id()));
                    } else {
                        AppUtils.noInternetSnackBar(activity);
                    }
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
            @BindView(R.id.tvInquiryStatus)
            TextView tvInquiryStatus;
            @BindView(R.id.tvAccept)
            TextView tvAccept;
            @BindView(R.id.tvAcceptStatus)
            TextView tvAcceptStatus;
            @BindView(R.id.ivUpdateStatus)
            ImageView ivUpdateStatus;
            @BindView(R.id.llUpdateStatus)
            LinearLayout llUpdateStatus;
            @BindView(R.id.tvInquiredName)
            TextView tvInquiredName;
            @BindView(R.id.tvEmail)
            TextView tvEmail;
            @BindView(R.id.tvContact)
            TextView tvContact;
            @BindView(R.id.tvMessage)
            TextView tvMessage;
            @BindView(R.id.tvFollowupDate)
            TextView tvFollowupDate;
            @BindView(R.id.llNextFollowupDate)
            LinearLayout llNextFollowupDate;
            @BindView(R.id.llChangeDate)
            LinearLayout llChangeDate;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The next-follow-up block is always made visible in this list.
                llNextFollowupDate.setVisibility(View.VISIBLE);
            }
        }
    }

    //SELECTION ADAPTER
    public class SelectionAdapter extends RecyclerView.Adapter<SelectionAdapter.ViewHolder> {
        String isFor = "";
        Dialog dialog;
        EditText editText;
        /**
         * True when rows come from listDeveloperSearch instead of listDevelopers.
         */
        boolean isForSearch = false;
        boolean isDone = false;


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
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            if (isFor.equalsIgnoreCase(DEVELOPERS)) {
                // Both lists hold the same item objects, so a search row is an item of
                // listDevelopers.
                final DeveloperResponse.DataBean obj = (isForSearch) ? listDeveloperSearch.get(position) : listDevelopers.get(position);
                holder.tvOption.setText(AppUtils.toDisplayCase(obj.getName()));
                holder.tvOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sets the filter directly and moves the single selected flag to this
                        // item, so the filter dialog shows it ticked. The identity test d == obj
                        // matches because search results are the same objects.
                        developerId = String.valueOf(obj.getId());
                        for (DeveloperResponse.DataBean d : listDevelopers)
                            d.setSelected(d == obj);
                        // The raw name goes into the activity's picker, while the rows show the
                        // display-cased form.
                        editText.setText(obj.getName());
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
            // Any key other than DEVELOPERS yields no rows.
            if (isFor.equalsIgnoreCase(DEVELOPERS)) {
                return (isForSearch) ? listDeveloperSearch.size() : listDevelopers.size();
            } else {
                return 0;
            }

        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            /**
             * cbOption is bound but onBindViewHolder leaves it untouched.
             */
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


    /**
     * Rows of the status bottom sheet for one inquiry. Tapping a status closes the sheet and sends
     * the inquiry id and status id to the server. On success it copies the status text and id into
     * the row at inqPos and refreshes the list.
     */
    public class StatusAdapter1 extends RecyclerView.Adapter<StatusAdapter1.ViewHolder> {
        Dialog dialog;
        /**
         * Index into listInquiry captured when the sheet opened; the request and the local update
         * both look the row up by it.
         */
        int inqPos = 0;

        public StatusAdapter1(Dialog dialog, int position) {
            this.dialog = dialog;
            inqPos = position;
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_status, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // Rows come straight from listStatus, the same list the filter dialog uses.
            final StatusResponse.DataBean obj = listStatus.get(position);
            holder.tvStatus.setText(obj.getInquiry_followup());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (sessionManager.isNetworkAvailable()) {
                        // The sheet closes before the request; the toolbar progress bar is then
                        // the only sign of progress.
                        dialog.dismiss();
                        pbToolbar.setVisibility(View.VISIBLE);
                        apiService.updateInquiryStatus("app-09-lead-08-diary", String.valueOf(listInquiry.get(inqPos).getInquiry_id()), String.valueOf(obj.getId())).enqueue(new Callback<UpdateStatusResponse>() {
                            @Override
                            public void onResponse(Call<UpdateStatusResponse> call, Response<UpdateStatusResponse> response) {
                                if (response.isSuccessful()) {
                                    if (response.isSuccessful()) {
                                        // The server's message is shown whether or not its success
                                        // flag is set.
                                        showSnackBar(response.body().getMessage());
                                        if (response.body().isSuccess()) {
                                            // Only the status fields change; the row keeps its
                                            // other data, and the whole list is refreshed.
                                            MyInquiryResponse.DataBean.MyInquiryBean inquiryObj = listInquiry.get(inqPos);
                                            inquiryObj.setInquiry_followup(obj.getInquiry_followup());
                                            inquiryObj.setInquiry_followup_status_id(obj.getId());
                                            listInquiry.set(inqPos, inquiryObj);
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


    /**
     * DatePickerFragment is an android.app.DialogFragment, so it is shown through the activity's
     * framework FragmentManager.
     */
    private void showDatePickerDialog(TextView tvDate, String inquiryId) {
        DatePickerFragment date = new DatePickerFragment(tvDate, inquiryId);
        date.show(activity.getFragmentManager(), "datePicker");
    }

    /**
     * Sends the chosen follow-up date for an inquiry. Being static, it builds its own ApiInterface
     * and works only through inqiryObject and handler. The server message is shown as a toast
     * whenever a body exists. On success the returned date goes onto inqiryObject, and a what 101
     * message puts that object back into the list.
     */
    public static void updateDate(String inquiryId, String date, final Activity activity) {
        ApiInterface api = ApiClient.getClient().create(ApiInterface.class);
        Call<ChangeFollowupDateResponse> call = api.updateFollowupDate("app-09-lead-08-diary", inquiryId, date);
        call.enqueue(new Callback<ChangeFollowupDateResponse>() {
            @Override
            public void onResponse(Call<ChangeFollowupDateResponse> call, Response<ChangeFollowupDateResponse> response) {
                if (response.body() != null) {
                    AppUtils.showToast(response.body().getMessage(), activity);
                }

                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        inqiryObject.setNext_followup_date(response.body().getData().getNext_followup_date());
                        // With the fragment's view destroyed, handler is null and the list is not
                        // updated, though inqiryObject still holds the new date.
                        if (handler != null) {
                            Message m = Message.obtain();
                            m.what = 101;
                            handler.sendMessage(m);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ChangeFollowupDateResponse> call, Throwable t) {
                AppUtils.apiFailedSnackBar(activity);

            }
        });

    }


    /**
     * Two-step picker: a date dialog with no day earlier than today, then a time dialog. The
     * result, in "dd/MM/yyyy hh:mm AM" form, goes to updateDate and onto the row's TextView when
     * one is held.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener, DialogInterface.OnCancelListener {
        private TextView textView;
        private String InquiryId;


        /**
         * The system rebuilds the picker through this constructor after the screen turns. The
         * rebuilt one has no TextView, and its inquiry id comes from the arguments.
         */
        public DatePickerFragment() {
        }

        @SuppressLint("ValidFragment")
        public DatePickerFragment(TextView tv, String inquiryId) {
            // The view is kept only in this field, while the inquiry id goes into the arguments so
            // it survives recreation.
            textView = tv;
            Bundle arguments = new Bundle();
            arguments.putString("InquiryId", inquiryId);
            setArguments(arguments);

        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            InquiryId = getArguments().getString("InquiryId");
            // Opens on the shared year, month and day: today on first use, then the last date the
            // user set.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            Calendar c = Calendar.getInstance();
            // The minimum is the current moment, so past days are disabled.
            datePickerDialog.getDatePicker().setMinDate(c.getTime().getTime());
            // Returning true for every key means back never closes the dialog and only clears the
            // pending date change. With setCancelable(false) as well, the dialog closes only
            // through its buttons.
            datePickerDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        datePosition="";
                        inqiryObject = new MyInquiryResponse.DataBean.MyInquiryBean();
                    }
                    return true;
                }
            });
            datePickerDialog.setCancelable(false);
            return datePickerDialog;
        }


        @Override
        @SuppressLint("SimpleDateFormat")
        public void onDateSet(DatePicker view, int yr, int monthth, int day_) {
            year = yr;
            month = monthth;
            day = day_;
            // month arrives zero-based, so 1 is added. Example: day 7 with month index 8 gives
            // "7-9-yyyy" here and "07/09/yyyy" after the pattern switch.
            String str_date = day + "-" + (month + 1) + "-" + year;

            final SimpleDateFormat fmt = new SimpleDateFormat("d-M-yyyy");
            try {
                final Date date = fmt.parse(str_date);
                // The same formatter is reused: it parsed with d-M-yyyy and now formats with
                // dd/MM/yyyy.
                fmt.applyPattern("dd/MM/yyyy");
                Calendar mcurrentTime = Calendar.getInstance();
                mHour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                mMinute = mcurrentTime.get(Calendar.MINUTE);
                // Captured here so the time callback hands updateDate the activity as it was when
                // the date was set.
                final Activity hostActivity = getActivity();
                TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        String AM_PM;
                        // Converts 24-hour to 12-hour time: 0 becomes 12 AM, 12 stays 12 PM, and
                        // 13 to 23 lose 12 and get PM. Example: 15:05 becomes "03:05 PM" and 0:30
                        // becomes "12:30 AM".
                        if (selectedHour > 12) {
                            selectedHour = selectedHour - 12;
                            AM_PM = "PM";
                        } else if (selectedHour == 0) {
                            selectedHour = selectedHour + 12;
                            AM_PM = "AM";
                        } else if (selectedHour == 12) {
                            AM_PM = "PM";
                        } else {
                            AM_PM = "AM";
                        }

                        String minus = "";
                        // Minutes and hours are both zero-padded to two digits.
                        if (selectedMinute < 10) {
                            minus = "0" + selectedMinute;
                        } else {
                            minus = String.valueOf(selectedMinute);
                        }
                        String hyp = "";
                        if (selectedHour < 10) {
                            hyp = "0" + selectedHour;
                        } else {
                            hyp = String.valueOf(selectedHour);
                        }

                        String time = hyp + ":" + minus + " " + AM_PM;
                        if (textView != null) {
                            textView.setText(fmt.format(date) + " " + time);
                        }
                        // The string sent is the one shown on the row, date then time.
                        updateDate(InquiryId, fmt.format(date) + " " + time, hostActivity);
                    }
                }, mHour, mMinute, false);
                // The time picker opens at the current hour and minute in 12-hour mode.
                mTimePicker.show();
            } catch (ParseException e) {
                e.printStackTrace();
            } catch (java.text.ParseException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            super.onCancel(dialog);
        }
    }


}
