/*
 * Drives the two WeChat callback activities by calling onResp with hand-built responses, as the
 * SDK would. A denied sign-in must leave no login code and must close the activity. Pay results
 * must turn into "h5activityvipbuystatus" broadcasts, one code per result, and only while the pay
 * type is 103.
 */
package com.rallarex.doublecircleclock.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.rallarex.doublecircleclock.TestSupport;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.util.UserPrefs;

/** The activities the WeChat SDK answers through: a refused sign-in and the web page's pay result. */
@RunWith(RobolectricTestRunner.class)
public class WeChatCallbackTest {

    @Test
    public void refusedSignInStoresNoCode() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp refused = new SendAuth.Resp();
        refused.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        // A code is set so that the empty result below shows the denied response's code is
        // dropped, not merely absent.
        refused.code = "ignored";
        entry.onResp(refused);
        assertEquals("", UserPrefs.getWxLoginCode());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void payResultReachesTheWebPageOnlyForItsOwnPayments() {
        List<Integer> codes = new ArrayList<>();
        Context app = RuntimeEnvironment.getApplication();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                codes.add(intent.getIntExtra("code", 3));
            }
        }, new IntentFilter("h5activityvipbuystatus"));
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).create().get();

        UserPrefs.setPayType(0);
        entry.onResp(payResp(BaseResp.ErrCode.ERR_OK));
        UserPrefs.setPayType(103);
        entry.onResp(payResp(BaseResp.ErrCode.ERR_OK));
        entry.onResp(payResp(BaseResp.ErrCode.ERR_USER_CANCEL));
        entry.onResp(payResp(BaseResp.ErrCode.ERR_COMM));
        // Under Robolectric, broadcasts reach registered receivers through the main looper, so the
        // list is read only after this call.
        TestSupport.idle();

        // With pay type 0 the first OK sends nothing. Under 103, OK, user cancel and comm error
        // give 1, 2 and 3 in that order.
        assertEquals(List.of(1, 2, 3), codes);
    }

    private static PayResp payResp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }
}
