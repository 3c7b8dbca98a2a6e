/*
 * Gson wrapper that reads the "data" array into a list of MemberShipPlanData alongside the
 * BaseModel fields; with no such key the list is null rather than empty.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class MemberShipPlanResponse extends BaseModel implements Serializable
{

    @SerializedName("data")
    @Expose
    private ArrayList<MemberShipPlanData> data = null;

    public ArrayList<MemberShipPlanData> getData() {
        return data;
    }

    public void setData(ArrayList<MemberShipPlanData> data) {
        this.data = data;
    }

}
