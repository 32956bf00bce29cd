/*
 * Two horizontal alignment choices; FlowLayoutOptions defaults to LEFT.
 */
package com.elvolor.reecosys.flowlayoutmanager;

public enum Alignment {
    LEFT,
    RIGHT
}
