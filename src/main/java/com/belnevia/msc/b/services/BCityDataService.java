/*
 * Builds rows for a city picker. getWrapperList adds a title row, one row per dictionary item and
 * a footer row, while getWrapperListWithoutFoot returns only the item rows. Item rows start
 * checked when their name equals the last chosen city, and updateListCheck later moves the check
 * to the tapped row. The title and footer texts are filled from string resources by the generated
 * subclass, and getFactory registers all three row views.
 */
package com.belnevia.msc.b.services;

import android.text.TextUtils;

import com.belnevia.msc.b.R;
import com.belnevia.msc.b.listhelper.ItemEntityCreator;
import com.belnevia.msc.b.listhelper.ModelFactory;
import com.belnevia.msc.b.listhelper.SimpleItemEntity;
import com.belnevia.msc.b.views.ChooseTitleItemView_;
import com.belnevia.msc.b.views.CityItemView_;
import com.belnevia.msc.b.views.FooterItemView_;
import com.belnevia.msc.openapi.dict.TDict;
import com.belnevia.msc.openapi.dict.TItem;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.res.StringRes;

@EBean
public class BCityDataService {
    @StringRes(R.string.city_contact_text)
    String cityContactText;

    @StringRes(R.string.has_attach_city)
    String titleText;

    public ModelFactory getFactory() {
        return new ModelFactory.Builder().addModel(CityItemView_.class).addModel(FooterItemView_.class).addModel(ChooseTitleItemView_.class)
                .build();
    }

    public List<SimpleItemEntity> getWrapperList(final TDict tDict, final String lastCity) {
        final List<SimpleItemEntity> resultList = new ArrayList<>();

        ItemEntityCreator.create(titleText).setModelView(ChooseTitleItemView_.class).attach(resultList);

        for (final TItem tItem : tDict.getItems()) {
            // TextUtils.equals treats two nulls as equal, so with a null lastCity only items whose
            // name is also null are checked; if several items share the matching name, all of them
            // are checked.
            ItemEntityCreator.create(tItem).setModelView(CityItemView_.class).setCheck(TextUtils.equals(lastCity, tItem.getName())).attach(resultList);
        }

        ItemEntityCreator.create(cityContactText).setModelView(FooterItemView_.class).attach(resultList);

        return resultList;
    }

    /**
     * Compares by identity, so current must be an entry taken from this same list; an equal but
     * distinct object leaves every entry unchecked.
     */
    public void updateListCheck(final List<SimpleItemEntity> list, final SimpleItemEntity current) {
        for (final SimpleItemEntity entity : list) {
            if (current != entity) {
                entity.setCheck(false);
            } else {
                entity.setCheck(true);
            }
        }
    }

    public List<SimpleItemEntity> getWrapperListWithoutFoot(final TDict tDict, final String lastCity) {
        final List<SimpleItemEntity> resultList = new ArrayList<>();

        for (final TItem tItem : tDict.getItems()) {
            ItemEntityCreator.create(tItem).setModelView(CityItemView_.class).setCheck(TextUtils.equals(lastCity, tItem.getName())).attach(resultList);
        }

        return resultList;
    }
}
