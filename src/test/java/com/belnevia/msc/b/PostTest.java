/*
 * End-to-end Robolectric tests of a post's detail screen: viewing it with its comments, liking,
 * favouriting, reporting, deleting, and replying to the post or to a comment. Every test opens
 * post 4001 through its deep link with openPost. It drives the screen through its menu buttons and
 * dialog menus, and then checks the rendered rows, toasts and the server's own state, read through
 * the injected synchronous services. Replies are written on a separate reply screen; send finishes
 * that round trip and hands the reply screen's result back to the post screen so the post can add
 * the new comment.
 */
package com.belnevia.msc.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnevia.msc.b.activities.BLaunchActivity_;
import com.belnevia.msc.b.activities.GalleryActivity_;
import com.belnevia.msc.b.activities.PostTwitterActivity_;
import com.belnevia.msc.b.activities.TweetDetailActivity_;
import com.belnevia.msc.b.activities.imagepicker.ImageAlbumsActivity_;
import com.belnevia.msc.core.MscGuice;
import com.belnevia.msc.openapi.comment.TComment;
import com.belnevia.msc.openapi.comment.TCommentService;
import com.belnevia.msc.openapi.tweet.TTweetService;
import com.belnevia.msc.openapi.type.TBiz;
import com.belnevia.msc.openapi.type.TContentStat;
import com.belnevia.msc.openapi.type.TStatus;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PostTest extends AppTestBase {

    /**
     * The post's text serves both to check the post is shown and to find the post's own card among
     * the list's rows.
     */
    static final String POST = "本周末招聘餐厅服务员，时薪15元，当天结算，欢迎报名！";

    static TweetDetailActivity_ openPost() {
        login(MOBILE, PASSWORD);
        next(BLaunchActivity_.class);
        openLink("msb://tweet/4001");
        TweetDetailActivity_ d = next(TweetDetailActivity_.class);
        // The first comment's text is the sign that both the post and its comments have loaded.
        waitUntil("the comments", () -> rows(d).contains("周六还缺人吗？"));
        return d;
    }

    /** The texts of all the post's rows (the list's rows as its adapter makes them). */
    static String rows(Activity a) {
        StringBuilder sb = new StringBuilder();
        for (View r : rowsOf(a.findViewById(R.id.postDetailList))) sb.append(shown(r));
        return sb.toString();
    }

    /**
     * Clicks the item with the given text in the latest dialog, whether that is a menu, a list of
     * reasons or a confirmation.
     */
    static void menu(String item) {
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
    }

    /**
     * Waits on the latest toast, so a test that expects the same text twice in a row must clear
     * the toasts between the two.
     */
    static void waitToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Returns the comment's container inside the row, which is the view that takes the long press.
     */
    static View row(Activity a, String text) {
        return rowWith(a.findViewById(R.id.postDetailList), text).findViewById(R.id.commentCntainer);
    }

    /**
     * Reads the first 20 comments of post 4001 straight from the server through the injected
     * synchronous service.
     */
    static List<TComment> comments() throws Exception {
        return MscGuice.getInjector().getInstance(TCommentService.Iface.class)
                .getComments(TBiz.TWEET, 4001L, 0L, 20, false).getItems();
    }

    /** A count on the post's own card. */
    static String cardCount(Activity a, int id) {
        return ((TextView) rowWith(a.findViewById(R.id.postDetailList), POST).findViewById(id)).getText().toString();
    }

    /** Sends the reply screen's text as the user does, and hands its result back to the post. */
    static PostTwitterActivity_ send(Activity post, PostTwitterActivity_ reply, String text) {
        type(reply, R.id.edit_input, text);
        click(reply, R.id.action_go_wrapper);
        // Either outcome ends the wait: the screen finishes when the server accepts the reply, and
        // a toast shows when it is refused. A toast left over from an earlier refusal would also
        // end it at once, so callers reset toasts between refusals.
        waitUntil("the reply to be sent", () -> reply.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        // The result is handed back only when the screen finished; a refused reply leaves its
        // screen open and the post untouched.
        if (reply.isFinishing()) returnResult(post, reply);
        return reply;
    }

    // A post opened from its link shows the post and its comments; like, favourite and report.
    @Test
    public void viewPostLikeFavouriteReport() throws Exception {
        TweetDetailActivity_ d = openPost();
        // The post's own card shows two comments before any test adds one.
        assertTrue(rows(d).contains(POST) && rows(d).contains("请问需要健康证吗？") && rows(d).contains("2条评论"));
        click(d, R.id.tweetMenuGood);
        waitUntil("liked", () -> d.findViewById(R.id.tweetMenuGood).isSelected());
        // The like count on the post's card goes from 0 to 1 once the like is accepted.
        waitUntil("the card's likes", () -> "1".equals(cardCount(d, R.id.tweetGood)));
        click(d, R.id.tweetMenuMore);
        menu("收藏");
        waitToast("已收藏");
        row(d, "请问需要健康证吗？").performLongClick();
        menu("举报");
        menu("虚假信息");
        waitToast("举报成功，我们会尽快处理");
        // The server's copy must show the like and the favourite too, not only the screen.
        TContentStat stat = MscGuice.getInjector().getInstance(TTweetService.Iface.class)
                .getTweet(4001L).getContent().getStat();
        assertTrue(stat.isLike() && stat.isFav());
        assertEquals(1, (int) stat.getLikeCount());
        // a second report of the same comment gives the server's message
        row(d, "请问需要健康证吗？").performLongClick();
        menu("举报");
        menu("其他");
        waitToast("你已经举报过了，我们会尽快处理");
    }

    // The author deletes the post; the screen closes and the post then reads as deleted.
    @Test
    public void deletePost() throws Exception {
        // Only the author sees a delete entry in the more menu.
        TweetDetailActivity_ d = openPost();
        click(d, R.id.tweetMenuMore);
        menu("删除");
        menu("确定");
        waitUntil("the screen to close", d::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(TStatus.DISABLED, MscGuice.getInjector().getInstance(TTweetService.Iface.class)
                .getTweet(4001L).getContent().getStatus());
        // A fresh detail screen for the deleted id gets the deleted-content message instead of the
        // post.
        start(TweetDetailActivity_.class, TweetDetailActivity_.intent(RuntimeEnvironment.getApplication()).tweetId(4001L).get());
        waitToast("该内容已被删除");
    }

    // A reply with text and a picture joins the post's comments (a picked picture that is gone
    // by then is left out first); its picture opens full screen; its author deletes it.
    @Test
    public void replyWithPictureThenDeleteIt() throws Exception {
        TweetDetailActivity_ d = openPost();
        click(d, R.id.tweetMenuComment);
        PostTwitterActivity_ reply = next(PostTwitterActivity_.class);
        // External storage is marked mounted before pictures are added.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ViewGroup pictures = reply.findViewById(R.id.atts_view);
        // Until a picture is added, the first child of the attachments row is the add button.
        View add = ((ViewGroup) pictures.getChildAt(0)).getChildAt(0);
        File png = File.createTempFile("shot", ".png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", png);
        // The temp file is deleted at once, leaving a picked path with no file behind it.
        File gone = File.createTempFile("gone", ".jpg");
        gone.delete();
        // The missing file is picked first and the real one second, each through the album
        // screen's result holding one path in "key_path_list".
        for (File picked : List.of(gone, png)) {
            add.performClick();
            menu("从相册选择");
            Activity albums = next(ImageAlbumsActivity_.class);
            albums.setResult(Activity.RESULT_OK, new Intent()
                    .putStringArrayListExtra("key_path_list", new ArrayList<>(List.of(picked.getPath()))));
            albums.finish();
            returnResult(reply, albums);
            waitUntil("the progress closed", () -> !ShadowDialog.getLatestDialog().isShowing());
        }
        // Only the real picture produces a thumbnail, which takes the add button's place.
        waitUntil("the picture's thumbnail", () -> ((ViewGroup) pictures.getChildAt(0)).getChildAt(0) != add);
        send(d, reply, "需要，带上健康证就行");
        // The new comment raises the count from two to three, both in the comments header and on
        // the post's card.
        waitUntil("the new row", () -> rows(d).contains("需要，带上健康证就行") && rows(d).contains("3条评论"));
        assertEquals("3", cardCount(d, R.id.tweetReply));
        TComment mine = comments().stream().filter(c -> c.getContent().getBody().equals("需要，带上健康证就行")).findFirst().get();
        // The server kept exactly one file, so the missing picture was left out.
        assertEquals(1, mine.getContent().getFiles().size());

        // The single picture opens the gallery with that one file's URL.
        row(d, "需要，带上健康证就行").findViewById(R.id.gridSingle).performClick();
        GalleryActivity_ gallery = next(GalleryActivity_.class);
        assertEquals(List.of(mine.getContent().getFiles().get(0).getUrl()), gallery.getIntent().getStringArrayListExtra("imageUris"));

        row(d, "需要，带上健康证就行").performLongClick();
        menu("删除");
        menu("确定");
        waitToast("删除成功");
        assertTrue(rows(d).contains("2条评论") && !rows(d).contains("需要，带上健康证就行"));
        // After the deletion the server holds the original two comments.
        assertEquals(2, comments().size());
    }

    // Rules: an empty reply and an over-long one are refused; the same reply twice gives the
    // server's message; a reply to a comment names its author and goes to that comment.
    @Test
    public void replyRules() throws Exception {
        TweetDetailActivity_ d = openPost();
        click(d, R.id.tweetMenuComment);
        PostTwitterActivity_ reply = next(PostTwitterActivity_.class);
        send(d, reply, "");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Toasts are cleared so the next send waits for its own refusal rather than ending on this
        // one.
        ShadowToast.reset();
        send(d, reply, "好".repeat(501));
        assertEquals("内容不能超过500字", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // The first reply with this text is accepted and closes its screen; the second with the
        // same text is refused by the server and its screen stays open.
        send(d, reply, "周六还缺两个人");
        click(d, R.id.tweetMenuComment);
        PostTwitterActivity_ again = send(d, next(PostTwitterActivity_.class), "周六还缺两个人");
        assertEquals("请不要重复提交相同的内容", ShadowToast.getTextOfLatestToast());
        assertTrue(!again.isFinishing());

        // The reply button on a comment's row opens the reply screen aimed at that comment, and
        // its hint names the comment's author.
        row(d, "请问需要健康证吗？").findViewById(R.id.tweetReply).performClick();
        PostTwitterActivity_ toComment = next(PostTwitterActivity_.class);
        assertEquals("回复 阿杰：", ((android.widget.EditText) toComment.findViewById(R.id.edit_input)).getHint().toString());
        send(d, toComment, "需要的");
        // Comment 5004 is read back with its replies, and its first reply must end with the text
        // that was sent.
        TComment asked = MscGuice.getInjector().getInstance(TCommentService.Iface.class)
                .getComments(TBiz.TWEET, 4001L, 0L, 20, true).getItems().stream()
                .filter(c -> c.getId() == 5004L).findFirst().get();
        assertTrue(asked.getReplies().get(0).getRight().endsWith("需要的"));
    }
}
