/*
 * Serializable holder for one push message: action and service codes, alert text, url, extra
 * parameters and owning app. Fields have one-letter names but the accessors use full names, e.g.
 * getType reads t, getUrl reads u and getApp reads a, so Java serialization records the one-letter
 * field names.
 */
package com.belnevia.msc.core.beans;

import java.io.Serializable;

public class PushMsgBean implements Serializable {

    private static final long serialVersionUID = 1936986486903860943L;

    /**
     * 推送动作
     */
    private int t;

    /**
     * 推送服务
     */
    private int s;

    /**
     * 报警的信息
     */
    private String alert;

    /**
     * 对应的url
     */
    private String u;

    /**
     * 额外参数
     */
    private PushParamsBean p;

    /**
     * 所属应用
     */
    private String a;

    public int getType() {
        return t;
    }

    public void setType(int type) {
        t = type;
    }

    public int getService() {
        return s;
    }

    public void setService(int service) {
        s = service;
    }

    public String getAlert() {
        return alert;
    }

    public void setAlert(String body) {
        alert = body;
    }

    public String getUrl() {
        return u;
    }

    public void setUrl(String url) {
        u = url;
    }

    @Override
    public String toString() {
        // Leaves out p and a, so two beans that differ only in extra parameters or app print the
        // same.
        return "PushMsgBean{" + "t=" + t + ", s=" + s + ", alert='" + alert + '\'' + ", u='" + u + '\'' + '}';
    }

    public PushParamsBean getP() {
        return p;
    }

    public void setP(PushParamsBean p) {
        this.p = p;
    }

    public String getApp() {
        return a;
    }

    public void setApp(String app) {
        a = app;
    }
}
