/*
 * Routes a URI to the matching screen and then closes. It takes the intent's data, or parses the
 * url extra when there is none, and passes it to MscUriMatch. The returned code selects an
 * activity to start, some with an id taken from the URI path. Unmatched URIs starting with "http"
 * open the in-app browser; anything else shows a toast.
 */
package com.belnevia.msc.b.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.google.inject.Inject;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.groupchat.GroupChatActivity_;
import com.belnevia.msc.b.groupchat.GroupListActivity_;
import com.belnevia.msc.b.helper.UserPrefs_;
import com.belnevia.msc.b.utils.MscUriMatch;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.openapi.msg.TMsgType;
import com.belnevia.msc.openapi.type.TBiz;
import com.belnevia.widget.utils.ToastUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity
public class BusinessWrapperActivity extends Activity {
    @Pref
    UserPrefs_ userPrefs;

    @Bean
    MscUriMatch mscUriMatch;

    @Inject
    Session session;

    /**
     * Only used when the launching intent carries no data URI.
     */
    @Extra
    String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if(uri == null){
            uri = Uri.parse(url);
        }
        // The codes below are whatever MscUriMatch.match returns for each pattern.
        int code = mscUriMatch.match(uri);
        if (code == 2565) {
            BEmployerProfileEditActivity_.intent(this).start();
        } else if (code == 2566) {
            BCompanyCertActivity_.intent(this).start();
        } else if (code == 3095) {
            ChoosePtActivity_.intent(this).start();
        } else if (code == 3104) {
            // The last path segment must be numeric, so ".../123" gives talent id 123.
            ChoosePtActivity_.intent(this).talentId(Long.valueOf(uri
                    .getLastPathSegment())).start();
        } else if (code == 3097) {
            ChooseTalentActivity_.intent(this).parttimeId(Long.valueOf(uri.getLastPathSegment())).start();
        } else if (code == 3096) {
            PrivateMsgActivity_.intent(this).type(TMsgType.PRIV).start();
        } else if (code == 4) {
            // These two cases read the first path segment, not the last.
            TweetDetailActivity_.intent(this).tweetId(Long.valueOf(uri.getPathSegments().get(0))).start();
        } else if (code == 8) {
            JobCommentActivity_.intent(this).parttimeId(Long.valueOf(uri.getPathSegments().get(0))).start();
        } else if (code == 2561) {
            // An explicit intent carrying the whole URI as data, so ChatActivity_ receives it
            // unchanged.
            Intent intent = new Intent();
            intent.setClass(this,ChatActivity_.class);
            intent.setData(uri);
            startActivity(intent);
        } else if (code == 2562) {
            WithMeActivity_.intent(this).start();
        }  else if (code == 2563) {
            GroupMessagesActivity_.intent(this).start();
        } else if (code == 2564) {
            ChoosePtActivity_.intent(this).fromGroupMsg(true).start();
        } else if(code == 2567){
            ChooseReceiversActivity_.intent(this)
                    .parttimeId(Long.valueOf(uri.getLastPathSegment()))
                    .start();
        } else if(code == 3105){
            // this uri opens no screen
        } else if(code == 3106){
            String temp = uri.toString();
            // Everything after the last '/' is kept as a string id, so ".../42" gives "42"; the
            // next branch differs only in passing copy as "false".
            String id = temp.substring(temp.lastIndexOf("/") + 1,temp.length());
            PublishPtJobActivity_.intent(this).pt_id(id).copy("true").start();
        } else if(code == 3107){
            String temp = uri.toString();
            String id = temp.substring(temp.lastIndexOf("/") + 1,temp.length());
            PublishPtJobActivity_.intent(this).pt_id(id).copy("false").start();
        } else if(code == 2569){
            GroupChatActivity_.intent(this).conversationId(uri.getLastPathSegment()).start();
        } else if(code == 2568){
            GroupListActivity_.intent(this).start();
        } else if(code == 2576){
            GroupChatActivity_.intent(this).biz(TBiz.PARTTIME).bizConvId(Long.valueOf(uri
                    .getLastPathSegment())).start();
        } else if(uri.toString().startsWith("http") || uri.toString().startsWith("https")
                 ){
            WebBroswerActivity_.intent(this).webUrl(uri.toString()).start();
        } else {
            Log.d("cj","url" + url);
            ToastUtils.show(this, R.string.url_not_find_please_update_app);
        }

        // Every branch ends here, so this routing activity never stays on the back stack.
        finish();
    }
}
