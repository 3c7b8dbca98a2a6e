/*
 * Drives the account screens reached from Home's side drawer against the test backend, logged in
 * as TestHost.PHONE, and asserts on texts, toasts and the activities each action starts. Every
 * test starts from the Home built in setUp. open presses a drawer item and returns the started
 * screen as a controller, so its lifecycle can be stepped by hand. homeAgain reopens Home and
 * checks the points tile, and text reads one TextView inside a list row. The redeem test relies on
 * the balance falling between screens, from 1200 to 700 to 400.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.TestHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My points, offers and rewards, refer and earn, and the brochure, each from Home's side drawer. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Home as setUp leaves it; returning to Home through homeAgain gives a new instance and does
     * not reuse this one.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestHost.startBackend();
        home = TestHost.loggedInHome(TestHost.PHONE);
    }

    @Test
    public void myPointsRedeemsCashToPaytmAndClaimsAnotherOfferAtOnce() {
        // The drawer is used only once Home's options list holds its four items, the same count
        // homeAgain waits for.
        TestHost.idleUntil(() -> home.recycler_options.getAdapter().getItemCount() == 4);
        ActivityController<MyPointsActivity> opened = open(home, R.id.my_points, MyPointsActivity.class);
        MyPointsActivity points = opened.get();
        assertEquals("1200", points.tv_my_points.getText().toString());
        // Pressing redeem with no option chosen must be refused with a toast before any screen
        // opens.
        points.tv_redeem_button.performClick();
        assertEquals("Please select at least one option", ShadowToast.getTextOfLatestToast());
        View cash = UserSteps.row(points.recycler_reward_items, 0);
        assertEquals("Get 500 rupees to your bank account or Paytm", text(cash, R.id.tv_description));

        // Choosing row 0, the cash offer, sends redeem to RedeemPointActivity, which lists a bank
        // account and a wallet number as payout targets.
        cash.findViewById(R.id.radio_offer_code).performClick();
        points.tv_redeem_button.performClick();
        RedeemPointActivity redeem = TestHost.next(points, RedeemPointActivity.class);
        assertEquals("\u20B9500", redeem.tv_my_gift.getText().toString());
        assertEquals("Bank Account - XX9012", redeem.radio_bank.getText().toString());
        assertEquals("Paytm Number - 9876543210", redeem.radio_paytm.getText().toString());
        redeem.radio_paytm.performClick();
        redeem.tv_confirm_button.performClick();
        TestHost.idleUntil(redeem::isFinishing);
        assertEquals("Thank you, Will contact you within 24 hours", ShadowToast.getTextOfLatestToast());
        // The points screen is stepped through pause, stop, restart and resume, as when the user
        // comes back to it, and it must then be finishing too.
        opened.pause().stop().restart().resume();
        assertTrue(points.isFinishing());

        // Home's tile drops from 1200 to 700, so the cash redemption took 500 points.
        HomeActivity after = homeAgain(home, "700");
        MyPointsActivity again = open(after, R.id.my_points, MyPointsActivity.class).get();
        assertEquals("700", again.tv_my_points.getText().toString());
        // Row 1 is redeemed straight from the points screen with no RedeemPointActivity in
        // between, and its toast differs from the cash offer's.
        UserSteps.row(again.recycler_reward_items, 1).findViewById(R.id.radio_offer_code).performClick();
        again.tv_redeem_button.performClick();
        TestHost.idleUntil(again::isFinishing);
        assertEquals("Will contact you within 24 hours", ShadowToast.getTextOfLatestToast());
        // 700 to 400: the second offer took 300 points.
        homeAgain(after, "400");
    }

    @Test
    public void offersWithTheirTermsAndRewardsAreListed() {
        OfferRewardActivity screen = open(home, R.id.offer_and_rewards, OfferRewardActivity.class).get();
        RecyclerView offers = screen.findViewById(R.id.recycler_offer_items);
        View save50 = UserSteps.row(offers, 0);
        assertEquals("SAVE50", text(save50, R.id.tv_offer_name));
        assertEquals("Flat 50 cashback points", text(save50, R.id.tv_offer_desc));
        // Days left counts from today to the offer's fixed end date, so the expected text is
        // worked out at run time instead of being written out.
        long left = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2099, 12, 31));
        assertEquals(left + " days left", text(save50, R.id.tv_offer_days));

        save50.findViewById(R.id.ll_terms).performClick();
        OffersTerms terms = TestHost.next(screen, OffersTerms.class);
        assertEquals("SAVE50", terms.tv_offer_head.getText().toString());
        assertTrue(terms.tv_content.getText().toString().contains("Cashback credited as points"));

        // Tapping ll_reward swaps the screen's content, so the wait is for the rewards list to
        // exist at all, not for a row count.
        screen.ll_reward.performClick();
        TestHost.idleUntil(() -> screen.findViewById(R.id.recycler_reward_items) != null);
        RecyclerView rewards = screen.findViewById(R.id.recycler_reward_items);
        assertEquals("Get 500 points when you sell 50 designer cases in 30 days",
                text(UserSteps.row(rewards, 0), R.id.tv_reward_desc));
        assertEquals("Get a Bluetooth speaker when you sell 20 (total customized and designer) cases in 15 days",
                text(UserSteps.row(rewards, 1), R.id.tv_reward_desc));
    }

    @Test
    public void referAndEarnShowsCodeBonusesAndCountAndPromptsANonMemberToJoin() {
        ReferAndEarnAvtivity refer = open(home, R.id.refer_and_earn, ReferAndEarnAvtivity.class).get();
        // The referral code arrives after the screen opens, so the wait is for any non-empty text.
        TestHost.idleUntil(() -> refer.tv_referral_code.getText().length() > 0);
        assertEquals("TEST1001", refer.tv_referral_code.getText().toString());
        assertEquals("Share the code and make your friends get additional 50 credits on becoming a member and receive 100"
                + " credits yourself as a referral bonus when they join.", refer.tv_info.getText().toString());
        assertEquals("You have referred 0 people to join till date.", refer.tv_reffered_people.getText().toString());

        refer.tv_refer_works.performClick();
        CMSPagesContent how = TestHost.next(refer, CMSPagesContent.class);
        assertTrue(how.tv_content.getText().toString().contains("Share your referral code with a friend."));

        // For a user who is not a member, share brings up the join prompt (ll_join_now) in place
        // of a share chooser, so no activity may be started.
        refer.tv_share_button.performClick();
        TestHost.idleUntil(() -> refer.findViewById(R.id.ll_join_now) != null);
        assertNull(shadowOf(refer).getNextStartedActivity());
    }

    @Test
    public void brochureIsDownloadedShownAndShared() throws Exception {
        BrochureActivity brochure = open(home, R.id.brousure, BrochureActivity.class).get();
        TestHost.idleUntil(() -> brochure.pdfView.getPageCount() > 0);
        assertEquals("Downloaded", ShadowToast.getTextOfLatestToast());
        // The download is expected at a fixed path on external storage. Its bytes are decoded as
        // ISO-8859-1 so each byte maps to one char, and a PDF file starts with %PDF.
        File pdf = new File(Environment.getExternalStorageDirectory(), "MPM/MyPhoneMate-Brochure.pdf");
        assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));

        brochure.set_share_brochure.performClick();
        // The started activity is a chooser whose EXTRA_INTENT holds the real send intent, and its
        // stream must be a file URI of the same downloaded PDF.
        Intent share = shadowOf(brochure).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(Uri.fromFile(pdf), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** A server that answers with an HTTP error: each screen says so and closes its dialog. */
    @Test
    public void serverErrorsAreShownAndCloseTheDialog() throws Exception {
        // Row 0 opens the redeem screen. Row 1 is then ticked on the points screen behind it, so
        // that pressing redeem there later takes the direct path the second offer used.
        TestHost.idleUntil(() -> home.recycler_options.getAdapter().getItemCount() == 4);
        MyPointsActivity points = open(home, R.id.my_points, MyPointsActivity.class).get();
        UserSteps.row(points.recycler_reward_items, 0).findViewById(R.id.radio_offer_code).performClick();
        points.tv_redeem_button.performClick();
        RedeemPointActivity redeem = TestHost.next(points, RedeemPointActivity.class);
        UserSteps.row(points.recycler_reward_items, 1).findViewById(R.id.radio_offer_code).performClick();
        // From here every request is answered with an error, and each action below is followed by
        // TestHost.failed.
        TestHost.serverErrors();
        redeem.tv_confirm_button.performClick();
        TestHost.failed();
        points.tv_redeem_button.performClick();
        TestHost.failed();
        // Reopening the points, refer and brochure screens makes each one send its loading
        // request, and each of those fails in turn.
        open(home, R.id.my_points, MyPointsActivity.class);
        TestHost.failed();
        open(home, R.id.refer_and_earn, ReferAndEarnAvtivity.class);
        TestHost.failed();
        open(home, R.id.brousure, BrochureActivity.class);
        TestHost.failed();
    }


    /** Opens a drawer item and the screen it starts, kept as a controller so it can be returned to. */
    private static <T extends Activity> ActivityController<T> open(Activity from, int item, Class<T> type) {
        ((NavigationView) from.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // performIdentifierAction runs the drawer's selection handler as a tap would.
        return TestHost.nextController(from, type);
    }

    /** Home again from the drawer, once its "My Points" tile shows the given points. */
    private static HomeActivity homeAgain(Activity from, String points) {
        HomeActivity again = open(from, R.id.home, HomeActivity.class).get();
        // All four tiles must be present before tile 0, the points tile, is read through
        // tv_numbers.
        TestHost.idleUntil(() -> again.recycler_options.getAdapter().getItemCount() == 4);
        View tile = UserSteps.row(again.recycler_options, 0);
        assertEquals(points, text(tile, R.id.tv_numbers));
        return again;
    }

    /**
     * The cast is unchecked, so id must name a TextView inside row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
