/*
 * Starts from a logged-in Home, opens the plans screen from its join prompt and walks through plan
 * choice, terms, referral code and payment. The checks are on toasts, texts and both the in-memory
 * and the saved login data. A paid run calls PaytmPGService.succeedNextPayment before the pay tap,
 * and an unpaid run leaves that out and expects the refusal toast. join(), homeAgain() and
 * checkoutOpens() poll with TestHost.idleUntil on what is on screen. checkoutOpens() reports which
 * screen Checkout starts, which is CheckoutActivity for a member and MemberShipActivity for a
 * non-member.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.TextView;

import com.paytm.pgsdk.PaytmPGService;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.TestHost;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.util.SharedPrefrences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying a membership from Home's prompt: plans, terms, referral code and payment. */
@RunWith(RobolectricTestRunner.class)
public class MembershipJobsTest {
    /** A seeded non-member with no points, who joins with Test User's referral code. */
    private static final String PRIYA = "9988776655";

    @Before
    public void setUp() {
        TestHost.startBackend();
    }

    /**
     * Plan row 1 costs 899 and gives 250 points, and the referral code adds 50, so the new Home
     * shows 250 + 50 = 300.
     */
    @Test
    public void paidPaytmMembershipWithReferralMakesAMember() throws Exception {
        HomeActivity home = TestHost.loggedInHome(PRIYA);
        ActivityController<MemberShipActivity> opened = join(home);
        MemberShipActivity plans = opened.get();
        assertEquals("\u20B9 899 for 1 Year membership + 250 Points Free", text(UserSteps.row(plans.recycler_membership, 1), R.id.tv_plans));
        // Continue checks the plan before the terms: with neither, the plan toast shows, and with
        // a plan but an unticked box, the terms toast shows.
        plans.ll_continue_button.performClick();
        assertEquals("Please select membership plan", ShadowToast.getTextOfLatestToast());
        UserSteps.row(plans.recycler_membership, 1).findViewById(R.id.rd_plans).performClick();
        plans.ll_continue_button.performClick();
        assertEquals("Please accept our terms & conditions", ShadowToast.getTextOfLatestToast());

        plans.tv_terms.performClick();
        CMSPagesContent terms = TestHost.next(plans, CMSPagesContent.class);
        assertTrue(terms.tv_content.getText().toString().contains("Orders are shipped within 3 working days."));

        plans.ed_referral_code.setText("TEST1001");
        plans.tv_apply_button.performClick();
        // The apply request is answered later, so the test waits for the success toast before it
        // reads the applied text.
        TestHost.idleUntil(() -> "Referral code applied successfully".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Code Applied. You will get 50 extra credits upon enrolling for membership ", plans.tv_applied_text.getText().toString());

        plans.check_accept_terms.setChecked(true);
        plans.ll_continue_button.performClick();
        MemberShipPaymentActivity payment = TestHost.next(plans, MemberShipPaymentActivity.class);
        // The pay button shows the chosen plan's price as a decimal, 899.0.
        assertEquals("Proceed to pay \u20B9899.0", payment.proceed_button.getText().toString());
        UserSteps.row(payment.recycler_payment_items, 1).performClick();
        // Set before the pay tap so that the payment with payment row 1 succeeds under this
        // transaction id.
        PaytmPGService.succeedNextPayment("TXN-PAYTM-1");
        payment.ll_proceed_pay_button.performClick();
        // The payment screen finishes after a successful payment, which ends this wait.
        TestHost.idleUntil(payment::isFinishing);

        // The end date is LocalDate.now() plus 365 days, so it depends on the test's clock
        // agreeing with the app's.
        assertEquals("Your membership is active till " + LocalDate.now().plusDays(365), ShadowToast.getTextOfLatestToast());
        assertEquals(1, (int) GlobalApplicationClass.LOGIN_RESPONSE.getData().getMembershipActive());
        assertEquals(1, (int) SharedPrefrences.getLoginData(home).getData().getMembershipActive());
        // Cycling the plans screen through stop, restart and resume makes it finish now that the
        // user is a member.
        opened.pause().stop().restart().resume();
        assertTrue(plans.isFinishing());

        // 250 plan points and 50 referral points on a new Home, without the prompt; checkout allowed
        HomeActivity again = homeAgain(home);
        assertNull(again.findViewById(R.id.ll_join_now));
        assertEquals("300", text(UserSteps.row(again.recycler_options, 0), R.id.tv_numbers));
        assertEquals(CheckoutActivity.class.getName(), checkoutOpens(again));
        // a member shares the referral code without the prompt
        ((NavigationView) again.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.refer_and_earn, 0);
        ReferAndEarnAvtivity refer = TestHost.next(again, ReferAndEarnAvtivity.class);
        TestHost.idleUntil(() -> refer.tv_referral_code.getText().length() > 0);
        refer.tv_share_button.performClick();
        Intent share = shadowOf(refer).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Join me on MyPhoneMate and sell designer phone cases. Use my referral code PRIYA1003 "
                + "https://play.google.com/store/apps/details?id=com.selravia.myphonemate", share.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(refer.findViewById(R.id.ll_join_now));
    }

    @Test
    public void unpaidPaymentLeavesANonMember() throws Exception {
        HomeActivity home = TestHost.loggedInHome(TestHost.PHONE);
        MemberShipActivity plans = join(home).get();
        UserSteps.row(plans.recycler_membership, 0).findViewById(R.id.rd_plans).performClick();
        plans.check_accept_terms.setChecked(true);
        plans.ll_continue_button.performClick();
        MemberShipPaymentActivity payment = TestHost.next(plans, MemberShipPaymentActivity.class);
        UserSteps.row(payment.recycler_payment_items, 0);
        payment.ll_proceed_pay_button.performClick();
        String refused = "Payment failed. Your membership is not activated";
        TestHost.idleUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        // Reset so that the second wait needs a new refusal toast and cannot pass on the first
        // one.
        ShadowToast.reset();
        UserSteps.row(payment.recycler_payment_items, 1).performClick();
        payment.ll_proceed_pay_button.performClick();
        TestHost.idleUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()));

        assertNotEquals(1, (int) GlobalApplicationClass.LOGIN_RESPONSE.getData().getMembershipActive());
        assertNotEquals(1, (int) SharedPrefrences.getLoginData(home).getData().getMembershipActive());
        // For a non-member, Checkout from a fresh Home still opens the plans screen.
        assertEquals(MemberShipActivity.class.getName(), checkoutOpens(homeAgain(home)));
    }

    @Test
    public void refusedReferralCodeShowsTheServersMessage() throws Exception {
        HomeActivity home = TestHost.loggedInHome(TestHost.PHONE);
        MemberShipActivity plans = join(home).get();
        plans.tv_apply_button.performClick();
        // An empty code gets the field error on the apply tap itself, with no wait.
        assertEquals("Please enter value", plans.ed_referral_code.getError().toString());

        plans.ed_referral_code.setText("NOSUCH99");
        plans.tv_apply_button.performClick();
        TestHost.idleUntil(() -> "Invalid referral code".equals(ShadowToast.getTextOfLatestToast()));
        // A refused code leaves the applied text empty.
        assertEquals("", plans.tv_applied_text.getText().toString());
    }

    /** A server that answers with an HTTP error: each request of the plans screen says so and closes its dialog. */
    @Test
    public void serverErrorsAreShownAndCloseTheDialog() throws Exception {
        HomeActivity home = TestHost.loggedInHome(TestHost.PHONE);
        // The prompt is waited for before serverErrors(), so Home's own loads succeed and only the
        // plans screen's requests meet the errors.
        TestHost.idleUntil(() -> home.findViewById(R.id.ll_join_now) != null);
        TestHost.serverErrors();
        MemberShipActivity plans = join(home).get();
        TestHost.failed();
        plans.tv_terms.performClick();
        TestHost.failed();
        plans.ed_referral_code.setText("TEST1001");
        plans.tv_apply_button.performClick();
        TestHost.failed();
        assertEquals("", plans.tv_applied_text.getText().toString());
    }

    /** Join on Home's membership prompt. */
    private static ActivityController<MemberShipActivity> join(HomeActivity home) {
        // Waits until the prompt's join view is in the layout, because it may be missing just
        // after login.
        TestHost.idleUntil(() -> home.findViewById(R.id.ll_join_now) != null);
        home.findViewById(R.id.ll_join_now).performClick();
        // Returns the controller rather than the screen so that the paid test can drive the plans
        // screen's lifecycle.
        return TestHost.nextController(home, MemberShipActivity.class);
    }

    /** Home again from the side drawer, once its tiles are loaded. */
    private static HomeActivity homeAgain(Activity from) {
        ((NavigationView) from.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.home, 0);
        HomeActivity again = TestHost.nextController(from, HomeActivity.class).get();
        // Waits for all four option tiles, so that callers can read tile 0.
        TestHost.idleUntil(() -> again.recycler_options.getAdapter().getItemCount() == 4);
        return again;
    }

    /** A best seller into the cart, then Checkout: the name of the screen it opens. */
    private static String checkoutOpens(HomeActivity home) {
        UserSteps.row(home.recycler_seller_items, 0).findViewById(R.id.ll_main_container).performClick();
        ProductDescription product = TestHost.next(home, ProductDescription.class);
        product.ll_add_to_cart.performClick();
        ReviewCartActivity cart = TestHost.next(product, ReviewCartActivity.class);
        // The cart is ready once it holds the one product and its delivery line ends in six
        // digits.
        TestHost.idleUntil(() -> cart.recycler_cart_items.getAdapter().getItemCount() == 1
                && ((TextView) cart.findViewById(R.id.tv_deliver_to)).getText().toString().matches("Delivery to \\d{6}"));
        cart.ll_checkout_button.performClick();
        // A one-element array carries the intent out of the lambda, which can capture only
        // effectively final locals; it is filled on the poll that finds the started screen.
        Intent[] intent = new Intent[1];
        TestHost.idleUntil(() -> (intent[0] = shadowOf(cart).getNextStartedActivity()) != null);
        return intent[0].getComponent().getClassName();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
