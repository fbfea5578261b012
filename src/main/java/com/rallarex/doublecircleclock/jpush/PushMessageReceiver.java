/*
 * Handles JPush callbacks. A custom message whose extra JSON has action "dbclock" sends an
 * update-pull broadcast, and for type "del" it also posts the deleted uuid on LiveEventBus. An
 * opened notification with action "notice" starts WebViewActivity for type "url" or H5Activity for
 * type "active", passing the model's remark as the page address. Both handlers parse JSON into
 * JPushModel with a lazily created Gson kept in a field. The remaining callbacks are empty or
 * defer to the base receiver.
 */
package com.rallarex.doublecircleclock.jpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.google.gson.Gson;
import com.rallarex.doublecircleclock.model.JPushModel;
import com.rallarex.doublecircleclock.ui.H5Activity;
import com.rallarex.doublecircleclock.widget.view.WebViewActivity;

import com.jeremyliao.liveeventbus.LiveEventBus;
import app.util.UserPrefs;

public class PushMessageReceiver extends JPushMessageReceiver {
    public Gson gson;

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        try {
            if (gson == null) {
                gson = new Gson();
            }
            // The extra JSON becomes a JPushModel; malformed JSON throws, and a null extra yields
            // a null model, so the next line throws and the catch ends handling.
            JPushModel jPushModel = gson.fromJson(customMessage.extra, JPushModel.class);
            jPushModel.toString();

            //动态刷新数据
            if (TextUtils.equals("dbclock", jPushModel.getAction())) {
                Intent intent = new Intent();
                // An implicit broadcast with no target component, received only by receivers
                // registered for this action string.
                intent.setAction("action_need_update_pull");
                context.sendBroadcast(intent);

                //广播被删除的 uuid
                if (TextUtils.equals("del", jPushModel.getType())) {
                    // Observers of the "deleteClock" channel receive the removed clock's uuid.
                    LiveEventBus.get("deleteClock").post(jPushModel.getUuid());
                }
            }
        } catch (Exception e) {
            // Any failure here is logged and dropped, so the push callback never throws.
            e.printStackTrace();
        }
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            return;
        }
    }

    /**
     * The arrival, dismissal, registration, connection and command callbacks below take no action.
     */
    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        // Everything inside, including Errors, is caught and ignored, so a bad payload simply
        // opens nothing.
        try {
            String notificationExtras = notificationMessage.notificationExtras;

            // Null or empty extras end handling without parsing.
            if (notificationExtras != null && notificationExtras.length() > 0) {
                if (gson == null) {
                    gson = new Gson();
                }

                JPushModel jPushModel = gson.fromJson(notificationMessage.notificationExtras, JPushModel.class);
                //点击通知打开activity
                if (TextUtils.equals("notice", jPushModel.getAction())) {
                    Intent intent;
                    // Type "url": the remark is handed to WebViewActivity under "webviewloadUrl",
                    // with the notification title and text in the extras.
                    if (TextUtils.equals("url", jPushModel.getType())) {
                        intent = new Intent(context, WebViewActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", notificationMessage.notificationTitle);
                        bundle.putString("cn.jpush.android.ALERT", notificationMessage.notificationContent);
                        intent.putExtra("webviewloadUrl", jPushModel.getRemark());
                        intent.putExtras(bundle);
                    } else if (TextUtils.equals("active", jPushModel.getType())) {
                        intent = new Intent(context, H5Activity.class);
                        Bundle bundle = new Bundle();

                        String remark = jPushModel.getRemark();
                        if (!TextUtils.isEmpty(remark)) {
                            // The share token and product marker are appended only when the remark
                            // has no query string, e.g. "/page" becomes
                            // "/page?share_token=<token>&from_product=dbclock", while "/page?a=1"
                            // passes unchanged; an empty remark is passed as is.
                            if (remark.indexOf("?") == -1) {
                                remark = remark + "?share_token=" + UserPrefs.getShareToken() + "&from_product=dbclock";
                            }
                        }
                        intent.putExtra("showUrl", remark);
                        bundle.putString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", notificationMessage.notificationTitle);
                        bundle.putString("cn.jpush.android.ALERT", notificationMessage.notificationContent);
                        intent.putExtras(bundle);
                    } else {
                        // Any other type opens no screen.
                        return;
                    }
                    // NEW_TASK is required because a receiver context is not an Activity;
                    // CLEAR_TOP reuses an existing instance of the target by removing activities
                    // above it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }
            }
        } catch (Throwable e) {

        }
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
    }

    @Override
    public void onRegister(Context context, String registrationId) {
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {

    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
    }

    /**
     * The tag, alias, mobile number and notification-settings callbacks only delegate to the base
     * receiver.
     */
    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
    }
}
