/*
 * Groups FAQ entries as a category name plus its list of FaqQuestionData. Both are nested in the
 * JSON, so Gson builds the inner objects while it reads the outer one.
 */
package com.selravia.myphonemate.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FaqCategoryData implements Serializable {

    @SerializedName("category_name")
    @Expose
    private String categoryName;

    /**
     * Null when the JSON omits "questions"; an empty array gives an empty list instead.
     */
    @SerializedName("questions")
    @Expose
    private ArrayList<FaqQuestionData> questions = null;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public ArrayList<FaqQuestionData> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<FaqQuestionData> questions) {
        this.questions = questions;
    }

}
