package com.pelmenex.device_module.device_setting.configure;

/**
 * The band settings stored on the phone.
 */
public class DeviceSetting {

    /** Seconds between band syncs; 0 = off. */
    private int frequency;

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }
}
