/*
 * Credit header showing the score, level and deposit balance from a BCreditEntity, with a button
 * that opens UpdateIdentityActivity.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.activities.UpdateIdentityActivity_;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.models.BCreditEntity;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.layout_credit_topview)
public class BCreditTopView extends BaseItemModel<BCreditEntity>{

    @ViewById
    TextView tv_current_credit;

    @ViewById
    Button btnAction;

    @ViewById
    TextView tvLevel;

    public BCreditTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindView() {
        // With no content, the views keep their layout defaults.
        if(model.getContent() != null) {
            if(model.getContent().getCreditValue() != null) {
                // The score and level are written only when present. Otherwise each keeps its
                // previous text.
                tv_current_credit.setText(String.format("您当前的信用%s分", model.getContent().getCreditValue()));
            }
            if(model.getContent().getCreditLevel() != null) {
                tvLevel.setText(model.getContent().getCreditLevel());
            }
            Integer balance = model.getContent().getBalance();
            // Integer division by 100 drops the remainder, so a balance of 1999 shows as 19.
            int fValue = balance/100;
            btnAction.setText("诚意金余额：" + String.valueOf(fValue) + "元");
        }
    }

    @Click
    void btnAction() {
        UpdateIdentityActivity_.intent(getContext()).start();
    }
}
