// Stand-in for the "mits permissions" library (not served by any registry): the answer of a check.
package com.android.mit.mitspermissions;

import java.util.ArrayList;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
