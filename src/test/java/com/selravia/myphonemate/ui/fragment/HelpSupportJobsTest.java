package com.selravia.myphonemate.ui.fragment;

import android.app.Dialog;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.freshchat.consumer.sdk.ConversationsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.TestHost;
import com.selravia.myphonemate.ui.activity.HelpSupportActivity;
import com.selravia.myphonemate.ui.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static com.selravia.myphonemate.ui.activity.CartJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HelpSupportJobsTest {
    private ActivityController<HelpSupportActivity> screen;
    private HelpSupportActivity help;

    @Before
    public void setUp() throws Exception {
        TestHost.startBackend();
        HomeActivity home = TestHost.loggedInHome(TestHost.PHONE);
        ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.help_and_support, 0);
        screen = TestHost.nextController(home, HelpSupportActivity.class);
        help = screen.get();
    }

    private <T> T tab(Class<T> fragment) {
        TestHost.idleUntil(() -> fragment.isInstance(help.getSupportFragmentManager().findFragmentById(R.id.fragment_container)));
        return fragment.cast(help.getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }

    private static void submit(ContactFragment contact, String email, String subject, String message) {
        contact.ed_email.setText(email);
        contact.ed_subject.setText(subject);
        contact.ed_message.setText(message);
        ShadowToast.reset();
        contact.tv_submit_button.performClick();
    }

    @Test
    public void contactShowsShopDetailsAndSendsAnInquiry() throws Exception {
        ContactFragment contact = tab(ContactFragment.class);
        TestHost.idleUntil(() -> contact.tv_phone_no.getText().length() > 0);
        assertEquals("+91 98765 00000", contact.tv_phone_no.getText().toString());
        assertEquals("support@myphonemate.example", contact.tv_email.getText().toString());
        assertEquals("test.user@example.com", contact.ed_email.getText().toString());

        submit(contact, "test.user@example.com", " Late order ", "Where is my order?");
        TestHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Inquiry successfully submitted", ShadowToast.getTextOfLatestToast());
        assertEquals("", contact.ed_subject.getText().toString());
        assertEquals("", contact.ed_message.getText().toString());
        JsonArray saved = TestHost.store().getAsJsonArray("inquiries");
        assertEquals(1, saved.size());
        JsonObject inquiry = saved.get(0).getAsJsonObject();
        assertEquals("test.user@example.com", inquiry.get("email").getAsString());
        assertEquals("Late order", inquiry.get("subject").getAsString());
        assertEquals("Where is my order?", inquiry.get("message").getAsString());
    }

    @Test
    public void inquiryIsRefusedForAnEmptyFieldOrABadEmail() throws Exception {
        ContactFragment contact = tab(ContactFragment.class);
        TestHost.idleUntil(() -> contact.tv_phone_no.getText().length() > 0);
        Dialog loading = ShadowDialog.getLatestDialog();
        submit(contact, "test.user@example.com", "", "Where is my order?");
        assertEquals("Please enter value", contact.ed_subject.getError().toString());
        submit(contact, "test.user@example", "Late order", "Where is my order?");
        assertEquals("Please enter valid email address", contact.ed_email.getError().toString());
        assertSame(loading, ShadowDialog.getLatestDialog());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(0, TestHost.store().getAsJsonArray("inquiries").size());
    }

    @Test
    public void serverRefusalShowsItsErrorMessage() throws Exception {
        ContactFragment contact = tab(ContactFragment.class);
        TestHost.idleUntil(() -> contact.tv_phone_no.getText().length() > 0);
        submit(contact, "test.user@example.com", "   ", "Where is my order?");
        TestHost.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please enter subject and message", ShadowToast.getTextOfLatestToast());
        assertEquals("   ", contact.ed_subject.getText().toString());
        assertEquals(0, TestHost.store().getAsJsonArray("inquiries").size());
    }

    @Test
    public void faqCategoriesOpenToTheirQuestionsAndAnswers() {
        help.findViewById(R.id.ll_faq).performClick();
        FAQFragment faq = tab(FAQFragment.class);
        ExpandableListView list = faq.expListView;
        TestHost.idleUntil(() -> list.getExpandableListAdapter() != null);
        layout(list);
        assertEquals(2, list.getChildCount());
        assertEquals("Orders", text(list.getChildAt(0), R.id.tv_category_name));
        assertEquals("Points", text(list.getChildAt(1), R.id.tv_category_name));

        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        layout(list);
        assertEquals(3, list.getChildCount());
        assertEquals("How do I earn points?", text(list.getChildAt(2), R.id.tv_question));
        assertEquals("Buy a membership, refer friends and use promo codes with cashback.", text(list.getChildAt(2), R.id.tv_answer));
    }

    @Test
    public void serverErrorsAreShownAndCloseTheDialog() throws Exception {
        ContactFragment contact = tab(ContactFragment.class);
        TestHost.idleUntil(() -> contact.tv_phone_no.getText().length() > 0);
        TestHost.serverErrors();
        TestHost.fails(() -> submit(contact, "test.user@example.com", "Late order", "Where is my order?"));
        TestHost.fails(() -> help.findViewById(R.id.ll_faq).performClick());
        TestHost.fails(() -> help.findViewById(R.id.ll_contact).performClick());
    }

    @Test
    public void faqRecreatedOrLeftUsesOnlyTheLiveActivity() throws Exception {
        help.findViewById(R.id.ll_faq).performClick();
        tab(FAQFragment.class);
        settle();
        int before = ShadowDialog.getShownDialogs().size();
        screen.recreate();
        help = screen.get();
        settle();
        AccountTabsTest.onLive(help, before);

        help.findViewById(R.id.ll_faq).performClick();
        help.getSupportFragmentManager().executePendingTransactions();
        FAQFragment faq = (FAQFragment) help.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        ShadowToast.reset();
        help.finish();
        screen.pause().stop().destroy();
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(faq.expListView.getExpandableListAdapter());
        assertNull(ShadowToast.getTextOfLatestToast());
    }



    @Test
    public void chatOpensConversationsWithTheUser() {
        help.findViewById(R.id.ll_chat).performClick();
        ChatFragment chat = tab(ChatFragment.class);
        chat.tv_chat_button.performClick();
        ConversationsActivity conversations = TestHost.next(help, ConversationsActivity.class);
        String shown = ((TextView) ((ViewGroup) conversations.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
        assertTrue(shown, shown.contains("Test User\ntest.user@example.com"));
    }

    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
