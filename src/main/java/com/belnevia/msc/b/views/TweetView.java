/*
 * Renders one post row from a TContent model. bindView fills in the author info, time, title,
 * body, like and comment counts, images and decoration icon, and then bindTime and bindTag apply
 * per-item attributes. HTML posts render in an embedded item view. Other bodies are parsed off the
 * main thread by background, applied by uiThread and cached in the model's extra data. Taps toggle
 * likes through the interest service, open the post or its comments through launcherHandler, or
 * open images in the gallery. A checked model switches the row to a flat, non-clickable style.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.inject.Inject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.GalleryActivity_;
import com.belnevia.msc.b.helper.DefaultPrefs_;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.listhelper.ItemEntityCreator;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.utils.DisplayOption;
import com.belnevia.msc.b.utils.DrawableUtil;
import com.belnevia.msc.b.utils.LauncherHandler;
import com.belnevia.msc.b.utils.UserUtil;
import com.belnevia.msc.core.MscGuice;
import com.belnevia.msc.core.Session;
import com.belnevia.msc.core.client.Callback;
import com.belnevia.msc.core.ex.AppException;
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
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EViewGroup(R.layout.view_item_tweet)
public class TweetView extends BaseItemModel<TContent> implements PictureView.onItemClickListener{

    @ViewById
    TextView tweetTitle;

    @ViewById
    TextView tweetLevelTitle;

    @ViewById
    Button tweetReply;

    @ViewById
    ImageView tweetIcon;

    @ViewById
    TweetWebViewItemView webView;

    @ViewById
    TextView tweetSubmitTime;

    @ViewById
    TextView tweetContentTitle;

    @ViewById
    ViewGroup tweetOperationContainer;

    @ViewById
    LikeAnimView goodAnimView;

    @ViewById
    Button tweetGood;

    @ViewById
    TextView weetSubTitle;

    @ViewById
    TextView tweetNew;

    @ViewById
    TextView tweetUp;

    @ViewById
    PictureView tweetPicutreImage;

    @ViewById
    HtmlTextView tweetContent;

    @ViewById
    ViewGroup tweetCntainer;

    @ViewById
    ImageView iv_decoration;

    @Inject
    TInterestService.AsyncIface interestService;
    @Inject
    Session session;

    @Bean
    DisplayOption displayOption;

    private ImageLoader imageLoader = ImageLoader.getInstance();

    @Bean
    LauncherHandler launcherHandler;

    @Pref
    DefaultPrefs_ defaultPrefs;

    @Bean
    UserUtil userUtil;

    public TweetView(Context context) {
        super(context);
        MscGuice.getInjector().injectMembers(this);
    }

    @AfterViews
    void initViews() {
        // Registers this row as the image tap listener, so onItemClickListenerChanged receives the
        // tapped index.
        tweetPicutreImage.setOnItemClickListener(this);
    }


    @Override
    public void bindView() {

        // Clears any drawable left on the like animation before the row is rebound.
        goodAnimView.setImageDrawable(null);

        final TContent content = model.getContent();
        // Without a user, the name and organisation texts are cleared, and the avatar request is
        // given an empty URL.
        if (content.getUser() != null) {
            imageLoader.displayImage(content.getUser().getAvatarUrl(), tweetIcon, displayOption.mUserIconDisplayImageOptions);
            tweetTitle.setText(content.getUser().getName());
            weetSubTitle.setText(content.getUser().getOrgan());
            if (!StringUtils.isEmpty(content.getUser().getTitle())) {
                tweetLevelTitle.setVisibility(View.VISIBLE);
                tweetLevelTitle.setText(content.getUser().getTitle());
                // The badge's text color and background both come from getTitleColor, which must
                // parse with Color.parseColor.
                tweetLevelTitle.setTextColor(Color.parseColor(content.getUser().getTitleColor()));
                DrawableUtil.setBackground(tweetLevelTitle, DrawableUtil.createLevelTitle(content.getUser().getTitleColor()));
            } else {
                tweetLevelTitle.setVisibility(View.GONE);
            }
        } else {
            imageLoader.displayImage("", tweetIcon, displayOption.mUserIconDisplayImageOptions);
            tweetTitle.setText("");
            weetSubTitle.setText("");
        }

        tweetSubmitTime.setText(TimeUtility.getListTime(content.getDate()));

        String contentTitle = content.getTitle();
        // TextUtils.isEmpty treats both null and "" as empty, and in either case the title is
        // removed with GONE.
        if (TextUtils.isEmpty(contentTitle)) {
            tweetContentTitle.setVisibility(View.GONE);
        } else {
            tweetContentTitle.setVisibility(View.VISIBLE);
            tweetContentTitle.setText(contentTitle);
        }

        // HTML bodies are wrapped in a SimpleItemEntity and bound into the embedded web item, and
        // tweetContent is hidden. Other bodies use the cached or asynchronously parsed text.
        if (model.getContent().isHtml()) {
            webView.setVisibility(View.VISIBLE);
            tweetContent.setVisibility(View.GONE);
            SimpleItemEntity<String> stringSimpleItemEntity = ItemEntityCreator.create(model.getContent().getBody());
            webView.setModel(stringSimpleItemEntity);
            webView.bindView();
        } else {
            webView.setVisibility(View.GONE);
            tweetContent.setVisibility(View.VISIBLE);
            Object object = model.getExtraData();
            if (object != null) {
                tweetContent.setText((CharSequence) object);
            } else {
                background(content.getBody());
            }
        }


        // Part-time posts hide the whole like and reply container.
        if (content.getBiz() == TBiz.PARTTIME) {
            tweetOperationContainer.setVisibility(View.GONE);
        } else {
            tweetOperationContainer.setVisibility(View.VISIBLE);
        }

        TContentStat tweetStat = content.getStat();
        // With no stat, both counts show "0".
        if (tweetStat == null) {
            tweetReply.setText("0");
            tweetGood.setText("0");
        } else {
            tweetGood.setSelected(tweetStat.isLike());
            tweetReply.setText(String.valueOf(tweetStat.getCommentCount()));
            tweetGood.setText(String.valueOf(tweetStat.getLikeCount()));
        }

        ArrayList<String> imageUris = new ArrayList<>();
        ArrayList<String> imageNames = new ArrayList<>();
        List<TFile> tweetImages = content.getFiles();
        // Checked mode hides tweetUp, but bindTag runs later and sets tweetUp again from the
        // layout, so the row stays hidden only when the layout isn't 1. The container becomes
        // non-clickable, square-cornered and margin-free, and the cast requires FrameLayout layout
        // params.
        if (model.isCheck()) {
            tweetUp.setVisibility(View.GONE);
            tweetCntainer.setClickable(false);
            tweetCntainer.setBackgroundResource(R.drawable.com_bt_b1_rightangle_normal);
            ((FrameLayout.LayoutParams) tweetCntainer.getLayoutParams()).setMargins(0, 0, 0, 0);
            // Exactly one file uses its full URL, while any other count uses thumbnails. For
            // example, 3 files give 3 thumbnails, and an empty list adds nothing.
            if (tweetImages!= null && tweetImages.size() != 1) {
                for (TFile tFile : tweetImages) {
                    imageUris.add(tFile.getThumbUrl());
                    imageNames.add(tFile.getName());
                }
            } else if (tweetImages!= null && tweetImages.size() == 1){
                for (TFile tFile : tweetImages) {
                    imageUris.add(tFile.getUrl());
                    imageNames.add(tFile.getName());
                }
            }
            tweetPicutreImage.setNameSource(imageNames);
            // The true flag is passed only in checked mode; unchecked rows use the one-argument
            // setDataSource.
            tweetPicutreImage.setDataSource(imageUris, true);

        } else {
            if (tweetImages != null) {
                for (TFile tFile : tweetImages) {
                    imageUris.add(tFile.getThumbUrl());
                    imageNames.add(tFile.getName());
                }
            }
            tweetPicutreImage.setNameSource(imageNames);
            tweetPicutreImage.setDataSource(imageUris);
        }
        // These helpers run after the main bind, so the item attributes they read override the
        // visibilities set above.
        bindCert();

        bindTime();

        bindTag();
    }

    private void bindCert() {

        if (userUtil.isSuper(model.getContent().getUser())) {
            iv_decoration.setVisibility(View.VISIBLE);
            iv_decoration.setImageResource(R.mipmap.com_ic_vip04);
        } else if (userUtil.isOfficial(model.getContent().getUser())) {
            iv_decoration.setVisibility(View.VISIBLE);
            iv_decoration.setImageResource(R.mipmap.com_ic_vip01);
        } else if (userUtil.isSpecial(model.getContent().getUser())) {
            iv_decoration.setVisibility(View.VISIBLE);
            iv_decoration.setImageResource(R.mipmap.com_ic_vip02);
        } else {
            iv_decoration.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Layout code 1 shows tweetUp. When show_tag is true, layout 2 shows the text_new label and
     * layout 3 shows text_hot; any other layout hides it.
     */
    private void bindTag() {
        if (model.getContent().getLayout() == 1) {
            tweetUp.setVisibility(View.VISIBLE);
        } else {
            tweetUp.setVisibility(View.GONE);
        }
        // show_tag must be present and true. The null check comes first so that unboxing a missing
        // attribute never happens.
        if (model.getAttr("show_tag", Boolean.class) != null && model.getAttr("show_tag", Boolean.class)) {
            if (model.getContent().getLayout() == 2 || model.getContent().getLayout() == 3) {
                tweetNew.setVisibility(View.VISIBLE);

                if (model.getContent().getLayout() == 2) {
                    tweetNew.setText(R.string.text_new);
                } else {
                    tweetNew.setText(R.string.text_hot);
                }
            } else {
                tweetNew.setVisibility(View.GONE);
            }

        } else {
            tweetNew.setVisibility(View.GONE);
        }
    }

    private void bindTime() {
        // An absent show_time attribute leaves the time's visibility as it was. false makes it
        // INVISIBLE, which keeps its space.
        if (model.getAttr("show_time", Boolean.class) != null) {
            if (model.getAttr("show_time", Boolean.class)) {
                tweetSubmitTime.setVisibility(View.VISIBLE);
            } else {
                tweetSubmitTime.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Background
    void background(String body) {
        // Runs on a worker thread. The original body string is passed on so uiThread can check it
        // by reference.
        CharSequence charSequence = tweetContent.getHtml(body);
        uiThread(body, charSequence);
    }


    @UiThread
    void uiThread(String body, CharSequence charSequence) {
        // A row rebound to another post while the body was parsed keeps that post's text.
        if (body != model.getContent().getBody()) {
            return;
        }
        tweetContent.setText(charSequence);
        // Caching the parsed text lets the next bindView of this model skip parsing.
        model.setExtraData(charSequence);
    }

    /**
     * Likes are toggled under the post's own biz type. After the server answers, the updated
     * content is posted on EventBus for subscribers. Stats are updated only when getStat() is
     * non-null, and the button only while the row still shows this post.
     */
    @Click
    void tweetGoodContainer() {
        final TContent content = model.getContent();
        if (tweetGood.isSelected()) {
            goodAnimView.actionUnLike();
        } else {
            goodAnimView.actionLike();
        }

        interestService.toggleLike(content.getBiz(), content.getId(), new Callback<Integer>() {
            @Override
            public void onComplete(Integer integer) {
                if (content.getStat() != null) {
                    content.getStat().setLike(!content.getStat().isLike());
                    content.getStat().setLikeCount(integer);
                }
                // Reference comparison: the button changes only if the row still holds the same
                // TContent it had at tap time.
                if (model.getContent() == content) {
                    tweetGood.setSelected(!tweetGood.isSelected());
                    tweetGood.setText(String.valueOf(integer));
                }
                // The updated content is posted whether or not the row still shows it.
                EventBus.getDefault().post(content);
            }

            @Override
            public void onError(AppException exp) {
                super.onError(exp);
            }
        });
    }

    @Click
    void tweetReplyContainer() {
        TContent content = model.getContent();
        // The comments page is the post's URL with "/comment" appended, opened through
        // launcherHandler.
        launcherHandler.start(getContext(), content.getUrl() + "/comment");
    }

    @Click
    void tweetCntainer() {
        final TContent content = model.getContent();
        // Opens the post's own URL, and then hands the item model to EventBus subscribers.
        launcherHandler.start(getContext(), content.getUrl());

        EventBus.getDefault().post(model);
    }

    @Override
    public void onItemClickListenerChanged(int index) {
        TContent content = model.getContent();
        // For activity and part-time posts, any image tap opens the post's URL instead of the
        // gallery.
        if (content.getBiz() == TBiz.ACTIVITY || content.getBiz() == TBiz.PARTTIME) {
            launcherHandler.start(getContext(), content.getUrl());
        } else {
            ArrayList<String> imageUris = new ArrayList<>();
            ArrayList<String> imageNames = new ArrayList<>();
            List<TFile> tweetImages = content.getFiles();
            // Full getUrl values are sent to the gallery, in getFiles order, so index matches the
            // tapped image.
            for (TFile tFile : tweetImages) {
                imageUris.add(tFile.getUrl());
                imageNames.add(tFile.getName());
            }
            GalleryActivity_.intent(getContext()).
                    index(index).
                    imageNames(imageNames).
                    imageUris(imageUris).
                    start();
        }
    }
}
