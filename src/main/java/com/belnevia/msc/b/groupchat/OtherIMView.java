package com.belnevia.msc.b.groupchat;

import android.content.Context;

import com.belnevia.msc.b.R;

import org.androidannotations.annotations.EViewGroup;

@EViewGroup(R.layout.view_item_msg_left)
public class OtherIMView extends BaseGroupIMVIew {
    public OtherIMView(Context context) {
        super(context);
    }
}
