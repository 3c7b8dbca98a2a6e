/*
 * Holds one address record as Gson reads it from JSON. Each field is bound by @SerializedName to a
 * snake_case key, so the Java names can differ from the names in the JSON. Gson fills the fields
 * by reflection, or code calls the setters, and the getters read them back; nothing here checks or
 * converts a value. The class implements Serializable without a serialVersionUID, so adding or
 * renaming a field changes the computed one and older serialized copies no longer load.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AddressData implements Serializable {

    /**
     * Boxed Integer, so it stays null when the key is missing instead of becoming 0; unboxing it
     * then throws NullPointerException.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    /**
     * Kept as text, so digits such as a leading zero survive unchanged; callers that need a number
     * must parse it.
     */
    @SerializedName("mobile_no")
    @Expose
    private String mobileNo;

    @SerializedName("pincode")
    @Expose
    private String pincode;

    @SerializedName("address1")
    @Expose
    private String address1;

    @SerializedName("address2")
    @Expose
    private String address2;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("address_type")
    @Expose
    private String addressType;

    /**
     * Flags are strings, not booleans, so tests on them must compare text.
     */
    @SerializedName("is_default")
    @Expose
    private String isDefault;

    @SerializedName("is_deliverable")
    @Expose
    private String isDeliverable;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getAddress2() {
        return address2;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getIsDeliverable() {
        return isDeliverable;
    }

    public void setIsDeliverable(String isDeliverable) {
        this.isDeliverable = isDeliverable;
    }

}
