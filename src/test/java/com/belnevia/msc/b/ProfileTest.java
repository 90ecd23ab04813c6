package com.belnevia.msc.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belnevia.msc.b.activities.BLaunchActivity_;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ProfileTest extends AppTestBase {

    static Intent started() {
        final Intent[] i = new Intent[1];
        waitUntil("an activity to start", () ->
                (i[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return i[0];
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static View meView(BLaunchActivity_ home) {
        android.support.v4.app.Fragment f = home.getSupportFragmentManager().findFragmentByTag("tab3");
        return f == null ? null : f.getView();
    }

    /** The me tab's single row, once the profile has arrived. */
    static View meRow(BLaunchActivity_ home) {
        click(home, R.id.tab_me);
        waitUntil("me tab", () -> meView(home) != null);
        ListView list = ((PullToRefreshListView) meView(home).findViewById(R.id.list_view)).getRefreshableView();
        waitUntil("profile row", () -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        ListAdapter a = list.getAdapter();
        return a.getView(a.getCount() - 1, null, list);
    }

    // J45: the me tab shows the company's contact, rating, certification, credit and wallet.
    @Test
    public void meTab() {
        login(MOBILE, PASSWORD);
        BLaunchActivity_ home = next(BLaunchActivity_.class);
        View row = meRow(home);
        assertEquals("张经理", text(row, R.id.tv_name));
        assertEquals("13800000001", text(row, R.id.tv_phone));
        assertEquals("已认证", text(row, R.id.tv_credit_status));
        assertEquals("120.00元", text(row, R.id.tv_paycenter));
        assertEquals(5f, ((android.widget.RatingBar) row.findViewById(R.id.rating_bar)).getRating(), 0f);
        assertEquals("悦来餐饮", text(meView(home), R.id.title_name));
    }
}
