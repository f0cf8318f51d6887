// Plain stand-in for the WeChat open SDK (package com.tencent.mm.sdk.openapi; an outside sign-in service
// whose SDK in this package the registry here does not serve), written from the app's calls: there is no
// WeChat app to talk to, so nothing is registered or sent (the calls answer false) and no response ever
// arrives.
// WXAPIFactory: makes the IWXAPI handle; with no WeChat app behind it, it registers nothing, sends
// nothing and finds no WeChat data in intents.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class WXAPIFactory {

    private static final String TAG = "WXAPI";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, final String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                Log.w(TAG, "No WeChat service in this build; app id " + id + " not registered");
                return false;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                Log.w(TAG, "No WeChat service in this build; " + req.getClass().getSimpleName()
                        + " for app id " + appId + " not sent");
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                // Only the WeChat app sends intents with its requests or responses, and there is none.
                return false;
            }
        };
    }
}
