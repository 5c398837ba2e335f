/*
 * Binds a list of multi-type items into rows using BaseMultiItemQuickAdapter. Items whose itemType
 * is 1 are treated as ApgData and show time, value, a rating text and matching chart and circle
 * images. Items whose itemType is 0 are treated as ApgErrorData and show only their measure time.
 * The init block pairs each type with a layout, the base adapter inflates that layout and builds
 * an ApgViewHolder for it, then calls convert on each bind.
 */
package com.pelmenex.sport_module.ui.apg.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.pelmenex.data_link.apg.ApgData
import com.pelmenex.data_link.apg.ApgErrorData
import com.pelmenex.lib_common.toast.Utils
import com.pelmenex.sport_module.R

class ApgAdapter(data: List<MultiItemEntity>) : BaseMultiItemQuickAdapter<MultiItemEntity, ApgAdapter.ApgViewHolder>(data) {

    /**
     * The numbers registered here must equal the itemType values the items report, because convert
     * switches on the same numbers.
     */
    init {
        addItemType(1, R.layout.sport_module_adapter_apg)
        addItemType(0, R.layout.sport_module_adapter_apg_invalid)
    }

    override fun convert(helper: ApgViewHolder, item: MultiItemEntity) {
        when(item.itemType){
            // The bare cast smart-casts item for the rest of this branch, so the lines below read
            // ApgData fields. An item reporting type 1 that is not an ApgData throws
            // ClassCastException here.
            1 -> {
                (item as ApgData)
                helper.tv_time?.text = item.measureTime
                // The !! throws if value is null. The same string is then parsed with toFloat and
                // truncated by toInt, so "3.8" becomes 3 (concern) and "0.5" becomes 0, which
                // falls to the else branch. A non-numeric string throws NumberFormatException.
                helper.tv_value?.text = item.value!!
                // Levels 1..7 map to a rating; any other value shows as excellent
                when(item.value!!.toFloat().toInt()){
                    1 -> {
                        helper.tv_evaluation?.text = Utils.getString(R.string.apg_range_excellent)
                        helper.iv_chart?.setImageResource(R.mipmap.ic_home_apg_excellent_chart)
                        helper.iv_circle?.setImageResource(R.mipmap.ic_apg_history_excellent_circle)
                    }
                    2 -> {
                        helper.tv_evaluation?.text = Utils.getString(R.string.apg_range_good)
                        helper.iv_chart?.setImageResource(R.mipmap.ic_home_apg_good_chart)
                        helper.iv_circle?.setImageResource(R.mipmap.ic_apg_history_good_circle)
                    }
                    3 -> {
                        helper.tv_evaluation?.text = Utils.getString(R.string.apg_range_concern)
                        helper.iv_chart?.setImageResource(R.mipmap.ic_home_apg_concern_chart)
                        helper.iv_circle?.setImageResource(R.mipmap.ic_apg_history_concern_circle)
                    }
                    4 -> {
                        helper.tv_evaluation?.text = Utils.getString(R.string.apg_range_warning)
                        helper.iv_chart?.setImageResource(R.mipmap.ic_home_apg_warning_chart)
                        helper.iv_circle?.setImageResource(R.mipmap.ic_apg_history_warning_circle)
                    }
                    5 -> {
                        helper.tv_evaluation?.text = Utils.getString(R.string.apg_range_at_risk)
                        helper.iv_chart?.setImageResource(R.mipmap.ic_home_apg_at_risk_chart)
                        helper.iv_circle?.setImageResource(R.mipmap.ic_apg_history_at_risk_circle)
                    }
                    6 -> {
                        helper.tv_evaluation?.text = Utils.getString(R.string.apg_range_high)
                        helper.iv_chart?.setImageResource(R.mipmap.ic_home_apg_high_chart)
                        helper.iv_circle?.setImageResource(R.mipmap.ic_apg_history_high_circle)
                    }
                    7 -> {
                        helper.tv_evaluation?.text = Utils.getString(R.string.apg_range_extreme)
                        helper.iv_chart?.setImageResource(R.mipmap.ic_home_apg_extreme_chart)
                        helper.iv_circle?.setImageResource(R.mipmap.ic_apg_history_extreme_circle)
                    }
                    else -> {
                        helper.tv_evaluation?.text = Utils.getString(R.string.apg_range_excellent)
                        helper.iv_chart?.setImageResource(R.mipmap.ic_home_apg_excellent_chart)
                        helper.iv_circle?.setImageResource(R.mipmap.ic_apg_history_excellent_circle)
                    }
                }

            }
            // Error rows fill only the invalid-time view. The holder's other views are not
            // touched.
            0 ->{
                (item as ApgErrorData)
                helper.tv_invalid_time?.text = item.measureTime
            }
        }

    }

    /**
     * Every holder looks up all six ids whatever layout it wraps. findViewById returns null for
     * ids absent from that layout, which is why each field is nullable and every assignment in
     * convert uses ?.
     */
    class ApgViewHolder(view: View) : BaseViewHolder(view){
        var tv_time: TextView? = view.findViewById(R.id.tv_time)
        var tv_value: TextView? = view.findViewById(R.id.tv_value)
        var iv_chart: ImageView? = view.findViewById(R.id.iv_chart)
        var iv_circle: ImageView? = view.findViewById(R.id.iv_circle)

        var tv_evaluation:TextView? = view.findViewById(R.id.tv_evaluation)

        var tv_invalid_time: TextView? = view.findViewById(R.id.tv_apg_invalid_time)
    }

}
