/*
 * Base class for the app's Robolectric tests. It starts a fresh StubServer for each test class,
 * points the app at it through the ht.baseUrl system property, and before each test resets state
 * that a new process would start without. The main looper is paused, so nothing posted to it runs
 * until settle idles it. That is why start, click and follow all end with a settle. signIn uses
 * token to log in over plain HTTP, commits the token to preferences and then starts the SDKs.
 */
package com.ralrevel.ht_auction;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import server.StubServer;

/** Base of the app's tests: one stand-in server for the run, the app pointed at it, and small UI steps. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    /**
     * Shared by every subclass in the run, and replaced by a new server at the start of each test
     * class.
     */
    protected static StubServer server;

    static {
        // As on a device: Retrofit and OkHttp see Android (Retrofit hands answers to the main thread).
        System.setProperty("java.vm.name", "Dalvik");
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Each test class starts from the seed data: a fresh server, on the same port once there is one.
        int port = 0;
        // The first class passes port 0, so the server picks a free port. Later classes stop the
        // old server and bind the same port again.
        if (server != null) {
            port = server.port();
            server.stop();
        }
        server = StubServer.start(port);
        System.setProperty("ht.baseUrl", server.baseUrl());
    }

    /** The platform creates the manifest's content providers as the app starts (Robolectric waits until one is asked for). */
    @Before
    public void createProviders() throws Exception {
        createProviders(context());
    }

    static void createProviders(Context context) throws Exception {
        // Requests a client for each declared provider by its authority and closes it at once. The
        // only purpose is to make Robolectric create the provider now.
        for (android.content.pm.ProviderInfo p : context.getPackageManager().getPackageInfo(context.getPackageName(),
                android.content.pm.PackageManager.GET_PROVIDERS).providers) {
            context.getContentResolver().acquireContentProviderClient(p.authority).close();
        }
    }

    /** FileProvider keeps its roots in a static cache; each test has new app folders, as a new process would. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // Reads FileProvider's private static sCache map by reflection and empties it. The roots
        // are then read again from this test's folders.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** A token from the server's login, for tests that start from a logged-in state. */
    protected static String token(String phone, String password) throws Exception {
        // Posts a form-encoded login to the server and reads accessToken from the data object of
        // the JSON reply. Any HTTP or parsing failure is thrown to the calling test.
        java.net.HttpURLConnection c = (java.net.HttpURLConnection)
                new java.net.URL(server.baseUrl() + "api/app/v1/login/login").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("userName=" + phone + "&passWord=" + password).getBytes());
        String body = new String(c.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        return new org.json.JSONObject(body).getJSONObject("data").getString("accessToken");
    }

    /** Signed in as at a start with a stored login: the token stored and the SDK (its HTTP headers) started. */
    protected static void signIn(String phone, String password) throws Exception {
        // commit writes synchronously, so the token is stored before initSdks runs.
        prefs().edit().putString("access_token", token(phone, password)).commit();
        new com.ralrevel.ht_auction.startup.SDKInitializer().initSdks(context());
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static SharedPreferences prefs() {
        return context().getSharedPreferences("share", Context.MODE_PRIVATE);
    }

    /** Lets the main looper and the app's network calls run for about the given time. */
    protected static void settle(long millis) {
        // Runs by wall clock. Each pass idles 50 ms of looper time and then sleeps 20 ms so that
        // network threads can answer. The do-while always makes at least one pass, even for
        // settle(0); settle(500) makes at most about 25 passes.
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        } while (System.currentTimeMillis() < end);
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup takes the activity through create, start, resume and visible. The settle after it
        // lets the first posted work and requests finish.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(500);
        return activity;
    }

    /** The activity that {@code from} started last, created and shown. */
    protected static Activity follow(Activity from) throws Exception {
        // Consumes the next intent recorded as started by from. If there is none, it fails with
        // from's class name instead of a NullPointerException.
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) throw new AssertionError(from.getClass().getSimpleName() + " started no activity");
        return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
    }

    protected static void click(View view) {
        // The click runs synchronously, then 0.8 s of settle lets posted work and network calls
        // finish.
        view.performClick();
        settle(800);
    }
}
