/*
 * Routes emergency alerts between the device, the server's push channel and the phone's screen.
 * Incoming push payloads arrive at receiveFcmMessage, which parses the JSON and shows either an
 * SOS/fall dialog or a guardian vitals dialog. Alarms from the device enter through
 * receiveBleMessage. sendFcm first acknowledges the alarm back to the device over whichever
 * protocol is active. It then builds an FcmSendMsgInfo from local database rows (contact settings,
 * user profile, today's AF result), sends it to one or two recipient groups, and makes the
 * matching server email request. The two static dialog fields persist across calls, so a new alert
 * replaces the one on screen, and a local SMS path keeps a per-day counter in TB_sms_limit.
 */
package com.pelmenex.healthy;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.telephony.SmsManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.pelmenex.ble_module.mtk_ble.cmd.MtkCmdAssembler;
import com.pelmenex.ble_module.proto.cmd.ProtoBufSendBluetoothCmdImpl;
import com.pelmenex.ble_module.proto.task.BackgroundThreadManager;
import com.pelmenex.ble_module.utils.Util;
import com.pelmenex.data_link.GuardianDialog;
import com.pelmenex.data_link.SosDialog;
import com.pelmenex.data_link.TB_sms_limit;
import com.pelmenex.data_link.data.GlobalUserDataFetcher;
import com.pelmenex.data_link.setting.FcmSendMsgInfo;
import com.pelmenex.data_link.setting.GuardianSosAlarmInfo;
import com.pelmenex.data_link.setting.GuardianSosWecareInfo;
import com.pelmenex.data_link.user_pre.UserConfig;
import com.pelmenex.data_link.utils.AppConfigUtil;
import com.pelmenex.data_link.utils.LocationUtils;
import com.pelmenex.device_module.common.Bluetooth.BluetoothOperation;
import com.pelmenex.device_module.common.network.NetFactory;
import com.pelmenex.device_module.common.network.callback.MyCallback;
import com.pelmenex.device_module.common.sql.TB_af_result;
import com.pelmenex.device_module.common.sql.TB_sos_person_info;
import com.pelmenex.device_module.common.utils.ContextUtil;
import com.pelmenex.device_module.common.utils.JsonUtils;
import com.pelmenex.device_module.fcm.FcmHandler;
import com.pelmenex.healthy.network.utils.ToastUtil;
import com.pelmenex.lib_common.date.DateUtil;
import com.pelmenex.lib_common.log.L;
import com.pelmenex.my_module.data.UserInfoEntity;
import com.pelmenex.sport_module.service.IntentSendUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.litepal.crud.DataSupport;

public class FcmReceiveHandler {
    /**
     * At most one SOS dialog is tracked. showSosDialog dismisses the one still showing before
     * storing the new one, so repeated alerts don't stack.
     */
    private static SosDialog sosDialog;
    /**
     * Same single-instance rule as sosDialog, applied by showGuardianDialog for vitals alerts.
     */
    private static GuardianDialog guardianDialog;

    /**
     * 接收到fcm的消息
     * 先弹出提示消息，全局的
     */
    public static void receiveFcmMessage(final Context context, String data) {
        LogUtils.i("收到fcm notification" + data);


        // The type field picks the dialog. Type 2 is a guardian vitals alert and needs the
        // guardian bean; types 1 and 3 are SOS and fall alerts and need a location. Any other
        // type, or a missing bean, shows nothing.
        FcmSendMsgInfo fcmSendMsgInfo = JsonUtils.fromJson(data, FcmSendMsgInfo.class);
        int type = fcmSendMsgInfo.getType();
        if (type == 2) {
            FcmSendMsgInfo.GuardianBean guardian = fcmSendMsgInfo.getGuardian();
            if (guardian != null) {
                showGuardianDialog(context, fcmSendMsgInfo);

            }
        } else if (type == 1 || type == 3) {
            FcmSendMsgInfo.LocationBean locationBean = fcmSendMsgInfo.getLocation();
            if (locationBean != null) {

                // Only the title differs between SOS and fall. For example, type 3 puts the
                // fall-type string into the request title.
                String requestType = (type == 1)
                        ? context.getString(R.string.device_module_sos_type)
                        : context.getString(R.string.device_module_fall_type);
                showSosDialog(requestType, context, fcmSendMsgInfo);
            }
        }


    }

    /**
     * Delegates to sendFcm, which acknowledges the alarm to the device and then notifies contacts.
     * All the database lookups on that path are made synchronously from this call.
     */
    public static void receiveBleMessage(final Context context, GuardianSosAlarmInfo guardianSosAlarmInfo) {
        sendFcm(context, guardianSosAlarmInfo);

    }


    /********************************  显示Dialog start *********************************/
    private static void showGuardianDialog(Context context, FcmSendMsgInfo fcmSendMsgInfo) {
        String af_message = "";
        FcmSendMsgInfo.GuardianBean guardian = fcmSendMsgInfo.getGuardian();
        String bps_message = "";
        // Blood pressure shows only when both values are nonzero. For example, sbp 120 and dbp 80
        // give "120/80", while a zero in either drops the line.
        if (guardian.getSbp() != 0 && guardian.getDbp() != 0) {
            bps_message = guardian.getSbp() + "/" + guardian.getDbp();
        }
        String spo2_message = "";
        if (guardian.getSpo2() != 0) {
            // Values above 100 are read as tenths of a percent, so 975 becomes 97.5 through the
            // one-decimal format, while 97 is shown as is. String.format uses the default locale,
            // so the decimal separator may be a comma.
            if (guardian.getSpo2() > 100) {
                spo2_message = context.getString(R.string.device_module_guardian_oxygen, String.format("%.1f", (guardian.getSpo2() / 10.0f)));
            } else {
                spo2_message = context.getString(R.string.device_module_guardian_oxygen, guardian.getSpo2() + "");
            }
        }

        // As with the other vitals, a zero breath rate leaves the line empty. The dialog receives
        // empty strings rather than nulls for every missing value.
        String br_message = "";
        if (guardian.getBr() != 0) {
            br_message = context.getString(R.string.device_module_guardian_br, guardian.getBr());
        }
        String bps_message2 = "";
        if (!"".equals(bps_message)) {

            bps_message2 = context.getString(R.string.device_module_guardian_bps, bps_message);
        }
        String hr_message2 = "";
        if (guardian.getHr() != 0) {

            hr_message2 = context.getString(R.string.device_module_guardian_hr, guardian.getHr());
        }
        String afResult = "";
        DateUtil hDateUtils = new DateUtil();
        String yMMdd = hDateUtils.getSyyyyMMddDate();
        // The AF line is not taken from the message. It reads this phone's own TB_af_result row
        // for today and the current user ID, and shows only when af_ai_result is exactly 1.
        TB_af_result af_result = DataSupport.select("af_ai_result").where("record_date = ? and uid=?", yMMdd, UserConfig.getInstance().getNewUID() + "").findFirst(TB_af_result.class);
        if (af_result != null && af_result.getAf_ai_result() == 1) {
            afResult = context.getString(R.string.af_result_by_calc_1);
        }
        if (!"".equals(afResult)) {

            af_message = context.getString(R.string.device_module_guardian_af, afResult);
        }
        // fro is the sender's display name, which the sending side sets to the nickname or, when
        // that is empty, the account email.
        String last_message = context.getString(R.string.device_module_guardian_person, fcmSendMsgInfo.getFro());


        // Dismiss the previous dialog before the static reference is overwritten; otherwise it
        // would stay on screen with nothing left to close it.
        if (guardianDialog != null && guardianDialog.isShowing()) {
            guardianDialog.dismiss();
        }
        // The cancel button only dismisses the dialog; the static field still points to it until
        // the next alert replaces it.
        guardianDialog = new GuardianDialog(context).setOnCancelClickListener(new GuardianDialog.OnButtonListener() {
            @Override
            public void onCancelListener(GuardianDialog dialog) {
                dialog.dismiss();
            }
        }).setBpMessage(bps_message2).setBrMessage(br_message).setSpo2Message(spo2_message).setHrMessage(hr_message2).setAfMessage(af_message).setPersonMessage(last_message);
        guardianDialog.show();
    }

    private static void showSosDialog(String typeName, Context context, FcmSendMsgInfo fcmSendMsgInfo) {

        // location is non-null here because receiveFcmMessage calls this only after checking it.
        FcmSendMsgInfo.LocationBean location = fcmSendMsgInfo.getLocation();
        String person_message = context.getString(R.string.device_module_sos_person, fcmSendMsgInfo.getFro());
        String title_message = context.getString(R.string.device_module_sos_request, typeName);
        if (sosDialog != null && sosDialog.isShowing()) {
            sosDialog.dismiss();
        }
        // setMessage takes longitude first, then latitude, the reverse of the order in which the
        // sending side fills the LocationBean.
        sosDialog = new SosDialog(context).setOnCancelClickListener(new SosDialog.OnButtonListener() {
            @Override
            public void onCancelListener(SosDialog dialog) {
                dialog.dismiss();
            }
        }).setTitle(title_message).setMessage(location.getLon(), location.getLat()).setPersonMessage(person_message);
        sosDialog.show();

    }
    /********************************  显示Dialog end*********************************/

    /********************************  消息发送 start*********************************/
    private static void sendFcm(Context context, GuardianSosAlarmInfo guardianSosAlarmInfo) {
        // Fall takes precedence: with isFallAlarm true, the alert goes out as type 3 even when
        // getSosAlarm is also 1. Any alarm that is neither is handled as a guardian vitals alarm.
        if (guardianSosAlarmInfo.getSosAlarm() == 1 || guardianSosAlarmInfo.isFallAlarm()) {
            if (guardianSosAlarmInfo.isFallAlarm()) {
                // The device is acknowledged before anyone is notified. ProtoBuf devices get a
                // command queued on BackgroundThreadManager, and MTK devices get it through
                // MtkCmdAssembler. A device of neither kind gets no acknowledgement, but contacts
                // are still notified.
                if (BluetoothOperation.isProtoBuf()) {
                    byte[] data = ProtoBufSendBluetoothCmdImpl.getInstance().setFallConf(true);
                    BackgroundThreadManager.getInstance().addWriteData(context, data);
                } else if (BluetoothOperation.isMtk()) {
                    MtkCmdAssembler.getInstance().setFallConf(true);
                }
            } else {
                if (BluetoothOperation.isProtoBuf()) {
                    byte[] data = ProtoBufSendBluetoothCmdImpl.getInstance().setSosRet(true);
                    BackgroundThreadManager.getInstance().addWriteData(context, data);
                } else if (BluetoothOperation.isMtk()) {
                    MtkCmdAssembler.getInstance().setSosRet(true);
                }
            }

            if (guardianSosAlarmInfo.isFallAlarm()) {
                //sos跌倒
                sendFcmBySosAndFall(context, 3);
                // isUpload 1 is requested here, but sendEmail lowers it to 0 when the SMS limit
                // says no.
                sendEmail(context, 1, 3);
            } else {
                sendFcmBySosAndFall(context, 1);
                sendEmail(context, 1, 1);
            }
        } else {

            sendFcmGuardian(context, guardianSosAlarmInfo);
            // Guardian alarms always pass isUpload 0, so the server request never asks for upload
            // on this path.
            sendEmailGuardianVyvo(guardianSosAlarmInfo, context, 0);
        }


    }

    /**
     * Acts only for type 1 or 3. It needs the type 0 contact row; without it, the user is told to
     * set SOS contacts and nothing is sent.
     */
    private static void sendFcmBySosAndFall(Context context, int type) {
        if (type == 1 || type == 3) {
            //type==1为sos
            TB_sos_person_info first = DataSupport.where("uid=? and type = 0", "" + UserConfig.getInstance().getNewUID()).findFirst(TB_sos_person_info.class);
            if (first == null) {
                ToastUtil.showToast(R.string.device_module_set_sos);
                return;
            }
            int notifyCare = first.getNotifyCare();
            int notifyMe = first.getNotifyMe();
            int notifySos = first.getNotifySos();
            int fallNotify = first.getFallNotify();
            String person = first.getPerson();
            // The type 0 row's person column holds a JSON array of plain recipient strings, used
            // as the SOS group's recipient list.
            ArrayList<String> listJson = JsonUtils.getListJson(person, String.class);
            UserInfoEntity userInfoEntity = DataSupport.where("uid=?", String.valueOf(UserConfig.getInstance().getNewUID())).findFirst(UserInfoEntity.class);
            String email = GlobalUserDataFetcher.getEmail(context);
            List<String> to = new LinkedList<>();
            to.add(email);

            FcmSendMsgInfo fcmSendMsgInfo = new FcmSendMsgInfo();
            fcmSendMsgInfo.setUid(UserConfig.getInstance().getNewUID() + "");
            DateUtil dateUtils = new DateUtil();
            String yyyyMMdd_HHmmssDate = dateUtils.getYyyyMMdd_HHmmssDate();
            fcmSendMsgInfo.setDate(yyyyMMdd_HHmmssDate);
            fcmSendMsgInfo.setTimezone((int) Util.getTimeZone());
            fcmSendMsgInfo.setCountry(Locale.getDefault().getCountry());
            // apptype is 1 when AppConfigUtil.isVfit is true, otherwise 2.
            fcmSendMsgInfo.setApptype(AppConfigUtil.isVfit() ? 1 : 2);
            Location location = LocationUtils.getLocation(context);
            // Without a location fix nothing is sent and the user is not told. Type, sender and
            // recipients are set only inside this branch.
            if (location != null) {

                FcmSendMsgInfo.LocationBean locationBean = new FcmSendMsgInfo.LocationBean();
                locationBean.setLat(location.getLatitude());
                locationBean.setLon(location.getLongitude());

                fcmSendMsgInfo.setLocation(locationBean);
                fcmSendMsgInfo.setType(type);
                // fro falls back to the account email when the profile nickname is empty; the
                // receiving dialog shows it as the person.
                String fro = TextUtils.isEmpty(userInfoEntity.getNickname()) ? email : userInfoEntity.getNickname();
                fcmSendMsgInfo.setFro(fro);

                // Care contacts come from the separate type 1 row. The same message object is sent
                // once per enabled group, so setTo must come before each sendFcm. With both flags
                // on, two messages go out with different recipient lists. Without a care row no
                // care message is sent.
                TB_sos_person_info careInfo = DataSupport.where("uid=? and type = 1", "" + UserConfig.getInstance().getNewUID()).findFirst(TB_sos_person_info.class);
                if (notifyCare == 1 && careInfo != null) {
                    String person2 = careInfo.getPerson();
                    List<String> to2 = new LinkedList<>();
                    List<GuardianSosWecareInfo> wecareInfos = JsonUtils.getListJson(person2, GuardianSosWecareInfo.class);
                    for (GuardianSosWecareInfo temp : wecareInfos) {
                        to2.add(temp.getEmail());
                    }
                    fcmSendMsgInfo.setTo(to2);
                    FcmHandler.getInstance().sendFcm(fcmSendMsgInfo);
                }
                if (notifySos == 1) {
                    fcmSendMsgInfo.setTo(listJson);
                    FcmHandler.getInstance().sendFcm(fcmSendMsgInfo);
                }

            }

        }
    }

    /**
     * Unlike the SOS path this needs no location fix. It reads the same type 0 contact row and
     * shows the same toast when the row is missing.
     */
    private static void sendFcmGuardian(Context context, GuardianSosAlarmInfo guardianSosAlarmInfo) {
        int af = 0;
        DateUtil hDateUtils = new DateUtil();
        String yMMdd = hDateUtils.getSyyyyMMddDate();
        TB_af_result af_result = DataSupport.select("af_ai_result").where("record_date = ? and uid=?", yMMdd, UserConfig.getInstance().getNewUID() + "").findFirst(TB_af_result.class);
        TB_sos_person_info first = DataSupport.where("uid=? and type = 0", "" + UserConfig.getInstance().getNewUID()).findFirst(TB_sos_person_info.class);
        if (first == null) {
            ToastUtil.showToast(R.string.device_module_set_sos);
            return;
        }
        int afNotify = first.getAfNotify();
        int notifyCare = first.getNotifyCare();
        int notifyMe = first.getNotifyMe();
        int notifySos = first.getNotifySos();
        String person = first.getPerson();
        ArrayList<String> listJson = JsonUtils.getListJson(person, String.class);
        UserInfoEntity userInfoEntity = DataSupport.where("uid=?", String.valueOf(UserConfig.getInstance().getNewUID())).findFirst(UserInfoEntity.class);
        String email = GlobalUserDataFetcher.getEmail(context);
        List<String> to = new LinkedList<String>();
        to.add(email);

        FcmSendMsgInfo fcmSendMsgInfo = new FcmSendMsgInfo();
        fcmSendMsgInfo.setUid(UserConfig.getInstance().getNewUID() + "");
        DateUtil dateUtils = new DateUtil();
        String yyyyMMdd_HHmmssDate = dateUtils.getYyyyMMdd_HHmmssDate();
        fcmSendMsgInfo.setDate(yyyyMMdd_HHmmssDate);
        fcmSendMsgInfo.setTimezone((int) Util.getTimeZone());
        fcmSendMsgInfo.setCountry(Locale.getDefault().getCountry());
        fcmSendMsgInfo.setApptype(AppConfigUtil.isVfit() ? 1 : 2);
        FcmSendMsgInfo.GuardianBean guardianBean = new FcmSendMsgInfo.GuardianBean();
        // Any nonzero AF result for today counts as 1 here, whereas showGuardianDialog on the
        // receiving phone checks its own data for exactly 1.
        if (af_result != null && af_result.getAf_ai_result() != 0) {
            af = 1;
        }
        guardianBean.setAf(af);
        guardianBean.setBr(guardianSosAlarmInfo.getBreath());
        guardianBean.setDbp(guardianSosAlarmInfo.getDbp());
        guardianBean.setSbp(guardianSosAlarmInfo.getSbp());
        guardianBean.setSpo2(guardianSosAlarmInfo.getSpo2());
        guardianBean.setHr(guardianSosAlarmInfo.getHr());
        guardianBean.setTemp(guardianSosAlarmInfo.getTemper());

        fcmSendMsgInfo.setType(2);
        String fro = TextUtils.isEmpty(userInfoEntity.getNickname()) ? email : userInfoEntity.getNickname();
        fcmSendMsgInfo.setFro(fro);
        fcmSendMsgInfo.setGuardian(guardianBean);


        // When AF notification is enabled, the current af value, 0 or 1, is written to the device
        // on either protocol, so a 0 is sent as well.
        if (afNotify == 1) {
            if (BluetoothOperation.isProtoBuf()) {
                byte[] data = ProtoBufSendBluetoothCmdImpl.getInstance().setAfAlarmConf(af);
                BackgroundThreadManager.getInstance().addWriteData(context, data);
            } else if (BluetoothOperation.isMtk()) {
                MtkCmdAssembler.getInstance().setAfAlarmConf(af);

            }


        }

        // Same two-group send as in sendFcmBySosAndFall, with the guardian bean in place of a
        // location.
        TB_sos_person_info careInfo = DataSupport.where("uid=? and type = 1", "" + UserConfig.getInstance().getNewUID()).findFirst(TB_sos_person_info.class);
        if (notifyCare == 1 && careInfo != null) {
            String person2 = careInfo.getPerson();
            List<String> to2 = new LinkedList<>();
            List<GuardianSosWecareInfo> wecareInfos = JsonUtils.getListJson(person2, GuardianSosWecareInfo.class);
            for (GuardianSosWecareInfo temp : wecareInfos) {
                to2.add(temp.getEmail());
            }
            fcmSendMsgInfo.setTo(to2);
            FcmHandler.getInstance().sendFcm(fcmSendMsgInfo);
        }

        if (notifySos == 1) {
            fcmSendMsgInfo.setTo(listJson);
            FcmHandler.getInstance().sendFcm(fcmSendMsgInfo);
        }
    }

    /**
     * The caller's isUpload is kept only while SmsLimitHelper.isSendSms is true; otherwise 0 is
     * sent to the server.
     */
    private static void sendEmail(Context context, int isUpload, int type) {
        if (!SmsLimitHelper.getInstance().isSendSms()) {
            isUpload = 0;
        }
        UserInfoEntity userInfoEntity = DataSupport.where("uid=?", String.valueOf(UserConfig.getInstance().getNewUID())).findFirst(UserInfoEntity.class);
        String email = GlobalUserDataFetcher.getEmail(context);
        // Despite its name, to holds the sender's display name: the nickname, or the account email
        // when that is empty. It is passed first to sendVyvoEmail.
        String to = TextUtils.isEmpty(userInfoEntity.getNickname()) ? email : userInfoEntity.getNickname();
        Location location = LocationUtils.getLocation(context);
        if (location != null) {
            NetFactory.getInstance().getClient(new MyCallback() {
                @Override
                public void onSuccess(Object o) {
                    LogUtils.i("send EMAIL SUCCESS");
                    // Only a successful request updates the SMS limit through disposeSmsLimit.
                    // Failures are logged and not retried.
                    SmsLimitHelper.getInstance().disposeSmsLimit();
                }

                @Override
                public void onFail(Throwable throwable) {
                    LogUtils.i("send EMAIL FAILED" + throwable.getMessage());

                }
            }).sendVyvoEmail(to, location.getLatitude(), location.getLongitude(), isUpload, type);
        } else {

            // Without a location fix no request is made, and this log line is the only trace.
            LogUtils.i("Location获取失败，无法发送email");

        }

    }

    /**
     * The server gets the user's notifySos and notifyCare flags and decides the recipients itself.
     * The payload carries only the sender name and the vitals, with no type, date or AF. Without
     * the type 0 contact row nothing is sent; sendFcmGuardian has shown the toast for it.
     */
    public static void sendEmailGuardianVyvo(GuardianSosAlarmInfo guardianSosAlarmInfo, Context context, int isUpload) {
        String email = GlobalUserDataFetcher.getEmail(context);
        UserInfoEntity userInfoEntity = DataSupport.where("uid=?", String.valueOf(UserConfig.getInstance().getNewUID())).findFirst(UserInfoEntity.class);
        TB_sos_person_info first = DataSupport.where("uid=? and type = 0", "" + UserConfig.getInstance().getNewUID()).findFirst(TB_sos_person_info.class);
        if (first == null) {
            return;
        }

        FcmSendMsgInfo fcmSendMsgInfo = new FcmSendMsgInfo();
        String fro = TextUtils.isEmpty(userInfoEntity.getNickname()) ? email : userInfoEntity.getNickname();
        fcmSendMsgInfo.setFro(fro);
        // The vitals are copied straight from the device alarm, so this payload and the one built
        // in sendFcmGuardian share the same source values.
        FcmSendMsgInfo.GuardianBean guardianBean = new FcmSendMsgInfo.GuardianBean();
        guardianBean.setHr(guardianSosAlarmInfo.getHr());
        guardianBean.setSpo2(guardianSosAlarmInfo.getSpo2());
        guardianBean.setSbp(guardianSosAlarmInfo.getSbp());
        guardianBean.setDbp(guardianSosAlarmInfo.getDbp());
        guardianBean.setBr(guardianSosAlarmInfo.getBreath());
        guardianBean.setTemp(guardianSosAlarmInfo.getTemper());

        fcmSendMsgInfo.setGuardian(guardianBean);


        // getNotifySos and getNotifyCare from the contact row travel as separate arguments
        // alongside the payload and the caller's isUpload.
        NetFactory.getInstance().getClient(new MyCallback() {
            @Override
            public void onSuccess(Object o) {
                LogUtils.i("send Guardian EMAIL SUCCESS");
            }

            @Override
            public void onFail(Throwable throwable) {
                LogUtils.i("send Guardian EMAIL failed");
            }
        }).sendEmailGuardianVyvo(first.getNotifySos(), first.getNotifyCare(), fcmSendMsgInfo, isUpload);
    }

    /**
     * Sends the alert by the phone's own SMS to the numbers in the type 0 contact row's phone JSON
     * array. The sends are capped by a per-user, per-day counter stored in TB_sms_limit.
     */
    private static void sendLocalSms(Context context, String to, double lon, double lat, int type) {
        DateUtil dateUtils = new DateUtil();
        String date = dateUtils.getYyyyMMdd_HHmmssDate();
        // The standard content gets longitude then latitude, while the gaode variant gets latitude
        // then longitude. The title is the same string for SOS and fall.
        String content = ContextUtil.app.getResources().getString(R.string.device_module_send_email_content, to, date, lon, lat);
        String gaodeContent = ContextUtil.app.getResources().getString(R.string.device_module_send_email_gaode_content, to, date, lat, lon);
        String title = ContextUtil.app.getResources().getString(R.string.device_module_send_email_subject);

        // Type 3 swaps in the fall versions of both content strings.
        if (type == 3) {
            content = ContextUtil.app.getResources().getString(R.string.device_module_send_email_content_fall, to, date, lon, lat);
            gaodeContent = ContextUtil.app.getResources().getString(R.string.device_module_send_email_gaode_content_fall, to, date, lat, lon);
            title = ContextUtil.app.getResources().getString(R.string.device_module_send_email_subject);
        }
        TB_sos_person_info first = DataSupport.where("uid=? and type = 0", "" + UserConfig.getInstance().getNewUID()).findFirst(TB_sos_person_info.class);
        ArrayList<String> phoneList = JsonUtils.getListJson(first.getPhone(), String.class);
        // Today's counter row is keyed by user ID and the date string; with no row, counting
        // starts at 0.
        TB_sms_limit sms_limit = DataSupport.where("uid=? and ymd=?", "" + UserConfig.getInstance().getNewUID(), dateUtils.getSyyyyMMddDate()).findFirst(TB_sms_limit.class);
        int count = 0;
        if (sms_limit != null) {
            count = sms_limit.getCount();
        }
        // A stored count of 6 or more sends nothing. Starting from 4 with three numbers, the first
        // send makes 5 and the second makes 6 and stops, so two messages go out; starting from 5,
        // only one goes out.
        if (count > 5) {
            LogUtils.i("次数超过5次");
            return;
        }
        SmsManager smsManager = SmsManager.getDefault();
        for (int i = 0; i < phoneList.size(); i++) {
            sendSmsAndListener(context, smsManager, "" + title + "    " + content, phoneList.get(i), "" + title + "    " + gaodeContent);
            count++;
            if (count > 5) {
                LogUtils.i("次数超过5次");
                break;
            }
        }
        // The count after sending is written back even when phoneList is empty, leaving today's
        // value unchanged in that case.
        saveSmsToDb(context, dateUtils, count, 0);
    }

    /**
     * Each call builds new pending intents and registers two new receivers on context. The
     * receivers only log the result codes for the SEND_SMS and DELIVERED_SMS actions.
     */
    private static void sendSmsAndListener(Context context, SmsManager smsManager, String content, String country_phone, String gaode_content) {

        Intent smsSentIntent = new Intent("SEND_SMS");
        //---create the SMS sent intent---
        PendingIntent sentPI = PendingIntent.getActivity(context, 0, smsSentIntent, 0);

        Intent smsDeliveredIntent = new Intent("DELIVERED_SMS");
        //---create the SMS delivered intent---
        PendingIntent deliverPI = PendingIntent.getActivity(context, 0, smsDeliveredIntent, 0);

        //---当短信发送出去时执行
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context _context, Intent _intent) {
                L.file("sms send status:" + getResultCode(), 4);
            }
        }, new IntentFilter("SEND_SMS"));
        //---当短信发送到对方手机时执行
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context _context, Intent _intent) {
                L.file("sms delivered status:" + getResultCode(), 4);
            }
        }, new IntentFilter("DELIVERED_SMS"));


        //短信发送
        String destination;
        // The number must already include its country code. For example, 00447700 becomes +447700,
        // and 447700 also becomes +447700.
        if (country_phone.startsWith("00")) {
            destination = "+" + country_phone.substring(2);
        } else {
            destination = "+" + country_phone;
        }
        // Numbers with the 0086 or +86 prefix get the gaode_content text instead of the default
        // content.
        if (country_phone.startsWith("0086") || country_phone.startsWith("+86")) {
            content = gaode_content;
        }
        // Texts over 70 characters are split with divideMessage and sent as a multipart message.
        // The same sent and delivered intents are repeated once per part, so each list matches the
        // number of parts.
        if (content.length() > 70) {
            ArrayList<String> parts = smsManager.divideMessage(content);
            ArrayList<PendingIntent> sentIntents = new ArrayList<>();
            ArrayList<PendingIntent> deliveryIntents = new ArrayList<>();
            for (int i = 0; i < parts.size(); i++) {
                sentIntents.add(sentPI);
                deliveryIntents.add(deliverPI);
            }

            smsManager.sendMultipartTextMessage(destination, null, parts, sentIntents, deliveryIntents);
        } else {
            smsManager.sendTextMessage(destination, null, content, sentPI, deliverPI);
        }
    }

    /**
     * countIndex is added to count before saving; the only call here passes 0.
     */
    private static void saveSmsToDb(Context context, DateUtil dateUtils, int count, int countIndex) {
        TB_sms_limit tb_sms_limit = new TB_sms_limit();
        // LitePal does not write fields that hold Java default values on update, so a total of 0
        // must go through setToDefault to store 0. isUpload is reset the same way on every save.
        if (count + countIndex == 0) {
            tb_sms_limit.setToDefault("count");

        } else {
            tb_sms_limit.setCount(count + countIndex);
        }
        tb_sms_limit.setToDefault("isUpload");
        tb_sms_limit.setYmd(dateUtils.getSyyyyMMddDate());
        tb_sms_limit.setUid(UserConfig.getInstance().getNewUID() + "");
        // saveOrUpdate updates the row matching the user ID and today's date, or inserts one when
        // none matches, so this path keeps a single row per user per day.
        tb_sms_limit.saveOrUpdate("uid=? and ymd=?", "" + UserConfig.getInstance().getNewUID(), dateUtils.getSyyyyMMddDate());
        // sendGetSmsLimit is called after every save, once the new count has been written.
        IntentSendUtils.sendGetSmsLimit(context);
    }
    /********************************  消息发送 end*********************************/

}
