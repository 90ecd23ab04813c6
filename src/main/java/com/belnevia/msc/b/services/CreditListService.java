/*
 * Builds list rows for a credit screen. getCreditList wraps each content item in a credit-detail
 * row, and getWebViewItem wraps a URL in a web-view row. Both views are registered by getFactory.
 */
package com.belnevia.msc.b.services;

import com.belnevia.msc.b.listhelper.ItemEntityCreator;
import com.belnevia.msc.b.listhelper.ModelFactory;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.views.CreditDetailItemView_;
import com.belnevia.msc.b.views.WebViewItemView_;
import com.belnevia.msc.openapi.type.TContent;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class CreditListService {

    public ModelFactory getFactory() {

        ModelFactory modelFactory = new ModelFactory.Builder().addModel(CreditDetailItemView_.class)
                .addModel(WebViewItemView_.class).build();

        return modelFactory;
    }


    /**
     * One CreditDetailItemView_ row per content item, in input order; an empty input gives an
     * empty list.
     */
    public List<SimpleItemEntity> getCreditList(List<TContent> items) {
        List<SimpleItemEntity> chatList = new ArrayList<SimpleItemEntity>();
        for (TContent content : items) {
            ItemEntityCreator.create(content).setModelView(CreditDetailItemView_.class).attach(chatList);
        }
        return chatList;
    }

    /**
     * The row is returned without being attached to any list, so the caller decides where it goes.
     */
    public SimpleItemEntity getWebViewItem(String url) {
        return ItemEntityCreator.create(url).setModelView(WebViewItemView_.class);
    }

}
