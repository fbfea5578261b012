/*
 * Turns the WeChat SDK's answer into a broadcast only for a WeChat pay whose stored pay type is
 * 103. Every other answer is dropped, and the screen closes either way.
 */
package com.rallarex.doublecircleclock.wxapi;

import android.content.Intent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import app.util.UserPrefs;

/**
 * The WeChat SDK opens this screen with the payment answer (it is opened and finished as
 * WXEntryActivity is). A payment started from a web page (pay type 103) is reported to it by the
 * "h5activityvipbuystatus" broadcast: code 1 paid, 2 cancelled, 3 failed.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && UserPrefs.getPayType() == 103) {
            // Any errCode other than ERR_OK and ERR_USER_CANCEL becomes 3.
            int code = resp.errCode == BaseResp.ErrCode.ERR_OK ? 1 : (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? 2 : 3);
            Intent intent = new Intent("h5activityvipbuystatus");
            intent.putExtra("code", code);
            sendBroadcast(intent);
        }
        // finish() sits outside the if, so it runs for every response.
        finish();
    }
}
