package com.belnevia.msc.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.belnevia.msc.b.activities.BLaunchActivity_;
import com.belnevia.msc.b.activities.BLoginActivity_;
import com.belnevia.msc.b.activities.BSplashActivity_;
import com.belnevia.msc.b.activities.ChoosePtActivity_;
import com.belnevia.msc.b.activities.ChooseTalentActivity_;
import com.belnevia.msc.b.activities.InviteSuccessActivity_;
import com.belnevia.msc.b.activities.TalentsFilterActivity_;
import com.belnevia.msc.b.activities.WebBroswerActivity_;
import com.belnevia.msc.openapi.employer.TTalentQuery;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class TalentTest extends AppTestBase {

    /**
     * Signs in, takes the main screen and opens its talent tab. It returns only after the
     * blacklist label, which carries its count, is on screen, so the tab's totals have arrived.
     */
    static BLaunchActivity_ talentTab() {
        login(MOBILE, PASSWORD);
        BLaunchActivity_ main = next(BLaunchActivity_.class);
        click(main, R.id.tab_talent);
        waitUntil("tab totals", () -> screen(main).contains("黑名单 "));
        return main;
    }

    /** The list of talent page i (0 all, 1 excellent, 2 blacklist) of the talent tab. */
    static View page(BLaunchActivity_ main, int i) {
        // The talent tab's fragment carries the tag "tab1"; its child fragments are the three
        // pages, in the order given above.
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("tab1");
        List<Fragment> pages = tab.getChildFragmentManager().getFragments();
        return pages.get(i).getView().findViewById(R.id.list_view);
    }

    static String names(View list) {
        StringBuilder sb = new StringBuilder();
        // Joins the name of each row with single spaces; the trim drops the last space, and an
        // empty list gives an empty string.
        for (View r : rowsOf(list)) sb.append(((android.widget.TextView) r.findViewById(R.id.tv_name)).getText()).append(' ');
        return sb.toString().trim();
    }

    /** Taps the view under v (a row not in a window) that shows text. */
    static boolean tap(View v, String text) {
        // The search is depth-first in child order and stops at the first TextView whose text
        // equals text exactly.
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            // Gives true even when performClick reports that no listener ran, so a found view
            // always ends the search.
            return v.performClick() || true;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (tap(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Sends one gesture, since all three events share the down time t: down at y 400, a move to y
     * 100 after 50 ms, and up after 100 ms. That is a 300-pixel upward drag, which the tests use
     * to ask the list for its next page.
     */
    static void pullUp(View ptr) {
        long t = SystemClock.uptimeMillis();
        ptr.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        ptr.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        ptr.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    // Three tabs with the server's totals, rows per tab, the blacklist note, paging to the end.
    @Test
    public void talentLibrary() {
        BLaunchActivity_ main = talentTab();
        // The server's totals are 6 in all, 4 excellent and 1 blacklisted, and the tab shows each
        // beside its label.
        waitUntil("totals", () -> screen(main).contains("全部人才 6|优秀人才 4|黑名单 1|"));
        assertEquals("小雪 婷婷 思远 晓雨 阿杰 小明", names(page(main, 0)));
        // Only the first two excellent rows are checked.
        assertTrue(names(page(main, 1)).startsWith("婷婷 晓雨"));
        assertEquals("小胖", names(page(main, 2)));
        assertTrue(shown(rowWith(page(main, 0), "婷婷")).contains("南京师范大学 · 在你这里工作2次|到岗率 100%|"));
        // Tapping the blacklist label in the tab strip shows the blacklist page and its note.
        clickText(main.findViewById(R.id.tpi), "黑名单 1");
        waitUntil("blacklist note", () -> screen(main).contains("黑名单中的学生将不能再报名你发布的岗位"));
        // The pull-to-refresh wrapper holds the plain ListView that does the scrolling.
        android.widget.ListView lv = ((com.handmark.pulltorefresh.library.PullToRefreshListView) page(main, 0)).getRefreshableView();
        // Row 5 is the last of the six rows, and the wait below makes it visible, so the pull that
        // follows counts as paging past the end.
        lv.setSelection(5);
        waitUntil("scrolled to the end", () -> lv.getLastVisiblePosition() == 5);
        pullUp(page(main, 0));
        waitUntil("end of list", () -> "没有更多了".equals(toastText()));
        // The end of the list adds no rows, so the count stays at 6.
        assertEquals(6, rowsOf(page(main, 0)).size());
    }

    // A talent's row opens the talent's page (under the webUrl the start kept) in the in-app browser.
    @Test
    public void talentRowOpensProfilePage() {
        // The test starts from the splash, not from the login, because the splash keeps the
        // server's web address in webUrl, which the expected URL below uses.
        start(BSplashActivity_.class, new Intent(RuntimeEnvironment.getApplication(), BSplashActivity_.class));
        next(BLoginActivity_.class);
        BLaunchActivity_ main = talentTab();
        waitUntil("rows", () -> rowsOf(page(main, 0)).size() == 6);
        rowWith(page(main, 0), "晓雨").findViewById(R.id.container).performClick();
        WebBroswerActivity_ web = next(WebBroswerActivity_.class);
        // 2002 is the talent id of the row tapped above, and __noheader=1 asks the page to show
        // without its header.
        assertEquals(webUrl + "/mbp?__noheader=1#/talent/2002", web.getIntent().getStringExtra("webUrl"));
    }

    static View choosePage(ChooseTalentActivity_ a, int i) {
        // Here the pages are the activity's own fragments, not a tab's child fragments.
        return a.getSupportFragmentManager().getFragments().get(i).getView().findViewById(R.id.list_view);
    }

    // msb://pt/invite -> a job -> students, at most the job's invite count -> invited; the job then
    // has none left (msb://pt/invite/<id>, whose count comes from getParttime) and lists them no more.
    @Test
    public void inviteStudentsToJob() {
        login(MOBILE, PASSWORD);
        next(BLaunchActivity_.class);
        openLink("msb://pt/invite");
        ChoosePtActivity_ pts = next(ChoosePtActivity_.class);
        waitUntil("jobs", () -> rowsOf(pts.findViewById(R.id.list_view)).size() == 4);
        // Going on before a job is picked only shows a toast.
        click(pts, R.id.action_go_wrapper);
        assertEquals("请选择一个兼职", toastText());
        View job = rowWith(pts.findViewById(R.id.list_view), "商场饮品促销");
        // The chosen job has 2 invites left, and that count caps the selection below.
        assertTrue(shown(job).contains("还能邀请2人|"));
        job.findViewById(R.id.container).performClick();
        click(pts, R.id.action_go_wrapper);
        ChooseTalentActivity_ choose = next(ChooseTalentActivity_.class);
        waitUntil("students", () -> rowsOf(choosePage(choose, 0)).size() == 4);
        assertEquals("小雪 思远 阿杰 小明", names(choosePage(choose, 0)));
        // Inviting with no student selected is refused with a toast.
        click(choose, R.id.btn_invite);
        assertEquals("请至少选择一个学生", toastText());
        // Three rows are tapped, but the screen reports only 2 selected: the third tap is refused
        // once the job's count of 2 is reached.
        for (String n : new String[]{"小雪", "思远", "阿杰"}) {
            rowWith(choosePage(choose, 0), n).findViewById(R.id.container).performClick();
        }
        assertTrue(screen(choose).contains("可邀请2人，已选择2人"));
        click(choose, R.id.btn_invite);
        InviteSuccessActivity_ done = next(InviteSuccessActivity_.class);
        assertTrue(screen(done).contains("邀请2人报名成功！"));

        // 3002 is the job just used. Its invite count is read from the server again and is now 0,
        // and the two invited students drop out of its list, so 4 rows become 2.
        openLink("msb://pt/invite/3002");
        ChooseTalentActivity_ again = next(ChooseTalentActivity_.class);
        waitUntil("count from the job", () -> screen(again).contains("可邀请0人，已选择0人"));
        waitUntil("students", () -> rowsOf(choosePage(again, 0)).size() == 2);
        assertEquals("阿杰 小明", names(choosePage(again, 0)));
    }

    // msb://pt/inviteuser/<uid> invites that student to the job picked; a job filled meanwhile
    // gives the server's message and no success screen.
    @Test
    public void inviteOneTalent() {
        login(MOBILE, PASSWORD);
        next(BLaunchActivity_.class);
        // Two pickers are opened, one for each student, before either invites; the first stays
        // open and keeps the job list it loaded.
        openLink("msb://pt/inviteuser/2003");
        ChoosePtActivity_ other = next(ChoosePtActivity_.class);
        openLink("msb://pt/inviteuser/2005");
        ChoosePtActivity_ pts = next(ChoosePtActivity_.class);
        // The picker's action is labelled as an invite when it is opened for one student.
        assertTrue(screen(pts).contains("邀请|"));
        waitUntil("jobs", () -> rowsOf(pts.findViewById(R.id.list_view)).size() == 4);
        waitUntil("jobs", () -> rowsOf(other.findViewById(R.id.list_view)).size() == 3);
        // Inviting the second student fills the tutoring job.
        rowWith(pts.findViewById(R.id.list_view), "初中数学家教").findViewById(R.id.container).performClick();
        click(pts, R.id.action_go_wrapper);
        InviteSuccessActivity_ done = next(InviteSuccessActivity_.class);
        assertTrue(screen(done).contains("邀请1人报名成功！"));

        // The first picker still lists the job that is now full. The server refuses the invite
        // with its remaining count of 0, and the screen stays open without a success screen.
        rowWith(other.findViewById(R.id.list_view), "初中数学家教").findViewById(R.id.container).performClick();
        click(other, R.id.action_go_wrapper);
        waitUntil("server message", () -> toastText().contains("最多还能邀请0人"));
        assertFalse(other.isFinishing());
        openLink("msb://pt/inviteuser/2005");
        ChoosePtActivity_ after = next(ChoosePtActivity_.class);
        waitUntil("jobs", () -> rowsOf(after.findViewById(R.id.list_view)).size() == 3);
        // A fresh picker for the same student loads 3 jobs and no longer lists the tutoring job.
        assertFalse(shown(after.findViewById(R.id.list_view)).contains("初中数学家教"));
    }

    // The filter screen (nothing opens it: started here) hands on its query; the talent tab
    // reloads the all and excellent lists with it, pages on with it, and leaves the blacklist.
    @Test
    public void filterTalents() {
        BLaunchActivity_ main = talentTab();
        TalentsFilterActivity_ filter = start(TalentsFilterActivity_.class,
                new Intent(RuntimeEnvironment.getApplication(), TalentsFilterActivity_.class));
        waitUntil("groups", () -> rowsOf(filter.findViewById(R.id.list_view)).size() == 3);
        // Confirming with no condition chosen is refused with a toast.
        click(filter, R.id.action_go_wrapper);
        assertEquals("请至少选择一个筛选条件", toastText());
        // Taps the option that reads 女 in the gender row, then the 服务员 option in its own row.
        tap(rowWith(filter.findViewById(R.id.list_view), "性别"), "女");
        tap(rowWith(filter.findViewById(R.id.list_view), "服务员"), "服务员");
        click(filter, R.id.action_go_wrapper);
        assertTrue(filter.isFinishing());
        // The filter returns its query in the result intent under "query". No screen hands that
        // result on here, so the test posts the query on the default EventBus itself, and the
        // talent tab picks it up there.
        TTalentQuery query = (TTalentQuery) shadowOf(filter).getResultIntent().getSerializableExtra("query");
        EventBus.getDefault().post(query);
        // No day was chosen, so the query's day list is empty.
        assertTrue(query.getDays().isEmpty());
        waitUntil("filtered", () -> names(page(main, 0)).equals("小雪 婷婷"));
        waitUntil("filtered", () -> names(page(main, 1)).equals("婷婷"));
        assertEquals("小胖", names(page(main, 2)));
        android.widget.ListView lv = ((com.handmark.pulltorefresh.library.PullToRefreshListView) page(main, 0)).getRefreshableView();
        lv.setSelection(1);
        // The filtered list has only two rows and may not fill the view. The list counts as
        // scrolled to the end once its last child's bottom fits within the list's height.
        waitUntil("scrolled to the end", () -> lv.getChildAt(lv.getChildCount() - 1).getBottom() <= lv.getHeight());
        pullUp(page(main, 0));
        waitUntil("end of the filtered list", () -> "没有更多了".equals(toastText()));
        // Paging on with the query finds no more rows, and the list is left as it was.
        assertEquals("小雪 婷婷", names(page(main, 0)));
    }
}
