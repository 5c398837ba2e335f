package com.pelmenex.device_module.common.network;

import android.os.Handler;
import android.os.Looper;

import com.pelmenex.data_link.setting.FcmSendMsgInfo;
import com.pelmenex.data_link.utils.AppConfigUtil;
import com.pelmenex.device_module.common.network.callback.MyCallback;
import com.pelmenex.device_module.common.utils.ContextUtil;
import com.pelmenex.device_module.common.utils.JsonUtils;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Makes the app server calls. Each call runs asynchronously and reports to its MyCallback on the
 * main thread: onSuccess(body string) for a 2xx answer, otherwise onFail.
 */
public class NetFactory {

    /** App server base URL, replaced by the "server_address" setting when that is set. */
    public static final String APP_SERVER = "https://appserver.example/";

    private static final NetFactory INSTANCE = new NetFactory();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static NetFactory getInstance() {
        return INSTANCE;
    }

    public Client getClient(MyCallback callback) {
        return new Client(callback);
    }

    /**
     * The server calls, each reporting to the callback given to getClient.
     */
    public class Client {

        private final MyCallback callback;

        Client(MyCallback callback) {
            this.callback = callback;
        }

        /** Asks the server to send the SOS (type 1) or fall (type 3) email with the location. */
        public void sendVyvoEmail(String to, double lat, double lon, int isUpload, int type) {
            RequestBody body = new FormBody.Builder()
                    .add("to", to == null ? "" : to)
                    .add("lat", String.valueOf(lat))
                    .add("lon", String.valueOf(lon))
                    .add("isUpload", String.valueOf(isUpload))
                    .add("type", String.valueOf(type))
                    .build();
            post("app/v1/sendVyvoEmail", body);
        }

        /** Asks the server to email the vitals report to the user's enabled contact groups. */
        public void sendEmailGuardianVyvo(int notifySos, int notifyCare, FcmSendMsgInfo info, int isUpload) {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("notifySos", notifySos);
            json.put("notifyCare", notifyCare);
            json.put("isUpload", isUpload);
            json.put("info", info);
            postJson("app/v1/sendEmailGuardianVyvo", json);
        }

        /** Posts body as JSON, serialized now, to path below the server address. */
        public void postJson(String path, Object body) {
            post(path, RequestBody.create(JsonUtils.toJson(body), JSON));
        }

        /** Posts body to path below the server address. */
        public void post(String path, RequestBody body) {
            String base = AppConfigUtil.getServerAddress(ContextUtil.app, APP_SERVER);
            Request request = new Request.Builder().url(base + path).post(body).build();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    fail(e);
                }

                @Override
                public void onResponse(Call call, Response response) {
                    try (Response r = response) {
                        String text = r.body() == null ? "" : r.body().string();
                        if (r.isSuccessful()) {
                            mainHandler.post(() -> callback.onSuccess(text));
                        } else {
                            fail(new IOException("HTTP " + r.code() + " " + text));
                        }
                    } catch (IOException e) {
                        fail(e);
                    }
                }
            });
        }

        private void fail(Throwable t) {
            mainHandler.post(() -> callback.onFail(t));
        }
    }
}
