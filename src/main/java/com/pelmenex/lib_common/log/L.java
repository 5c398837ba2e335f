package com.pelmenex.lib_common.log;

import com.pelmenex.device_module.common.utils.ContextUtil;
import com.pelmenex.lib_common.date.DateUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Appends log lines to log.txt in the app's files directory.
 */
public class L {

    /** Appends "date level msg"; does nothing before the app context is set. */
    public static synchronized void file(String msg, int level) {
        if (ContextUtil.app == null) {
            return;
        }
        File log = new File(ContextUtil.app.getFilesDir(), "log.txt");
        try (FileWriter writer = new FileWriter(log, true)) {
            writer.write(new DateUtil().getYyyyMMdd_HHmmssDate() + " " + level + " " + msg + "\n");
        } catch (IOException ignored) {
            // Logging must never break the caller.
        }
    }
}
