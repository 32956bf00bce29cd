// Stand-in for the springylib animation library (not served by any registry): how list rows enter.
package com.zach.salman.springylib.springyRecyclerView;

public enum SpringyAdapterAnimationType {
    SLIDE_FROM_BOTTOM
}
