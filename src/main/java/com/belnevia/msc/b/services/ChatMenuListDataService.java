/*
 * Wraps each menu item as an entry rendered by ChatMenuItemView_, tags every entry with the given
 * userName under the OfficialUser attribute, and supplies the matching factory.
 */
package com.belnevia.msc.b.services;

import com.belnevia.msc.b.listhelper.ItemEntityCreator;
import com.belnevia.msc.b.listhelper.ModelFactory;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.views.ChatMenuItemView_;
import com.belnevia.msc.openapi.app.TItem;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class ChatMenuListDataService {


    public ModelFactory getChatMenusFactory() {
        return new ModelFactory.Builder().addModel(ChatMenuItemView_.class).build();
    }

    public List<SimpleItemEntity> getChatMenus(final List<TItem> items, final String userName) {
        final List<SimpleItemEntity> menus = new ArrayList<>();

        for (final TItem item : items) {
            // The same userName is attached to every entry, and entries keep the input order; a
            // null items list throws.
            ItemEntityCreator.create(item).setModelView(ChatMenuItemView_.class).addAttr("OfficialUser", userName).attach(menus);
        }

        return menus;
    }
}
