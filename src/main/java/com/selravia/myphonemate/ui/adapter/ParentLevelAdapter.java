/*
 * Serves an ExpandableListView of FAQs: group rows show the category names passed in, and each
 * group's child rows show the question and answer pairs read from the static
 * FAQFragment.FAQ_RESPONSE at the same index. Both sources are indexed by the same group position,
 * so FAQ_RESPONSE must be loaded, with its data list lined up with itemHeader, before the list
 * asks for children. Rows are recycled through convertView and refilled on every call.
 */
package com.selravia.myphonemate.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.model.FaqQuestionData;
import com.selravia.myphonemate.ui.fragment.FAQFragment;

import java.util.ArrayList;

/**
 * FAQ categories as groups, in the order of FAQFragment.FAQ_RESPONSE; each category's questions,
 * with their answers, as its children.
 */
public class ParentLevelAdapter extends BaseExpandableListAdapter {
    Activity activity;
    ArrayList<String> itemHeader;

    public ParentLevelAdapter(Activity activity, ArrayList<String> itemHeader) {
        this.activity = activity;
        this.itemHeader = itemHeader;
    }

    /**
     * Looks the questions up again on every call rather than caching them, so counts follow
     * FAQ_RESPONSE as it is now; a null questions list becomes an empty one, giving a group with
     * no children instead of a crash.
     */
    private ArrayList<FaqQuestionData> getQuestions(int groupPosition) {
        ArrayList<FaqQuestionData> questions = FAQFragment.FAQ_RESPONSE.getData().get(groupPosition).getQuestions();
        return questions == null ? new ArrayList<FaqQuestionData>() : questions;
    }

    @Override
    public int getGroupCount() {
        // The group count comes from itemHeader, not FAQ_RESPONSE: with five headers,
        // FAQ_RESPONSE's data must have entries at indexes 0 to 4 for every group to expand.
        return itemHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getQuestions(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return itemHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getQuestions(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids; with hasStableIds false the list is not told they survive a data
        // change.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled group row is reused as is; only its category text is replaced below.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.faq_group_items, parent, false);
        }
        TextView tv_category_name = convertView.findViewById(R.id.tv_category_name);
        tv_category_name.setText(itemHeader.get(groupPosition));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.faq_child_items, parent, false);
        }
        // Fetched by the same index the child count was built from, so childPosition stays below
        // that group's question count.
        FaqQuestionData data = getQuestions(groupPosition).get(childPosition);
        TextView tv_question = convertView.findViewById(R.id.tv_question);
        TextView tv_answer = convertView.findViewById(R.id.tv_answer);
        tv_question.setText(data.getQuestion());
        tv_answer.setText(data.getAnswer());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every question row reports itself as not selectable, so the list does not treat child
        // rows as selectable items.
        return false;
    }
}
