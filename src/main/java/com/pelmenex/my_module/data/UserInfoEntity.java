/*
 * LitePal profile row for one user. BandAlarmTest keeps a single row per uid by upserting with
 * saveOrUpdate("uid=?").
 */
package com.pelmenex.my_module.data;

import org.litepal.crud.DataSupport;

/**
 * The stored profile of one user, keyed by uid.
 */
public class UserInfoEntity extends DataSupport {

    private int uid;
    /**
     * May be empty; BandAlarmTest shows the email used as sender name in that case.
     */
    private String nickname;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
