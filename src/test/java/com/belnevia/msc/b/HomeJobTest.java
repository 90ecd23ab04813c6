/*
 * Drives the employer app under Robolectric through its home dashboard, job radar, job publishing,
 * editing, refreshing and rating screens, and checks each result both on screen and on the server.
 * The server side is reached through services taken from the MscGuice injector. The static helpers
 * build on each other in a fixed order: home or newEmployerHome signs in, chooser and chooseType
 * open the publish form, and fill, done and publish walk its sub-screens and send it. Because
 * screens load asynchronously, most steps poll with waitUntil instead of asserting at once.
 * Dialogs are found through ShadowDialog or the fragment manager, and never held between tests.
 */
package com.belnevia.msc.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;
import com.belnevia.msc.b.activities.*;
import com.belnevia.msc.b.fragments.ChooseJobTypeFragment;
import com.belnevia.msc.b.views.DateDialog;
import com.belnevia.msc.b.views.DateTimePickerDialog;
import com.belnevia.msc.b.views.DistrictChooseDialog;
import com.belnevia.msc.b.views.HourMinuteDialog;
import com.belnevia.msc.b.views.datepicker.Day;
import com.belnevia.msc.b.views.dialogs.VipUpdateDialog_;
import com.belnevia.msc.core.MscGuice;
import com.belnevia.msc.openapi.app.TAppService;
import com.belnevia.msc.openapi.app.TItem;
import com.belnevia.msc.openapi.comment.TComment;
import com.belnevia.msc.openapi.employer.TEmProfile;
import com.belnevia.msc.openapi.employer.TEmployerService;
import com.belnevia.msc.openapi.parttime.TEmployer;
import com.belnevia.msc.openapi.parttime.TParttime;
import com.belnevia.msc.openapi.parttime.TParttimeService;
import com.belnevia.msc.openapi.parttime.TPtDailyReport;
import com.belnevia.msc.openapi.parttime.TPtSpecial;
import com.belnevia.msc.openapi.parttime.TPtType;
import com.belnevia.msc.openapi.pay.TAType;
import com.belnevia.msc.openapi.pay.TPayService;
import com.belnevia.msc.openapi.type.TContent;
import com.belnevia.msc.openapi.type.TNPair;
import com.belnevia.msc.openapi.type.TPair;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import jp.wasabeef.richeditor.RichEditor;

import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TMap;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.transport.TIOStreamTransport;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Each test starts from a fresh sign-in through one of the home helpers, so no screen state is
 * carried between tests.
 */
public class HomeJobTest extends AppTestBase {

    /**
     * This mobile signs in to an account that still has its profile to complete, as opposed to
     * MOBILE, which has a loaded dashboard.
     */
    static final String NEW_MOBILE = "13800000002";

    /** Starts the app as its launcher does (the start fetches the config), then signs in. */
    static BLaunchActivity_ home(String mobile) {
        // The splash screen is started with an explicit intent, so the login screen that follows
        // is the one the launcher path would reach.
        start(BSplashActivity_.class, new Intent(RuntimeEnvironment.getApplication(), BSplashActivity_.class));
        next(BLoginActivity_.class);
        login(mobile, PASSWORD);
        return next(BLaunchActivity_.class);
    }

    static BLaunchActivity_ loadedHome() {
        BLaunchActivity_ home = home(MOBILE);
        // The home list fills after sign-in, so callers get a home only once a known open job
        // title appears in its rows.
        waitUntil("open jobs", () -> homeText(home).contains("周末餐厅服务员"));
        return home;
    }

    /** The account still to complete, completed (the completion screens' part), signed in again: uncertified, no jobs. */
    static BLaunchActivity_ newEmployerHome() throws Exception {
        // Unlike home, this path expects the completion screen after login, so it only works for
        // an account with an incomplete profile.
        start(BSplashActivity_.class, new Intent(RuntimeEnvironment.getApplication(), BSplashActivity_.class));
        next(BLoginActivity_.class);
        login(NEW_MOBILE, PASSWORD);
        next(BCompleteInfoActivity_.class);
        TContent c = new TContent();
        c.setTitle("新店");
        c.setBody("南京新店餐饮有限公司");
        TEmployer e = new TEmployer();
        e.setContent(c);
        TEmProfile p = new TEmProfile();
        p.setEmployer(e);
        p.setContact("王老板");
        p.setMobile(NEW_MOBILE);
        p.setRegion(new TNPair());
        p.getRegion().setKey(101L);
        p.setIndustry(new TNPair());
        p.getIndustry().setKey(1L);
        p.setRequireLevel(new TPair());
        p.getRequireLevel().setKey("1");
        // The profile is completed through the employer service rather than through the completion
        // screens. The assertion makes sure the server now counts it as complete before signing in
        // again.
        assertTrue(employer().updateProfile(p).isComplete());
        // Signing in a second time is what makes the app land on BLaunchActivity_ instead of the
        // completion screen.
        login(NEW_MOBILE, PASSWORD);
        BLaunchActivity_ home = next(BLaunchActivity_.class);
        // The title must start with the new company name and the tiles row must be present, so the
        // dashboard for this account has finished loading.
        waitUntil("home loaded", () -> homeText(home).startsWith("新店|") && homeText(home).contains("岗位管理"));
        return home;
    }

    static TEmployerService.Iface employer() {
        return MscGuice.getInjector().getInstance(TEmployerService.Iface.class);
    }

    static TParttimeService.Iface parttimes() {
        return MscGuice.getInjector().getInstance(TParttimeService.Iface.class);
    }

    static View homeView(BLaunchActivity_ home) {
        // The dashboard is the fragment tagged tab0. The lookup returns null until that fragment
        // exists, so callers reach this only after the home activity is up.
        return home.getSupportFragmentManager().findFragmentByTag("tab0").getView();
    }

    static View homeList(BLaunchActivity_ home) {
        return homeView(home).findViewById(R.id.list_view);
    }

    /** The home title, then the texts of every row of the home list. */
    static String homeText(BLaunchActivity_ home) {
        // The assertions in the tests compare against this shape: the title, a pipe, then each
        // row's shown text appended with no separator of its own.
        StringBuilder sb = new StringBuilder(text(homeView(home), R.id.title_name)).append('|');
        for (View r : rowsOf(homeList(home))) sb.append(shown(r));
        return sb.toString();
    }

    static String jobNames(BLaunchActivity_ home) {
        StringBuilder sb = new StringBuilder();
        // Rows without a job-name view, such as the banner and the tiles, are skipped. The names
        // are joined by spaces and the trailing space trimmed, so an empty list gives an empty
        // string.
        for (View r : rowsOf(homeList(home))) if (r.findViewById(R.id.tvPtName) != null) sb.append(text(r, R.id.tvPtName)).append(' ');
        return sb.toString().trim();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String webPage() {
        // started is given the browser class, so this returns the URL extra of the browser intent
        // the last tap produced.
        return started(WebBroswerActivity_.class).getStringExtra("webUrl");
    }

    /** The latest dialog still shown. */
    protected static View dialog() {
        // Every text contains the empty string, so this matches the newest dialog still showing,
        // whatever it says.
        return dialog("");
    }

    /** The latest shown dialog whose texts contain text, or null. */
    static View dialog(String text) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        // The walk goes from the newest dialog back. Only dialogs still showing count, so a
        // dismissed dialog with matching text is never returned.
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).isShowing() && shown(all.get(i).getWindow().getDecorView()).contains(text)) return all.get(i).getWindow().getDecorView();
        }
        return null;
    }

    static void waitDialog(String text) {
        // The condition is checked by waitUntil until it holds, so the wait ends once a showing
        // dialog contains the text.
        waitUntil("dialog " + text, () -> dialog(text) != null);
    }

    /** The shown dialog of a dialog fragment of the given type on the screen. */
    static View dialogOf(FragmentActivity a, Class<?> type) {
        final View[] v = new View[1];
        waitUntil(type.getSimpleName(), () -> {
            // getFragments can be null before any fragment is added, so an empty list stands in
            // and the loop just finds nothing.
            for (Fragment f : a.getSupportFragmentManager().getFragments() == null ? new ArrayList<Fragment>() : a.getSupportFragmentManager().getFragments()) {
                Dialog d = type.isInstance(f) ? ((DialogFragment) f).getDialog() : null;
                // Later matches overwrite earlier ones, so with several showing dialogs of the
                // type the last fragment in manager order wins.
                if (d != null && d.isShowing()) v[0] = d.getWindow().getDecorView();
            }
            // The found view is kept in a one-element array because the lambda cannot assign a
            // local variable.
            return v[0] != null;
        });
        return v[0];
    }

    static void drag(View v, float dy) {
        // The three events share one down time t and are stamped 0, 50 and 100 ms after it. All
        // stay at x 10, so the gesture is a pure vertical drag of dy pixels, downward when dy is
        // positive.
        long t = SystemClock.uptimeMillis();
        v.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 10 + dy, 0));
        v.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 10 + dy, 0));
    }

    /** Drags a wheel down by rows (to earlier items; up when negative). */
    static void dragWheel(View wheel, int rows) {
        // The distance grows linearly with rows and the screen density. For example, at density
        // 1.0 two rows drag 2 × (40 + 1) = 82 pixels, and minus one row drags 41 pixels upward.
        drag(wheel, rows * (40 * wheel.getResources().getDisplayMetrics().density + 1));
    }

    /** The rows the list shows now (its laid-out children). */
    static List<View> shownRows(View ptr) {
        // The pull-to-refresh wrapper is unwrapped to its inner ListView. Only the children laid
        // out now are collected, not every adapter item.
        ListView l = ((PullToRefreshListView) ptr).getRefreshableView();
        List<View> out = new ArrayList<>();
        for (int i = 0; i < l.getChildCount(); i++) out.add(l.getChildAt(i));
        return out;
    }

    // Company name, banner, tiles, the server's counters and the open jobs with their stats; pull down reloads.
    @Test
    public void homeDashboard() throws Exception {
        BLaunchActivity_ home = loadedHome();
        StringBuilder counters = new StringBuilder();
        // subList(2, 5) takes the third to fifth menu items, three in all. Each adds its body then
        // its title, so the dashboard must show them in that order right after the four tiles.
        for (TItem i : MscGuice.getInjector().getInstance(TAppService.Iface.class).getMenu("msb.service", 0L).getItems().subList(2, 5)) {
            counters.append(i.getBody()).append('|').append(i.getTitle()).append('|');
        }
        String t = homeText(home);
        // This is checked only as a prefix, because the rows that follow, with the job cards, vary
        // with the data.
        assertTrue(t, t.startsWith("悦来餐饮|岗位管理|邀请报名|紧急招人|VIP服务|" + counters + "招聘中的岗位：|3|"));
        assertEquals("商场饮品促销 初中数学家教 周末餐厅服务员", jobNames(home));
        String card = shown(rowWith(homeList(home), "周末餐厅服务员"));
        // The card's stats are matched as one pipe-joined run, so the figures and their labels
        // must sit in this order inside the card.
        assertTrue(card, card.contains("|80%|报名率|4|已录用|"));
        ViewPager posters = rowsOf(homeList(home)).get(0).findViewById(R.id.pager);
        assertEquals(2, posters.getAdapter().getCount());
        ((View) posters.getAdapter().instantiateItem(posters, 1)).performClick();
        assertEquals(webUrl + "/mbp/vipservice", webPage());
        rowWith(homeList(home), "新报名").findViewById(R.id.llDown1).performClick();
        assertEquals(webUrl + "/mbp?__noheader=1#/pts", webPage());
        // Bumping job 3001 on the server first, then pulling the list down 500 pixels, lets the
        // reload show that job at the top.
        employer().refreshParttime(3001L);
        drag(homeList(home), 500);
        waitUntil("reloaded list", () -> jobNames(home).startsWith("周末餐厅服务员"));
        // This certified account must never get the VIP prompt, whose fragment uses the tag
        // vipupdate.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("vipupdate"));
    }

    // With no open job, the empty cell asks customer service (dictionary b.contact) and dials its number.
    @Test
    public void askServiceToPost() throws Exception {
        BLaunchActivity_ home = newEmployerHome();
        View contact = rowWith(homeList(home), "暂无招聘中的岗位").findViewById(R.id.a_i_contact);
        // The wait clicks the contact cell on each turn until the dialog shows. The || stops
        // further clicks once it does, and a click that reaches no listener also ends the wait.
        waitUntil("contact dialog", () -> dialog("如有疑问，请拨打客服热线") != null || !contact.performClick());
        clickText(dialog("如有疑问，请拨打客服热线"), "马上联系");
        // Passing null takes the last started intent whatever its target, which here is the dial
        // intent.
        Intent dial = started(null);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:02500000000", dial.getDataString());
    }

    // An uncertified employer gets the VIP prompt once; its button opens the VIP page.
    @Test
    public void vipPromptOnce() throws Exception {
        BLaunchActivity_ home = newEmployerHome();
        clickText(dialogOf(home, VipUpdateDialog_.class), "马上升级");
        assertEquals(webUrl + "/mbp/vipservice", webPage());
        // Signing in again with the same account checks that the prompt shown once does not come
        // back.
        login(NEW_MOBILE, PASSWORD);
        BLaunchActivity_ again = next(BLaunchActivity_.class);
        int[] turns = {0};
        // Because of &&, turns only start counting once the home has loaded. More than 20 further
        // polls then give a prompt time to appear before the assertion below.
        waitUntil("home loaded and the prompt answered", () -> homeText(again).contains("岗位管理") && ++turns[0] > 20);
        assertNull(again.getSupportFragmentManager().findFragmentByTag("vipupdate"));
    }

    // The job-management tile, the VIP tile and a job card open their pages in the in-app browser.
    @Test
    public void managementPages() {
        BLaunchActivity_ home = loadedHome();
        View tiles = rowWith(homeList(home), "岗位管理");
        tiles.findViewById(R.id.flJobManage).performClick();
        // The intent the tile produced is started for real, so the WebView's loaded URL can be
        // checked rather than only the intent extra.
        WebBroswerActivity_ web = start(WebBroswerActivity_.class, started(WebBroswerActivity_.class));
        assertEquals(webUrl + "/mbp?__noheader=1#/pts", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        tiles.findViewById(R.id.flVip).performClick();
        assertEquals(webUrl + "/mbp/vipservice", webPage());
        rowWith(homeList(home), "周末餐厅服务员").findViewById(R.id.llPt).performClick();
        assertEquals(webUrl + "/mbp#/all/3001/0?active=0&__noheader=1", webPage());
    }

    static BSignoutStatsActivity_ radar(BLaunchActivity_ home, String job) {
        rowWith(homeList(home), job).findViewById(R.id.rl_job_radar).performClick();
        BSignoutStatsActivity_ radar = next(BSignoutStatsActivity_.class);
        // The radar screen is ready once its job-name view shows the job that was tapped.
        waitUntil("report", () -> job.equals(text(radar, R.id.tvPtName)));
        return radar;
    }

    // The job radar shows the job's counts of today, its conversion, the chart and the attraction rows.
    @Test
    public void jobRadar() throws Exception {
        BSignoutStatsActivity_ radar = radar(loadedHome(), "周末餐厅服务员");
        TPtDailyReport r = parttimes().getPtDailyReport(3001L);
        // The seventh daily stat, index 6, supplies the read and join counts on screen. The ratio
        // gets a percent sign, and the page indicator must read 1/1 for the single chart page.
        assertEquals(r.getStats().get(6).getReadCount() + "|" + r.getStats().get(6).getJoinCount() + "|" + r.getRatio() + "%|1/1",
                text(radar, R.id.tvReadCount) + "|" + text(radar, R.id.tvJoinCount) + "|"
                        + text(radar, R.id.tv_signout_transform_percentage) + "|" + text(radar, R.id.tvPageIndicator));
        assertEquals(1, ((ViewPager) radar.findViewById(R.id.viewPager)).getAdapter().getCount());
        View stars = rowsOf(radar.findViewById(R.id.list_view)).get(0);
        String s = shown(stars);
        // The attraction value shown is the middle of the fifth star entry, index 4, from the same
        // report.
        assertTrue(s, s.contains("发布时间|") && s.contains("工资水平|") && s.contains("综合吸引力|" + r.getStars().get(4).getMiddle()));
        stars.findViewById(R.id.rl_attraction3).performClick();
        assertEquals(webUrl + "/pub/html/article/attract-salary.html", webPage());
    }

    // A certified employer is offered the advisor of its account and dials the advisor.
    @Test
    public void urgentHiringCallsAdvisor() {
        BLaunchActivity_ home = loadedHome();
        rowWith(homeList(home), "紧急招人").findViewById(R.id.flHiring).performClick();
        // The dialog is matched by the advisor's name in brackets, which comes from the signed-in
        // account.
        waitDialog("【赵顾问】");
        clickText(dialog("【赵顾问】"), "立即联系");
        assertEquals("tel:13800000099", started(null).getDataString());
    }

    // Rules: an uncertified employer is sent to certification instead.
    @Test
    public void urgentHiringNeedsCertification() throws Exception {
        BLaunchActivity_ home = newEmployerHome();
        rowWith(homeList(home), "紧急招人").findViewById(R.id.flHiring).performClick();
        waitDialog("完成企业认证后才能使用紧急招人");
        clickText(dialog("完成企业认证后才能使用紧急招人"), "去认证");
        // The assertion is that starting the profile edit screen is the next thing that happens,
        // in place of the hiring dialog.
        started(BEmployerProfileEditActivity_.class);
    }

    /** The chooser's grid of short (page 1) or long-term (page 2) job types, once they have arrived. */
    static GridView types(ChoosePtTypeActivity_ choose, int page) {
        final GridView[] grid = new GridView[1];
        waitUntil("job types", () -> {
            for (Fragment f : choose.getSupportFragmentManager().getFragments()) {
                // Each page fragment carries its page number in args_type, 1 for short jobs and 2
                // for long-term ones. Only the grid of the wanted page is kept.
                if (f instanceof ChooseJobTypeFragment && f.getArguments().getInt("args_type") == page) grid[0] = f.getView().findViewById(R.id.gridView);
            }
            // An empty adapter means the types have not come back yet, so the wait goes on until
            // at least one is in the grid.
            return grid[0] != null && grid[0].getAdapter().getCount() > 0;
        });
        return grid[0];
    }

    static ChoosePtTypeActivity_ chooser(BLaunchActivity_ home) {
        // The title-bar action is clicked only after the title shows the company, so the dashboard
        // has bound its header.
        waitUntil("home title", () -> homeText(home).startsWith("悦来餐饮|"));
        homeView(home).findViewById(R.id.action_go_wrapper).performClick();
        ChoosePtTypeActivity_ choose = next(ChoosePtTypeActivity_.class);
        // Waiting for page 1 here means chooseType can tap either page right away.
        types(choose, 1);
        return choose;
    }

    static PublishPtJobActivity_ chooseType(ChoosePtTypeActivity_ choose, int page, String type) {
        rowWith(types(choose, page), type).findViewById(R.id.rl_current_job).performClick();
        PublishPtJobActivity_ form = next(PublishPtJobActivity_.class);
        // The contact field being filled with the account's contact shows the form has finished
        // loading its defaults. Typing earlier could be overwritten.
        waitUntil("contact filled in", () -> "张经理".equals(text(form, R.id.et_contacts)));
        return form;
    }

    static FillPtInfoActivity_ fill(PublishPtJobActivity_ form, int row) {
        click(form, row);
        return next(FillPtInfoActivity_.class);
    }

    static void done(PublishPtJobActivity_ form, Activity screen) {
        click(screen, R.id.action_go_wrapper);
        // The toast text is the failure message, so a refused sub-screen shows its reason instead
        // of a bare false.
        assertTrue(toastText(), screen.isFinishing());
        // The finished screen's result is handed back to the form, which is how the form's summary
        // fields get updated.
        returnResult(form, screen);
    }

    /** Work days: the 10th and 11th of next month on the calendar, from 09:00 to 17:00. */
    static void pickDays(PublishPtJobActivity_ form) {
        FillPtInfoActivity_ days = fill(form, R.id.ll_job_days);
        click(days, R.id.tv_choose_jobdays);
        View dialog = dialogOf(days, DateDialog.class);
        View calendar = dialog.findViewById(R.id.calendarView);
        // The calendar is first moved on by one month, so the 10th and 11th are always ahead of
        // today.
        clickText(calendar, ">");
        // The day grid is taken as the calendar's third child.
        GridView grid = (GridView) ((ViewGroup) calendar).getChildAt(2);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Empty cells of the grid give null items, which the check skips.
            Day day = (Day) grid.getAdapter().getItem(i);
            // The 10th and the 11th are each clicked once, giving exactly the two dates the label
            // below counts.
            if (day != null && (day.getDay() == 10 || day.getDay() == 11)) grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
        }
        dialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("已选择2个日期", text(days, R.id.tv_choose_jobdays));
        click(days, R.id.ll_job_time);
        View hours = dialogOf(days, HourMinuteDialog.class);
        // The rows come from the current end hour minus 17. For example, a shown "18:00" drags one
        // row down to the earlier item and lands on 17.
        dragWheel(hours.findViewById(R.id.wheelView_end_hour), Integer.parseInt(text(days, R.id.tv_work_endtime).substring(0, 2)) - 17);
        hours.findViewById(R.id.ok).performClick();
        assertEquals("17:00", text(days, R.id.tv_work_endtime));
        done(form, days);
        assertEquals("已选2天", text(form, R.id.tv_choose_days));
    }

    /** The place (the map's fix) and the district. */
    static void place(PublishPtJobActivity_ form) {
        click(form, R.id.ll_map_locations);
        MapActivity_ map = next(MapActivity_.class);
        // The map screen is done only once it shows a location text, so done does not close it
        // before the fix.
        waitUntil("the place found", () -> !text(map, R.id.tv_loc).isEmpty());
        done(form, map);
        click(form, R.id.ll_district);
        // The district dialog is confirmed on its preselected value.
        dialogOf(form, DistrictChooseDialog.class).findViewById(R.id.ok).performClick();
    }

    /** Title, head count, days, salary, place, district and body of a new job; then sends it. */
    static void fillAndPublish(PublishPtJobActivity_ form, String title, boolean saveTemplate) {
        type(form, R.id.et_job_name, title);
        FillPtInfoActivity_ count = fill(form, R.id.ll_invite_num);
        type(count, R.id.et_student_nums, "3");
        done(form, count);
        pickDays(form);
        FillPtInfoActivity_ salary = fill(form, R.id.ll_salary);
        type(salary, R.id.et_money_payoff, "120");
        type(salary, R.id.et_payoff_date, "当天下班后");
        done(form, salary);
        // Both labels are checked together after the count and salary screens return, so the
        // values typed there reached the form.
        assertEquals("每天3人|120元/日", text(form, R.id.tv_invite_nums) + "|" + text(form, R.id.tv_salary));
        place(form);
        ((RichEditor) form.findViewById(R.id.et_job_requirement)).setHtml("<p>在商场门口派发传单</p>");
        // The checkbox marks the job to be saved as a template, which publishFromTemplate relies
        // on.
        if (saveTemplate) click(form, R.id.cb_privacy);
        publish(form);
    }

    /** A copied job has no settlement time yet: sending asks for it on the salary screen. */
    static void fillPayoffDate(PublishPtJobActivity_ form) {
        click(form, R.id.action_go_wrapper);
        // The dialog, not a toast, must name the missing settlement time.
        assertTrue(shown(dialog()).contains("薪资结算时间必须填写哦"));
        clickText(dialog(), "去填写");
        FillPtInfoActivity_ salary = next(FillPtInfoActivity_.class);
        type(salary, R.id.et_payoff_date, "当天下班后");
        done(form, salary);
    }

    /** Sends the form: the score dialog, then publishing as it is opens the result page. */
    static void publish(PublishPtJobActivity_ form) {
        click(form, R.id.action_go_wrapper);
        waitDialog("岗位吸引力：");
        clickText(dialog(), "直接发布");
        // Publishing opens the result page in the in-app browser, and the form finishes itself.
        assertEquals(webUrl + "/mbp?__noheader=1#/editresult/0", webPage());
        assertTrue(form.isFinishing());
    }

    static List<TParttime> openJobs(String title) throws Exception {
        List<TParttime> l = new ArrayList<>();
        // Only jobs whose title equals the given one exactly are kept, in the order the server
        // returns them.
        for (TParttime p : employer().getOpenParttimes(0L)) if (title.equals(p.getContent().getTitle())) l.add(p);
        return l;
    }

    // A new short job from the home title bar: type, head count, dates and hours, salary, map, district, body.
    @Test
    public void publishNewJob() throws Exception {
        fillAndPublish(chooseType(chooser(loadedHome()), 1, "服务员"), "传单派发", false);
        TParttime job = openJobs("传单派发").get(0);
        assertEquals("120", job.getSalary());
        // The address is built from the map's coordinates.
        assertEquals("北纬32.060300° 东经118.796900°", job.getContent().getLocation().getAddress());
        assertTrue(job.getTime(), job.getTime().endsWith("09:00-17:00"));
        // The three jobs on the dashboard plus the new one give four.
        assertEquals(4, employer().getOpenParttimes(0L).size());
    }

    // Rules: the form and its screens refuse missing or wrong values with their messages.
    @Test
    public void publishFormChecks() {
        PublishPtJobActivity_ form = chooseType(chooser(loadedHome()), 1, "服务员");
        String[] titles = {"", "周末商场促销活动派单员", "传单派发"};
        // The two arrays pair up by index. The third title is valid, so the next refusal moves on
        // to the missing head count.
        String[] toasts = {"标题不能为空", "标题的长度不能超过10", "招聘人数必须选择"};
        for (int i = 0; i < titles.length; i++) {
            type(form, R.id.et_job_name, titles[i]);
            click(form, R.id.action_go_wrapper);
            assertEquals(toasts[i], toastText());
        }
        FillPtInfoActivity_ count = fill(form, R.id.ll_invite_num);
        click(count, R.id.action_go_wrapper);
        assertEquals("招聘人数必须填写", toastText());
        type(count, R.id.et_student_nums, "501");
        click(count, R.id.action_go_wrapper);
        assertEquals("招聘人数不能超过500", toastText());
        type(count, R.id.et_student_nums, "500");
        // Exactly 500 is taken, so 500 is the largest head count and 501 the first refused.
        done(form, count);
        click(form, R.id.action_go_wrapper);
        assertEquals("工作日期必须选择", toastText());
        FillPtInfoActivity_ days = fill(form, R.id.ll_job_days);
        click(days, R.id.action_go_wrapper);
        assertEquals("请先选择工作日期", toastText());
        click(days, R.id.ll_job_time);
        View hours = dialogOf(days, HourMinuteDialog.class);
        // Ten rows down moves the end hour well before the start. The screen refuses it with the
        // toast, and the end time stays at 18:00.
        dragWheel(hours.findViewById(R.id.wheelView_end_hour), 10);
        hours.findViewById(R.id.ok).performClick();
        assertEquals("开始时间必须小于结束时间|18:00", toastText() + "|" + text(days, R.id.tv_work_endtime));
        FillPtInfoActivity_ salary = fill(form, R.id.ll_salary);
        click(salary, R.id.action_go_wrapper);
        assertEquals("请填写薪资", toastText());
        type(salary, R.id.et_money_payoff, "120");
        click(salary, R.id.action_go_wrapper);
        assertEquals("请填写发薪日期", toastText());
        // The salary screen must stay open while the pay date is missing.
        assertFalse(salary.isFinishing());
        click(form, R.id.ll_join_close);
        View cutoff = dialogOf(form, DateTimePickerDialog.class);
        // The wheels are tried from the smallest unit up. The first one not on its first item is
        // moved one row earlier, which makes the deadline fall before now.
        for (int wheel : new int[] {R.id.wheelView_minute, R.id.wheelView_hour, R.id.wheelView_day, R.id.wheelView_month}) {
            AbstractWheel w = cutoff.findViewById(wheel);
            if (w.getCurrentItem() > 0) {
                dragWheel(w, 1);
                break;
            }
        }
        cutoff.findViewById(R.id.ok).performClick();
        assertEquals("截止日期不能早于当前日期", toastText());
    }

    // Long-term: no work days; the picker starts on today and a deadline a year on is taken and sent.
    @Test
    public void publishLongTermJob() throws Exception {
        PublishPtJobActivity_ form = chooseType(chooser(loadedHome()), 2, "家教老师");
        type(form, R.id.et_job_name, "周末家教");
        FillPtInfoActivity_ count = fill(form, R.id.ll_invite_num);
        type(count, R.id.et_student_nums, "2");
        done(form, count);
        FillPtInfoActivity_ salary = fill(form, R.id.ll_salary);
        type(salary, R.id.et_money_payoff, "100");
        done(form, salary);
        place(form);
        click(form, R.id.ll_join_close);
        View cutoff = dialogOf(form, DateTimePickerDialog.class);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // Minus one drags upward, to a later item, so the year moves one on from the current year.
        dragWheel(cutoff.findViewById(R.id.wheelView_year), -1);
        AbstractWheel hour = cutoff.findViewById(R.id.wheelView_hour);
        // The item index is taken as the hour. From item 14, for example, six rows down lands on
        // item 8, which the text check reads as 08.
        dragWheel(hour, hour.getCurrentItem() - 8);
        cutoff.findViewById(R.id.ok).performClick();
        assertEquals("08", text(form, R.id.tv_time).substring(0, 2));
        // Reopened on the chosen deadline it keeps the year and the hour.
        click(form, R.id.ll_join_close);
        cutoff = dialogOf(form, DateTimePickerDialog.class);
        // On reopening, the year wheel starts on the saved deadline's year, one item after the
        // first.
        assertEquals(1, ((AbstractWheel) cutoff.findViewById(R.id.wheelView_year)).getCurrentItem());
        cutoff.findViewById(R.id.ok).performClick();
        assertEquals("08", text(form, R.id.tv_time).substring(0, 2));
        // The date text must start with next year.
        assertTrue(text(form, R.id.tv_date), text(form, R.id.tv_date).startsWith((year + 1) + "-"));
        publish(form);
        TParttime job = openJobs("周末家教").get(0);
        // A job published from page 2 must come back with type B.
        assertEquals(TPtType.B, job.getType());
    }

    /** Taps "use template" and confirms, as a user tries until the template has arrived; the toast, or null when the form opens. */
    static String useTemplate(ChoosePtTypeActivity_ choose) {
        // Toasts are reset so that toastText reads only a toast from this attempt.
        org.robolectric.shadows.ShadowToast.reset();
        click(choose, R.id.action_go_wrapper);
        clickText(dialog(), "确定");
        // A started activity means the template was found and the form opened, so null is
        // returned; otherwise the toast explains why.
        return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null ? null : toastText();
    }

    // With no template "use template" says so; a job saved as template fills the next one, which needs only its days.
    @Test
    public void publishFromTemplate() throws Exception {
        BLaunchActivity_ home = loadedHome();
        ChoosePtTypeActivity_ choose = chooser(home);
        // The no-template toast can lag behind the screen, so the tap and confirm are repeated
        // until it appears.
        waitUntil("no template", () -> "当前无可用模板".equals(useTemplate(choose)));
        fillAndPublish(chooseType(choose, 1, "服务员"), "传单派发", true);
        choose.finish();   // as the form's finishAffinity does
        ChoosePtTypeActivity_ again = chooser(home);
        // The same applies once a template exists: tries repeat until the form opens.
        waitUntil("the template", () -> useTemplate(again) == null);
        PublishPtJobActivity_ form = next(PublishPtJobActivity_.class);
        // The template restores the title, head count, salary and pay way, but not the days or the
        // settlement time, which the next two steps supply.
        assertEquals("传单派发|每天3人|120元/日|日结", text(form, R.id.et_job_name) + "|" + text(form, R.id.tv_invite_nums) + "|"
                + text(form, R.id.tv_salary) + "|" + text(form, R.id.tv_payoffways));
        pickDays(form);
        fillPayoffDate(form);
        publish(form);
        // The template job and the first one share a title, so there are two open jobs with it.
        assertEquals(2, openJobs("传单派发").size());
    }

    /** Taps a link of the in-app job management page. */
    static void tapLink(String link) {
        WebBroswerActivity_ web = start(WebBroswerActivity_.class, new Intent(RuntimeEnvironment.getApplication(), WebBroswerActivity_.class)
                .putExtra("webUrl", webUrl + "/mbp?__noheader=1#/pts"));
        WebView view = web.findViewById(R.id.webview);
        // The link is passed to the page's WebViewClient as a tap would pass it, so the app's own
        // link handling decides what opens.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, webUrl + link);
        next(BusinessWrapperActivity_.class);
    }

    static PublishPtJobActivity_ jobForm(String link, String title) {
        tapLink(link);
        PublishPtJobActivity_ form = next(PublishPtJobActivity_.class);
        // The form is ready once its title field shows the job's current title.
        waitUntil("the job loaded", () -> title.equals(text(form, R.id.et_job_name)));
        return form;
    }

    // A job page's edit link changes the job itself; its repost link makes a new job from it.
    @Test
    public void editAndRepost() throws Exception {
        home(MOBILE);
        PublishPtJobActivity_ edit = jobForm("/mbp#/editpt/3003", "初中数学家教");
        type(edit, R.id.et_job_name, "高中数学家教");
        publish(edit);
        // The edit changes job 3003 in place, with the same id and the new title.
        assertEquals("高中数学家教", parttimes().getParttime(3003L).getContent().getTitle());
        PublishPtJobActivity_ copy = jobForm("/mbp#/editpt/3001/repost", "周末餐厅服务员");
        pickDays(copy);
        fillPayoffDate(copy);
        publish(copy);
        TParttime again = openJobs("周末餐厅服务员").get(0);
        // The repost must get a new id beyond the existing jobs, not reuse 3001.
        assertTrue(again.getId() > 3004);
        // The repost keeps the special requirement of the job it was made from.
        assertEquals("HEALTH", again.getSpecials().values().iterator().next());
        // Three jobs remain open plus the repost. The edit of 3003 added none.
        assertEquals(4, employer().getOpenParttimes(0L).size());
    }

    // A job from a newer server may name a special requirement this build does not know: it is
    // left out, and the fields after it still read.
    @Test
    public void unknownSpecialRequirementLeftOut() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The binary protocol writes nothing for struct begin and end, so the bytes from these
        // field calls read as a whole struct.
        TBinaryProtocol w = new TBinaryProtocol(new TIOStreamTransport(out));
        w.writeFieldBegin(new TField(TType.MAP, 31));
        // Two entries follow: one key that TPtSpecial does not define, and HEALTH by its enum
        // value.
        w.writeMapBegin(new TMap(TType.I32, TType.STRING, 2));
        w.writeI32(9);
        w.writeString("NEW");
        w.writeI32(TPtSpecial.HEALTH.getValue());
        w.writeString("HEALTH");
        w.writeMapEnd();
        w.writeFieldEnd();
        // The field after the map shows that reading continues correctly past the dropped entry.
        w.writeFieldBegin(new TField(TType.BOOL, 32));
        w.writeBool(true);
        w.writeFieldEnd();
        w.writeFieldStop();
        TParttime job = new TParttime();
        job.read(new TBinaryProtocol(new TIOStreamTransport(new ByteArrayInputStream(out.toByteArray()))));
        // Only the HEALTH entry remains, so the unknown key is dropped rather than failing the
        // read.
        assertEquals(Map.of(TPtSpecial.HEALTH, "HEALTH"), job.getSpecials());
        assertTrue(job.isSpecialsRequired());
    }

    // Rules: the server refuses a banned word (its message shows, the job stays as it was); "editpt/0" opens nothing.
    @Test
    public void serverRefusesJob() throws Exception {
        home(MOBILE);
        PublishPtJobActivity_ edit = jobForm("/mbp#/editpt/3003", "初中数学家教");
        type(edit, R.id.et_job_name, "代孕家教");
        click(edit, R.id.action_go_wrapper);
        // The server's refusal comes back as a toast naming the banned word.
        waitUntil("refusal", () -> "内容包含敏感词“代孕”，请修改后再发布".equals(toastText()));
        // The form stays open, so the user can correct the title.
        assertFalse(edit.isFinishing());
        assertEquals("初中数学家教", parttimes().getParttime(3003L).getContent().getTitle());
        tapLink("/mbp#/editpt/0");
        int[] turns = {0};
        // Ten polls stand in for a wait. The assertion then checks that the link to job 0 started
        // no activity.
        waitUntil("a while", () -> ++turns[0] > 10);
        // getNextStartedActivity also consumes the intent it returns.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    static View refreshRow(JobRefreshActivity_ r) {
        return rowWith(r.findViewById(R.id.list_view), "初中数学家教");
    }

    /** Picks the job and confirms; returns the label the button had. */
    static String refresh(JobRefreshActivity_ r) {
        refreshRow(r).findViewById(R.id.container).performClick();
        // The label is read before confirming, since the price it states is what refreshJob
        // checks.
        String label = text(r, R.id.btn_confirm_refresh);
        click(r, R.id.btn_confirm_refresh);
        clickText(dialog(), "确定");
        return label;
    }

    // From the radar, the first refresh of a job is free, the next one is paid from the wallet.
    @Test
    public void refreshJob() throws Exception {
        BSignoutStatsActivity_ radar = radar(loadedHome(), "初中数学家教");
        click(radar, R.id.tv_job_refresh);
        JobRefreshActivity_ r = next(JobRefreshActivity_.class);
        waitUntil("jobs and balance", () -> shown(r.getWindow().getDecorView()).contains("当前余额：120.00元")
                && !rowsOf(r.findViewById(R.id.list_view)).isEmpty());
        // A job that does not qualify for refresh must not be listed.
        assertFalse(shown(r.getWindow().getDecorView()).contains("车展礼仪"));
        click(r, R.id.btn_confirm_refresh);
        assertEquals("请先选择一个岗位", toastText());
        assertEquals("免费刷新", refresh(r));
        waitUntil("refreshed", () -> "刷新成功".equals(toastText()));
        TPayService.Iface pay = MscGuice.getInjector().getInstance(TPayService.Iface.class);
        // The balance is stored in hundredths of the shown amount: 120.00 on screen is 12000 here.
        // The free refresh leaves it unchanged.
        assertEquals(12000, (int) pay.getBalance(TAType.WALLET_EMP));
        // The status badge of the row hides once the reloaded list shows the job as refreshed, so
        // the second refresh is offered at a price.
        waitUntil("list reloaded", () -> refreshRow(r).findViewById(R.id.tv_status).getVisibility() != View.VISIBLE);
        assertEquals("确认刷新（10元）", refresh(r));
        waitUntil("balance", () -> shown(r.getWindow().getDecorView()).contains("当前余额：110.00元"));
        // The paid refresh takes 10.00, leaving 11000 hundredths.
        assertEquals(11000, (int) pay.getBalance(TAType.WALLET_EMP));
        // The refreshed job now heads the server's open list.
        assertEquals("初中数学家教", employer().getOpenParttimes(0L).get(0).getContent().getTitle());
    }

    static List<TComment> rates() throws Exception {
        return parttimes().getParttimeRates(3001L, 0L, 10, true).getItems();
    }

    static View ratings() {
        home(MOBILE);
        // The deep link opens the job's rating screen directly, without going through the
        // dashboard.
        openLink("msb://parttime/3001");
        View list = next(JobCommentActivity_.class).findViewById(R.id.list_view);
        // The screen is ready when exactly one rating is laid out and it shows the expected text.
        waitUntil("ratings", () -> shownRows(list).size() == 1 && shown(shownRows(list).get(0)).contains("店里的同事都很照顾新人。"));
        return list;
    }

    // A job's ratings; the employer replies to one and likes it, and both are stored.
    @Test
    public void ratingsReplyAndLike() throws Exception {
        View list = ratings();
        Activity c = (Activity) list.getContext();
        assertTrue(shown(shownRows(list).get(0)).contains("小明|"));
        shownRows(list).get(0).findViewById(R.id.tweetReply).performClick();
        assertEquals(View.VISIBLE, c.findViewById(R.id.layout_comments).getVisibility());
        type(c, R.id.edit_text, "欢迎下次再来");
        click(c, R.id.send_btn);
        waitUntil("reply shown", () -> shown(shownRows(list).get(0)).contains("欢迎下次再来"));
        // The stored reply is checked through the service, not only on screen.
        assertTrue(rates().get(0).getReplies().get(0).getRight().contains("欢迎下次再来"));
        TextView good = shownRows(list).get(0).findViewById(R.id.tweetGood);
        good.performClick();
        // The like is confirmed by the view's selected state, and the count must become 1.
        waitUntil("liked", () -> good.isSelected());
        assertEquals("1", good.getText().toString());
        assertTrue(rates().get(0).getContent().getStat().isLike());
    }

    // Rules: an empty or too long reply is refused; a second like takes the like back.
    @Test
    public void replyAndLikeRules() throws Exception {
        View list = ratings();
        Activity c = (Activity) list.getContext();
        shownRows(list).get(0).findViewById(R.id.tweetReply).performClick();
        click(c, R.id.send_btn);
        assertEquals("请输入内容", toastText());
        // This builds a string of 501 copies of one character from a zero-filled array, which the
        // send button refuses.
        type(c, R.id.edit_text, new String(new char[501]).replace('\0', '好'));
        click(c, R.id.send_btn);
        assertEquals("消息内容过长，请分条发送", toastText());
        TextView good = shownRows(list).get(0).findViewById(R.id.tweetGood);
        good.performClick();
        waitUntil("liked", () -> good.isSelected());
        // A second tap on the liked rating takes the like back, and the count returns to 0.
        good.performClick();
        waitUntil("unliked", () -> !good.isSelected());
        assertEquals("0", good.getText().toString());
        assertFalse(rates().get(0).getContent().getStat().isLike());
        // Neither refused reply was stored, so the rating has no replies, whether the list is null
        // or empty.
        assertTrue(rates().get(0).getReplies() == null || rates().get(0).getReplies().isEmpty());
    }
}
