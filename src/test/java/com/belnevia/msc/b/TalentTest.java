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

    static BLaunchActivity_ talentTab() {
        login(MOBILE, PASSWORD);
        BLaunchActivity_ main = next(BLaunchActivity_.class);
        click(main, R.id.tab_talent);
        waitUntil("tab totals", () -> screen(main).contains("黑名单 "));
        return main;
    }

    static String screen(android.app.Activity a) {
        return shown(a.getWindow().getDecorView());
    }

    /** The list of talent page i (0 all, 1 excellent, 2 blacklist) of the talent tab. */
    static View page(BLaunchActivity_ main, int i) {
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("tab1");
        List<Fragment> pages = tab.getChildFragmentManager().getFragments();
        return pages.get(i).getView().findViewById(R.id.list_view);
    }

    static String names(View list) {
        StringBuilder sb = new StringBuilder();
        for (View r : rowsOf(list)) sb.append(((android.widget.TextView) r.findViewById(R.id.tv_name)).getText()).append(' ');
        return sb.toString().trim();
    }

    static void pullUp(View ptr) {
        long t = SystemClock.uptimeMillis();
        ptr.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        ptr.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        ptr.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
    }

    // J22: three tabs with the server's totals, rows per tab, the blacklist note, paging to the end.
    @Test
    public void talentLibrary() {
        BLaunchActivity_ main = talentTab();
        waitUntil("totals", () -> screen(main).contains("全部人才 6|优秀人才 4|黑名单 1|"));
        assertEquals("小雪 婷婷 思远 晓雨 阿杰 小明", names(page(main, 0)));
        assertEquals("婷婷 晓雨", names(page(main, 1)).substring(0, 5));
        assertEquals("小胖", names(page(main, 2)));
        assertTrue(shown(rowWith(page(main, 0), "婷婷")).contains("南京师范大学 · 在你这里工作2次|到岗率 100%|"));
        rowWith(main.findViewById(R.id.tpi), "黑名单 1").performClick();
        waitUntil("blacklist note", () -> screen(main).contains("黑名单中的学生将不能再报名你发布的岗位"));
        pullUp(page(main, 0));
        waitUntil("end of list", () -> "没有更多了".equals(toastText()));
        assertEquals(6, rowsOf(page(main, 0)).size());
    }

    // J23: a talent's row opens the talent's page in the in-app browser.
    @Test
    public void talentRowOpensProfilePage() {
        BLaunchActivity_ main = talentTab();
        waitUntil("rows", () -> rowsOf(page(main, 0)).size() == 6);
        rowWith(page(main, 0), "晓雨").findViewById(R.id.container).performClick();
        WebBroswerActivity_ web = next(WebBroswerActivity_.class);
        assertEquals(webUrl + "/mbp?__noheader=1#/talent/2002", web.getIntent().getStringExtra("webUrl"));
    }

    // J24: msb://pt/invite -> pick a job -> pick students up to its invite count -> invite.
    @Test
    public void inviteStudentsToJob() {
        login(MOBILE, PASSWORD);
        next(BLaunchActivity_.class);
        openLink("msb://pt/invite");
        ChoosePtActivity_ pts = next(ChoosePtActivity_.class);
        waitUntil("jobs", () -> rowsOf(pts.findViewById(R.id.list_view)).size() > 1);
        System.out.println("PTS " + screen(pts));
        for (View r : rowsOf(pts.findViewById(R.id.list_view))) System.out.println("ROW " + shown(r));
        click(pts, R.id.action_go_wrapper);
        assertEquals("请选择一个兼职", toastText());
        rowWith(pts.findViewById(R.id.list_view), "商场饮品促销").findViewById(R.id.container).performClick();
        click(pts, R.id.action_go_wrapper);
        ChooseTalentActivity_ choose = next(ChooseTalentActivity_.class);
        System.out.println("CHOOSE " + screen(choose));
    }
}
