package com.pelmenex.device_module.fcm;

import com.blankj.utilcode.util.LogUtils;
import com.pelmenex.data_link.setting.FcmSendMsgInfo;
import com.pelmenex.device_module.common.network.NetFactory;
import com.pelmenex.device_module.common.network.callback.MyCallback;

/**
 * Asks the app server to push an FcmSendMsgInfo to its recipients. The result is only logged.
 */
public class FcmHandler {

    private static final FcmHandler INSTANCE = new FcmHandler();

    public static FcmHandler getInstance() {
        return INSTANCE;
    }

    /** Serializes info now, so the caller may change and resend the same object right after. */
    public void sendFcm(FcmSendMsgInfo info) {
        NetFactory.getInstance().getClient(new MyCallback() {
            @Override
            public void onSuccess(Object o) {
                LogUtils.i("send fcm result: " + o);
            }

            @Override
            public void onFail(Throwable t) {
                LogUtils.i("send fcm failed: " + t.getMessage());
            }
        }).postJson("app/v1/fcm/send", info);
    }
}
