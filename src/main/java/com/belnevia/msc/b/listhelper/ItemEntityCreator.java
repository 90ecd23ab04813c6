/*
 * Static factory that wraps any content in a SimpleItemEntity, with the generic type inferred.
 */
package com.belnevia.msc.b.listhelper;

public class ItemEntityCreator {
    public static <T> SimpleItemEntity<T> create(T content) {
        return new SimpleItemEntity<T>(content);
    }
}
