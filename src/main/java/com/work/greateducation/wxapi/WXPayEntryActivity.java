/*
 * Handles WeChat payment responses passed through App.api.handleIntent. Any errCode other than a
 * user cancel posts a sticky 1 tagged "pay" on RxBus, and a cancel shows a toast instead. The
 * activity closes after each response.
 */
package com.work.greateducation.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.rxbus.RxBus;
import com.zalbenor.library.utils.GeneralUtilsKt;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.work.greateducation.utils.App;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that a later getIntent call returns the new one and not
        // the launch intent.
        setIntent(intent);
        App.api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The only check is for a user cancel, so success and every error code take this branch.
        if (!(baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL)) {
            RxBus.getDefault().postSticky(1, "pay");
        } else {
            GeneralUtilsKt.showToastShort("付款已取消");
        }
        finish();
    }
}
