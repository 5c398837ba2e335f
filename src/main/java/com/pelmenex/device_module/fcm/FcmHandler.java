package com.pelmenex.device_module.fcm;

import com.blankj.utilcode.util.LogUtils;
import com.pelmenex.data_link.setting.FcmSendMsgInfo;
import com.pelmenex.data_link.utils.AppConfigUtil;
import com.pelmenex.device_module.common.network.NetFactory;
import com.pelmenex.device_module.common.utils.ContextUtil;
import com.pelmenex.device_module.common.utils.JsonUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Asks the app server to push an FcmSendMsgInfo to its recipients. The result is only logged.
 */
public class FcmHandler {

    private static final FcmHandler INSTANCE = new FcmHandler();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static FcmHandler getInstance() {
        return INSTANCE;
    }

    /** Serializes info now, so the caller may change and resend the same object right after. */
    public void sendFcm(FcmSendMsgInfo info) {
        String base = AppConfigUtil.getServerAddress(ContextUtil.app, NetFactory.APP_SERVER);
        Request request = new Request.Builder()
                .url(base + "app/v1/fcm/send")
                .post(RequestBody.create(JsonUtils.toJson(info), JSON))
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.i("send fcm failed: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                LogUtils.i("send fcm result: " + response.code());
                response.close();
            }
        });
    }
}
