/*
 * Shows one selectable account row. bindView copies the model's selected flag and pair value into
 * the row, and tapping the row marks that account selected and posts it on the default EventBus
 * for any subscriber. The check mark is visible only while the cached isCheck flag is true.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.models.TSelectAccount;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_item_account)
public class AccountItemView extends BaseItemModel<TSelectAccount>{

    @ViewById
    TextView tv_account;

    @ViewById
    ImageView iv_check;

    private boolean isCheck;

    public final static String DATA_ID = "data_id";

    public AccountItemView(Context context) {
        super(context);
    }

    public AccountItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void bindView() {
        // The flag is cached in isCheck so that setCheckImage can read it without going back to
        // the model.
        isCheck = model.getContent().isSelect();
        tv_account.setText(model.getContent().gettPair().getValue());
        setCheckImage();
    }

    @Click(R.id.ll_container)
    void clickContainer(){
        // A tap only ever sets the flag to true and does not call setCheckImage, so the check mark
        // changes only when bindView runs again.
        isCheck = true;
        model.getContent().setIsSelect(isCheck);
        EventBus.getDefault().post(model.getContent());
    }

    private void setCheckImage(){
        if(isCheck) {
            iv_check.setVisibility(VISIBLE);
        }else{
            iv_check.setVisibility(GONE);
        }
    }
}
