// Stand-in for the Renren Android SDK: com.renn.rennsdk.RennResponse, an API answer. Written from
// the app's calls only (RenrenParty, ThirdUser).
package com.renn.rennsdk;

import org.json.JSONException;
import org.json.JSONObject;

public class RennResponse {

    private final String body;

    public RennResponse(String body) {
        this.body = body;
    }

    public JSONObject getResponseObject() throws JSONException {
        return new JSONObject(body);
    }

    @Override
    public String toString() {
        return body;
    }
}
