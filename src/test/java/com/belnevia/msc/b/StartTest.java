/*
 * Startup tests. The splash saves the server addresses and opens login, it keeps asking while the
 * backend is down, and a login with a complete profile reaches the main screen.
 */
package com.belnevia.msc.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.belnevia.msc.b.activities.BLaunchActivity_;
import com.belnevia.msc.b.activities.BLoginActivity_;
import com.belnevia.msc.b.activities.BSplashActivity_;
import com.belnevia.stub.server.BackendServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends AppTestBase {

    @Test
    public void launchKeepsServerConfigAndOpensLogin() {
        Context app = RuntimeEnvironment.getApplication();
        start(BSplashActivity_.class, new Intent(app, BSplashActivity_.class));
        next(BLoginActivity_.class);
        // The splash stores the addresses in the api_config preferences; fsUrl only has to begin
        // with webUrl.
        SharedPreferences prefs = app.getSharedPreferences("api_config", Context.MODE_PRIVATE);
        assertEquals(webUrl, prefs.getString("webUrl", ""));
        assertTrue(prefs.getString("fsUrl", "").startsWith(webUrl));
    }

    // Without the server on a first launch, the splash asks again until the server answers.
    @Test
    public void firstLaunchWaitsForTheServer() throws Exception {
        // The port is read before the server stops, so it can be restarted at the address the app
        // already holds.
        int port = Uri.parse(webUrl).getPort();
        BackendServer.stop();
        start(BSplashActivity_.class, new Intent(app(), BSplashActivity_.class));
        // The condition treats the text "null" as no toast yet, so any other text means the failed
        // request has been reported.
        waitUntil("the failed request", () -> !"null".equals(toastText()));
        BackendServer.start(port);
        // The splash only reaches login because it asks again after the server is back.
        next(BLoginActivity_.class);
    }

    @Test
    public void loginWithCompleteProfileOpensMainScreen() {
        login(MOBILE, PASSWORD);
        next(BLaunchActivity_.class);
    }
}
