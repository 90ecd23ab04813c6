package com.belnevia.msc.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.TextView;

import com.belnevia.msc.b.activities.BLaunchActivity_;
import com.belnevia.msc.b.activities.BusinessWrapperActivity_;
import com.belnevia.msc.b.activities.ChooseDatesActivity_;
import com.belnevia.msc.b.activities.ChoosePtActivity_;
import com.belnevia.msc.b.activities.ChooseReceiversActivity_;
import com.belnevia.msc.b.activities.GroupMessagesActivity_;
import com.belnevia.msc.b.activities.SendGroupMsgActivity_;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class GroupTest extends AppTestBase {

    static String rowTexts(Activity a) {
        StringBuilder sb = new StringBuilder();
        for (View r : rowsOf(a.findViewById(R.id.list_view))) sb.append(shown(r)).append('\n');
        return sb.toString();
    }

    static String screen(Activity a) {
        return shown(a.getWindow().getDecorView());
    }

    // J32: a bulk notice to the students of one day of a scheduled job; the sent list shows it.
    @Test
    public void bulkNoticeToChosenDay() {
        login(MOBILE, PASSWORD);
        next(BLaunchActivity_.class);
        openLink("msb://emp/groupmsg");
        GroupMessagesActivity_ msgs = next(GroupMessagesActivity_.class);
        waitUntil("empty list", () -> screen(msgs).contains("还没有群发过消息"));
        click(msgs, R.id.action_go_wrapper);
        ChoosePtActivity_ pts = next(ChoosePtActivity_.class);
        waitUntil("jobs", () -> rowTexts(pts).contains("周末餐厅服务员"));
        rowWith(pts.findViewById(R.id.list_view), "周末餐厅服务员").findViewById(R.id.container).performClick();
        click(pts, R.id.action_go_wrapper);
        ChooseReceiversActivity_ rec = next(ChooseReceiversActivity_.class);
        waitUntil("students", () -> rowTexts(rec).contains("晓雨"));
        click(rec, R.id.action_go_wrapper);
        ChooseDatesActivity_ dates = next(ChooseDatesActivity_.class);
        waitUntil("days", () -> rowsOf(dates.findViewById(R.id.pickDatesView)).size() == 7);
        rowsOf(dates.findViewById(R.id.pickDatesView)).get(0).findViewById(R.id.dateContainer).performClick(); // three days ago: 小明 and 晓雨
        click(dates, R.id.btnSureUpdate);
        returnResult(rec, dates);
        waitUntil("day's students", () -> !rowTexts(rec).contains("婷婷"));
        System.out.println(rowTexts(rec));
        click(rec, R.id.tvSelect);
        assertEquals("已选2人", ((TextView) rec.findViewById(R.id.tvCount)).getText().toString());
        click(rec, R.id.btnNext);
        SendGroupMsgActivity_ send = next(SendGroupMsgActivity_.class);
        assertTrue(screen(send).contains("群发人数 2"));
        type(send, R.id.edit_text, "明早八点门口集合");
        click(send, R.id.send_btn);
        waitUntil("sent list", () -> rowTexts(msgs).contains("明早八点门口集合"));
        String t = rowTexts(msgs);
        assertTrue(t, t.contains("周末餐厅服务员") && t.contains("群发人数 2"));
    }
}
