/*
 * Subclass of the comment row that supplies what its annotations ask for. It inflates the row
 * layout, looks up the views, wires the click handlers to tweetGood, tweetReply and jobNameClick,
 * and fills the bean fields. It also moves background onto a worker executor and uiThread onto the
 * main thread. Create rows with build, which inflates them at once, so the view fields are set
 * before bindView runs.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.services.JobCommentDataService_;
import com.belnevia.msc.b.utils.DisplayOption_;
import com.belnevia.msc.b.utils.LauncherHandler_;
import com.belnevia.msc.b.utils.UserUtil_;
import com.belnevia.widget.views.LikeAnimView;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PtCommentItemView_ extends PtCommentItemView implements HasViews,
		OnViewChangedListener {

	/**
	 * Guards against inflating the layout twice when onFinishInflate is called by both build and
	 * the framework.
	 */
	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ =
			new OnViewChangedNotifier();

	private Handler handler_ = new Handler(Looper.getMainLooper());

	public PtCommentItemView_(Context context) {
		super(context);
		init_();
	}

	public static PtCommentItemView build(Context context) {
		PtCommentItemView_ instance = new PtCommentItemView_(context);
		// The view is made in code rather than from XML, so onFinishInflate is called here to
		// inflate the layout and fill the view fields.
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.pt_comment_item_view, this);
			// Triggers onViewChanged, which sets the view fields and click listeners.
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// Swaps in this instance's notifier so the registration below attaches to it rather than
		// to whichever notifier was current. The beans are fetched from their accessors meanwhile,
		// and the previous notifier is then restored.
		OnViewChangedNotifier previousNotifier =
				OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		launcherHandler = LauncherHandler_.getInstance_(getContext());
		displayOption = DisplayOption_.getInstance_(getContext());
		jobListDataService = JobCommentDataService_.getInstance_(getContext());
		userUtil = UserUtil_.getInstance_(getContext());
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		decorationView = (ImageView) hasViews.findViewById(R.id.iv_decoration);
		commentSubTitle = (TextView) hasViews.findViewById(R.id.commentSubTitle);
		rating_bar = (RatingBar) hasViews.findViewById(R.id.rating_bar);
		commentTitleLevel = (TextView) hasViews.findViewById(R.id.commentTitleLevel);
		commentTitle = (TextView) hasViews.findViewById(R.id.commentTitle);
		tweetReply = (Button) hasViews.findViewById(R.id.tweetReply);
		commentsView = (LinearLayout) hasViews.findViewById(R.id.commentsView);
		ivTipOff = (ImageView) hasViews.findViewById(R.id.ivTipOff);
		tweetGood = (Button) hasViews.findViewById(R.id.tweetGood);
		jobNameView = (TextView) hasViews.findViewById(R.id.tv_job_name);
		commentIcon = (ImageView) hasViews.findViewById(R.id.commentIcon);
		fromView = (TextView) hasViews.findViewById(R.id.tv_from);
		commentSubmitTime = (TextView) hasViews.findViewById(R.id.commentSubmitTime);
		commentContent = (HtmlTextView) hasViews.findViewById(R.id.commentContent);
		goodAnimView = (LikeAnimView) hasViews.findViewById(R.id.goodAnimView);

		// Each listener is attached only if the layout has that view, so a missing view simply has
		// no handler.
		if (tweetGood != null) {
			tweetGood.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					PtCommentItemView_.this.tweetGood();
				}
			});
		}
		if (tweetReply != null) {
			tweetReply.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					PtCommentItemView_.this.tweetReply();
				}
			});
		}
		if (jobNameView != null) {
			jobNameView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					PtCommentItemView_.this.jobNameClick();
				}
			});
		}
	}

	@Override
	public void uiThread(final String str, final CharSequence text) {
		// Posted to a main-looper handler, so the result is applied later on the main thread even
		// when called from the worker.
		handler_.post(new Runnable() {
			@Override
			public void run() {
				PtCommentItemView_.super.uiThread(str, text);
			}
		});
	}

	@Override
	public void background(final String str) {
		BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
			@Override
			public void execute() {
				try {
					// Any throwable from parsing is passed to the default uncaught handler rather
					// than dropped inside the executor.
					PtCommentItemView_.super.background(str);
				} catch (Throwable e) {
					Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
							Thread.currentThread(), e);
				}
			}
		});
	}
}
