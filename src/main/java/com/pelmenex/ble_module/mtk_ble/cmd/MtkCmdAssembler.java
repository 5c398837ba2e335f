package com.pelmenex.ble_module.mtk_ble.cmd;

import com.pelmenex.ble_module.proto.task.BackgroundThreadManager;
import com.pelmenex.device_module.common.utils.ContextUtil;

import static com.pelmenex.ble_module.proto.cmd.ProtoBufSendBluetoothCmdImpl.AF_ALARM_CONF;
import static com.pelmenex.ble_module.proto.cmd.ProtoBufSendBluetoothCmdImpl.FALL_CONF;
import static com.pelmenex.ble_module.proto.cmd.ProtoBufSendBluetoothCmdImpl.SOS_RET;
import static com.pelmenex.ble_module.proto.cmd.ProtoBufSendBluetoothCmdImpl.SYNC_DATA;

/**
 * Builds commands for MTK bands as {0xAB, cmdId, value} and queues them for the band.
 */
public class MtkCmdAssembler {

    private static final byte HEADER = (byte) 0xAB;
    private static final MtkCmdAssembler INSTANCE = new MtkCmdAssembler();

    public static MtkCmdAssembler getInstance() {
        return INSTANCE;
    }

    /** Acknowledges (true) a fall alarm. */
    public void setFallConf(boolean on) {
        write(FALL_CONF, on ? 1 : 0);
    }

    /** Acknowledges (true) an SOS alarm. */
    public void setSosRet(boolean on) {
        write(SOS_RET, on ? 1 : 0);
    }

    /** Tells the band the AF state, 0 or 1. */
    public void setAfAlarmConf(int af) {
        write(AF_ALARM_CONF, af);
    }

    /** Asks the band to send its stored data; the value byte is 0. */
    public void syncData() {
        write(SYNC_DATA, 0);
    }

    private void write(byte cmdId, int value) {
        BackgroundThreadManager.getInstance().addWriteData(ContextUtil.app, new byte[]{HEADER, cmdId, (byte) value});
    }
}
