package com.rallarex.doublecircleclock.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.UserPrefs;

/**
 * The WeChat SDK opens this screen with the payment answer. A payment started from a web page
 * (pay type 103) is reported to it by the "h5activityvipbuystatus" broadcast: code 1 paid,
 * 2 cancelled, 3 failed.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);
        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!wxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && UserPrefs.getPayType() == 103) {
            int code = resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? 2 : 3);
            Intent intent = new Intent("h5activityvipbuystatus");
            intent.putExtra("code", code);
            sendBroadcast(intent);
        }
        finish();
    }
}
