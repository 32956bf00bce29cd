// Stand-in for the "mits permissions" library (not served by any registry): asks for the runtime
// permissions not yet granted and answers through a PermissionListener.
package com.android.mit.mitspermissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;

public class MitsPermissions {

    /**
     * Tag of the RequestFragment while a request is open.
     */
    public static final String TAG = "MitsPermissions";

    private final Activity activity;
    private PermissionListener listener;
    private String[] permissions = new String[0];

    public MitsPermissions(Activity activity) {
        this.activity = activity;
    }

    public MitsPermissions setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public MitsPermissions setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    /**
     * Answers at once when every permission is granted; otherwise asks for the missing ones.
     */
    public void check() {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        fragment.permissions = missing.toArray(new String[0]);
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /**
     * Headless platform fragment: the platform hands its permission result to it directly, not
     * through the activity's onRequestPermissionsResult (which the app's activities override
     * without calling super).
     */
    public static class RequestFragment extends Fragment {

        private PermissionListener listener;
        private String[] permissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            ArrayList<String> denied = new ArrayList<>();
            for (int i = 0; i < this.permissions.length; i++) {
                // An interrupted request comes back empty: all denied.
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(this.permissions[i]);
                }
            }
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied(denied);
            }
        }
    }
}
