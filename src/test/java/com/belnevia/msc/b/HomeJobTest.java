package com.belnevia.msc.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import android.content.Intent;

import com.belnevia.msc.b.activities.BLaunchActivity_;
import com.belnevia.msc.b.activities.BLoginActivity_;
import com.belnevia.msc.b.activities.BSplashActivity_;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeJobTest extends AppTestBase {

    /** Texts of every row of the home list, as the user scrolls through it. */
    static String homeTexts(BLaunchActivity_ home) {
        ListView list = ((PullToRefreshListView) home.findViewById(R.id.list_view)).getRefreshableView();
        ListAdapter a = list.getAdapter();
        StringBuilder sb = new StringBuilder(((TextView) home.findViewById(R.id.title_name)).getText()).append('|');
        for (int i = 0; a != null && i < a.getCount(); i++) {
            texts(a.getView(i, null, list), sb);
        }
        return sb.toString();
    }

    static void texts(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), sb);
        }
    }

    /** Starts the app as its launcher does (the start fetches the config), then signs in. */
    static BLaunchActivity_ home() {
        start(BSplashActivity_.class, new Intent(RuntimeEnvironment.getApplication(), BSplashActivity_.class));
        next(BLoginActivity_.class);
        login(MOBILE, PASSWORD);
        return next(BLaunchActivity_.class);
    }

    // J11: the home page shows the company name, banner, tiles, counters and open jobs with stats.
    @Test
    public void homeDashboard() {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        BLaunchActivity_ home = home();
        try { waitUntil("open jobs", () -> homeTexts(home).contains("周末餐厅服务员")); } catch (AssertionError e) { System.out.println("TEXTS " + homeTexts(home)); throw e; }
        String t = homeTexts(home);
        System.out.println(t);
        assertTrue(t, t.startsWith("悦来餐饮|"));
        assertTrue(t, t.contains("岗位管理|邀请报名|紧急招人|VIP服务|"));
        assertTrue(t, t.contains("|3|新报名|"));
    }
}
