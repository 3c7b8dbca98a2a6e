/*
 * Robolectric tests for the settings screen: its list of content pages, the page a row opens, the
 * error shown when the server fails, and the price-hiding switch. The switch only works for
 * members; a non-member gets a membership offer instead. setUp only starts the backend, and each
 * test signs in itself, because only one test needs a member. Screens are reached by firing drawer
 * items through drawer and taken with TestHost.next.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.Activity;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selravia.myphonemate.R;
import com.selravia.myphonemate.TestHost;
import com.selravia.myphonemate.util.SharedPrefrences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    @Before
    public void setUp() {
        TestHost.startBackend();
    }

    /** Opens a side-drawer item and the screen it starts. */
    private static <T extends Activity> T drawer(Activity from, int item, Class<T> screen) {
        ((NavigationView) from.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        // Fires the menu item without opening the drawer and returns the screen it starts, already
        // cast to the expected class.
        return TestHost.next(from, screen);
    }

    /**
     * Assumes the view with that id is a TextView; any other view type fails with a
     * ClassCastException.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pagesAreListedAndATapOpensThatPage() throws Exception {
        SettingActivity settings = drawer(TestHost.loggedInHome(TestHost.PHONE), R.id.settings, SettingActivity.class);
        assertEquals("About Us", text(UserSteps.row(settings.recycler_setting_items, 0), R.id.tv_page_name));
        View terms = UserSteps.row(settings.recycler_setting_items, 1);
        assertEquals("Terms & Conditions", text(terms, R.id.tv_page_name));
        // Four pages are listed. The test checks only the first two by name: About Us, then Terms
        // & Conditions.
        assertEquals(4, settings.recycler_setting_items.getAdapter().getItemCount());

        terms.findViewById(R.id.ll_main_container).performClick();
        CMSPagesContent page = TestHost.next(settings, CMSPagesContent.class);
        // The page title is read through the window's decor view; the content view must contain
        // the shipping sentence.
        assertEquals("Terms & Conditions", text(page.getWindow().getDecorView(), R.id.tv_screen_title));
        assertTrue(page.tv_content.getText().toString().contains("Orders are shipped within 3 working days."));
    }

    /** A server that answers with an HTTP error: the settings screen says so and closes its dialog. */
    @Test
    public void serverErrorsAreShownAndCloseTheDialog() throws Exception {
        HomeActivity home = TestHost.loggedInHome(TestHost.PHONE);
        // The error mode is switched on after login, so only the settings screen's own request
        // fails.
        TestHost.serverErrors();
        drawer(home, R.id.settings, SettingActivity.class);
        TestHost.failed();
    }

    @Test
    public void memberHidesAndShowsPrices() throws Exception {
        HomeActivity home = TestHost.loggedInHome(TestHost.PHONE);
        UserSteps.becomeMember(home);
        SettingActivity settings = drawer(home, R.id.settings, SettingActivity.class);
        // A new member starts with prices shown and the stored preference unset to yes.
        assertFalse(settings.switch_price.isChecked());

        settings.switch_price.performClick();
        assertTrue(settings.switch_price.isChecked());
        assertEquals("yes", SharedPrefrences.getHidePriceData(settings));
        // Home is reopened from the drawer so the product list is built again and reads the stored
        // yes. Prices are then hidden in the list and on the product page.
        HomeActivity list = drawer(settings, R.id.home, HomeActivity.class);
        View product = UserSteps.row(list.recycler_seller_items, 0);
        assertEquals(View.GONE, product.findViewById(R.id.tv_pro_price).getVisibility());
        product.findViewById(R.id.ll_main_container).performClick();
        ProductDescription page = TestHost.next(list, ProductDescription.class);
        // Waits until the product page has filled its price, so the GONE below comes from the
        // setting and not from a page that has not loaded yet.
        TestHost.idleUntil(() -> page.tv_pro_price.getText().length() > 0);
        assertEquals(View.GONE, page.tv_pro_price.getVisibility());

        // The same settings instance is toggled back. It stores no, and a rebuilt list shows
        // prices again, starting with the rupee sign.
        settings.switch_price.performClick();
        assertFalse(settings.switch_price.isChecked());
        assertEquals("no", SharedPrefrences.getHidePriceData(settings));
        list = drawer(settings, R.id.home, HomeActivity.class);
        product = UserSteps.row(list.recycler_seller_items, 0);
        assertEquals(View.VISIBLE, product.findViewById(R.id.tv_pro_price).getVisibility());
        assertTrue(text(product, R.id.tv_pro_price).startsWith("\u20B9"));
    }

    @Test
    public void nonMemberCannotHidePricesAndIsOfferedMembership() throws Exception {
        SettingActivity settings = drawer(TestHost.loggedInHome(TestHost.PHONE), R.id.settings, SettingActivity.class);
        settings.switch_price.performClick();
        // For a non-member the tap does not change the switch. The test waits until the join-now
        // view appears and checks that a fragment now fills content_frame, while the stored
        // preference stays no.
        TestHost.idleUntil(() -> settings.findViewById(R.id.ll_join_now) != null);
        assertFalse(settings.switch_price.isChecked());
        assertEquals("no", SharedPrefrences.getHidePriceData(settings));
        assertNotNull(settings.getSupportFragmentManager().findFragmentById(R.id.content_frame));
    }
}
