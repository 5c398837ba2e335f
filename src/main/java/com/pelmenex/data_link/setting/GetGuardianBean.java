/*
 * Holds a status code, a message string and a list of DataBean records, each carrying sixteen
 * numeric settings: eight paired Lower/Highter integers, seven integer flag-like fields and one
 * float. The outer object and its records are plain mutable holders with no logic. Every getter
 * returns the stored field as it is and every setter overwrites it, so callers read and write
 * state directly with no validation or conversion in between.
 */
package com.pelmenex.data_link.setting;

import java.util.List;

public class GetGuardianBean {

    /**
     * An int defaults to 0, so a bean never given a status code reports 0 rather than a missing
     * value.
     */
    private int statusCode;
    private String uiMessage;
    /**
     * Starts as null until setData is called, so callers must check for null before iterating; an
     * empty list stays distinct from an unset one.
     */
    private List<DataBean> data;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getUiMessage() {
        return uiMessage;
    }

    public void setUiMessage(String uiMessage) {
        this.uiMessage = uiMessage;
    }

    /**
     * Returns the stored list reference itself, so adding to or removing from the result changes
     * this bean's data.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show
     * through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One settings record whose fields match GuardianUpload2Bean.DataBean one for one, but the two
     * are separate types and cannot be assigned to each other.
     */
    public static class DataBean {

        /**
         * The four Lower/Highter pairs below are stored independently, and nothing here checks
         * that a Lower value is at most its Highter partner, so a record holding 120 and 80 is
         * accepted as it is.
         */
        private int dyastolicLower;
        private int dyastolicHighter;
        private int systolicLower;
        private int systolicHighter;
        private int heartLower;
        private int heartHighter;
        private int breathLower;
        private int breathHighter;
        /**
         * These flag-like fields are ints, not booleans, so any integer can be stored and unset
         * ones read as 0.
         */
        private int isToMe;
        private int isToSOS;
        private int isToWeCare;
        private int spo2;
        private int notifyAF;
        private int notifyFall;
        private int notifyApnea;
        /**
         * The only non-integer field, so it can hold a fractional value such as 37.5; it defaults
         * to 0.0f.
         */
        private float temperatureHigher;

        public int getDyastolicLower() {
            return dyastolicLower;
        }

        public void setDyastolicLower(int dyastolicLower) {
            this.dyastolicLower = dyastolicLower;
        }

        public int getDyastolicHighter() {
            return dyastolicHighter;
        }

        public void setDyastolicHighter(int dyastolicHighter) {
            this.dyastolicHighter = dyastolicHighter;
        }

        public int getSystolicLower() {
            return systolicLower;
        }

        public void setSystolicLower(int systolicLower) {
            this.systolicLower = systolicLower;
        }

        public int getSystolicHighter() {
            return systolicHighter;
        }

        public void setSystolicHighter(int systolicHighter) {
            this.systolicHighter = systolicHighter;
        }

        public int getHeartLower() {
            return heartLower;
        }

        public void setHeartLower(int heartLower) {
            this.heartLower = heartLower;
        }

        public int getHeartHighter() {
            return heartHighter;
        }

        public void setHeartHighter(int heartHighter) {
            this.heartHighter = heartHighter;
        }

        public int getBreathLower() {
            return breathLower;
        }

        public void setBreathLower(int breathLower) {
            this.breathLower = breathLower;
        }

        public int getBreathHighter() {
            return breathHighter;
        }

        public void setBreathHighter(int breathHighter) {
            this.breathHighter = breathHighter;
        }

        public int getIsToMe() {
            return isToMe;
        }

        public void setIsToMe(int isToMe) {
            this.isToMe = isToMe;
        }

        public int getIsToSOS() {
            return isToSOS;
        }

        public void setIsToSOS(int isToSOS) {
            this.isToSOS = isToSOS;
        }

        public int getIsToWeCare() {
            return isToWeCare;
        }

        public void setIsToWeCare(int isToWeCare) {
            this.isToWeCare = isToWeCare;
        }

        public int getSpo2() {
            return spo2;
        }

        public void setSpo2(int spo2) {
            this.spo2 = spo2;
        }

        public int getNotifyAF() {
            return notifyAF;
        }

        public void setNotifyAF(int notifyAF) {
            this.notifyAF = notifyAF;
        }

        public int getNotifyFall() {
            return notifyFall;
        }

        public void setNotifyFall(int notifyFall) {
            this.notifyFall = notifyFall;
        }

        public int getNotifyApnea() {
            return notifyApnea;
        }

        public void setNotifyApnea(int notifyApnea) {
            this.notifyApnea = notifyApnea;
        }

        public float getTemperatureHigher() {
            return temperatureHigher;
        }

        public void setTemperatureHigher(float temperatureHigher) {
            this.temperatureHigher = temperatureHigher;
        }
    }
}
