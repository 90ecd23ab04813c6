/*
 * Shows one tweet and its comments in a pull-to-refresh list. The tweet is fetched by id after a
 * short delay, and comments are then paged in with a cursor kept in Page. The bottom buttons and
 * the menu dialog send every action through processCode as an integer code. A reply written on
 * PostTwitterActivity comes back through onResult and is inserted into the list. EventBus events,
 * received only between onResume and onPause, refresh the tweet content or open the menu for a
 * long-pressed comment; mTweet, adapter and the menu arrays are the state these paths share.
 */
package com.belnevia.msc.b.activities;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Spanned;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;

import com.google.inject.Inject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.listhelper.SimpleModelAdapter;
import com.belnevia.msc.b.services.TweetDetailDataService;
import com.belnevia.msc.b.utils.Page;
import com.belnevia.msc.b.views.TitleBar;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.openapi.comment.TComment;
import com.belnevia.msc.openapi.comment.TCommentPage;
import com.belnevia.msc.openapi.comment.TCommentService;
import com.belnevia.msc.openapi.feed.TFeedService;
import com.belnevia.msc.openapi.tweet.TTweet;
import com.belnevia.msc.openapi.tweet.TTweetService;
import com.belnevia.msc.openapi.type.TBiz;
import com.belnevia.msc.openapi.type.TContent;
import com.belnevia.msc.openapi.type.TStatus;
import com.belnevia.msc.openapi.user.TInterestService;
import com.belnevia.widget.common.SharedPrefer;
import com.belnevia.widget.dialog.CustomDialog;
import com.belnevia.widget.dialog.MenuDialog;
import com.belnevia.widget.html.Html;
import com.belnevia.widget.utils.ToastUtils;
import com.belnevia.widget.views.DynamicEmptyView;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.SystemService;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Driven by two extras: tweetId picks the tweet and every comment request, and scrollToComment
 * makes the first comment load jump past the tweet rows.
 */
@EActivity(R.layout.activity_tweet_detail)
public class TweetDetailActivity extends BaseActivity {

	/**
	 * Action codes dispatched by processCode's switch; they only need to be distinct from each
	 * other and from 0, which no case handles.
	 */
	private static final int CODE_COPY = 0x0001;
    private static final int CODE_ACCURE = 0x0002;
    private static final int CODE_DELETE = 0x0003;
    private static final int CODE_GOOD = 0x0004;
    private static final int CODE_COMMENT = 0x0005;
    private static final int CODE_FAV = 0x0006;

    /**
     * Parallel arrays rebuilt on every showMoreDialog call; a click at index i in the dialog runs
     * menuCode[i], so both must stay in the same order.
     */
    private String[] menuText;
    private int[] menuCode;

    private SimpleModelAdapter adapter;
    /**
     * Null until getData receives an enabled tweet; the click handlers check it before acting.
     */
    private TTweet mTweet;

    @Inject
    TTweetService.AsyncIface tweetService;
    @Inject
    Session session;
    @Inject
    TCommentService.AsyncIface commentService;
    @Inject
    SharedPrefer sharedPrefer;
    @Inject
    TInterestService.AsyncIface interestService;
    @Inject
    TFeedService.AsyncIface feedService;
    
    @ViewById(R.id.dynamicEmptyView)
    DynamicEmptyView dynamicEmptyView;
    @ViewById
    PullToRefreshListView postDetailList;
    @ViewById
    Button tweetMenuGood;

    @Bean
    Page page;
    @Bean
    TweetDetailDataService postDetailListDataService;
    @SystemService
    ClipboardManager clipboardManager;
    @Extra
    long tweetId;
    @Extra
    boolean scrollToComment;

    @Override
    protected void initTitleBar(TitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setMode(3);
        titleBar.setTitleName(R.string.post_detail_title);
    }
    
    @Override
    protected void onRestart() {
    	// A restart means the user is coming back from another screen, so the whole tweet and
    	// comment list is reloaded, but only when loginCheck passes.
    	super.onRestart();
    	if(sharedPrefer.loginCheck())
    	{
	    	getNewDataDelay();
    	}
    }

    @AfterViews
    void initView() {
        Log.v("Msc", "TweetDetailActivity tweetId:" + tweetId + " scrollToComment:" + scrollToComment);

        // Shown by the list while the adapter is empty; the loading, empty and failed states are
        // switched on it throughout.
        postDetailList.setEmptyView(dynamicEmptyView);

        postDetailList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
            	
                Log.v("Msc", "onPullDownToRefresh");
                // Pulling down reloads the tweet and restarts comment paging from the first page.
                getNewDataDelay();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pulling up asks for the next comment page, starting from the cursor saved by the
                // previous handleCommentMsg.
                getCommentDataDelay(page.getCursor());
            }
        });


        // Row views come from the data service's model factory, so tweet rows and comment rows
        // share one adapter.
        adapter = new SimpleModelAdapter(this, postDetailListDataService.getModelFactory());
        postDetailList.setAdapter(adapter);
        // Loading more stays off until getData has a valid tweet and turns it back on.
        postDetailList.setMore(false);
        getNewDataDelay();
    }

    /**
     * Shows the loading state right away, then the actual fetch runs 500 ms later on the UI
     * thread.
     */
    void getNewDataDelay() {
        dynamicEmptyView.setDynamicView();
        getData();
    }

    /**
     * Runs on the main thread 500 ms after being called. A null tweet, or one whose status is not
     * ENABLED, ends the load with the quiet empty view and a toast. Otherwise the tweet is kept,
     * the like button is synced, and comment paging starts again from a reset page.
     */
    @UiThread(delay = 500L)
    void getData() {
        tweetService.getTweet(tweetId, new Callback<TTweet>() {
            @Override
            public void onComplete(TTweet tweet) {
                //动态被删除后，跳到这里
                if (tweet == null || tweet.getContent().getStatus() != TStatus.ENABLED) {
                    dynamicEmptyView.setEmptyQuietView();
                    ToastUtils.show(TweetDetailActivity.this, R.string.toast_content_deleted);
                    postDetailList.onRefreshComplete();
                } else {
                    mTweet = tweet;
                    initViews(tweet);
                    // With scrollToComment set, the tweet rows are held back until the comment
                    // callback, which sets the list and scrolls in the same pass.
                    if (!scrollToComment) {
                        handleTweetMsg(tweet);
                    }
                    // Resetting first means the comment request below uses the page's starting
                    // cursor rather than one left over from an earlier load.
                    page.resetPage();
                    postDetailList.setMore(true);
                    // Called directly, not through the delayed variant, since getData has already
                    // waited.
                    getCommentData(page.getCursor());
                }
            }

            @Override
            public void onError(AppException ex) {
                super.onError(ex);
                dynamicEmptyView.setFaidedQuietView();
                postDetailList.onRefreshComplete();
            }
        });
    }

    /**
     * Pull-up path: the same comment request, run on the UI thread after 500 ms.
     */
    @UiThread(delay = 500L)
    void getCommentDataDelay(final long cursor) {
        getCommentData(cursor);
    }

    private void getCommentData(final long cursor) {
        Log.v("Msc", "getCommentData cursor:" + cursor);
        // Requests one page of comments on this tweet, page.getPageSize() long, starting at the
        // given cursor.
        commentService.getComments(TBiz.TWEET, tweetId, cursor, page.getPageSize(), false,
                new Callback<TCommentPage>() {
                    @Override
                    public void onComplete(TCommentPage commentPage) {
                        // The tweet rows are set here instead of in getData, so the comments below
                        // are appended after them.
                        if (scrollToComment) {
                            List<SimpleItemEntity> list = postDetailListDataService.getTweet(mTweet);
                            adapter.setList(list);
                        }
                        handleCommentMsg(commentPage, cursor);
                        if (scrollToComment) {
                            // Selects row index 2 of the inner ListView. Clearing the flag keeps
                            // later loads from rebuilding the tweet rows here or jumping again.
                            position(2);
                            scrollToComment = false;
                        }
                        // Both success and failure end the pull-to-refresh animation, so the list
                        // never stays stuck refreshing.
                        dynamicEmptyView.setEmptyQuietView();
                        postDetailList.onRefreshComplete();
                    }

                    @Override
                    public void onError(AppException ex) {
                        super.onError(ex);
                        dynamicEmptyView.setFaidedQuietView();
                        postDetailList.onRefreshComplete();
                    }

                });
    }

    void position(int position) {
        // Selection is set on the wrapped ListView because the pull-to-refresh container has no
        // setSelection of its own.
        postDetailList.getRefreshableView().setSelection(position);
    }

    private void initViews(TTweet tweet) {
        // The like button's selected state mirrors the tweet's like stat; the CODE_GOOD handler
        // later flips both together.
        tweetMenuGood.setSelected(tweet.getContent().getStat().isLike());
    }

    private void handleTweetMsg(TTweet tweet) {
        // Replaces the whole list with the tweet rows, which drops comments from a previous load
        // before the first page is appended again.
        List<SimpleItemEntity> list = postDetailListDataService.getTweet(tweet);
        adapter.setList(list);
        adapter.notifyDataSetChanged();
    }

    private void handleCommentMsg(TCommentPage commentPage, final long cursor) {
        // Appends the rows for this page and moves the page forward with the cursor the server
        // returned.
        adapter.addList(postDetailListDataService.getComments(commentPage));
        page.increasePage(commentPage.getCursor());
        Log.v("Msc", "handleCommentMsg getCursor:" + commentPage.getCursor());
        // A cursor of 0 after advancing means no more pages. The "no more" toast appears only when
        // this request was itself a follow-up. For example, a pull-up sent with cursor 57 that
        // leaves the page at 0 shows the toast, but a first load sent with cursor 0 does not.
        if (page.getCursor() == 0) {
            if (cursor != 0) {
                ToastUtils.show(this, R.string.pull_list_no_more);
            }
            postDetailList.setMore(false);
        } else {
            postDetailList.setMore(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Click
    void tweetMenuComment() {
        if (mTweet != null) {
        	appTrackService.track("新鲜事详情", "评论");
            // A null model makes processCode open the reply screen for the tweet itself.
            processCode(CODE_COMMENT, null);
        }
    }

    @Click
    void tweetMenuGood() {
        if (mTweet != null) {
            // Toggles the like on the server; the button state changes only in the callback.
            processCode(CODE_GOOD, null);
            appTrackService.track("新鲜事详情", "赞");
        }
    }

    @Click
    void tweetMenuMore() {
        if (mTweet != null) {
            // A null model builds the tweet menu rather than a comment menu.
            showMoreDialog(null);
        }
    }

    /**
     * 底部菜单 "..." 和评论长按时的菜单
     */
    private void showMoreDialog(final SimpleItemEntity<TComment> model) {
        // The tweet is captured now, so the menu actions apply to the tweet shown when the dialog
        // opened.
        final TTweet tweet = mTweet;
        MenuDialog dialogView = new MenuDialog(this);
        int id = 0;
        // A comment's menu starts with Reply; the tweet's menu starts with a favourite toggle.
        // Both arrays hold four entries.
        if (model != null)// is in listview
        {
            menuCode = new int[4];
            menuText = new String[4];
            menuCode[id] = CODE_COMMENT;
            menuText[id++] = getString(R.string.post_detail_comment_menu_more_reply);
        } else {
            menuCode = new int[4];
            menuText = new String[4];
            menuCode[id] = CODE_FAV;
            // The label follows the current fav stat, which the CODE_FAV callback updates after
            // each toggle.
            if (!tweet.getContent().getStat().isFav()) {
            	menuText[id++] = getString(R.string.job_collect);
			} else {
				menuText[id++] = getString(R.string.action_unfave);
			}

        }
        // Copy always sits at index 1.
        menuCode[id] = CODE_COPY;
        menuText[id++] = getString(R.string.post_detail_comment_menu_more_copy);
        if (model != null) {
            // If the signed-in user wrote the comment, they get Delete; anyone else gets Report.
            // For example, another user's comment yields texts [reply, copy, report, cancel] with
            // codes [COMMENT, COPY, ACCURE, 0].
            if (!session.isMe(model.getContent().getContent().getUser().getId())) {
                menuCode[id] = CODE_ACCURE;
                menuText[id++] = getString(R.string.post_detail_comment_menu_more_accure);
            } else {
                menuCode[id] = CODE_DELETE;
                menuText[id++] = getString(R.string.post_detail_comment_menu_more_delete);
            }
        } else {
            // Same author check for the tweet: its owner can delete it, anyone else can report it.
            if (!session.isMe(tweet.getContent().getUser().getId())) {
                menuCode[id] = CODE_ACCURE;
                menuText[id++] = getString(R.string.post_detail_comment_menu_more_accure);
            } else {
                menuCode[id] = CODE_DELETE;
                menuText[id++] = getString(R.string.post_detail_comment_menu_more_delete);
            }
        }
        // Cancel gets text but no code, so menuCode[3] stays 0. processCode has no case for 0, so
        // choosing it runs no action.
        menuText[id++] = getString(R.string.post_detail_comment_menu_more_cancel);

        dialogView.setArray(menuText);
        dialogView.setOnMenuClick(new MenuDialog.OnMenuClick() {
            @Override
            public void onMenuClickChanged(MenuDialog dialog, int index) {
                // The captured model sends the action to the same comment that opened the menu, or
                // to the tweet when it is null.
                processCode(menuCode[index], model);
            }
        });
        dialogView.show();
    }

    /**
     * Report reasons come from the menu_accure array. The chosen index is sent as the reason code,
     * and a null model reports the tweet instead of a comment.
     */
    private void showAccureDialog(final SimpleItemEntity<TComment> model) {
        final TTweet tweet = mTweet;
        MenuDialog dialogView = new MenuDialog(this);

        dialogView.setArray(R.array.menu_accure);

        dialogView.setOnMenuClick(new MenuDialog.OnMenuClick() {
            @Override
            public void onMenuClickChanged(MenuDialog dialog, int index) {
                Log.v("Msc", "onMenuClickChanged index:" + index);
                if (model != null)// is in listview
                {
                    // Only success is handled, with a toast; no onError is overridden for either
                    // report call.
                    interestService.tipOff(TBiz.COMMENT, model.getContent().getId(), (short) index, "",
                            new Callback<Void>() {
                                @Override
                                public void onComplete(Void result) {
                                    ToastUtils.show(TweetDetailActivity.this, R.string.post_detail_comment_menu_more_accure_success);
                                }
                            });
                } else {
                    interestService.tipOff(TBiz.TWEET, tweet.getId(), (short) index, "",
                            new Callback<Void>() {
                                @Override
                                public void onComplete(Void result) {
                                    ToastUtils.show(TweetDetailActivity.this, R.string.post_detail_comment_menu_more_accure_success);
                                }
                            });
                }
            }
        });
        dialogView.show();
    }

    private void showDeleteDialog(final SimpleItemEntity<TComment> model) {
        final TTweet tweet = mTweet;

        // Deletion asks for confirmation first. Cancel only closes the dialog.
        Dialog dialog = new CustomDialog.Builder(this)
                .setTitle(R.string.post_detail_comment_delete_title)
                .setMessage(R.string.post_detail_comment_delete_content)
                .setPositiveButton(R.string.action_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (model != null)// is in listview
                        {
                            commentService.removeComment(model.getContent().getId(), new Callback<Void>() {
                                @Override
                                public void onComplete(Void result) {
                                    ToastUtils.show(TweetDetailActivity.this, R.string.post_detail_comment_menu_more_delete_success);
                                    // The data service updates the adapter's list together with
                                    // the tweet before the comment row itself is removed from the
                                    // adapter.
                                    postDetailListDataService.delete(adapter.getList(), mTweet);
                                    adapter.remove(model);
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            tweetService.removeTweet(tweet.getId(), new Callback<Void>() {
                                @Override
                                public void onComplete(Void result) {
                                    ToastUtils.show(TweetDetailActivity.this, R.string.post_detail_comment_menu_more_delete_success);
                                    // Once the tweet is gone the screen has nothing left to show,
                                    // so it closes.
                                    finish();
                                }
                            });
                        }
                    }

                })
                .setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                })
                .create();
        dialog.show();

    }

    /**
     * Parses the HTML body on a background thread, then hands the result to loadHtml on the UI
     * thread.
     */
    @Background
    void parseHtml(String html) {
        Spanned tv = Html.fromHtml(html);
        loadHtml(tv);
    }

    @UiThread
    void loadHtml(Spanned tv) {
        // The spanned text is copied as plain text, without its markup.
        clipboardManager.setText(tv.toString());
        ToastUtils.show(this, R.string.post_detail_comment_menu_more_copy_to);
    }

    private void processCode(int code, final SimpleItemEntity<TComment> model) {
        // Captured once, so the async callbacks below update the tweet that was current when the
        // action started.
        final TTweet tweet = mTweet;
        switch (code) {
            case CODE_COPY:
                // A comment body is copied when a model is given; otherwise the tweet body is.
                if (model != null)// is in listview
                {
                    parseHtml(model.getContent().getContent().getBody());
                } else {
                    parseHtml(tweet.getContent().getBody());
                }
                break;
            case CODE_ACCURE:
                showAccureDialog(model);
                break;
            case CODE_DELETE:
                showDeleteDialog(model);
                break;
            case CODE_GOOD:
                // The callback's integer is stored as the new like count.
                interestService.toggleLike(TBiz.TWEET, tweet.getId(), new Callback<Integer>() {
                    @Override
                    public void onComplete(Integer result) {
                        // The stat is set from the button's state before the button flips, so both
                        // end up equal. For example, an unselected button sets like to true and
                        // then becomes selected. The adapter is refreshed so the count shown in
                        // the list updates.
                        tweet.getContent().getStat().setLike(!tweetMenuGood.isSelected());
                        tweet.getContent().getStat().setLikeCount(result);
                        tweetMenuGood.setSelected(!tweetMenuGood.isSelected());
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(AppException ex) {
                        super.onError(ex);
                    }
                });
                break;
            case CODE_COMMENT:
                if (model == null) {
                	// Request code 0 matches the @OnActivityResult(0) handler. Replying to the
                	// tweet passes tweetId; replying to a comment passes the comment id and a hint
                	// naming its author.
                	PostTwitterActivity_.intent(this).bizId(tweetId)
                	.tBiz(TBiz.TWEET).operationType(PostTwitterActivity.OperationType.REPLY).startForResult(0);
                } else {
                	PostTwitterActivity_.intent(this).operationType(PostTwitterActivity.OperationType.REPLY).bizId(model.getContent().getId()).tBiz(TBiz.COMMENT)
                	.hintString(getResources().getString(R.string.hint_comment_twitter,model.getContent().getContent().getUser().getName())).startForResult(0);
                }
                break;
                
                
            case CODE_FAV:
                // The returned Boolean is the new favourite state and also drives the menu label
                // next time. A null result shows the un-favourite toast.
                interestService.toggleFav(TBiz.TWEET, tweet.getId(), new Callback<Boolean>() {
                    @Override
                    public void onComplete(Boolean result) {
                        tweet.getContent().getStat().setFav(result);
                        if (result != null && result) {
                            ToastUtils.show(getApplicationContext(), "已收藏");
                        }else {
                        	ToastUtils.show(getApplicationContext(), "已取消收藏");
						}
                        
                    }
                });
                break;
        }
    }
    
	@OnActivityResult(0)
	void onResult(int resultCode, Intent data) {
		// Only a RESULT_OK return that carries a "comment" extra changes the list; a missing
		// comment is ignored.
		if (resultCode == RESULT_OK) {
			TComment comment = (TComment) data.getSerializableExtra("comment");
			Log.v("Msc", "onResult comment = " + comment);
			if (comment == null) {
				return;
			}
			// The data service places the new comment in the adapter's list using the current
			// tweet, then the view is refreshed.
			postDetailListDataService.insertComment(adapter.getList(), comment, mTweet);
                adapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Delivered by EventBus while the screen is registered; it replaces the tweet's content and
	 * re-syncs the like button.
	 */
	public void onEvent(TContent content) {
		mTweet.setContent(content);
		initViews(mTweet);
	}
	
	/**
	 * Comment rows post their entity on long press, which opens the comment menu for that row.
	 */
	public void onEvent(SimpleItemEntity<TComment> model) {
		Log.v("Msc", "long click.");
		showMoreDialog(model);
	}
	
	@Override
    protected void onResume() {
        super.onResume();
        // Registering in onResume and unregistering in onPause keeps the two balanced, so events
        // reach the screen only while it is in the foreground.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
      	EventBus.getDefault().unregister(this);
    }

}
