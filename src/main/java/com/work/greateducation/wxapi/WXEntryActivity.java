/*
 * Receives the responses that the WeChat SDK sends back through App.api.handleIntent. On success,
 * an authorization response posts its code as a sticky RxBus event tagged "login". Every other
 * outcome is only logged, and the activity closes after any response.
 */
package com.work.greateducation.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.blankj.rxbus.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.work.greateducation.utils.App;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.api.handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                Log.i("WXTest", "onResp OK");
                // Only authorization responses carry a code; other successful response types are
                // just logged.
                if (resp instanceof SendAuth.Resp) {
                    String code = ((SendAuth.Resp) resp).code;
                    Log.i("WXTest", "onResp code = " + code);
                    // The event is sticky, so a subscriber that registers after this post still
                    // receives the code.
                    RxBus.getDefault().postSticky(code, "login");
                }
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Log.i("WXTest", "onResp ERR_USER_CANCEL ");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Log.i("WXTest", "onResp ERR_AUTH_DENIED");
                break;
            default:
                Log.i("WXTest", "onResp default errCode " + resp.errCode);
                break;
        }

        // Runs for every errCode, so this activity closes as soon as the response has been
        // handled.
        finish();
    }
}
