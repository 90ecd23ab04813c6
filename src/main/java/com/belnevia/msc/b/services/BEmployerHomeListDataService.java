/*
 * Wraps an employer profile as a single list entry rendered by BEmployerHomeView_, and supplies a
 * factory registering that view so an adapter can display the entry.
 */
package com.belnevia.msc.b.services;

import com.belnevia.msc.b.listhelper.ItemEntityCreator;
import com.belnevia.msc.b.listhelper.ModelFactory;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.views.BEmployerHomeView_;
import com.belnevia.msc.openapi.employer.TEmProfile;

import org.androidannotations.annotations.EBean;

@EBean
public class BEmployerHomeListDataService {
    public ModelFactory getFactory() {
        return new ModelFactory.Builder().addModel(BEmployerHomeView_.class).build();
    }

    public SimpleItemEntity getBusinessEmployerHomeView(TEmProfile tEmProfile) {
        // No attach call is made here, so the caller places the returned entry in a list itself.
        return ItemEntityCreator.create(tEmProfile).setModelView(BEmployerHomeView_.class);
    }
}
