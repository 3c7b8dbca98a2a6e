/*
 * Gson model for one membership plan, as listed by MemberShipPlanResponse, that maps six JSON keys
 * to fields with plain accessors.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MemberShipPlanData implements Serializable {
    /**
     * Boxed Integer and the only numeric field, so it is null if "id" is missing and unboxing
     * needs a null check first.
     */
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("plan_title")
    @Expose
    private String planTitle;
    /**
     * Amount, credits and time limit are all Strings, so callers convert them before doing any
     * arithmetic.
     */
    @SerializedName("plan_amount")
    @Expose
    private String planAmount;
    @SerializedName("plan_credits")
    @Expose
    private String planCredits;
    @SerializedName("plan_time_limit")
    @Expose
    private String planTimeLimit;
    /**
     * Free text as sent by the server; nothing here limits its values.
     */
    @SerializedName("status")
    @Expose
    private String status;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPlanTitle() {
        return planTitle;
    }

    public void setPlanTitle(String planTitle) {
        this.planTitle = planTitle;
    }

    public String getPlanAmount() {
        return planAmount;
    }

    public void setPlanAmount(String planAmount) {
        this.planAmount = planAmount;
    }

    public String getPlanCredits() {
        return planCredits;
    }

    public void setPlanCredits(String planCredits) {
        this.planCredits = planCredits;
    }

    public String getPlanTimeLimit() {
        return planTimeLimit;
    }

    public void setPlanTimeLimit(String planTimeLimit) {
        this.planTimeLimit = planTimeLimit;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
