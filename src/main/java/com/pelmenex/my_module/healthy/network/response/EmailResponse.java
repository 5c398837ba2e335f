/*
 * Gson model of the email verification reply. It holds a result flag, a message and a code, plus
 * nested user info read from snake_case keys. Gson fills the fields by reflection, since there are
 * no setters. Unannotated fields map by their Java names, and absent keys leave null, false or 0.
 */
package com.pelmenex.my_module.healthy.network.response;

import com.google.gson.annotations.SerializedName;

public class EmailResponse {
    @SerializedName("user_info")
    private UserInfo userInfo;
    /**
     * The field is read from the JSON key result, and it stays false when that key is missing.
     */
    private boolean result;
    private String resultMsg;
    private String resultCode;

    public boolean isResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * The three annotated fields rename snake_case keys, while email and verified use their own
     * names.
     */
    public class UserInfo {
        @SerializedName("user_id")
        private String userId;
        @SerializedName("helo_info")
        private String heloInfo;
        @SerializedName("vyvosmart_app_uid")
        private String vyvosmartAppUid;
        private String email;
        /**
         * verified is an int, so a missing key gives 0.
         */
        private int verified;

        public String getUserId() {
            return userId;
        }

        public String getHeloInfo() {
            return heloInfo;
        }

        public String getVyvosmartAppUid() {
            return vyvosmartAppUid;
        }

        public String getEmail() {
            return email;
        }

        public int getVerified() {
            return verified;
        }
    }
}
