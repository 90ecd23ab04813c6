/*
 * Displays one child row of a grouped list, with a name and a check mark that a tap toggles. Each
 * tap flips the model's check flag and redraws the mark. It then posts two events on the default
 * EventBus: first a Bundle holding the group's and the child's content, then the model itself.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.openapi.dict.TItem;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.view_item_child)
public class ChildItemView extends BaseItemModel<TItem> {

    /**
     * Bundle keys under which containerClick stores the group content and the child content. Both
     * events are posted whether the tap checks or unchecks the row.
     */
    public static final String KEY_GROUP = "key_group";
    public static final String KEY_CHILD = "key_child";

    @ViewById(R.id.content_text)
    TextView textView;
    @ViewById(R.id.check_image)
    ImageView checkImageView;

    @Override
    public void bindView() {
        textView.setText(model.getContent().getName());
        setCheckImageView();
    }

    @Click(R.id.container)
    void containerClick() {
        model.setCheck(!model.isCheck());
        setCheckImageView();
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_GROUP, groupModel.getContent());
        bundle.putSerializable(KEY_CHILD, model.getContent());
        EventBus.getDefault().post(bundle);
        EventBus.getDefault().post(model);
    }

    private void setCheckImageView() {
        // GONE, unlike INVISIBLE, lets the text take over the space of a hidden check mark.
        if (model.isCheck()) {
            checkImageView.setVisibility(VISIBLE);
        } else {
            checkImageView.setVisibility(GONE);
        }
    }

    public ChildItemView(Context context) {
        super(context);
    }
}
