/*
 * Renders one chat menu entry as a button titled from the item. A tap opens the item's URL through
 * LauncherHandler and also broadcasts the item on the default EventBus.
 */
package com.belnevia.msc.b.views;

import android.content.Context;
import android.widget.Button;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.BaseItemModel;
import com.belnevia.msc.b.utils.LauncherHandler;
import com.belnevia.msc.openapi.app.TItem;

import de.greenrobot.event.EventBus;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.chat_menu_item)
public class ChatMenuItemView extends BaseItemModel<TItem>{
    @ViewById
    Button chat_item_menu;
    @Bean
    LauncherHandler launcherHandler;

    @Override
    public void bindView() {
        chat_item_menu.setText(model.getContent().getTitle());
    }

    @Click
    void chat_item_menu(){
        launcherHandler.start(getContext(), model.getContent().getUrl());
        // The item is posted after start returns, so subscribers receive the same object whose URL
        // was just opened.
        EventBus.getDefault().post(model.getContent());
    }

    public ChatMenuItemView(Context context) {
        super(context);
    }
}
