package com.elvolor.reecosys;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.elvolor.reecosys.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/**
 * The README's start command (not part of the test run): starts the API server, launches the
 * launcher activity, runs the main looper past the splash, then prints the activity in front and
 * its texts and saves a picture of it under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        System.out.println("API server: " + Host.server().baseUrl());
        Activity front = Host.launch(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        if (shadowOf(front).peekNextStartedActivity() != null) {
            front = Host.follow(front);
        }
        String picture = Host.screenshot(front, "start").getAbsolutePath();
        System.out.println("Activity in front: " + front.getClass().getName());
        for (String text : Host.visibleTexts(front.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        System.out.println("Picture: " + picture);
    }
}
