// Stand-in for the Sina Weibo Android SDK (old API): com.sina.weibo.sdk.net.WeiboParameters.
// Written from the app's calls only (SinaParty).
package com.sina.weibo.sdk.net;

import java.util.LinkedHashMap;
import java.util.Map;

public class WeiboParameters {

    private final Map<String, String> values = new LinkedHashMap<String, String>();

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String get(String key) {
        return values.get(key);
    }
}
