/*
 * System-level tests for how the signed-in employer app works with Android and outside services.
 * They cover pushes and notifications, group chat messages, deep links, the in-app browser and its
 * downloads, update offers, usage tracking and the image gallery. signedIn runs the splash and
 * login, then returns the main screen's intent so that each test can build that screen itself.
 * stub sends HTTP requests to the backend under webUrl to set what it answers or to read what it
 * has received. push, inFront, notification and tapped send a push broadcast, report the app as in
 * front, and read back notification 1. LegacyStorageRequest is a Robolectric shadow that only the
 * browser test installs, to handle download destinations.
 */
package com.belnevia.msc.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.avos.avoscloud.im.v2.AVIMClient;
import com.avos.avoscloud.im.v2.messages.AVIMTextMessage;
import com.belnevia.msc.b.activities.BEmployerProfileEditActivity_;
import com.belnevia.msc.b.activities.BLaunchActivity_;
import com.belnevia.msc.b.activities.BLoginActivity_;
import com.belnevia.msc.b.activities.BSplashActivity_;
import com.belnevia.msc.b.activities.BusinessWrapperActivity_;
import com.belnevia.msc.b.activities.ChatActivity_;
import com.belnevia.msc.b.activities.ChoosePtActivity_;
import com.belnevia.msc.b.activities.GalleryActivity;
import com.belnevia.msc.b.activities.GalleryActivity_;
import com.belnevia.msc.b.activities.WebBroswerActivity_;
import com.belnevia.msc.b.groupchat.ConversationStats;
import com.belnevia.msc.b.groupchat.GroupChatActivity_;
import com.belnevia.msc.b.utils.LauncherHandler;
import com.belnevia.msc.b.utils.LauncherHandler_;
import com.belnevia.msc.core.MscGuice;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.core.util.AppUtils;
import com.belnevia.msc.openapi.app.TApp;
import com.belnevia.msc.openapi.msg.TChatService;
import com.belnevia.msc.openapi.type.TBiz;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowDownloadManager;

public class SystemTest extends AppTestBase {

    /** Starts the app and signs in; returns the main screen's intent, not yet created. */
    static Intent signedIn() {
        // The splash and login screens are checked in order before signing in; the main screen is
        // only recorded, so each test decides when and how to create it.
        start(BSplashActivity_.class, new Intent(app(), BSplashActivity_.class));
        started(BLoginActivity_.class);
        login(MOBILE, PASSWORD);
        return started(BLaunchActivity_.class);
    }

    /**
     * Sends an empty request with the given method and returns the body decoded as UTF-8; an error
     * status makes getInputStream throw.
     */
    static String stub(String method, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(webUrl + path).openConnection();
        c.setRequestMethod(method);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Delivers a push as the AVOS push service does: a broadcast of action "m" with the payload. */
    static void push(String json) {
        // The broadcast reaches the manifest receivers, which ShadowAppComponentFactory creates
        // for each broadcast. Idling the main looper lets the receiver and everything it posts
        // finish before the checks.
        app().sendBroadcast(new Intent("m").putExtra("com.avos.avoscloud.Data", json));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's screen is the one the user sees. */
    static void inFront() {
        // Only the top activity matters here: the app's main screen is reported as the top of the
        // single running task.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app(), BLaunchActivity_.class);
        shadowOf((ActivityManager) app().getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Arrays.asList(task));
    }

    static Notification notification() {
        // Reads the notification posted under id 1; the push tests expect each new notification
        // under that id.
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1);
    }

    static Intent tapped(Notification n) {
        // The content intent is a PendingIntent, and its saved intent is what a tap would start.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    static View decor(Dialog d) {
        return d.getWindow().getDecorView();
    }

    // A push in the background marks the unread messages and posts a notification opening its
    // page; a push for the other app is ignored; in front, the open screen shows it and opens its page.
    @Test
    public void pushes() {
        // setup creates and resumes the main screen, so the app is running when pushes arrive;
        // until inFront, no task reports it as visible.
        Robolectric.buildActivity(BLaunchActivity_.class, signedIn()).setup();
        // The alert text becomes the notification's content, and the link becomes the url extra of
        // the wrapper intent, as the assertions below check.
        push("{\"t\":1,\"s\":7,\"alert\":\"小雪给你发了私信\",\"u\":\"msb://msg/2006\",\"p\":{\"r\":\"msg\"},\"a\":\"b\"}");
        // The push also marks unread messages with hasUnread in DefaultPrefs.
        assertTrue(app().getSharedPreferences("DefaultPrefs", 0).getBoolean("hasUnread", false));
        assertEquals("小雪给你发了私信", shadowOf(notification()).getContentText());
        assertEquals(BusinessWrapperActivity_.class.getName(), tapped(notification()).getComponent().getClassName());
        assertEquals("msb://msg/2006", tapped(notification()).getStringExtra("url"));

        // A payload meant for the other app leaves the earlier notification unchanged.
        push("{\"s\":2,\"alert\":\"学生端的消息\",\"u\":\"msc://msg/1\",\"a\":\"c\"}");
        assertEquals("小雪给你发了私信", shadowOf(notification()).getContentText());

        // Once the app is reported in front, a push shows a dialog instead of a notification, and
        // its view button opens the link through the wrapper.
        inFront();
        push("{\"s\":2,\"alert\":\"有学生报名了周末餐厅服务员\",\"u\":\"msb://parttime/3001\"}");
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown(decor(shown)).contains("有学生报名了周末餐厅服务员"));
        clickText(decor(shown), "查看");
        assertEquals("msb://parttime/3001", started(BusinessWrapperActivity_.class).getStringExtra("url"));
    }

    // After the app was closed, the tapped notification goes through the start screen to its page.
    @Test
    public void pushAfterTheAppClosed() {
        ActivityController<BLaunchActivity_> main = Robolectric.buildActivity(BLaunchActivity_.class, signedIn()).setup();
        // Destroying the only screen puts the app in the closed state, so the tapped notification
        // goes through the splash and not straight to the wrapper.
        main.pause().stop().destroy();
        push("{\"s\":7,\"alert\":\"小雪给你发了私信\",\"u\":\"msb://msg/2006\",\"p\":{\"r\":\"msg\"}}");
        Intent tap = tapped(notification());
        assertEquals(BSplashActivity_.class.getName(), tap.getComponent().getClassName());
        // The splash started with the tapped intent reaches the main screen without a new login.
        // That screen hands the link on to the wrapper, which opens the chat with the link as its
        // data.
        start(BSplashActivity_.class, tap);
        next(BLaunchActivity_.class);
        start(BusinessWrapperActivity_.class, started(BusinessWrapperActivity_.class));
        assertEquals("msb://msg/2006", started(ChatActivity_.class).getDataString());
    }

    // A member writes in a job's group while its chat is closed: the conversation's unread
    // state and preview are kept and a notification opens the conversation. The app has started
    // again with its saved session, without a login.
    @Test
    public void groupMessageWhileTheChatIsClosed() throws Exception {
        Robolectric.buildActivity(BLaunchActivity_.class, signedIn()).setup();
        // Closing the IM client and clearing the handler's session leave the app as on a fresh
        // start; the splash then restores the saved session.
        AVIMClient.getInstance("1001").close(null);
        MsbApplication.getInstance().rebindMessageHandlerSession(null);
        start(BSplashActivity_.class, new Intent(app(), BSplashActivity_.class));
        Robolectric.buildActivity(BLaunchActivity_.class, started(BLaunchActivity_.class)).setup();
        // The conversation is looked up through the chat service by business type and job id.
        String conv = MscGuice.getInjector().getInstance(TChatService.Iface.class)
                .getConversationByBiz(TBiz.PARTTIME, 3001L).getId();
        // A second of wall-clock time gives the app's IM client time to reopen before the other
        // client sends.
        long opened = System.currentTimeMillis() + 1000;
        waitUntil("the IM client to open", () -> System.currentTimeMillis() > opened);
        AVIMTextMessage m = new AVIMTextMessage();
        m.setText("明天几点集合？");
        Map<String, Object> attrs = new HashMap<>();
        attrs.put("name", "小明");
        // The name attribute supplies the sender name that heads the preview, shown before the
        // colon.
        m.setAttrs(attrs);
        // The message is sent from another member's client, so the app receives it as an incoming
        // group message.
        AVIMClient.getInstance("2001").getConversation(conv).sendMessage(m, null);
        // Stats are stored in a file named by the client id followed by the conversation id. The
        // file named by the client id alone holds the id of the conversation, as asserted below.
        waitUntil("stats", () -> AppUtils.readObjectFromFile(app(), "1001" + conv, ConversationStats.class) != null);
        ConversationStats stats = AppUtils.readObjectFromFile(app(), "1001" + conv, ConversationStats.class);
        assertEquals("小明：明天几点集合？", stats.getLatestPreview());
        assertTrue(stats.hasUnread());
        assertEquals(conv, AppUtils.readObjectFromFile(app(), "1001", ConversationStats.class).getConversationId());
        assertEquals("小明：明天几点集合？", shadowOf(notification()).getContentText());
        assertEquals("msb://conversations/" + conv, tapped(notification()).getStringExtra("url"));
        // Opening the tapped intent in the wrapper leads to the group chat for that conversation.
        start(BusinessWrapperActivity_.class, tapped(notification()));
        assertEquals(conv, started(GroupChatActivity_.class).getStringExtra("conversationId"));
    }

    // msb:// links reach their screens through the wrapper, web links the browser, tel: the
    // dialer; a link the app does not know gives the code's message.
    @Test
    public void deepLinks() {
        BLaunchActivity_ main = Robolectric.buildActivity(BLaunchActivity_.class, signedIn()).setup().get();
        // getInstance_ returns the generated handler bound to the main screen; start sends each
        // link on according to its kind.
        LauncherHandler links = LauncherHandler_.getInstance_(main);
        links.start(main, "msb://my/info");
        // msb links are not opened directly: they are wrapped with the link as the intent's data,
        // and the wrapper then starts the target screen.
        Intent wrapped = started(BusinessWrapperActivity_.class);
        assertEquals("msb://my/info", wrapped.getDataString());
        start(BusinessWrapperActivity_.class, wrapped);
        started(BEmployerProfileEditActivity_.class);
        openLink("msb://pt/inviteuser/2001");
        // The number at the end of the link's path is passed on as the talentId extra.
        assertEquals(2001L, started(ChoosePtActivity_.class).getLongExtra("talentId", 0));

        links.start(main, webUrl + "/mbp/vipservice");
        assertEquals(webUrl + "/mbp/vipservice", started(WebBroswerActivity_.class).getStringExtra("webUrl"));
        links.start(main, "tel:4000123456");
        // tel links are started as they are, with the link as the intent's data.
        assertEquals("tel:4000123456", started().getDataString());

        // An msb path the app does not know gives the upgrade message.
        links.start(main, "msb://lottery/1");
        assertEquals("无法打开该页面，请升级到最新版本", toastText());
        // The toast is reset so the next check cannot pass on the toast already shown.
        org.robolectric.shadows.ShadowToast.reset();
        openLink("msb://user/2001");
        assertEquals("无法打开该页面，请升级到最新版本", toastText());
    }

    /**
     * Host part: Android keeps the legacy external storage of an app that targets SDK 22, where a
     * public folder of any name is made on demand; Robolectric's request takes only the standard ones.
     */
    @Implements(DownloadManager.Request.class)
    public static class LegacyStorageRequest extends ShadowDownloadManager.ShadowRequest {
        /**
         * The real Request behind this shadow, returned so calls can still be chained on it as
         * with the framework method.
         */
        @RealObject
        DownloadManager.Request request;

        @Implementation
        @Override
        protected DownloadManager.Request setDestinationInExternalPublicDir(String dirType, String subPath) {
            // mkdirs creates the folder whatever its name, and setDestinationFromBase records the
            // file inside it as the request's destination.
            File dir = Environment.getExternalStoragePublicDirectory(dirType);
            dir.mkdirs();
            setDestinationFromBase(dir, subPath);
            return request;
        }
    }

    // The browser carries the session (cookie and header), hides its bar for __noheader pages,
    // hands app links to the launcher, downloads files, and closes on __exitbrowser.
    @Test
    @Config(shadows = LegacyStorageRequest.class)
    public void browser() {
        signedIn();
        // __noheader in the query hides the title bar once the page starts; the fragment after #
        // is part of the loaded URL.
        String page = webUrl + "/mbp?__noheader=1#/pts";
        WebBroswerActivity_ web = start(WebBroswerActivity_.class, WebBroswerActivity_.intent(app()).webUrl(page).get());
        WebView view = (WebView) web.findViewById(R.id.webview);
        String token = MscGuice.getInjector().getInstance(Session.class).getToken();
        assertEquals(page, shadowOf(view).getLastLoadedUrl());
        // The session token is sent both in the m_st request header and as an m_st cookie for the
        // server's host.
        assertEquals(token, shadowOf(view).getLastAdditionalHttpHeaders().get("m_st"));
        assertTrue(CookieManager.getInstance().getCookie("http://127.0.0.1/").contains("m_st=" + token));
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Robolectric's WebView loads nothing, so page events are produced by calling the client's
        // callbacks directly.
        client.onPageStarted(view, page, null);
        assertEquals(View.GONE, web.getTitleBar().getVisibility());

        // An app link is handed to the wrapper, while a web link is loaded in the same view.
        client.shouldOverrideUrlLoading(view, "msb://pt/invite");
        assertEquals("msb://pt/invite", started(BusinessWrapperActivity_.class).getDataString());
        client.shouldOverrideUrlLoading(view, webUrl + "/pub/html/agreement.html");
        assertEquals(webUrl + "/pub/html/agreement.html", shadowOf(view).getLastLoadedUrl());

        // The file name is taken from the content disposition, and the file goes to the
        // txbb/download public folder, which LegacyStorageRequest allows to be created.
        shadowOf(view).getDownloadListener().onDownloadStart(webUrl + "/fs/702", "",
                "attachment; filename=licence.png", "image/png", 0);
        DownloadManager downloads = (DownloadManager) web.getSystemService(Context.DOWNLOAD_SERVICE);
        assertEquals(1, shadowOf(downloads).getRequestCount());
        ShadowDownloadManager.ShadowRequest saved = shadowOf(shadowOf(downloads).getRequest(0));
        assertEquals(webUrl + "/fs/702", saved.getUri().toString());
        assertTrue(saved.getDestination().getPath().endsWith("/txbb/download/licence.png"));

        // A URL with __exitbrowser closes the browser instead of loading.
        client.shouldOverrideUrlLoading(view, webUrl + "/mbp?__exitbrowser=1");
        assertTrue(web.isFinishing());
    }

    // A newer version is offered on the main screen; "later" keeps it quiet for two days.
    @Test
    public void optionalUpdateWaits() throws Exception {
        // The POST is made before the splash starts; the splash then passes version 2.1.0 to the
        // main screen in the tApp extra.
        stub("POST", "/stub/app?version=2.1.0");
        signedIn();
        // Starting the splash again after sign-in is what runs the version check that leads to the
        // main screen with the offer.
        start(BSplashActivity_.class, new Intent(app(), BSplashActivity_.class));
        Intent main = started(BLaunchActivity_.class);
        assertEquals("2.1.0", ((TApp) main.getSerializableExtra("tApp")).getVersion());
        start(BLaunchActivity_.class, main);
        Dialog offer = ShadowDialog.getLatestDialog();
        // The dialog's text doubles as the assertion message, so a failure shows what was offered.
        assertTrue(shown(decor(offer)), shown(decor(offer)).contains("发现新版本 新版本 v2.1.0"));
        clickText(decor(offer), "以后再说");
        assertFalse(offer.isShowing());
        // Choosing later stores a time under updateLater. When the main screen starts again no new
        // dialog appears, so the latest dialog is still the dismissed one.
        assertTrue(app().getSharedPreferences("DefaultPrefs", 0).getLong("updateLater", 0) > 0);
        start(BLaunchActivity_.class, main);
        assertEquals(offer, ShadowDialog.getLatestDialog());
    }

    // A forced update has no "later"; the offered package is downloaded and handed to the installer.
    @Test
    public void forcedUpdateDownloadsThePackage() throws Exception {
        // Mounted external storage gives the download somewhere to be written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's storage
        stub("POST", "/stub/app?version=3.0.0&force=true");
        signedIn();
        start(BSplashActivity_.class, new Intent(app(), BSplashActivity_.class));
        start(BLaunchActivity_.class, started(BLaunchActivity_.class));
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(shown(decor(offer)), shown(decor(offer)).contains("需要更新后才能继续使用"));
        // withText returning null means the forced offer has no later button.
        assertEquals(null, withText(decor(offer), "以后再说"));
        clickText(decor(offer), "立即更新");
        // The install intent points at the downloaded file, which must not be empty.
        Intent install = started();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(new File(install.getData().getPath()).length() > 0);
    }

    // Usage records go to the backend in batches of ten; what is left is kept and sent on the next start.
    @Test
    public void usageTracking() throws Exception {
        Intent mainIntent = signedIn();
        ActivityController<BLaunchActivity_> main = Robolectric.buildActivity(BLaunchActivity_.class, mainIntent).setup();
        // The home tab's fragment has the tag tab0, and its list holds the job-management tile
        // once loaded.
        View home = main.get().getSupportFragmentManager().findFragmentByTag("tab0").getView();
        waitUntil("tiles", () -> tile(home) != null);
        for (int i = 0; i < 10; i++) {
            tile(home).performClick();
        }
        // Ten taps fill one batch, which the backend's track lines show as ten identical records.
        waitUntil("a batch", () -> count(tracks(), "首页 岗位管理") == 10);
        tile(home).performClick();
        tile(home).performClick();
        // Two taps are fewer than a batch, so they stay on the device; the count of ten confirms
        // that destroying the screen did not send them.
        main.pause().stop().destroy();
        assertEquals(10, count(tracks(), "首页 岗位管理"));
        // A new main screen built from the same intent sends the two kept records, for a total of
        // twelve.
        Robolectric.buildActivity(BLaunchActivity_.class, mainIntent).setup();
        waitUntil("the kept records", () -> count(tracks(), "首页 岗位管理") == 12);
    }

    /**
     * Returns the records the backend has received so far, one per line; IO errors are wrapped as
     * unchecked so the call fits inside a lambda.
     */
    static String tracks() {
        try {
            return stub("GET", "/stub/tracks");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static int count(String lines, String line) {
        // Counts only lines equal to the given text; an empty body splits into one empty line and
        // gives a count of zero.
        return Collections.frequency(Arrays.asList(lines.split("\n")), line);
    }

    /**
     * Searches the list's rows for the one that holds flJobManage and returns that view, or null
     * while no row holds it.
     */
    static View tile(View home) {
        for (View r : rowsOf(home.findViewById(R.id.list_view))) {
            if (r.findViewById(R.id.flJobManage) != null) return r.findViewById(R.id.flJobManage);
        }
        return null;
    }

    // A server image full screen can be saved; a GIF plays; local images are deleted and the
    // removals handed back.
    @Test
    public void gallery() throws Exception {
        String logo = webUrl + "/fs/701";
        GalleryActivity_ server = start(GalleryActivity_.class, GalleryActivity_.intent(app()).imageUri(logo).get());
        // The picture counts as loaded once Universal Image Loader's disc cache holds an existing
        // file for the URL.
        waitUntil("the picture", () -> {
            File cached = ImageLoader.getInstance().getDiscCache().get(logo);
            return cached != null && cached.exists();
        });
        View photo = server.findViewById(R.id.image);
        // A long press opens the save menu; the toast that follows names the saved file's path.
        photo.performLongClick();
        clickText(decor(ShadowDialog.getLatestDialog()), "保存到手机");
        waitUntil("saved", () -> toastText().startsWith("图片已保存到 "));
        // Removing the toast's prefix leaves the path, which must exist.
        assertTrue(new File(toastText().substring("图片已保存到 ".length())).exists());

        // A GIF is shown in the separate gif_image view, which becomes visible once loaded.
        GalleryActivity_ gif = start(GalleryActivity_.class, GalleryActivity_.intent(app())
                .imageUris(new ArrayList<>(Arrays.asList(webUrl + "/fs/art/ad1.gif")))
                .imageNames(new ArrayList<>(Arrays.asList("ad1.gif"))).get());
        View gifView = gif.findViewById(R.id.gif_image);
        waitUntil("the gif", () -> gifView.getVisibility() == View.VISIBLE);
        assertNotNull(((android.widget.ImageView) gifView).getDrawable());

        ArrayList<String> local = new ArrayList<>();
        // Two 20x20 PNG files in the cache folder serve as the local pictures.
        for (String name : new String[] {"a.png", "b.png"}) {
            File f = new File(app().getCacheDir(), name);
            ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", f);
            local.add(Uri.fromFile(f).toString());
        }
        GalleryActivity_ mine = start(GalleryActivity_.class, GalleryActivity_.intent(app())
                .imageProperty(GalleryActivity.ImageProperty.LOCAL).imageUris(local).get());
        // For local pictures the action reads delete and the indicator starts at 1/2.
        assertEquals("删除|1/2|", shown(mine.findViewById(R.id.tv_action)) + shown(mine.findViewById(R.id.tv_page_indicator)));
        // Deleting one picture leaves 1/1; deleting the last one closes the screen.
        click(mine, R.id.tv_action);
        assertEquals("1/1", ((android.widget.TextView) mine.findViewById(R.id.tv_page_indicator)).getText().toString());
        click(mine, R.id.tv_action);
        assertTrue(mine.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(mine).getResultCode());
        // Both removed URIs are returned in ToBeRemoveOri along with RESULT_OK.
        assertEquals(2, shadowOf(mine).getResultIntent().getStringArrayListExtra("ToBeRemoveOri").size());
    }
}
