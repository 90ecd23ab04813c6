// Stand-in for the LeanCloud IM v2 typed message base, com.avos.avoscloud.im.v2.AVIMTypedMessage,
// written from its callers. Its content is a JSON text of the typed fields (describe()).
package com.avos.avoscloud.im.v2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public class AVIMTypedMessage extends AVIMMessage {

    private static final long serialVersionUID = 1L;

    @Override
    public String getContent() {
        JSONObject json = new JSONObject();
        try {
            json.put("type", getClass().getSimpleName());
            describe(json);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }

    /** Subclasses add their own fields to the content. */
    protected void describe(JSONObject json) throws JSONException {
    }

    protected static JSONObject attrsJson(Map<String, Object> attrs) {
        return attrs == null ? null : new JSONObject(attrs);
    }
}
