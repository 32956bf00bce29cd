/*
 * Hosts a four-page swipeable home screen with a bottom tab strip and a shared toolbar. The pages
 * are two inquiry lists, a project list and a profile. onCreate inflates the layout and binds
 * views through ButterKnife, then initViews builds the pager. setupPagerData attaches a
 * TabAdapter, links the tabs and installs a page listener that reshapes the toolbar for each page.
 * Filter taps are not handled here but sent as message 100 to a static handler on the fragment
 * class for the current page. tabsIcon, tabsTitle, TabAdapter.getItem and onPageSelected share one
 * page order, so all four must change together.
 */
package com.elvolor.reecosys.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.fragment.AllInquiryFragment;
import com.elvolor.reecosys.fragment.BrokerProfileFragment;
import com.elvolor.reecosys.fragment.InquiryFragment;
import com.elvolor.reecosys.fragment.ProjectFragment;
import com.elvolor.reecosys.utils.AppUtils;
import com.elvolor.reecosys.views.CircleImageView;
import com.squareup.picasso.Picasso;

public class MainActivity extends BaseActivity {

    @BindView(R.id.llBack)
    LinearLayout llBack;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.edtSelect)
    EditText edtSelect;

    @BindView(R.id.edtSelectStatus)
    EditText edtSelectStatus;

    @BindView(R.id.llFilter)
    LinearLayout llFilter;

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.pager)
    ViewPager pager;

    @BindView(R.id.edtSearchToolbar)
    EditText edtSearchToolbar;

    @BindView(R.id.ivSearchToolbar)
    ImageView ivSearchToolbar;

    @BindView(R.id.ivFav)
    ImageView ivNotification;

    /**
     * Set once in setupPagerData; the pager creates pages lazily through it.
     */
    private TabAdapter mAdapter;
    /**
     * Entry i pairs with tabsTitle[i] and TabAdapter.getItem(i), and this array's length is the
     * page count that getCount returns.
     */
    private int[] tabsIcon = {R.drawable.ic_all_inquiry_selector, R.drawable.ic_inquiry_selector, R.drawable.ic_home_selector, R.drawable.ic_user_selector};
    /**
     * Each entry is the label under a tab icon and the toolbar title for that page. It must be as
     * long as tabsIcon, because setupTabIcons loops over this array while tabs exist only for
     * tabsIcon.length pages.
     */
    private String[] tabsTitle = {"All Inquiry", "My Inquiry", "Project", "Profile"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because ButterKnife finds the bound views in the
        // window's view tree. initViews then relies on every bound field being non-null.
        setContentView(R.layout.activity_main);
        // A failure to style the status bar is only logged, so the screen still opens.
        try {
            AppUtils.setStatusBar(activity);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ButterKnife.bind(activity);
        initViews();
    }

    private void initViews() {
        // The back arrow is hidden on this screen; the back key is handled in onKeyDown instead.
        llBack.setVisibility(View.GONE);
        loadingDialog = AppUtils.loadingDialog(activity);

        tvTitle.setVisibility(View.VISIBLE);
        // Runs last because it uses the title, filter, tab and pager views bound above.
        setupPagerData();
    }

    @OnClick({R.id.llFilter, R.id.ivFav})
    public void onClick(View v) {
        switch (v.getId()) {
            // Each filter tap becomes message 100 on the handler of the fragment being shown, and
            // that fragment decides what filtering means.
            case R.id.llFilter:
                // Ask the fragment on the current page to open its filter
                if (pager.getCurrentItem() == 0) {
                    // While a fragment's static handler is null, the tap is dropped. Position 3
                    // sends nothing, and the filter button is hidden on that page anyway.
                    if (AllInquiryFragment.handler != null) {
                        // A fresh pooled message is taken per send, because a sent Message belongs
                        // to the queue until it is handled.
                        Message msg = Message.obtain();
                        msg.what = 100;
                        AllInquiryFragment.handler.sendMessage(msg);
                    }
                } else if (pager.getCurrentItem() == 1) {
                    if (InquiryFragment.handler != null) {
                        Message msg = Message.obtain();
                        msg.what = 100;
                        InquiryFragment.handler.sendMessage(msg);
                    }
                } else if (pager.getCurrentItem() == 2) {
                    if (ProjectFragment.handler != null) {
                        Message msg = Message.obtain();
                        msg.what = 100;
                        ProjectFragment.handler.sendMessage(msg);
                    }
                }
                break;
            case R.id.ivFav:
                Intent notification = new Intent(activity, NotificationActivity.class);
                // UserTypeId is passed as the string "2", not an int, so the receiver must read it
                // as a string extra.
                notification.putExtra("UserTypeId", "2");
                startActivity(notification);
                // Runs right after startActivity so the transition applies to the launch just
                // made.
                startActivityAnimation();
                break;
        }
    }

    private void showNavigationDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogThemeLogout);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        final View view = activity.getLayoutInflater().inflate(R.layout.bttom_layout_navigation, null);
        dialog.setContentView(view);
        final TextView tvUserName = view.findViewById(R.id.tvUserName);
        final TextView tvEmail = view.findViewById(R.id.tvEmail);
        final TextView tvContact = view.findViewById(R.id.tvContact);


        final LinearLayout llInquiry = view.findViewById(R.id.llInquiry);
        llInquiry.setVisibility(View.GONE);
        final LinearLayout llLogout = view.findViewById(R.id.llLogout);
        final LinearLayout llInquiryCriteria = view.findViewById(R.id.llInquiryCriteria);
        llInquiryCriteria.setVisibility(View.VISIBLE);
        final LinearLayout llAuthorized = view.findViewById(R.id.llAuthorized);
        llAuthorized.setVisibility(View.GONE);
        final LinearLayout llChangePassword = view.findViewById(R.id.llChangePassword);
        llChangePassword.setVisibility(View.GONE);
        final LinearLayout llProjects = view.findViewById(R.id.llProjects);
        llProjects.setVisibility(View.GONE);
        final LinearLayout llNotification = view.findViewById(R.id.llNotification);
        final LinearLayout llTermsConditions = view.findViewById(R.id.llTermsConditions);
        llTermsConditions.setVisibility(View.VISIBLE);
        final LinearLayout llPrivacyPolicy = view.findViewById(R.id.llPrivacyPolicy);
        llPrivacyPolicy.setVisibility(View.VISIBLE);
        final CircleImageView ivProfile = view.findViewById(R.id.ivProfile);
        final ImageView ivEditProfile = view.findViewById(R.id.ivEditProfile);
        try {
            tvEmail.setText(sessionManager.getEmail());
            tvContact.setText(sessionManager.getContactNumber());
            tvUserName.setText(sessionManager.getUserName());
            if (!(sessionManager.getProfileImage()).equals("")) {
                Picasso.get()
                        .load(sessionManager.getProfileImage())
                        .placeholder(R.drawable.ic_user_placeholder)
                        .into(ivProfile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ivEditProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                pager.setCurrentItem(3);
            }
        });
        llInquiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(activity, InquiryActivity.class));
                startActivityAnimation();
            }
        });
        llProjects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(activity, ProjectListingActivityForBroker.class));
                startActivityAnimation();
            }
        });
        llInquiryCriteria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(activity, InquiryCriteriaActivity.class));
                startActivityAnimation();
            }
        });
        llAuthorized.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(activity, AuthorizesInDeveloperActivity.class));
                startActivityAnimation();
            }
        });
        llNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent notification = new Intent(activity, NotificationActivity.class);
                notification.putExtra("UserTypeId", "2");
                startActivity(notification);
                startActivityAnimation();
            }
        });
        llChangePassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(activity, ChangePasswordActivity.class));
                startActivityAnimation();
            }
        });
        llTermsConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", "https://www.vendor-site.example/app-terms-condition");
                intent.putExtra("title", "Terms & Conditions");
                startActivity(intent);
                startActivityAnimation();
            }
        });
        llPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", "https://www.vendor-site.example/app-privacy-policy");
                intent.putExtra("title", "Privacy Policy");
                startActivity(intent);
                startActivityAnimation();
            }
        });
        llLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                AppUtils.showLogoutDialog(activity, sessionManager);
            }
        });
        dialog.show();
    }

    private void setupPagerData() {
        // onPageSelected does not fire for the initial page 0, so that page's title and filter
        // state are set by hand here.
        tvTitle.setText("All Inquiry");
        llFilter.setVisibility(View.VISIBLE);
        ivNotification.setImageResource(R.drawable.iv_notification_tab_black);

        mAdapter = new TabAdapter();
        pager.setAdapter(mAdapter);
        // A limit of 4 covers all four pages from page 0, so the pager creates every fragment at
        // once and keeps them when tabs are switched.
        pager.setOffscreenPageLimit(4);
        // setupWithViewPager builds one tab per adapter page. getPageTitle returns null, so the
        // tabs have no text until setupTabIcons adds custom views, which is why that call must
        // come after this one.
        tabs.setupWithViewPager(pager);
        setupTabIcons();
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each branch below overwrites this title; page 2 shows a fixed place name instead
                // of its tab label.
                tvTitle.setText(tabsTitle[position]);
                // The filter shows on pages 0 to 2 and hides on the profile page. The bell and the
                // search icon show only on page 2, and the search text box stays hidden on every
                // page.
                if (position == 0) {
                    llFilter.setVisibility(View.VISIBLE);
                    ivNotification.setVisibility(View.GONE);
                    edtSearchToolbar.setVisibility(View.GONE);
                    ivSearchToolbar.setVisibility(View.GONE);
                    tvTitle.setText("All Inquiry");
                } else if (position == 1) {
                    llFilter.setVisibility(View.VISIBLE);
                    ivNotification.setVisibility(View.GONE);
                    edtSearchToolbar.setVisibility(View.GONE);
                    ivSearchToolbar.setVisibility(View.GONE);
                    tvTitle.setText("My Inquiry");
                } else if (position == 2) {
                    llFilter.setVisibility(View.VISIBLE);
                    ivNotification.setVisibility(View.VISIBLE);
                    edtSearchToolbar.setVisibility(View.GONE);
                    ivSearchToolbar.setVisibility(View.VISIBLE);
                    tvTitle.setText("Ahmedabad");
                } else if (position == 3) {
                    llFilter.setVisibility(View.GONE);
                    ivNotification.setVisibility(View.GONE);
                    edtSearchToolbar.setVisibility(View.GONE);
                    ivSearchToolbar.setVisibility(View.GONE);
                    tvTitle.setText("Profile");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * An inner class, so getCount can read the activity's tabsIcon. The support fragment manager
     * keeps the fragments it has made, so getItem is only called for a page the manager does not
     * already hold.
     */
    private class TabAdapter extends FragmentPagerAdapter {

        public TabAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int i) {
            // Any index above 2 gives the profile page; with getCount fixed at 4, that is only
            // index 3.
            if (i == 0)
                return new AllInquiryFragment();
            else if (i == 1)
                return new InquiryFragment();
            else if (i == 2)
                return new ProjectFragment();
            else
                return new BrokerProfileFragment();
        }

        @Override
        public int getCount() {
            return tabsIcon.length;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            // Null leaves the tab text empty; the labels come from the custom tab views instead.
            return null;
        }
    }

    /**
     * Gives each tab a custom view holding its icon and title. If tabsTitle were longer than the
     * page count, getTabAt would return null and the exception would only be logged, leaving the
     * later tabs plain.
     */
    private void setupTabIcons() {
        try {
            for (int i = 0; i < tabsTitle.length; i++) {
                View tabOne = LayoutInflater.from(activity).inflate(R.layout.rowview_bottom_tab, null);
                ImageView ivTab = tabOne.findViewById(R.id.ivTab);
                ivTab.setImageResource(tabsIcon[i]);
                TextView txtTab = tabOne.findViewById(R.id.txtTab);
                txtTab.setText(tabsTitle[i]);
                tabs.getTabAt(i).setCustomView(tabOne);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // finishAffinity closes this activity and those below it in the task with the same
            // affinity, then the exit animation plays. The key event still goes on to the default
            // handling below.
            case KeyEvent.KEYCODE_BACK:
                activity.finishAffinity();
                AppUtils.finishActivityAnimation(activity);
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
