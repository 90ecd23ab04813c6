/*
 * Builds comment-list rows for a part-time job: a header row for the job, one row per comment and
 * rows for embedded replies, all drawn by the three views registered in getListFactory.
 * insertCommentInTop expects the header already at index 0, so the list is built as header first,
 * then comments, with new comments placed just below the header.
 */
package com.belnevia.msc.b.services;

import com.belnevia.msc.b.listhelper.ItemEntityCreator;
import com.belnevia.msc.b.listhelper.ModelFactory;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.views.EmbedCommentItemView_;
import com.belnevia.msc.b.views.JobCommentHeadView_;
import com.belnevia.msc.b.views.PtCommentItemView_;
import com.belnevia.msc.openapi.comment.TComment;
import com.belnevia.msc.openapi.parttime.TParttime;
import com.belnevia.msc.openapi.type.TNTriple;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class JobCommentDataService {

    public ModelFactory getListFactory() {

        ModelFactory modelFactory = new ModelFactory.Builder().addModel(JobCommentHeadView_.class)
                .addModel(PtCommentItemView_.class)
                .addModel(EmbedCommentItemView_.class).build();

        return modelFactory;
    }


    /**
     * One PtCommentItemView_ row per comment, in input order.
     */
    public List<SimpleItemEntity> getPtComments(List<TComment> comments) {
        List<SimpleItemEntity> commentList = new ArrayList<SimpleItemEntity>();
        for (TComment comment : comments) {
            ItemEntityCreator.create(comment).setModelView(PtCommentItemView_.class).attach(commentList);
        }
        return commentList;
    }

    /**
     * The header row is returned unattached; callers put it at index 0 before insertCommentInTop
     * is used.
     */
    public SimpleItemEntity getPtHeader(TParttime part) {
        return ItemEntityCreator.create(part).setModelView(JobCommentHeadView_.class);
    }


    /**
     * Inserting at index 1 keeps the header at 0 and puts the new comment above older ones. The
     * list needs at least one element, because ArrayList-style add(1, x) on an empty list throws
     * IndexOutOfBoundsException.
     */
    public void insertCommentInTop(List<SimpleItemEntity> items, TComment result) {

        SimpleItemEntity<TComment> comment = new SimpleItemEntity<TComment>();
        comment.setContent(result);
        comment.setModelView(PtCommentItemView_.class);
        items.add(1, comment);
    }

    /**
     * Builds the same row insertCommentInTop inserts, but leaves its placement to the caller.
     */
    public SimpleItemEntity getCommentItem(TComment result) {
        SimpleItemEntity<TComment> comment = new SimpleItemEntity<TComment>();
        comment.setContent(result);
        comment.setModelView(PtCommentItemView_.class);
        return comment;
    }

    /**
     * Each reply becomes one EmbedCommentItemView_ row, in input order.
     */
    public List<SimpleItemEntity> getEmbedComments(List<TNTriple> replies) {
        List<SimpleItemEntity> commentList = new ArrayList<SimpleItemEntity>();
        for (TNTriple comment : replies) {
            ItemEntityCreator.create(comment).setModelView(EmbedCommentItemView_.class).attach(commentList);
        }
        return commentList;
    }


}
