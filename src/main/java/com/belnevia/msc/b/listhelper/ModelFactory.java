package com.belnevia.msc.b.listhelper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Adapter;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The row view classes one list can show. Each registered class is one view type of the adapter,
 * so rows are only recycled into views of their own class.
 */
public class ModelFactory {

    private final List<Class<? extends View>> models;

    private ModelFactory(List<Class<? extends View>> models) {
        this.models = models;
    }

    public int getViewTypeCount() {
        return Math.max(1, models.size());
    }

    /**
     * The registration index of the class, or Adapter.IGNORE_ITEM_VIEW_TYPE for a class that was
     * not registered (such a row gets a fresh view each time).
     */
    public int getViewType(Class<? extends View> model) {
        int index = models.indexOf(model);
        return index < 0 ? Adapter.IGNORE_ITEM_VIEW_TYPE : index;
    }

    /**
     * Makes a row view through the static build method of the generated view class: build(Context)
     * when the class has it, else build(Context, AttributeSet) with no attributes.
     */
    public static View createView(Context context, Class<? extends View> model) {
        try {
            try {
                Method build = model.getMethod("build", Context.class);
                return (View) build.invoke(null, context);
            } catch (NoSuchMethodException e) {
                Method build = model.getMethod("build", Context.class, AttributeSet.class);
                return (View) build.invoke(null, context, null);
            }
        } catch (Exception e) {
            throw new RuntimeException("can not build row view " + model.getName(), e);
        }
    }

    public static class Builder {

        private final List<Class<? extends View>> models = new ArrayList<Class<? extends View>>();

        public Builder addModel(Class<? extends View> model) {
            if (!models.contains(model)) {
                models.add(model);
            }
            return this;
        }

        public ModelFactory build() {
            return new ModelFactory(models);
        }
    }
}
