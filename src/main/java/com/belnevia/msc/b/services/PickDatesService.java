/*
 * Wraps each date pair as a calendar cell row drawn by DateCellView_. getFactory registers that
 * single view class for the list.
 */
package com.belnevia.msc.b.services;

import com.belnevia.msc.b.listhelper.ItemEntityCreator;
import com.belnevia.msc.b.listhelper.ModelFactory;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.views.DateCellView_;
import com.belnevia.msc.openapi.type.TNPair;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class PickDatesService {

    public ModelFactory getFactory() {
        ModelFactory factory = new ModelFactory.Builder().addModel(DateCellView_.class).build();
        return factory;
    }

    public List<SimpleItemEntity> getCalendar(List<TNPair> tNPairList) {

        List<SimpleItemEntity> items = new ArrayList<SimpleItemEntity>();

        // Rows keep the order of the input list, one per pair, so an empty list yields an empty
        // calendar.
        for(TNPair tNPair:tNPairList) {
            ItemEntityCreator.create(tNPair).setModelView(DateCellView_.class).attach(items);
        }

        return items;
    }

}
