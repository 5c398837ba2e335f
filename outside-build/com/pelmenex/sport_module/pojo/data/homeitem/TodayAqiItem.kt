/*
 * Shows today's latest air-quality reading as a card on the health home list. The card appears
 * only when the connected device qualifies, and it is redrawn when event 17 arrives. When it is
 * drawn, it queries the newest stored reading for the current user in the background. The callback
 * then fills the date, temperature in the user's unit, humidity and an overall rating, or shows
 * dashes when there is no reading from today.
 */
package com.pelmenex.sport_module.pojo.data.homeitem

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseViewHolder
import com.pelmenex.data_link.HealthVisibleBean
import com.pelmenex.data_link.aqi.TB_aqi
import com.pelmenex.data_link.device.ModuleRouteDeviceInfoService
import com.pelmenex.data_link.user_pre.UserConfig
import com.pelmenex.device_module.common.Bluetooth.BluetoothOperation
import com.pelmenex.lib_common.date.DateUtil
import com.pelmenex.lib_common.utils.Utils
import com.pelmenex.sport_module.Fragment.data.HealthAdapter
import com.pelmenex.sport_module.R
import com.pelmenex.sport_module.pojo.data.BaseTraningItem
import com.pelmenex.sport_module.ui.temper.mvp.presenter.isCentigrade

import org.litepal.crud.DataSupport
import org.litepal.crud.callback.FindCallback

/**
 * The wrapped bean is stored but none of the shown methods read it; the card's contents come only
 * from the database query.
 */
class TodayAqiItem(private val bean: HealthVisibleBean.DataBean) : BaseTodayItem() {
    override fun getItemType(): Int {
        return BaseTraningItem.UI_TYPE_TODAY_AQI
    }

    /**
     * The card is left out for VYVO rings, and otherwise is included only when the device reports
     * support for setting 72.
     */
    override fun isNecessary(): Boolean {
        return if (BluetoothOperation.isVYVORing()) {
            false
        } else {
            ModuleRouteDeviceInfoService.getInstance().supportSomeSetting(
                72)
        }
    }

    /**
     * The whole adapter list is scanned, so every TodayAqiItem gets redrawn at its own index,
     * whichever item receives the event.
     */
    override fun refreshItem(healthAdapter: HealthAdapter, event: Int) {
        if (event == 17) {
            healthAdapter.data.forEach {
                if (it is TodayAqiItem) {
                    healthAdapter.notifyHealthItemChanged(healthAdapter.data.indexOf(it))
                }
            }
        }
    }

    /**
     * Newest first with a limit of 1 gives only the latest row for this user. The result is
     * delivered later through the callback, so the views are filled in after this method returns.
     */
    override fun showItemData(helper: BaseViewHolder) {
        val userId = UserConfig.getInstance().newUID.toString()
        // 查询最新数据
        DataSupport
            .where("uid=?", userId)
            .order("time_stamp desc")
            .limit(1)
            .findFirstAsync(TB_aqi::class.java)
            .listen(object : FindCallback {
                // A result that is not a TB_aqi becomes null, which leads to the "no data"
                // display. Exceptions thrown while filling the views are printed and swallowed.
                override fun <T> onFinish(t: T) {
                    try {
                        showAqiDataUI(helper, t as? TB_aqi)
                    } catch (exception: Exception) {
                        exception.printStackTrace()
                    }
                }
            })
    }

    /**
     * 实际更新UI
     */
    private fun showAqiDataUI(helper: BaseViewHolder, aqiBean: TB_aqi?) {
        val context = helper.itemView.context
        val dateView = helper.getView<TextView>(R.id.tv_home_item_aqi_date) // 日期
        val resultView = helper.getView<TextView>(R.id.tv_home_item_aqi_result) // 综合
        val temperValueView = helper.getView<TextView>(R.id.tv_home_item_aqi_temperature_value) // 温度
        val temperUnitView = helper.getView<TextView>(R.id.tv_home_item_aqi_temperature_unit) // 温度单位
        val humidityValueView = helper.getView<TextView>(R.id.tv_home_item_aqi_humidity_value) // 湿度
        // The unit label is set on every call, even when there is no reading, so it always matches
        // the current setting.
        val isCentigrade = isCentigrade()
        if (isCentigrade) {
            temperUnitView.text = context.getString(R.string.sport_module_centigrade)
        } else {
            temperUnitView.text = context.getString(R.string.sport_module_fahrenheit)
        }
        // Readings from before today count as missing, so an old value is never shown as current.
        if (aqiBean != null && DateUtil(aqiBean.time_stamp, false).isToday) {
            resultView.visibility = View.VISIBLE
            dateView.text = DateUtil(aqiBean.time_stamp, false).hHmmDate
            val iaq = aqiBean.iaq
            val fastAqi = aqiBean.fast_aqi
            // Temperature is stored in Celsius and converted only for display when the user
            // prefers Fahrenheit.
            val temper = if (isCentigrade) {
                aqiBean.temperature
            } else {
                Utils.centigradeToFahrenheit(1f, false, aqiBean.temperature)
            }
            val humidity = aqiBean.humidity

            // Both values are shown to one decimal place, for example 23.46 becomes "23.5".
            temperValueView.text = "%.1f".format(temper)
            humidityValueView.text = "%.1f".format(humidity)

            // Both limits of a level must hold at once, so the worse of the two measures decides
            // the rating. For example, iaq 3.5 with fastAqi 40 fails "good" because iaq is not
            // below 3. It meets both limits of "moderate" and is shown as moderate.
            if (iaq < 3.00f && fastAqi < 51) {
                resultView.text = context.getString(R.string.aqi_good)
            } else if (iaq < 4.00f && fastAqi < 101) {
                resultView.text = context.getString(R.string.aqi_moderate)
            } else if (iaq < 5.00f && fastAqi < 201) {
                resultView.text = context.getString(R.string.aqi_unhealthy)
            } else {
                resultView.text = context.getString(R.string.aqi_bad)
            }
        } else {
            // With no reading from today, the rating line is hidden and both values show "--".
            resultView.visibility = View.GONE
            temperValueView.text = "--"
            humidityValueView.text = "--"
        }
    }
}
