/*
 * BaseModel envelope whose "data" array becomes a list of TransactionData.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class TransactionResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<TransactionData> data = null;

    /**
     * Null when "data" is missing; check before iterating.
     */
    public ArrayList<TransactionData> getData() {
        return data;
    }

    public void setData(ArrayList<TransactionData> data) {
        this.data = data;
    }

}
