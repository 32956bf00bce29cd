/*
 * Mutable layout settings for the flow layout: an alignment, defaulting to LEFT, and an
 * items-per-line value, defaulting to the no-limit constant of zero. A static copy method
 * duplicates both fields.
 */
package com.elvolor.reecosys.flowlayoutmanager;

public class FlowLayoutOptions {

    public static final int ITEM_PER_LINE_NO_LIMIT = 0;

    public Alignment alignment = Alignment.LEFT;
    public int itemsPerLine = ITEM_PER_LINE_NO_LIMIT;

    /**
     * Copies field by field into a fresh instance, so later changes to the copy leave the source
     * untouched; a null argument throws NullPointerException.
     */
    public static FlowLayoutOptions clone(FlowLayoutOptions options) {
        FlowLayoutOptions layoutOptions = new FlowLayoutOptions();
        layoutOptions.alignment = options.alignment;
        layoutOptions.itemsPerLine = options.itemsPerLine;
        return layoutOptions;
    }

}
