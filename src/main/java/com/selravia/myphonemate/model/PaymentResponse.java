/*
 * Wraps a reply whose "data" key holds a JSON array, decoded by Gson into an ArrayList of
 * PaymentData. Without that key the list stays null rather than empty.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PaymentResponse extends BaseModel implements Serializable {

    @SerializedName("data")
    @Expose
    private ArrayList<PaymentData> data = null;

    public ArrayList<PaymentData> getData() {
        return data;
    }

    public void setData(ArrayList<PaymentData> data) {
        this.data = data;
    }

}
