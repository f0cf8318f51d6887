// Plain stand-in for Facebook App Invites (com.facebook.share AppInviteDialog / AppInviteContent; an
// outside service that no Facebook SDK 16 artifact the registry here serves still has), written from the
// app's calls: the invite service is not available, so canShow() is false and no dialog is shown.
// AppInviteDialog: would show the invite dialog; without the service it shows nothing.
package com.facebook.share.widget;

import android.util.Log;

import androidx.fragment.app.Fragment;

import com.facebook.share.model.AppInviteContent;

public final class AppInviteDialog {

    private static final String TAG = "AppInviteDialog";

    private AppInviteDialog() {
    }

    /** Whether the invite dialog can be shown: never, as the service is not available. */
    public static boolean canShow() {
        return false;
    }

    public static void show(Fragment fragment, AppInviteContent content) {
        if (!canShow()) {
            Log.w(TAG, "App invites are not available; no invite for " + content.getApplinkUrl());
        }
    }
}
