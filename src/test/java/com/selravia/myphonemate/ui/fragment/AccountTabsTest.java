/*
 * Signs in to Home before each test and opens My Account from the side drawer. It switches tabs by
 * clicking the ll_* entries and checks each fragment through its public view fields. Helpers wait
 * for the expected fragment in fragment_container, lay out list rows, compare arrow icons by their
 * bitmaps, and fill address forms in a fixed field order. Some checks depend on server state
 * changed earlier in the same test; for example, the transaction list needs a membership and a
 * redemption first.
 */
package com.selravia.myphonemate.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.TestHost;
import com.selravia.myphonemate.app.GlobalApplicationClass;
import com.selravia.myphonemate.ui.activity.AddAddressActivity;
import com.selravia.myphonemate.ui.activity.EditAddressActivity;
import com.selravia.myphonemate.ui.activity.HomeActivity;
import com.selravia.myphonemate.ui.activity.MemberShipActivity;
import com.selravia.myphonemate.ui.activity.MyPointsActivity;
import com.selravia.myphonemate.ui.activity.MyPorfileActivity;
import com.selravia.myphonemate.ui.activity.OfferRewardActivity;
import com.selravia.myphonemate.ui.activity.UserSteps;
import com.selravia.myphonemate.util.SharedPrefrences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;

import static com.selravia.myphonemate.ui.activity.CartJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My Account's four tabs, opened from Home's side drawer. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabsTest {
    /**
     * The Home screen opened in setUp. Every test opens the drawer on it, and membership is bought
     * from it.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestHost.startBackend();
        home = TestHost.loggedInHome(TestHost.PHONE);
    }

    @Test
    public void profileShowsEditsCancelsAndSaves() {
        ActivityController<MyPorfileActivity> account = openAccount();
        MyProfileFragment p = tab(account.get(), MyProfileFragment.class);
        assertEquals("Test", p.tv_first_name.getText().toString());
        assertEquals("test.user@example.com", p.tv_email.getText().toString());
        assertEquals("123456789012", p.tv_account_no.getText().toString());

        // Cancel must restore view mode and discard the edited first name, so the label still
        // reads "Test".
        p.tv_edit_button.performClick();
        assertEquals(View.GONE, p.tv_first_name.getVisibility());
        p.ed_first_name.setText("Dropped");
        p.tv_cancel_button.performClick();
        assertEquals(View.VISIBLE, p.tv_first_name.getVisibility());
        assertEquals("Test", p.tv_first_name.getText().toString());

        p.tv_edit_button.performClick();
        // An empty first name is rejected with a field error before any email check runs.
        p.ed_first_name.setText("");
        p.tv_save_button.performClick();
        assertEquals("Please enter value", p.ed_first_name.getError().toString());
        p.ed_first_name.setText("Ravi");
        p.ed_company_name.setText("Ravi Covers");
        p.ed_email.setText("ravi@invalid");
        p.tv_save_button.performClick();
        assertEquals("Please enter valid email address", p.ed_email.getError().toString());
        // After two failed validations, the saved login still holds the old name, so nothing was
        // sent or stored.
        assertEquals("Test", SharedPrefrences.getLoginData(account.get()).getData().getName());

        p.ed_email.setText("ravi@example.com");
        // Selection index 2 is the company type later shown as "Partnership Firm".
        p.spinner_comp_type.setSelection(2);
        p.ed_paytm_no.setText("9000000009");
        p.tv_save_button.performClick();
        p.tv_save_button.performClick();
        // The success toast is the signal that the save completed. settle then lets the view
        // update before the labels are read.
        TestHost.idleUntil(() -> "Profile updated successfully".equals(ShadowToast.getTextOfLatestToast()));
        settle();
        assertEquals("Ravi", p.tv_first_name.getText().toString());
        assertEquals("Partnership Firm", p.tv_company_type.getText().toString());
        assertEquals("9000000009", p.tv_paytm_no.getText().toString());
        // The new values must reach both the saved preferences and the global login response.
        assertEquals("Ravi", SharedPrefrences.getLoginData(account.get()).getData().getName());
        assertEquals("9000000009", GlobalApplicationClass.LOGIN_RESPONSE.getData().getUserOtherDetail().getPaytmNumber());
    }

    @Test
    public void profileWithoutGstOrBankDetailsStillShowsTheRest() {
        // GST and the other details are cleared before the tab opens. The profile must still
        // render: the GST field is empty, the email is shown, and all six company types are
        // listed.
        GlobalApplicationClass.LOGIN_RESPONSE.getData().setGST(null);
        GlobalApplicationClass.LOGIN_RESPONSE.getData().setUserOtherDetail(null);
        MyProfileFragment p = tab(openAccount().get(), MyProfileFragment.class);
        assertEquals("", p.tv_gst_no.getText().toString());
        assertEquals("test.user@example.com", p.tv_email.getText().toString());
        assertEquals("test.user@example.com", p.ed_email.getText().toString());
        assertEquals(6, p.spinner_comp_type.getCount());
    }

    @Test
    public void transactionsShowCreditsAndDebitsWithTheirArrows() {
        // Becoming a member gives the 100-point credit, and redeeming the reward in row 1 gives
        // the 300-point debit. The list then shows the newest entry first: the debit in row 0 and
        // the credit in row 1.
        UserSteps.becomeMember(home);
        homeLoaded(home);
        drawer(home, R.id.my_points);
        MyPointsActivity points = TestHost.next(home, MyPointsActivity.class);
        UserSteps.row(points.findViewById(R.id.recycler_reward_items), 1).findViewById(R.id.radio_offer_code).performClick();
        points.findViewById(R.id.tv_redeem_button).performClick();
        TestHost.idleUntil(points::isFinishing);

        ActivityController<MyPorfileActivity> account = openAccount();
        account.get().findViewById(R.id.ll_trans).performClick();
        TransacFragment t = tab(account.get(), TransacFragment.class);
        View debit = UserSteps.row(t.recycler_trans_items, 0);
        View credit = UserSteps.row(t.recycler_trans_items, 1);
        assertEquals("Redeemed: Free pack of 5 designer cases", text(debit, R.id.tv_trans_msg));
        assertEquals("300", text(debit, R.id.trans_amount));
        // Both the match and the mismatch are asserted, so the test fails if the two arrows were
        // ever the same image.
        assertTrue(shows(debit.findViewById(R.id.img_tran_debit_credit), R.drawable.ic_red_arrow));
        assertFalse(shows(debit.findViewById(R.id.img_tran_debit_credit), R.drawable.green_up_arrow));
        assertEquals("Silver membership points", text(credit, R.id.tv_trans_msg));
        assertEquals("100", text(credit, R.id.trans_amount));
        assertTrue(shows(credit.findViewById(R.id.img_tran_debit_credit), R.drawable.green_up_arrow));
    }

    @Test
    public void addressesAreAddedEditedAndDeleted() {
        ActivityController<MyPorfileActivity> account = openAccount();
        account.get().findViewById(R.id.ll_addr).performClick();
        AddressFragment a = tab(account.get(), AddressFragment.class);
        View seeded = UserSteps.row(a.recycler_addr_items, 0);
        assertEquals("Test User", text(seeded, R.id.tv_adr_name));
        // Addresses are displayed as the first and second lines, then the pincode, city and state,
        // separated by commas.
        assertEquals("12 MG Road Block B, 560001, Bengaluru, Karnataka", text(seeded, R.id.tv_address));

        a.tv_add_addr_button.performClick();
        AddAddressActivity add = TestHost.next(account.get(), AddAddressActivity.class);
        fill(add, "Ravi Shop", "9000000009", "570001", "4 Market Lane", "Shop 2", "Mysuru", "Karnataka");
        add.findViewById(R.id.ll_save_addr).performClick();
        TestHost.idleUntil(add::isFinishing);
        assertEquals("Address added succcessfully", ShadowToast.getTextOfLatestToast());
        // Cycling My Account back to resumed is what makes the tab show the new address, in row 1
        // after the seeded one.
        account.pause().stop().restart().resume();
        View added = UserSteps.row(a.recycler_addr_items, 1);
        assertEquals("4 Market Lane Shop 2, 570001, Mysuru, Karnataka", text(added, R.id.tv_address));

        added.findViewById(R.id.ll_addr_container).performClick();
        // The row is laid out again after the container click before the edit button is found on
        // it.
        UserSteps.row(a.recycler_addr_items, 1).findViewById(R.id.ll_edit_button).performClick();
        EditAddressActivity edit = TestHost.next(account.get(), EditAddressActivity.class);
        ((EditText) edit.findViewById(R.id.ed_city)).setText("Mandya");
        edit.findViewById(R.id.ll_save_addr).performClick();
        TestHost.idleUntil(edit::isFinishing);
        assertEquals("Address updated successfully", ShadowToast.getTextOfLatestToast());
        account.pause().stop().restart().resume();
        // The city edit shows up only after the screen resumes and the list reloads, so the test
        // polls for "Mandya".
        TestHost.idleUntil(() -> text(UserSteps.row(a.recycler_addr_items, 1), R.id.tv_address).contains("Mandya"));

        UserSteps.row(a.recycler_addr_items, 1).findViewById(R.id.ll_delete_button).performClick();
        // Deleting needs confirmation through the dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Removing the added address leaves only the seeded one.
        TestHost.idleUntil(() -> a.recycler_addr_items.getAdapter().getItemCount() == 1);
        assertEquals("Address removed successfully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void membershipTabShowsStatusAndANonMemberGoesToJoin() {
        ActivityController<MyPorfileActivity> account = openAccount();
        account.get().findViewById(R.id.ll_membership).performClick();
        MembershipFragment m = tab(account.get(), MembershipFragment.class);
        String notMember = "You are not a member yet. Join now to enjoy member benefits";
        TestHost.idleUntil(() -> notMember.equals(m.tv_member_msg.getText().toString()));
        // A non-member sees the join button, and it opens the membership plans.
        assertEquals(View.VISIBLE, m.tv_member_button.getVisibility());
        m.tv_member_button.performClick();
        TestHost.next(account.get(), MemberShipActivity.class);

        UserSteps.becomeMember(home);
        account = openAccount();
        account.get().findViewById(R.id.ll_membership).performClick();
        MembershipFragment member = tab(account.get(), MembershipFragment.class);
        TestHost.idleUntil(() -> "You are a proud Member of".equals(member.tv_member_msg.getText().toString()));
        // The expiry date is expected 182 days after today, formatted as "dd, MMM yyyy" in the
        // default locale.
        assertEquals(LocalDate.now().plusDays(182).format(DateTimeFormatter.ofPattern("dd, MMM yyyy", Locale.getDefault())),
                member.tv_expiry_date.getText().toString());
        // For members the join button is hidden.
        assertEquals(View.GONE, member.tv_member_button.getVisibility());
    }

    @Test
    public void serverErrorsAreShownAndCloseTheDialog() throws Exception {
        ActivityController<MyPorfileActivity> account = openAccount();
        account.get().findViewById(R.id.ll_addr).performClick();
        AddressFragment a = tab(account.get(), AddressFragment.class);
        View seeded = UserSteps.row(a.recycler_addr_items, 0);
        // Pending loads finish against a working server before errors are switched on, so only the
        // actions below see the failures.
        settle();
        TestHost.serverErrors();
        // Every action from here on must fail through TestHost.fails: deleting, reloading on
        // resume, opening each tab, saving the profile, and opening offers and rewards.
        TestHost.fails(() -> {
            seeded.findViewById(R.id.ll_delete_button).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        });
        TestHost.fails(() -> account.pause().stop().restart().resume());
        TestHost.fails(() -> account.get().findViewById(R.id.ll_trans).performClick());
        TestHost.fails(() -> account.get().findViewById(R.id.ll_membership).performClick());
        account.get().findViewById(R.id.ll_profile).performClick();
        MyProfileFragment p = tab(account.get(), MyProfileFragment.class);
        TestHost.fails(() -> {
            p.tv_edit_button.performClick();
            p.ed_company_name.setText("Ravi Covers");
            p.spinner_comp_type.setSelection(2);
            p.tv_save_button.performClick();
        });
        drawer(home, R.id.offer_and_rewards);
        // A one-element array lets the lambda store the opened offers screen so the next step can
        // click on it.
        Activity[] offers = new Activity[1];
        TestHost.fails(() -> offers[0] = TestHost.next(home, OfferRewardActivity.class));
        TestHost.fails(() -> offers[0].findViewById(R.id.ll_reward).performClick());
    }

    @Test
    public void recreatedOrLeftScreensUseOnlyTheLiveActivity() throws Exception {
        ActivityController<MyPorfileActivity> account = openAccount();
        // For each tab, the activity is recreated after that tab's loading dialogs have been
        // shown. Dialogs raised afterwards must then belong to the new instance.
        for (Class<? extends Fragment> shown : new Class[]{TransacFragment.class, MembershipFragment.class}) {
            account.get().findViewById(shown == TransacFragment.class ? R.id.ll_trans : R.id.ll_membership).performClick();
            tab(account.get(), shown);
            settle();
            // Counting the dialogs beforehand means only the ones raised after recreate are
            // checked.
            int before = ShadowDialog.getShownDialogs().size();
            account.recreate();
            settle();
            onLive(account.get(), before);
        }

        account.get().findViewById(R.id.ll_membership).performClick();
        account.get().getSupportFragmentManager().executePendingTransactions();
        // The fragment is kept before its activity is finished so it can be inspected after
        // destroy.
        MembershipFragment m = (MembershipFragment) account.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // Resetting clears the toasts, so any toast seen later must have come after the screen was
        // destroyed.
        ShadowToast.reset();
        account.get().finish();
        account.pause().stop().destroy();
        // Finishing and destroying the screen must leave none of its dialogs on screen.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // The sleep and idle give any late response time to arrive. It must neither set the
        // message on the dead fragment nor raise a toast.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", m.tv_member_msg.getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());
    }



    /** The dialogs shown since `before` all belong to the live screen. */
    static void onLive(Activity screen, int before) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // At least one new dialog is required, so the test cannot pass without any dialogs.
        assertTrue(shown.size() > before);
        for (Dialog d : shown.subList(before, shown.size())) {
            // Each dialog's context is unwrapped once to its base context, which must be this
            // activity instance. The cast throws if the context is not a ContextWrapper.
            assertSame(screen, ((ContextWrapper) d.getContext()).getBaseContext());
        }
    }

    /** My Account from Home's drawer, kept as a controller so it can be returned to. */
    private ActivityController<MyPorfileActivity> openAccount() {
        drawer(home, R.id.my_account);
        // The controller is returned so tests can drive pause, restart, recreate and destroy on My
        // Account.
        return TestHost.nextController(home, MyPorfileActivity.class);
    }

    private static void drawer(Activity screen, int item) {
        ((NavigationView) screen.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    private static void homeLoaded(HomeActivity home) {
        RecyclerView tiles = home.findViewById(R.id.recycler_options);
        // Home counts as loaded when four option tiles are shown. This is used after buying a
        // membership, which changes Home.
        TestHost.idleUntil(() -> tiles.getAdapter().getItemCount() == 4);
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F tab(AppCompatActivity screen, Class<F> type) {
        Fragment[] shown = new Fragment[1];
        // The lookup is stored on each poll so the loop returns the first fragment of the right
        // type. This covers tab switches that commit asynchronously.
        TestHost.idleUntil(() -> type.isInstance(shown[0] = screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container)));
        return (F) shown[0];
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static boolean shows(ImageView image, int drawable) {
        // sameAs compares pixels, so two separately decoded copies of the same drawable match.
        // Both casts require BitmapDrawable.
        return ((BitmapDrawable) image.getDrawable()).getBitmap()
                .sameAs(((BitmapDrawable) image.getContext().getDrawable(drawable)).getBitmap());
    }

    private static void fill(Activity form, String... values) {
        // Values are taken in this field order. At least seven are needed; fewer throw an
        // ArrayIndexOutOfBoundsException, and extra values are ignored.
        int[] ids = {R.id.ed_first_name, R.id.ed_mobile_no, R.id.ed_pincode, R.id.ed_address_1, R.id.ed_address_2, R.id.ed_city, R.id.ed_state};
        for (int k = 0; k < ids.length; k++) {
            ((EditText) form.findViewById(ids[k])).setText(values[k]);
        }
    }
}
