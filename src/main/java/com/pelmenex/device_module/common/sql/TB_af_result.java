/*
 * LitePal table row in which each field becomes a column, so renaming a field changes the stored
 * schema. Only af_ai_result 0 means no AF; the code sets no range for other values.
 */
package com.pelmenex.device_module.common.sql;

import org.litepal.crud.DataSupport;

/**
 * One day's AF (atrial fibrillation) result for a user; af_ai_result 0 means no AF.
 */
public class TB_af_result extends DataSupport {

    private String uid;
    /**
     * The date is kept as text, so queries match it only by exact string.
     */
    private String record_date;
    private int af_ai_result;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRecord_date() {
        return record_date;
    }

    public void setRecord_date(String record_date) {
        this.record_date = record_date;
    }

    public int getAf_ai_result() {
        return af_ai_result;
    }

    public void setAf_ai_result(int af_ai_result) {
        this.af_ai_result = af_ai_result;
    }
}
