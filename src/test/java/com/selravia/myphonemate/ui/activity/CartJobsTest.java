/*
 * Tests the cart and delivery-address flow. The first best seller is put in the cart from Home,
 * then quantities, recommended items, removal, address choice, editing and refusal are checked
 * across the cart, the address list and the address forms. Several screens expose views as static
 * fields (ReviewCartActivity.tv_subtotal, SelectAddrActivity.ll_select_addr), so the assertions
 * read those fields and not the instance. settle waits out the progress dialog after each request,
 * backTo replays a pause and resume so a covered screen shows fresh data, and confirm answers the
 * app's yes-or-no dialogs. cartWith, settle, toast, text, confirm and backTo are package-visible
 * so other tests can reuse them.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.selravia.myphonemate.ui.activity.UserSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestHost.startBackend();
        home = TestHost.loggedInHome(TestHost.PHONE);
    }

    /** Home's first best seller (Iron Hero Case, ₹299) put in the cart from its product page. */
    static ReviewCartActivity cartWith(HomeActivity home, int qty) {
        // Tapping row 0 opens the product page, and settle must run before the name is read
        // because the details come from a request.
        row(home.recycler_seller_items, 0).performClick();
        ProductDescription product = TestHost.next(home, ProductDescription.class);
        settle();
        assertEquals("Iron Hero Case", product.tv_pro_name.getText().toString());
        // The page starts at quantity 1, so qty minus 1 clicks reach qty: qty 2 gives one click,
        // and a qty of 0 or 1 gives none, which adds a single item.
        for (int i = 1; i < qty; i++) {
            product.img_qty_increment.performClick();
        }
        product.ll_add_to_cart.performClick();
        ReviewCartActivity cart = TestHost.next(product, ReviewCartActivity.class);
        // Settling before returning makes sure the cart's rows and totals are filled in when the
        // caller reads them.
        settle();
        return cart;
    }

    /** Waits until no "Please wait" dialog shows, i.e. the answers of the requests made have arrived. */
    public static void settle() {
        // Only dialogs still showing count, so a ProgressDialog that was shown and then dismissed
        // no longer holds things up. If no dialog was ever shown, the condition is true at once.
        TestHost.idleUntil(() -> ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof ProgressDialog && d.isShowing()));
    }

    static void toast(String expected) {
        // Only the latest toast is compared: if an older toast with the expected text is still the
        // latest, this returns at once.
        TestHost.idleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Answers "Yes" on the confirmation the app shows, after checking its question. */
    static void confirm(String question) {
        // The latest dialog must be an AlertDialog. Its message is checked before the positive
        // button is pressed, so a different question fails the test without acting on it.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals(question, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The user comes back to a screen left under another one: it pauses and resumes. */
    static void backTo(Activity activity) {
        // Pause then resume through the instrumentation, as when a screen on top finishes, and
        // settle waits for any request the resume sends.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(activity);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(activity);
        settle();
    }

    private static SelectAddrActivity addresses(ReviewCartActivity cart) {
        // Opening the list from the cart and settling makes sure its rows, which come from a
        // request, exist before use.
        cart.ll_select_addr.performClick();
        SelectAddrActivity addresses = TestHost.next(cart, SelectAddrActivity.class);
        settle();
        return addresses;
    }


    /** Opens the new-address form from the list, fills it in and saves it. */
    private static AddAddressActivity saveNewAddress(SelectAddrActivity addresses, String pincode) {
        addresses.tv_add_addr_button.performClick();
        AddAddressActivity add = TestHost.next(addresses, AddAddressActivity.class);
        // The first save with every field empty must flag the first name and save nothing. The
        // fields are then filled, the Office type is chosen and the form is saved again.
        add.ll_save_addr.performClick();
        assertEquals("Please enter value", add.ed_first_name.getError().toString());
        add.ed_first_name.setText("Office Desk");
        add.ed_mobile_no.setText("9876543210");
        add.ed_pincode.setText(pincode);
        add.ed_address_1.setText("5 FC Road");
        add.ed_address_2.setText("Shivajinagar");
        add.ed_city.setText("Pune");
        add.ed_state.setText("Maharashtra");
        add.radio_office.performClick();
        add.ll_save_addr.performClick();
        return add;
    }

    private static void addAddress(SelectAddrActivity addresses, String pincode) {
        AddAddressActivity add = saveNewAddress(addresses, pincode);
        // A successful save finishes the form, and backTo then makes the list show the new
        // address.
        toast("Address added succcessfully");
        assertTrue(add.isFinishing());
        backTo(addresses);
    }

    @Test
    public void reviewCartChangesQuantitiesAddsAndRemovesRows() {
        ReviewCartActivity cart = cartWith(home, 2);
        View item = row(cart.recycler_cart_items, 0);
        assertEquals("Iron Hero Case", text(item, R.id.tv_product_name));
        assertEquals("2", text(item, R.id.tv_pro_qties));
        // Two cases at 299 make 598.0, and 50 shipping brings the total to 648.0.
        assertEquals("₹598.0", ReviewCartActivity.tv_subtotal.getText().toString());
        assertEquals("₹50", ReviewCartActivity.tv_shiping_charge.getText().toString());
        assertEquals("₹648.0", ReviewCartActivity.tv_total_amount.getText().toString());
        assertEquals("Delivery to 560001", ReviewCartActivity.tv_deliver_to.getText().toString());
        assertEquals("Change address", ReviewCartActivity.tv_select_change_addr.getText().toString());

        item.findViewById(R.id.img_qty_increment).performClick();
        settle();
        assertEquals("Product Quantity Updated Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("3", text(row(cart.recycler_cart_items, 0), R.id.tv_pro_qties));
        // Three at 299 make 897, and 50 shipping brings the total to 947.0.
        assertEquals("₹947.0", ReviewCartActivity.tv_total_amount.getText().toString());
        row(cart.recycler_cart_items, 0).findViewById(R.id.img_qty_decrement).performClick();
        settle();
        assertEquals("2", text(row(cart.recycler_cart_items, 0), R.id.tv_pro_qties));
        assertEquals("₹598.0", ReviewCartActivity.tv_subtotal.getText().toString());

        View recommended = row(cart.recycler_recom_items, 0);
        assertEquals("Spider Web Case", text(recommended, R.id.tv_product_name));
        recommended.findViewById(R.id.tv_add_cart_button).performClick();
        settle();
        assertEquals("Product added to cart", ShadowToast.getTextOfLatestToast());
        View added = row(cart.recycler_cart_items, 1);
        assertEquals("Spider Web Case", text(added, R.id.tv_product_name));
        // 598 for the two Iron Hero cases plus 299 for one Spider Web case makes 897.0.
        assertEquals("₹897.0", ReviewCartActivity.tv_subtotal.getText().toString());

        added.findViewById(R.id.img_delete).performClick();
        confirm("Are you sure you want to remove item?");
        settle();
        assertEquals("Product removed successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cart.recycler_cart_items.getAdapter().getItemCount());
        // Removing the added row leaves one item, and the subtotal goes back to 598.0.
        assertEquals("₹598.0", ReviewCartActivity.tv_subtotal.getText().toString());

        // With an address set, both buttons lead on: the address button to the picker, and
        // checkout to the membership screen.
        cart.ll_select_addr.performClick();
        TestHost.next(cart, SelectAddrActivity.class);
        cart.ll_checkout_button.performClick();
        TestHost.next(cart, MemberShipActivity.class);
    }

    @Test
    public void deliveryAddressIsAddedChosenAndEdited() {
        ReviewCartActivity cart = cartWith(home, 1);
        SelectAddrActivity addresses = addresses(cart);
        View saved = row(addresses.recycler_addr_items, 0);
        assertEquals("Test User", text(saved, R.id.tv_adr_name));
        assertEquals("12 MG Road Block B, 560001, Bengaluru, Karnataka", text(saved, R.id.tv_address));
        // The only saved address starts ticked, which is why the cart already shows a delivery
        // pincode.
        assertTrue(((RadioButton) saved.findViewById(R.id.radio_address)).isChecked());

        addAddress(addresses, "411001");
        View added = row(addresses.recycler_addr_items, 1);
        assertEquals("Office Desk", text(added, R.id.tv_adr_name));
        // Tapping the row container selects the new address, then the static select button
        // confirms it and closes the list.
        added.findViewById(R.id.ll_addr_container).performClick();
        SelectAddrActivity.ll_select_addr.performClick();
        toast("Address selected successfully");
        assertTrue(addresses.isFinishing());
        backTo(cart);
        // After it resumes, the cart's delivery line follows the newly chosen address's pincode.
        assertEquals("Delivery to 411001", ReviewCartActivity.tv_deliver_to.getText().toString());

        addresses = addresses(cart);
        View chosen = row(addresses.recycler_addr_items, 1);
        // The chosen row shows its edit and delete controls.
        assertEquals(View.VISIBLE, chosen.findViewById(R.id.ll_edit_delete).getVisibility());
        chosen.findViewById(R.id.ll_edit_button).performClick();
        EditAddressActivity edit = TestHost.next(addresses, EditAddressActivity.class);
        assertEquals("Pune", edit.ed_city.getText().toString());
        // Emptying a required field stops the save with the same error text the add form uses.
        edit.ed_city.setText("");
        edit.ll_save_addr.performClick();
        assertEquals("Please enter value", edit.ed_city.getError().toString());
        edit.ed_city.setText("Pimpri");
        edit.ll_save_addr.performClick();
        toast("Address updated successfully");
        assertTrue(edit.isFinishing());
        backTo(addresses);
        // The address line is made of the two address lines joined by a space, then pincode, city
        // and state joined by commas, with the city now edited.
        assertEquals("5 FC Road Shivajinagar, 411001, Pimpri, Maharashtra",
                text(row(addresses.recycler_addr_items, 1), R.id.tv_address));
    }

    @Test
    public void undeliverableAddressIsRefused() {
        SelectAddrActivity addresses = addresses(cartWith(home, 1));
        // This pincode is accepted when the address is saved, but selecting it is refused and the
        // list stays open.
        addAddress(addresses, "999999");
        row(addresses.recycler_addr_items, 1).findViewById(R.id.radio_address).performClick();
        SelectAddrActivity.ll_select_addr.performClick();
        toast("Sorry. We do not deliver to this pincode. Please select another address");
        assertFalse(addresses.isFinishing());
    }

    /** A server that answers with an HTTP error: each screen says so and closes its dialog. */
    @Test
    public void serverErrorsAreShownAndCloseTheDialog() throws Exception {
        // The views and screens are captured before serverErrors so each failing action below runs
        // on screens that are already loaded.
        ReviewCartActivity cart = cartWith(home, 1);
        View recommended = row(cart.recycler_recom_items, 0);
        SelectAddrActivity addresses = addresses(cart);
        View saved = row(addresses.recycler_addr_items, 0);
        TestHost.serverErrors();
        // Each block passed to fails makes one request. Resuming the cart or the address list
        // reloads it, so those count as well.
        TestHost.fails(() -> backTo(cart));
        TestHost.fails(() -> recommended.findViewById(R.id.tv_add_cart_button).performClick());
        TestHost.fails(() -> backTo(addresses));
        TestHost.fails(() -> SelectAddrActivity.ll_select_addr.performClick());
        TestHost.fails(() -> {
            saved.findViewById(R.id.ll_delete_button).performClick();
            confirm("Are you sure you want to delete this address?");
        });
        // saveNewAddress fills in and submits the form, which gets as far as the request before
        // the error.
        TestHost.fails(() -> saveNewAddress(addresses, "411001"));
        TestHost.fails(() -> {
            saved.findViewById(R.id.ll_edit_button).performClick();
            // The edit form is saved unchanged with its prefilled values, so only the server's
            // answer can fail it.
            TestHost.next(addresses, EditAddressActivity.class).ll_save_addr.performClick();
        });
    }

    @Test
    public void withoutAddressCheckoutAsksForOne() {
        ReviewCartActivity cart = cartWith(home, 1);
        SelectAddrActivity addresses = addresses(cart);
        // Deleting the only address leaves the list empty once the removal's request has settled.
        row(addresses.recycler_addr_items, 0).findViewById(R.id.ll_delete_button).performClick();
        confirm("Are you sure you want to delete this address?");
        toast("Address removed successfully");
        settle();
        assertEquals(0, addresses.recycler_addr_items.getAdapter().getItemCount());

        // With no address in the list, the select button refuses with a toast and the list stays
        // open.
        SelectAddrActivity.ll_select_addr.performClick();
        toast("Please select an address");
        assertFalse(addresses.isFinishing());

        backTo(cart);
        // With no address, the cart's label goes back to Select address, and checkout only shows a
        // toast and starts nothing.
        assertEquals("Select address", ReviewCartActivity.tv_select_change_addr.getText().toString());
        cart.ll_checkout_button.performClick();
        assertEquals("Please select address", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());
    }
}
