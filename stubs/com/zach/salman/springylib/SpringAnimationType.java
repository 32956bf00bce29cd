// Stand-in for the springylib animation library (not served by any registry): the animated property.
package com.zach.salman.springylib;

public enum SpringAnimationType {
    SCALEXY
}
