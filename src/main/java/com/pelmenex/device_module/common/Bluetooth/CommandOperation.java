package com.pelmenex.device_module.common.Bluetooth;

import com.pelmenex.ble_module.mtk_ble.cmd.MtkCmdAssembler;
import com.pelmenex.ble_module.proto.cmd.ProtoBufSendBluetoothCmdImpl;
import com.pelmenex.ble_module.proto.task.BackgroundThreadManager;
import com.pelmenex.device_module.common.utils.ContextUtil;

/**
 * Starts a data sync with the band and tracks whether one is running.
 */
public class CommandOperation {

    private static volatile boolean sync;

    public static boolean isSync() {
        return sync;
    }

    /** Marks a sync as running and queues the sync request in the band's protocol. */
    public static void syncDeviceData() {
        sync = true;
        if (BluetoothOperation.isProtoBuf()) {
            byte[] data = ProtoBufSendBluetoothCmdImpl.getInstance().syncData();
            BackgroundThreadManager.getInstance().addWriteData(ContextUtil.app, data);
        } else if (BluetoothOperation.isMtk()) {
            MtkCmdAssembler.getInstance().syncData();
        }
    }

    /** Called when the band ends the sync. */
    public static void onSyncEnd() {
        sync = false;
    }
}
