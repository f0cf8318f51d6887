/*
 * Formats API validation errors into display text and checks whether an app package is installed.
 */
package com.syritec.syritec.util;

import android.content.pm.PackageManager;

import com.syritec.syritec.model.api.handler.RetrofitException;

import java.io.IOException;
import java.util.Set;

public class UiUtils {

    /**
     * Produces one line per message, in key iteration order, as the key with underscores turned
     * into spaces, a space, then the message: key "first_name" with "is required" gives "first
     * name is required". An empty error map yields "".
     */
    public static String getUiErrorMessage(RetrofitException error) throws IOException {
        StringBuilder error_message = new StringBuilder();
        Set<String> listStrings = error.getErrorModelBody().getErrorMap().keySet();
        if (!listStrings.isEmpty()) {
            for (String key : listStrings) {
                for (String message : error.getErrorModelBody().getErrorMessageListByKey(key)) {
                    if (error_message.length() != 0) {
                        error_message.append("\n");
                    }
                    error_message.append(key.replace("_", " ")).append(" ").append(message);
                }
            }
        }
        return error_message.toString();
    }

    public static boolean isPackageInstalled(String packagename, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packagename, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
