package com.elvolor.reecosys;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elvolor.reecosys.network.ApiClient;
import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import server.ApiServer;

/**
 * The app's host under Robolectric: starts the stand-in API server, delivers Retrofit's answers on
 * the main thread as on a device, starts the activities that the app asks for, and reads the screen.
 */
public final class Host {

    private Host() {
    }

    /**
     * Starts the API server once per class loader and points ApiClient at it; gives the app what a
     * device gives an installed app: its content providers and a signed package.
     */
    public static ApiServer server() {
        ApiServer server = ApiServer.shared();
        Robolectric.setupContentProvider(PicassoProvider.class, "com.elvolor.reecosys.com.squareup.picasso");
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(packageManager).getInternalMutablePackageInfo("com.elvolor.reecosys").signatures =
                new Signature[]{new Signature(new byte[]{1, 2, 3})};
        // Retrofit picks its Android platform (answers on the main looper) only on a Dalvik VM.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform");
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        return server;
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The intent of the activity that {@code from} asked for last. */
    public static Intent next(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("nothing started from " + from.getClass().getSimpleName());
        }
        return next;
    }

    /**
     * Starts the activity that {@code from} asked for last, with its intent, as the system would
     * (it also finishes {@code from} if the manifest says noHistory; Robolectric does not).
     */
    public static Activity follow(Activity from) {
        Intent next = next(from);
        try {
            Activity started = launch(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
            ActivityInfo info = from.getPackageManager().getActivityInfo(from.getComponentName(), 0);
            if ((info.flags & ActivityInfo.FLAG_NO_HISTORY) != 0) from.finish();
            return started;
        } catch (ClassNotFoundException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until the app's requests are all answered and the condition holds, as a
     * user acts on a screen once it has loaded (network answers arrive from other threads).
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            boolean answered = requests() == 0;
            shadowOf(Looper.getMainLooper()).idle();
            if (answered && requests() == 0 && condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The app's requests not yet ended (Retrofit posts each answer to the main looper before its call ends). */
    static int requests() {
        Dispatcher calls = ((OkHttpClient) ApiClient.getClient().callFactory()).dispatcher();
        return calls.runningCallsCount() + calls.queuedCallsCount();
    }

    /** Clicks the view and runs what the click posted. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types the text into the field as the user would (each watcher sees the change). */
    public static void type(EditText field, String text) {
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the home screen's bottom tab and lets the pager scroll to it; returns the tab's view. */
    public static View showTab(FragmentActivity home, int index) {
        TabLayout tabs = home.findViewById(R.id.tabs);
        click((View) tabs.getTabAt(index).getCustomView().getParent());
        settle(home);
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.getTag().endsWith(":" + index)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + index);
    }

    /** Runs the looper while drawing frames, so scrolls and animations come to rest. */
    public static void settle(Activity activity) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    /** Types the e-mail and password into a login screen and taps Login. */
    public static void logIn(Activity login, String email, String password) {
        type(login.findViewById(R.id.edtEmail), email);
        type(login.findViewById(R.id.edtPassword), password);
        click(login.findViewById(R.id.tvLogin));
    }

    /** Types the mobile (the OTP is sent at 10 digits), then the given code or the server's OTP. */
    public static String enterOtp(Activity mobile, String number, String code) {
        type(mobile.findViewById(R.id.edtMobile), number);
        waitUntil(() -> mobile.findViewById(R.id.tvResendOtp).getVisibility() == View.VISIBLE);
        String otp = ApiServer.shared().data.otps.get(number);
        type(mobile.findViewById(R.id.edtPassword), code == null ? otp : code);
        return otp;
    }

    /** The error shown under the field's TextInputLayout. */
    public static String error(Activity activity, int layout) {
        return String.valueOf(((TextInputLayout) activity.findViewById(layout)).getError());
    }

    /** The drawable resource that the image view shows. */
    public static int drawable(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** Whether the server keeps the project among the seed buyer's favourites. */
    public static boolean favourite(int projectId) {
        ApiServer server = ApiServer.shared();
        synchronized (server) {
            return server.data.favourites.stream().anyMatch(f -> f.user_id == 1 && f.project_id == projectId);
        }
    }

    /** The text of the snackbar shown in the activity, or null. */
    public static String snackbarText(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The text of the latest toast, plain or made from the app's custom_toast layout, or null. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        if (toast.getView() != null) {
            return ((TextView) toast.getView().findViewById(R.id.text)).getText().toString();
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Takes the device off line (or back on line). */
    public static void online(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The texts of every TextView (EditTexts and buttons included) on screen under the view. */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, true);
        return texts;
    }

    /** The texts of every shown TextView under the view, on screen or not (a pager's other pages). */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts, false);
        return texts;
    }

    private static void collect(View view, List<String> texts, boolean onScreen) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && (!onScreen || view.getGlobalVisibleRect(new Rect()))) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts, onScreen);
            }
        }
    }

    /** The list's row that shows the text. */
    public static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    /** Runs the main looper with the clock moved on (timers, debounced searches, row tap guards). */
    public static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets a debounced search (400 ms) fire, if it would. */
    public static void pause() {
        long end = System.currentTimeMillis() + 700;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** Lays the window out on a tall screen, so that lists hold all their rows. */
    public static void layoutTall(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 6000);
    }

    /** Draws the activity's window at 480x800 into target/screens/name.png (needs native graphics). */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
