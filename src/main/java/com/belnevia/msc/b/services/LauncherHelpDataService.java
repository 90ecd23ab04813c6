/*
 * Turns a launcher help menu into list rows drawn by the one BLaunchItemView_ view that
 * getModelFactory registers.
 */
package com.belnevia.msc.b.services;

import com.belnevia.msc.b.listhelper.ItemEntityCreator;
import com.belnevia.msc.b.listhelper.ModelFactory;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.views.BLaunchItemView_;
import com.belnevia.msc.openapi.app.TMenu;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class LauncherHelpDataService {


    public ModelFactory getModelFactory() {

        ModelFactory modelFactory = new ModelFactory.Builder().addModel(BLaunchItemView_.class).build();

        return modelFactory;
    }

    /**
     * A null menu gives an empty list. Otherwise the item count is read once and each menu item
     * becomes one row in order, so the menu's item list must be non-null.
     */
    public List<SimpleItemEntity> getBLaunchList(TMenu bLaunchList) {
        List<SimpleItemEntity> bLaunchItems = new ArrayList<SimpleItemEntity>();

        if(bLaunchList != null){
            int size = bLaunchList.getItems().size();
            for(int i=0;i<size;i++){
                ItemEntityCreator.create(bLaunchList.getItems().get(i)).setModelView(BLaunchItemView_.class).attach(bLaunchItems);
            }
        }

        return bLaunchItems;
    }
}
