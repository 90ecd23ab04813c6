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
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.belnevia.msc.b.activities.BLaunchActivity_;
import com.belnevia.msc.b.activities.BusinessWrapperActivity_;
import com.belnevia.msc.b.activities.ChatActivity_;
import com.belnevia.msc.b.activities.PostTwitterActivity;
import com.belnevia.msc.b.activities.PostTwitterActivity_;
import com.belnevia.msc.b.activities.PrivateMsgActivity_;
import com.belnevia.msc.b.activities.TweetDetailActivity_;
import com.belnevia.msc.b.activities.WebBroswerActivity_;
import com.belnevia.msc.b.activities.WithMeActivity_;
import com.belnevia.msc.core.MscGuice;
import com.belnevia.msc.core.beans.PushMsgBean;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.openapi.comment.TComment;
import com.belnevia.msc.openapi.msg.TMsg;
import com.belnevia.msc.openapi.msg.TMsgService;
import com.belnevia.msc.openapi.type.TBiz;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class MessageTest extends AppTestBase {

    static String screen(Activity a) {
        return shown(a.getWindow().getDecorView());
    }

    static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    static BLaunchActivity_ msgTab() {
        login(MOBILE, PASSWORD);
        BLaunchActivity_ main = next(BLaunchActivity_.class);
        click(main, R.id.tab_msg);
        waitUntil("conversations", () -> main.findViewById(R.id.listview) != null
                && rowsOf(main.findViewById(R.id.listview)).size() > 1);
        return main;
    }

    static String rowTexts(View list) {
        StringBuilder sb = new StringBuilder();
        for (View r : rowsOf(list)) sb.append(shown(r)).append('\n');
        return sb.toString();
    }

    static ChatActivity_ chat(String uri) {
        openLink(uri);
        next(BusinessWrapperActivity_.class == null ? null : ChatActivity_.class);
        return null;
    }

    // J27: public conversations with unread marks, the footer's counts, long press to clear a
    // conversation (not the system's), reload on a push.
    @Test
    public void messageTab() {
        BLaunchActivity_ main = msgTab();
        View list = main.findViewById(R.id.listview);
        System.out.println("ROWS " + rowTexts(list));
        System.out.println("SCREEN " + screen(main));
    }
}
