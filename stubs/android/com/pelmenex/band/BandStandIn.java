package com.pelmenex.band;

import android.content.Context;

import com.pelmenex.ble_module.proto.task.BackgroundThreadManager;
import com.pelmenex.data_link.setting.GuardianSosAlarmInfo;
import com.pelmenex.device_module.common.Bluetooth.BluetoothOperation;
import com.pelmenex.device_module.common.Bluetooth.CommandOperation;
import com.pelmenex.healthy.FcmReceiveHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the wrist band, a device that is not rebuilt here: it connects, takes the writes
 * queued for it, ends a sync, disconnects and reports alarms the way the Bluetooth side would.
 */
public class BandStandIn {

    /** Connects a band (ring false) or ring speaking protocol (BluetoothOperation.PROTOCOL_*). */
    public static void connect(int protocol, boolean ring) {
        BluetoothOperation.onConnected(protocol, ring);
    }

    public static void disconnect() {
        BluetoothOperation.onDisconnected();
    }

    /** Takes every write queued for the band, oldest first. */
    public static List<byte[]> takeWrites() {
        List<byte[]> writes = new ArrayList<>();
        byte[] data;
        while ((data = BackgroundThreadManager.getInstance().pollWriteData()) != null) {
            writes.add(data);
        }
        return writes;
    }

    /** Ends the running data sync, as the band does when it has sent its data. */
    public static void endSync() {
        CommandOperation.onSyncEnd();
    }

    /** The SOS button was pressed. */
    public static void reportSos(Context context) {
        GuardianSosAlarmInfo info = new GuardianSosAlarmInfo();
        info.setSosAlarm(1);
        FcmReceiveHandler.receiveBleMessage(context, info);
    }

    /** The band detected a fall. */
    public static void reportFall(Context context) {
        GuardianSosAlarmInfo info = new GuardianSosAlarmInfo();
        info.setFallAlarm(true);
        FcmReceiveHandler.receiveBleMessage(context, info);
    }

    /** A vitals report; 0 means not measured. */
    public static void reportVitals(Context context, int hr, int spo2, int sbp, int dbp, int breath, float temper) {
        GuardianSosAlarmInfo info = new GuardianSosAlarmInfo();
        info.setHr(hr);
        info.setSpo2(spo2);
        info.setSbp(sbp);
        info.setDbp(dbp);
        info.setBreath(breath);
        info.setTemper(temper);
        FcmReceiveHandler.receiveBleMessage(context, info);
    }
}
