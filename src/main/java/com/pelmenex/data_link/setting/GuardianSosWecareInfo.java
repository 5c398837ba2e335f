package com.pelmenex.data_link.setting;

/**
 * One care contact from the stored JSON list.
 */
public class GuardianSosWecareInfo {

    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
