/*
 * Creates one filter group row from a dictionary, drawn by FilterGroupView_. getPtFactory
 * registers that view class.
 */
package com.belnevia.msc.b.services;

import com.belnevia.msc.b.listhelper.ItemEntityCreator;
import com.belnevia.msc.b.listhelper.ModelFactory;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.views.FilterGroupView_;
import com.belnevia.msc.openapi.dict.TDict;

import org.androidannotations.annotations.EBean;

@EBean
public class TalentsFilterDataService {

    public ModelFactory getPtFactory() {
        ModelFactory modelFactory = new ModelFactory.Builder().addModel(FilterGroupView_.class).build();
        return modelFactory;
    }

    public SimpleItemEntity getFilterGroup(TDict dict, String group){
        // The group name is stored as the "title" attribute alongside the dictionary, which is the
        // row's content.
        SimpleItemEntity entity = ItemEntityCreator.create(dict).setModelView(FilterGroupView_.class).
                                                             addAttr("title", group);
        return entity;
    }
}
