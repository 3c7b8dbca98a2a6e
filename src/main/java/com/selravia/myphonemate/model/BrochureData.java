/*
 * Carries a single string read from the "field_value" key; the class adds nothing beyond the
 * getter and setter.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BrochureData implements Serializable {

    @SerializedName("field_value")
    @Expose
    private String fieldValue;

    public String getFieldValue() {
        return fieldValue;
    }

    public void setFieldValue(String fieldValue) {
        this.fieldValue = fieldValue;
    }

}
