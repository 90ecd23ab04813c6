/*
 * Header cell for job comments that shows a part-time job's title, time and address from a
 * TParttime model.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.openapi.parttime.TParttime;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_job_comment_head)
public class JobCommentHeadView extends BaseItemModel<TParttime> {

    @ViewById
    TextView tvPtName;
    @ViewById
    TextView tvTime;
    @ViewById
    TextView tvPlace;

    public JobCommentHeadView(Context context) {
        super(context);
    }

    @Override
    public void bindView() {
        // Expects the model's content, its inner content and its location to be non-null, since
        // each is read without a check.
        tvPtName.setText(model.getContent().getContent().getTitle());
        tvTime.setText(model.getContent().getTime());
        tvPlace.setText(model.getContent().getContent().getLocation().getAddress());
    }
}
