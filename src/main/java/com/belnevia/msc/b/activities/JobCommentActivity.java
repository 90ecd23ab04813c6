/*
 * Shows the comments on one part-time job in a pull-to-refresh list and lets the user post
 * replies. Loading starts by fetching the job itself, because every reset of the list puts a
 * header built from that job above the comments. getPtComments then pages through the job's rates
 * with the shared Page cursor: pull-down restarts from the first page and pull-up appends the next
 * one. List rows report taps through EventBus as TComment or TripleEntity events, which open the
 * input panel and pick the reply target. send_btn posts to that target and updates the visible
 * list on success.
 */
package com.belnevia.msc.b.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.inject.Inject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.SimpleModelAdapter;
import com.belnevia.msc.b.models.TripleEntity;
import com.belnevia.msc.b.services.JobCommentDataService;
import com.belnevia.msc.b.utils.Page;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.openapi.comment.TComment;
import com.belnevia.msc.openapi.comment.TCommentPage;
import com.belnevia.msc.openapi.comment.TCommentService;
import com.belnevia.msc.openapi.parttime.TParttime;
import com.belnevia.msc.openapi.parttime.TParttimeService;
import com.belnevia.msc.openapi.type.TBiz;
import com.belnevia.msc.openapi.type.TNTriple;
import com.belnevia.widget.utils.DeviceUtil;
import com.belnevia.widget.utils.StringUtils;
import com.belnevia.widget.utils.ToastUtils;
import com.belnevia.widget.views.DynamicEmptyView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_job_comment)
public class JobCommentActivity extends BaseActivity {

    @ViewById(R.id.dynamicEmptyView)
    DynamicEmptyView dynamicEmptyView;
    @ViewById
    EditText edit_text;
    @ViewById(R.id.list_view)
    PullToRefreshListView pullToRefreshListView;
    @ViewById
    RelativeLayout layout_comments;
    /**
     * Id of the job whose comments are shown; it comes from the launching intent and is used both
     * for loading and for direct posts.
     */
    @Extra
    long parttimeId;
    /**
     * When true, send_btn posts on the job itself rather than on a comment; each row event sets it
     * back to false, so only the intent extra can make it true.
     */
    @Extra
    boolean blDirectComment = false;
    @Inject
    TCommentService.AsyncIface commentService;
    @Inject
    TParttimeService.AsyncIface parttimeService;
    @Bean
    Page page;
    @Bean
    JobCommentDataService jobCommentDataService;

    /**
     * Id of the comment being replied to; it stays -1 until a row event sets it.
     */
    long commentId = -1;

    /**
     * Every comment loaded so far, in server order, with direct posts inserted at the front; the
     * adapter list is rebuilt from it each time.
     */
    private List<TComment> comments = new ArrayList<>();
    private SimpleModelAdapter adapter;
    private TParttime parttime;

    /**
     * Longest reply send_btn accepts, counted in chars of the edit text.
     */
    private static final int MAX_REPLY_TEXT_LENGTH_LIMIT = 500;

    @Override
    protected void onResume() {
        super.onResume();
        // Registering only while resumed means row taps are delivered only while this screen is in
        // front.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(3);
        titleBar.setTitleName(R.string.string_title_job_comment);
    }

    @AfterViews
    void afterViews() {
        pullToRefreshListView.setEmptyView(dynamicEmptyView);
        adapter = new SimpleModelAdapter(this, jobCommentDataService.getListFactory());
        pullToRefreshListView.getRefreshableView().setAdapter(adapter);
        // Pull-down reloads from the first page after a short delay; pull-up appends the next page
        // using the current cursor.
        pullToRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                delayGetData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                getPtComments(false);
            }
        });

        // The job must arrive before the first comment page is requested, since a reset puts a
        // header made from it at the top of the list.
        parttimeService.getParttime(parttimeId, new Callback<TParttime>() {
            @Override
            public void onComplete(TParttime result) {
                parttime = result;
                getPtComments(true);
            }

            @Override
            public void onError(AppException ex) {
                super.onError(ex);
            }
        });
    }

    /**
     * Runs on the UI thread 500 ms after the call, then reloads from the first page.
     */
    @UiThread(delay = 500)
    void delayGetData() {
        getPtComments(true);
    }

    /**
     * When resetRefresh is true, paging restarts and, once the reply arrives, the whole list is
     * replaced by the header plus this page; when false, the next page is appended to what is
     * shown.
     */
    private void getPtComments(final boolean resetRefresh) {
        dynamicEmptyView.setDynamicView();
        if (resetRefresh) {
            page.resetPage();
        }
        parttimeService.getParttimeRates(parttimeId, page.getCursor(), page.getPageSize(), true, new Callback<TCommentPage>() {
            @Override
            public void onComplete(TCommentPage result) {
                if (resetRefresh) {
                    adapter.clearList();
                    comments.clear();
                    adapter.addItem(jobCommentDataService.getPtHeader(parttime));
                    pullToRefreshListView.setMore(true);
                }
                // The adapter list is rebuilt from all loaded comments, not just from this page.
                comments.addAll(result.getItems());
                adapter.setList(jobCommentDataService.getPtComments(comments));
                adapter.notifyDataSetChanged();
                // A short page means the server has no more: e.g. with a page size of 10, a reply
                // of 4 items turns off pull-up loading. The toast is skipped while the cursor is
                // still zero, and this check runs before increasePage advances the cursor below.
                if (result.getItems().size() < page.getPageSize()) {
                    pullToRefreshListView.setMore(false);
                    if (page.getCursor() != 0) ToastUtils.show(getApplicationContext(), R.string.pull_list_no_more);
                }
                refreshComplete(true);
                // Advancing the cursor last keeps the zero check above on the cursor this page was
                // requested with.
                page.increasePage(result.getCursor());
            }

            @Override
            public void onError(AppException ex) {
                super.onError(ex);
                refreshComplete(false);
            }
        });
    }

    /**
     * Stops the refresh spinner and chooses what the empty view shows when the list has no rows:
     * the no-comments text on success, the failure view on error.
     */
    void refreshComplete(boolean blSuccess) {
        pullToRefreshListView.onRefreshComplete();
        if (blSuccess) {
            dynamicEmptyView.setQuietView(R.string.parttime_comments_empty);
        } else {
            dynamicEmptyView.setFaidedQuietView();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open reply panel and drops its draft; only a second press leaves
        // the screen.
        if (layout_comments.getVisibility() == View.VISIBLE) {
            layout_comments.setVisibility(View.GONE);
            edit_text.setText("");
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The comment whose reply list receives the new reply in delayRefreshComment; both row events
     * set it.
     */
    private TComment actionCommentCell;

    /**
     * A tap on a top-level comment makes that comment the reply target, using its own id. The
     * panel is shown if it was hidden, and the keyboard is raised in either case.
     */
    public void onEvent(TComment tComment) {
        actionCommentCell = tComment;
        edit_text.setHint("回复：");
        blDirectComment = false;
        commentId = tComment.getId();
        if (layout_comments.getVisibility() == View.VISIBLE) {
            edit_text.requestFocus();
            DeviceUtil.showIME(getApplicationContext(), edit_text);
        } else {
            layout_comments.setVisibility(View.VISIBLE);
            edit_text.requestFocus();
            DeviceUtil.showIME(getApplicationContext(), edit_text);
        }
    }

    /**
     * A tap on an existing reply targets the id held in the triple's left value and keeps the
     * parent comment for the local update. The hint names the middle value when that value is not
     * empty.
     */
    public void onEvent(TripleEntity tnTriple) {
        actionCommentCell = tnTriple.getComment();
        if (!StringUtils.isEmpty(tnTriple.getTriple().getMiddle()))
            edit_text.setHint("回复" + tnTriple.getTriple().getMiddle() + "：");
        else
            edit_text.setHint("回复：");
        blDirectComment = false;
        commentId = tnTriple.getTriple().getLeft();
        if (layout_comments.getVisibility() == View.VISIBLE) {
            edit_text.requestFocus();
            DeviceUtil.showIME(getApplicationContext(), edit_text);
        } else {
            layout_comments.setVisibility(View.VISIBLE);
            edit_text.requestFocus();
            DeviceUtil.showIME(getApplicationContext(), edit_text);
        }
    }

    @Click
    void send_btn() {
        appTrackService.track("兼职评价", "发布");
        // Empty text is refused first, then text longer than 500 chars, so only text of 1 to 500
        // chars is posted.
        if (edit_text.getText().toString().isEmpty()) {
            ToastUtils.show(getApplicationContext(), R.string.please_input_content);
        } else if (edit_text.getText().toString().length() > MAX_REPLY_TEXT_LENGTH_LIMIT) {
            ToastUtils.show(getApplicationContext(), R.string.chat_max_length_toast);
        } else {
            TBiz biz;
            long id;
            // Direct posts go on the job with biz PARTTIME; replies go on the chosen comment with
            // biz COMMENT.
            if (blDirectComment) {
                biz = TBiz.PARTTIME;
                id = parttimeId;
            } else {
                biz = TBiz.COMMENT;
                id = commentId;
            }

            final long finalId = id;
            commentService.postComment(biz, finalId, edit_text.getText().toString(), null, new Callback<TComment>() {
                @Override
                public void onComplete(final TComment result) {
                    edit_text.setText("");
                    layout_comments.setVisibility(View.GONE);
                    DeviceUtil.hideIME(getApplicationContext(), edit_text);

                    // A reply is added to the parent comment's reply list. A direct post goes to
                    // the top of the loaded comments and the list is rebuilt, with no reload in
                    // either case.
                    if (!blDirectComment) {
                        delayRefreshComment(finalId, result);
                    } else {
                        comments.add(0, result);
                        adapter.setList(jobCommentDataService.getPtComments(comments));
                        adapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Runs on the UI thread 200 ms later and builds a reply triple from the server's result: left
     * is the target id, middle is the poster's name, and right is link markup on the poster's name
     * followed by the reply body.
     */
    @UiThread(delay = 200)
    void delayRefreshComment(long finalId, TComment result) {
        TNTriple tnTriple = new TNTriple();
        tnTriple.setLeft(finalId);
        tnTriple.setRight("<a href=\"msc://user/" + result.getContent().getUser().getId() + "\">" + result.getContent().getUser().getName() + "</a>" + result.getContent().getBody());
        tnTriple.setMiddle(result.getContent().getUser().getName());
        // The reply list is created on first use, because a comment without replies may carry
        // null.
        if (null == actionCommentCell.getReplies()) {
            actionCommentCell.setReplies(new ArrayList<TNTriple>());
        }
        actionCommentCell.getReplies().add(tnTriple);
        adapter.notifyDataSetChanged();
    }
}
