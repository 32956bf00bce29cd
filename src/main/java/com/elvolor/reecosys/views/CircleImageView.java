package com.elvolor.reecosys.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The round profile picture; all the work is the library view's.
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
