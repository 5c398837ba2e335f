/*
 * LitePal table row holding one user's alarm contacts and notification switches; each field maps
 * to a column, so a rename changes the schema. The class has no logic, so callers must parse
 * person and phone themselves and compare the switches with 1.
 */
package com.pelmenex.device_module.common.sql;

import org.litepal.crud.DataSupport;

/**
 * A user's alarm contacts and notification switches. person and phone hold JSON lists; the
 * int switches are 1 for on.
 */
public class TB_sos_person_info extends DataSupport {

    private String uid;
    private int type;
    /**
     * Raw JSON text that stays null until set; JsonUtils.getListJson returns null for null or
     * empty input, so code that parses this value needs a null check.
     */
    private String person;
    private String phone;
    /**
     * Shares its name and int type with the notifyCare and notifySos arguments of
     * NetFactory.Client.sendEmailGuardianVyvo.
     */
    private int notifyCare;
    private int notifyMe;
    private int notifySos;
    /**
     * Switches that were never set read 0, so a new row has every notification off.
     */
    private int fallNotify;
    private int afNotify;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getNotifyCare() {
        return notifyCare;
    }

    public void setNotifyCare(int notifyCare) {
        this.notifyCare = notifyCare;
    }

    public int getNotifyMe() {
        return notifyMe;
    }

    public void setNotifyMe(int notifyMe) {
        this.notifyMe = notifyMe;
    }

    public int getNotifySos() {
        return notifySos;
    }

    public void setNotifySos(int notifySos) {
        this.notifySos = notifySos;
    }

    public int getFallNotify() {
        return fallNotify;
    }

    public void setFallNotify(int fallNotify) {
        this.fallNotify = fallNotify;
    }

    public int getAfNotify() {
        return afNotify;
    }

    public void setAfNotify(int afNotify) {
        this.afNotify = afNotify;
    }
}
