/*
 * Receives Firebase Cloud Messaging pushes and acts only on those carrying both a notification and
 * a data payload whose "type" is 1, 2 or 3. The "data" JSON is parsed into a location or guardian
 * bean, wrapped in a FcmSendMsgInfo with the sender and type, and serialized again. That JSON goes
 * two ways: into a status-bar notification whose tap opens MainActivity with it under the extra
 * "key", and onto EventBus as a sticky FcmReceiveEvent. The remaining callbacks only log.
 */
package com.pelmenex.healthy;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.Utils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pelmenex.data_link.setting.FcmSendMsgInfo;
import com.pelmenex.device_module.common.utils.JsonUtils;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class FcmService extends FirebaseMessagingService {
    private static final String TAG = "ECFCMMSGService";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        if (remoteMessage.getNotification() != null) {
            LogUtils.i("收到fcm消息:----" + remoteMessage.getNotification().getTitle() + "---" + remoteMessage.getNotification().getBody());
        }
        if (remoteMessage.getData().size() > 0) {
            LogUtils.i("收到fcm消息:----" + remoteMessage.getData());
        }
//标题和内容来自于notification，type对应location=1，guardian=2，task=3
        if (remoteMessage.getNotification() != null && remoteMessage.getData().size() > 0) {
            // Stays null unless one of the three type branches matches, so a message with any
            // other type, or no type, produces no notification and no event.
            String value = null;
            Map<String, String> fcmData = remoteMessage.getData();
            String fro = fcmData.get("fro");
            String data = fcmData.get("data");
            String type = fcmData.get("type");
            try {
                // parseInt throws NumberFormatException for a non-numeric type such as "abc"; the
                // catch below then skips the notification and event for that message.
                if (type != null && Integer.parseInt(type) == 1) {
                    FcmSendMsgInfo fcmSendMsgInfo = new FcmSendMsgInfo();
                    FcmSendMsgInfo.LocationBean location = JsonUtils.fromJson(data, FcmSendMsgInfo.LocationBean.class);
                    fcmSendMsgInfo.setFro(fro);
                    fcmSendMsgInfo.setType(1);
                    fcmSendMsgInfo.setLocation(location);
                    value = JsonUtils.toJson(fcmSendMsgInfo);
                }
                // Type 2 fills only the guardian field, so for "type"="2" the resulting JSON has
                // type 2, the sender, a guardian object and no location.
                if (type != null && Integer.parseInt(type) == 2) {
                    FcmSendMsgInfo fcmSendMsgInfo = new FcmSendMsgInfo();
                    FcmSendMsgInfo.GuardianBean guardian = JsonUtils.fromJson(data, FcmSendMsgInfo.GuardianBean.class);
                    fcmSendMsgInfo.setFro(fro);
                    fcmSendMsgInfo.setType(2);
                    fcmSendMsgInfo.setGuardian(guardian);
                    value = JsonUtils.toJson(fcmSendMsgInfo);
                }
                // Type 3 is parsed with the same location bean as type 1 and differs only in the
                // stored type number.
                if (type != null && Integer.parseInt(type) == 3) {
                    FcmSendMsgInfo fcmSendMsgInfo = new FcmSendMsgInfo();
                    FcmSendMsgInfo.LocationBean location = JsonUtils.fromJson(data, FcmSendMsgInfo.LocationBean.class);
                    fcmSendMsgInfo.setFro(fro);
                    fcmSendMsgInfo.setType(3);
                    fcmSendMsgInfo.setLocation(location);
                    value = JsonUtils.toJson(fcmSendMsgInfo);
                }
                if (value != null) {
                    sendNotification(value, remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
                    LogUtils.i("收到fcm通知:----" + remoteMessage.getNotification().getTitle() + remoteMessage.getNotification().getBody());
                    FcmReceiveEvent fcmReceiveEvent = new FcmReceiveEvent();
                    fcmReceiveEvent.setKey("FCM");
                    fcmReceiveEvent.setData(value);
                    // Sticky posting keeps the latest event of this class, so a subscriber that
                    // registers after the push arrives still receives it; a newer push replaces
                    // the older one.
                    EventBus.getDefault().postSticky(fcmReceiveEvent);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }


    private void sendNotification(String value, String messageTitle,
                                  String messageBody) {
        // CLEAR_TOP brings an existing MainActivity to the front and removes activities above it
        // rather than stacking another copy on top of them.
        final Intent intent = new Intent(this, MainActivity.class);//点击通知打开MainActivity
        intent.putExtra("key", value);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        NotificationUtils.setNotificationBarVisibility(true);
        // The id is always 1, so each new push replaces the previous notification instead of
        // adding another one.
        NotificationUtils.notify(1, new Utils.Consumer<NotificationCompat.Builder>() {
            @Override
            public void accept(final NotificationCompat.Builder builder) {
                // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and swaps in
                // the newest "key" extra; auto-cancel is off, so tapping leaves the notification
                // shown.
                builder
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(messageTitle)
                        .setContentText(messageBody)
                        .setContentIntent(PendingIntent.getActivity(FcmService.this, 0 /* request code */, intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(false);
            }
        });
    }

    @Override
    public void onNewToken(String s) {
        // The new token is only logged here; it is neither stored nor sent anywhere.
        LogUtils.i("收到fcm通知onNewToken:" + s);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        LogUtils.i("onTaskRemoved" + "---");
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        LogUtils.i("onTrimMemory" + "---" + level);
    }
}
