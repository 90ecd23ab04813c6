/*
 * Builds a city picker list with a title row, one row per dictionary city with the user's city
 * checked, and a footer row, all drawn by the views registered in getFactory. The two text fields
 * are filled from resources by CityDataService_.init_, so on an instance built without that
 * subclass they stay null. updateListCheck then moves the check mark when the user picks a row.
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
public class CityDataService {

    /**
     * Text for the title row at the top of the list from getWrapperList.
     */
    @StringRes(R.string.has_attach_city)
    String titleText;

    /**
     * Text for the footer row at the end of the list from getWrapperList.
     */
    @StringRes(R.string.city_contact_text)
    String cityContactText;

    public ModelFactory getFactory() {

        ModelFactory modelFactory = new ModelFactory.Builder().addModel(CityItemView_.class)
                .addModel(FooterItemView_.class).addModel(ChooseTitleItemView_.class).build();

        return modelFactory;
    }


    /**
     * The title row is always first and the footer always last, so city rows sit at indices 1 to
     * n. A row is checked when its name equals myCity under null-safe TextUtils.equals, so two
     * cities with the same name would both be checked.
     */
    public List<SimpleItemEntity> getWrapperList(TDict list, String myCity) {
        List<SimpleItemEntity> chatList = new ArrayList<SimpleItemEntity>();
        ItemEntityCreator.create(titleText).setModelView(ChooseTitleItemView_.class).attach(chatList);
        for (TItem item : list.getItems()) {

            ItemEntityCreator.create(item).setModelView(CityItemView_.class)
                    .setCheck(TextUtils.equals(myCity, item.getName())
                    ).attach(chatList);
        }
        ItemEntityCreator.create(cityContactText).setModelView(FooterItemView_.class).attach(chatList);
        return chatList;
    }


    /**
     * Only the entry that is the same object as content ends up checked; all others, including the
     * title and footer, are cleared. If content is not in items, nothing stays checked.
     */
    public void updateListCheck(List<SimpleItemEntity> items, SimpleItemEntity content) {
        for (SimpleItemEntity item : items) {
            if (content != item)
                item.setCheck(false);
            else
                item.setCheck(true);
        }
    }

}
