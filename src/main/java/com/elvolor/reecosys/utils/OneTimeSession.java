/*
 * Remembers one boolean, whether the intro has been seen, in a private preferences file of its
 * own; it reads false until setIsIntroSeen stores true.
 */
package com.elvolor.reecosys.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags kept in their own SharedPreferences file, so logging out leaves them alone.
 */
public class OneTimeSession {

    private static final String PREF_NAME = "ReecosysOneTime";
    private static final String KEY_INTRO_SEEN = "isIntroSeen";

    private SharedPreferences pref;

    public OneTimeSession(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public boolean isIntroSeen() {
        return pref.getBoolean(KEY_INTRO_SEEN, false);
    }

    public void setIsIntroSeen(boolean isIntroSeen) {
        // apply updates the in-memory value at once and saves it to disk later, so an isIntroSeen
        // call right after already sees it.
        pref.edit().putBoolean(KEY_INTRO_SEEN, isIntroSeen).apply();
    }
}
