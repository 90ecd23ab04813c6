/*
 * Holds one entry of a position list as parsed from JSON by Gson. Each field carries a
 * @SerializedName key equal to its own name plus an @Expose marker, and plain getters and setters
 * read and write the fields with no checks or conversion. Every field uses a reference type
 * (String, Integer, Boolean or the nested Inviteable), so a key missing from the JSON leaves the
 * field null rather than zero or false. Being Serializable, the object can also travel through
 * Java serialization.
 */
package com.belnevia.msc.b.models.ptlist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Position implements Serializable {
    /**
     * Fixed version number for Java serialization; changing it makes instances serialized under
     * the old value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -4973369727109415808L;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("left")
    private String left;

    /**
     * Kept as an Integer beside the String left field; a caller that unboxes it to int gets a
     * NullPointerException when the key was absent or null in the JSON.
     */
    @Expose
    @SerializedName("leftDays")
    private Integer leftDays;

    /**
     * Boolean rather than boolean, so three states reach callers: true, false and null for a
     * missing key; code such as if (getQrable()) throws on null, while
     * Boolean.TRUE.equals(getQrable()) treats null as false.
     */
    @Expose
    @SerializedName("qrable")
    private Boolean qrable;

    @Expose
    @SerializedName("scheduled")
    private Boolean scheduled;

    @Expose
    @SerializedName("already")
    private String already;

    @Expose
    @SerializedName("suggest")
    private String suggest;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("statusTitle")
    private String statusTitle;

    @Expose
    @SerializedName("attraction")
    private String attraction;

    @Expose
    @SerializedName("every")
    private String every;

    @Expose
    @SerializedName("join")
    private Integer join;

    /**
     * Kept as a String, so any numeric use needs explicit parsing that copes with null and
     * non-numeric text.
     */
    @Expose
    @SerializedName("percent")
    private String percent;

    @Expose
    @SerializedName("atleast")
    private Integer atleast;

    @Expose
    @SerializedName("date")
    private String date;

    @Expose
    @SerializedName("todayItemCount")
    private Integer todayItemCount;

    @Expose
    @SerializedName("todayDutyCount")
    private Integer todayDutyCount;

    @Expose
    @SerializedName("todayUnDutyCount")
    private Integer todayUnDutyCount;

    @Expose
    @SerializedName("confirmCount")
    private Integer confirmCount;

    /**
     * Filled from a nested JSON object; it stays null when the key is absent, so callers must
     * check it before dereferencing.
     */
    @Expose
    @SerializedName("inviteable")
    private Inviteable inviteable;

    /**
     * The accessors come in get/set pairs in an order unrelated to the field order; none of them
     * validates or defaults its value.
     */
    public Integer getTodayItemCount() {
        return todayItemCount;
    }

    public void setTodayItemCount(Integer todayItemCount) {
        this.todayItemCount = todayItemCount;
    }

    public Integer getAtleast() {
        return atleast;
    }

    public void setAtleast(Integer atleast) {
        this.atleast = atleast;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getConfirmCount() {
        return confirmCount;
    }

    public void setConfirmCount(Integer confirmCount) {
        this.confirmCount = confirmCount;
    }

    public Integer getTodayDutyCount() {
        return todayDutyCount;
    }

    public void setTodayDutyCount(Integer todayDutyCount) {
        this.todayDutyCount = todayDutyCount;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }

    public String getAlready() {
        return already;
    }

    public void setAlready(String already) {
        this.already = already;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }

    public Integer getJoin() {
        return join;
    }

    public void setJoin(Integer join) {
        this.join = join;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getEvery() {
        return every;
    }

    public void setEvery(String every) {
        this.every = every;
    }

    public String getAttraction() {
        return attraction;
    }

    public void setAttraction(String attraction) {
        this.attraction = attraction;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Boolean getScheduled() {
        return scheduled;
    }

    public void setScheduled(Boolean scheduled) {
        this.scheduled = scheduled;
    }

    public Integer getTodayUnDutyCount() {
        return todayUnDutyCount;
    }

    public void setTodayUnDutyCount(Integer todayUnDutyCount) {
        this.todayUnDutyCount = todayUnDutyCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Inviteable getInviteable() {
        return inviteable;
    }

    public void setInviteable(Inviteable inviteable) {
        this.inviteable = inviteable;
    }

    public String getLeft() {
        return left;
    }

    public void setLeft(String left) {
        this.left = left;
    }

    public Integer getLeftDays() {
        return leftDays;
    }

    public void setLeftDays(Integer leftDays) {
        this.leftDays = leftDays;
    }

    public Boolean getQrable() {
        return qrable;
    }

    public void setQrable(Boolean qrable) {
        this.qrable = qrable;
    }

}
