/*
 * Builds and updates the rows of a tweet detail list: the tweet row, then a comment-count row,
 * then one row per enabled comment. As a singleton bean it keeps insertIndex across calls, and
 * getTweet sets it to the position just after the count row. insertComment and delete rely on that
 * index, so getTweet must have been called for the list they change, and the count row must still
 * sit at insertIndex - 1.
 */
package com.belnevia.msc.b.services;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.ModelFactory;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.models.NumEntity;
import com.belnevia.msc.b.views.TweetCommentTextView_;
import com.belnevia.msc.b.views.TweetCommentView_;
import com.belnevia.msc.b.views.TweetView_;
import com.belnevia.msc.openapi.comment.TComment;
import com.belnevia.msc.openapi.comment.TCommentPage;
import com.belnevia.msc.openapi.tweet.TTweet;
import com.belnevia.msc.openapi.type.TContent;
import com.belnevia.msc.openapi.type.TContentStat;
import com.belnevia.msc.openapi.type.TStatus;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean(scope = EBean.Scope.Singleton)
public class TweetDetailDataService {

    /**
     * This is where new comment rows are inserted, with the count row just before it. It starts at
     * 2, the same value getTweet produces.
     */
    private int insertIndex = 2;

    public ModelFactory getModelFactory(){
        ModelFactory modelFactory = new ModelFactory.Builder().addModel(TweetView_.class)
                .addModel(TweetCommentView_.class)
                .addModel(TweetCommentTextView_.class).build();
        return modelFactory;

    }


    public List<SimpleItemEntity> getTweet(TTweet tTweet){
        List<SimpleItemEntity> tweetList = new ArrayList<SimpleItemEntity>();
        SimpleItemEntity<TContent> simpleItemEntity = new SimpleItemEntity<TContent>();
        simpleItemEntity.setContent(tTweet.getContent());
        simpleItemEntity.setCheck(true);
        simpleItemEntity.setModelView(TweetView_.class);
        simpleItemEntity.setSingleton(true);
        tweetList.add(simpleItemEntity);
        TContentStat stat = tTweet.getContent().getStat();
        // A missing stat counts as zero comments.
        tweetList.addAll(getCommentsNum(stat != null ? stat.getCommentCount().intValue() : 0));

        // This is always 2 here, since the list holds the tweet row and one count row. Later
        // insertComment and delete calls read it.
        insertIndex = tweetList.size();

        return tweetList;
    }

    public List<SimpleItemEntity> getCommentsNum(int num){
        List<SimpleItemEntity> numList = new ArrayList<SimpleItemEntity>();
        SimpleItemEntity<NumEntity> simpleItemEntity = new SimpleItemEntity<NumEntity>();

        NumEntity e = new NumEntity();

        e.num = num;
        // One NumEntity carries both the count and the resource id of the empty-comments text.
        e.resText = R.string.post_detail_comment_empty_text;

        simpleItemEntity.setContent(e);

        simpleItemEntity.setModelView(TweetCommentTextView_.class);

        numList.add(simpleItemEntity);
        return numList;
    }

    public List<SimpleItemEntity> getComments(TCommentPage comments){
        List<SimpleItemEntity> list = new ArrayList<SimpleItemEntity>();

        List<TComment> tComments = comments.getItems();

        for(TComment tComment:tComments){
            // Comments whose content status is not ENABLED are left out, so the result can be
            // shorter than the page.
            if(tComment.getContent().getStatus() == TStatus.ENABLED){
                SimpleItemEntity<TComment> simpleItemEntity = new SimpleItemEntity<TComment>();
                simpleItemEntity.setContent(tComment);
                simpleItemEntity.setModelView(TweetCommentView_.class);

                list.add(simpleItemEntity);
            }

        }
        return list;
    }

    public void insertComment(List<SimpleItemEntity> comets,TComment comment,TTweet tTweet){

        // The row at insertIndex - 1 must be the count row from getCommentsNum, since its content
        // is read as a NumEntity. For example, after getTweet, insertIndex is 2, so the count at
        // index 1 goes up by one.
        SimpleItemEntity<NumEntity> item = comets.get(insertIndex -1);
        NumEntity entity = item.getContent();
        entity.num++;

        SimpleItemEntity<TComment> simpleItemEntity = new SimpleItemEntity<TComment>();
        simpleItemEntity.setContent(comment);
        simpleItemEntity.setModelView(TweetCommentView_.class);

        // The new comment goes in right after the count row, ahead of older comments.
        comets.add(insertIndex,simpleItemEntity);

        TContentStat stat = tTweet.getContent().getStat();
        if(stat != null) {
            // The tweet's stored comment count is raised too; with no stat, only the count row
            // changes.
            stat.setCommentCount(stat.getCommentCount().intValue() + 1);
        }

    }

    public void delete(List<SimpleItemEntity> comets,TTweet tTweet){
        // As in insertComment, the count row must be at insertIndex - 1.
        SimpleItemEntity<NumEntity> item = comets.get(insertIndex -1);

        NumEntity entity = item.getContent();

        // The list's rows are left in place; only this number and the tweet's stat drop by one.
        entity.num--;

        TContentStat stat = tTweet.getContent().getStat();
        if(stat != null) {
            // With no stat, only the count row changes.
            stat.setCommentCount(stat.getCommentCount().intValue() - 1);
        }
    }

}
