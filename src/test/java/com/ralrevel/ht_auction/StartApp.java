/*
 * Runs the app from its launcher activity and walks through screens as a walk-through, not a
 * check. It follows at most five screens, each being the activity the previous one started. It
 * writes a PNG of each window, and of any dialog still showing over it, to target/screens, and
 * prints which activity is in front. Native graphics mode makes draw produce real pixels. One
 * StubServer serves the whole class and is stopped after it.
 */
package com.ralrevel.ht_auction;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import server.StubServer;

/**
 * The start command (README): starts the stand-in server, points the app at it through the ht.baseUrl
 * setting, launches the manifest's MAIN/LAUNCHER activity under Robolectric, follows each screen it
 * opens, saves a PNG of each in target/screens and prints which activity is in front. Not a test: run it
 * with {@code mvn -B -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // As on a device: Retrofit and OkHttp see Android (Retrofit hands answers to the main thread).
        System.setProperty("java.vm.name", "Dalvik");
        // Port 0 lets the server choose a free port. The property is set before any activity is
        // built, so the app sees it from the first screen.
        server = StubServer.start(0);
        System.setProperty("ht.baseUrl", server.baseUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The platform creates the manifest's content providers as the app starts.
        AppTest.createProviders(context);
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The walk stops when a screen starts nothing, or after the fifth screen. The screen
        // number comes first in each file name so the files sort in order, for example
        // 1-<ClassName>.png and 1-<ClassName>-dialog.png.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // Idles looper time only. Unlike AppTest.settle it never sleeps, so work on other
            // threads gets no extra wall-clock time here.
            ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
            System.out.println("In front: " + type.getName());
            shot(activity.getWindow().getDecorView(), new File("target/screens/" + screen + "-" + type.getSimpleName() + ".png"));
            // A dialog the screen shows (the privacy agreement on a fresh install) has a window of its own.
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog in front of " + type.getSimpleName());
                shot(dialog.getWindow().getDecorView(), new File("target/screens/" + screen + "-" + type.getSimpleName() + "-dialog.png"));
            }
            // Two more seconds of looper time let delayed work run before the next started intent
            // is read. A null intent ends the loop.
            ShadowLooper.idleMainLooper(Duration.ofSeconds(2).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void shot(View root, File file) throws Exception {
        // Uses the view's laid-out size. A width or height of zero would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Creates target/screens on first use. The try-with-resources closes the stream even if
        // compress throws.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + file);
    }
}
