/*
 * A list item shows the right-hand value of its TripleEntity's triple as HTML in tvContent, in
 * grey text with green-tinted links. Tapping llContent posts the item's content object on the
 * default EventBus for subscribers to handle. model comes from BaseItemModel and must be set
 * before bindView runs.
 */
package com.belnevia.msc.b.views;

import android.content.Context;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.models.TripleEntity;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;

@EViewGroup(R.layout.view_embed_comment_item)
public class EmbedCommentItemView extends BaseItemModel<TripleEntity> {

    @ViewById
    HtmlTextView tvContent;
    /**
     * Link color applied to tvContent in bindView.
     */
    @ColorRes(R.color.qa_color_94b8aa)
    int qa_color_94b8aa;
    /**
     * With no id given, the color resource is found by the field's own name.
     */
    @ColorRes
    int qa_color_686868;
    /**
     * Instantiates a new embed comment item view.
     *
     * @param context the context
     */
    public EmbedCommentItemView(Context context) {
        super(context);
    }

    @Override
    public void bindView() {
        tvContent.setHtml(model.getContent().getTriple().getRight(), true);
        tvContent.setTextColor(qa_color_686868);
        tvContent.setLinkTextColor(qa_color_94b8aa);
    }

    @Click
    void llContent() {
        // Posts the whole content object, not only the text shown.
        EventBus.getDefault().post(model.getContent());
    }
}
