// Stand-in for Tencent MTA analytics: com.tencent.stat.StatService. Written from the app's calls
// only (BusinessMsgFragment, ClientFactory). Analytics are outside this process: it records
// nothing and sends nothing.
package com.tencent.stat;

import android.content.Context;

public class StatService {

    public static void reportException(Context context, Throwable error) {
    }

    public static void trackCustomBeginEvent(Context context, String event, String... args) {
    }

    public static void trackCustomEndEvent(Context context, String event, String... args) {
    }
}
