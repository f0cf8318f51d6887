/*
 * Answers two device questions through the package manager: whether the package named in
 * FACEBOOK_PACKAGE is installed, and whether the device has telephony.
 */
package com.syritec.syritec.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class PhoneUtils {

    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    public static boolean isFacebookClientinstalled(Context context) {
        try {
            // getPackageInfo throws NameNotFoundException when no package of that name is found,
            // so reaching the next line means it is installed.
            context.getPackageManager().getPackageInfo(FACEBOOK_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Whether the device can place phone calls and send SMS.
     */
    public static boolean isCanCall(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
    }
}
