/*
 * Combines a device capability check with the current user's stored health config, read through
 * LitePal and parsed from JSON, into one flag.
 */
package com.cybeno.cease.ui

import com.pelmenex.data_link.HealthVisibleBean
import com.pelmenex.data_link.TB_health_config
import com.pelmenex.data_link.device.ModuleRouteDeviceInfoService
import com.pelmenex.data_link.user_pre.UserConfig
import com.pelmenex.lib_common.network.utils.JsonUtils

import org.litepal.crud.DataSupport

// True only when the user's stored health config exists and either enables SpO2 or the device supports setting 103.
fun filterHealthConfig(): Boolean {
    val supportSomeSetting = ModuleRouteDeviceInfoService.getInstance()
            .supportSomeSetting(103)
    // The user ID is concatenated into a string to bind the single placeholder.
    var sql = arrayOf("uid = ?", "" + UserConfig.getInstance().newUID)
    val findFirst =
        DataSupport.where(*sql).findFirst(
            TB_health_config::class.java,
        )
    if (findFirst != null) {
        val visibleBean = JsonUtils.fromJson(
            findFirst.config,
            HealthVisibleBean.DataBean::class.java,
        )
        // Only exactly 1 counts as enabled; any other value defers to the device flag.
        if (visibleBean.spo2 == 1 || supportSomeSetting
        ) {
            return true
        }
    }
    return false
}
