/*
 * Shows an offer's terms: the title and the HTML body come from the offer_title and page_content
 * intent extras, and the body is rendered into tv_content with Html.fromHtml.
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
import com.selravia.myphonemate.util.UlTagHandler;

public class OffersTerms extends BaseActivity {
    @BindView(R.id.txt_nav_icon)
    TextView txt_nav_icon;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_offer_head)
    TextView tv_offer_head;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offers_terms);
        ButterKnife.bind(this);
        String pageName = "Offer T&C";
        String pagecontent = getIntent().getStringExtra("page_content");
        String offer_title = getIntent().getStringExtra("offer_title");
        tv_offer_head.setText("" + offer_title);
        setToolBar("" + pageName, true, false, true, false, false, false);
        // The flags overload exists from API 24, and this flag puts each list item on its own
        // line. Older releases use the three-argument form, with no image getter and UlTagHandler
        // receiving the tags the framework parser does not handle itself.
        if (Build.VERSION.SDK_INT >= 24) {
            tv_content.setText(Html.fromHtml(pagecontent, Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM));
        } else {
            tv_content.setText(Html.fromHtml(pagecontent, null, new UlTagHandler()));
        }
    }
}
