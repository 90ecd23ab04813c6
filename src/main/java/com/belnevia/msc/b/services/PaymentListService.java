/*
 * Turns payment transactions into list rows drawn by PaymentListItemview_ and supplies a closing
 * tip row whose text comes from a string resource. getFactory registers both view classes these
 * rows use.
 */
package com.belnevia.msc.b.services;

import android.content.Context;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.ItemEntityCreator;
import com.belnevia.msc.b.listhelper.ModelFactory;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.views.PaymentListItemview_;
import com.belnevia.msc.b.views.TipItemView_;
import com.belnevia.msc.openapi.pay.TTransaction;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class PaymentListService {
    @RootContext
    Context context;

    public ModelFactory getFactory() {
        ModelFactory modelFactory = new ModelFactory.Builder().addModel(PaymentListItemview_.class)
                                                              .addModel(TipItemView_.class).build();
        return modelFactory;
    }

    public List<SimpleItemEntity> getPaymentList(List<TTransaction> transactions){
        List<SimpleItemEntity> list = new ArrayList<SimpleItemEntity>();

        int leng = transactions.size();

        // Gives one row per transaction in index order; an empty list gives an empty result.
        for(int i = 0 ; i < leng ; i ++){
            ItemEntityCreator.create(transactions.get(i)).setModelView(PaymentListItemview_.class).attach(list);
        }

        return list;
    }

    public SimpleItemEntity getTip(){
        // The tip row's content is the resolved text itself, not the resource id.
        SimpleItemEntity entity = ItemEntityCreator.create(context.getString(R.string.pull_list_no_more)).setModelView(TipItemView_.class);
        return entity;
    }

}
