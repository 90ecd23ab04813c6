/*
 * A single Robolectric test drives the share module on a device with none of the third-party apps.
 * Every login and share callback is recorded as a string in events, so the order and content of
 * the answers can be compared. Sign-in starts from clicks on LoginView's icons, whose view ids are
 * the same numbers that share() and getThirdParty() take as categories. Most share attempts answer
 * only with a toast. The party that needs a sign-in first adds a fourth event. Finally, a stored
 * credential is checked to stop counting as logged in after its expiry.
 */
package com.belnevia.msc.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.belnevia.share.Credential;
import com.belnevia.share.ShareActivity;
import com.belnevia.share.ShareData;
import com.belnevia.share.ShareManager;
import com.belnevia.share.listener.OnLoginListener;
import com.belnevia.share.listener.OnShareListener;
import com.belnevia.share.thirdparty.ThirdParty;
import com.belnevia.share.view.LoginView;
import com.belnevia.share.wchat.WechatHandlerActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ShareTest extends AppTestBase {

    // On a phone without the Weibo, QQ, Renren and WeChat apps, each party's sign-in and share
    // end in its listener's cancel or error, or in the code's "not installed" message; the share
    // screen offers the text to edit, and the WeChat callback screen closes at once.
    @Test
    public void partiesOnAPhoneWithoutTheirApps() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The view is built with import_content set to all, so an icon exists for each of the ids
        // clicked below.
        LoginView icons = new LoginView(host, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.import_content, "all").build());
        // Each entry reads login or share, then the party's category, then the outcome or error
        // message.
        final List<String> events = new ArrayList<>();
        ShareManager share = ShareManager.getInstance(host);
        // Both listeners are set on the ShareManager that getInstance returned, and every party
        // reports through them.
        share.setOnLoginListener(new OnLoginListener() {
            public void onComplete(ThirdParty party, Credential credential) {
                events.add("login " + party.getCategory() + " ok");
            }

            public void onCancel(ThirdParty party) {
                events.add("login " + party.getCategory() + " cancel");
            }

            public void onError(ThirdParty party, String message) {
                events.add("login " + party.getCategory() + " " + message);
            }
        });
        share.setOnShareListener(new OnShareListener() {
            public void onComplete(ThirdParty party, Object response) {
                events.add("share " + party.getCategory() + " ok");
            }

            public void onCancel(ThirdParty party) {
                events.add("share " + party.getCategory() + " cancel");
            }

            public void onError(ThirdParty party, String message) {
                events.add("share " + party.getCategory() + " " + message);
            }
        });

        // The three sign-ins may answer after later work on the UI thread, hence the wait until
        // all three are recorded.
        for (int id : new int[] {32, 8, 1}) {
            icons.findViewById(id).performClick();
        }
        waitUntil("sign-in answers", () -> events.size() == 3);
        // The answers are listed in click order: two cancels and one error message.
        assertEquals("[login 32 cancel, login 8 未安装QQ客户端, login 1 cancel]", events.toString());
        // This party answers with a toast only and adds no event.
        icons.findViewById(2).performClick();
        assertEquals("没有检测到您安装了微信客户端，无法通过微信登陆", toastText());

        Bundle content = new Bundle();
        content.putString(ShareData.SHARE_DESC, "周末餐厅服务员，时薪15元");
        content.putString(ShareData.SHARE_URL, webUrl + "/mbp");
        share.share(8, host, content);
        assertEquals("未安装QQ客户端或版本过低", toastText());
        share.share(32, host, content);
        assertEquals("微博客户端未安装", toastText());
        share.share(2, host, content);
        assertEquals("未安装微信客户端或版本过低", toastText());
        // The share waits for a sign-in, and cancelling it gives the fourth event.
        share.share(1, host, content); // Renren signs in first, which is cancelled
        waitUntil("renren answer", () -> events.size() == 4);
        assertEquals("login 1 cancel", events.get(3));

        // The share screen is opened directly with a category and a text, and its title names the
        // chosen party.
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra(ShareData.SHARE_CATEGORY, 32).putExtra(ShareData.SHARE_DESC, "周末餐厅服务员");
        ShareActivity screen = start(ShareActivity.class, edit);
        assertEquals("分享到新浪微博", ((TextView) screen.findViewById(com.belnevia.share.R.id.share_title_name)).getText().toString());
        // The callback screen finishes at once when started with an empty intent.
        assertTrue(start(WechatHandlerActivity.class, new Intent()).isFinishing());
        // The screens opened above added no events.
        assertEquals(4, events.size());

        // A QQ session kept for a second has ended a second later.
        Credential qq = new Credential();
        qq.setOpenId("qq-1");
        qq.setAccessToken("token-1");
        // The expiry is given in seconds as a string; one second lets isLogin turn false within
        // the 1.1-second sleep.
        qq.setExpireIn("1");
        share.setCredential(qq);
        assertTrue(share.getThirdParty(8).isLogin());
        Thread.sleep(1100);
        assertFalse(share.getThirdParty(8).isLogin());
    }
}
