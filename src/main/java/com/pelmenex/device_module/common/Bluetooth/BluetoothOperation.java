package com.pelmenex.device_module.common.Bluetooth;

/**
 * The band connection state, recorded by the connection code: whether a band (or ring) is
 * connected and which protocol it speaks.
 */
public class BluetoothOperation {

    public static final int PROTOCOL_PROTOBUF = 1;
    public static final int PROTOCOL_MTK = 2;

    private static volatile boolean connected;
    private static volatile boolean ring;
    private static volatile int protocol;

    /** Records a connected device; ring true for a ring instead of a band. */
    public static void onConnected(int protocol, boolean ring) {
        BluetoothOperation.protocol = protocol;
        BluetoothOperation.ring = ring;
        BluetoothOperation.connected = true;
    }

    public static void onDisconnected() {
        connected = false;
        ring = false;
        protocol = 0;
    }

    public static boolean isConnected() {
        return connected && !ring;
    }

    public static boolean isRingConnected() {
        return connected && ring;
    }

    public static boolean isProtoBuf() {
        return connected && protocol == PROTOCOL_PROTOBUF;
    }

    public static boolean isMtk() {
        return connected && protocol == PROTOCOL_MTK;
    }
}
