package com.belnevia.msc.b.listhelper;

import android.view.View;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One list row: the content it shows, the row view class that shows it, and row state (check
 * flag, status, cached extra data, free attributes). The setters return this, so a row can be
 * built in one chain ending with attach. The row view class is normally a BaseItemModel.
 */
public class SimpleItemEntity<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;

    private T content;

    private Class<? extends View> modelView;

    private boolean check;

    /**
     * A singleton row keeps one view of its own, which the adapter does not recycle for other rows.
     */
    private boolean singleton;

    private int status;

    private Object extraData;

    private Map<String, Object> attrs = new HashMap<String, Object>();

    public SimpleItemEntity() {
    }

    public SimpleItemEntity(T content) {
        this.content = content;
    }

    public long getId() {
        return id;
    }

    public SimpleItemEntity<T> setId(long id) {
        this.id = id;
        return this;
    }

    public T getContent() {
        return content;
    }

    public SimpleItemEntity<T> setContent(T content) {
        this.content = content;
        return this;
    }

    public Class<? extends View> getModelView() {
        return modelView;
    }

    /**
     * Returns the row untyped, so a row made from a subtype can be kept as a row of its supertype.
     */
    public SimpleItemEntity setModelView(Class<? extends View> modelView) {
        this.modelView = modelView;
        return this;
    }

    public boolean isCheck() {
        return check;
    }

    public SimpleItemEntity<T> setCheck(boolean check) {
        this.check = check;
        return this;
    }

    public boolean isSingleton() {
        return singleton;
    }

    public SimpleItemEntity<T> setSingleton(boolean singleton) {
        this.singleton = singleton;
        return this;
    }

    public int getStatus() {
        return status;
    }

    public SimpleItemEntity<T> setStatus(int status) {
        this.status = status;
        return this;
    }

    public Object getExtraData() {
        return extraData;
    }

    public SimpleItemEntity<T> setExtraData(Object extraData) {
        this.extraData = extraData;
        return this;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public SimpleItemEntity<T> addAttr(String key, Object value) {
        attrs.put(key, value);
        return this;
    }

    public boolean hasAttr(String key) {
        return attrs.containsKey(key);
    }

    /**
     * Null when the key is absent.
     */
    public <V> V getAttr(String key, Class<V> cls) {
        return cls.cast(attrs.get(key));
    }

    /**
     * Appends this row to the list and returns it.
     */
    @SuppressWarnings("unchecked")
    public SimpleItemEntity<T> attach(List list) {
        list.add(this);
        return this;
    }
}
