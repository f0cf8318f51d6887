// Plain stand-in for the WeChat open SDK (package com.tencent.mm.sdk.openapi; an outside sign-in service
// whose SDK in this package the registry here does not serve), written from the app's calls: there is no
// WeChat app to talk to, so nothing is registered or sent (the calls answer false) and no response ever
// arrives.
// IWXAPIEventHandler: receives requests and responses handed over by IWXAPI.handleIntent.
package com.tencent.mm.sdk.openapi;

public interface IWXAPIEventHandler {

    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
