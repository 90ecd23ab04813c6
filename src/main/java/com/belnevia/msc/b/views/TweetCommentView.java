/*
 * Renders one comment row in a list from the TComment model held by the base class. bindView fills
 * in the author's avatar, name, organisation and level badge, the time, the like count, the floor
 * label, the images and the decoration icon. The comment body is parsed into styled text off the
 * main thread by background. uiThread applies the result and caches it in the model's extra data,
 * so later binds of the same model reuse it. A like tap calls the interest service, a reply tap
 * opens the post screen, an image tap opens the gallery, and a long press posts the model on
 * EventBus.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.GalleryActivity_;
import com.belnevia.msc.b.activities.PostTwitterActivity;
import com.belnevia.msc.b.activities.PostTwitterActivity_;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.utils.DisplayOption;
import com.belnevia.msc.b.utils.DrawableUtil;
import com.belnevia.msc.b.utils.LauncherHandler;
import com.belnevia.msc.b.utils.NumUtils;
import com.belnevia.msc.b.utils.UserUtil;
import com.belnevia.msc.core.MscGuice;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.ex.AppException;
import com.belnevia.msc.openapi.comment.TComment;
import com.belnevia.msc.openapi.type.TBiz;
import com.belnevia.msc.openapi.type.TContent;
import com.belnevia.msc.openapi.type.TContentStat;
import com.belnevia.msc.openapi.type.TFile;
import com.belnevia.msc.openapi.user.TInterestService;
import com.belnevia.widget.utils.StringUtils;
import com.belnevia.widget.utils.TimeUtility;
import com.belnevia.widget.views.LikeAnimView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.LongClick;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * Row view for one TComment. model is inherited from BaseItemModel, and bindView expects both the
 * model and the inflated child views to be in place.
 */
@EViewGroup(R.layout.view_item_tweet_comment)
public class TweetCommentView extends BaseItemModel<TComment> implements PictureView.onItemClickListener {
    @ViewById
    LikeAnimView goodAnimView;
    @ViewById
    Button tweetGood;
    @ViewById
    Button tweetReply;
    @ViewById
    ImageView commentIcon;
    @ViewById
    TextView commentTitleLevel;
    @ViewById
    TextView commentTitle;
    @ViewById
    TextView commentSubTitle;
    @ViewById
    TextView commentSubmitTime;
    @ViewById
    PictureView commentPicutreImage;
    @ViewById
    HtmlTextView commentContent;
    @ViewById
    TextView comment_floor;
    @ViewById
    ImageView iv_decoration;
    /**
     * Used only by tweetGood to toggle likes. It is filled by the Guice injection in the
     * constructor.
     */
    @Inject
    TInterestService.AsyncIface interestService;
    @Inject
    Session session;

    /**
     * Shared ImageLoader instance, used here only to load the author's avatar into commentIcon.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();

    @Bean
    DisplayOption displayOption;

    @Bean
    LauncherHandler launcherHandler;

    /**
     * Checked by bindCert to choose which decoration icon, if any, to show.
     */
    @Bean
    UserUtil userUtil;

    public TweetCommentView(Context context) {
        super(context);
        // Injection runs in the constructor, before any bind or tap, so interestService is set by
        // the time a like is tapped.
        MscGuice.getInjector().injectMembers(this);
    }

    @AfterViews
    void initViews() {
        // Registers this row as the image tap listener, so onItemClickListenerChanged receives the
        // index of the tapped image.
        commentPicutreImage.setOnItemClickListener(this);
    }


    @Override
    public void bindView() {


        // With no content the whole bind is skipped, and the row keeps whatever it showed before.
        if (model.getContent() != null) {
            // Clears whatever drawable the like animation last left, so a reused row starts
            // without one.
            goodAnimView.setImageDrawable(null);
            final TContent content = model.getContent().getContent();
            if (content.getUser() != null) {
                imageLoader.displayImage(content.getUser().getAvatarUrl(), commentIcon, displayOption.mUserIconDisplayImageOptions);
                commentTitle.setText(content.getUser().getName());
                commentSubTitle.setText(content.getUser().getOrgan());

                // The badge appears only for a non-empty title. Its text color and its background
                // both come from getTitleColor, which must be a string that Color.parseColor
                // accepts, such as "#FF8800".
                if (!StringUtils.isEmpty(content.getUser().getTitle())) {
                    commentTitleLevel.setVisibility(View.VISIBLE);
                    commentTitleLevel.setText(content.getUser().getTitle());
                    commentTitleLevel.setTextColor(Color.parseColor(content.getUser().getTitleColor()));

                    DrawableUtil.setBackground(commentTitleLevel, DrawableUtil.createLevelTitle(content.getUser().getTitleColor()));
                } else {
                    commentTitleLevel.setVisibility(View.GONE);
                }
            }

            // A null date becomes 0L through defaultLong before it is formatted as list time.
            commentSubmitTime.setText(TimeUtility.getListTime(NumUtils.defaultLong(content.getDate(), 0L)));

            TContentStat tweetStat = content.getStat();
            if (tweetStat == null) {
                tweetGood.setText("0");
            } else {
                tweetGood.setSelected(tweetStat.isLike());
                tweetGood.setText(String.valueOf(tweetStat.getLikeCount()));
            }

            // Extra data holds the styled body from an earlier parse and is reused directly.
            // Otherwise a parse is started, and the text view keeps its current text until
            // uiThread replaces it.
            Object object = model.getExtraData();
            if (object != null) {
                commentContent.setText((CharSequence) object);
            } else {
                background(content.getBody());
            }

            // The row shows thumbnail URLs, while the gallery later gets the full URLs. Names are
            // collected in parallel, index for index, with the images.
            ArrayList<String> imageUris = new ArrayList<>();
            List<TFile> commentImages = content.getFiles();
            ArrayList<String> imageNames = new ArrayList<>();
            if (commentImages != null) {
                for (TFile tFile : commentImages) {
                    imageUris.add(tFile.getThumbUrl());
                    imageNames.add(tFile.getName());
                }
            }

            // The floor label is shown only for a checked model with a non-zero floor. For
            // example, floor 3 shows "3L". INVISIBLE keeps the label's space in the layout.
            if (model.isCheck()) {
                if (model.getContent().getFloor() == 0) {
                    comment_floor.setVisibility(View.INVISIBLE);
                } else {
                    comment_floor.setVisibility(View.VISIBLE);
                    comment_floor.setText(model.getContent().getFloor() + "L");
                }
            } else {
                comment_floor.setVisibility(View.INVISIBLE);
            }
            commentPicutreImage.setNameSource(imageNames);
            commentPicutreImage.setDataSource(imageUris, false);

            bindCert();

        }

    }

     /**
      * The checks run in order (super, official, special), and the first match picks the icon.
      * When none matches, the view goes INVISIBLE but keeps its space. This is called only from
      * bindView, inside its non-null content check.
      */
     private void bindCert() {

        if (userUtil.isSuper(model.getContent().getContent().getUser())) {
            iv_decoration.setVisibility(View.VISIBLE);
            iv_decoration.setImageResource(R.mipmap.com_ic_vip04);
        } else if (userUtil.isOfficial(model.getContent().getContent().getUser())) {
            iv_decoration.setVisibility(View.VISIBLE);
            iv_decoration.setImageResource(R.mipmap.com_ic_vip01);
        } else if (userUtil.isSpecial(model.getContent().getContent().getUser())) {
            iv_decoration.setVisibility(View.VISIBLE);
            iv_decoration.setImageResource(R.mipmap.com_ic_vip02);
        } else {
            iv_decoration.setVisibility(View.INVISIBLE);
        }
    }

    @Background
    void background(String body) {
        // Runs on a worker thread, where getHtml converts the raw body into a CharSequence. The
        // original body string is passed along so uiThread can tell whether the row still shows
        // it.
        CharSequence charSequence = commentContent.getHtml(body);
        uiThread(body, charSequence);
    }


    @UiThread
    void uiThread(String body, CharSequence charSequence) {
        // A row rebound to another comment while the body was parsed keeps that comment's text.
        if (model.getContent() == null || body != model.getContent().getContent().getBody()) {
            return;
        }
        // The body check above compares references, so text is applied only for the exact body
        // string this parse started from.
        commentContent.setText(charSequence);
        // Caching the parsed text lets the next bindView of this model set it directly, without
        // parsing again.
        model.setExtraData(charSequence);
    }

    @LongClick
    void commentCntainer() {
        // A long press hands the whole TComment item to EventBus subscribers.
        EventBus.getDefault().post(model);
    }

    /**
     * The animation plays at once from the current selected state. The button's state and count
     * change only when the server answers, and the count is set from the value it returns. On
     * error they stay unchanged. The stat is updated only when getStat() is non-null, and the
     * button only while the row still shows this comment.
     */
    @Click
    void tweetGood() {
        final TContent content = model.getContent().getContent();
        if (tweetGood.isSelected()) {
            goodAnimView.actionUnLike();
        } else {
            goodAnimView.actionLike();
        }

        // The content is captured at tap time, so the callback updates that comment's stat even if
        // the row has since been bound to another comment.
        interestService.toggleLike(TBiz.COMMENT, content.getId(), new Callback<Integer>() {
            @Override
            public void onComplete(Integer integer) {
                if (content.getStat() != null) {
                    content.getStat().setLike(!content.getStat().isLike());
                    content.getStat().setLikeCount(integer);
                }
                if (model.getContent() != null && model.getContent().getContent() == content) {
                    tweetGood.setSelected(!tweetGood.isSelected());
                    tweetGood.setText(String.valueOf(integer));
                }
            }

            @Override
            public void onError(AppException exp) {
                super.onError(exp);
            }
        });
    }

    @Click
    void tweetReply() {
        // Opens the post screen in REPLY mode for this comment's id under TBiz.COMMENT. The hint
        // is formatted with the author's name, and the screen is started with request code 0.
        TContent content = model.getContent().getContent();
        Log.v("ddd","content.getUser():"+content.getUser());
        PostTwitterActivity_.intent(getContext())
                .operationType(PostTwitterActivity.OperationType.REPLY)
                .bizId(content.getId())
                .tBiz(TBiz.COMMENT)
                .hintString(getResources().getString(R.string.hint_comment_twitter, content.getUser().getName()))
                .startForResult(0);
    }

    @Override
    public void onItemClickListenerChanged(int index) {
        // The gallery gets full getUrl values rather than thumbnails. index is the tapped image's
        // position, which matches the getFiles order used in bindView.
        TContent content = model.getContent().getContent();
        ArrayList<String> imageUris = new ArrayList<>();
        List<TFile> commentImages = content.getFiles();
        ArrayList<String> imageNames = new ArrayList<>();
        for (TFile tFile : commentImages) {
            imageUris.add(tFile.getUrl());
            imageNames.add(tFile.getName());
        }
        GalleryActivity_.intent(getContext()).
                index(index).
                imageUris(imageUris).
                imageNames(imageNames).
                start();
    }
}
