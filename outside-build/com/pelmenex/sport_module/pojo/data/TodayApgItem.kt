/*
 * Shows a home-screen card with the user's latest APG reading. isNecessary decides whether the
 * card appears. refreshItem redraws every such card when event 9 arrives. showItemData loads the
 * newest stored record for the current user and device asynchronously, and its callback hands the
 * record to showApgDataUI. That method shows one of three things: a no-data message, a
 * subscription message, or the reading itself. showNoData switches which group of views is visible
 * to match.
 */
package com.pelmenex.sport_module.pojo.data

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.Utils
import com.chad.library.adapter.base.BaseViewHolder
import com.pelmenex.data_link.HealthVisibleBean
import com.pelmenex.data_link.apg.TB_apg_history
import com.pelmenex.data_link.bia.SubscriptionEnum
import com.pelmenex.data_link.device.ModuleRouteDeviceInfoService
import com.pelmenex.data_link.user_pre.UserConfig
import com.pelmenex.data_link.user_pre.UserSubscriptionManager
import com.pelmenex.device_module.common.Bluetooth.BluetoothOperation
import com.pelmenex.lib_common.date.DateUtil
import com.pelmenex.sport_module.Fragment.data.HealthAdapter
import com.pelmenex.sport_module.R
import com.pelmenex.sport_module.pojo.data.homeitem.BaseTodayItem

import java.util.Locale

import org.litepal.crud.DataSupport
import org.litepal.crud.callback.FindCallback

/**
 * Of the bean, only its apg field is read, and the card is active only when that field equals 1.
 */
class TodayApgItem(private val bean: HealthVisibleBean.DataBean) : BaseTodayItem() {

    override fun getItemType(): Int {
        return BaseTraningItem.UI_TYPE_TODAY_APG
    }

    /**
     * Returns false on a VYVO ring or when the apg flag is not 1. Otherwise the result depends on
     * the connection state.
     */
    override fun isNecessary(): Boolean {
        if (BluetoothOperation.isVYVORing()) {
            return false
        }
        if (bean.apg != 1) {
            return false
        }
        // Both checks run before the branch, so the history lookup hits the database even when
        // only the connected case uses it.
        val supportSomeSetting = ModuleRouteDeviceInfoService.getInstance().supportSomeSetting(107)
        val exist = DataSupport.isExist(
            TB_apg_history::class.java, "uid=?",
            UserConfig.getInstance().newUID.toString()
        )
        // When connected, the device's capability decides; otherwise stored history does
        return if (BluetoothOperation.isConnected()) {
            supportSomeSetting
        } else {
            exist
        }
    }

    override fun refreshItem(healthAdapter: HealthAdapter, event: Int) {
        // Other events, or beans whose apg flag is not 1, leave the adapter untouched.
        if (event == 9 && bean.apg == 1) {
            healthAdapter.data.forEach {
                if (it is TodayApgItem) {
                    // Each matching item's current position is looked up so the adapter is told
                    // which row to rebind.
                    val i = healthAdapter.data.indexOf(it)
                    healthAdapter.notifyHealthItemChanged(i)
                }
            }
        }
    }

    override fun showItemData(helper: BaseViewHolder) {
        // Rows with a null value are excluded, which is what lets showApgDataUI use value!! on any
        // record this query returns. Sorting by time descending and taking the first row yields
        // the most recent reading.
        DataSupport.where(
            "uid=? and device_name=? and value is not null", UserConfig.getInstance().newUID.toString(),
            UserConfig.getInstance().device
        )
            .order("time desc").findFirstAsync(TB_apg_history::class.java).listen(object : FindCallback {
                override fun <T : Any?> onFinish(t: T) {
                    try {
                        // Any result that is not a TB_apg_history, including null when no row
                        // matched, is passed on as null and shown as no data.
                        val apgHistory = if (t is TB_apg_history) {
                            t
                        } else {
                            null
                        }
                        showApgDataUI(helper, apgHistory)
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            })
    }

    private fun showApgDataUI(helper: BaseViewHolder, apgHistory: TB_apg_history?) {
        val timeTv = helper.getView<TextView>(R.id.tv_home_item_apg_time)
        val levelTv = helper.getView<TextView>(R.id.tv_home_item_apg_level)
        val valueTv = helper.getView<TextView>(R.id.tv_home_item_apg_value)
        val bgIv = helper.getView<ImageView>(R.id.iv_home_item_apg_chart)
        val noDataTv = helper.getView<TextView>(R.id.tv_home_item_apg_no_data)
        val apgCircleIv = helper.getView<ImageView>(R.id.iv_home_item_apg_circle)
        val descTv = helper.getView<TextView>(R.id.tv_home_item_apg_description)

        if (null == apgHistory) {
            showNoData(helper, true)
            noDataTv.text = Utils.getApp().getString(R.string.sport_module_no_data_today)
        } else {
            val bioResult =
                UserSubscriptionManager.getSubscriptionState(UserConfig.getInstance().newUID)
            // Even with stored data, an INACTIVE or EXPIRED subscription hides the reading behind
            // the subscription tip. Every other state shows the data.
            if (bioResult == SubscriptionEnum.INACTIVE || bioResult == SubscriptionEnum.EXPIRED) {
                showNoData(helper, true)
                noDataTv.text = Utils.getApp().getString(R.string.no_subscription_tip)
            } else {
                showNoData(helper, false)
                val time = DateUtil(apgHistory.time, false).hHmmDate
                timeTv.text = time
                // Safe to unwrap only because the query filtered out null values.
                val valueFloat = apgHistory.value!!.toFloat()
                // Truncates to one decimal rather than rounding. For example, 3.47 becomes 34.7,
                // then 34, then 3.4, and prints "3.4". The default locale may print a comma as the
                // decimal separator instead.
                val value = String.format(Locale.getDefault(), "%.1f", (valueFloat * 10).toInt() / 10f)
                valueTv.text = value
                // toInt truncates toward zero, so 3.47 gives level 3, and 0.8 gives level 0.
                val level = valueFloat.toInt()
                levelTv.text = Utils.getApp().getString(R.string.apg_home_item_level, level)
                // Levels 1 to 7 each choose a matching description string, chart image and circle
                // image.
                when (level) {
                    1 -> {
                        descTv.text = Utils.getApp().getString(R.string.apg_range_excellent)
                        bgIv.setImageResource(R.mipmap.ic_home_apg_excellent_chart)
                        apgCircleIv.setImageResource(R.mipmap.ic_apg_history_excellent_circle)
                    }
                    2 -> {
                        descTv.text = Utils.getApp().getString(R.string.apg_range_good)
                        bgIv.setImageResource(R.mipmap.ic_home_apg_good_chart)
                        apgCircleIv.setImageResource(R.mipmap.ic_apg_history_good_circle)
                    }
                    3 -> {
                        descTv.text = Utils.getApp().getString(R.string.apg_range_concern)
                        bgIv.setImageResource(R.mipmap.ic_home_apg_concern_chart)
                        apgCircleIv.setImageResource(R.mipmap.ic_apg_history_concern_circle)
                    }
                    4 -> {
                        descTv.text = Utils.getApp().getString(R.string.apg_range_warning)
                        bgIv.setImageResource(R.mipmap.ic_home_apg_warning_chart)
                        apgCircleIv.setImageResource(R.mipmap.ic_apg_history_warning_circle)
                    }
                    5 -> {
                        descTv.text = Utils.getApp().getString(R.string.apg_range_at_risk)
                        bgIv.setImageResource(R.mipmap.ic_home_apg_at_risk_chart)
                        apgCircleIv.setImageResource(R.mipmap.ic_apg_history_at_risk_circle)
                    }
                    6 -> {
                        descTv.text = Utils.getApp().getString(R.string.apg_range_high)
                        bgIv.setImageResource(R.mipmap.ic_home_apg_high_chart)
                        apgCircleIv.setImageResource(R.mipmap.ic_apg_history_high_circle)
                    }
                    7 -> {
                        descTv.text = Utils.getApp().getString(R.string.apg_range_extreme)
                        bgIv.setImageResource(R.mipmap.ic_home_apg_extreme_chart)
                        apgCircleIv.setImageResource(R.mipmap.ic_apg_history_extreme_circle)
                    }
                    else -> {
                        descTv.text = Utils.getApp().getString(R.string.apg_range_excellent)
                        bgIv.setImageResource(R.mipmap.ic_home_apg_excellent_chart)
                        apgCircleIv.setImageResource(R.mipmap.ic_apg_history_excellent_circle)
                    }
                }
            }
        }
    }

    /**
     * The two branches are exact mirrors. With isShow true, only the no-data text is visible; with
     * false, every data view is visible and the no-data text is hidden. Callers must invoke this
     * before filling either layout.
     */
    private fun showNoData(helper: BaseViewHolder, isShow: Boolean) {
        val descTv = helper.getView<TextView>(R.id.tv_home_item_apg_description)
        val levelTv = helper.getView<TextView>(R.id.tv_home_item_apg_level)
        val timeTv = helper.getView<TextView>(R.id.tv_home_item_apg_time)
        val valueTv = helper.getView<TextView>(R.id.tv_home_item_apg_value)
        val circleIv = helper.getView<ImageView>(R.id.iv_home_item_apg_circle)
        val dataIv = helper.getView<ImageView>(R.id.iv_home_item_apg_chart)
        val noDataTv = helper.getView<TextView>(R.id.tv_home_item_apg_no_data)
        if (isShow) {
            descTv.visibility = View.GONE
            levelTv.visibility = View.GONE
            timeTv.visibility = View.GONE
            valueTv.visibility = View.GONE
            circleIv.visibility = View.GONE
            dataIv.visibility = View.GONE
            noDataTv.visibility = View.VISIBLE
        } else {
            descTv.visibility = View.VISIBLE
            levelTv.visibility = View.VISIBLE
            timeTv.visibility = View.VISIBLE
            valueTv.visibility = View.VISIBLE
            circleIv.visibility = View.VISIBLE
            dataIv.visibility = View.VISIBLE
            noDataTv.visibility = View.GONE
        }
    }
}
