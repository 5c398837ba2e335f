/*
 * Holds an outgoing message request: an identifier string, a subject and body, and three integer
 * options, with plain getters and setters and no checks.
 */
package com.pelmenex.data_link.setting;

public class GuardianEmailBean {

    /**
     * The getter and setter keep the capitalised UID name as it stands; the three String fields
     * start as null until set.
     */
    private String UID;
    private String subject;
    private String content;
    /**
     * Stored as ints, so unset options read as 0 and any integer is kept as given.
     */
    private int isToSOS;
    private int isToWeCare;
    private int sendSms;

    public String getUID() {
        return UID;
    }

    public void setUID(String UID) {
        this.UID = UID;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getSendSms() {
        return sendSms;
    }

    public void setSendSms(int sendSms) {
        this.sendSms = sendSms;
    }
}
