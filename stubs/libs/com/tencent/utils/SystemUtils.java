// Stand-in for the QQ open SDK: com.tencent.utils.SystemUtils. Written from the app's calls only
// (TencentParty): asks the package manager, so on a phone without QQ there is no version and the
// QQ check fails.
package com.tencent.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class SystemUtils {

    public static final String QQ_PACKAGE_NAME = "com.tencent.mobileqq";

    /** The installed package's version name, or null when it is not installed. */
    public static String getAppVersionName(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Whether the QQ client is installed. */
    public static boolean checkMobileQQ(Context context) {
        return getAppVersionName(context, QQ_PACKAGE_NAME) != null;
    }
}
