/*
 * Drives the login screens end to end under Robolectric against TestSupport's BackendServer. Each
 * test clicks in one screen, takes the Intent that screen started, and builds the next activity
 * from it. The extras checked along the way are therefore the hand-off between screens.
 * Verification and WeChat codes are taken from the server (smsCode, wxCode), and answerWeChat
 * plays WeChat's callback into the app. Steps that wait on a server answer are polled with await;
 * steps that start a screen at once read the Intent directly.
 */
package com.rallarex.doublecircleclock.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.InputType;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.TestSupport;
import com.rallarex.doublecircleclock.ui.H5Activity;
import com.rallarex.doublecircleclock.ui.guide.GuideIdentityActivity;
import com.rallarex.doublecircleclock.ui.home.MainActivity;
import com.rallarex.doublecircleclock.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.function.Supplier;

import app.ui.dialog.CountryCodeDialog;
import app.util.UserPrefs;

/**
 * The login flows from LoginActivity against the backend stand-in: SMS code, password, forgotten
 * password, and the rules they rest on (agreement, phone, server messages).
 */
@RunWith(RobolectricTestRunner.class)
public class LoginFlowTest extends TestSupport {


    /**
     * Runs before each test so every flow begins from TestSupport's signed-out state.
     */
    @Before
    public void signedOut() {
        signOut();
    }

    @Test
    public void codeLoginThenWeChatBindStoresTheUserAndOpensHome() {
        // Each test uses its own phone number, so server.user(phone) and smsCode find only this
        // test's user.
        String phone = "13800000001";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The agreement must be ticked before a code is requested;
        // emptyPhoneOrUntickedAgreementIsRefusedWithoutACall shows the refusal otherwise.
        login.agreeClauseTv.performClick();
        login.enterPhone.setText(phone);
        login.sendVerifyTv.performClick();

        // The verify screen opens only after the send-code call has answered, so the Intent is
        // polled for rather than read at once.
        Intent verifyIntent = await(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(EnterVerifyActivity.class.getName(), verifyIntent.getComponent().getClassName());
        // verify_type 1 is the code-login path; the forgotten-password flow expects 2 and the
        // WeChat phone binding expects 3.
        assertEquals(1, verifyIntent.getIntExtra("verify_type", 0));
        // The server returns the code it sent to this phone. The second argument selects which
        // code is looked up: "5" here and in the area-code test, "3" in the reset flow and "1" in
        // the phone binding.
        String code = server.smsCode(phone, "5");
        assertNotNull(code);

        EnterVerifyActivity verify = Robolectric.buildActivity(EnterVerifyActivity.class, verifyIntent).setup().get();
        // Nothing is pressed after the text: filling the code field alone leads on to the next
        // screen.
        verify.verifyCodeLayout.editText.setText(code);

        // A new account has no WeChat yet: the bind screen gets the code just typed.
        Intent bindIntent = await(() -> shadowOf(verify).getNextStartedActivity());
        assertEquals(BindWxActivity.class.getName(), bindIntent.getComponent().getClassName());
        // The typed code is passed on as verifyCodeOrPassword, with isFromType 1 for a code login;
        // the password flow passes the password with isFromType 2.
        assertEquals(code, bindIntent.getStringExtra("verifyCodeOrPassword"));
        assertEquals(1, bindIntent.getIntExtra("isFromType", 0));

        ActivityController<BindWxActivity> bindController = Robolectric.buildActivity(BindWxActivity.class, bindIntent).setup();
        BindWxActivity bind = bindController.get();
        // The click only starts the WeChat request; the binding finishes after answerWeChat and
        // the resume below.
        bind.findViewById(R.id.wx_login_btn).performClick();
        // WeChat answers through the app's callback activity, then the bind screen resumes.
        answerWeChat(server.wxCode("openid-code-login", "Tester"));
        // Pausing and resuming runs the bind screen's resume step, where it picks up the code
        // answerWeChat stored.
        bindController.pause().resume();

        // await returns on the first non-null value, so a boolean condition is turned into TRUE or
        // null.
        await(() -> UserPrefs.isLoggedIn() == 1 ? Boolean.TRUE : null);
        assertEquals(server.user(phone).id, UserPrefs.getUserId());
        assertEquals(phone, UserPrefs.prefs.getString("user_mobile", ""));
        assertEquals(1, UserPrefs.prefs.getInt("user_is_bindwx", 0));
        // First sign-in (no clocks yet): the guide opens over the home screen (most recent first).
        assertEquals(GuideIdentityActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        // The bind screen reports RESULT_OK to its caller and finishes itself.
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        assertTrue(bind.isFinishing());
    }

    @Test
    public void passwordLoginGoesOnToWeChatBindingWithThePassword() {
        String phone = "13800000002";
        // The user and the password exist on the server before login; the first argument is the
        // area code the user is registered under.
        server.addUser("86", phone, "secret12");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.agreeClauseTv.performClick();
        login.enterPhone.setText(phone);
        // This link opens AccountLoginActivity without a server call, so its Intent is read at
        // once with no polling.
        login.findViewById(R.id.use_pwd_login_tv).performClick();

        Intent accountIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(AccountLoginActivity.class.getName(), accountIntent.getComponent().getClassName());
        AccountLoginActivity account = Robolectric.buildActivity(AccountLoginActivity.class, accountIntent).setup().get();
        // The phone typed on the login screen is carried over into the account screen.
        assertEquals(phone, account.enterPhone.getText().toString());
        account.enterPwdEt.setText("secret12");
        account.accLoginTv.performClick();

        // A password login also ends on the bind screen rather than home. The test stops at that
        // Intent, which carries the phone, the password and isFromType 2.
        Intent bindIntent = await(() -> shadowOf(account).getNextStartedActivity());
        assertEquals(BindWxActivity.class.getName(), bindIntent.getComponent().getClassName());
        assertEquals(phone, bindIntent.getStringExtra("phoneNum"));
        assertEquals("secret12", bindIntent.getStringExtra("verifyCodeOrPassword"));
        assertEquals(2, bindIntent.getIntExtra("isFromType", 0));
    }

    @Test
    public void wrongCodeShowsTheServerMessage() {
        String phone = "13800000003";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.agreeClauseTv.performClick();
        login.enterPhone.setText(phone);
        login.sendVerifyTv.performClick();
        Intent verifyIntent = await(() -> shadowOf(login).getNextStartedActivity());

        EnterVerifyActivity verify = Robolectric.buildActivity(EnterVerifyActivity.class, verifyIntent).setup().get();
        // Picks a code that is sure to differ from the one sent: if the real code is "0000" it
        // types "1111", otherwise it types "0000".
        String wrong = "0000".equals(server.smsCode(phone, "5")) ? "1111" : "0000";
        verify.verifyCodeLayout.editText.setText(wrong);

        // The expected text is the server's message, matched exactly.
        await(() -> "wrong verification code".equals(ShadowToast.getTextOfLatestToast()) ? Boolean.TRUE : null);
        // A refused code starts no screen and stores no user, so the flow stays on the verify
        // screen, signed out.
        assertNull(shadowOf(verify).getNextStartedActivity());
        assertEquals(0, UserPrefs.isLoggedIn());
    }

    @Test
    public void emptyPhoneOrUntickedAgreementIsRefusedWithoutACall() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The headers of the last send_code request are taken before the clicks. assertSame at the
        // end proves no new request replaced them.
        Map<String, String> lastSend = server.lastHeaders("user/send_code");

        login.enterPhone.setText("13800000004");
        login.sendVerifyTv.performClick();
        assertEquals("请先阅读并同意《用户协议》和《隐私条款》", ShadowToast.getTextOfLatestToast());

        idle();
        login.agreeClauseTv.performClick();
        // A phone of only spaces gets the same refusal as an empty one.
        login.enterPhone.setText("   ");
        login.sendVerifyTv.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        idle();
        assertNull(shadowOf(login).getNextStartedActivity());
        assertSame(lastSend, server.lastHeaders("user/send_code"));
    }

    @Test
    public void forgottenPasswordIsReplacedAndTheNewOneLogsIn() {
        String phone = "13800000005";
        server.addUser("86", phone, "oldpass1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.agreeClauseTv.performClick();
        login.enterPhone.setText(phone);
        login.findViewById(R.id.use_pwd_login_tv).performClick();
        Intent accountIntent = shadowOf(login).getNextStartedActivity();
        AccountLoginActivity account = Robolectric.buildActivity(AccountLoginActivity.class, accountIntent).setup().get();

        // AccountLogin -> ForgetPwd (mode 2) -> code -> EnterVerify (type 2) -> ForgetPwd (mode 1).
        account.findViewById(R.id.forget_pwd_tv).performClick();
        Intent findIntent = shadowOf(account).getNextStartedActivity();
        // show_set_newpwd_addmobile selects ForgetPwdActivity's mode. In these tests 2 requests a
        // reset code, 1 sets the new password, 3 adds a phone after a WeChat login, and
        // AccountScreensTest opens mode 4 to change the phone.
        assertEquals(2, findIntent.getIntExtra("show_set_newpwd_addmobile", 0));
        ForgetPwdActivity find = Robolectric.buildActivity(ForgetPwdActivity.class, findIntent).setup().get();
        // No phone is typed here: the code goes to the phone carried in from the account screen,
        // which is why smsCode(phone, "3") finds it.
        find.findSendVerify.performClick();

        Intent verifyIntent = await(() -> shadowOf(find).getNextStartedActivity());
        assertEquals(2, verifyIntent.getIntExtra("verify_type", 0));
        EnterVerifyActivity verify = Robolectric.buildActivity(EnterVerifyActivity.class, verifyIntent).setup().get();
        String code = server.smsCode(phone, "3");
        verify.verifyCodeLayout.editText.setText(code);

        // Read without await: the new-password screen opens right after the code is typed, and it
        // carries the code on for the final request.
        Intent newPwdIntent = shadowOf(verify).getNextStartedActivity();
        assertEquals(1, newPwdIntent.getIntExtra("show_set_newpwd_addmobile", 0));
        assertEquals(code, newPwdIntent.getStringExtra("code"));
        ForgetPwdActivity newPwd = Robolectric.buildActivity(ForgetPwdActivity.class, newPwdIntent).setup().get();
        // In mode 1 the field named findEnterPhone takes the new password.
        newPwd.findEnterPhone.setText("newpass1");
        // Shown as plain text, the new password stays a text field.
        click(newPwd.findShowPwdIv);
        // The expected type combines TYPE_CLASS_TEXT with the visible-password variation, so
        // showing the password keeps it a text field.
        assertEquals(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, newPwd.findEnterPhone.getInputType());
        newPwd.findSendVerify.performClick();
        // The finish is polled for because it follows the server's answer; success closes the
        // screen with RESULT_OK.
        await(() -> newPwd.isFinishing() ? Boolean.TRUE : null);
        assertEquals(Activity.RESULT_OK, shadowOf(newPwd).getResultCode());

        // The old password is refused with the server's message, the new one signs in.
        AccountLoginActivity again = Robolectric.buildActivity(AccountLoginActivity.class, accountIntent).setup().get();
        again.enterPwdEt.setText("oldpass1");
        again.accLoginTv.performClick();
        await(() -> "wrong phone number or password".equals(ShadowToast.getTextOfLatestToast()) ? Boolean.TRUE : null);
        idle();
        again.enterPwdEt.setText("newpass1");
        again.accLoginTv.performClick();
        Intent bindIntent = await(() -> shadowOf(again).getNextStartedActivity());
        assertEquals(BindWxActivity.class.getName(), bindIntent.getComponent().getClassName());
    }

    @Test
    public void weChatLoginOfANewUserBindsAPhoneAndStoresTheUser() {
        String phone = "13800000006";
        // The controller is kept so the screen can be paused and resumed after the callback.
        ActivityController<LoginActivity> loginController = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = loginController.get();
        login.agreeClauseTv.performClick();
        // No WeChat app on this device: the request stops with a message.
        login.findViewById(R.id.wx_login_iv).performClick();
        assertEquals("你的设备没有安装微信，请先下载微信", ShadowToast.getTextOfLatestToast());

        // As after a sign-in request that WeChat granted: the callback stores the code, login resumes.
        login.wxLoginPending = true;
        answerWeChat(server.wxCode("openid-wx-login", "WxUser"));
        loginController.pause().resume();

        Intent phoneIntent = await(() -> shadowOf(login).getNextStartedActivity());
        assertEquals(ForgetPwdActivity.class.getName(), phoneIntent.getComponent().getClassName());
        // A WeChat user the server does not know is sent to ForgetPwdActivity in mode 3 to add a
        // phone.
        assertEquals(3, phoneIntent.getIntExtra("show_set_newpwd_addmobile", 0));
        ForgetPwdActivity bindPhone = Robolectric.buildActivity(ForgetPwdActivity.class, phoneIntent).setup().get();
        bindPhone.findEnterPhone.setText(phone);
        bindPhone.findSendVerify.performClick();

        Intent verifyIntent = await(() -> shadowOf(bindPhone).getNextStartedActivity());
        assertEquals(3, verifyIntent.getIntExtra("verify_type", 0));
        EnterVerifyActivity verify = Robolectric.buildActivity(EnterVerifyActivity.class, verifyIntent).setup().get();
        verify.verifyCodeLayout.editText.setText(server.smsCode(phone, "1"));

        await(() -> UserPrefs.isLoggedIn() == 1 ? Boolean.TRUE : null);
        assertEquals(server.user(phone).id, UserPrefs.getUserId());
        // The openid given to wxCode is now on the phone's server user, which shows the phone and
        // the WeChat account were joined.
        assertEquals("openid-wx-login", server.user(phone).wxOpenid);
        assertEquals(GuideIdentityActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void areaCodePickedInTheSearchableListGoesWithTheCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.loginPhonePrefix.performClick();
        // The dialog is created by the prefix click and read from the activity's field.
        CountryCodeDialog dialog = login.countryCodeDialog;
        assertTrue(dialog.isShowing());
        // The full list is loaded before filtering, with more than 20 entries.
        assertTrue(dialog.mDatas.size() > 20);
        dialog.editSearch.setText("United Kingdom");
        // Polls until the search has left exactly one entry in the adapter.
        await(() -> dialog.mAdapter.getData().size() == 1 ? Boolean.TRUE : null);
        RecyclerView list = dialog.findViewById(R.id.rv_countries);
        // The RecyclerView is measured and laid out by hand at 1080x1600, because
        // findViewHolderForAdapterPosition returns null for a list that has had no layout pass.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1600);
        assertEquals(1, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The prefix button shows the code with a plus sign, while the verify Intent's phonearea
        // carries it without one: "+44" on screen, "44" in the extra.
        assertEquals("+44", login.loginPhonePrefix.getText().toString());

        login.agreeClauseTv.performClick();
        login.enterPhone.setText("7700900123");
        login.sendVerifyTv.performClick();
        Intent verifyIntent = await(() -> shadowOf(login).getNextStartedActivity());
        assertEquals("44", verifyIntent.getStringExtra("phonearea"));
        // The server received the send-code request for this number under the chosen area.
        assertNotNull(server.smsCode("7700900123", "5"));
    }

    @Test
    public void agreementAndPrivacyLinksOpenTheWebPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Spanned text = (Spanned) login.agreeClauseTv.getText();
        // The agreement text holds exactly two ClickableSpans: the first opens the agreement and
        // the second opens the privacy page.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // onClick is called on each span directly, because a click on the view alone does not pick
        // a span.
        links[0].onClick(login.agreeClauseTv);
        Intent agreement = shadowOf(login).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), agreement.getComponent().getClassName());
        assertEquals("用户协议", agreement.getStringExtra("title"));
        links[1].onClick(login.agreeClauseTv);
        assertEquals("隐私条款", shadowOf(login).getNextStartedActivity().getStringExtra("title"));
    }

    /** What the WeChat SDK does on a granted sign-in: WXEntryActivity receives the answer. */
    private static void answerWeChat(String wxCode) {
        // Only create() is run: onResp is called directly, so the activity needs no further
        // lifecycle steps.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        // ERR_OK with a code is the granted case. The final assert checks that the callback stored
        // this code in UserPrefs, where the resumed screen reads it.
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = wxCode;
        entry.onResp(resp);
        assertEquals(wxCode, UserPrefs.getWxLoginCode());
    }

    /** Waits for the backend's answer, telling the app's last message if it does not come. */
    private static <T> T await(Supplier<T> value) {
        // Wraps TestSupport's await so that a timeout also reports the latest toast, which shows
        // the message the app gave if it stopped on an error.
        try {
            return await("the backend's answer", value);
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + "; last message: " + ShadowToast.getTextOfLatestToast());
        }
    }
}
