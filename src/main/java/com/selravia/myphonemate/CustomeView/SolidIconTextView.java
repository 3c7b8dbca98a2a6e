/*
 * Text view that centers its content and applies the typeface returned by
 * FontUtils.getFontAwesomeSolid, running the same setup from both the code constructor and the
 * XML-inflation constructor.
 */
package com.selravia.myphonemate.CustomeView;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import com.selravia.myphonemate.util.FontUtils;

public class SolidIconTextView extends AppCompatTextView {

    /**
     * Kept only so createView can cast it to Activity, so the view must be built with an Activity
     * context.
     */
    private Context context;

    public SolidIconTextView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    public SolidIconTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    /**
     * Runs after super(), so this gravity and typeface override any set by XML attributes; the
     * cast throws ClassCastException if the view's context is not an Activity.
     */
    private void createView() {
        setGravity(Gravity.CENTER);
        setTypeface(FontUtils.getFontAwesomeSolid((Activity) context));
    }
}
