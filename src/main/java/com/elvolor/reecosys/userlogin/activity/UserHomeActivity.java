/*
 * Runs the user-side home screen: a four-page ViewPager with a custom-icon TabLayout, plus toolbar
 * buttons for a general inquiry, project suggestions and notifications. onCreate binds the views,
 * then initViews sets the toolbar and calls setupPagerData, which builds a TabAdapter, links the
 * tabs to the pager, inflates a custom view for each tab and swaps toolbar icons on page change.
 * The pager and a handler are exposed as public static fields, and a message with what 103
 * rebuilds the pager. A bottom-sheet menu and a contact-us form use the inherited session and API
 * helpers, and onDestroy clears the static fields when they still point at this instance.
 */
package com.elvolor.reecosys.userlogin.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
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
import com.elvolor.reecosys.activity.BaseActivity;
import com.elvolor.reecosys.activity.ChangePasswordActivity;
import com.elvolor.reecosys.activity.NotificationActivity;
import com.elvolor.reecosys.activity.WebViewActivity;
import com.elvolor.reecosys.model.CommonResponse;
import com.elvolor.reecosys.userlogin.fragment.MyFavouritePropertyFragment;
import com.elvolor.reecosys.userlogin.fragment.MyInquiryFragment;
import com.elvolor.reecosys.userlogin.fragment.ProjectFragmentForUser;
import com.elvolor.reecosys.userlogin.fragment.UserDashboardFragment;
import com.elvolor.reecosys.userlogin.fragment.UserProfileFragment;
import com.elvolor.reecosys.utils.AppUtils;
import com.elvolor.reecosys.views.CircleImageView;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Uses the inherited activity, sessionManager, apiService and loadingDialog fields throughout,
 * besides the views bound by UserHomeActivity_ViewBinding.
 */
public class UserHomeActivity extends BaseActivity
{

    /**
     * Replaced with a new adapter each time setupPagerData runs.
     */
    private TabAdapter mAdapter;

    /**
     * Index-aligned with tabsTitle, since setupTabIcons reads both with the same index. Its length
     * of 4 is also the adapter's page count, so the two arrays must stay the same size.
     */
    private int[] tabsIcon = {
            R.drawable.ic_home_selector,
            R.drawable.ic_inquiry_selector,
            R.drawable.ic_fav_project_selector,
            R.drawable.ic_user_selector
    };

    /**
     * Assigned in onCreate after initViews, so it is null until the first pager setup has
     * finished.
     */
    public static Handler handler;
    /**
     * Read by index both for the tab labels and for the toolbar title in onPageSelected, so
     * entries 0 to 3 must match the pages from TabAdapter.getItem.
     */
    private String[] tabsTitle = {"Ahmedabad", "Inquiry", "Favourite", "My Profile"};


    /**
     * Looked up with findViewById in initViews rather than bound, and read by openProfile and
     * onBackPressed.
     */
    public static ViewPager pager;
    @BindView(R.id.tabs)
    TabLayout tabs;
    /**
     * The ivShare view acts as the add-project button; tapping it opens the project suggestion
     * dialog.
     */
    @BindView(R.id.ivShare)
    ImageView ivAddProject;
    /**
     * The ivFav view acts as the notification button.
     */
    @BindView(R.id.ivFav)
    ImageView ivNotification;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.fabGenInq)
    FloatingActionButton fabGenInq;
    @BindView(R.id.llBack)
    LinearLayout llBack;

    @BindView(R.id.ivProfileUser)
    CircleImageView ivProfileUser;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_home);
        try
        {
            // A failure while styling the status bar is only logged, so the screen still opens.
            AppUtils.setStatusBar(activity);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Must follow setContentView so the ids exist in the view tree; initViews dereferences
        // these fields right after.
        ButterKnife.bind(activity);
        initViews();
        // Created after initViews, so the first pager setup does not go through this handler.
        handler = new Handler(new Handler.Callback()
        {
            @Override
            public boolean handleMessage(Message msg)
            {
                // Only what 103 is handled: the pager is rebuilt through setupPagerData. Returning
                // false lets the Handler's own handleMessage run as well.
                if (msg.what == 103)
                {
                    mAdapter = new TabAdapter(true);
                    setupPagerData();
                }
                return false;
            }
        });
    }

    /**
     * Puts the toolbar in the same state that onPageSelected applies for position 0: notification
     * and add-project shown, back and filter hidden.
     */
    private void initViews()
    {
        ivNotification.setImageResource(R.drawable.iv_notification_tab_black);
        ivNotification.setVisibility(View.VISIBLE);
        ivAddProject.setVisibility(View.VISIBLE);
        ivAddProject.setImageResource(R.drawable.ic_add_project);
        llBack.setVisibility(View.GONE);
        llFilter.setVisibility(View.GONE);

        // Must be assigned before setupPagerData below, which dereferences it.
        pager = findViewById(R.id.pager);
        // Shown and dismissed by the contact-us request in showContactDialog.
        loadingDialog = AppUtils.loadingDialog(activity);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("Ahmedabad");
        ivProfileUser.setVisibility(View.GONE);
        setupPagerData();
    }


    /**
     * One handler for the three clicks the binding class wires up, chosen by view id.
     */
    @OnClick({R.id.fabGenInq, R.id.ivShare, R.id.ivFav})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.fabGenInq:
                Intent intent = new Intent(activity, GenInqActivity.class);
                startActivity(intent);
                startActivityAnimation();
                break;

            case R.id.ivShare:
                AppUtils.showProjectSuggestionDialog(activity);
                break;

            case R.id.ivFav:

                // Guests get the user selection dialog instead of the notification list.
                if (sessionManager.isLoggedIn())
                {
                    Intent intent1 = new Intent(activity, NotificationActivity.class);
                    // UserTypeId is sent as a String extra.
                    intent1.putExtra("UserTypeId", "3");
                    startActivity(intent1);
                    startActivityAnimation();
                }
                else
                {
                    AppUtils.showUserSelectionDialog(activity);
                }
                break;
        }
    }


    /**
     * Logged-in users are moved to page 3, which TabAdapter maps to the profile fragment; guests
     * are sent to LoginActivityForUser. Any exception is logged and ignored.
     */
    private void openProfile(String title)
    {
        try
        {
            if (sessionManager.isLoggedIn())
            {
                pager.setCurrentItem(3);
            }
            else
            {
                Intent intent = new Intent(activity, LoginActivityForUser.class);
                startActivity(intent);
                AppUtils.startActivityAnimation(activity);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Loads the stored profile image URL into the toolbar avatar, showing the placeholder while it
     * loads. An empty string skips the load, and a null value throws and is caught below.
     */
    private void setProfilePic()
    {
        try
        {
            Log.e("<><> ProfileImage : ", sessionManager.getProfileImage() + " <><> ");
            if (!sessionManager.getProfileImage().equals(""))
            {
                Picasso.get()
                        .load(Uri.parse(sessionManager.getProfileImage()))
                        .placeholder(R.drawable.ic_user_placeholder)
                        .into(ivProfileUser);

            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Each call makes a new adapter and adds a new page-change listener to the same pager.
     */
    private void setupPagerData()
    {
        mAdapter = new TabAdapter(false);
        pager.setAdapter(mAdapter);
        // With 4 pages, a limit of 4 keeps every page's fragment alive, so switching tabs does not
        // recreate them.
        pager.setOffscreenPageLimit(4);
        // setupWithViewPager rebuilds the tabs from the adapter, so the custom tab views must be
        // applied afterwards, which setupTabIcons does.
        tabs.setupWithViewPager(pager);
        setupTabIcons();

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // position indexes tabsTitle directly, so the page count must not exceed its
                // length.
                tvTitle.setText(tabsTitle[position]);
                // Only page 0 shows the add-project and notification icons; pages 1 to 3 hide
                // them, and the filter stays hidden on every page.
                if (position == 0)
                {
                    llFilter.setVisibility(View.GONE);
                    ivAddProject.setVisibility(View.VISIBLE);
                    ivNotification.setVisibility(View.VISIBLE);
                }
                else if (position == 1)
                {
                    llFilter.setVisibility(View.GONE);
                    ivAddProject.setVisibility(View.GONE);
                    ivNotification.setVisibility(View.GONE);
                }
                else if (position == 2)
                {

                    llFilter.setVisibility(View.GONE);
                    ivAddProject.setVisibility(View.GONE);
                    ivNotification.setVisibility(View.GONE);
                }
                else if (position == 3)
                {
                    llFilter.setVisibility(View.GONE);
                    ivAddProject.setVisibility(View.GONE);
                    ivNotification.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
    }


    /**
     * Replaces each tab's content with an inflated icon-and-label row. If getTabAt returns null or
     * an array is too short, the exception is caught and the remaining tabs keep their default
     * look.
     */
    private void setupTabIcons()
    {
        try
        {
            for (int i = 0; i < tabsTitle.length; i++)
            {
                View view = null;
                // Inflated without a parent, so the row root's layout params are not applied until
                // the TabLayout attaches it as the tab's custom view.
                view = LayoutInflater.from(activity).inflate(R.layout.rowview_bottom_tab_for_user, null);
                ImageView imageView = view.findViewById(R.id.ivTab);
                imageView.setImageResource(tabsIcon[i]);
                TextView textView = view.findViewById(R.id.txtTab);
                textView.setText(tabsTitle[i]);
                tabs.getTabAt(i).setCustomView(view);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Builds a bottom-sheet menu whose contents depend on login state. Signed-in users see name,
     * email, contact, avatar and a Logout label; guests see "Guest User" and a Login label. The
     * inquiry, criteria, authorized, projects and notification rows are always hidden, and change
     * password ends hidden in every branch.
     */
    private void showNavigationDialog()
    {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity, R.style.BottomSheetDialogThemeLogout);
        // ADJUST_RESIZE lets the sheet resize when the soft keyboard opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        View dialogView = activity.getLayoutInflater().inflate(R.layout.bttom_layout_navigation, null);
        dialog.setContentView(dialogView);
        TextView tvUserName = dialogView.findViewById(R.id.tvUserName);
        TextView tvEmail = dialogView.findViewById(R.id.tvEmail);
        TextView tvContact = dialogView.findViewById(R.id.tvContact);

        LinearLayout llInquiry = dialogView.findViewById(R.id.llInquiry);
        llInquiry.setVisibility(View.GONE);
        LinearLayout llInquiryCriteria = dialogView.findViewById(R.id.llInquiryCriteria);
        llInquiryCriteria.setVisibility(View.GONE);
        LinearLayout llAuthorized = dialogView.findViewById(R.id.llAuthorized);
        llAuthorized.setVisibility(View.GONE);
        LinearLayout llProjects = dialogView.findViewById(R.id.llProjects);
        llProjects.setVisibility(View.GONE);
        LinearLayout llNotification = dialogView.findViewById(R.id.llNotification);
        llNotification.setVisibility(View.GONE);
        LinearLayout llChangePassword = dialogView.findViewById(R.id.llChangePassword);
        LinearLayout llLogout = dialogView.findViewById(R.id.llLogout);
        ImageView ivLogout = dialogView.findViewById(R.id.ivLogout);
        TextView tvLogout = dialogView.findViewById(R.id.tvLogout);
        LinearLayout llTermsConditions = dialogView.findViewById(R.id.llTermsConditions);
        llTermsConditions.setVisibility(View.VISIBLE);

        LinearLayout llPrivacyPolicy = dialogView.findViewById(R.id.llPrivacyPolicy);
        llPrivacyPolicy.setVisibility(View.VISIBLE);

        CircleImageView ivProfile = dialogView.findViewById(R.id.ivProfile);
        ImageView ivEditProfile = dialogView.findViewById(R.id.ivEditProfile);


        LinearLayout llContactUs = dialogView.findViewById(R.id.llContactUs);
        llContactUs.setVisibility(View.VISIBLE);


        try
        {
            if (sessionManager.isLoggedIn())
            {
                ivProfile.setVisibility(View.VISIBLE);
                tvLogout.setText("Logout");
                tvEmail.setVisibility(View.VISIBLE);
                tvContact.setVisibility(View.VISIBLE);
                tvEmail.setText(sessionManager.getEmail());
                tvContact.setText(sessionManager.getContactNumber());
                tvUserName.setText(sessionManager.getUserName());
                Log.e("*********", "showNavigationDialog: " + sessionManager.getEmail() + "    > " + sessionManager.getContactNumber() + " >" + sessionManager.getUserName());

                // An empty stored image keeps the avatar unchanged.
                if (!sessionManager.getProfileImage().equals(""))
                {
                    Picasso.get()
                            .load(sessionManager.getProfileImage())
                            .placeholder(R.drawable.ic_user_placeholder)
                            .into(ivProfile);
                }


                ivLogout.setImageResource(R.drawable.ic_logout);
                if (sessionManager.isSocialLoggedIn())
                {
                    llChangePassword.setVisibility(View.GONE);
                }
                else
                {
                    llChangePassword.setVisibility(View.GONE);
                }
            }
            else
            {
                llChangePassword.setVisibility(View.GONE);
                ivProfile.setVisibility(View.GONE);
                tvLogout.setText("Login");
                tvEmail.setVisibility(View.GONE);
                tvContact.setVisibility(View.GONE);
                tvUserName.setText("Guest User");
                ivLogout.setImageResource(R.drawable.ic_login);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Closes the sheet first, then either switches to the profile page or opens the login
        // screen.
        ivEditProfile.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                openProfile("Profile");
            }
        });

        llChangePassword.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                Intent intent = new Intent(activity, ChangePasswordActivity.class);
                startActivity(intent);
                startActivityAnimation();
            }
        });


        // The sheet stays open, so the contact form is shown above it.
        llContactUs.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                showContactDialog();
            }
        });
        // The terms and privacy rows both open WebViewActivity with url and title extras and leave
        // the sheet open.
        llTermsConditions.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", "https://www.developer.example/app-terms-condition");
                intent.putExtra("title", "Terms & Conditions");
                startActivity(intent);
                startActivityAnimation();
            }
        });
        llPrivacyPolicy.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(activity, WebViewActivity.class);
                intent.putExtra("url", "https://www.developer.example/app-privacy-policy");
                intent.putExtra("title", "Privacy Policy");
                startActivity(intent);
                startActivityAnimation();
            }
        });
        // The same row is labelled Login or Logout above, but both states go to
        // AppUtils.showLogoutDialog.
        llLogout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dialog.dismiss();
                AppUtils.showLogoutDialog(activity, sessionManager);
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        Log.e(">?><?>?>?>", "onResume: ");

    }

    /**
     * Maps positions to new fragments: 0 dashboard, 1 inquiries, 2 favourites, and any other
     * position the profile. FragmentPagerAdapter calls getItem only when the fragment manager has
     * no fragment for that page yet, so a rebuilt adapter can reuse existing fragments.
     */
    private class TabAdapter extends FragmentPagerAdapter
    {
        /**
         * Set to true only for the adapter built on handler message 103.
         */
        boolean isForProjectList = false;

        public TabAdapter(boolean isForProjectList)
        {
            super(getSupportFragmentManager());
            this.isForProjectList = isForProjectList;
        }

        @Override
        public Fragment getItem(int position)
        {
            if (position == 0)
            {
                return new UserDashboardFragment();
            }
            else
            {
                if (position == 1)
                {
                    return new MyInquiryFragment();
                }
                else if (position == 2)
                {
                    return new MyFavouritePropertyFragment();
                }
            }
            // Position 3, and any value above 2, falls through to the profile fragment.
            return new UserProfileFragment();
        }

        @Override
        public int getCount()
        {
            // Page count follows the icon array, currently 4.
            return tabsIcon.length;
        }

        @Override
        public CharSequence getPageTitle(int position)
        {
            // Returning null leaves the default tab text empty; the labels come from the custom
            // views in setupTabIcons.
            return null;
        }
    }


    /**
     * Shows a full-screen translucent contact form filled in from the session, validates it on
     * submit and posts it through apiService.contactUs. The form closes only when the server
     * reports success.
     */
    private void showContactDialog()
    {
        try
        {
            View dialogV = LayoutInflater.from(activity).inflate(R.layout.dialog_contactus, null);
            final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(dialogV);
            LinearLayout llClose = dialog.findViewById(R.id.llClose);

            final TextInputLayout inputEmail = dialog.findViewById(R.id.inputEmail);
            final EditText edtEmail = dialog.findViewById(R.id.edtEmail);


            final TextInputLayout inputName = dialog.findViewById(R.id.inputName);
            final EditText edtName = dialog.findViewById(R.id.edtName);

            final TextInputLayout inputContact = dialog.findViewById(R.id.inputContact);
            final EditText edtContact = dialog.findViewById(R.id.edtContact);


            final TextInputLayout inputMessage = dialog.findViewById(R.id.inputMessage);
            final EditText edtMessage = dialog.findViewById(R.id.edtMessage);
            TextView tvSubmit = dialog.findViewById(R.id.tvSubmit);

            edtEmail.setText(sessionManager.getEmail());
            edtName.setText(sessionManager.getUserName());
            // Moves the cursor after the filled-in name. A null user name throws here, the
            // exception is caught below, and the dialog is never shown.
            edtName.setSelection(sessionManager.getUserName().length());
            edtContact.setText(sessionManager.getContactNumber());

            AppUtils.removeError(edtEmail, inputEmail);
            AppUtils.removeError(edtName, inputName);
            AppUtils.removeError(edtContact, inputContact);
            AppUtils.removeError(edtMessage, inputMessage);

            tvSubmit.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The checks run in order and stop at the first failure, so one tap shows at
                    // most one error. For example, an empty name hides an invalid email until the
                    // name is filled in.
                    if (isEditTextEmpty(edtName))
                    {
                        inputName.setError("Please enter your name");
                    }
                    else if (isEditTextEmpty(edtEmail))
                    {
                        inputEmail.setError("Please enter email");
                    }
                    else if (!AppUtils.validateEmail(getStringFromEditText(edtEmail)))
                    {
                        inputEmail.setError("Please enter valid email");
                    }
                    else if (isEditTextEmpty(edtContact))
                    {
                        inputContact.setError("Please enter contact number");
                    }
                    else if (edtContact.getText().toString().trim().length() != 10)
                    {
                        inputContact.setError("Please enter valid contact number");
                    }
                    else if (isEditTextEmpty(edtMessage))
                    {
                        inputMessage.setError("Please enter your message");
                    }
                    else if (sessionManager.isNetworkAvailable())
                    {
                        // Shown before the request; each branch of the callback dismisses it.
                        loadingDialog.show();

                        apiService.contactUs(
                                "YOUR_API_KEY",
                                getStringFromEditText(edtName),
                                getStringFromEditText(edtEmail),
                                getStringFromEditText(edtContact),
                                getStringFromEditText(edtMessage)
                        ).enqueue(new retrofit2.Callback<CommonResponse>()
                        {
                            @Override
                            public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response)
                            {
                                if (response.isSuccessful())
                                {
                                    // On success the form closes. When the server reports failure,
                                    // the form stays open behind the server's message so the user
                                    // can resend.
                                    if (response.body().isSuccess())
                                    {
                                        dialog.dismiss();
                                        loadingDialog.dismiss();
                                        AppUtils.showSnackBar(response.body().getMessage(), activity);
                                    }
                                    else
                                    {
                                        loadingDialog.dismiss();
                                        AppUtils.showSnackBar(response.body().getMessage(), activity);
                                    }
                                }
                                else
                                {
                                    // A non-2xx HTTP status shows the generic failure snackbar and
                                    // keeps the form.
                                    loadingDialog.dismiss();
                                    AppUtils.apiFailedSnackBar(activity);
                                }
                            }

                            @Override
                            public void onFailure(Call<CommonResponse> call, Throwable t)
                            {
                                // A network or conversion failure is handled the same way as a bad
                                // status.
                                loadingDialog.dismiss();
                                AppUtils.apiFailedSnackBar(activity);
                            }
                        });
                    }
                    else
                    {
                        noInternetSnackBar();
                    }
                }
            });

            llClose.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Hides the keyboard before dismissing so it does not stay over the activity.
                    hideKeyboard();
                    dialog.dismiss();
                }
            });


            dialog.show();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Clears the stored basic filter, so the next session or screen starts with an empty one.
        sessionManager.setBasicFilter("");
        // Drops the static references only if they still belong to this instance.
        if (pager != null && pager.getContext() == this)
        {
            if (handler != null)
            {
                // Drops queued messages, so a pending 103 cannot rebuild the pager after the
                // activity is destroyed.
                handler.removeCallbacksAndMessages(null);
            }
            handler = null;
            pager = null;
        }
    }


    /**
     * On page 0, asks the fragment tagged "list" whether back can pop it. If so, the default back
     * runs and the toolbar returns to its page-0 layout, with search hidden and the title
     * restored. In all other cases the task is closed.
     */
    @Override
    public void onBackPressed()
    {
        if (pager.getCurrentItem() == 0)
        {
            final ProjectFragmentForUser fragment = (ProjectFragmentForUser) getSupportFragmentManager().findFragmentByTag("list");
            if (fragment != null)
            {
                boolean backPress = fragment.allowBackPressed();
                if (backPress)
                {
                    super.onBackPressed();
                    llBack.setVisibility(View.GONE);
                    ivAddProject.setVisibility(View.VISIBLE);
                    ivAddProject.setImageResource(R.drawable.ic_add_project);
                    ivNotification.setVisibility(View.VISIBLE);
                    llFilter.setVisibility(View.GONE);
                    ((EditText) findViewById(R.id.edtSearchToolbar)).setVisibility(View.GONE);
                    ((ImageView) findViewById(R.id.ivSearchToolbar)).setVisibility(View.GONE);
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle.setText("Ahmedabad");
                }
                else
                {
                    // finishAffinity also closes the activities below this one that share its
                    // affinity, so back leaves the app instead of returning to earlier screens.
                    activity.finishAffinity();
                    AppUtils.finishActivityAnimation(activity);
                }

            }
            else
            {
                activity.finishAffinity();
                AppUtils.finishActivityAnimation(activity);
            }
        }
        else
        {
            activity.finishAffinity();
            AppUtils.finishActivityAnimation(activity);
        }
    }
}
