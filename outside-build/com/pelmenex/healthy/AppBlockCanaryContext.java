/*
 * Configures BlockCanary's main-thread stall monitoring for the app. Reports are tagged with the
 * app version plus a fixed suffix, the current user's UID and the network type. A stall over 500
 * ms counts as a block, and monitoring stops while a debugger is attached. Block logs go to a
 * folder under external storage that is created on demand, and blocks are shown as notifications.
 */
package com.pelmenex.healthy;

import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.github.moduth.blockcanary.BlockCanaryContext;
import com.github.moduth.blockcanary.internal.BlockInfo;
import com.pelmenex.data_link.user_pre.UserConfig;
import com.pelmenex.lib_common.file.FileUtils;

import java.io.File;
import java.util.List;

public class AppBlockCanaryContext extends BlockCanaryContext {
    @Override
    public String provideQualifier() {
        return AppUtils.getAppVersionName()+ "heka";
    }

    @Override
    public String provideUid() {
        // Concatenating with an empty string turns the UID into a String whatever its declared
        // type is.
        return (UserConfig.getInstance().getNewUID())+"";
    }

    @Override
    public String provideNetworkType() {
        return NetworkUtils.getNetworkType().toString();
    }

    @Override
    public int provideMonitorDuration() {
        return -1;
    }

    @Override
    public int provideBlockThreshold() {
        // BlockCanary measures this threshold in milliseconds, so any main-thread message running
        // longer than 500 ms is recorded.
        return 500;
    }

    @Override
    public boolean stopWhenDebugging() {
        return true;
    }

    @Override
    public String providePath() {
        final String blockCanaryPath = "/HEKA Smart/heka/log//blockcanary/";
        // The folder is checked and created under the absolute external storage root before the
        // relative path is returned, so it already exists when logs are written.
        if(!FileUtils.checkFilePathExists(Environment.getExternalStorageDirectory().getAbsolutePath()+ blockCanaryPath)){
            FileUtils.creatSDDir(Environment.getExternalStorageDirectory().getAbsolutePath()+ blockCanaryPath);
        }
        return blockCanaryPath;
    }

    @Override
    public void onBlock(Context context, BlockInfo blockInfo) {
    }

    @Override
    public boolean displayNotification() {
        return true;
    }

    @Override
    public void upload(File zippedFile) {
        throw new UnsupportedOperationException();
    }

    /**
     * Packages to watch: the white list plus this app's own package.
     */
    @Override
    public List<String> concernPackages() {
        List<String> packages = super.provideWhiteList();
        // The app's own package is appended to the list returned by the superclass.
        packages.add(AppUtils.getAppPackageName());
        return packages;
    }

}
