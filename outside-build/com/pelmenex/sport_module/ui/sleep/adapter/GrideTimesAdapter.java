/*
 * Fills one grid cell per SleepBean with a title and a value. A nonzero fall-asleep time, or
 * failing that a nonzero get-up time, is shown as an hours-and-minutes clock time in the hour
 * field alone. Otherwise the bean's time count is split into two numbers with their unit labels.
 */
package com.pelmenex.sport_module.ui.sleep.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pelmenex.data_link.FontChangeUtils;
import com.pelmenex.lib_common.date.DateUtil;
import com.pelmenex.lib_common.views.utils.MyBaseAdapter;
import com.pelmenex.lib_common.views.utils.MyViewHolder;
import com.pelmenex.sport_module.R;
import com.pelmenex.sport_module.ui.sleep.data.SleepBean;

import java.util.List;

public class GrideTimesAdapter extends MyBaseAdapter<SleepBean> {

    public GrideTimesAdapter(List<SleepBean> mDatas, Context cxt, int layoutId) {
        super(mDatas, cxt, layoutId);
    }

    @Override
    public void convert(MyViewHolder holder, SleepBean bean, int position) {
        TextView tv_title = holder.getView(R.id.tv_title);
        TextView tv_hour = holder.getView(R.id.tv_hour);
        TextView tv_hour_unit = holder.getView(R.id.tv_hour_unit);
        TextView tv_min = holder.getView(R.id.tv_min);
        TextView tv_min_unit = holder.getView(R.id.tv_min_unit);
        // Fall-asleep time wins when both times are set. Each branch sets the visibility of all
        // three secondary views, so a cell never keeps what an earlier bind left.
        if (bean.fallAsleepTime != 0) {
            tv_hour_unit.setVisibility(View.GONE);
            tv_min.setVisibility(View.GONE);
            tv_min_unit.setVisibility(View.GONE);

            DateUtil dateUtil =  new DateUtil(bean.fallAsleepTime, false);
            tv_hour.setText(dateUtil.getHHmmDate());
        } else if (bean.getUpTime != 0) {
            tv_hour_unit.setVisibility(View.GONE);
            tv_min.setVisibility(View.GONE);
            tv_min_unit.setVisibility(View.GONE);

            DateUtil dateUtil =  new DateUtil(bean.getUpTime, false);
            tv_hour.setText(dateUtil.getHHmmDate());
        }

        else {
            tv_hour_unit.setVisibility(View.VISIBLE);
            tv_min.setVisibility(View.VISIBLE);
            tv_min_unit.setVisibility(View.VISIBLE);

            // For example, a time of 135 gives hour 2 and min 15.
            int hour = bean.time / 60;
            int min = bean.time % 60;
            tv_hour.setText(hour + "");
            tv_min.setText(min + "");
        }
        FontChangeUtils.setTypeFace(FontChangeUtils.getNumberTypeFace(), tv_hour, tv_min);
        // Concatenating with "" makes a null title display as the text null.
        tv_title.setText(bean.title + "");
    }
}
