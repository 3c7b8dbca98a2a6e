/*
 * Robolectric tests that take a logged-in member from a cart through checkout, payment and order
 * completion, then into My Orders, order detail, tracking and the invoice. setUp starts the
 * backend, signs in TestHost.PHONE and makes that user a member, so every test begins with the
 * same points and no orders; this is why each test expects its first order to be #MPM1001. The
 * private helpers chain screens. Each one acts on the current activity, takes the started screen
 * with TestHost.next, and where data loads, calls settle before reading views. Several helpers and
 * assertions come from CartJobsTest and UserSteps.
 */
package com.selravia.myphonemate.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.RadioButton;

import com.paytm.pgsdk.PaytmPGService;
import com.razorpay.Checkout;
import com.selravia.myphonemate.API.ApiClient;
import com.selravia.myphonemate.API.ApiInterface;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import static com.selravia.myphonemate.ui.activity.CartJobsTest.cartWith;
import static com.selravia.myphonemate.ui.activity.CartJobsTest.confirm;
import static com.selravia.myphonemate.ui.activity.CartJobsTest.settle;
import static com.selravia.myphonemate.ui.activity.CartJobsTest.text;
import static com.selravia.myphonemate.ui.activity.CartJobsTest.toast;
import static com.selravia.myphonemate.ui.activity.UserSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {
    /**
     * Set once per test in setUp and reused by checkout and by the server-error test, which opens
     * My Orders from it again after the backend starts failing.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // The backend must be up before login, and membership can only be bought from the
        // logged-in Home, so these three calls keep this order.
        TestHost.startBackend();
        home = TestHost.loggedInHome(TestHost.PHONE);
        UserSteps.becomeMember(home);
    }

    /** A member's cart of qty Iron Hero Cases (₹299 each) taken on to checkout. */
    private CheckoutActivity checkout(int qty) {
        // The cart helper fills the cart with qty cases. Checkout is then opened from the cart's
        // own button, so checkout totals come from the real cart rather than from arguments.
        ReviewCartActivity cart = cartWith(home, qty);
        cart.ll_checkout_button.performClick();
        return TestHost.next(cart, CheckoutActivity.class);
    }

    /** ₹349 (one case and shipping) paid with points: the order is placed at once. */
    private OrderCompleteActivity orderWithPoints() {
        // One case at ₹299 plus ₹50 shipping gives ₹349. The balance covers that in full, so
        // ticking points shows -349.0 and leaves ₹0.0 to pay. That is why the pay button skips
        // PaymentActivity and opens OrderCompleteActivity directly.
        CheckoutActivity checkout = checkout(1);
        checkout.check_credits.performClick();
        assertEquals("-349.0", checkout.tv_credits.getText().toString());
        assertEquals("₹0.0", checkout.tv_total_paid_amount.getText().toString());
        checkout.ll_make_payemnt_button.performClick();
        OrderCompleteActivity complete = TestHost.next(checkout, OrderCompleteActivity.class);
        assertEquals("#MPM1001", complete.tv_order_id.getText().toString());
        return complete;
    }

    /**
     * Fires the drawer's my_orders item through the menu without opening the drawer, so it works
     * from any BaseActivity that has nav_view. settle waits for the order list to load before
     * callers read its rows.
     */
    private static MyOrdersActivity myOrders(BaseActivity from) {
        ((NavigationView) from.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.my_orders, 0);
        MyOrdersActivity orders = TestHost.next(from, MyOrdersActivity.class);
        settle();
        return orders;
    }

    /**
     * Used both to open the gateway screen and, in the server-error test, as the action expected
     * to fail.
     */
    private static PaymentActivity payment(CheckoutActivity checkout) {
        checkout.ll_make_payemnt_button.performClick();
        return TestHost.next(checkout, PaymentActivity.class);
    }

    /** After the order: Home again, with the cart emptied. */
    private static HomeActivity cartIsEmpty(OrderCompleteActivity complete) {
        // Back from the completion screen lands on Home. The cart icon then only shows a toast
        // because the order emptied the cart; with items left it would open the cart screen
        // instead.
        complete.onBackPressed();
        HomeActivity home = TestHost.next(complete, HomeActivity.class);
        settle();
        home.fl_cart_img.performClick();
        assertEquals("Please add products to cart", ShadowToast.getTextOfLatestToast());
        return home;
    }

    @Test
    public void checkoutTakesPointsAndPromoCodes() {
        // Five cases at ₹299 give ₹1495 with no shipping added, unlike the single case that totals
        // ₹349.
        CheckoutActivity checkout = checkout(5);
        assertEquals("₹1495.0", checkout.tv_grand_total.getText().toString());
        assertEquals("₹1495.0", checkout.tv_total_paid_amount.getText().toString());
        assertEquals("(Available Points worth ₹1200)", checkout.tv_available_balance.getText().toString());

        // An unknown code only toasts and leaves the applied-offer row hidden. The lower-case
        // save50 below is accepted and shown as SAVE50.
        checkout.ed_promocode.setText("nope");
        checkout.tv_apply_code_button.performClick();
        toast("Invalid promocode");
        assertEquals(View.GONE, checkout.ll_offer_applyed.getVisibility());
        checkout.ed_promocode.setText("save50");
        checkout.tv_apply_code_button.performClick();
        settle();
        assertEquals(View.VISIBLE, checkout.ll_offer_applyed.getVisibility());
        assertEquals("SAVE50 Flat 50 cashback points", checkout.tv_applied_offer.getText().toString());
        // The selected offer name is a static field on CheckoutActivity, so removal is checked
        // there as well as on the view.
        checkout.tv_remove_offer.performClick();
        assertEquals(View.GONE, checkout.ll_offer_applyed.getVisibility());
        assertEquals("", CheckoutActivity.SELECTED_OFFER_NAME);

        // The offers dialog lists SAVE50 first and BULK200 second. Its terms link opens
        // OffersTerms for that offer, whose text holds the ₹500 minimum.
        checkout.ll_view_offer.performClick();
        settle();
        assertEquals(View.VISIBLE, checkout.fl_offer_dialog.getVisibility());
        View save50 = row(checkout.recycler_offer_items, 0);
        assertEquals("SAVE50", text(save50, R.id.radio_offer_code));
        assertEquals("Flat 50 cashback points", text(save50, R.id.tv_description));
        save50.findViewById(R.id.ll_terms).performClick();
        OffersTerms terms = TestHost.next(checkout, OffersTerms.class);
        assertEquals("SAVE50", terms.tv_offer_head.getText().toString());
        assertTrue(terms.tv_content.getText().toString().contains("Minimum order 500"));
        View bulk = row(checkout.recycler_offer_items, 1);
        bulk.findViewById(R.id.radio_offer_code).performClick();
        // The row is fetched again after the click so the checked state is read from the bound
        // view as it is now.
        assertTrue(((RadioButton) row(checkout.recycler_offer_items, 1).findViewById(R.id.radio_offer_code)).isChecked());
        // BULK200 needs ₹2000 and the cart is ₹1495. Applying it closes the dialog, toasts the
        // minimum, and leaves no offer applied.
        checkout.tv_apply_button.performClick();
        assertEquals(View.GONE, checkout.fl_offer_dialog.getVisibility());
        toast("Minimum order amount for BULK200 is ₹2000");
        assertEquals(View.GONE, checkout.ll_offer_applyed.getVisibility());

        // With points worth ₹1200 against ₹1495, ₹295 is left to pay. The credit line shows -1200
        // here with no decimal, unlike the -349.0 shown when points cover the whole amount.
        checkout.check_credits.performClick();
        assertEquals("-1200", checkout.tv_credits.getText().toString());
        assertEquals("₹295.0", checkout.tv_total_paid_amount.getText().toString());
        assertEquals("Proceed to pay ₹295.0", payment(checkout).proceed_button.getText().toString());
    }

    @Test
    public void pointsCoveringTheAmountPlaceTheOrderAtOnce() {
        // Points are read from the first row of Home's options list once the cart has been
        // confirmed empty.
        HomeActivity home = cartIsEmpty(orderWithPoints());
        // 1200 seed points and 100 from the membership, less the 349 spent.
        assertEquals("951", text(row(home.recycler_options, 0), R.id.tv_numbers));
    }

    @Test
    public void razorpayPlacesTheOrderOnlyWhenPaid() {
        CheckoutActivity checkout = checkout(1);
        // Points ticked, then unticked: the order uses none.
        checkout.check_credits.performClick();
        checkout.check_credits.performClick();
        checkout.ll_make_payemnt_button.performClick();
        // Proceed tapped as the screen opens, before the gateways asked for have come in.
        ActivityController<PaymentActivity> opening = Robolectric.buildActivity(PaymentActivity.class,
                shadowOf(checkout).getNextStartedActivity()).create().start().postCreate(null).resume();
        PaymentActivity payment = opening.get();
        payment.ll_proceed_pay_button.performClick();
        assertEquals("Please select at least one payment gateway", ShadowToast.getTextOfLatestToast());
        opening.visible();
        assertEquals("Proceed to pay ₹349.0", payment.proceed_button.getText().toString());

        settle();
        // Razorpay comes first and is selected by default; Paytm is second.
        View razorpay = row(payment.recycler_payment_items, 0);
        assertEquals("Razorpay", text(razorpay, R.id.tv_payment_name));
        assertTrue(((RadioButton) razorpay.findViewById(R.id.rd_payment)).isChecked());
        assertEquals("Paytm", text(row(payment.recycler_payment_items, 1), R.id.tv_payment_name));

        // No success is armed for Checkout, so this payment fails. No screen may start, which
        // means no order is placed for an unpaid attempt.
        payment.ll_proceed_pay_button.performClick();
        toast("Payment failed or cancelled. Please try again");
        assertNull(shadowOf(payment).getNextStartedActivity());

        // Arms the next Razorpay payment to succeed with this payment id; the tap after it
        // completes the order.
        Checkout.succeedNextPayment("pay_order_1");
        payment.ll_proceed_pay_button.performClick();
        OrderCompleteActivity complete = TestHost.next(payment, OrderCompleteActivity.class);
        // The first order: none was placed for the unpaid try.
        assertEquals("#MPM1001", complete.tv_order_id.getText().toString());
        // The stored order records zero used credits because the points box was ticked and then
        // unticked.
        assertEquals("0", TestHost.store().getAsJsonArray("orders").get(0).getAsJsonObject().get("used_credits").getAsString());
        cartIsEmpty(complete);
    }

    @Test
    public void paytmPlacesTheOrderOnlyWhenPaid() {
        PaymentActivity payment = payment(checkout(1));
        settle();
        // Tapping the Paytm row's container selects its radio button; the test checks this before
        // paying.
        row(payment.recycler_payment_items, 1).findViewById(R.id.ll_main_container).performClick();
        assertTrue(((RadioButton) row(payment.recycler_payment_items, 1).findViewById(R.id.rd_payment)).isChecked());

        payment.ll_proceed_pay_button.performClick();
        // With no success armed for PaytmPGService, the payment fails with a message different
        // from Razorpay's, and again nothing is started.
        toast("Payment failed. Your order was not placed");
        assertNull(shadowOf(payment).getNextStartedActivity());

        PaytmPGService.succeedNextPayment("TXN_ORDER_1");
        payment.ll_proceed_pay_button.performClick();
        OrderCompleteActivity complete = TestHost.next(payment, OrderCompleteActivity.class);
        assertEquals("#MPM1001", complete.tv_order_id.getText().toString());
        cartIsEmpty(complete);
    }

    @Test
    public void myOrdersListsDetailsAndCancelsAPendingOrder() {
        MyOrdersActivity orders = myOrders(orderWithPoints());
        View order = row(orders.recycler_order_items, 0);
        assertEquals("MPM1001", text(order, R.id.tv_order_id));
        // The list formats the order date with this same pattern, and the order was placed today.
        // Amounts here show no decimals (₹349), unlike the checkout screens.
        assertEquals(DateFormat.format("EEE, MMM dd yyyy", new Date()).toString(), text(order, R.id.tv_order_date));
        assertEquals("₹349", text(order, R.id.tv_order_cost));
        assertEquals("Pending", text(order, R.id.tv_order_status));

        order.findViewById(R.id.ll_order_detail_button).performClick();
        OrderDetailActivity detail = TestHost.next(orders, OrderDetailActivity.class);
        settle();
        assertEquals("MPM1001", detail.tv_order_id.getText().toString());
        assertEquals("Pending", detail.tv_order_status.getText().toString());
        // ₹299 subtotal plus ₹50 shipping gives the ₹349 grand total, all paid from points, so the
        // payment method reads Wallet. A pending order hides the track button.
        assertEquals("₹299", detail.tv_subtotal.getText().toString());
        assertEquals("₹50", detail.tv_shipping_charge.getText().toString());
        assertEquals("₹349", detail.tv_grand_total.getText().toString());
        assertEquals("Wallet", detail.tv_paid_via.getText().toString());
        assertEquals("349", detail.tv_used_points.getText().toString());
        assertEquals(View.GONE, detail.tv_track_order_button.getVisibility());
        View item = row(detail.recycler_items, 0);
        assertEquals("Iron Hero Case", text(item, R.id.tv_pro_name));
        assertEquals("Qty: 1", text(item, R.id.tv_qty));

        // The row view held from before the detail screen is still used to reach its cancel
        // button. After the confirm dialog and toast, the row is fetched again because the list
        // rebinds with the new status, and the cancel button is hidden.
        order.findViewById(R.id.ll_cancel_button).performClick();
        confirm("Are you sure you want to cancel this order?");
        toast("Order cancelled successfully");
        settle();
        order = row(orders.recycler_order_items, 0);
        assertEquals("Cancelled", text(order, R.id.tv_order_status));
        assertEquals(View.GONE, order.findViewById(R.id.ll_cancel_button).getVisibility());
    }

    /** A server that answers with an HTTP error: each screen says so and closes its dialog. */
    @Test
    public void serverErrorsAreShownAndCloseTheDialog() throws Exception {
        // Every screen and row is opened while the server still works. Only then does
        // TestHost.serverErrors switch it to HTTP errors, so each later action meets the error on
        // its own request.
        MyOrdersActivity orders = myOrders(orderWithPoints());
        View order = row(orders.recycler_order_items, 0);
        CheckoutActivity checkout = checkout(1);
        PaymentActivity payment = payment(checkout);
        settle();
        TestHost.serverErrors();
        TestHost.fails(() -> myOrders(home));
        TestHost.fails(() -> {
            order.findViewById(R.id.ll_order_detail_button).performClick();
            TestHost.next(orders, OrderDetailActivity.class);
        });
        TestHost.fails(() -> {
            order.findViewById(R.id.ll_invoice_button).performClick();
            TestHost.next(orders, InvoiceActivity.class);
        });
        TestHost.fails(() -> {
            order.findViewById(R.id.ll_cancel_button).performClick();
            confirm("Are you sure you want to cancel this order?");
        });
        TestHost.fails(() -> payment(checkout));
        // Razorpay is armed to succeed so that any failure here comes from the server call after
        // payment, not from the gateway.
        TestHost.fails(() -> {
            Checkout.succeedNextPayment("pay_order_1");
            payment.ll_proceed_pay_button.performClick();
        });
        TestHost.fails(() -> {
            row(payment.recycler_payment_items, 1).findViewById(R.id.ll_main_container).performClick();
            payment.ll_proceed_pay_button.performClick();
        });
        TestHost.fails(() -> checkout.ll_view_offer.performClick());
        TestHost.fails(() -> {
            checkout.ed_promocode.setText("save50");
            checkout.tv_apply_code_button.performClick();
        });
        // Points cover the single case, so this reaches the order call directly without the
        // gateway screen.
        TestHost.fails(() -> {
            checkout.check_credits.performClick();
            checkout.ll_make_payemnt_button.performClick();
        });
    }

    @Test
    public void dispatchedOrderIsTrackedAndItsInvoiceShownAndShared() throws Exception {
        OrderCompleteActivity complete = orderWithPoints();
        // The shop dispatches the order (its own side of the server, not a step in the app).
        ApiClient.getClient().create(ApiInterface.class).cancelOrder("updateOrderStatus", "1", "2").execute();
        MyOrdersActivity orders = myOrders(complete);
        View order = row(orders.recycler_order_items, 0);
        assertEquals("Dispatched", text(order, R.id.tv_order_status));
        assertEquals(View.GONE, order.findViewById(R.id.ll_cancel_button).getVisibility());

        order.findViewById(R.id.ll_order_detail_button).performClick();
        OrderDetailActivity detail = TestHost.next(orders, OrderDetailActivity.class);
        settle();
        // A dispatched order's detail shows the courier and tracking code. Copying puts that code
        // on the system clipboard, and the track button starts an ACTION_VIEW whose address ends
        // in /track/ and the order id.
        assertEquals("BlueDart", detail.tv_courier_name.getText().toString());
        assertEquals("BDMPM1001", detail.tv_tracking_code.getText().toString());
        detail.ll_copy_track_code.performClick();
        assertEquals("Copied Text", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("BDMPM1001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        detail.tv_track_order_button.performClick();
        Intent track = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, track.getAction());
        assertTrue(track.getDataString().endsWith("/track/MPM1001"));

        order.findViewById(R.id.ll_invoice_button).performClick();
        InvoiceActivity invoice = TestHost.next(orders, InvoiceActivity.class);
        // The invoice PDF loads asynchronously, so the test idles until the viewer has pages
        // before checking the Downloaded toast.
        TestHost.idleUntil(() -> invoice.pdfView.getPageCount() > 0);
        assertEquals("Downloaded", ShadowToast.getTextOfLatestToast());
        invoice.set_share_brochure.performClick();
        // Sharing starts a chooser that wraps an ACTION_SEND whose stream Uri points at the
        // order's PDF file, named after the order id.
        Intent chooser = shadowOf(invoice).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getPath().endsWith("/MPM1001.pdf"));
    }
}
