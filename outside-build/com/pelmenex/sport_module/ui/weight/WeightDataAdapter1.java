/*
 * Binds weight detail beans into list rows, each showing an icon-decorated title, the value with
 * its unit, a progress bar and a question icon. Each row stores its bean on the icon's tag, so the
 * single shared onClick can read it back and pass the bean's message and title to the registered
 * dialog callback.
 */
package com.pelmenex.sport_module.ui.weight;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelmenex.data_link.FontChangeUtils;
import com.pelmenex.lib_common.views.utils.MyBaseAdapter;
import com.pelmenex.lib_common.views.utils.MyViewHolder;
import com.pelmenex.sport_module.R;

import java.text.NumberFormat;
import java.util.List;

public class WeightDataAdapter1 extends MyBaseAdapter<WeightDetailDataBean> implements View.OnClickListener {
    CallBack_Dialog callBack_dialog;
    /**
     * Set in the constructor to keep at most one fractional digit, so 72.46 formats as "72.5"
     * using the default locale's separators.
     */
    private NumberFormat nf = NumberFormat.getNumberInstance();

    public WeightDataAdapter1(List<WeightDetailDataBean> list, Context context, int layoutId) {
        super(list, context, layoutId);
        nf.setMaximumFractionDigits(1);
    }

    @Override
    public void convert(MyViewHolder holder, WeightDetailDataBean data, int position) {
        ProgressBar progressBar = holder.getView(R.id.pb_progress);
        TextView id_tv_tag = holder.getView(R.id.tv_tag);
        TextView id_tv_value = holder.getView(R.id.tv_value);
        FontChangeUtils.setTypeFace(FontChangeUtils.getNumberTypeFace(), id_tv_value);

        Drawable drawable =
                holder.getConvertView().getContext().getResources().getDrawable(data.icon);
        // setCompoundDrawables draws nothing sized unless bounds are set, so the icon is fixed at
        // 54 by 54 pixels.
        drawable.setBounds(0, 0, 54, 54);
        id_tv_tag.setCompoundDrawables(drawable, null, null, null);
        id_tv_tag.setText(data.title);
        id_tv_value.setText(nf.format(data.value) + data.unit);
        // percent is treated as a fraction; for example, 0.456 becomes round(45.6), which is 46.
        progressBar.setProgress((int) Math.round(data.percent * 100));
        progressBar.setProgressDrawable(data.drawable_2);

        View iv_question = holder.getView(R.id.iv_question);
        // One listener serves every row, so the tag links the clicked view back to this row's
        // bean.
        iv_question.setTag(R.id.first_id, data);
        iv_question.setOnClickListener(this);
    }

    public void setCallBack_dialog(CallBack_Dialog callBack_dialog) {
        this.callBack_dialog = callBack_dialog;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_question) {
            WeightDetailDataBean bean = (WeightDetailDataBean) v.getTag(R.id.first_id);
            // If no callback is registered, taps on the icon are ignored.
            if (null != callBack_dialog)
                callBack_dialog.onResult(bean.text_msg, bean.title);
        }
    }

    public interface CallBack_Dialog {
        void onResult(String text_msg, String title);
    }
}
