/*
 * Row view for a feed entry that mentions or replies to the user. It shows the author's avatar,
 * name, organisation, time and body, plus an optional quoted parent body, a level title and a
 * certification badge. bindView stores the feed and fills every child from it. The two click
 * handlers read that stored feed later, so bindView must run before any click. A tap on the row
 * opens the content URL. A tap on the header opens a reply composer for comments and answers, and
 * falls back to the content URL otherwise. The helper beans are filled by AnnotationsAndroid, and
 * appTrackService by the Guice injection in the constructor.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.PostTwitterActivity;
import com.belnevia.msc.b.activities.PostTwitterActivity_;
import com.belnevia.msc.b.utils.DisplayOption;
import com.belnevia.msc.b.utils.DrawableUtil;
import com.belnevia.msc.b.utils.LauncherHandler;
import com.belnevia.msc.b.utils.UserUtil;
import com.belnevia.msc.core.MscGuice;
import com.belnevia.msc.core.util.AppTrackService;
import com.belnevia.msc.openapi.feed.TFeed;
import com.belnevia.msc.openapi.type.TBiz;
import com.belnevia.msc.openapi.type.TUser;
import com.belnevia.widget.emoji.EmojiConversionUtil;
import com.belnevia.widget.utils.TimeUtility;
import com.belnevia.widget.views.CircleImageView;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.apache.commons.lang3.StringUtils;

@EViewGroup(R.layout.with_me_item_view)
public class WithMeItemView extends LinearLayout {

    @ViewById
    CircleImageView iv_head;

    @ViewById
    TextView tv_name;

    @ViewById
    TextView tv_school;

    @ViewById
    TextView tv_time;

    @ViewById
    HtmlTextView tv_body;

    @ViewById
    TextView tv_title_level;

    @ViewById
    TextView tv_parent_body;

    /**
     * Filled by the injectMembers call in the constructor, not by the annotation processor.
     */
    @Inject
    protected AppTrackService appTrackService;

    @Bean
    DisplayOption displayOption;

    @Bean
    LauncherHandler launchHandler;

    @Bean
    LauncherHandler launcherHandler;

    @Bean
    UserUtil userUtil;

    /**
     * Set by bindView; both click handlers dereference it, so clicks before the first bind would
     * fail.
     */
    private TFeed feed;

    @ViewById(R.id.iv_decoration)
    ImageView decorationView;

    @ViewById(R.id.reply)
    TextView replyTextView;

    public WithMeItemView(Context context) {
        super(context);
        MscGuice.getInjector().injectMembers(this);
    }

    public void bindView(TFeed feed) {
        this.feed = feed;
        // Assumes feed, its content and the content's user are all non-null; none of them is
        // checked here.
        ImageLoader.getInstance().displayImage(feed.getContent().getUser().getAvatarUrl(), iv_head, displayOption.mUserIconDisplayImageOptions);
        tv_name.setText(feed.getContent().getUser().getName());
        tv_school.setText(feed.getContent().getUser().getOrgan());
        // A missing date shows the "just now" string instead of a formatted time.
        if (feed.getContent().getDate() != null) {
            tv_time.setText(TimeUtility.getListTime(feed.getContent().getDate()));
        } else {
            tv_time.setText(R.string.justnow);
        }
        tv_body.setHtml(feed.getContent().getBody());

        // The quoted parent body appears only when relateTo exists and has a non-empty body. Emoji
        // images are sized to the TextView's text size in pixels.
        if (feed.getRelateTo() != null && feed.getRelateTo().getBody() != null && !feed.getRelateTo().getBody().isEmpty()) {
            tv_parent_body.setText(EmojiConversionUtil.getInstace(getContext()).getExpressionString(feed.getRelateTo().getBody(), (int) tv_parent_body.getTextSize()));
            tv_parent_body.setVisibility(VISIBLE);
        } else {
            tv_parent_body.setVisibility(GONE);
        }
        // The reply label is shown only when a biz type is set and it is not QA; a null biz hides
        // it as well.
        if (feed.getContent().getBiz() != null) {
            if (feed.getContent().getBiz() == TBiz.QA) {
                replyTextView.setVisibility(View.GONE);
            } else {
                replyTextView.setVisibility(View.VISIBLE);
            }
        } else {
            replyTextView.setVisibility(View.GONE);
        }

        // Color.parseColor throws IllegalArgumentException on an unparsable string, so a non-empty
        // title relies on titleColor being a valid color. The same color drives both the text and
        // the generated background.
        if (!StringUtils.isEmpty(feed.getContent().getUser().getTitle())) {
            tv_title_level.setVisibility(VISIBLE);
            tv_title_level.setTextColor(Color.parseColor(feed.getContent().getUser().getTitleColor()));
            tv_title_level.setText(feed.getContent().getUser().getTitle());
            DrawableUtil.setBackground(tv_title_level, DrawableUtil.createLevelTitle(feed.getContent().getUser().getTitleColor()));
        } else {
            tv_title_level.setVisibility(GONE);
        }

        bindCert();

    }

    /**
     * The checks run in order, super, then official, then special, so a user matching several gets
     * only the first badge.
     */
    private void bindCert() {

        TUser user = feed.getContent().getUser();
        if (userUtil.isSuper(user)) {
            decorationView.setVisibility(VISIBLE);
            decorationView.setImageResource(R.mipmap.com_ic_vip04);
        } else if (userUtil.isOfficial(user)) {
            decorationView.setVisibility(VISIBLE);
            decorationView.setImageResource(R.mipmap.com_ic_vip01);
        } else if (userUtil.isSpecial(user)) {
            decorationView.setVisibility(VISIBLE);
            decorationView.setImageResource(R.mipmap.com_ic_vip02);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so rows line up whether or not a
            // badge is shown.
            decorationView.setVisibility(INVISIBLE);
        }
    }


    @Click(R.id.list_ll)
    void containerClick() {
        // A null URL makes the row tap do nothing.
        if (feed.getContent().getUrl() != null) {
            launchHandler.start(getContext(), feed.getContent().getUrl());
        }
    }

    @Click(R.id.head_rl)
    void headClick() {
        // A null biz launches the content URL without a null check on it, unlike containerClick.
        if (feed.getContent().getBiz() == null) {
            launchHandler.start(getContext(), feed.getContent().getUrl());
        } else if (feed.getContent().getBiz() == TBiz.COMMENT) {
            //回复帖子评论
            appTrackService.track("回复、@和赞", "回复评论");
            // Records a tracking event, then opens PostTwitterActivity in reply mode for this
            // comment's id, with a hint naming its author. startForResult uses request code 0.
            PostTwitterActivity_.intent(getContext()).operationType(PostTwitterActivity.OperationType.REPLY).bizId(feed.getContent().getId()).tBiz(TBiz.COMMENT).hintString(getResources().getString(R.string.hint_comment_twitter, feed.getContent().getUser().getName())).startForResult(0);
        } else if (feed.getContent().getBiz() == TBiz.ANSWER) {
            // Same reply composer for an answer, but without the tracking event.
            PostTwitterActivity_.intent(getContext()).bizId(feed.getContent().getId()).operationType(PostTwitterActivity.OperationType.REPLY).tBiz(TBiz.ANSWER).hintString(getResources().getString(R.string.hint_comment_twitter, feed.getContent().getUser().getName())).startForResult(0);
        } else {
            // Any other biz type falls back to opening the content URL.
            launchHandler.start(getContext(), feed.getContent().getUrl());
        }
    }
}
