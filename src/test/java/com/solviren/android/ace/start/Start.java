package com.solviren.android.ace.start;

import static org.junit.Assume.assumeFalse;
import static org.junit.Assume.assumeTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import com.solviren.android.ace.config.App;
import com.solviren.android.ace.wearable.WatchHost;
import com.solviren.android.standin.server.StandInServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

/**
 * The start command: starts the app in Robolectric the way Android does and writes what is on
 * screen to target/start/ (screen.png and texts.txt).
 * <p>
 * The application is the one the manifest names; the activity is the one the manifest gives for
 * the launcher intent, or, when {@code -Dstart.uri=...} is set, for a VIEW intent with that deep
 * link. The main looper then runs until idle. Run it with
 * {@code mvn -B -o test -Dtest=Start -Dstart.uri='geo:40.7284,-73.9996?q=coffee'} (no start.uri: the
 * launcher). Its class name keeps it out of the normal test run. The stand-in server runs on
 * 127.0.0.1 (port {@code -Dace.standin.port}, else any free one) before the application is
 * created, so every endpoint the app builds points at it.
 * <p>
 * It starts as a returning user (the first launch already recorded) so the map screen shows;
 * {@code -Dstart.firstLaunch=true} starts as a new install, which shows the onboarding screen.
 * The clock then runs on while the splash is up (it waits for the app-open ad at most
 * {@link #SPLASH_SECONDS} s). A dialog on top is written to texts.txt after the window's texts.
 * {@code -Dstart.app=wear} starts the watch program instead: the launcher of the watch manifest
 * ({@code src/wear/AndroidManifest.xml}) under the {@code watch} qualifier.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = App.class)
public class Start {

    private static final int SPLASH_SECONDS = 11;
    private static final int REPLY_WAIT_MILLIS = 3000;
    private static final String WEAR = "wear";

    private static String sServerUrl;

    @BeforeClass
    public static void startServer() {
        sServerUrl = StandInServer.start(Integer.getInteger(StandInServer.PORT_PROPERTY, 0));
    }

    @Test
    public void start() throws Exception {
        assumeFalse(WEAR.equals(System.getProperty("start.app")));
        Application app = RuntimeEnvironment.getApplication();
        String uri = System.getProperty("start.uri", "").trim();

        Intent intent;
        if (uri.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (intent == null) {
                throw new IllegalStateException("the manifest declares no launcher activity");
            }
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
            if (resolved == null) {
                throw new IllegalStateException("no activity of the manifest takes " + uri);
            }
            intent.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name);
        }
        // -Dstart.qualifiers=w411dp-h820dp: the screen of a phone instead of Robolectric's default
        if (!System.getProperty("start.qualifiers", "").isEmpty()) {
            RuntimeEnvironment.setQualifiers(System.getProperty("start.qualifiers"));
        }
        if (!Boolean.getBoolean("start.firstLaunch")) {
            ((App) app).getConfig().recordLaunch();
        }
        Class<? extends Activity> activityClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);

        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        View splash = controller.get().findViewById(com.solviren.android.ace.R.id.splash_screen);
        for (int second = 0; splash != null && splash.getVisibility() == View.VISIBLE && second < SPLASH_SECONDS; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Replies of the stand-in server come in on the network threads: let them arrive.
        for (int i = 0; i < REPLY_WAIT_MILLIS / 100; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }

        writeScreen(app, controller.get(), uri.isEmpty() ? "launcher" : uri);
    }

    /** {@code -Dstart.app=wear}: the watch program, its launcher from the watch manifest, under the watch qualifier. */
    @Test
    @Config(application = Application.class, qualifiers = "watch")
    public void startWear() throws Exception {
        assumeTrue(WEAR.equals(System.getProperty("start.app")));
        Application app = RuntimeEnvironment.getApplication();
        Class<? extends Activity> activityClass = Class.forName(WatchHost.launcherActivity()).asSubclass(Activity.class);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(app, activityClass.getName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(activityClass, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        writeScreen(app, controller.get(), "launcher, watch");
    }

    private static void writeScreen(Application app, Activity activity, String started) throws Exception {
        File out = new File("target/start");
        out.mkdirs();
        View root = activity.getWindow().getDecorView().getRootView();
        writePng(root, new File(out, "screen.png"));
        try (PrintWriter texts = new PrintWriter(new File(out, "texts.txt"), StandardCharsets.UTF_8)) {
            texts.println("# " + app.getClass().getName() + " / " + activity.getClass().getName()
                    + " (" + started + "), stand-in server " + sServerUrl);
            writeTexts(root, texts);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                texts.println("# dialog");
                writeTexts(dialog.getWindow().getDecorView(), texts);
            }
        }
        System.out.println("start: " + activity.getClass().getName() + " on screen; wrote "
                + new File(out, "screen.png").getAbsolutePath() + " and texts.txt");
    }

    private static void writePng(View root, File file) throws Exception {
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }

    /** The texts of the visible text views, one a line, in layout order. */
    private static void writeTexts(View view, PrintWriter texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.println(text.toString().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                writeTexts(group.getChildAt(i), texts);
            }
        }
    }
}
