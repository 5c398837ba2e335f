/*
 * Bundles one settings record, an identifier string and a list of friend entries into a single
 * mutable holder. DataBean repeats the sixteen fields of GetGuardianBean.DataBean under a separate
 * nested type, so moving settings between the two means copying each field through getters and
 * setters. WecareDataBean pairs a friend identifier with an integer marker. None of the three
 * types validate or transform any value.
 */
package com.pelmenex.data_link.setting;

import java.util.List;

public class GuardianUpload2Bean {

    /**
     * Null until setData is called; getData then returns that same object, so edits made through
     * it change this bean's settings.
     */
    private DataBean data;
    private String UID;
    /**
     * Also null until set; the getter and setter pass the list reference through without copying,
     * so an empty list and an unset one stay distinct.
     */
    private List<WecareDataBean> wecare_data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public List<WecareDataBean> getWecare_data() {
        return wecare_data;
    }

    public void setWecare_data(List<WecareDataBean> wecare_data) {
        this.wecare_data = wecare_data;
    }

    /**
     * Each Lower and Highter pair is held separately with no ordering check; every int field
     * defaults to 0 and temperatureHigher defaults to 0.0f.
     */
    public static class DataBean {

        private int dyastolicLower;
        private int dyastolicHighter;
        private int systolicLower;
        private int systolicHighter;
        private int heartLower;
        private int heartHighter;
        private int breathLower;
        private int breathHighter;
        /**
         * isToSOS and isToWeCare share names with fields in GuardianEmailBean but are separate
         * fields, so a value set here is not seen there.
         */
        private int isToMe;
        private int isToSOS;
        private int isToWeCare;
        private int spo2;
        private int notifyAF;
        private int notifyFall;
        private int notifyApnea;
        /**
         * Float rather than int, so a value such as 38.2 keeps its fraction.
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

    /**
     * One friend entry in the wecare_data list; friendId starts as null and isGuardian at 0 until
     * they are set.
     */
    public static class WecareDataBean {

        private String friendId;
        /**
         * An int rather than a boolean, so any integer is kept exactly as given.
         */
        private int isGuardian;

        public String getFriendId() {
            return friendId;
        }

        public void setFriendId(String friendId) {
            this.friendId = friendId;
        }

        public int getIsGuardian() {
            return isGuardian;
        }

        public void setIsGuardian(int isGuardian) {
            this.isGuardian = isGuardian;
        }
    }
}
