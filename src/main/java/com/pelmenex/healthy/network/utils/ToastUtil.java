package com.pelmenex.healthy.network.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

/**
 * Short toasts from any thread; they are shown on the main thread.
 */
public class ToastUtil {

    public static void showToast(int resId) {
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(Utils.getApp(), resId, Toast.LENGTH_SHORT).show());
    }
}
