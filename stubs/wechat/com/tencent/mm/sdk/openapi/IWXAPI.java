// Plain stand-in for the WeChat open SDK (package com.tencent.mm.sdk.openapi; an outside sign-in service
// whose SDK in this package the registry here does not serve), written from the app's calls: there is no
// WeChat app to talk to, so nothing is registered or sent (the calls answer false) and no response ever
// arrives.
// IWXAPI: the app's handle on the WeChat app.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

    /** Registers the app id with the WeChat app; false when that did not happen. */
    boolean registerApp(String appId);

    /** Sends a request to the WeChat app; false when it was not sent. */
    boolean sendReq(BaseReq req);

    /** Hands a request or response carried by the intent to the handler; false when it carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
