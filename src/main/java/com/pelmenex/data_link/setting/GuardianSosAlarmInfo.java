/*
 * Mutable holder for one band alarm, with a getter and setter per field and no logic. The SOS flag
 * is an int compared with 1, while the fall flag is a boolean, so the two are tested differently.
 */
package com.pelmenex.data_link.setting;

/**
 * An alarm reported by the band: SOS (sosAlarm 1), fall, or otherwise a vitals report.
 */
public class GuardianSosAlarmInfo {

    /**
     * Only the value 1 marks SOS; 0, which is the default, and any other number do not.
     */
    private int sosAlarm;
    private boolean fallAlarm;
    private int hr;
    private int spo2;
    private int sbp;
    private int dbp;
    /**
     * Named breath and temper here but br and temp in FcmSendMsgInfo.GuardianBean, so copying
     * between the two classes has to map these fields by hand.
     */
    private int breath;
    private float temper;

    public int getSosAlarm() {
        return sosAlarm;
    }

    public void setSosAlarm(int sosAlarm) {
        this.sosAlarm = sosAlarm;
    }

    public boolean isFallAlarm() {
        return fallAlarm;
    }

    public void setFallAlarm(boolean fallAlarm) {
        this.fallAlarm = fallAlarm;
    }

    public int getHr() {
        return hr;
    }

    public void setHr(int hr) {
        this.hr = hr;
    }

    public int getSpo2() {
        return spo2;
    }

    public void setSpo2(int spo2) {
        this.spo2 = spo2;
    }

    public int getSbp() {
        return sbp;
    }

    public void setSbp(int sbp) {
        this.sbp = sbp;
    }

    public int getDbp() {
        return dbp;
    }

    public void setDbp(int dbp) {
        this.dbp = dbp;
    }

    public int getBreath() {
        return breath;
    }

    public void setBreath(int breath) {
        this.breath = breath;
    }

    public float getTemper() {
        return temper;
    }

    public void setTemper(float temper) {
        this.temper = temper;
    }
}
