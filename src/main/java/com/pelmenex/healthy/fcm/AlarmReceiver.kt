/*
 * Runs minute-based reminders and a background device sync from the system time tick. On the first
 * minute of an hour it may show a measurement reminder (10:00) or a subscription-expiry reminder
 * (15:00). On every tick it checks the device's sync frequency. On a multiple of that frequency it
 * shows a sync reminder; five minutes past a multiple it syncs a connected device and queues a
 * delayed upload. The receiver must be registered with getIntentFilter, because the system
 * delivers the time tick only to receivers registered in code.
 */
package com.pelmenex.healthy.fcm

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.blankj.utilcode.util.Utils
import com.pelmenex.data_link.data.GlobalUserDataFetcher
import com.pelmenex.data_link.user_pre.UserConfig
import com.pelmenex.data_link.utils.AppConfigUtil
import com.pelmenex.device_module.common.Bluetooth.BluetoothOperation
import com.pelmenex.device_module.common.Bluetooth.CommandOperation
import com.pelmenex.device_module.common.utils.ContextUtil
import com.pelmenex.device_module.device_setting.configure.DeviceUtils
import com.pelmenex.lib_common.date.DateUtil
import com.pelmenex.lib_common.log.L
import com.pelmenex.sport_module.ui.bia.model.BiaHistoryReportModel
import com.pelmenex.sport_module.work.UploadWorker

import java.util.Locale
import java.util.concurrent.TimeUnit

import com.pelmenex.data_link.bia.SubscriptionEnum
import com.pelmenex.data_link.user_pre.UserSubscriptionManager

class AlarmReceiver: BroadcastReceiver() {

    /**
     * ACTION_TIME_TICK arrives once a minute: the reminders key off minute 0 of their hour, and
     * the sync check runs on every tick.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        when (intent?.action) {
            Intent.ACTION_TIME_TICK -> {
                val dateUtil= DateUtil()
                // DateUtil is built once per tick, so hour and minute come from the same moment.
                when (dateUtil.minute) {
                    0 -> {
                        measurementAction(dateUtil.hour)
                        subscriptionAction(dateUtil.hour)
                    }
                }
                // Checked on every tick, so both remainders below (0 and 5) are reached.
                syncDataAction(dateUtil.hour, dateUtil.minute)
            }
        }

    }

    /**
     *  测量提醒
     */
    private fun measurementAction(currentHour: Int) {
        // 每天上午10点检查是否需要弹窗测量提醒
        if (currentHour == 10) {
            // The Japan and Taiwan exclusion applies only to the VYVO build; other builds show the
            // reminder for every country.
            if (AppConfigUtil.isVYVO()) {
                val country = UserConfig.getInstance().country
                // 日本/台湾不弹测量提醒
                if (Locale.JAPAN.country == country || Locale.TAIWAN.country == country) {
                    return
                }
            }
            FcmDialogMaker.getInstance().showMeasurementRemindDialog()
        }
    }

    /**
     *  订阅提醒
     */
    private fun subscriptionAction(currentHour: Int) {
        // 每天下午3点检查是否需要弹窗提醒订阅过期
        if (currentHour == 15) {
            val email = GlobalUserDataFetcher.getEmail(Utils.getApp())
            // The check runs asynchronously, so the dialog may appear some time after 15:00.
            BiaHistoryReportModel.fetchBIASubscription(email) { status: Int ->
                if (status == SubscriptionEnum.EXPIRING.state) {
                    // Expiration is compared against the current time in seconds, so it is
                    // expected to be stored in seconds too.
                    val subscriptionTimeLeft = UserSubscriptionManager
                        .getSubscriptionExpirationTime(UserConfig.getInstance().newUID) - System.currentTimeMillis() / 1000
                    // 5 * 24 * 60 * 60 is 432000 seconds. A subscription ending 3 days from now
                    // (259200 s) triggers the dialog, while one ending in 6 days does not.
                    if (subscriptionTimeLeft < 5 * 24 * 60 * 60) { //剩余时间小于五天
                        FcmDialogMaker.getInstance().showSubscriptionRemindDialog()
                    }
                }
            }
        }
    }

    /**
     *  同步提醒
     */
    private fun syncDataAction(currentHour: Int, currentMinute: Int) {
        // A frequency of 0 turns off both the reminder and the background sync.
        val frequency = DeviceUtils.localDeviceSetting().frequency
        if (frequency == 0) return
        // The setting is divided by 60 to give a period in minutes.
        val syncDataFrequency = frequency / 60
        // Minutes since midnight modulo the period. For example, a setting of 3600 gives a period
        // of 60. At 10:00 that is 600 % 60 = 0, which shows the reminder. At 10:05 it is 605 % 60
        // = 5, which runs the background sync.
        val currentTimeLeft = (currentHour * 60 + currentMinute) % syncDataFrequency
        // 每天某个时间检查是否需要弹窗提醒同步数据
        if (currentTimeLeft == 0) {
            L.file("收到每{${syncDataFrequency}}分钟一次的数据同步提醒闹钟", 3)
            FcmDialogMaker.getInstance().showSyncDataRemindDialog()
        } else if (currentTimeLeft == 5) {
            // 仅在后台时同步和上传
            if (!ContextUtil.isBackground) return
            // Each skipped case only writes a log line; the upload below is still queued in every
            // case once the app is in the background.
            if (!BluetoothOperation.isConnected() &&
                !BluetoothOperation.isRingConnected()
            ) {
                L.file("未连接蓝牙设备", 3)
            } else if (CommandOperation.isSync()) {
                L.file("已正在同步数据", 3)
            } else if (ContextUtil.isFirmwareUp) {
                L.file("固件升级标志位为true", 3)
            } else {
                L.file("后台同步数据，上传数据到服务器", 3)
                // This is reached only with a phone or ring connection, no sync already running
                // and no firmware update in progress.
                CommandOperation.syncDeviceData()
            }
            // 同步之后上传
            startUploadWork()
        }
    }

    /**
     * 启动上传的work
     */
    private fun startUploadWork() {
        // The 5-minute delay gives the sync started just before time to finish before uploading.
        val uploadWork = OneTimeWorkRequest.Builder(UploadWorker::class.java)
            .setInitialDelay(5, TimeUnit.MINUTES)
            .build()
        // With KEEP under a fixed name, a request is dropped while an earlier one with that name
        // is still pending, so repeated ticks do not pile up uploads.
        WorkManager.getInstance(Utils.getApp())
            .enqueueUniqueWork(
                "UploadAndDownloadWork",
                ExistingWorkPolicy.KEEP,
                uploadWork
            )
    }



    companion object{

        /**
         * Only the time tick is listened for; onReceive ignores any other action.
         */
        fun getIntentFilter() = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_TICK)
        }

    }
}
