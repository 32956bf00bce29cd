// Stand-in for the springylib animation library (not served by any registry): springs a view's
// X/Y scale from a start to an end value after a delay, with rebound springs.
package com.zach.salman.springylib;

import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

public class SpringyAnimator {

    private final double tension;
    private final double friction;
    private final float startValue;
    private final float endValue;
    private int delay;

    /**
     * SCALEXY is the only type. Tension and friction are Origami values.
     */
    public SpringyAnimator(SpringAnimationType type, double tension, double friction, float startValue, float endValue) {
        this.tension = tension;
        this.friction = friction;
        this.startValue = startValue;
        this.endValue = endValue;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public void startSpring(final View view) {
        view.setScaleX(startValue);
        view.setScaleY(startValue);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                Spring spring = SpringSystem.create().createSpring();
                spring.setSpringConfig(SpringConfig.fromOrigamiTensionAndFriction(tension, friction));
                spring.setCurrentValue(startValue);
                spring.addListener(new SimpleSpringListener() {
                    @Override
                    public void onSpringUpdate(Spring spring) {
                        view.setScaleX((float) spring.getCurrentValue());
                        view.setScaleY((float) spring.getCurrentValue());
                    }
                });
                spring.setEndValue(endValue);
            }
        }, delay);
    }
}
