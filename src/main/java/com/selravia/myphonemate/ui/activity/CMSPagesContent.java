/*
 * Displays an HTML page passed in the intent extras as styled text under a toolbar titled with the
 * page name. The drawer is wired only when the isSetting extra is absent; any value at all skips
 * it.
 */
package com.selravia.myphonemate.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selravia.myphonemate.R;

public class CMSPagesContent extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tv_content;

    @BindView(R.id.txt_nav_icon)
    TextView txt_nav_icon;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cms_pages);
        ButterKnife.bind(this);

        String page_name = getIntent().getStringExtra("page_name");
        String page_content = getIntent().getStringExtra("page_content");
        String isSetting = getIntent().getStringExtra("isSetting");
        if(isSetting==null){
            super.onCreateDrawer(txt_nav_icon);
        }
        // A missing page_name shows as "null". The title and back icon are shown and the nav icon
        // is hidden.
        setToolBar("" + page_name, true, false, true, false, false, false);


        // API 24 and later uses the flag overload; older versions use the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tv_content.setText(Html.fromHtml(page_content, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tv_content.setText(Html.fromHtml(page_content));
        }

    }
}
