/*
 * Checks the screens reached from SettingActivity while a user is signed in. Each test builds its
 * activity under Robolectric and checks both the screen and what the BackendServer holds
 * afterwards. signedIn runs before every test and keeps the phone, which is the key for the
 * server.user, orders and cdKeys lookups. Requests finish asynchronously, so results are polled
 * with TestSupport's waitFor (for a condition) or await (for a non-null value). Some flows are
 * driven directly at their seams: the picture selector's listener, WeChat's callback activity, the
 * web page's bridge methods and a pay broadcast.
 */
package com.rallarex.doublecircleclock.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.rallarex.doublecircleclock.R;
import com.rallarex.doublecircleclock.TestSupport;
import com.rallarex.doublecircleclock.ui.login.ForgetPwdActivity;
import com.rallarex.doublecircleclock.ui.login.LoginActivity;
import com.rallarex.doublecircleclock.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.common.CountryCodeUtils;
import app.ui.dialog.LengthLimitDialog;
import app.ui.dialog.TwoOptionDialog;
import app.util.UserPrefs;
import stub.backend.BackendServer;

/**
 * The account screens reached from the settings screen, against the backend stand-in: profile,
 * nickname, avatar, logout, account cancellation, VIP order, CD-keys, other apps and event voice.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest extends TestSupport {

    /**
     * The phone of the user signed in before each test; all server lookups go through it.
     */
    private String phone;

    @Before
    public void signedIn() {
        phone = signIn().mobile;
    }

    @Test
    public void settingsShowsTheServersProfileAndOpensEachScreen() {
        // The nickname is changed on the server only, so seeing it on screen proves
        // SettingActivity shows the profile it loads from the server.
        server.user(phone).nickname = "Server Nick";
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();

        waitFor("the backend's answer", () -> "Server Nick".contentEquals(setting.tvNickname.getText()));
        // The label a user with no paid order gets.
        assertEquals("免费版本", setting.tvVersion.getText().toString());

        // Maps each row's view id to the activity its click must start. A HashMap gives no fixed
        // order, so each row is clicked and checked on its own.
        Map<Integer, Class<?>> rows = new HashMap<>();
        rows.put(R.id.iv_head, UserInfoActivity.class);
        rows.put(R.id.iv_vip, VipActivity.class);
        rows.put(R.id.view_clock, MyClockActivity.class);
        rows.put(R.id.view_code, ExchangeCodeActivity.class);
        rows.put(R.id.view_about, AboutActivity.class);
        rows.put(R.id.view_us, ContactUsActivity.class);
        rows.put(R.id.view_other, OtherAppActivity.class);
        rows.put(R.id.setting_img_invite_friend, InviteFriendActivity.class);
        rows.put(R.id.setting_feed, FeedActivity.class);
        rows.put(R.id.setting_event_audio, VoiceSettingActivity.class);
        for (Map.Entry<Integer, Class<?>> row : rows.entrySet()) {
            click(setting.findViewById(row.getKey()));
            // The main looper is advanced one second so work the click posted with a delay runs
            // before the started Intent is read. A missing start fails with the row's class name.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
            Intent started = shadowOf(setting).getNextStartedActivity();
            assertNotNull("row " + row.getValue().getSimpleName(), started);
            assertEquals(row.getValue().getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void nicknameChangeReachesTheServerAndTheScreen() {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(info.findViewById(R.id.tv_user_nick));
        LengthLimitDialog dialog = info.nickNameDialog;
        assertTrue(dialog.isShowing());
        dialog.inputEdit.setText("New Nick");
        // Confirming sends the change. The server's copy, the screen's label and UserPrefs must
        // all show the new nickname afterwards.
        click(dialog.confirmText);

        waitFor("the backend's answer", () -> "New Nick".equals(server.user(phone).nickname));
        waitFor("the backend's answer", () -> "New Nick".contentEquals(info.mTxtNickName.getText()));
        assertEquals("New Nick", UserPrefs.getNickname());
    }

    @Test
    public void avatarUploadStoresTheFileAndTheNewUrl() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage permissions are granted up front so no permission request comes between the
        // gallery click and the picture selector.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(info.findViewById(R.id.tv_user_head));
        assertTrue(info.headDialog.isShowing());
        click(info.headDialog.galleryButton);

        // The picture selector hands back one cropped picture.
        File picture = File.createTempFile("avatar", ".png");
        // Writes a few bytes so the picked picture file exists and is not empty.
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = new LocalMedia();
        // The same path is set as both the Android Q path and the cut path, so whichever one the
        // screen uploads from finds the file.
        media.setAndroidQToPath(picture.getAbsolutePath());
        media.setCutPath(picture.getAbsolutePath());
        // The gallery click must have registered PictureSelectionConfig.listener. Calling onResult
        // delivers the picked picture the way the selector would.
        assertNotNull("the gallery was opened", PictureSelectionConfig.listener);
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));

        // The storage key is "dbclock/upload" followed by the file's absolute path. For example,
        // /tmp/avatar1.png gives "dbclock/upload/tmp/avatar1.png".
        String key = "dbclock/upload" + picture.getAbsolutePath();
        await("the backend's answer", () -> server.object(key));
        // The user's headimgurl on the server, and then in UserPrefs, must end with that same key.
        waitFor("the backend's answer", () -> server.user(phone).headimgurl.endsWith(key));
        assertTrue(UserPrefs.getHeadImgUrl().endsWith(key));
    }

    @Test
    public void avatarUploadThatFailsClosesTheLoadingDialogWithAMessage() throws Exception {
        // The camera permission is granted as well, because the first pass uses the camera button.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        File picture = File.createTempFile("avatar", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setAndroidQToPath(picture.getAbsolutePath());
        media.setCutPath(picture.getAbsolutePath());

        // The storage can't be reached, for a picture from the camera and one from the gallery.
        System.setProperty("dbclock.server", "http://127.0.0.1:1");
        try {
            // Pass 0 uses the camera button and pass 1 the gallery; both hand back the same media.
            for (int i = 0; i < 2; i++) {
                click(info.findViewById(R.id.tv_user_head));
                // The listener is cleared before each click, so the onResult call below proves
                // this click registered a new one; otherwise it throws NullPointerException.
                PictureSelectionConfig.listener = null;
                click(i == 0 ? info.headDialog.cameraButton : info.headDialog.galleryButton);
                PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
                // The loading dialog is showing while the upload runs, and it must close on
                // failure with the failure toast.
                assertTrue(info.uploadLoadingDialog.isShowing());
                waitFor("the failed upload", () -> !info.uploadLoadingDialog.isShowing());
                assertEquals("头像上传失败", ShadowToast.getTextOfLatestToast());
            }
        } finally {
            System.setProperty("dbclock.server", server.url());
        }
    }

    @Test
    public void logoutClearsTheUserAndOpensLogin() {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // The session is read before the click, while the user is still stored.
        String session = UserPrefs.prefs.getString("user_session_id", "");
        click(info.findViewById(R.id.tv_logout));

        // The server is told, under the session that is ending; then the user is cleared.
        Map<String, String> headers = await("the backend's answer", () -> server.lastHeaders("user/logout"));
        assertEquals(session, headers.get("SESSIONID"));
        waitFor("the backend's answer", () -> UserPrefs.isLoggedIn() == 0);
        assertEquals("", UserPrefs.getUserId());
        // The login screen is started through the application, not the info activity, so the
        // Intent is read from the application's shadow.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void changePhoneOpensThePhoneScreenInMode4() {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(info.findViewById(R.id.ll_mobile));
        assertTrue(info.currentMobileDialog.isShowing());
        // onConfirm is called directly with (0, 1), as the dialog's confirm button would call it;
        // the screen then opens ForgetPwdActivity in mode 4.
        info.currentMobileDialog.confirmListener.onConfirm(0, 1);

        Intent started = shadowOf(info).getNextStartedActivity();
        assertEquals(ForgetPwdActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(4, started.getIntExtra("show_set_newpwd_addmobile", 0));
    }

    @Test
    public void destroyAccountWithAValidSignatureDeletesTheUser() {
        UserInfoActivity info = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        click(info.findViewById(R.id.tv_cancel_logout));
        TwoOptionDialog dialog = info.deleteAccountDialog;
        assertTrue(dialog.isShowing());
        // optionTwo confirms the cancellation. The server then holds no user for the phone, and
        // the app is signed out.
        click(dialog.optionTwo);

        waitFor("the backend's answer", () -> server.user(phone) == null);
        waitFor("the backend's answer", () -> UserPrefs.isLoggedIn() == 0);
    }

    @Test
    public void vipOrderIsCreatedAndStaysUnpaidUntilPaid() {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        waitFor("the backend's answer", () -> vip.vipAdapter.getItemCount() > 0);
        // The server offers exactly three VIP types.
        assertEquals(3, vip.vipAdapter.getItemCount());

        click(vip.findViewById(R.id.tv_buy));
        waitFor("the backend's answer", () -> server.orders(phone).size() == 1);
        BackendServer.Order order = server.orders(phone).get(0);
        // The order is for the type selected on the screen, and the server keeps it unpaid.
        assertEquals(vip.selectedType, order.type);
        assertFalse(order.paid);

        // Unpaid: the profile stays free and the VIP gate holds.
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The test waits for the userinfo request and then settles, so the label is read after the
        // profile has loaded rather than before it arrives.
        await("the backend's answer", () -> server.lastHeaders("user/userinfo"));
        settle();
        assertEquals("免费版本", setting.tvVersion.getText().toString());
        assertFalse(CountryCodeUtils.isVip(setting));

        // Only the test's own call pays; the next profile load then shows the membership.
        assertTrue(server.payOrder(order.prepayId));
        ActivityController<SettingActivity> again = Robolectric.buildActivity(SettingActivity.class).setup();
        // A fresh SettingActivity loads the profile again; its label then ends with the
        // membership's expiry text, and isVip holds.
        waitFor("the backend's answer", () -> again.get().tvVersion.getText().toString().endsWith("到期"));
        assertTrue(CountryCodeUtils.isVip(again.get()));
    }

    @Test
    public void exchangingAKnownCodeUsesItAndAnUnknownOneIsRefused() {
        // Creates a type 1 key with no phone given and returns its code.
        String code = server.addCdKey(null, 1, "Clock");
        ExchangeCodeActivity exchange = Robolectric.buildActivity(ExchangeCodeActivity.class).setup().get();

        exchange.etCode.setText("NO-SUCH-CODE");
        click(exchange.findViewById(R.id.tv_exchange));
        // await returns as soon as any toast exists. ShadowToast.reset afterwards makes the next
        // await wait for a new toast instead of finding the old one.
        await("the backend's answer", () -> ShadowToast.getTextOfLatestToast());
        assertEquals("invalid exchange code", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();

        exchange.etCode.setText(code);
        click(exchange.findViewById(R.id.tv_exchange));
        await("the backend's answer", () -> ShadowToast.getTextOfLatestToast());
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // A successful exchange clears the code field.
        assertEquals("", exchange.etCode.getText().toString());
        BackendServer.CdKey key = null;
        // Finds the key by its code among all the server's keys; if no key matches, key stays null
        // and the next line throws.
        for (BackendServer.CdKey k : server.cdKeys()) {
            if (k.code.equals(code)) key = k;
        }
        assertTrue(key.used);
        assertEquals(server.user(phone).id, key.redeemerId);

        click(exchange.findViewById(R.id.tv_my_cdkey));
        assertEquals(MyCDkeyActivity.class.getName(), shadowOf(exchange).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myCdKeysCountPerTypeAndTheListCopiesACode() {
        // Two type 2 keys for this phone: the summary shows one row for the type with total "2",
        // and that type's list shows both keys.
        String code = server.addCdKey(phone, 2, "VIP card");
        server.addCdKey(phone, 2, "VIP card");
        MyCDkeyActivity mine = Robolectric.buildActivity(MyCDkeyActivity.class).setup().get();
        // cdkeyList stays null until it is loaded, so await polls for it.
        await("the backend's answer", () -> mine.cdkeyList);
        assertEquals(1, mine.cdkeyList.size());
        assertEquals("2", mine.cdkeyList.get(0).getTotal());

        // layout gives the RecyclerView a layout pass so its view holders exist before they are
        // clicked.
        layout(mine.mRecycler);
        click(mine.mRecycler.findViewHolderForAdapterPosition(0).itemView);
        Intent listIntent = shadowOf(mine).getNextStartedActivity();
        assertEquals(CDkeyListActivity.class.getName(), listIntent.getComponent().getClassName());
        assertEquals("2", listIntent.getStringExtra("cdkeyType"));

        CDkeyListActivity list = Robolectric.buildActivity(CDkeyListActivity.class, listIntent).setup().get();
        await("the backend's answer", () -> list.cdkeyList);
        assertEquals(2, list.cdkeyList.size());
        layout(list.mRecycler);
        // The list order is not relied on: the row holding the returned code is found first, then
        // its copy button is clicked.
        int row = code.equals(list.cdkeyList.get(0).getCode()) ? 0 : 1;
        click(list.mRecycler.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.tv_copy));
        ClipboardManager clipboard = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy puts exactly that code as the clipboard's first item.
        assertEquals(code, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void otherAppsListsTheServersAppsAndOpensTheLink() {
        // The app is added with an empty third argument and a download link, and clicking its row
        // must hand that link to ACTION_VIEW.
        server.addOtherApp("Other App", "A second app", "", "http://127.0.0.1/download/other.apk");
        OtherAppActivity other = Robolectric.buildActivity(OtherAppActivity.class).setup().get();
        waitFor("the backend's answer", () -> other.appAdapter.getItemCount() > 0);
        layout(other.recyclerApp);
        TextView name = other.recyclerApp.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtAppName);
        assertEquals("Other App", name.getText().toString());

        click(other.recyclerApp.findViewHolderForAdapterPosition(0).itemView);
        Intent view = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1/download/other.apk", view.getDataString());
    }

    @Test
    public void voiceChoiceIsStoredForTheUser() {
        // Before any choice the stored voice is "xiaoyu", and the screen's selectedIndex points at
        // that entry of vi_values.
        assertEquals("xiaoyu", UserPrefs.getEventAudioVoiceName());
        VoiceSettingActivity voice = Robolectric.buildActivity(VoiceSettingActivity.class).setup().get();
        layout(voice.mRecycler);
        String[] values = voice.getResources().getStringArray(R.array.vi_values);
        assertEquals(values[voice.selectedIndex], "xiaoyu");

        // Clicking row 0 stores values[0] and moves the selection mark to row 0, leaving row 1
        // unmarked.
        click(voice.mRecycler.findViewHolderForAdapterPosition(0).itemView);
        assertEquals(values[0], UserPrefs.getEventAudioVoiceName());
        assertTrue(voice.adapter.getData().get(0).isSelect());
        assertFalse(voice.adapter.getData().get(1).isSelect());
    }

    @Test
    public void bindWeChatWhenUnboundReachesTheServer() {
        ActivityController<UserInfoActivity> controller = Robolectric.buildActivity(UserInfoActivity.class).setup();
        UserInfoActivity info = controller.get();
        // The label shows the unbound state. After the callback it must change to the bound label,
        // and the server must record the openid.
        assertEquals("绑定", info.mTxtBindWX.getText().toString());
        // No WeChat app on this device: the request stops with a message.
        click(info.findViewById(R.id.ll_wx));
        assertEquals("你的设备没有安装微信，请先下载微信", ShadowToast.getTextOfLatestToast());

        // As after a request WeChat granted: its callback stores the code, the screen resumes.
        info.waitingWxLogin = true;
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).create().get();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = server.wxCode("openid-account-bind", "WxUser");
        entry.onResp(resp);
        controller.pause().resume();

        waitFor("the backend's answer", () -> "已绑定".contentEquals(info.mTxtBindWX.getText()));
        assertEquals("openid-account-bind", server.user(phone).wxOpenid);
        assertEquals(1, UserPrefs.prefs.getInt("user_is_bindwx", 0));
    }

    @Test
    public void inviteFriendsLoadsTheInvitePageAndReportsAPayment() {
        // The share token stored in UserPrefs must appear as the share_token query parameter of
        // the page the web view loads.
        UserPrefs.prefs.encode("user_token_BYPTP", "share-token-1");
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        String url = shadowOf(invite.mCWV).getLastLoadedUrl();
        assertTrue(url, url.contains("share_token=share-token-1"));

        // The page's bridge: dark status bar text, then a pay request handed to WeChat.
        invite.changeStatusBar(true);
        invite.payInfo("{\"appid\":\"WECHAT_APP_ID_PLACEHOLDER\",\"mch_id\":\"m\",\"prepay_id\":\"wx1\",\"nonce_str\":\"n\",\"timestamp\":\"1\",\"sign\":\"s\"}");
        // Handing a pay request to WeChat records pay type 103; the broadcast below must reset it
        // to 0.
        assertEquals(103, UserPrefs.getPayType());

        // WeChat's answer comes back as a broadcast; the page is told and the pay type reset.
        Intent paid = new Intent("h5activityvipbuystatus");
        // Code 1 is the paid answer: the screen shows its success toast, runs payStatus with
        // status '1' in the page and resets the pay type.
        paid.putExtra("code", 1);
        invite.sendBroadcast(paid);
        // The broadcast is delivered through the main looper, so idle runs it before the checks.
        idle();
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals("javascript:payStatus({status: '1'})", shadowOf(invite.mCWV).getLastLoadedUrl());
        assertEquals(0, UserPrefs.getPayType());
    }

    @Test
    public void invitePageLinksOfItsHostLoadInAppAndAnotherSiteOpensOutside() {
        InviteFriendActivity invite = Robolectric.buildActivity(InviteFriendActivity.class).setup().get();
        String page = shadowOf(invite.mCWV).getLastLoadedUrl();
        // The page's base is the loaded URL cut before "/web/". A link under that base stays in
        // the web view, so follow returns false. A link to another host returns true and starts
        // ACTION_VIEW.
        assertFalse(follow(invite.mCWV, page.substring(0, page.indexOf("/web/")) + "/web/#/rules"));

        assertTrue(follow(invite.mCWV, "http://other.example/pay.html"));
        Intent outside = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("http://other.example/pay.html", outside.getDataString());
    }

    @Test
    public void aboutContactAndFeedbackScreensOpen() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView version = about.findViewById(R.id.tv_about_version);
        // The version text is the app name followed by the version string.
        assertEquals(about.getString(R.string.app_name) + " V1.1.9", version.getText().toString());

        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        click(contact.findViewById(R.id.tv_contact_feed));
        assertEquals(FeedActivity.class.getName(), shadowOf(contact).getNextStartedActivity().getComponent().getClassName());

        FeedActivity feed = Robolectric.buildActivity(FeedActivity.class).setup().get();
        click(feed.findViewById(R.id.tv_feed_submit));
        // Empty feedback is refused with a toast and starts nothing.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(feed).getNextStartedActivity());
        feed.etFeed.setText("More colours please");
        click(feed.findViewById(R.id.tv_feed_submit));
        // Feedback goes out as a chooser; the ACTION_SEND inside it carries the typed text.
        Intent chooser = shadowOf(feed).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("More colours please", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
