/*
 * Drives a search-filter screen. It loads cities, areas, project types and a square-foot range
 * from the API and lets the user pick among them in four chip lists. On search it passes the picks
 * as JSON to sessionManager.setBasicFilter and swaps in ProjectFragmentForUser. The fragment's
 * bean lists are shared by reference with the adapters, so a selection flag set by a tap, by
 * getFilterData or by a handler message shows once that adapter is notified or rebuilt. Messages
 * posted to the static handler drive it from outside: 101 deselects one chip, 102 reloads the
 * data, 103 clears every selection and 104 restores selections from id strings.
 */
package com.elvolor.reecosys.userlogin.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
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
import com.elvolor.reecosys.activity.ProjectDetailsActivity;
import com.elvolor.reecosys.flowlayoutmanager.FlowLayoutManager;
import com.elvolor.reecosys.fragment.BaseFragment;
import com.elvolor.reecosys.model.FilterResponse;
import com.elvolor.reecosys.model.SearchResetGetSet;
import com.elvolor.reecosys.userlogin.activity.UserInquiryActivity;
import com.elvolor.reecosys.userlogin.model.BasicFilterGetSet;
import com.elvolor.reecosys.userlogin.model.ProjectInquiryForUserGetSet;
import com.elvolor.reecosys.userlogin.model.TagGetSet;
import com.elvolor.reecosys.utils.AppUtils;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserDashboardFragment extends BaseFragment {

    /**
     * Static so other screens can post messages here. It is reassigned every time the view is
     * created, so it points at the most recently created instance until that instance is destroyed.
     */
    public static Handler handler;
    /**
     * Chip list of the current search picks. It is cleared and refilled from the selection flags
     * on every search, and cleared again in onDestroy. Each entry's type is "Project Type",
     * "Project Sub Type" or "Area", the same strings that message 101 compares against.
     */
    public static List<TagGetSet> listTags = new ArrayList<>();
    @BindView(R.id.rvType)
    RecyclerView rvType;
    @BindView(R.id.rvTypeSub)
    RecyclerView rvTypeSub;
    @BindView(R.id.rvCity)
    RecyclerView rvCity;
    @BindView(R.id.rvArea)
    RecyclerView rvArea;
    @BindView(R.id.tvCityTitle)
    TextView tvCityTitle;
    @BindView(R.id.llCityArea)
    LinearLayout llCityArea;
    @BindView(R.id.llSubType)
    LinearLayout llSubType;
    @BindView(R.id.rangeSqft)
    CrystalRangeSeekbar rangeSqft;
    @BindView(R.id.tvMinValue)
    TextView tvMinValue;
    @BindView(R.id.tvMaxValue)
    TextView tvMaxValue;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.llRetry)
    LinearLayout llRetry;
    @BindView(R.id.llInquiries)
    LinearLayout llInquiries;
    @BindView(R.id.rvInquiry)
    RecyclerView rvInquiry;
    @BindView(R.id.tvViewAll)
    TextView tvViewAll;
    @BindView(R.id.llBelowSection)
    LinearLayout llBelowSection;
    @BindView(R.id.llSqFt)
    LinearLayout llSqFt;
    @BindView(R.id.llNoInternet)
    LinearLayout llNoInternet;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    /**
     * Holds the last successful filter payload. It starts as an empty bean so that the search
     * click can read getMinSqft and getMaxSqft before any response has arrived.
     */
    private FilterResponse.DataBean filterResponse = new FilterResponse.DataBean();
    private TypeSubAdapter typeSubAdapter;
    private TypeAdapter typeAdapter;
    private List<ProjectInquiryForUserGetSet.DataGetSet> listInquiry = new ArrayList<>();
    private InquiryAdapter inquiryAdapter;
    private CityAdapter cityAdapter;
    private List<FilterResponse.DataBean.CityBean> listCity = new ArrayList<>();
    private AreaAdapter areaAdapter;
    /**
     * listAreaAll holds every area from the server. listAreaFiltered is rebuilt as a new list
     * holding only the areas of cityId, so each time it is replaced, areaAdapter must be recreated
     * to show it.
     */
    private List<FilterResponse.DataBean.AreaBean> listAreaAll = new ArrayList<>();
    private List<FilterResponse.DataBean.AreaBean> listAreaSearch = new ArrayList<>();
    private List<FilterResponse.DataBean.AreaBean> listAreaFiltered = new ArrayList<>();
    /**
     * listTypeAll holds every project type, and listTypeMain keeps those with parent_id 0, which
     * typeAdapter shows. listTypeFiltered holds the children of one main type and is replaced
     * rather than edited by setSubProjectType, which is why a new TypeSubAdapter follows each
     * rebuild.
     */
    private List<FilterResponse.DataBean.ProjectTypeBean> listTypeAll = new ArrayList<>();
    private List<FilterResponse.DataBean.ProjectTypeBean> listTypeMain = new ArrayList<>();
    private List<FilterResponse.DataBean.ProjectTypeBean> listTypeFiltered = new ArrayList<>();
    /**
     * Numeric id kept as a string; it is "0" until getFilterData picks the first city.
     * getFilteredArea parses it with Integer.parseInt, so it must stay numeric.
     */
    private String cityId = "0";
    private String areaId = "0";
    /**
     * Square-foot bounds sent in the filter. An empty string means the slider sits at the server's
     * bound on that side, so no limit is sent for it.
     */
    private String minSqft = "0";
    private String maxSqft = "0";
    /**
     * Time of the last accepted inquiry tap, in elapsedRealtime milliseconds. All inquiry rows
     * share it for the one-second tap window.
     */
    private long mLastClickTime = 0;
    private View rootView;
    /**
     * The handler this instance installed. onDestroy compares against it so it resets the static
     * field only when no newer instance has replaced it.
     */
    private Handler ownHandler;

    int counter = 0;

    /**
     * Binds the views before initViews, because initViews dereferences the bound RecyclerViews.
     * With a network, the logo is hidden for logged-in users and the filter data is requested.
     * Without one, only the no-internet panel is shown, and the lists stay empty until a retry or
     * message 102.
     */
    @Override
    public View provideYourFragmentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_user_dashboard, parent, false);
        ButterKnife.bind(this, rootView);
        initViews();
        if (sessionManager.isNetworkAvailable()) {
            if (sessionManager.isLoggedIn()) {
                ivLogo.setVisibility(View.GONE);
            } else
                ivLogo.setVisibility(View.VISIBLE);
            getFilterData();
        } else
            llNoInternet.setVisibility(View.VISIBLE);

        // The handler is created on the thread that builds the view, so every message posted to it
        // runs on that thread. It overwrites the static field even if an older instance still held
        // it.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 100) {
                    sessionManager.isLoggedIn();
                } else if (msg.what == 101) {
                    TagGetSet obj = (TagGetSet) msg.obj;
                    int id = obj.getId();
                    String type = obj.getType();

                    // First drops matching entries from the shared chip list. Both type and id are
                    // compared, so an area and a project type that share an id are kept apart.
                    if (listTags.size() > 0) {
                        for (int i = 0; i < listTags.size(); i++) {
                            if (listTags.get(i).getType().equals(type) && listTags.get(i).getId() == id) {
                                listTags.remove(i);
                            }
                        }
                    }

                    // Deselecting a main type also rebuilds listTypeFiltered from that type's
                    // children, with every child deselected. It then recreates the sub-type
                    // adapter over the new list.
                    if (type.equals("Project Type")) {
                        if (listTypeMain.size() > 0) {
                            for (int i = 0; i < listTypeMain.size(); i++) {
                                if (listTypeMain.get(i).getId() == id) {
                                    FilterResponse.DataBean.ProjectTypeBean typeBean = listTypeMain.get(i);
                                    typeBean.setSelected(false);
                                    listTypeMain.set(i, typeBean);

                                    listTypeFiltered = new ArrayList<>();
                                    for (int j = 0; j < listTypeAll.size(); j++) {
                                        if (listTypeAll.get(j).getParent_id() == typeBean.getId()) {
                                            FilterResponse.DataBean.ProjectTypeBean typeFiltered = listTypeAll.get(j);
                                            typeFiltered.setSelected(false);
                                            listTypeFiltered.add(typeFiltered);
                                        }
                                    }
                                    if (listTypeFiltered.size() > 0) {
                                        typeSubAdapter = new TypeSubAdapter(listTypeFiltered);
                                        rvTypeSub.setAdapter(typeSubAdapter);

                                        // Every child was deselected just above, so
                                        // getCheckedTypeId returns "" here and the sub-type panel
                                        // ends up hidden.
                                        if (typeSubAdapter.getCheckedTypeId().equals("")) {
                                            llSubType.setVisibility(View.GONE);
                                        } else {
                                            llSubType.setVisibility(View.VISIBLE);
                                        }
                                    } else {
                                        llSubType.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                        // typeAdapter holds listTypeMain by reference, so notifying it is enough
                        // to redraw the cleared flag.
                        if (typeAdapter != null) {
                            typeAdapter.notifyDataSetChanged();
                        }
                    } else if (type.equals("Project Sub Type")) {
                        try {
                            for (int i = 0; i < listTypeFiltered.size(); i++) {
                                if (listTypeFiltered.get(i).getId() == id) {
                                    FilterResponse.DataBean.ProjectTypeBean typeBean = listTypeFiltered.get(i);
                                    typeBean.setSelected(false);
                                    listTypeFiltered.set(i, typeBean);
                                }
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                        try {
                            if (listTypeFiltered.size() > 0) {
                                llSubType.setVisibility(View.VISIBLE);
                                typeSubAdapter = new TypeSubAdapter(listTypeFiltered);
                                rvTypeSub.setAdapter(typeSubAdapter);
                            } else {
                                llSubType.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (type.equals("Area")) {
                        // For an area, only the first matching bean in the current city's list is
                        // deselected, because the loop breaks at the first match.
                        if (listAreaFiltered.size() > 0) {
                            for (int i = 0; i < listAreaFiltered.size(); i++) {
                                if (listAreaFiltered.get(i).getId() == id) {
                                    FilterResponse.DataBean.AreaBean areaBean = listAreaFiltered.get(i);
                                    areaBean.setSelected(false);
                                    listAreaFiltered.set(i, areaBean);
                                    break;
                                }
                            }
                            if (areaAdapter != null)
                                areaAdapter.notifyDataSetChanged();
                        }
                    }
                } else if (msg.what == 102) {
                    // Message 102 reloads the filter data when a network is available; otherwise
                    // it shows the no-internet panel.
                    if (sessionManager.isNetworkAvailable()) {
                        sessionManager.isLoggedIn();
                        getFilterData();
                    } else
                        llNoInternet.setVisibility(View.VISIBLE);
                } else if (msg.what == 103) {
                    // Message 103 clears every area, main-type and sub-type selection and hides
                    // the sub-type and square-foot panels. cityId, the slider and the location
                    // panel are left as they are.
                    llSubType.setVisibility(View.GONE);
                    llSqFt.setVisibility(View.GONE);
                    if (listAreaFiltered.size() > 0) {
                        try {
                            for (int i = 0; i < listAreaFiltered.size(); i++) {
                                FilterResponse.DataBean.AreaBean areaBean = listAreaFiltered.get(i);
                                areaBean.setSelected(false);
                                listAreaFiltered.set(i, areaBean);
                            }
                            // The area adapter is recreated only if one already exists, which
                            // means getFilteredArea has run at least once.
                            if (areaAdapter != null) {
                                areaAdapter = new AreaAdapter(listAreaFiltered);
                                rvArea.setAdapter(areaAdapter);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (listTypeMain != null && listTypeMain.size() > 0) {
                        try {
                            for (int i = 0; i < listTypeMain.size(); i++) {
                                listTypeMain.get(i).setSelected(false);
                                listTypeMain.set(i, listTypeMain.get(i));
                            }
                            if (typeAdapter != null) {
                                typeAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (listTypeFiltered != null && listTypeFiltered.size() > 0) {
                        try {
                            for (int i = 0; i < listTypeFiltered.size(); i++) {
                                listTypeFiltered.get(i).setSelected(false);
                                listTypeFiltered.set(i, listTypeFiltered.get(i));
                            }
                            if (typeSubAdapter != null) {
                                typeSubAdapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else if (msg.what == 104) {
                    // Message 104 restores selections from a SearchResetGetSet whose three fields
                    // are comma-separated integer ids. For example: mainTypeIds "4", subTypeIds
                    // "9,11", areaIds "". A non-numeric entry makes Integer.parseInt throw out of
                    // the handler.
                    SearchResetGetSet setGetSet = (SearchResetGetSet) msg.obj;
                    String typeIds = setGetSet.getMainTypeIds();
                    String subTypeIds = setGetSet.getSubTypeIds();
                    String areaIds = setGetSet.getAreaIds();
                    Log.e("typeIds >> ", "handleMessage: " + typeIds);
                    Log.e("subTypeIds >> ", "handleMessage: " + subTypeIds);
                    Log.e("areaIds >> ", "handleMessage: " + areaIds);

                    // Each listed id resets every main type and selects only the match. With
                    // "3,5", type 3 is selected on the first pass and cleared on the second. So
                    // only the last listed id can stay selected, which matches the single choice
                    // that TypeAdapter allows.
                    if (typeIds.length() > 0) {
                        List<String> myListType = Arrays.asList(typeIds.split(","));
                        if (myListType.size() > 0) {
                            for (int i = 0; i < myListType.size(); i++) {
                                for (int j = 0; j < listTypeMain.size(); j++) {
                                    FilterResponse.DataBean.ProjectTypeBean typeBean = listTypeMain.get(j);
                                    if (Integer.parseInt(myListType.get(i)) == listTypeMain.get(j).getId()) {
                                        typeBean.setSelected(true);
                                    } else {
                                        typeBean.setSelected(false);
                                    }
                                    listTypeMain.set(j, typeBean);
                                }
                            }
                        }
                        if (typeAdapter != null) {
                            typeAdapter.notifyDataSetChanged();
                            // The panels follow the restored type. With none selected, location
                            // and size are shown. A type with children shows location, hides size
                            // and rebuilds its children. A childless type shows location and size.
                            if (typeAdapter.getCheckedTypeId().equals("")) {
                                llCityArea.setVisibility(View.VISIBLE);
                                llSqFt.setVisibility(View.VISIBLE);
                            } else if (checkIsSubProjectAvailable(Integer.parseInt(typeAdapter.getCheckedTypeId()))) {
                                llCityArea.setVisibility(View.VISIBLE);
                                llSqFt.setVisibility(View.GONE);
                                llSubType.setVisibility(View.VISIBLE);
                                // This rebuild must happen before the sub-type ids below are
                                // applied. It replaces listTypeFiltered with this type's children
                                // and clears their flags; in the example these are the children of
                                // type 4.
                                setSubProjectType(Integer.parseInt(typeAdapter.getCheckedTypeId()));
                            } else {
                                llSubType.setVisibility(View.GONE);
                                llCityArea.setVisibility(View.VISIBLE);
                                llSqFt.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        // With no main type to restore, every sub type is deselected and the
                        // sub-type panel is hidden; the location panel is not touched.
                        if (listTypeFiltered.size() > 0) {
                            for (int i = 0; i < listTypeFiltered.size(); i++) {
                                FilterResponse.DataBean.ProjectTypeBean typeBean = listTypeFiltered.get(i);
                                typeBean.setSelected(false);
                                listTypeFiltered.set(i, typeBean);
                            }
                        }
                        llSubType.setVisibility(View.GONE);
                    }

                    // Restored sub types take over the layout. The size and location panels are
                    // hidden and the sub-type panel is shown, overriding what the main-type step
                    // set above.
                    if (subTypeIds.length() > 0) {
                        llSqFt.setVisibility(View.GONE);
                        llCityArea.setVisibility(View.GONE);
                        llSubType.setVisibility(View.VISIBLE);
                        if (listTypeFiltered.size() > 0) {
                            for (int i = 0; i < listTypeFiltered.size(); i++) {
                                FilterResponse.DataBean.ProjectTypeBean typeBean = listTypeFiltered.get(i);
                                typeBean.setSelected(false);
                                listTypeFiltered.set(i, typeBean);
                            }
                        }
                        // Ids that are not children of the restored type match nothing and are
                        // ignored. In the example, children 9 and 11 end selected.
                        List<String> myListSubType = Arrays.asList(subTypeIds.split(","));
                        if (myListSubType.size() > 0) {
                            for (int i = 0; i < listTypeFiltered.size(); i++) {
                                for (int j = 0; j < myListSubType.size(); j++) {
                                    if (listTypeFiltered.get(i).getId() == Integer.parseInt(myListSubType.get(j))) {
                                        FilterResponse.DataBean.ProjectTypeBean typeBean = listTypeFiltered.get(i);
                                        typeBean.setSelected(true);
                                        listTypeFiltered.set(i, typeBean);
                                    }
                                }
                            }
                        }
                        // A fresh adapter is attached so the rows rebind from the restored flags.
                        typeSubAdapter = new TypeSubAdapter(listTypeFiltered);
                        rvTypeSub.setAdapter(typeSubAdapter);
                    } else {
                        if (listTypeFiltered.size() > 0) {
                            for (int i = 0; i < listTypeFiltered.size(); i++) {
                                FilterResponse.DataBean.ProjectTypeBean typeBean = listTypeFiltered.get(i);
                                typeBean.setSelected(false);
                                listTypeFiltered.set(i, typeBean);
                            }
                        }
                        if (typeSubAdapter != null) {
                            typeSubAdapter.notifyDataSetChanged();
                        }
                    }

                    // Areas are matched only within listAreaFiltered, the current city's areas, so
                    // restored ids belonging to another city select nothing.
                    if (areaIds.length() > 0) {
                        if (listAreaFiltered.size() > 0) {
                            for (int i = 0; i < listAreaFiltered.size(); i++) {
                                FilterResponse.DataBean.AreaBean areaBean = listAreaFiltered.get(i);
                                areaBean.setSelected(false);
                                listAreaFiltered.set(i, areaBean);
                            }
                        }
                        List<String> myListArea = Arrays.asList(areaIds.split(","));
                        if (myListArea.size() > 0) {
                            for (int i = 0; i < myListArea.size(); i++) {
                                for (int j = 0; j < listAreaFiltered.size(); j++) {
                                    if (Integer.parseInt(myListArea.get(i)) == listAreaFiltered.get(j).getId()) {
                                        FilterResponse.DataBean.AreaBean areaBean = listAreaFiltered.get(j);
                                        areaBean.setSelected(true);
                                        listAreaFiltered.set(j, areaBean);
                                    }
                                }
                            }
                        }
                        areaAdapter = new AreaAdapter(listAreaFiltered);
                        rvArea.setAdapter(areaAdapter);
                    } else {
                        if (listAreaFiltered.size() > 0) {
                            for (int i = 0; i < listAreaFiltered.size(); i++) {
                                FilterResponse.DataBean.AreaBean areaBean = listAreaFiltered.get(i);
                                areaBean.setSelected(false);
                                listAreaFiltered.set(i, areaBean);
                            }
                        }
                        if (areaAdapter != null)
                            areaAdapter.notifyDataSetChanged();
                    }
                }
                // Returning false lets the Handler's own handleMessage run as well, and that does
                // nothing for a plain Handler.
                return false;
            }
        });
        ownHandler = handler;

        return rootView;
    }

    /**
     * Handles the three clicks bound above. For tvSearch, it turns the current selection flags
     * into a BasicFilterGetSet and opens the result list.
     */
    @OnClick({R.id.tvViewAll, R.id.llRetry, R.id.tvSearch})
    public void onClicks(View view) {
        switch (view.getId()) {
            case R.id.ivCloseBelowSection:
                hideKeyboard();
                counter = 0;
                llBelowSection.setVisibility(View.GONE);
                break;
            case R.id.tvViewAll:
                // Opens the full inquiry screen with the fragment's transition animation.
                activity.startActivity(new Intent(activity, UserInquiryActivity.class));
                startActivityAnimation();
                break;
            case R.id.tvSearch:
                if (sessionManager.isNetworkAvailable()) {
                    llNoInternet.setVisibility(View.GONE);
                    try {
                        String typeIds = "";
                        String subTypeIds = "";
                        String areaIds = "";
                        // Sub types take precedence. When any is selected, their ids go in the
                        // type field and the main type is left out. Otherwise the single main-type
                        // id is sent, or "" if neither adapter exists.
                        if (typeSubAdapter != null)
                            subTypeIds = AppUtils.removeLastComma(typeSubAdapter.getCheckedTypeId());
                        if (subTypeIds.equals("") && typeAdapter != null)
                            typeIds = AppUtils.removeLastComma(typeAdapter.getCheckedTypeId());
                        else
                            typeIds = subTypeIds;
                        // Without an area adapter, which is the case before any city has loaded,
                        // areaIds defaults to "0".
                        if (areaAdapter != null)
                            areaIds = AppUtils.removeLastComma(areaAdapter.getCheckedTypeId());
                        else
                            areaIds = "0";

                        // A bound left at the server's limit is sent as an empty string. With a
                        // server range of 500 to 5000 and the slider at 500 to 3000, minSqft
                        // becomes "" and maxSqft becomes "3000".
                        if (filterResponse.getMinSqft() == Integer.parseInt(String.valueOf(rangeSqft.getSelectedMinValue())))
                            minSqft = "";
                        else
                            minSqft = String.valueOf(rangeSqft.getSelectedMinValue());

                        if (filterResponse.getMaxSqft() == Integer.parseInt(String.valueOf(rangeSqft.getSelectedMaxValue())))
                            maxSqft = "";
                        else
                            maxSqft = String.valueOf(rangeSqft.getSelectedMaxValue());

                        // The chip list is rebuilt from scratch from the flags in the three lists.
                        // Each chip is labelled with the type string that message 101 matches on.
                        listTags.clear();
                        if (listTypeMain.size() > 0) {
                            for (int i = 0; i < listTypeMain.size(); i++) {
                                if (listTypeMain.get(i).isSelected()) {
                                    TagGetSet tagGetSet = new TagGetSet(listTypeMain.get(i).getId(), listTypeMain.get(i).getText(), "Project Type");
                                    listTags.add(tagGetSet);
                                }
                            }
                        }
                        if (listTypeFiltered.size() > 0) {
                            for (int i = 0; i < listTypeFiltered.size(); i++) {
                                if (listTypeFiltered.get(i).isSelected()) {
                                    TagGetSet tagGetSet = new TagGetSet(listTypeFiltered.get(i).getId(), listTypeFiltered.get(i).getText(), "Project Sub Type");
                                    listTags.add(tagGetSet);
                                }
                            }
                        }
                        if (listAreaFiltered.size() > 0) {
                            for (int i = 0; i < listAreaFiltered.size(); i++) {
                                if (listAreaFiltered.get(i).isSelected()) {
                                    TagGetSet tagGetSet = new TagGetSet(listAreaFiltered.get(i).getId(), listAreaFiltered.get(i).getArea_name(), "Area");
                                    listTags.add(tagGetSet);
                                }
                            }
                        }

                        // Builds the filter from cityId, the area and type ids and the size
                        // bounds, and stores it as JSON through setBasicFilter before the list
                        // fragment is shown.
                        BasicFilterGetSet filterGetSet = new BasicFilterGetSet("", cityId, areaIds, typeIds, "", "", "", minSqft, maxSqft, "");
                        Gson gson = new Gson();
                        String json = gson.toJson(filterGetSet);
                        sessionManager.setBasicFilter(json);

                        // Replaces the container's content with a new ProjectFragmentForUser
                        // tagged "list" and adds it to the back stack, so pressing back returns to
                        // this screen.
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.replace(R.id.llMAin, new ProjectFragmentForUser(), "list");
                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        transaction.addToBackStack(null);
                        transaction.commit();

                        // commit() only schedules the replacement, so the new fragment has run no
                        // lifecycle callback yet. This message goes to whatever the static field
                        // holds at this moment.
                        if (ProjectFragmentForUser.handler != null) {
                            Message msg = Message.obtain();
                            msg.what = 101;
                            ProjectFragmentForUser.handler.sendMessage(msg);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else
                    llNoInternet.setVisibility(View.VISIBLE);
                break;
            case R.id.llRetry:
                // Retry hides the no-internet panel and requests the filter data again, or keeps
                // the panel shown while still offline.
                if (sessionManager.isNetworkAvailable()) {
                    llNoInternet.setVisibility(View.GONE);
                    sessionManager.isLoggedIn();
                    getFilterData();
                } else
                    llNoInternet.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Returns true as soon as any type in listTypeAll has id as its parent_id. Returns false when
     * none does, including when the list is empty.
     */
    private boolean checkIsSubProjectAvailable(int id) {
        boolean available = false;
        for (int i = 0; i < listTypeAll.size(); i++) {
            if (listTypeAll.get(i).getParent_id() == id) {
                available = true;
                break;
            }
        }
        return available;
    }

    /**
     * Gives the inquiry list a vertical LinearLayoutManager and gives each of the four chip lists
     * its own FlowLayoutManager. A layout manager can be attached to only one RecyclerView, so
     * four separate instances are needed.
     */
    private void initViews() {
        rvInquiry.setLayoutManager(new LinearLayoutManager(activity));

        FlowLayoutManager layoutManager = new FlowLayoutManager();
        // Auto-measure lets each chip list size itself to its rows when its height wraps content.
        layoutManager.setAutoMeasureEnabled(true);
        rvType.setLayoutManager(layoutManager);

        FlowLayoutManager layoutManager2 = new FlowLayoutManager();
        layoutManager2.setAutoMeasureEnabled(true);
        rvTypeSub.setLayoutManager(layoutManager2);

        FlowLayoutManager layoutManager3 = new FlowLayoutManager();
        layoutManager3.setAutoMeasureEnabled(true);
        rvArea.setLayoutManager(layoutManager3);

        FlowLayoutManager layoutManager4 = new FlowLayoutManager();
        layoutManager4.setAutoMeasureEnabled(true);
        rvCity.setLayoutManager(layoutManager4);
    }

    private void checkAndInsertElement(int id, String value, String type) {
    }

    private void getInquiryList() {
        if (sessionManager.isNetworkAvailable()) {
            apiService.getAllProjectInquiryForUser("YOUR_API_KEY", "1", "20",
                    sessionManager.getUserId(), "", "0").enqueue(new Callback<ProjectInquiryForUserGetSet>() {
                @Override
                public void onResponse(Call<ProjectInquiryForUserGetSet> call, Response<ProjectInquiryForUserGetSet> response) {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            listInquiry = response.body().getData();
                            if (listInquiry.size() > 0) {
                                ivLogo.setVisibility(View.GONE);
                                if (!sessionManager.getUserType().equals("Broker"))
                                    llInquiries.setVisibility(View.GONE);
                                inquiryAdapter = new InquiryAdapter(listInquiry);
                                rvInquiry.setAdapter(inquiryAdapter);
                                if (listInquiry.size() > 0)
                                    tvViewAll.setVisibility(View.VISIBLE);
                                else
                                    tvViewAll.setVisibility(View.GONE);
                            } else {
                                ivLogo.setVisibility(View.VISIBLE);
                                llInquiries.setVisibility(View.GONE);
                            }
                        } else
                            llInquiries.setVisibility(View.GONE);
                    } else {
                        AppUtils.apiFailedSnackBar(activity);
                    }
                    loadingDialog.dismiss();
                }

                @Override
                public void onFailure(Call<ProjectInquiryForUserGetSet> call, Throwable t) {
                    loadingDialog.dismiss();
                    AppUtils.apiFailedSnackBar(activity);
                }
            });
        } else {
            AppUtils.noInternetSnackBar(activity);
        }
    }

    /**
     * Shows the loading dialog and fetches all filter data asynchronously. The callbacks run on
     * the main thread and dismiss the dialog once the response or failure has been handled.
     */
    private void getFilterData() {
        loadingDialog.show();
        apiService.getAllFilterData("YOUR_API_KEY").enqueue(new Callback<FilterResponse>() {
            @Override
            public void onResponse(Call<FilterResponse> call, Response<FilterResponse> response) {
                // A non-2xx response only dismisses the dialog. A 2xx body whose success flag is
                // false shows its message instead.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        filterResponse = response.body().getData();
                        listCity = response.body().getData().getCity();
                        listAreaAll = response.body().getData().getArea();
                        listTypeAll = response.body().getData().getProjectType();

                        // listTypeMain is cleared in place rather than replaced, so it stays the
                        // same list object. Top-level types are those with parent_id 0.
                        listTypeMain.clear();
                        for (int i = 0; i < listTypeAll.size(); i++) {
                            if (listTypeAll.get(i).getParent_id() == 0) {
                                listTypeMain.add(listTypeAll.get(i));
                            }
                        }
                        // The first city is preselected and its areas are loaded. With exactly one
                        // city, the city title and list are hidden because there is nothing to
                        // choose.
                        if (listCity.size() > 0) {
                            if (listCity.size() == 1) {
                                tvCityTitle.setVisibility(View.GONE);
                                rvCity.setVisibility(View.GONE);
                            } else {
                                tvCityTitle.setVisibility(View.VISIBLE);
                                rvCity.setVisibility(View.VISIBLE);
                            }
                            FilterResponse.DataBean.CityBean cityBean = listCity.get(0);
                            cityBean.setSelected(true);
                            listCity.set(0, cityBean);
                            cityAdapter = new CityAdapter(listCity);
                            rvCity.setAdapter(cityAdapter);

                            cityId = String.valueOf(listCity.get(0).getId());
                            getFilteredArea();
                        }
                        if (listTypeMain.size() > 0) {
                            typeAdapter = new TypeAdapter(listTypeMain);
                            rvType.setAdapter(typeAdapter);
                        }
                        // The slider gets the server range only when both bounds are non-zero and
                        // differ, for example 500 and 5000. Otherwise its range and label listener
                        // are not set here.
                        if (response.body().getData().getMinSqft() != 0 && response.body().getData().getMaxSqft() != 0
                                && response.body().getData().getMinSqft() != response.body().getData().getMaxSqft()) {
                            rangeSqft.setMinValue(response.body().getData().getMinSqft());
                            rangeSqft.setMaxValue(response.body().getData().getMaxSqft());
                            rangeSqft.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
                                @Override
                                public void valueChanged(Number minValue, Number maxValue) {
                                    tvMinValue.setText(minValue.toString() + " Sq.ft");
                                    tvMaxValue.setText(maxValue.toString() + " Sq.ft");
                                }
                            });
                        }
                    } else {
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
     * Builds a new list of the areas whose city_id equals cityId and attaches a fresh AreaAdapter.
     * For cityId "3" and areas with city ids 3, 3 and 7, the list holds the first two. The beans
     * are the same objects as in listAreaAll, so an area's selected flag survives switching to
     * another city and back.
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
     * Rebuilds listTypeFiltered with the children of parentId, clearing each child's flag on the
     * shared bean. The sub-type panel is shown with a new adapter only when there is at least one
     * child.
     */
    private void setSubProjectType(int parentId) {
        listTypeFiltered = new ArrayList<>();
        for (int i = 0; i < listTypeAll.size(); i++) {
            if (listTypeAll.get(i).getParent_id() == parentId) {
                FilterResponse.DataBean.ProjectTypeBean typeBean = listTypeAll.get(i);
                typeBean.setSelected(false);
                listTypeFiltered.add(typeBean);
            }
        }
        if (listTypeFiltered.size() > 0) {
            llSubType.setVisibility(View.VISIBLE);
            typeSubAdapter = new TypeSubAdapter(listTypeFiltered);
            rvTypeSub.setAdapter(typeSubAdapter);
        } else {
            llSubType.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the static chip list. If the static handler is still this instance's, it drops that
     * handler's pending messages and installs a plain Handler, so later posts no longer reach this
     * fragment. A handler installed by a newer instance is left alone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        listTags.clear();
        if (handler != null && handler == ownHandler) {
            handler.removeCallbacksAndMessages(null);
            handler = new Handler();
        }
        ownHandler = null;
    }

    /**
     * Multi-select chip list over the list it is given. It keeps that list by reference, so
     * changes the fragment makes to it show after a notify. Each tap flips the tapped bean's flag.
     */
    public class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.ViewHolder> {
        List<FilterResponse.DataBean.AreaBean> listItem = new ArrayList<>();

        public AreaAdapter(List<FilterResponse.DataBean.AreaBean> listItem) {
            this.listItem = listItem;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_type, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            FilterResponse.DataBean.AreaBean bean = listItem.get(position);
            holder.itemView.setSelected(bean.isSelected());
            holder.tvOption.setText(bean.getArea_name());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.isSelected())
                        bean.setSelected(false);
                    else
                        bean.setSelected(true);

                    checkAndInsertElement(bean.getId(), bean.getArea_name(), "Area");

                    listItem.set(position, bean);
                    try {
                        // Rebinding every row refreshes each item view's selected state from the
                        // flags.
                        notifyDataSetChanged();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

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

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvOption)
            TextView tvOption;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Joins the ids of the selected areas with commas, in list order and with no trailing
         * comma. Selected ids 12 and 15 give "12,15"; no selection gives "".
         */
        public String getCheckedTypeId() {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (builder.length() == 0)
                        builder.append(String.valueOf(listItem.get(i).getId()));
                    else
                        builder.append("," + String.valueOf(listItem.get(i).getId()));
                }
            }
            return String.valueOf(builder);
        }

        /**
         * Same join as getCheckedTypeId, using area names instead of ids.
         */
        public String getCheckedTypeString() {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (builder.length() == 0)
                        builder.append(String.valueOf(listItem.get(i).getArea_name()));
                    else
                        builder.append("," + String.valueOf(listItem.get(i).getArea_name()));
                }
            }
            return String.valueOf(builder);
        }
    }

    /**
     * Single-select city chips. A tap makes the tapped city current, rebuilds the area list for it
     * and marks only that city as selected.
     */
    public class CityAdapter extends RecyclerView.Adapter<CityAdapter.ViewHolder> {
        List<FilterResponse.DataBean.CityBean> listItem = new ArrayList<>();

        public CityAdapter(List<FilterResponse.DataBean.CityBean> listItem) {
            this.listItem = listItem;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_type, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            FilterResponse.DataBean.CityBean bean = listItem.get(position);
            holder.itemView.setSelected(bean.isSelected());
            holder.tvOption.setText(bean.getCity_name());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // cityId must be set before getFilteredArea, which reads it. The area list is
                    // then replaced, so area picks from the previous city are no longer sent or
                    // turned into chips.
                    cityId = String.valueOf(bean.getId());
                    getFilteredArea();
                    unCheckAll(position);
                }
            });
        }

        /**
         * Marks only the item at position as selected. It notifies through the fragment's
         * cityAdapter field, which is this adapter once getFilterData has attached it. Any
         * exception is only printed.
         */
        public void unCheckAll(int position) {
            try {
                for (int i = 0; i < listItem.size(); i++) {
                    if (i == position)
                        listItem.get(i).setSelected(true);
                    else
                        listItem.get(i).setSelected(false);
                }
                cityAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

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
     * Single-select list of top-level project types. Tapping a type selects it alone and shows its
     * children in the sub-type list.
     */
    public class TypeAdapter extends RecyclerView.Adapter<TypeAdapter.ViewHolder> {
        List<FilterResponse.DataBean.ProjectTypeBean> listItem = new ArrayList<>();

        public TypeAdapter(List<FilterResponse.DataBean.ProjectTypeBean> listItem) {
            this.listItem = listItem;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_type, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            FilterResponse.DataBean.ProjectTypeBean bean = listItem.get(position);
            holder.itemView.setSelected(bean.isSelected());
            holder.tvOption.setText(bean.getText());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkAndInsertElement(bean.getId(), bean.getText(), "Project Type");

                    // Panel visibility depends on exact type labels, compared ignoring case. The
                    // first two labels hide the location and size panels, the next two show both,
                    // and any other label leaves the panels as they were.
                    if (bean.getText().equalsIgnoreCase("Appartment") || bean.getText().equalsIgnoreCase("Bunglow / Villa")) {
                        llCityArea.setVisibility(View.GONE);
                        llSqFt.setVisibility(View.GONE);
                    } else if (bean.getText().equalsIgnoreCase("Offices / Shops") || bean.getText().equalsIgnoreCase("Showrooms")) {
                        llSqFt.setVisibility(View.VISIBLE);
                        llCityArea.setVisibility(View.VISIBLE);
                    }
                    // Children are rebuilt before the selection changes, with their flags cleared.
                    // So tapping the already selected type keeps it selected but drops its
                    // sub-type picks.
                    setSubProjectType(bean.getId());
                    disSelectOther(position);
                }
            });
        }

        /**
         * Sets the flag only on position and clears every other one, then redraws all rows. This
         * is what limits main types to a single choice.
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

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tvOption)
            TextView tvOption;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Returns the id of the last selected type as a string, or "" when none is selected. Under
         * this adapter's single choice that is the one selected id, which callers pass to
         * Integer.parseInt.
         */
        public String getCheckedTypeId() {
            String id = "";
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    id = String.valueOf(listItem.get(i).getId());
                }
            }
            return id;
        }

        public String getCheckedTypeString() {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (builder.length() == 0)
                        builder.append(String.valueOf(listItem.get(i).getText()));
                    else
                        builder.append("," + String.valueOf(listItem.get(i).getText()));
                }
            }
            return String.valueOf(builder);
        }
    }

    /**
     * Multi-select list of the children of one main type. Besides flipping a child's flag, a tap
     * shows the location panel when at least one child is selected, and always hides the size
     * panel.
     */
    public class TypeSubAdapter extends RecyclerView.Adapter<TypeSubAdapter.ViewHolder> {
        List<FilterResponse.DataBean.ProjectTypeBean> listItem = new ArrayList<>();

        /**
         * True only while onBindViewHolder is running. The click listener does nothing if a click
         * arrives within that window.
         */
        private boolean isdone = false;

        public TypeSubAdapter(List<FilterResponse.DataBean.ProjectTypeBean> listItem) {
            this.listItem = listItem;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_type, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            FilterResponse.DataBean.ProjectTypeBean bean = listItem.get(position);
            isdone = true;
            holder.itemView.setSelected(bean.isSelected());

            holder.tvOption.setText(bean.getText());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isdone) {
                        if (bean.isSelected())
                            bean.setSelected(false);
                        else
                            bean.setSelected(true);

                        checkAndInsertElement(bean.getId(), bean.getText(), "Project Sub Type");

                        listItem.set(position, bean);
                        try {
                            notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Checks whether any child is still selected after the toggle. For
                        // example, deselecting the last selected child hides the location panel.
                        boolean selected = false;
                        for (int i = 0; i < listItem.size(); i++) {
                            if (listItem.get(i).isSelected()) {
                                selected = true;
                                break;
                            }
                        }
                        //show and hide sqfeet and location layout
                        if (selected == false) {
                            llCityArea.setVisibility(View.GONE);
                        } else {
                            llCityArea.setVisibility(View.VISIBLE);
                        }
                        llSqFt.setVisibility(View.GONE);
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

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Comma-joined ids of the selected children, or "" when none is selected. The search click
         * uses this in place of the main-type id whenever it is non-empty.
         */
        public String getCheckedTypeId() {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (builder.length() == 0)
                        builder.append(String.valueOf(listItem.get(i).getId()));
                    else
                        builder.append("," + String.valueOf(listItem.get(i).getId()));
                }
            }
            return String.valueOf(builder);
        }

        public String getCheckedTypeString() {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < listItem.size(); i++) {
                if (listItem.get(i).isSelected()) {
                    if (builder.length() == 0)
                        builder.append(String.valueOf(listItem.get(i).getText()));
                    else
                        builder.append("," + String.valueOf(listItem.get(i).getText()));
                }
            }
            return String.valueOf(builder);
        }
    }

    /**
     * Shows inquiry rows from the list it is given, limited to the first two. Each row is either
     * one with project_id 0 or one tied to a project.
     */
    public class InquiryAdapter extends RecyclerView.Adapter<InquiryAdapter.ViewHolder> {
        List<ProjectInquiryForUserGetSet.DataGetSet> mList = new ArrayList<>();

        public InquiryAdapter(List<ProjectInquiryForUserGetSet.DataGetSet> list) {
            this.mList = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rowview_user_inq_home, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int i) {
            final ProjectInquiryForUserGetSet.DataGetSet getSet = mList.get(i);
            // The divider is hidden under the last shown row. With five inquiries that row is
            // index 1, because only two rows are shown.
            if (i == getItemCount() - 1)
                holder.viewLine.setVisibility(View.GONE);
            else
                holder.viewLine.setVisibility(View.VISIBLE);


            // A project_id of 0 marks an inquiry without a project, so only its message and status
            // are shown.
            if (getSet.getProject_id() == 0) {
                holder.txtName.setVisibility(View.GONE);
                holder.txtAddress.setVisibility(View.GONE);
                holder.cardImage.setVisibility(View.GONE);
                if (getSet.getMessage() != null && getSet.getMessage().length() > 0) {
                    holder.txtmessage.setVisibility(View.VISIBLE);
                    holder.txtmessage.setText(getSet.getMessage());
                } else {
                    holder.txtmessage.setVisibility(View.GONE);
                }
                if (getSet.getInquirystatus() != null && getSet.getInquirystatus().length() > 0) {
                    holder.txtInquirystatus.setVisibility(View.VISIBLE);
                    holder.txtInquirystatus.setText(String.valueOf(getSet.getInquirystatus()));
                } else {
                    holder.txtInquirystatus.setVisibility(View.GONE);
                }
            } else {
                holder.cardImage.setVisibility(View.VISIBLE);

                // The image is loaded only for a non-empty URL, with the bg_img colour shown while
                // it loads.
                if (getSet.getProject_image() != null && getSet.getProject_image().length() > 0) {
                    Picasso.get().load(getSet.getProject_image()).placeholder(R.color.bg_img).into(holder.imgProject);
                }
                // Address text combines area and city. Both present gives "area, city", one
                // present gives that one alone, and neither hides the view. getArea and getCity
                // must not be null here, because length() is called on them.
                if (getSet.getArea().length() == 0 && getSet.getCity().length() == 0) {
                    holder.txtAddress.setVisibility(View.GONE);
                } else if (getSet.getArea().length() > 0 && getSet.getCity().length() > 0) {
                    holder.txtAddress.setVisibility(View.VISIBLE);
                    holder.txtAddress.setText(getSet.getArea() + ", " + getSet.getCity());
                } else if (getSet.getArea().length() > 0) {
                    holder.txtAddress.setVisibility(View.VISIBLE);
                    holder.txtAddress.setText(getSet.getArea());
                } else if (getSet.getCity().length() > 0) {
                    holder.txtAddress.setVisibility(View.VISIBLE);
                    holder.txtAddress.setText(getSet.getCity());
                } else {
                    holder.txtAddress.setVisibility(View.GONE);
                }

                if (getSet.getProjectName() != null && getSet.getProjectName().length() > 0) {
                    holder.txtName.setVisibility(View.VISIBLE);
                    holder.txtName.setText(AppUtils.toDisplayCase(getSet.getProjectName()));
                } else {
                    holder.txtName.setVisibility(View.GONE);
                }

                if (getSet.getMessage() != null && getSet.getMessage().length() > 0) {
                    holder.txtmessage.setVisibility(View.VISIBLE);
                    holder.txtmessage.setText(getSet.getMessage());
                } else {
                    holder.txtmessage.setVisibility(View.GONE);
                }
                if (getSet.getInquirystatus() != null && getSet.getInquirystatus().length() > 0) {
                    holder.txtInquirystatus.setVisibility(View.VISIBLE);
                    holder.txtInquirystatus.setText(String.valueOf(getSet.getInquirystatus()));
                } else {
                    holder.txtInquirystatus.setVisibility(View.GONE);
                }
            }

            // Only inquiries tied to a project open the details screen, which receives the project
            // id as a string extra named projectId.
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {
                        if (getSet.getProject_id() != 0) {
                            // mis-clicking prevention, using threshold of 1000 ms
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
                                return;
                            }
                            // The time is recorded only for accepted taps, so the one-second
                            // window is measured from the last tap that opened a screen.
                            mLastClickTime = SystemClock.elapsedRealtime();
                            Intent intent = new Intent(activity, ProjectDetailsActivity.class);
                            intent.putExtra("projectId", String.valueOf(getSet.getProject_id()));
                            activity.startActivity(intent);
                            AppUtils.startActivityAnimation(activity);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        /**
         * Caps the row count at two: three inquiries show two rows, one shows one, and an empty
         * list shows none.
         */
        @Override
        public int getItemCount() {
            if (mList.size() >= 2)
                return 2;
            else
                return mList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtName)
            TextView txtName;
            @BindView(R.id.txtmessage)
            TextView txtmessage;
            @BindView(R.id.txtInquirystatus)
            TextView txtInquirystatus;
            @BindView(R.id.viewLine)
            View viewLine;
            @BindView(R.id.imgProject)
            ImageView imgProject;
            @BindView(R.id.txtAddress)
            TextView txtAddress;
            @BindView(R.id.cardImage)
            CardView cardImage;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
