// Stand-in for Tencent MTA analytics: com.tencent.stat.StatConfig. Written from the app's calls
// only (BSplashActivity). Analytics are outside this process: the settings are taken and unused.
package com.tencent.stat;

public class StatConfig {

    public static void setInstallChannel(String channel) {
    }

    public static void setDebugEnable(boolean enable) {
    }

    public static void setAutoExceptionCaught(boolean enable) {
    }

    public static void setStatSendStrategy(StatReportStrategy strategy) {
    }
}
