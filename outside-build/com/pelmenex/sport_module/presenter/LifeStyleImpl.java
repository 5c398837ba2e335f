/*
 * Supplies the current user's daily lifestyle scores (activity, wellness, lifestyle index, mood)
 * to a listener, preferring a locally stored row and falling back to a network request.
 * getLifeStyle looks up the LitePal row for today and this user. If none exists, or it has
 * expired, it calls getLifeStyleByNet and passes along any stale row so the callbacks can still
 * deliver it. A usable response is clamped, saved, and then handed to the listener.
 */
package com.pelmenex.sport_module.presenter;

import android.content.Context;

import com.pelmenex.data_link.LifeStyleDownloadBean;
import com.pelmenex.data_link.TB_LifeStyle;
import com.pelmenex.data_link.user_pre.UserConfig;
import com.pelmenex.lib_common.date.DateUtil;
import com.pelmenex.lib_common.log.L;
import com.pelmenex.sport_module.net.NetFactory;
import com.pelmenex.sport_module.net.callback.MyCallback;
import com.socks.library.KLog;

import java.util.List;

import org.litepal.crud.DataSupport;

public class LifeStyleImpl {

    /**
     * Expiry limit, in the units of getUnixTimestamp; e.g. stored 1000, now 1061 gives offset 61 >
     * 60 and a refetch, while now 1060 still uses the cache.
     */
    private final int DELAY_TIMEOUT = 60;
    public interface  LifeStyleListener {
        void getLifeStyle(TB_LifeStyle lifeStyle);
    }

    private LifeStyleListener lifeStyleListener;

    public LifeStyleImpl(Context context, LifeStyleListener lifeStyleListener) {
        this.lifeStyleListener = lifeStyleListener;
    }

    public void getLifeStyle() {
        DateUtil dateUtil = new DateUtil();
        // Keys on today's date string and the user id as a string; findFirst gives null when no
        // row matches.
        TB_LifeStyle tbLifeStyle = DataSupport.where("date=? and uid=?", dateUtil.getSyyyyMMddDate(),""+ UserConfig.getInstance().getNewUID())
                .findFirst(TB_LifeStyle.class);
        if (tbLifeStyle == null) {//无缓存
            L.file("无缓存请求网络获取生活质量指数",4);
            getLifeStyleByNet(null);
        } else {
            long timestamp2 = dateUtil.getUnixTimestamp();
            // Math.abs makes a stored timestamp ahead of the clock expire the same way as an old
            // one.
            long offset = Math.abs(timestamp2 - tbLifeStyle.getTimestamp());
            if (offset > DELAY_TIMEOUT){ //有缓存但超过间隔时间
                L.file("有缓存但是时间已经过期 ... 请求网络获取生活质量指数",4);
                getLifeStyleByNet(tbLifeStyle);
            } else {//获取缓存
                L.file("生活质量指数有缓存没过期::"+tbLifeStyle.toString(),4);
                if (lifeStyleListener != null) {
                    lifeStyleListener.getLifeStyle(tbLifeStyle);
                }
            }
        }
    }

    /**
     * tbLifeStyle is the expired cached row, or null when nothing was cached.
     */
    private void getLifeStyleByNet(final TB_LifeStyle tbLifeStyle) {
        NetFactory.getInstance().getClient(new MyCallback() {
            @Override
            public void onSuccess(Object o) {
                L.file("请求网络获取生活质量指数成功"+o.toString(),4);
                L.file("----uid:"+UserConfig.getInstance().getNewUID(),4);
                LifeStyleDownloadBean downloadBean = (LifeStyleDownloadBean) o;
                LifeStyleDownloadBean.DataBean data = downloadBean.getData();
                // An empty response, like a null first summary or a failed request, falls back to
                // the stale cached row when one exists.
                List<LifeStyleDownloadBean.DataBean.LifeStyleSummaryBean> lifeStyleSummary = data == null ? null : data.getLifeStyleSummary();
                LifeStyleDownloadBean.DataBean.LifeStyleSummaryBean summaryBean = (lifeStyleSummary == null || lifeStyleSummary.size() <= 0) ? null : lifeStyleSummary.get(0);
                if (summaryBean == null) {
                    if (tbLifeStyle != null ) {
                        if (lifeStyleListener != null) {
                            lifeStyleListener.getLifeStyle(tbLifeStyle);
                        }
                    }
                    return;
                }
                int timestamp = summaryBean.getTimestamp();
                // The row's date comes from the summary's own timestamp, so it matches the next
                // lookup only when that date is today.
                DateUtil dateUtil = new DateUtil(timestamp,true);

                int activityValue = summaryBean.getActivityValue();
                int lifestyleIndexValue = summaryBean.getLifestyleIndexValue();
                int moodSwingsValue = summaryBean.getMoodSwingsValue();
                int wellNessValue = summaryBean.getWellNessValue();
                KLog.d(summaryBean.toString());
                TB_LifeStyle tbLifeStyle = new TB_LifeStyle();
                // Each score is capped at 100 (e.g. 130 becomes 100); no lower bound is applied.
                tbLifeStyle.setActive_style(activityValue > 100 ? 100 : activityValue);
                tbLifeStyle.setDate(dateUtil.getSyyyyMMddDate());
                tbLifeStyle.setUid(""+UserConfig.getInstance().getNewUID());
                tbLifeStyle.setHealth_style(wellNessValue > 100 ? 100 : wellNessValue);
                tbLifeStyle.setLife_style(lifestyleIndexValue > 100 ? 100 : lifestyleIndexValue);
                tbLifeStyle.setMood_style(moodSwingsValue > 100 ? 100 : moodSwingsValue);
                // Stores the server's timestamp, which the next getLifeStyle compares with the
                // clock for expiry.
                tbLifeStyle.setTimestamp(timestamp);
                // Updates the row matching this user and date or inserts one, keeping a single row
                // per user per day.
                tbLifeStyle.saveOrUpdate("uid=? and date=?",""+UserConfig.getInstance().getNewUID(),dateUtil.getSyyyyMMddDate());
                KLog.d(tbLifeStyle.toString());
                if (lifeStyleListener != null) {
                    lifeStyleListener.getLifeStyle(tbLifeStyle);
                }
            }

            @Override
            public void onFail(Throwable throwable) {
                KLog.d("请求失败  读取本地文件");
                L.file("请求网络获取生活质量指数失败",4);
                KLog.d(tbLifeStyle);
                if (tbLifeStyle != null) {
                    if (lifeStyleListener != null) {
                        lifeStyleListener.getLifeStyle(tbLifeStyle);
                    }
                }
            }
        }).getLifeStyle(""+UserConfig.getInstance().getNewUID());
    }

    /**
     * Both callbacks check for a null listener, so responses arriving after this deliver nothing.
     */
    public void onDestroy() {
        lifeStyleListener = null;
    }
}
