/*
 * Receives a WeChat SDK callback in a short-lived activity. onCreate shows a layout, builds an
 * IWXAPI for the app id held in string resources, and passes the launching intent to handleIntent
 * with this activity as the handler. The SDK then calls onReq or onResp. onResp keeps the token
 * from a successful SendAuth response in the static token field and closes the activity whatever
 * the result.
 */
package com.syritec.syritec.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.syritec.syritec.R;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    /**
     * Static, so the value outlives this activity after finish. It keeps its previous value (null
     * until the first success) on any response whose errCode is not 0.
     */
    public static String token;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat);
        api = WXAPIFactory.createWXAPI(this, getString(R.string.we_chat_app_id), false); // Handle intent should be given event listener
        api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Only logs the request's class name; nothing is sent back and the activity is not
        // finished here.
        Log.e("BaseReg", baseReq.getClass().getSimpleName());
    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case -4:
                Toast.makeText(this, "User denied the request", Toast.LENGTH_LONG).show();
                break;
            case -2:
                Toast.makeText(this, "User canceled the request", Toast.LENGTH_LONG).show();
                break;
            case 0:
                try {
                    // A response of another type throws ClassCastException here; the catch turns
                    // it into a toast and leaves token unchanged.
                    SendAuth.Resp response = (SendAuth.Resp) baseResp;
                    token = response.token;
                } catch (Exception exception) {
                    Toast.makeText(this, "Exception while parsing token", Toast.LENGTH_LONG).show();
                }
                break;
        }
        // Runs for every errCode, including codes with no case, so the activity never stays open
        // after a response.
        finish();
    }
}
