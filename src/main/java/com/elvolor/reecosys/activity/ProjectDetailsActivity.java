/*
 * Shows one project, fetched by the id passed in the intent, with an image pager, an amenities
 * strip, a map, developer details and a list of the same developer's other projects.
 * getProjectDetails fills the views and the shared fields projectDetails and listOtherProject,
 * while getProjectType loads inquiry purposes into listProjectType and preselects the first.
 * Favourite and inquiry calls act on the header project when isForDetails is true, or else on the
 * row whose id and position a row tap stored. Successful changes go to other screens through their
 * static handlers, and this screen's static handler takes message 102 to finish a favourite
 * started before login.
 */
package com.elvolor.reecosys.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TextInputLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.flowlayoutmanager.FlowLayoutManager;
import com.elvolor.reecosys.model.CommonResponse;
import com.elvolor.reecosys.model.ProjectDetailResponse;
import com.elvolor.reecosys.userlogin.fragment.MyFavouritePropertyFragment;
import com.elvolor.reecosys.userlogin.fragment.ProjectFragmentForUser;
import com.elvolor.reecosys.userlogin.fragment.UserDashboardFragment;
import com.elvolor.reecosys.userlogin.model.ProjectInquiryGetSet;
import com.elvolor.reecosys.userlogin.model.ProjectPurposeResponse;
import com.elvolor.reecosys.utils.AppUtils;
import com.elvolor.reecosys.views.TouchImageView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

/**
 * The bound fields below are filled by ButterKnife.bind in onCreate and must not be used before
 * it.
 */
public class ProjectDetailsActivity extends BaseActivity implements OnMapReadyCallback {

    @BindView(R.id.llBack)
    LinearLayout llBack;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivInquiry)
    ImageView ivInquiry;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivFav)
    ImageView ivFav;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.llAbove)
    LinearLayout llAbove;
    @BindView(R.id.llNoData)
    LinearLayout llNoData;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.llNoInternet)
    LinearLayout llNoInternet;
    @BindView(R.id.llRetry)
    LinearLayout llRetry;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmer_view_container;
    @BindView(R.id.frameSlider)
    LinearLayout frameSlider;
    @BindView(R.id.pagerMainImage)
    ViewPager pagerMainImage;
    @BindView(R.id.indicatorImage)
    ScrollingPagerIndicator indicatorImage;
    @BindView(R.id.rvFeatures)
    RecyclerView rvFeatures;
    @BindView(R.id.tvFloors)
    TextView tvFloors;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvDeveloperName)
    TextView tvDeveloperName;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvReraNo)
    TextView tvReraNo;
    @BindView(R.id.tvDeveloperText)
    TextView tvDeveloperText;
    @BindView(R.id.tvDeveloperLocation)
    TextView tvDeveloperLocation;
    @BindView(R.id.tvDeveloperAddress)
    TextView tvDeveloperAddress;
    @BindView(R.id.tvAbout)
    TextView tvAbout;
    @BindView(R.id.llFeatures)
    LinearLayout llFeatures;
    @BindView(R.id.llAbout)
    LinearLayout llAbout;
    @BindView(R.id.imgDeveloper)
    ImageView imgDeveloper;
    @BindView(R.id.llDeveloperDetails)
    LinearLayout llDeveloperDetails;
    @BindView(R.id.rvOther)
    RecyclerView rvOther;
    @BindView(R.id.tvOtherProjectText)
    TextView tvOtherProjectText;
    @BindView(R.id.llOtherProject)
    LinearLayout llOtherProject;
    @BindView(R.id.tvViewUnits)
    TextView tvViewUnits;
    @BindView(R.id.cardMap)
    CardView cardMap;
    @BindView(R.id.llLocation)
    LinearLayout llLocation;
    @BindView(R.id.fabInq)
    FloatingActionButton fabInq;
    /**
     * Null until a successful details response. It is then read by click handlers, the full-screen
     * image dialog and the inquiry sheet's dismiss listener.
     */
    private ProjectDetailResponse.DataBean projectDetails;
    private SupportMapFragment mapFragment;
    private GoogleMap mMap;
    /**
     * Replaced in onCreate by the intent extra. The favourite callbacks run it through
     * Integer.parseInt, so it must hold numeric text.
     */
    private String projectId = "";
    /**
     * After a load this is the same list object the ProjectAdapter binds, so setting isFavourite
     * on one of its elements changes what that row shows after notifyItemChanged.
     */
    private List<ProjectDetailResponse.DataBean.OtherProjectsOfSameDeveloperBean> listOtherProject = new ArrayList<>();
    private ProjectAdapter otherProjectAdapter;
    private String projectName = "";
    /**
     * Id of the selected inquiry purpose. It is set to the first purpose when purposes load,
     * changed by chip taps, and an empty value blocks submission.
     */
    String project_purposeid = "";
    private List<ProjectPurposeResponse.DataBean> listProjectType = new ArrayList<>();
    /**
     * These two identify the row that the next non-header favourite or inquiry call targets. Each
     * row tap overwrites them, so the last tap wins. selectedImagePosition is the page the zoom
     * dialog opens at.
     */
    private String selectedOtherProjectID = "";
    private int selectedOtherProjectPosition = 0, selectedImagePosition = 0;
    /**
     * Created once in initViews and reused. showInquiryDialog replaces its content each time, and
     * the open checks use isShowing to avoid stacking sheets.
     */
    private BottomSheetDialog dialogInquiry;
    /**
     * Title of the inquiry sheet. It is set to the project's name when details load and again
     * whenever the sheet is dismissed, and to a row's name before a row inquiry.
     */
    private String inqProjectName = "";
    /**
     * Set to a row's id when a logged-out user taps that row's favourite, and cleared for the
     * header icon. Message 102 saves that row after login.
     */
    private String favProjectId = "";
    /**
     * Time of the last accepted row tap, from SystemClock.elapsedRealtime. It is shared by all
     * rows.
     */
    private long mLastClickTime = 0;
    /**
     * Static so other screens can post here. It is set in every onCreate and onResume, so only
     * the instance in front receives messages, and it is cleared when that instance is destroyed.
     */
    public static Handler handler;
    /**
     * This instance's handler, kept so onResume can reinstate it in the static field and onDestroy
     * can tell whether the static still points here.
     */
    private Handler ownHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_details);
        try {
            // A failure while styling the status bar is printed and does not stop the screen from
            // loading.
            AppUtils.setStatusBar(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both extras replace the empty defaults, so callers must pass "projectId" and
        // "projectName"; the row click and the other screens that start this activity do so.
        projectId = getIntent().getStringExtra("projectId");
        projectName = getIntent().getStringExtra("projectName");
        // Binding must happen before initViews, which uses the bound views at once.
        ButterKnife.bind(activity);
        initViews();
        // Without a network no request is sent and only the no-internet panel shows; llRetry
        // repeats both calls later.
        if (sessionManager.isNetworkAvailable()) {
            getProjectDetails();
            getProjectType();
        } else {
            llNoInternet.setVisibility(View.VISIBLE);
        }

        // The same Handler goes into the static field and into ownHandler. Returning false lets
        // the Handler's own handleMessage run too, which does nothing for a plain Handler.
        handler = ownHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 102) {
                    if (sessionManager.isNetworkAvailable()) {
                        // An empty favProjectId means the pending favourite is the header project.
                        // Otherwise it holds a row's id, and the row position was already stored
                        // by that row's tap. Only a save is attempted here, never a delete.
                        if (favProjectId.equals("")) {
                            saveFavouriteProject(true);
                        } else {
                            selectedOtherProjectID = favProjectId;
                            saveFavouriteProject(false);
                        }
                    } else {
                        llNoInternet.setVisibility(View.VISIBLE);
                    }
                }
                return false;
            }
        });

    }

    /**
     * One listener for seven views, wired by ButterKnife and told apart by view id.
     */
    @OnClick({R.id.llBack, R.id.ivInquiry, R.id.ivFav, R.id.fabInq, R.id.ivShare, R.id.llRetry, R.id.tvViewUnits})
    public void clicks(View view) {
        switch (view.getId()) {
            case R.id.llBack:
                // finish comes first so the exit animation set by finishActivityAnimation applies
                // to this closing screen.
                activity.finish();
                finishActivityAnimation();
                break;
            case R.id.ivInquiry:
                // projectDetails must be loaded. The icon only becomes visible after a successful
                // details response.
                AppUtils.showProjectDetailUpdateDialog(activity, String.valueOf(projectDetails.getProjectDetail().getId()), projectDetails.getProjectDetail().getName());
                break;
            case R.id.ivFav:
                try {
                    // The current isFavourite decides the direction: 0 saves and anything else
                    // deletes. The handlers update the flag on success, so repeated taps
                    // alternate.
                    if (sessionManager.isLoggedIn()) {
                        if (sessionManager.isNetworkAvailable()) {
                            if (projectDetails.getProjectDetail().getIsFavourite() == 0) {
                                saveFavouriteProject(true);
                            } else {
                                deleteFavouriteProject(true);
                            }
                        } else {
                            noInternetSnackBar();
                        }
                    } else {
                        // Clearing the pending row id makes message 102 after login save the
                        // header project.
                        favProjectId = "";
                        AppUtils.showUserSelectionDialog(activity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.fabInq:
                // dialogInquiry is set in initViews, so this check mainly stops a second sheet
                // from opening over one that is already showing.
                if (dialogInquiry != null && !dialogInquiry.isShowing()) {
                    showInquiryDialog(true);
                }
                break;
            case R.id.ivShare:
                // Sharing needs loaded details and a non-empty project link; otherwise a snackbar
                // says no link was found.
                if (projectDetails != null && projectDetails.getProjectDetail().getProjectlink().length() > 0) {
                    AppUtils.share(projectDetails.getProjectDetail().getProjectlink(), activity);
                } else {
                    showSnackBar("No link found.");
                }
                break;
            case R.id.llRetry:
                // Retries both the details and purpose requests, exactly as onCreate does.
                if (sessionManager.isNetworkAvailable()) {
                    getProjectDetails();
                    getProjectType();
                } else {
                    llNoInternet.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tvViewUnits:

                // The id comes from the intent, and the name from the loaded details, so the
                // button is only usable after a load. It is made visible only when unit details
                // exist.
                Intent intentUnits = new Intent(activity, UnitListActivity.class);
                intentUnits.putExtra("projectId", String.valueOf(projectId));
                intentUnits.putExtra("projectName", projectDetails.getProjectDetail().getName());
                activity.startActivity(intentUnits);
                startActivityAnimation();
                break;
        }
    }

    private void initViews() {

        ivInquiry.setImageResource(R.drawable.ic_add_project_gray);
        // Converts 14 dp to pixels. For example, a density of 2.0 gives 28 px of padding on each
        // side.
        int padding = (int) (14 * activity.getResources().getDisplayMetrics().density);
        ivInquiry.setPadding(padding, padding, padding, padding);

        // The bottom sheet is created once here and kept for every later inquiry.
        dialogInquiry = new BottomSheetDialog(activity, R.style.BottomSheetDialogThemeLogout);
        // The title uses the intent's name, so it shows before the details arrive.
        tvTitle.setText(AppUtils.toDisplayCase(projectName));
        rvFeatures.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        rvOther.setLayoutManager(new LinearLayoutManager(activity));

        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.googleMap);
        // Registers this activity for the map. The marker and camera are set by the second
        // getMapAsync in getProjectDetails once coordinates are known.
        mapFragment.getMapAsync(this);
        ivShare.setVisibility(View.VISIBLE);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
    }

    /**
     * Saves a favourite for the user. With isForDetails true it uses projectId and updates the
     * header icon; otherwise it uses selectedOtherProjectID and the row at
     * selectedOtherProjectPosition. Both paths notify MyFavouritePropertyFragment, and only the
     * header path also notifies ProjectFragmentForUser. Non-success bodies, HTTP errors and
     * network failures all end in apiFailedSnackBar.
     */
    private void saveFavouriteProject(final boolean isForDetails) {
        String id = "";

        if (isForDetails) {
            id = projectId;
        } else {
            id = selectedOtherProjectID;
        }

        // The project id is sent together with the session's user id.
        Call<CommonResponse> call = apiService.saveFavouriteProject("API_KEY_PLACEHOLDER", id, sessionManager.getUserId());
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        // After any successful save the pending login favourite is cleared, so a
                        // later message 102 defaults to the header project.
                        favProjectId = "";
                        if (isForDetails) {
                            ivFav.setImageResource(R.drawable.ic_bookmark_selected_dark);
                            // Updating the model keeps the header toggle in step, so the next tap
                            // deletes.
                            projectDetails.getProjectDetail().setIsFavourite(1);

                            // arg1 carries the value just stored in isFavourite (1 here, 0 in the
                            // delete path) and arg2 the project id as an int. The message is
                            // skipped when that screen has no live handler.
                            if (ProjectFragmentForUser.handler != null) {
                                Message msg = Message.obtain();
                                msg.what = 100;
                                msg.arg1 = 1;
                                // Integer.parseInt throws NumberFormatException for non-numeric
                                // text, and that exception would leave this callback.
                                msg.arg2 = Integer.parseInt(projectId);
                                ProjectFragmentForUser.handler.sendMessage(msg);
                            }

                            // Any successful save sends what 111 with no arguments.
                            if (MyFavouritePropertyFragment.handler != null) {
                                Message msg = Message.obtain();
                                msg.what = 111;
                                MyFavouritePropertyFragment.handler.sendMessage(msg);
                            }

                        } else {
                            // This only guards an empty list. The position was stored by the row
                            // tap and indexes the same list the adapter shows.
                            if (listOtherProject.size() > 0) {
                                ProjectDetailResponse.DataBean.OtherProjectsOfSameDeveloperBean project = listOtherProject.get(selectedOtherProjectPosition);
                                project.setIsFavourite(1);
                            }

                            // Re-binds just that row, which reads the updated isFavourite and
                            // swaps its bookmark icon and label colour.
                            if (otherProjectAdapter != null) {
                                otherProjectAdapter.updateList(selectedOtherProjectPosition);
                            }

                            if (MyFavouritePropertyFragment.handler != null) {
                                Message msg = Message.obtain();
                                msg.what = 111;
                                MyFavouritePropertyFragment.handler.sendMessage(msg);
                            }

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
     * Removes a favourite and mirrors saveFavouriteProject: it picks the id the same way, sets
     * isFavourite to 0, and redraws either the header icon or the selected row.
     * MyFavouritePropertyFragment gets what 222 with the removed project's id in arg1.
     */
    private void deleteFavouriteProject(final boolean isForDetails) {
        String id = "";

        if (isForDetails) {
            id = projectId;
        } else {
            id = selectedOtherProjectID;
        }

        Call<CommonResponse> call = apiService.deleteFavouriteProject("API_KEY_PLACEHOLDER", id, sessionManager.getUserId());
        call.enqueue(new Callback<CommonResponse>() {
            @Override
            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        if (isForDetails) {
                            ivFav.setImageResource(R.drawable.ic_bookmark_dark);
                            projectDetails.getProjectDetail().setIsFavourite(0);

                            if (ProjectFragmentForUser.handler != null) {
                                Message msg = Message.obtain();
                                msg.what = 100;
                                msg.arg1 = 0;
                                msg.arg2 = Integer.parseInt(projectId);
                                ProjectFragmentForUser.handler.sendMessage(msg);
                            }

                            if (MyFavouritePropertyFragment.handler != null) {
                                Message msg = Message.obtain();
                                msg.what = 222;
                                // The header id is parsed from projectId here, and the row path
                                // below parses selectedOtherProjectID. Both must be numeric text.
                                msg.arg1 = Integer.parseInt(projectId);
                                MyFavouritePropertyFragment.handler.sendMessage(msg);
                            }

                        } else {
                            if (listOtherProject.size() > 0) {
                                ProjectDetailResponse.DataBean.OtherProjectsOfSameDeveloperBean project = listOtherProject.get(selectedOtherProjectPosition);
                                project.setIsFavourite(0);
                            }

                            if (otherProjectAdapter != null) {
                                otherProjectAdapter.updateList(selectedOtherProjectPosition);
                            }

                            if (MyFavouritePropertyFragment.handler != null) {
                                Message msg = Message.obtain();
                                msg.what = 222;
                                msg.arg1 = Integer.parseInt(selectedOtherProjectID);
                                MyFavouritePropertyFragment.handler.sendMessage(msg);
                            }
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
     * Fetches the project and fills the screen. The scroll view is hidden first and shown again 2
     * s after any HTTP response, while the shimmer covers the wait. On success it stores
     * projectDetails and then builds the pager, amenities, map, favourite icon and the
     * other-projects list. For non-brokers the inquiry sheet opens 5 s later.
     */
    private void getProjectDetails() {
        scrollView.setVisibility(View.GONE);
        // The user id is sent with the project id. The isFavourite value in the response then
        // drives the header bookmark.
        Call<ProjectDetailResponse> call = apiService.getProjectDetails("API_KEY_PLACEHOLDER", projectId, sessionManager.getUserId());
        call.enqueue(new Callback<ProjectDetailResponse>() {
            @Override
            public void onResponse(Call<ProjectDetailResponse> call, Response<ProjectDetailResponse> response) {
                if (response.isSuccessful()) {
                    // Any HTTP success hides the no-internet panel, even when the body then
                    // reports failure.
                    llNoInternet.setVisibility(View.GONE);
                    if (response.body().isSuccess()) {
                        ivInquiry.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                        // Stored before any view reads it. Everything below and the later click
                        // handlers take their values from this object.
                        projectDetails = response.body().getData();

                        tvLocation.setText(projectDetails.getProjectDetail().getArea() + ", " + projectDetails.getProjectDetail().getCity());
                        // Converts the created date from the pattern with millisecond precision
                        // into day, short month name and year.
                        tvDate.setText(AppUtils.universalDateConvert(projectDetails.getProjectDetail().getCreated_date(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd MMM, yyyy"));
                        tvName.setText(AppUtils.toDisplayCase(projectDetails.getProjectDetail().getName()));
                        tvDeveloperName.setText(AppUtils.toDisplayCase(projectDetails.getProjectDetail().getDeveloper_name()));
                        // The floor count is joined to " Floors", so 12 shows as "12 Floors".
                        tvFloors.setText(projectDetails.getProjectDetail().getTotal_floors() + " Floors");
                        tvStatus.setText(projectDetails.getProjectDetail().getProject_status());
                        tvReraNo.setText(projectDetails.getProjectDetail().getRera_no());
                        tvAbout.setText(projectDetails.getProjectDetail().getAbout_project());

                        tvDeveloperText.setText(projectDetails.getDeveloperDetail().getName());
                        // When the city is null the location text is left as the layout set it.
                        if (projectDetails.getDeveloperDetail().getCity() != null) {
                            tvDeveloperLocation.setText(AppUtils.toDisplayCase(projectDetails.getDeveloperDetail().getCity()));
                        }
                        // The block starts with the office address, or "---" when it is null. The
                        // contact and email are each added on a new line only when non-null and
                        // non-empty, so a null address with only a contact gives "---" followed by
                        // the contact on its own line.
                        String address;
                        if (projectDetails.getDeveloperDetail().getOffice_address() != null) {
                            address = projectDetails.getDeveloperDetail().getOffice_address();
                        } else {
                            address = "---";
                        }

                        if (projectDetails.getDeveloperDetail().getContact() != null && !projectDetails.getDeveloperDetail().getContact().equals("")) {
                            address = address + "\n" + projectDetails.getDeveloperDetail().getContact();
                        }

                        if (projectDetails.getDeveloperDetail().getEmail() != null && !projectDetails.getDeveloperDetail().getEmail().equals("")) {
                            address = address + "\n" + projectDetails.getDeveloperDetail().getEmail();
                        }

                        tvDeveloperAddress.setText(address);

                        // An exception from Picasso, such as one for an empty image path, is
                        // printed and the developer image stays as it was.
                        try {
                            Picasso.get().load(projectDetails.getDeveloperDetail().getProfile_image()).into(imgDeveloper);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The View Units button shows only when the response lists at least one
                        // unit.
                        if (projectDetails.getUnitDetails().size() > 0) {
                            tvViewUnits.setVisibility(View.VISIBLE);
                        } else {
                            tvViewUnits.setVisibility(View.GONE);
                        }

                        // This becomes the default inquiry title; the sheet's dismiss listener
                        // restores it after row inquiries.
                        inqProjectName = projectDetails.getProjectDetail().getName();

                        // The pager is only set when images exist. The indicator is attached only
                        // for two or more images, so a single image shows no dots.
                        if (projectDetails.getImagelist().size() > 0) {
                            MainPagerAdapter mainPager = new MainPagerAdapter(projectDetails.getImagelist(), "main");
                            pagerMainImage.setAdapter(mainPager);

                            if (projectDetails.getImagelist().size() > 1) {
                                indicatorImage.attachToPager(pagerMainImage);
                            }
                        }
                        if (projectDetails.getAmenities().size() > 0) {
                            FeatureAdapter adapter = new FeatureAdapter(projectDetails.getAmenities());
                            rvFeatures.setAdapter(adapter);
                        }

                        // The map card is hidden when either coordinate is null or prints as
                        // "null". Otherwise a second map callback adds a titled marker and moves
                        // the camera to it at zoom 15.
                        if (projectDetails.getProjectDetail().getLatitude() == null || projectDetails.getProjectDetail().getLongitude() == null) {
                            cardMap.setVisibility(View.GONE);
                        } else {
                            if (projectDetails.getProjectDetail().getLatitude().toString().equals("null") || projectDetails.getProjectDetail().getLongitude().toString().equals("null")) {
                                cardMap.setVisibility(View.GONE);
                            } else {
                                cardMap.setVisibility(View.VISIBLE);

                                mapFragment.getMapAsync(new OnMapReadyCallback() {
                                    @Override
                                    public void onMapReady(GoogleMap googleMap) {
                                        if (projectDetails.getProjectDetail().getLatitude() != null && projectDetails.getProjectDetail().getLongitude() != null) {
                                            mMap = googleMap;
                                            // The coordinates are parsed from their string form,
                                            // so text that is not a number would throw
                                            // NumberFormatException inside this callback.
                                            LatLng currentLocation = new LatLng(Double.parseDouble(projectDetails.getProjectDetail().getLatitude().toString()), Double.parseDouble(projectDetails.getProjectDetail().getLongitude().toString()));
                                            mMap.addMarker(new MarkerOptions().position(currentLocation).title(projectDetails.getProjectDetail().getName()));
                                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLocation, 15));
                                        }
                                    }
                                });
                            }
                        }

                        // isFavourite 0 shows the outline bookmark, and any other value shows the
                        // selected one.
                        if (projectDetails.getProjectDetail().getIsFavourite() == 0) {
                            ivFav.setImageResource(R.drawable.ic_bookmark_dark);
                        } else {
                            ivFav.setImageResource(R.drawable.ic_bookmark_selected_dark);
                        }

                        // The field now points at the response's list, which the new
                        // ProjectAdapter also shares. For example, a developer named "abc
                        // builders" gives the header "ABC BUILDERS PROJECT".
                        listOtherProject = projectDetails.getOtherProjectsOfSameDeveloper();
                        if (listOtherProject.size() > 0) {
                            tvOtherProjectText.setText(projectDetails.getProjectDetail().getDeveloper_name().toUpperCase() + " PROJECT");
                            llOtherProject.setVisibility(View.VISIBLE);
                            otherProjectAdapter = new ProjectAdapter(listOtherProject);
                            rvOther.setAdapter(otherProjectAdapter);
                        } else {
                            llOtherProject.setVisibility(View.GONE);
                        }

                        // Non-broker users get the inquiry sheet shortly after the details load
                        new Handler().postDelayed(new Runnable() {
                            @SuppressLint("RestrictedApi")
                            @Override
                            public void run() {
                                // The user type is checked when the 5 s timer fires, and the sheet
                                // opens only if it is not already showing. Exceptions, for example
                                // when the screen is no longer showing, are printed.
                                if (!sessionManager.getUserType().equalsIgnoreCase("Broker")) {
                                    try {
                                        if (dialogInquiry != null && !dialogInquiry.isShowing()) {
                                            showInquiryDialog(true);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }, 5000);

                    } else {
                        // A body that reports failure and an HTTP error both show the no-data
                        // panel.
                        llNoData.setVisibility(View.VISIBLE);
                    }
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                }
                // This runs for every HTTP response, success or not. After 2 s it reveals the
                // content, ends the shimmer and decides the favourite icon and inquiry button by
                // user type.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.setVisibility(View.VISIBLE);
                        shimmer_view_container.stopShimmerAnimation();
                        shimmer_view_container.setVisibility(View.GONE);

                        // This compares case-sensitively, while the other user-type checks in this
                        // class ignore case.
                        if (!sessionManager.getUserType().equals("Broker")) {
                            ivFav.setVisibility(View.VISIBLE);
                            fabInq.setVisibility(View.VISIBLE);
                        } else {
                            ivFav.setVisibility(View.GONE);
                        }
                    }
                }, 2000);

            }

            // On network failure the scroll view stays hidden, the shimmer stops and only the
            // no-data panel shows.
            @Override
            public void onFailure(Call<ProjectDetailResponse> call, Throwable t) {
                shimmer_view_container.stopShimmerAnimation();
                shimmer_view_container.setVisibility(View.GONE);
                llNoData.setVisibility(View.VISIBLE);
                loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The shimmer restarts on every resume. Taking the static handler back means that when a
        // project opened from a row is closed, messages reach this instance again.
        shimmer_view_container.startShimmerAnimation();
        handler = ownHandler;
    }

    @Override
    protected void onPause() {
        // The shimmer is stopped before the activity pauses and is restarted in onResume.
        shimmer_view_container.stopShimmerAnimation();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The static is cleared only if it still points at this instance, so destroying a covered
        // screen does not remove the handler of the one in front.
        if (handler == ownHandler) {
            handler = null;
        }
        super.onDestroy();
    }

    /**
     * Loads inquiry purposes into listProjectType and preselects the first by setting its flag and
     * project_purposeid. If the list is empty, project_purposeid stays empty and submission asks
     * the user to select a type. A body that reports failure is left without a message.
     */
    private void getProjectType() {
        Call<ProjectPurposeResponse> call = apiService.getProjectPurpose("API_KEY_PLACEHOLDER");
        call.enqueue(new Callback<ProjectPurposeResponse>() {
            @Override
            public void onResponse(Call<ProjectPurposeResponse> call, Response<ProjectPurposeResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        listProjectType = response.body().getData();

                        if (listProjectType.size() > 0) {
                            ProjectPurposeResponse.DataBean type = listProjectType.get(0);
                            project_purposeid = String.valueOf(type.getId());
                            type.setSelected(true);
                            listProjectType.set(0, type);
                        }

                    }
                } else {
                    apiFailedSnackBar();
                }
            }

            @Override
            public void onFailure(Call<ProjectPurposeResponse> call, Throwable t) {
                apiFailedSnackBar();
            }
        });
    }

    /**
     * Serves the project images in two modes. "main" shows a card whose tap opens the full-screen
     * dialog at that page; any other value shows a zoomable TouchImageView. Both pagers in this
     * class share this adapter.
     */
    private class MainPagerAdapter extends PagerAdapter {
        List<ProjectDetailResponse.DataBean.ImagelistBean> listItems;
        LayoutInflater mLayoutInflater;
        String isFor = "";

        public MainPagerAdapter(List<ProjectDetailResponse.DataBean.ImagelistBean> items, String isFor) {
            this.isFor = isFor;
            listItems = items;
            mLayoutInflater = (LayoutInflater) activity.getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return listItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The cast requires rowview_banner_image to have a RelativeLayout root. Any other root
            // type would throw ClassCastException here and in destroyItem.
            return view == ((RelativeLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView = mLayoutInflater.inflate(R.layout.rowview_banner_image, container, false);

            ImageView ivImage = itemView.findViewById(R.id.ivImage);
            TouchImageView imgZoom = itemView.findViewById(R.id.imgZoom);
            CardView cardMainImage = itemView.findViewById(R.id.cardMainImage);
            if (isFor.equalsIgnoreCase("main")) {
                cardMainImage.setVisibility(View.VISIBLE);
                imgZoom.setVisibility(View.GONE);
                ivImage.setVisibility(View.VISIBLE);
                String img = listItems.get(position).getSlider_path();

                try {
                    Picasso.get().load(img).placeholder(R.color.light_gray).into(ivImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                ivImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is captured when the page is created, so the dialog opens at
                        // the image that was tapped.
                        selectedImagePosition = position;
                        fullScreenImageDialog();
                    }
                });
            } else {
                cardMainImage.setVisibility(View.GONE);
                ivImage.setVisibility(View.GONE);
                imgZoom.setVisibility(View.VISIBLE);
                String img = listItems.get(position).getSlider_path();

                try {
                    Picasso.get().load(img).placeholder(R.color.light_gray).into(imgZoom);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The view was inflated without attaching, so it has to be added to the container by
            // hand, and destroyItem removes it again.
            container.addView(itemView);

            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((RelativeLayout) object);
        }
    }

    /**
     * Fills the horizontal amenities strip from the response's amenities, one text and one icon
     * per row. The text is set before the image load, so a failing Picasso call still leaves the
     * label.
     */
    public class FeatureAdapter extends RecyclerView.Adapter<FeatureAdapter.ViewHolder> {
        List<ProjectDetailResponse.DataBean.AmenitiesBean> mList = new ArrayList<>();

        public FeatureAdapter(List<ProjectDetailResponse.DataBean.AmenitiesBean> mList) {
            this.mList = mList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rowview_features, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull FeatureAdapter.ViewHolder viewHolder, final int position) {
            // position always indexes mList, which is the response's amenities list and is
            // replaced only by building a new adapter.
            final ProjectDetailResponse.DataBean.AmenitiesBean getset = mList.get(position);
            try {
                viewHolder.tvText.setText(getset.getText());
                Picasso.get().load(getset.getImg()).into(viewHolder.ivIcon);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ivIcon)
            ImageView ivIcon;
            @BindView(R.id.tvText)
            TextView tvText;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // Binding here fills ivIcon and tvText through the matching ViewHolder binding.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Lists the same developer's other projects, sharing one list with listOtherProject. Each
     * row's favourite, inquiry and request-price taps store the row's id and position in the
     * activity before calling into it. A row tap opens a new ProjectDetailsActivity for that
     * project.
     */
    public class ProjectAdapter extends RecyclerView.Adapter<ProjectAdapter.ViewHolder> {
        List<ProjectDetailResponse.DataBean.OtherProjectsOfSameDeveloperBean> mList = new ArrayList<>();

        public ProjectAdapter(List<ProjectDetailResponse.DataBean.OtherProjectsOfSameDeveloperBean> mList) {
            this.mList = mList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rowview_projectlist_broker, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
            final ProjectDetailResponse.DataBean.OtherProjectsOfSameDeveloperBean getset = mList.get(position);
            // Area and city are read with length(), so both must be non-null. Both present gives
            // "area city" joined by a space, one present gives that one alone, and neither hides
            // the address.
            if (getset.getArea_name().length() == 0 && getset.getCity_name().length() == 0) {
                viewHolder.txtAddress.setVisibility(View.GONE);
            } else {
                if (getset.getArea_name().length() > 0 && getset.getCity_name().length() > 0) {
                    viewHolder.txtAddress.setVisibility(View.VISIBLE);
                    viewHolder.txtAddress.setText(getset.getArea_name() + " " + getset.getCity_name());
                } else {
                    if (getset.getArea_name().length() > 0) {
                        viewHolder.txtAddress.setVisibility(View.VISIBLE);
                        viewHolder.txtAddress.setText(getset.getArea_name());
                    } else {
                        if (getset.getCity_name().length() > 0) {
                            viewHolder.txtAddress.setVisibility(View.VISIBLE);
                            viewHolder.txtAddress.setText(getset.getCity_name());
                        } else {
                            viewHolder.txtAddress.setVisibility(View.GONE);
                        }
                    }
                }
            }

            // A row with an empty name hides the name line.
            if (getset.getName().length() > 0) {
                viewHolder.txtName.setVisibility(View.VISIBLE);
                viewHolder.txtName.setText(AppUtils.toDisplayCase(getset.getName()));
            } else {
                viewHolder.txtName.setVisibility(View.GONE);
            }

            if (getset.getDeveloper_name().length() > 0) {
                viewHolder.txtDeveloperName.setVisibility(View.GONE);
                viewHolder.txtDeveloperName.setText("By " + getset.getDeveloper_name());
            } else {
                viewHolder.txtDeveloperName.setVisibility(View.GONE);
            }

            if (getset.getTotal_floors() > 0) {
                viewHolder.txtFloors.setVisibility(View.GONE);
                viewHolder.txtFloors.setText(String.valueOf(getset.getTotal_floors()) + " Floors");
            } else {
                viewHolder.txtFloors.setVisibility(View.GONE);
            }

            // With a starting price the row shows the rupee symbol, the two-decimal value and "
            // Onwards", and hides the request-price link. Without one the price is hidden, and
            // non-brokers see the link instead.
            if (getset.getStarting_price() != null && getset.getStarting_price().length() > 0) {
                viewHolder.txtPrice.setVisibility(View.VISIBLE);
                viewHolder.tvRequestPrice.setVisibility(View.GONE);
                viewHolder.txtPrice.setText(activity.getResources().getString(R.string.rupeee) + AppUtils.convertToTwoDecimalValue(getset.getStarting_price()) + " Onwards");
            } else {
                viewHolder.txtPrice.setVisibility(View.GONE);

                if (!sessionManager.getUserType().equals("Broker")) {
                    viewHolder.tvRequestPrice.setVisibility(View.VISIBLE);
                }
            }

            // Status 1 shows the project status text. Any other status with possession_timeid 7 or
            // 0 also shows that text. The remaining cases show "Possession : " with the month and
            // year joined by a space, but only when both are non-empty.
            if (getset.getStatus_id() == 1) {
                if (getset.getProject_status().length() > 0) {
                    viewHolder.txtStatus.setVisibility(View.VISIBLE);
                    viewHolder.txtStatus.setText(getset.getProject_status());
                } else {
                    viewHolder.txtStatus.setVisibility(View.GONE);
                }
            } else if (getset.getStatus_id() != 1 && (getset.getPossession_timeid() == 7 || getset.getPossession_timeid() == 0)) {
                if (getset.getProject_status().length() > 0) {
                    viewHolder.txtStatus.setVisibility(View.VISIBLE);
                    viewHolder.txtStatus.setText(getset.getProject_status());
                } else {
                    viewHolder.txtStatus.setVisibility(View.GONE);
                }
            } else if (getset.getStatus_id() != 1 && (getset.getPossession_timeid() != 7 || getset.getPossession_timeid() != 0)) {
                if (getset.getPossesion_month().length() > 0 && getset.getPossesion_year().length() > 0) {
                    viewHolder.txtStatus.setVisibility(View.VISIBLE);
                    viewHolder.txtStatus.setText("Possession : " + getset.getPossesion_month() + " " + getset.getPossesion_year());
                } else {
                    viewHolder.txtStatus.setVisibility(View.GONE);
                }
            }

            if (getset.getRera_no().length() > 0) {
                viewHolder.txtReraNo.setVisibility(View.GONE);
                viewHolder.txtReraNo.setText(getset.getRera_no());
            } else {
                viewHolder.txtReraNo.setVisibility(View.GONE);
            }

            if (getset.getCreated_date().length() > 0) {
                viewHolder.txtDate.setVisibility(View.GONE);
                viewHolder.txtDate.setText(AppUtils.universalDateConvert(getset.getCreated_date(), "yyyy-MM-dd'T'HH:mm:ss.SSS", "dd MMM yyyy"));
            } else {
                viewHolder.txtDate.setVisibility(View.GONE);
            }

            // When there is no image, any pending Picasso load for this recycled view is cancelled
            // so an earlier row's image cannot land on it, and then the background colour is set.
            if (getset.getProject_image() != null && getset.getProject_image().length() > 0) {
                Picasso.get().load(getset.getProject_image()).placeholder(R.color.bg_img).into(viewHolder.imgProject);
            } else {
                Picasso.get().cancelRequest(viewHolder.imgProject);
                viewHolder.imgProject.setImageResource(R.color.bg_img);
            }

            // The bookmark icon and label colour are set both ways, so a recycled holder never
            // keeps another row's state.
            if (getset.getIsFavourite() == 1) {
                viewHolder.imgFav.setImageResource(R.drawable.ic_bookmark_selected);
                viewHolder.tvFav.setTextColor(ContextCompat.getColor(activity, R.color.black));
            } else {
                viewHolder.imgFav.setImageResource(R.drawable.ic_bookmark);
                viewHolder.tvFav.setTextColor(ContextCompat.getColor(activity, R.color.text_light_gray));
            }

            // The area and type lines are only set for non-brokers, matching the action bar that
            // the holder shows only for them.
            if (!sessionManager.getUserType().equals("Broker")) {
                if (getset.getSqft_area() == null || getset.getSqft_area().equals("")) {
                    viewHolder.txtSqft.setVisibility(View.GONE);
                } else {
                    viewHolder.txtSqft.setVisibility(View.VISIBLE);
                    viewHolder.txtSqft.setText(getset.getSqft_area() + " Sq.ft");
                }

                if (getset.getProjectypes() == null || getset.getProjectypes().equals("")) {
                    viewHolder.txtType.setVisibility(View.GONE);
                } else {
                    viewHolder.txtType.setVisibility(View.VISIBLE);
                    viewHolder.txtType.setText(getset.getProjectypes());
                }
            }

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Ignore repeated taps within one second
                        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                            return;
                        }
                        // The time is stored only for accepted taps, so taps at 5000 ms and 5600
                        // ms of uptime open one screen, while a third at 6100 ms opens another.
                        mLastClickTime = SystemClock.elapsedRealtime();

                        Intent intent = new Intent(activity, ProjectDetailsActivity.class);
                        // The extras match what onCreate reads, so the new screen loads that
                        // project.
                        intent.putExtra("projectId", String.valueOf(getset.getId()));
                        intent.putExtra("projectName", getset.getName());
                        activity.startActivity(intent);
                        startActivityAnimation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            viewHolder.llFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (sessionManager.isLoggedIn()) {
                            if (sessionManager.isNetworkAvailable()) {
                                // The id and position must be set before the call, because the
                                // save and delete callbacks read them to pick the row to update.
                                selectedOtherProjectID = String.valueOf(getset.getId());
                                selectedOtherProjectPosition = position;
                                if (getset.getIsFavourite() == 0) {
                                    saveFavouriteProject(false);
                                } else {
                                    deleteFavouriteProject(false);
                                }
                            } else {
                                noInternetSnackBar();
                            }
                        } else {
                            // Marks a pending row favourite, saved by message 102 after login.
                            favProjectId = String.valueOf(getset.getId());
                            // The position is stored for the save that message 102 triggers after
                            // login, since that save updates the row at this index.
                            selectedOtherProjectPosition = position;
                            AppUtils.showUserSelectionDialog(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            viewHolder.llShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("<><> Share Link : ", getset.getProjectlink() + " <><> END");
                    // A row with an empty link does nothing on share.
                    if (getset.getProjectlink().length() > 0) {
                        try {
                            AppUtils.share(getset.getProjectlink(), activity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });

            viewHolder.llInquiry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id, position and name are set only when a sheet is not already open, so
                    // an open sheet keeps its target. showInquiryDialog(false) then sends the
                    // inquiry for this row.
                    if (dialogInquiry != null && !dialogInquiry.isShowing()) {
                        selectedOtherProjectID = String.valueOf(getset.getId());
                        selectedOtherProjectPosition = position;
                        inqProjectName = getset.getName();
                        showInquiryDialog(false);
                    }
                }
            });

            viewHolder.tvRequestPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same as the inquiry tap. This link is visible only for non-brokers on rows
                    // without a price.
                    if (dialogInquiry != null && !dialogInquiry.isShowing()) {
                        selectedOtherProjectID = String.valueOf(getset.getId());
                        selectedOtherProjectPosition = position;
                        inqProjectName = getset.getName();
                        showInquiryDialog(false);
                    }
                }
            });
        }

        public void updateList(int position) {
            // Re-binds one row so that it reads the changed isFavourite from the shared list.
            notifyItemChanged(position);
        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.llMain)
            LinearLayout llMain;
            @BindView(R.id.txtAddress)
            TextView txtAddress;
            @BindView(R.id.txtName)
            TextView txtName;
            @BindView(R.id.txtDeveloperName)
            TextView txtDeveloperName;
            @BindView(R.id.txtPrice)
            TextView txtPrice;
            @BindView(R.id.txtFloors)
            TextView txtFloors;
            @BindView(R.id.txtStatus)
            TextView txtStatus;
            @BindView(R.id.txtDate)
            TextView txtDate;
            @BindView(R.id.txtReraNo)
            TextView txtReraNo;
            @BindView(R.id.imgProject)
            ImageView imgProject;
            @BindView(R.id.llAction)
            LinearLayout llAction;
            @BindView(R.id.llFav)
            LinearLayout llFav;
            @BindView(R.id.llShare)
            LinearLayout llShare;
            @BindView(R.id.llInquiry)
            LinearLayout llInquiry;
            @BindView(R.id.imgFav)
            ImageView imgFav;
            @BindView(R.id.tvFav)
            TextView tvFav;
            @BindView(R.id.tvRequestPrice)
            TextView tvRequestPrice;
            @BindView(R.id.txtSqft)
            TextView txtSqft;
            @BindView(R.id.txtType)
            TextView txtType;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                // The action bar is shown only for non-brokers; for brokers it keeps the layout's
                // visibility.
                if (!sessionManager.getUserType().equalsIgnoreCase("Broker")) {
                    llAction.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Opens a new full-screen dialog each time, with a zoom pager over the same images starting at
     * selectedImagePosition. Outside touches do not close it; only ivClose does. Dismissing resets
     * the position to 0, so a later open from elsewhere starts at the first image.
     */
    private void fullScreenImageDialog() {
        LayoutInflater mLayoutInflater = LayoutInflater.from(activity);
        View view = mLayoutInflater.inflate(R.layout.dialog_zoom_image, null);
        final Dialog dialog = new Dialog(activity, R.style.full_screen_dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        final ViewPager pagerZoomImage = view.findViewById(R.id.viewpager);
        ScrollingPagerIndicator indicatorProductImage = view.findViewById(R.id.indicatorProductImage);
        ImageView ivClose = view.findViewById(R.id.ivClose);

        // projectDetails must be loaded. This dialog is only reached from a main-pager page, and
        // that pager exists only after a successful load.
        MainPagerAdapter adapter = new MainPagerAdapter(projectDetails.getImagelist(), "zoom");
        pagerZoomImage.setAdapter(adapter);
        pagerZoomImage.setCurrentItem(selectedImagePosition);

        // Like the main pager, the dots appear only with two or more images.
        if (projectDetails.getImagelist().size() > 1) {
            indicatorProductImage.attachToPager(pagerZoomImage);
        }

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                selectedImagePosition = 0;
            }
        });

        dialog.show();
    }

    private void setCardAnimation(View view, int position) {
    }

    /**
     * Single-choice purpose chips for the inquiry sheet. The choice lives in each item's selected
     * flag, and listProjectType is reused across sheets, so reopening the sheet shows the last
     * choice. A tap also sets project_purposeid, which addInquiry sends.
     */
    public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolder> {
        List<ProjectPurposeResponse.DataBean> listItem = new ArrayList<>();

        public TypeAdapter(List<ProjectPurposeResponse.DataBean> listItem) {
            this.listItem = listItem;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rowview_type, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
            final ProjectPurposeResponse.DataBean getSet = listItem.get(position);

            // The row's selected state comes from the model flag, so recycling never carries over
            // another chip's highlight.
            viewHolder.itemView.setSelected(getSet.isSelected());

            viewHolder.tvOption.setText(getSet.getPurpose());

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    project_purposeid = String.valueOf(getSet.getId());
                    disSelectOther(getSet.getId());
                }
            });
        }

        /**
         * Sets the flag only on items whose id equals the tapped one. For example, ids 1, 2, 3
         * with 2 tapped become false, true, false. notifyDataSetChanged then redraws every chip.
         */
        private void disSelectOther(int id) {
            for (int i = 0; i < listItem.size(); i++) {
                ProjectPurposeResponse.DataBean type = listItem.get(i);
                if (type.getId() == id) {
                    type.setSelected(true);
                } else {
                    type.setSelected(false);
                }
                listItem.set(i, type);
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

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Builds a fresh sheet each time, so the fields are re-filled from the session and earlier
     * errors are gone. isForDetails is passed on to addInquiry to choose projectId or
     * selectedOtherProjectID. Dismissal restores the default title and shows the inquiry button
     * for non-brokers.
     */
    private void showInquiryDialog(final boolean isForDetails) {
        dialogInquiry.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View sheetView = activity.getLayoutInflater().inflate(R.layout.dialog_inquiry, null);
        dialogInquiry.setContentView(sheetView);
        hideKeyboard();
        final TextInputLayout inputName, inputEmail, inputContact, inputMessage;
        final EditText edtName, edtEmail, edtContact, edtMessage;
        TextView txtSubmit, tvUserName;
        RecyclerView rvType;

        inputName = sheetView.findViewById(R.id.inputName);
        inputEmail = sheetView.findViewById(R.id.inputEmail);
        inputContact = sheetView.findViewById(R.id.inputContact);
        inputMessage = sheetView.findViewById(R.id.inputMessage);
        edtName = sheetView.findViewById(R.id.edtName);
        edtEmail = sheetView.findViewById(R.id.edtEmail);
        edtContact = sheetView.findViewById(R.id.edtContact);
        edtMessage = sheetView.findViewById(R.id.edtMessage);
        txtSubmit = sheetView.findViewById(R.id.txtSubmit);
        tvUserName = sheetView.findViewById(R.id.tvUserName);
        rvType = sheetView.findViewById(R.id.rvType);

        // An empty title leaves the layout's own text in place.
        if (!inqProjectName.equals("")) {
            tvUserName.setText(inqProjectName);
        }

        // The flow layout wraps the chips onto new lines as they fill the width.
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);
        rvType.setLayoutManager(flowLayoutManager);

        TypeAdapter typeAdapter = new TypeAdapter(listProjectType);
        rvType.setAdapter(typeAdapter);

        AppUtils.removeError(edtName, inputName);
        AppUtils.removeError(edtEmail, inputEmail);
        AppUtils.removeError(edtContact, inputContact);
        AppUtils.removeError(edtMessage, inputMessage);
        // The fields are prefilled from the session. The cursor goes to the end of the name, so
        // the user name must be non-null.
        edtEmail.setText(sessionManager.getEmail());
        edtName.setText(sessionManager.getUserName());
        edtName.setSelection(sessionManager.getUserName().length());
        edtContact.setText(sessionManager.getContactNumber());

        txtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure: name, then a contact that is
                // non-empty and exactly 10 characters after trimming, then a selected purpose. For
                // example, "12345" fails with the valid-number error. Email and message are
                // optional.
                if (sessionManager.isNetworkAvailable()) {
                    if (AppUtils.isEditTextEmpty(edtName)) {
                        inputName.setError("Please enter your name");
                    } else if (AppUtils.isEditTextEmpty(edtContact)) {
                        inputContact.setError("Please enter contact number");
                    } else if (edtContact.getText().toString().trim().length() != 10) {
                        inputContact.setError("Please enter valid contact number");
                    } else if (project_purposeid.equals("")) {
                        showToast("Please select inquiry type");
                    } else {
                        // The sheet closes before the request. Its dismiss listener resets
                        // inqProjectName, but the target id is already fixed by isForDetails and
                        // selectedOtherProjectID.
                        dialogInquiry.dismiss();
                        addInquiry(getStringFromEditText(edtName), getStringFromEditText(edtEmail), getStringFromEditText(edtContact), getStringFromEditText(edtMessage), isForDetails);
                    }
                } else {
                    showToast(activity.getString(R.string.no_internet));
                }
            }
        });

        dialogInquiry.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Restores the header project's name after a row inquiry, so the next header
                // inquiry shows the right title.
                if (projectDetails != null) {
                    inqProjectName = projectDetails.getProjectDetail().getName();
                }
                hideKeyboard();
                if (!sessionManager.getUserType().equalsIgnoreCase("Broker")) {
                    fabInq.setVisibility(View.VISIBLE);
                }
            }
        });

        dialogInquiry.show();
    }

    /**
     * Posts the inquiry for the header project or the stored row, using the chosen purpose and the
     * session user. The loading dialog is dismissed in both callbacks. On success
     * UserDashboardFragment gets what 100 when its handler is live.
     */
    private void addInquiry(String name, String email, String mobile, String remark, final boolean isForDetails) {
        if (sessionManager.isNetworkAvailable()) {
            loadingDialog.show();

            String project_id = "";

            if (isForDetails) {
                project_id = projectId;
            } else {
                project_id = selectedOtherProjectID;
            }
            Call<ProjectInquiryGetSet> call = apiService.addProjectInquiry("API_KEY_PLACEHOLDER", project_id, project_purposeid, sessionManager.getUserId(), "0", name, mobile, email, remark);
            call.enqueue(new Callback<ProjectInquiryGetSet>() {
                @Override
                public void onResponse(Call<ProjectInquiryGetSet> call, Response<ProjectInquiryGetSet> response) {
                    if (response.isSuccessful()) {
                        // The server message is shown whatever the success flag; on success it is
                        // shown again through showSnackBar.
                        AppUtils.showSnackBar(response.body().getMessage(), activity);
                        if (response.body().isSuccess()) {
                            showSnackBar(response.body().getMessage());
                            if (UserDashboardFragment.handler != null) {
                                Message msg = Message.obtain();
                                msg.what = 100;
                                UserDashboardFragment.handler.sendMessage(msg);
                            }
                        }
                    } else {
                        AppUtils.apiFailedSnackBar(activity);
                    }
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(Call<ProjectInquiryGetSet> call, Throwable t) {
                    loadingDialog.dismiss();
                    AppUtils.apiFailedSnackBar(activity);
                }
            });
        } else {
            AppUtils.noInternetSnackBar(activity);
        }
    }
}
