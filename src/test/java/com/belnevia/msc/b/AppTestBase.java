package com.belnevia.msc.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.belnevia.msc.b.activities.BLoginActivity_;
import com.belnevia.stub.server.BackendServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the real Application (MsbApplication_) under Robolectric against the backend stand-in,
 * started fresh for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final String MOBILE = "13800000001";
    protected static final String PASSWORD = "123456";
    /** The stand-in's address, which its getApp hands out as webUrl. */
    protected static String webUrl;

    /** Starts the stand-in on the port of the manifest's apiUrl, the app's own setting. */
    @Before
    public void startBackend() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String apiUrl = app.getPackageManager().getApplicationInfo(app.getPackageName(),
                PackageManager.GET_META_DATA).metaData.getString("apiUrl");
        BackendServer.stop();
        webUrl = "http://127.0.0.1:" + BackendServer.start(Uri.parse(apiUrl).getPort());
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    /** Lets the main looper and the app's background threads work until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the next activity the app starts and creates it, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Class<T> expected) {
        final Intent[] started = new Intent[1];
        waitUntil("an activity to start", () ->
                (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertNotNull(started[0].getComponent());
        assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(expected, started[0]).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("view " + activity.getResources().getResourceEntryName(id), view);
        view.performClick();
    }

    /** Logs in through the login screen, as a user does; returns the screen it leads to. */
    protected static BLoginActivity_ login(String mobile, String password) {
        BLoginActivity_ login = start(BLoginActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), BLoginActivity_.class));
        type(login, R.id.et_account, mobile);
        type(login, R.id.et_password, password);
        click(login, R.id.btn_login);
        return login;
    }
}
