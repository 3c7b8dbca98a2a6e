/*
 * Gathers registration fields to send, with no Gson annotations, so the snake_case field names
 * themselves become the JSON keys, such as "first_name".
 */
package com.selravia.myphonemate.model;

import java.io.Serializable;

public class RegisterSendData implements Serializable {

    /**
     * Starts as an empty string, not null, so it is present even when never set. Gson leaves null
     * fields out by default, so the other fields are omitted until they are set.
     */
    private String user_type = "";

    private String first_name;

    private String last_name;

    private String email;

    private String company_name;

    private String company_type;

    /**
     * The upper-case field name is also the key, giving getGST and setGST.
     */
    private String GST;

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getCompany_type() {
        return company_type;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    public String getGST() {
        return GST;
    }

    public void setGST(String GST) {
        this.GST = GST;
    }

}
