/*
 * Login reply: BaseModel status and messages, a top-level "user_id", and the profile in "data" as
 * LoginData.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginResponse extends BaseModel implements Serializable {

    /**
     * Sits beside "data" in the JSON, not inside it, and is null when absent.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;

    @SerializedName("data")
    @Expose
    private LoginData data;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public LoginData getData() {
        return data;
    }

    public void setData(LoginData data) {
        this.data = data;
    }

}
