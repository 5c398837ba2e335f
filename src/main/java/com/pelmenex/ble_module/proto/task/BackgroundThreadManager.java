package com.pelmenex.ble_module.proto.task;

import android.content.Context;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The thread-safe queue of writes waiting for the connected band, taken in order by the band side.
 */
public class BackgroundThreadManager {

    private static final BackgroundThreadManager INSTANCE = new BackgroundThreadManager();

    private final Queue<byte[]> writes = new ConcurrentLinkedQueue<>();

    public static BackgroundThreadManager getInstance() {
        return INSTANCE;
    }

    /** Queues one write; null data is ignored. */
    public void addWriteData(Context context, byte[] data) {
        if (data != null) {
            writes.add(data);
        }
    }

    /** The next queued write, or null when none is waiting. */
    public byte[] pollWriteData() {
        return writes.poll();
    }
}
