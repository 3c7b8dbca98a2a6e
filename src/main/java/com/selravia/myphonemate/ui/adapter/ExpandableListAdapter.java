/*
 * An empty abstract base over BaseExpandableListAdapter; subclasses must supply every method.
 */
package com.selravia.myphonemate.ui.adapter;

import android.widget.BaseExpandableListAdapter;

public abstract class ExpandableListAdapter extends BaseExpandableListAdapter {
}
