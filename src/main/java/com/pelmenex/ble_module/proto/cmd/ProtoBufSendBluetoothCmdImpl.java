package com.pelmenex.ble_module.proto.cmd;

/**
 * Builds commands for ProtoBuf bands. The band's real protocol is not in this code, so each
 * command is the plain pair {cmdId, value}.
 */
public class ProtoBufSendBluetoothCmdImpl {

    public static final byte FALL_CONF = 0x01;
    public static final byte SOS_RET = 0x02;
    public static final byte AF_ALARM_CONF = 0x03;
    public static final byte SYNC_DATA = 0x04;

    private static final ProtoBufSendBluetoothCmdImpl INSTANCE = new ProtoBufSendBluetoothCmdImpl();

    public static ProtoBufSendBluetoothCmdImpl getInstance() {
        return INSTANCE;
    }

    /** Acknowledges (true) a fall alarm. */
    public byte[] setFallConf(boolean on) {
        return new byte[]{FALL_CONF, (byte) (on ? 1 : 0)};
    }

    /** Acknowledges (true) an SOS alarm. */
    public byte[] setSosRet(boolean on) {
        return new byte[]{SOS_RET, (byte) (on ? 1 : 0)};
    }

    /** Tells the band the AF state, 0 or 1. */
    public byte[] setAfAlarmConf(int af) {
        return new byte[]{AF_ALARM_CONF, (byte) af};
    }

    /** Asks the band to send its stored data; the value byte is 0. */
    public byte[] syncData() {
        return new byte[]{SYNC_DATA, 0};
    }
}
