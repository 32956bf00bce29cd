// Stand-in for the springylib animation library (not served by any registry): rows of a
// RecyclerView slide in from its bottom edge on a rebound spring when first shown.
package com.zach.salman.springylib.springyRecyclerView;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.rebound.SimpleSpringListener;
import com.facebook.rebound.Spring;
import com.facebook.rebound.SpringConfig;
import com.facebook.rebound.SpringSystem;

public class SpringyAdapterAnimator {

    private final RecyclerView recyclerView;
    private final SpringSystem springSystem = SpringSystem.create();
    private SpringConfig config = SpringConfig.defaultConfig;

    public SpringyAdapterAnimator(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * SLIDE_FROM_BOTTOM is the only type.
     */
    public void setSpringAnimationType(SpringyAdapterAnimationType type) {
    }

    /**
     * Origami tension and friction of the rows' spring.
     */
    public void addConfig(int tension, int friction) {
        config = SpringConfig.fromOrigamiTensionAndFriction(tension, friction);
    }

    /**
     * A new row starts below the list; its first bind springs it into place.
     */
    public void onSpringItemCreate(View item) {
        item.setTranslationY(recyclerView.getHeight());
    }

    public void onSpringItemBind(final View item, int position) {
        if (item.getTranslationY() == 0) {
            return;
        }
        Spring spring = springSystem.createSpring();
        spring.setSpringConfig(config);
        spring.setCurrentValue(item.getTranslationY());
        spring.addListener(new SimpleSpringListener() {
            @Override
            public void onSpringUpdate(Spring spring) {
                item.setTranslationY((float) spring.getCurrentValue());
            }
        });
        spring.setEndValue(0);
    }
}
