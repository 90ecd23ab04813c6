/*
 * Robolectric tests for the employer's profile screens, using helpers inherited from AppTestBase
 * and the employer service from the Guice injector. Most tests sign in and reach the main screen.
 * They then read views by id or by their shown text, and compare them with what
 * employer().getProfile() returns from the backend. incompleteAccountCompleted saves a complete
 * profile for a second account through the service, so editProfileAndSubmitForReview starts from
 * an uncertified profile; the other profile tests use MOBILE's certified one. pickPicture answers
 * the system picker by writing a small PNG into the screen's cache folder and returning its file
 * URI as the activity result.
 */
package com.belnevia.msc.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belnevia.msc.b.activities.AboutActivity_;
import com.belnevia.msc.b.activities.BCompanyCertActivity_;
import com.belnevia.msc.b.activities.BCompleteInfoActivity_;
import com.belnevia.msc.b.activities.BEmployerProfileEditActivity_;
import com.belnevia.msc.b.activities.BLaunchActivity_;
import com.belnevia.msc.b.activities.BLoginActivity_;
import com.belnevia.msc.b.activities.BSplashActivity_;
import com.belnevia.msc.b.activities.ChatActivity_;
import com.belnevia.msc.b.activities.ChooseRegionActivity_;
import com.belnevia.msc.b.activities.CityListActivity_;
import com.belnevia.msc.b.activities.GalleryActivity_;
import com.belnevia.msc.b.activities.IdentityLevelActivity_;
import com.belnevia.msc.b.activities.InputActivity_;
import com.belnevia.msc.b.activities.MonthLaborActivity_;
import com.belnevia.msc.b.activities.PayCenterActivity_;
import com.belnevia.msc.b.activities.WebBroswerActivity_;
import com.belnevia.msc.core.MscGuice;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.openapi.dict.TItem;
import com.belnevia.msc.openapi.employer.TEmProfile;
import com.belnevia.msc.openapi.employer.TEmployerService;
import com.belnevia.msc.openapi.parttime.TEmployer;
import com.belnevia.msc.openapi.type.TContent;
import com.belnevia.msc.openapi.type.TNPair;
import com.belnevia.msc.openapi.type.TPair;
import com.belnevia.msc.openapi.type.TStatus;
import com.belnevia.msc.openapi.type.TUser;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class ProfileTest extends AppTestBase {

    /**
     * Reads the text of the TextView with this id under v; a view of another type makes the cast
     * throw, and an absent id throws a NullPointerException.
     */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Searches from the activity's decor view, so views inside fragments and included layouts are
     * found as well.
     */
    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Looks the service up in MscGuice's injector on each call instead of holding it; its calls go
     * to the backend without passing through any screen.
     */
    static TEmployerService.Iface employer() {
        return MscGuice.getInjector().getInstance(TEmployerService.Iface.class);
    }

    /**
     * The me tab's fragment is found by the tag tab3; the result is null until that fragment
     * exists and has created its view.
     */
    static View meView(BLaunchActivity_ home) {
        android.support.v4.app.Fragment f = home.getSupportFragmentManager().findFragmentByTag("tab3");
        return f == null ? null : f.getView();
    }

    /** The me tab's single row, once the profile has arrived. */
    static View meRow(BLaunchActivity_ home) {
        // meView stays null until the tab's fragment is there, hence the wait that follows the
        // click.
        click(home, R.id.tab_me);
        waitUntil("me tab", () -> meView(home) != null);
        View list = meView(home).findViewById(R.id.list_view);
        // rowsOf is called again inside the condition, so each check sees the list's current rows
        // rather than a snapshot taken before the profile arrived.
        waitUntil("profile row", () -> !rowsOf(list).isEmpty());
        return rowsOf(list).get(0);
    }

    /** Signs in the account whose profile is still to complete and completes it (the completion screens' part). */
    static void incompleteAccountCompleted() throws Exception {
        // This login is expected to lead to the completion screen rather than the main screen,
        // which next checks.
        login("13800000002", PASSWORD);
        next(BCompleteInfoActivity_.class);
        // The profile is built and saved directly through the service; isComplete on the returned
        // profile confirms the backend accepted the fields set here.
        TEmProfile p = new TEmProfile();
        TContent c = new TContent();
        c.setTitle("新店");
        c.setBody("南京新店餐饮有限公司");
        p.setEmployer(new TEmployer());
        p.getEmployer().setContent(c);
        TNPair region = new TNPair();
        region.setKey(101L);
        region.setValue("鼓楼区");
        p.setRegion(region);
        TNPair industry = new TNPair();
        industry.setKey(1L);
        industry.setValue("餐饮");
        p.setIndustry(industry);
        TPair level = new TPair();
        // Only the key of the required level is set; the edit test later expects its value to come
        // from the level screen.
        level.setKey("1");
        p.setRequireLevel(level);
        p.setContact("王老板");
        p.setMobile("13800000002");
        assertTrue(employer().updateProfile(p).isComplete());
    }

    /** Taps the row or item that shows the text, as a finger on it does. */
    static void tap(View root, String text) {
        // withText finds the view that shows the text, often a TextView inside a row. The loop
        // climbs parents until one has a click listener, as a touch on the row would. A text that
        // is not shown leaves v null, and the loop then throws.
        View v = withText(root, text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Lets a screen's first call come back where it shows nothing to wait on. */
    static void pause() {
        // end is fixed before the lambda captures it, so the condition turns true one second of
        // wall-clock time after the call.
        long end = System.currentTimeMillis() + 1000;
        waitUntil("a while", () -> System.currentTimeMillis() > end);
    }

    /**
     * Reads the saved profile from the backend and tests it. The service's checked exceptions are
     * wrapped as unchecked ones so the call fits inside a waitUntil lambda.
     */
    static boolean stored(java.util.function.Predicate<TEmProfile> p) {
        try {
            return p.test(employer().getProfile());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Picks a picture in the photo menu the screen shows, as the system's picker hands it back. */
    static void pickPicture(Activity screen) throws Exception {
        // The latest dialog is taken to be the photo menu the previous tap opened; its album item
        // starts the picker intent that started() then returns.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从相册选择");
        Intent pick = started();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // System.nanoTime gives every pick its own file name, so the three picks in one test never
        // overwrite each other.
        File f = new File(screen.getCacheDir(), "pick" + System.nanoTime() + ".png");
        // A 40x30 RGB image is written with the JVM's ImageIO, since the file only has to be a
        // readable PNG for the screen to load and upload.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        // The result is delivered for that exact intent, so the screen's onActivityResult receives
        // it under the request code it used.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    // The me tab shows the company's contact, rating, certification, credit and wallet; its rows open their screens.
    @Test
    public void meTab() {
        // This test starts at the splash and so also checks that it leads to login; the other
        // tests call login directly.
        start(BSplashActivity_.class, new Intent(RuntimeEnvironment.getApplication(), BSplashActivity_.class));
        next(BLoginActivity_.class);
        login(MOBILE, PASSWORD);
        BLaunchActivity_ home = next(BLaunchActivity_.class);
        View row = meRow(home);
        assertEquals("悦来餐饮", text(meView(home), R.id.title_name));
        // As the expected string shows, shown(row) joins the row's visible texts with a trailing
        // '|'. That fixes both the values and their order: contact, mobile, certification, credit,
        // wallet balance and the three link rows.
        assertEquals("张经理|13800000001|企业认证|已认证|诚信等级|我的钱包|120.00元|常见问题|意见反馈|关于我们|", shown(row));
        // Five stars are expected; a delta of zero makes the float comparison exact.
        assertEquals(5f, ((RatingBar) row.findViewById(R.id.rating_bar)).getRating(), 0f);
        // The level icon is compared through the resource id its drawable was created from,
        // because two drawables have no useful equality.
        assertEquals(R.mipmap.b_my_ic_label_integrity,
                shadowOf(((ImageView) row.findViewById(R.id.ivLevel)).getDrawable()).getCreatedFromResId());

        // Each click starts a screen, and the started check that follows reads that intent, so
        // each click is paired with its own check in this order.
        row.findViewById(R.id.rl_company_cert).performClick();
        // The edit screen receives the whole profile as the serializable extra emProfile.
        assertEquals("悦来餐饮", ((TEmProfile) started(BEmployerProfileEditActivity_.class)
                .getSerializableExtra("emProfile")).getEmployer().getContent().getTitle());
        row.findViewById(R.id.rl_level).performClick();
        started(IdentityLevelActivity_.class);
        row.findViewById(R.id.rl_paycenter).performClick();
        started(PayCenterActivity_.class);
        row.findViewById(R.id.rl_about).performClick();
        started(AboutActivity_.class);
        row.findViewById(R.id.rl_feedback).performClick();
        // The feedback row opens a chat, and the chat partner travels as a TUser in the tUser
        // extra.
        assertEquals(10L, (long) ((TUser) started(ChatActivity_.class).getSerializableExtra("tUser")).getId());
        row.findViewById(R.id.rl_qa).performClick();
        // The help page address is built from webUrl, so it follows whichever server the test runs
        // against.
        assertEquals(webUrl + "/pub/html/qa/cjwt-b.html", started(WebBroswerActivity_.class).getStringExtra("webUrl"));
        row.findViewById(R.id.iv_head).performClick();
        // Tapping the head opens the stored logo full screen, addressed under webUrl's /fs/ path.
        assertEquals(webUrl + "/fs/701", started(GalleryActivity_.class).getStringExtra("imageUri"));
    }

    // A profile not yet certified is edited field by field, refused for review without
    // the documents, and submitted once the licence and organisation code are uploaded.
    @Test
    public void editProfileAndSubmitForReview() throws Exception {
        // This is the second account, whose profile is now complete but not certified, so its core
        // fields can still be edited.
        incompleteAccountCompleted();
        // No profile extra is passed; the wait that follows covers the screen loading the profile
        // itself.
        BEmployerProfileEditActivity_ edit = start(BEmployerProfileEditActivity_.class,
                BEmployerProfileEditActivity_.intent(RuntimeEnvironment.getApplication()).get());
        waitUntil("profile", () -> "新店".equals(text(edit, R.id.tv_abbr)));
        // The city arrow is visible while the profile is uncertified; the certified test expects
        // it to be gone.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.iv_arrow_city).getVisibility());

        click(edit, R.id.rl_city);
        // Robolectric only records started activities. Each picker is therefore built from its
        // recorded intent and set up by hand, and returnResult carries its result back to the edit
        // screen.
        ChooseRegionActivity_ region = Robolectric.buildActivity(ChooseRegionActivity_.class,
                started(ChooseRegionActivity_.class)).setup().get();
        ExpandableListView regions = (ExpandableListView) region.findViewById(R.id.expandable_list_view);
        waitUntil("regions", () -> regions.getExpandableListAdapter() != null);
        // The child view at group 1, child 1 is taken straight from the adapter without expanding
        // the list. Clicking its container is the pick, and the district asserted below is the one
        // at that position.
        regions.getExpandableListAdapter().getChildView(1, 1, false, null, regions).findViewById(R.id.container).performClick();
        returnResult(edit, region);
        waitUntil("region saved", () -> "徐汇区".equals(text(edit, R.id.tv_city)));

        click(edit, R.id.rl_contact);
        InputActivity_ input = Robolectric.buildActivity(InputActivity_.class, started(InputActivity_.class)).setup().get();
        // The typed text is expected to become the input screen's result once the go button is
        // clicked; returnResult then hands it to the edit screen.
        type(input, R.id.edit, "李经理");
        click(input, R.id.action_go_wrapper);
        returnResult(edit, input);
        waitUntil("contact saved", () -> "李经理".equals(text(edit, R.id.tv_contact)));
        click(edit, R.id.rl_monthlabor);
        Activity levels = Robolectric.buildActivity(MonthLaborActivity_.class, started(MonthLaborActivity_.class)).setup().get();
        // The level list fills after its own load, so the wait is on the option's text being
        // shown.
        waitUntil("levels", () -> withText(levels.getWindow().getDecorView(), "每月50-200人") != null);
        // tap climbs from the text to the clickable row, as a finger would.
        tap(levels.getWindow().getDecorView(), "每月50-200人");
        returnResult(edit, levels);
        waitUntil("level saved", () -> "每月50-200人".equals(text(edit, R.id.tv_labor)));

        // Tapping the head opens the photo menu that pickPicture answers.
        click(edit, R.id.iv_head);
        pickPicture(edit);
        // The logo is uploaded in the background; the icon URL shows up in the stored profile only
        // after the upload and save are done.
        waitUntil("logo stored", () -> stored(p -> p.getEmployer().getIconUrl() != null));
        // All three edits are expected in the backend before any submission, so each one is saved
        // as soon as it is made.
        TEmProfile stored = employer().getProfile();
        assertEquals("徐汇区", stored.getRegion().getValue());
        assertEquals("李经理", stored.getContact());
        assertEquals("每月50-200人", stored.getRequireLevel().getValue());

        // The action word is shown for an uncertified profile; the certified test expects it to be
        // gone.
        assertEquals("申请", text(edit, R.id.action_word));
        click(edit, R.id.action_go_wrapper);
        // With no licence or organisation code uploaded, submitting is refused with this toast.
        waitUntil("refusal", () -> toastText().equals("先提交营业执照等文件才能提交审核"));

        click(edit, R.id.rlCert);
        BCompanyCertActivity_ cert = Robolectric.buildActivity(BCompanyCertActivity_.class,
                started(BCompanyCertActivity_.class)).setup().get();
        // The cert screen's first load shows nothing to wait on, so pause gives it a second before
        // the taps.
        pause();
        click(cert, R.id.iv_license);
        pickPicture(cert);
        // Each document is waited for in the backend before the next pick, so the two uploads
        // never overlap.
        waitUntil("licence stored", () -> stored(p -> p.getLic() != null));
        click(cert, R.id.iv_occ);
        pickPicture(cert);
        waitUntil("org code stored", () -> stored(p -> p.getOrg0() != null));

        // With both documents stored, the same button submits, and the edit screen finishing is
        // the sign that it went through.
        click(edit, R.id.action_go_wrapper);
        waitUntil("submitted", edit::isFinishing);
        // The backend now holds the employer content in AUDITING status.
        assertEquals(TStatus.AUDITING, employer().getProfile().getEmployer().getContent().getStatus());
        // Logging in again rebuilds the me tab, which now shows the review status.
        login("13800000002", PASSWORD);
        assertEquals("审核中", text(meRow(next(BLaunchActivity_.class)), R.id.tv_credit_status));
    }

    // While certified, region, industry and names stay locked and there is nothing to submit.
    @Test
    public void certifiedProfileKeepsCoreFieldsLocked() {
        // MOBILE's profile is the certified one.
        login(MOBILE, PASSWORD);
        next(BLaunchActivity_.class);
        BEmployerProfileEditActivity_ edit = start(BEmployerProfileEditActivity_.class,
                BEmployerProfileEditActivity_.intent(RuntimeEnvironment.getApplication()).get());
        waitUntil("profile", () -> "悦来餐饮".equals(text(edit, R.id.tv_abbr)));
        // The region, industry, abbreviation and full name rows are not clickable; the contact row
        // still is.
        for (int id : new int[] {R.id.rl_city, R.id.rl_indus, R.id.rl_abbr, R.id.rl_fullname}) {
            assertFalse(edit.findViewById(id).isClickable());
        }
        assertTrue(edit.findViewById(R.id.rl_contact).isClickable());
        assertEquals(View.GONE, edit.findViewById(R.id.iv_arrow_city).getVisibility());
        // With action_word gone there is no submit button at all.
        assertEquals(View.GONE, edit.findViewById(R.id.action_word).getVisibility());
    }

    // Once certified the documents are view-only: a tap shows the stored picture full screen.
    @Test
    public void certDocumentsViewOnlyOnceCertified() {
        login(MOBILE, PASSWORD);
        next(BLaunchActivity_.class);
        // The link goes through the app's own deep link handling, which is expected to start the
        // cert screen.
        openLink("msb://my/cert");
        BCompanyCertActivity_ cert = Robolectric.buildActivity(BCompanyCertActivity_.class,
                started(BCompanyCertActivity_.class)).setup().get();
        // The screen's first load gives no view to wait on, so a second passes before the tap.
        pause();
        click(cert, R.id.iv_license);
        Intent gallery = started(GalleryActivity_.class);
        // A certified document opens in the gallery as a list that holds a single URI.
        assertEquals(webUrl + "/fs/702", gallery.getStringArrayListExtra("imageUris").get(0));
        // No photo menu appears, so the stored picture cannot be replaced from here.
        assertFalse(ShadowDialog.getLatestDialog() instanceof com.belnevia.widget.dialog.MenuDialog);
    }

    // About copies the website and WeChat id and dials the service number.
    @Test
    public void about() {
        AboutActivity_ about = start(AboutActivity_.class, new Intent(RuntimeEnvironment.getApplication(), AboutActivity_.class));
        // Each copy replaces the clipboard's primary clip, so its first item always holds the
        // latest copied text.
        ClipboardManager clip = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        click(about, R.id.rl_computer_website);
        assertEquals("http://127.0.0.1:18080", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制到剪贴板", toastText());
        click(about, R.id.rl_wechat_number);
        assertEquals("kefu_zhaopin", clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(about, R.id.rl_phone_number);
        // The phone item starts a dial intent, which leaves it to the user to place the call.
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000123456", dial.getDataString());
    }

    // The city list offers the city nearest to the device and keeps the one picked.
    @Test
    public void pickNearestCity() {
        // The coordinates are set as system properties before the screen starts; finally clears
        // them so no later test sees a location.
        System.setProperty("amap.latitude", "31.2304");
        System.setProperty("amap.longitude", "121.4737");
        try {
            CityListActivity_ cities = start(CityListActivity_.class,
                    new Intent(RuntimeEnvironment.getApplication(), CityListActivity_.class));
            // The located city is shown ahead of the full list once the location has been
            // resolved.
            waitUntil("nearest city", () -> shown(cities.getWindow().getDecorView()).contains("当前定位城市|上海|"));
            assertTrue(shown(cities.getWindow().getDecorView()).contains("杭州|"));
            tap(cities.getWindow().getDecorView(), "上海");
            // The picked city comes back as a TItem in the data_child extra of the result.
            TItem picked = (TItem) shadowOf(cities).getResultIntent().getSerializableExtra("data_child");
            assertEquals("上海", picked.getName());
            // The pick is also kept, with its domain code in DefaultPrefs and its name in the
            // Session.
            assertEquals(2, cities.getSharedPreferences("DefaultPrefs", Context.MODE_PRIVATE).getInt("domainCode", 0));
            assertEquals("上海", MscGuice.getInjector().getInstance(Session.class).getSavedCity());
            assertTrue(cities.isFinishing());
        } finally {
            System.clearProperty("amap.latitude");
            System.clearProperty("amap.longitude");
        }
    }
}
