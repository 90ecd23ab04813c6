/*
 * Binds one comment to a list row: author avatar, name, organisation and title badge, time, body,
 * like and reply counts, a rating or tip-off mark, and the replies nested under it. HTML in the
 * body is parsed off the main thread by background, and uiThread applies the result only if the
 * row still shows that body. The like button plays its animation at once and updates the stat and
 * button when the toggle request completes. The reply button hands off through the event bus, and
 * the job-name link through the launcher. bindView needs the views looked up first, which building
 * through the subclass does.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.listhelper.ItemEntityCreator;
import com.belnevia.msc.b.listhelper.SimpleModelAdapter;
import com.belnevia.msc.b.models.TripleEntity;
import com.belnevia.msc.b.services.JobCommentDataService;
import com.belnevia.msc.b.utils.DisplayOption;
import com.belnevia.msc.b.utils.DrawableUtil;
import com.belnevia.msc.b.utils.LauncherHandler;
import com.belnevia.msc.b.utils.NumUtils;
import com.belnevia.msc.b.utils.UserUtil;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.openapi.comment.TCType;
import com.belnevia.msc.openapi.comment.TComment;
import com.belnevia.msc.openapi.type.TBiz;
import com.belnevia.msc.openapi.type.TContent;
import com.belnevia.msc.openapi.type.TContentStat;
import com.belnevia.msc.openapi.type.TNTriple;
import com.belnevia.msc.openapi.user.TInterestService;
import com.belnevia.widget.utils.StringUtils;
import com.belnevia.widget.utils.TimeUtility;
import com.belnevia.widget.views.LikeAnimView;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.pt_comment_item_view)
public class PtCommentItemView extends BaseItemModel<TComment> {

	SimpleModelAdapter adapter;

	@Bean
	DisplayOption displayOption;

	@Bean
	LauncherHandler launcherHandler;

	@ViewById
	TextView commentTitleLevel, commentTitle, commentSubTitle, commentSubmitTime;

	@ViewById
	HtmlTextView commentContent;

	@ViewById
	ImageView commentIcon;

	@Bean
	UserUtil userUtil;

	@ViewById(R.id.iv_decoration)
	ImageView decorationView;

	@ViewById
	RatingBar rating_bar;

	@ViewById(R.id.tv_job_name)
	TextView jobNameView;

	@Bean
	JobCommentDataService jobListDataService;

	@ViewById
	ImageView ivTipOff;

	@ViewById
	Button tweetGood, tweetReply;

	@ViewById
	LikeAnimView goodAnimView;

	@Inject
	TInterestService.AsyncIface interestService;

	@ViewById
	LinearLayout commentsView;

	@ViewById(R.id.tv_from)
	TextView fromView;

	public PtCommentItemView(Context context) {
		super(context);
	}

	@Override
	public void bindView() {
		// The model holds a comment whose own content carries the user, body, date and stat. A
		// missing user leaves the avatar, name and organisation as they were.
		TContent content = model.getContent().getContent();
		if (content.getUser() != null) {
			ImageLoader.getInstance().displayImage(content.getUser().getAvatarUrl(),
					commentIcon, displayOption.mUserIconDisplayImageOptions);
			commentTitle.setText(content.getUser().getName());
			commentSubTitle.setText(content.getUser().getOrgan());
		}
		// A missing date counts as 0 before it is formatted.
		commentSubmitTime.setText(TimeUtility.getListTime(NumUtils.defaultLong(
				content.getDate(), 0l)));
		// An empty body shows a fixed praise text at once; any other body is parsed on a worker
		// and set later.
		if (StringUtils.isEmpty(content.getBody())) {
			commentContent.setText("好评！");
		} else {
			background(content.getBody());
		}

		TContentStat stat = content.getStat();
		// With no stat the count reads 0 and the selected state is left as it was.
		if (stat == null) {
			tweetGood.setText("0");
		} else {
			tweetGood.setSelected(stat.isLike());
			tweetGood.setText(String.valueOf(stat.getLikeCount()));
		}

		if (content.getUser() != null && !StringUtils.isEmpty(content.getUser().getTitle())) {
			commentTitleLevel.setVisibility(View.VISIBLE);
			// The title color string must parse, or parseColor throws; the same color also drives
			// the badge background.
			commentTitleLevel
					.setTextColor(Color.parseColor(content.getUser().getTitleColor()));
			commentTitleLevel.setText(content.getUser().getTitle());
			DrawableUtil.setBackground(
					commentTitleLevel,
					DrawableUtil.createLevelTitle(content.getUser().getTitleColor()));
		} else {
			commentTitleLevel.setVisibility(View.GONE);
		}

		bindEmbedReplies();

		// Tip-offs show the tip-off icon in place of the rating bar.
		if (model.getContent().getType() == TCType.TIPOFF) {
			rating_bar.setVisibility(View.INVISIBLE);
			ivTipOff.setVisibility(View.VISIBLE);
		} else {
			ivTipOff.setVisibility(View.INVISIBLE);
			// The rate is read with a 0 default, so a missing or zero rate hides the bar.
			// Otherwise it is divided by 20 and rounded: 70 gives 3.5, which rounds to 4 stars.
			int rate = NumUtils.defaultInteger(model.getContent().getRate(), 0);
			if (rate == 0) {
				rating_bar.setVisibility(View.INVISIBLE);
			} else {
				rating_bar.setVisibility(View.VISIBLE);
				rating_bar.setRating(Math.round(model.getContent().getRate() / 20f));
			}
		}
	}

	private void bindEmbedReplies() {
		// Replies are rebuilt on every bind. Old children are removed first so a reused row does
		// not pile up views. Then one nested item per reply is added, each built from the parent
		// comment paired with that reply.
		if (model.getContent().getReplies() != null
				&& !model.getContent().getReplies().isEmpty()) {
			commentsView.setVisibility(View.VISIBLE);
			commentsView.removeAllViews();
			ViewGroup.LayoutParams params =
					new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
							LayoutParams.WRAP_CONTENT);
			for (TNTriple tnTriple : model.getContent().getReplies()) {
				EmbedCommentItemView view = EmbedCommentItemView_.build(getContext());
				view.setModel(ItemEntityCreator.create(new TripleEntity(model
						.getContent(), tnTriple)));
				commentsView.addView(view, params);
			}
			// The reply button shows the number of nested replies, or 0 when there are none.
			tweetReply.setText("" + model.getContent().getReplies().size());
		} else {
			commentsView.setVisibility(View.GONE);
			tweetReply.setText("0");
		}
	}

	@Click(R.id.tv_job_name)
	void jobNameClick() {
		// Opens the comment's target URL through the launcher.
		launcherHandler.start(getContext(), model.getContent().getToUrl());
	}

	private void bindCert() {
		if (userUtil.isSuper(model.getContent().getContent().getUser())) {
			decorationView.setVisibility(View.VISIBLE);
			decorationView.setImageResource(R.mipmap.com_ic_vip04);
		} else if (userUtil.isOfficial(model.getContent().getContent().getUser())) {
			decorationView.setVisibility(View.VISIBLE);
			decorationView.setImageResource(R.mipmap.com_ic_vip01);
		} else if (userUtil.isSpecial(model.getContent().getContent().getUser())) {
			decorationView.setVisibility(View.VISIBLE);
			decorationView.setImageResource(R.mipmap.com_ic_vip02);
		} else {
			decorationView.setVisibility(View.INVISIBLE);
		}
	}

	@Background
	void background(String str) {
		CharSequence text = commentContent.getHtml(str);
		uiThread(str, text);
	}

	@UiThread
	void uiThread(String str, CharSequence text) {
		// A row rebound to another comment while the body was parsed keeps that comment's text.
		if (str != model.getContent().getContent().getBody()) {
			return;
		}
		commentContent.setText(text);
		// The parsed text is also kept on the model as extra data.
		model.setExtraData(text);
	}

	@Click
	void tweetGood() {
		final TComment content = model.getContent();
		// The animation follows the current selection at once, before the request answers; the
		// button itself flips only in onComplete.
		if (tweetGood.isSelected()) {
			goodAnimView.actionUnLike();
		} else {
			goodAnimView.actionLike();
		}
		interestService.toggleLike(TBiz.COMMENT, content.getId(),
				new Callback<Integer>() {
					@Override
					public void onComplete(Integer response) {
						// The new state is the inverse of the stat's, which the button shows while
						// bound, and the count comes from the response. A missing stat is left
						// missing; a row rebound to another comment keeps that comment's button.
						if (content.getContent().getStat() != null) {
							content.getContent().getStat()
									.setLike(!content.getContent().getStat().isLike());
							content.getContent().getStat().setLikeCount(response);
						}
						if (model.getContent() == content) {
							tweetGood.setSelected(!tweetGood.isSelected());
							tweetGood.setText(String.valueOf(response));
						}
					}

					@Override
					public void onError(AppException e) {
						// Errors go to the base callback handling, and the stat and button stay
						// unchanged.
						super.onError(e);
					}
				});
	}

	@Click
	void tweetReply() {
		// Posts the comment itself on the default event bus, so a subscriber taking this type can
		// act on it.
		EventBus.getDefault().post(model.getContent());
	}
}
