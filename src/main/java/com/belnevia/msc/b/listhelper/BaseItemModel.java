package com.belnevia.msc.b.listhelper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.google.inject.Inject;
import com.belnevia.msc.core.MscGuice;
import com.belnevia.msc.core.util.AppTrackService;

/**
 * Base of the list row views. The adapter hands a row its entity through setModel, which then
 * calls bindView. Members marked @Inject in a row class are filled when the row is constructed.
 */
public abstract class BaseItemModel<T> extends LinearLayout {

    @Inject
    protected AppTrackService appTrackService;

    protected SimpleItemEntity<T> model;

    /**
     * The parent row of a child row in a grouped list; null in flat lists.
     */
    protected SimpleItemEntity<T> groupModel;

    public BaseItemModel(Context context) {
        super(context);
        MscGuice.getInjector().injectMembers(this);
    }

    public BaseItemModel(Context context, AttributeSet attrs) {
        super(context, attrs);
        MscGuice.getInjector().injectMembers(this);
    }

    public void setModel(SimpleItemEntity<T> model) {
        this.model = model;
        bindView();
    }

    public void setGroupModel(SimpleItemEntity<T> groupModel) {
        this.groupModel = groupModel;
    }

    /**
     * Shows model in the row's views.
     */
    public abstract void bindView();
}
