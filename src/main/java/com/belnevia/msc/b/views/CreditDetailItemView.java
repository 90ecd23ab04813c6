/*
 * Binds one credit-history row: title, formatted list time and a signed point change. The change
 * sets the icon and color, an up icon with the positive color for zero or more, and a down icon
 * with the negative color below zero. Nothing is bound when the content is null.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.utils.NumUtils;
import com.belnevia.msc.openapi.type.TContent;
import com.belnevia.widget.utils.TimeUtility;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.ColorRes;

/**
 * 消费详情项
 */
@EViewGroup(R.layout.credit_detail_itemview)
public class CreditDetailItemView  extends BaseItemModel<TContent>{

    @ViewById(R.id.tv_num)
    TextView numView;
    @ViewById(R.id.tv_time)
    TextView timeView;
    @ViewById(R.id.tv_title)
    TextView titleView;
    @ViewById(R.id.iv_avatar)
    ImageView avatarView;
    @ColorRes
    int color_amount_negative;
    @ColorRes
    int color_amount_positive;

    public CreditDetailItemView(Context context) {
        super(context);
    }

    @Override
    public void bindView() {
        if (model.getContent() != null) {
            titleView.setText(model.getContent().getTitle());
            timeView.setText(TimeUtility.getListTime(NumUtils.defaultLong(model.getContent().getDate(), 0l)));
            // The point value comes from the content's `getLayout` field, with null read as 0.
            short score = NumUtils.defaultShort(model.getContent().getLayout(),(short)0);
            // Zero counts as positive. A value of 0 shows "+0分" with the up icon, while -5 shows
            // "-5分", where `String.valueOf` supplies the minus sign.
            if (score >= 0){
                avatarView.setImageResource(R.mipmap.uer_ic_ascend);
                numView.setText("+"+score+"分");
                numView.setTextColor(color_amount_positive);
            }else {
                avatarView.setImageResource(R.mipmap.uer_ic_decline);
                numView.setText(String.valueOf(score)+"分");
                numView.setTextColor(color_amount_negative);
            }
        }
    }
}
