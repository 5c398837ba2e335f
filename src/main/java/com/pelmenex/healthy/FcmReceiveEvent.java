package com.pelmenex.healthy;

/**
 * A received push, posted sticky by FcmService: key names the source ("FCM"), data is the
 * FcmSendMsgInfo JSON.
 */
public class FcmReceiveEvent {

    private String key;
    private String data;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
