/*
 * Holds the task, email and signature for an email verification request, with Gson keys t, e and
 * s. Calling setEmail also derives the signature as the lowercase MD5 hex of a fixed salt followed
 * by the email. The getters return an empty string in place of null.
 */
package com.pelmenex.my_module.healthy.network.request;

import com.google.gson.annotations.SerializedName;
import com.pelmenex.data_link.utils.EncryptUtils;

public class EmailRequest {
    @SerializedName(value = "t")
    private String task;
    @SerializedName(value = "e")
    private String email;
    @SerializedName(value = "s")
    private String sign;

    public void setTask(String task) {
        this.task = task;
    }

    public void setEmail(String email) {
        // The signature is only computed here, so a request whose email was never set keeps a null
        // sign.
        this.sign = EncryptUtils.encryptMD5ToString(("EMAIL_SIGN_SALT_PLACEHOLDER"+email).getBytes())
                .toLowerCase();
        this.email = email;
    }

    public String getTask() {
        return task==null?"":task;
    }

    public String getEmail() {
        return email==null?"":email;
    }

    public String getSign() {
        return sign==null?"":sign;
    }
}
