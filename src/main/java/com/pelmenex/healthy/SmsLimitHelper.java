package com.pelmenex.healthy;

import com.pelmenex.data_link.TB_sms_limit;
import com.pelmenex.data_link.user_pre.UserConfig;
import com.pelmenex.lib_common.date.DateUtil;

import org.litepal.crud.DataSupport;

/**
 * The user's daily count of alarm messages, kept in TB_sms_limit per uid and day.
 */
public class SmsLimitHelper {

    private static final SmsLimitHelper INSTANCE = new SmsLimitHelper();

    public static SmsLimitHelper getInstance() {
        return INSTANCE;
    }

    /**
     * False once today's count is past 5, the same limit sendLocalSms keeps.
     */
    public boolean isSendSms() {
        TB_sms_limit today = today(new DateUtil());
        return today == null || today.getCount() <= 5;
    }

    /**
     * Counts one more send today; the row is marked as not uploaded.
     */
    public void disposeSmsLimit() {
        DateUtil dateUtil = new DateUtil();
        TB_sms_limit today = today(dateUtil);
        String uid = "" + UserConfig.getInstance().getNewUID();
        TB_sms_limit row = new TB_sms_limit();
        row.setUid(uid);
        row.setYmd(dateUtil.getSyyyyMMddDate());
        row.setCount((today == null ? 0 : today.getCount()) + 1);
        row.setToDefault("isUpload");
        row.saveOrUpdate("uid=? and ymd=?", uid, dateUtil.getSyyyyMMddDate());
    }

    private TB_sms_limit today(DateUtil dateUtil) {
        return DataSupport.where("uid=? and ymd=?", "" + UserConfig.getInstance().getNewUID(), dateUtil.getSyyyyMMddDate()).findFirst(TB_sms_limit.class);
    }
}
