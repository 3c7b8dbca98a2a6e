/*
 * Plain pair of name and number strings with no Gson annotations, so any Gson reading or writing
 * uses the field names themselves as keys. HomeCredits extends this class.
 */
package com.selravia.myphonemate.model;

import java.io.Serializable;

public class OptionData implements Serializable {

    private String optionName;

    private String optionNo;

    public String getOptionName() {
        return optionName;
    }

    public void setOptionName(String optionName) {
        this.optionName = optionName;
    }

    public String getOptionNo() {
        return optionNo;
    }

    public void setOptionNo(String optionNo) {
        this.optionNo = optionNo;
    }

}
