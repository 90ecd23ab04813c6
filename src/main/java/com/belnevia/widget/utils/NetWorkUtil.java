package com.belnevia.widget.utils;

import android.content.Context;

/**
 * Network state.
 */
public class NetWorkUtil {

    private NetWorkUtil() {
    }

    /**
     * Whether a network connection is up.
     */
    public static boolean isNetworkAvailable(Context context) {
        return DeviceUtil.isNetworkAvailable(context);
    }
}
