package com.belnevia.msc.core.beans;

import java.io.Serializable;

/**
 * 推送的额外参数 (PushMsgBean.p). Filled from the push JSON by field name, like PushMsgBean.
 */
public class PushParamsBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 会话
     */
    private String c;

    /**
     * 红点业务
     */
    private String r;

    /**
     * 提示文本
     */
    private String t;

    public String getC() {
        return c;
    }

    public String getR() {
        return r;
    }

    public String getT() {
        return t;
    }
}
