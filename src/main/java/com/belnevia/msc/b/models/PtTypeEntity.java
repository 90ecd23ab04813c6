package com.belnevia.msc.b.models;

import java.io.Serializable;

/**
 * One job type a new job can be published under: key is the type code, value its name. isLong
 * tells a long-term type from a short one, and averageSalary is the average day salary of the
 * form ("90" unless the form gives one). Passed as an intent extra and posted as an EventBus
 * event when picked.
 */
public class PtTypeEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String key;

    private String value;

    private String averageSalary;

    private boolean isLong;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getAverageSalary() {
        return averageSalary;
    }

    public void setAverageSalary(String averageSalary) {
        this.averageSalary = averageSalary;
    }

    public boolean isLong() {
        return isLong;
    }

    public void setIsLong(boolean isLong) {
        this.isLong = isLong;
    }
}
