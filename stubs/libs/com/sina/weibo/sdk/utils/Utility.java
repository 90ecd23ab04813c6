// Stand-in for the Sina Weibo Android SDK (old API): com.sina.weibo.sdk.utils.Utility, written
// from the app's calls: a fresh unique id for each shared object.
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {

    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
