/*
 * Turns selected accounts into list entries that all render with AccountItemView_, and supplies a
 * ModelFactory registering that same view, so an adapter built from both can map each entry to its
 * view.
 */
package com.belnevia.msc.b.services;

import com.belnevia.msc.b.listhelper.ItemEntityCreator;
import com.belnevia.msc.b.listhelper.ModelFactory;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.models.TSelectAccount;
import com.belnevia.msc.b.views.AccountItemView_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class AccountSwitchListService {

    public ModelFactory getFactory() {
        return new ModelFactory.Builder().addModel(AccountItemView_.class).build();
    }

    public List<SimpleItemEntity> getAccountList(List<TSelectAccount> accountList) {
        List<SimpleItemEntity> list = new ArrayList<SimpleItemEntity>();
        // Entries follow the input order; an empty list yields an empty result, and a null list
        // throws.
        for (final TSelectAccount account : accountList) {
            ItemEntityCreator
                    .create(account)
                    .setModelView(AccountItemView_.class)
                    .attach(list);
        }

        return list;
    }
}
