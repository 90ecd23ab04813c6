// Stand-in for Tencent MTA analytics: com.tencent.stat.StatReportStrategy. Written from the app's
// calls only (BSplashActivity).
package com.tencent.stat;

public enum StatReportStrategy {
    APP_LAUNCH
}
