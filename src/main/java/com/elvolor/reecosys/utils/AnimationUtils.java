package com.elvolor.reecosys.utils;

import android.view.View;

public class AnimationUtils {

    /**
     * Grows the view from nothing to full size, starting after delay milliseconds.
     */
    public static void animateScaleXYShowForFullScreen(View view, int delay) {
        view.setScaleX(0f);
        view.setScaleY(0f);
        view.animate().scaleX(1f).scaleY(1f).setStartDelay(delay).setDuration(400).start();
    }
}
