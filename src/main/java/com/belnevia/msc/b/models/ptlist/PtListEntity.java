/*
 * Gson model of the open-position list reply. The outer object holds one Data, and Data holds the
 * positions list. @Expose and @SerializedName tie each field to its JSON key, and the nested class
 * is Serializable as well so the cached copy is written out with it.
 */
package com.belnevia.msc.b.models.ptlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of GET /mbp/pt/list: {"data": {"positions": [...]}}. Kept in the cache by Java
 * serialization, so every part is Serializable.
 */
public class PtListEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * Starts as an empty list, so a Data made in code hands callers an empty list rather than
         * null; setPositions can still store null.
         */
        @Expose
        @SerializedName("positions")
        private List<Position> positions = new ArrayList<Position>();

        public List<Position> getPositions() {
            return positions;
        }

        public void setPositions(List<Position> positions) {
            this.positions = positions;
        }
    }
}
