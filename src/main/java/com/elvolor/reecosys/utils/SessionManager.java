/*
 * Keeps the signed-in user's details and a saved search filter as keyed values in a private
 * SharedPreferences file. createLoginSession writes the login flag and every user field in one
 * edit, the single setters later change one field each, and logoutUser empties the file so every
 * check reads as logged out. String reads go through get, which turns a missing key into an empty
 * string. Every write uses apply, so a read right after sees the new value while the disk write
 * finishes in the background. The stored Context is used only to ask the system for the active
 * network.
 */
package com.elvolor.reecosys.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Login session and the basic search filter, kept in one SharedPreferences file. Getters never
 * return null; an unset value reads as "".
 */
public class SessionManager {

    private static final String PREF_NAME = "ReecosysSession";
    private static final String KEY_IS_LOGGED_IN = "isLoggedIn";
    private static final String KEY_IS_SOCIAL_LOGIN = "isSocialLogin";
    private static final String KEY_USER_ID = "userId";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_CONTACT = "contactNumber";
    private static final String KEY_PROFILE_IMAGE = "profileImage";
    private static final String KEY_USER_TYPE = "userType";
    private static final String KEY_MOBILE_LOGIN = "mobileLoginProcess";
    private static final String KEY_BASIC_FILTER = "basicFilter";

    private Context context;
    private SharedPreferences pref;

    public SessionManager(Context context) {
        this.context = context;
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * isSocialLogin is true only for a Google or Facebook login; userType is "Broker" or "User".
     */
    public void createLoginSession(String id, String email, String name, String contact, String profileImage,
                                   boolean isSocialLogin, String userType) {
        // One editor carries the flag and every field, so a reader never sees the login flag set
        // without the user's details.
        pref.edit()
                .putBoolean(KEY_IS_LOGGED_IN, true)
                .putBoolean(KEY_IS_SOCIAL_LOGIN, isSocialLogin)
                .putString(KEY_USER_ID, id)
                .putString(KEY_EMAIL, email)
                .putString(KEY_USER_NAME, name)
                .putString(KEY_CONTACT, contact)
                .putString(KEY_PROFILE_IMAGE, profileImage)
                .putString(KEY_USER_TYPE, userType)
                .apply();
    }

    /**
     * Clears the whole session, basic filter included. The intro flag lives in OneTimeSession.
     */
    public void logoutUser() {
        // clear removes every key in this file, the mobile login value too, so isLoggedIn and
        // isSocialLoggedIn fall back to false.
        pref.edit().clear().apply();
    }

    public boolean isLoggedIn() {
        // Reads false both before the first login and after logoutUser.
        return pref.getBoolean(KEY_IS_LOGGED_IN, false);
    }

    public boolean isSocialLoggedIn() {
        return pref.getBoolean(KEY_IS_SOCIAL_LOGIN, false);
    }

    public String getUserId() {
        return get(KEY_USER_ID);
    }

    public String getEmail() {
        return get(KEY_EMAIL);
    }

    public String getUserName() {
        return get(KEY_USER_NAME);
    }

    public void setUserName(String userName) {
        // Changes this one field only; the login flag and the other fields keep their values.
        pref.edit().putString(KEY_USER_NAME, userName).apply();
    }

    public String getContactNumber() {
        return get(KEY_CONTACT);
    }

    public void setContactNumber(String contactNumber) {
        pref.edit().putString(KEY_CONTACT, contactNumber).apply();
    }

    public String getProfileImage() {
        return get(KEY_PROFILE_IMAGE);
    }

    public void setProfileImage(String profileImage) {
        pref.edit().putString(KEY_PROFILE_IMAGE, profileImage).apply();
    }

    public String getUserType() {
        return get(KEY_USER_TYPE);
    }

    public void setMobileLoginProcess(String mobile) {
        pref.edit().putString(KEY_MOBILE_LOGIN, mobile).apply();
    }

    /**
     * The basic filter is a BasicFilterGetSet as JSON; "" means none.
     */
    public String getBasicFilter() {
        return get(KEY_BASIC_FILTER);
    }

    public void setBasicFilter(String json) {
        // The text is stored as given; nothing here parses or checks it.
        pref.edit().putString(KEY_BASIC_FILTER, json).apply();
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may give null, and getActiveNetworkInfo gives null when no network is
        // active; either case yields false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // A null value removes the key, so it reads back as "" too.
    private String get(String key) {
        String value = pref.getString(key, "");
        return value == null ? "" : value;
    }
}
