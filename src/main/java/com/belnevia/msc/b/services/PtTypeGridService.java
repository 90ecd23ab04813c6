/*
 * Turns type entities into grid cells drawn by ChoosePtTypeItem_. getFactory registers that view
 * class for the grid.
 */
package com.belnevia.msc.b.services;

import com.belnevia.msc.b.listhelper.ItemEntityCreator;
import com.belnevia.msc.b.listhelper.ModelFactory;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.models.PtTypeEntity;
import com.belnevia.msc.b.views.ChoosePtTypeItem_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class PtTypeGridService {

    public ModelFactory getFactory() {
        ModelFactory factory = new ModelFactory.Builder()
                .addModel(ChoosePtTypeItem_.class).build();
        return factory;
    }

    public List<SimpleItemEntity> getPtTypes(List<PtTypeEntity> data){
        List<SimpleItemEntity> items = new ArrayList<SimpleItemEntity>();
        int leng = data.size();
        for(int i = 0; i < leng; i ++) {
            // Each cell also gets its index in the input list as extra data: the first cell
            // carries 0, the second 1, and so on. An empty list gives no cells.
            ItemEntityCreator.create(data.get(i)).setExtraData(i).setModelView(ChoosePtTypeItem_.class).attach(items);
        }

        return items;
    }
}
