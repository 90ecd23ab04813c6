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
import com.belnevia.msc.b.groupchat.MessageHandler;
import com.belnevia.msc.b.utils.Updater_;
import com.belnevia.stub.server.BackendServer;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

    /**
     * Starts the stand-in on the port of the manifest's apiUrl, the app's own setting. Android runs
     * each start in a new process; Robolectric keeps static state between tests, and screens of an
     * earlier test are never paused: the process-wide objects the jobs rest on start afresh here.
     */
    @Before
    public void startBackend() throws Exception {
        for (Field f : new Field[]{EventBus.class.getDeclaredField("defaultInstance"),
                Updater_.class.getDeclaredField("instance_")}) {
            f.setAccessible(true);
            f.set(null, null);
        }
        MessageHandler.setActivityMessageHandler(null);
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

    protected static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Waits for the next activity the app starts; returns its intent. */
    protected static Intent started() {
        final Intent[] started = new Intent[1];
        waitUntil("an activity to start", () ->
                (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** The same, checking which activity it is (any, for null). */
    protected static Intent started(Class<?> expected) {
        Intent intent = started();
        if (expected != null) {
            assertNotNull(intent.getComponent());
            assertEquals(expected.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    /** Waits for the next activity the app starts and creates it, as the system would. */
    protected static <T extends Activity> T next(Class<T> expected) {
        return Robolectric.buildActivity(expected, started(expected)).setup().get();
    }

    protected static String screen(Activity activity) {
        return shown(activity.getWindow().getDecorView());
    }

    protected static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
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

    /** The texts of the shown views under v, each followed by '|'. */
    protected static String shown(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.getVisibility() == View.VISIBLE) {
            if (v instanceof android.widget.TextView) sb.append(((android.widget.TextView) v).getText()).append('|');
            if (v instanceof android.view.ViewGroup) {
                android.view.ViewGroup g = (android.view.ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) sb.append(shown(g.getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** Every row of a list (a PullToRefreshListView or an AbsListView), as its adapter makes them. */
    protected static java.util.List<View> rowsOf(View list) {
        android.widget.AbsListView l = list instanceof com.handmark.pulltorefresh.library.PullToRefreshListView
                ? ((com.handmark.pulltorefresh.library.PullToRefreshListView) list).getRefreshableView()
                : (android.widget.AbsListView) list;
        java.util.List<View> out = new java.util.ArrayList<>();
        for (int i = 0; l.getAdapter() != null && i < l.getAdapter().getCount(); i++) out.add(l.getAdapter().getView(i, null, l));
        return out;
    }

    /** The first row of the list whose shown texts contain text. */
    protected static View rowWith(View list, String text) {
        for (View r : rowsOf(list)) if (shown(r).contains(text)) return r;
        throw new AssertionError("no row with " + text);
    }

    protected static String toastText() {
        return String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Opens an msb:// link the way the app routes its links (BusinessWrapperActivity). */
    protected static void openLink(String uri) {
        start(com.belnevia.msc.b.activities.BusinessWrapperActivity_.class, new Intent(RuntimeEnvironment.getApplication(),
                com.belnevia.msc.b.activities.BusinessWrapperActivity_.class).setData(Uri.parse(uri)));
    }

    /** Taps the shown view under root whose text is the given one (a menu row, a dialog button). */
    protected static void clickText(View root, String text) {
        View v = withText(root, text);
        assertNotNull("no view shows " + text, v);
        v.performClick();
    }

    protected static View withText(View v, String text) {
        if (v instanceof android.widget.TextView && v.isShown() && text.equals(((android.widget.TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = withText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Hands what a screen started for a result set back to the screen that started it. */
    protected static void returnResult(Activity caller, Activity started) {
        shadowOf(caller).receiveResult(started.getIntent(), shadowOf(started).getResultCode(),
                shadowOf(started).getResultIntent());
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
