/*
 * A header row for a comment list that shows the count using answer wording or post wording,
 * depending on blAnswer. When the count is zero it also shows an empty-state block. resText and
 * resImage replace the empty text and image only when they are nonzero.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.models.NumEntity;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_item_tweet_comment_text)
public class TweetCommentTextView extends BaseItemModel<NumEntity> {
    public TweetCommentTextView(Context context) {
        super(context);
    }

    @ViewById
    TextView tweetCommentNum;
    @ViewById
    ViewGroup emptyContainer;
    @ViewById
    ImageView emptyImageView;
    @ViewById
    TextView emptyTextView;
    @Override
    public void bindView() {
        NumEntity entity = model.getContent();
        if (entity.blAnswer) {//问答样式的评论头部
            tweetCommentNum.setText(getContext().getString(R.string.post_detail_answer_num, entity.num));
        } else {//帖子样式的评论头部
            tweetCommentNum.setText(getContext().getString(R.string.post_detail_comment_num, entity.num));
        }

        // With num 0 and resText 0, the container shows whatever text the layout already holds,
        // and only a nonzero resImage changes the picture.
        if (entity.num == 0) {//空的提示组件
            emptyContainer.setVisibility(View.VISIBLE);
            if (entity.resText != 0) {
                emptyTextView.setText(entity.resText);
            }

            if (entity.resImage != 0) {
                emptyImageView.setImageResource(entity.resImage);
            }
        } else {
            // Hiding on nonzero counts keeps an empty block shown earlier from remaining when
            // bindView runs again on this view.
            emptyContainer.setVisibility(View.GONE);
        }
    }
}
