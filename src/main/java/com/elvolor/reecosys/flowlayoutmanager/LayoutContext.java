/*
 * Per-layout state pairing a running count of items on the current line with the options that
 * govern it.
 */
package com.elvolor.reecosys.flowlayoutmanager;

public class LayoutContext {

    public int currentLineItemCount;
    public FlowLayoutOptions layoutOptions;

    public static LayoutContext clone(LayoutContext context) {
        LayoutContext contextJoin = new LayoutContext();
        contextJoin.currentLineItemCount = context.currentLineItemCount;
        // Clones the options too, so the copy can change alignment or limit without touching the
        // original; a context whose options are null makes this throw.
        contextJoin.layoutOptions = FlowLayoutOptions.clone(context.layoutOptions);
        return contextJoin;
    }

    public static LayoutContext fromLayoutOptions(FlowLayoutOptions layoutOptions) {
        LayoutContext layoutContext = new LayoutContext();
        // Keeps the caller's options object itself rather than a copy, so later edits to it show
        // through; the line count starts at zero.
        layoutContext.layoutOptions = layoutOptions;
        return layoutContext;
    }
}
