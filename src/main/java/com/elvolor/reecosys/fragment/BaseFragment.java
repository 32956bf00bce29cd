/*
 * Gives every subclass the same helpers and a ready activity before its own layout is built.
 * onCreateView fills the shared fields from the host activity, then hands view creation to
 * provideYourFragmentView and returns that result unchanged. The five forwarding methods pass the
 * stored activity to AppUtils, and isTablet reads through it, so all of them depend on
 * onCreateView having run first.
 */
package com.elvolor.reecosys.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.network.ApiClient;
import com.elvolor.reecosys.network.ApiInterface;
import com.elvolor.reecosys.utils.AppUtils;
import com.elvolor.reecosys.utils.SessionManager;

/**
 * Shared base for the tab fragments, the fragment twin of BaseActivity. activity, sessionManager,
 * apiService and loadingDialog are set before provideYourFragmentView runs.
 */
public abstract class BaseFragment extends Fragment {

    public Activity activity;
    public Dialog loadingDialog;

    public SessionManager sessionManager;
    public ApiInterface apiService;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reassigned on every onCreateView, so a fragment whose view is recreated gets a new
        // session manager, API interface and loading dialog each time.
        activity = getActivity();
        sessionManager = new SessionManager(activity);
        apiService = ApiClient.getClient().create(ApiInterface.class);
        loadingDialog = AppUtils.loadingDialog(activity);
        return provideYourFragmentView(inflater, container, savedInstanceState);
    }

    public abstract View provideYourFragmentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState);

    public void startActivityAnimation() {
        AppUtils.startActivityAnimation(activity);
    }

    public void hideKeyboard() {
        AppUtils.hideKeyboard(activity);
    }

    public void showSnackBar(String msg) {
        AppUtils.showSnackBar(msg, activity);
    }

    public void noInternetSnackBar() {
        AppUtils.noInternetSnackBar(activity);
    }

    public void apiFailedSnackBar() {
        AppUtils.apiFailedSnackBar(activity);
    }

    /**
     * Dereferences activity directly, so calling it before the first onCreateView throws
     * NullPointerException.
     */
    public boolean isTablet() {
        return activity.getResources().getBoolean(R.bool.isTablet);
    }
}
