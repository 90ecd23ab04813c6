// Stand-in for the LeanCloud IM v2 text message,
// com.avos.avoscloud.im.v2.messages.AVIMTextMessage, written from its callers: a text with the
// app's attributes (name, avatarUrl, _t...).
package com.avos.avoscloud.im.v2.messages;

import com.avos.avoscloud.im.v2.AVIMTypedMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class AVIMTextMessage extends AVIMTypedMessage {

    private static final long serialVersionUID = 1L;

    private String text;
    private Map<String, Object> attrs;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Map<String, Object> getAttrs() {
        return attrs;
    }

    public void setAttrs(Map<String, Object> attrs) {
        this.attrs = attrs;
    }

    @Override
    protected void describe(JSONObject json) throws JSONException {
        json.put("text", text);
        json.putOpt("attrs", attrsJson(attrs));
    }
}
