/*
 * Holds one category from JSON, plus two local fields for selection state that carry no
 * @SerializedName.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryData implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("category_name")
    @Expose
    private String categoryName;

    /**
     * The initializer runs because Gson uses the implicit no-arg constructor, so a parsed object
     * starts at 0 here unless the JSON has an "isSelected" key, which Gson still matches by field
     * name.
     */
    private int isSelected = 0;

    private int selectedPos = -1;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(int isSelected) {
        this.isSelected = isSelected;
    }

    public void setSelectedPos(int selectedPos) {
        this.selectedPos = selectedPos;
    }

}
