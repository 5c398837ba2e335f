/*
 * Gathers every TB_sms_limit row whose isUpload is 0 and posts them as one JSON array of uid, ymd
 * and count to the app server. The rows are flagged only after a successful response.
 * SmsLimitHelper.disposeSmsLimit resets isUpload whenever it changes a count, so a changed row is
 * picked up again by a later run.
 */
package com.pelmenex.sport_module.work

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.pelmenex.data_link.TB_sms_limit
import com.pelmenex.data_link.utils.AppConfigUtil
import com.pelmenex.device_module.common.network.NetFactory
import com.pelmenex.device_module.common.utils.JsonUtils

import java.io.IOException

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

import org.litepal.crud.DataSupport

/**
 * Uploads the rows saved as not uploaded (TB_sms_limit.isUpload = 0) to the app server and marks
 * them uploaded. A failed upload is retried by WorkManager.
 */
class UploadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val rows = DataSupport.where("isUpload = 0").find(TB_sms_limit::class.java)
        // Nothing pending: the worker succeeds without sending any request.
        if (rows.isEmpty()) return Result.success()
        val json = JsonUtils.toJson(rows.map { mapOf("uid" to it.uid, "ymd" to it.ymd, "count" to it.count) })
        val request = Request.Builder()
            .url(AppConfigUtil.getServerAddress(applicationContext, NetFactory.APP_SERVER) + "app/v1/upload/smsLimit")
            .post(json.toRequestBody("application/json".toMediaType()))
            .build()
        try {
            // On a non-2xx response, the return inside use leaves the worker with retry, and use
            // still closes the response.
            OkHttpClient().newCall(request).execute().use { if (!it.isSuccessful) return Result.retry() }
        } catch (e: IOException) {
            return Result.retry()
        }
        // Reached only after a successful response. Any retry above leaves every row at 0 for the
        // next attempt.
        for (row in rows) {
            row.setIsUpload(1)
            // Each row is updated by its own uid and ymd, the same key SmsLimitHelper uses for its
            // upsert.
            row.saveOrUpdate("uid=? and ymd=?", row.uid, row.ymd)
        }
        return Result.success()
    }
}
