/*
 * Runs a three-page swipeable introduction and then sends the user either to the home screen or to
 * the login screen. A ViewPager gets its pages from the inner adapter, a scrolling indicator
 * follows the pager, and a page-change listener switches the bottom button between SKIP and DONE.
 * A page transformer fades and shrinks the image and text of the page in motion, and
 * resetPageTransform puts them back once a page settles or leaves the screen. Both exit buttons
 * record in OneTimeSession that the intro has been seen, and the back button walks back through
 * the pages before leaving.
 */
package com.elvolor.reecosys.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvolor.reecosys.R;
import com.elvolor.reecosys.fragment.Fragment1;
import com.elvolor.reecosys.fragment.Fragment2;
import com.elvolor.reecosys.fragment.Fragment3;
import com.elvolor.reecosys.userlogin.activity.UserHomeActivity;
import com.elvolor.reecosys.utils.AppUtils;
import com.elvolor.reecosys.utils.OneTimeSession;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public class IntroActivity extends BaseActivity {

    /**
     * Supplies the intro pages by position; FragmentStatePagerAdapter may destroy pages and create
     * them again through getItem as the user swipes.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0, 1 and 2 map to Fragment1, Fragment2 and Fragment3; any other position
            // returns null, which getCount keeps from being asked for.
            Fragment fragment = null;

            if (position == 0) {
                fragment = new Fragment1();
            } else if (position == 1) {
                fragment = new Fragment2();
            } else if (position == 2) {
                fragment = new Fragment3();
            }

            return fragment;
        }

        @Override
        public int getCount() {
            // Must match the number of branches in getItem, or the pager will request a page that
            // is null.
            return 3;
        }
    }

    /**
     * Bundle key under which isSliderAnimation survives the activity being recreated.
     */
    private static final String SAVING_STATE_SLIDER_ANIMATION = "SliderAnimationSavingState";
    private ViewPager viewPager;
    Typeface typeface;
    TextView hintView;
    ImageView iconView;
    TextView done;
    TextView login;
    TextView titleView;
    private OneTimeSession oneTimeSession;

    /**
     * Saved in onSaveInstanceState and read back in onRestoreInstanceState.
     */
    private boolean isSliderAnimation = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        hideStatusBar();
        setContentView(R.layout.activity_intro);
        // Holds the intro-seen flag that both exit buttons set before leaving.
        oneTimeSession = new OneTimeSession(activity);

        typeface = AppUtils.getTypefaceRegular(activity);

        viewPager = findViewById(R.id.pager);

        done = findViewById(R.id.done);
        login = findViewById(R.id.login);

        done.setTypeface(typeface);
        login.setTypeface(typeface);

        // Finishing before starting UserHomeActivity takes the intro off the back stack, so back
        // from the home screen does not return here.
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneTimeSession.setIsIntroSeen(true);
                activity.finish();
                startActivity(new Intent(activity, UserHomeActivity.class));
                AppUtils.finishActivityAnimation(activity);
            }
        });

        // Unlike the done button, this one leaves the intro running, so back from LoginActivity
        // returns to the slides.
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oneTimeSession.setIsIntroSeen(true);
                Intent intent = new Intent(activity, LoginActivity.class);
                startActivity(intent);
                AppUtils.startActivityAnimation(activity);

            }
        });

        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        // A limit of 3 covers all three pages, so they stay attached and keep their view state
        // while the user swipes.
        viewPager.setOffscreenPageLimit(3);

        ScrollingPagerIndicator recyclerIndicator = findViewById(R.id.indicator);
        // The dot indicator follows the pager's position by itself once attached.
        recyclerIndicator.attachToPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // The last index of the icons array marks the final page: there the button reads
                // DONE in black, and on every other page it reads SKIP in light gray.
                if (position == getResources().getIntArray(R.array.icons).length - 1) {
                    done.setText("DONE");

                    done.setTextColor(ContextCompat.getColor(activity, R.color.black));
                } else {
                    done.setText("SKIP");

                    done.setTextColor(ContextCompat.getColor(activity, R.color.text_light_gray));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Position is the page's offset from the center in page widths: 0 is fully shown, and -1
        // or 1 is one full page to either side.
        viewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View view, float position) {
                int pageWidth = view.getWidth();
                // Taking the absolute value lets pages moving left and right fade in the same way.
                float a = Math.abs(position);
                // Only pages partly on screen fade and shrink
                if (position <= -1.0F || position >= 1.0F) {
                    // Pages fully off screen, and the page at rest, are reset so that fading left
                    // from an earlier swipe does not stay on a reused view.
                    resetPageTransform(view);
                } else if (position == 0.0F) {
                    resetPageTransform(view);
                } else {
                    // The views to animate are chosen by the pager's current item, not by the page
                    // being transformed; the null checks skip pages whose layout lacks that view.
                    if (viewPager.getCurrentItem() == 0) {
                        ImageView backgroundViewHigh = view.findViewById(R.id.landing_img_slide1);
                        if (backgroundViewHigh != null) {
                            // Alpha and scale fall at twice the swipe distance: at a = 0.25 the
                            // factor is 1 - 0.5 = 0.5, and at a = 0.5 the content is fully faded
                            // and shrunk to nothing.
                            backgroundViewHigh.setAlpha(1.0f - (a * 2.0f));
                        }

                        TextView backgroundViewHigh1 = view.findViewById(R.id.text1);
                        if (backgroundViewHigh1 != null) {
                            backgroundViewHigh1.setScaleX((1.0f - (a * 2.0f)));
                            backgroundViewHigh1.setScaleY((1.0f - (a * 2.0f)));
                            backgroundViewHigh1.setAlpha((1.0f - (a * 2.0f)));
                        }
                    } else if (viewPager.getCurrentItem() == 1) {
                        ImageView backgroundViewHigh2 = view.findViewById(R.id.landing_img_slide2);
                        if (backgroundViewHigh2 != null) {
                            backgroundViewHigh2.setAlpha(1.0f - (a * 2.0f));
                        }

                        TextView backgroundViewHigh3 = view.findViewById(R.id.text2);
                        if (backgroundViewHigh3 != null) {
                            backgroundViewHigh3.setScaleX((1.0f - (a * 2.0f)));
                            backgroundViewHigh3.setScaleY((1.0f - (a * 2.0f)));
                            backgroundViewHigh3.setAlpha((1.0f - (a * 2.0f)));
                        }
                    } else if (viewPager.getCurrentItem() == 2) {
                        ImageView backgroundViewHigh4 = view.findViewById(R.id.landing_img_slide3);
                        if (backgroundViewHigh4 != null) {
                            backgroundViewHigh4.setAlpha(1.0f - (a * 2.0f));
                        }

                        TextView backgroundViewHigh5 = view.findViewById(R.id.text3);
                        if (backgroundViewHigh5 != null) {
                            backgroundViewHigh5.setScaleX((1.0f - (a * 2.0f)));
                            backgroundViewHigh5.setScaleY((1.0f - (a * 2.0f)));
                            backgroundViewHigh5.setAlpha((1.0f - (a * 2.0f)));
                        }
                    }
                }
            }
        });
    }

    /**
     * Sets alpha and scale back to 1 for every image and text id used by the transformer,
     * whichever page the view holds.
     */
    private void resetPageTransform(View view) {
        int[] ids = {R.id.landing_img_slide1, R.id.text1, R.id.landing_img_slide2,
                R.id.text2, R.id.landing_img_slide3, R.id.text3};
        for (int id : ids) {
            View child = view.findViewById(id);
            if (child != null) {
                child.setAlpha(1.0f);
                child.setScaleX(1.0f);
                child.setScaleY(1.0f);
            }
        }
    }

    /**
     * Colors and enlarges (1.5 times) the part of text holding linkText and returns it as a styled
     * string.
     */
    private SpannableString createLink(String text, String linkText, ForegroundColorSpan colorSpan) {
        SpannableString spannableString = new SpannableString(text);
        // The span runs from the first occurrence to the end of the last one, so for "Already have
        // an account? Login" with linkText "Login" it covers indices 25 to 30; with two
        // occurrences it also covers everything between them.
        int start = text.indexOf(linkText);
        int end = text.lastIndexOf(linkText) + linkText.length();
        spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(1.5f), start, end, 0);
        return spannableString;
    }

    /**
     * The flag is written before calling super so that it is in the bundle the framework stores.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putBoolean(SAVING_STATE_SLIDER_ANIMATION, isSliderAnimation);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Falls back to false when the key is missing from the bundle.
        if (savedInstanceState != null) {
            isSliderAnimation = savedInstanceState.getBoolean(SAVING_STATE_SLIDER_ANIMATION, false);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Back moves one slide earlier; only on the first slide does it leave the activity.
     */
    @Override
    public void onBackPressed() {
        if (viewPager.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        }
    }
}
