/*
 * Drives Home and the screens it leads to under Robolectric against a backend started before each
 * test, and asserts on the rows, texts, toasts and started screens the user would see. Each screen
 * reached through open() keeps its controller in the static OPENED list. leave() can destroy one
 * early, and backOut() destroys the rest after every test, newest first. After any step that sends
 * a request, settle() idles until no shown dialog is still showing. rows() and texts() lay a list
 * out tall enough to read every row.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
    /** Screens opened with open(); a user backing out of them destroys them. */
    static final List<ActivityController<?>> OPENED = new ArrayList<>();

    /**
     * The backend is started before every test, ahead of the first screen that sends a request.
     */
    @Before
    public void setUp() {
        TestHost.startBackend();
    }

    /**
     * JUnit runs this after every test, failing or not, so screens opened by one test are
     * destroyed before the next starts and OPENED does not carry their controllers over.
     */
    @After
    public void backOut() {
        closeAll();
    }

    /**
     * Each option tile joins its number and its name with a space, so "1200" and "My Points" read
     * as "1200 My Points".
     */
    @Test
    public void homeShowsCreditsBannerListsAndCartCount() throws Exception {
        HomeActivity home = home();
        assertEquals(Arrays.asList("1200 My Points", "0 Products Sold", "0 Cashback Earned", "0 Referral"),
                texts(home.recycler_options, R.id.tv_numbers, R.id.tv_option_name));
        ViewPager banner = home.findViewById(R.id.pager);
        assertEquals(2, banner.getAdapter().getCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.indicator).getVisibility());
        assertEquals("0", home.tv_cart_count.getText().toString());
        assertEquals(Arrays.asList("Iron Hero Case", "Spider Web Case", "Thunder God Case", "Tempered Glass Guard"),
                texts(home.recycler_seller_items, R.id.tv_product_name));
        assertEquals(Arrays.asList("Neon Waves Case", "Marble Swirl Case", "Geometry Case", "Rose Garden Case"),
                texts(home.recycler_trending_items, R.id.tv_product_name));
        assertEquals(3, rows(home.recycler_gallery_items).size());

        // With an empty cart the cart tap only toasts, and no screen is started.
        home.fl_cart_img.performClick();
        assertEquals("Please add products to cart", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        // A trending product into the cart; a pull on Home then shows the new count and the cart opens.
        rows(home.recycler_trending_items).get(0).findViewById(R.id.ll_main_container).performClick();
        // The row tap starts the product screen; open() takes it and keeps its controller, and
        // settle() waits for its loads.
        ProductDescription product = open(home, ProductDescription.class);
        settle();
        product.ll_add_to_cart.performClick();
        settle();
        // Adding to the cart starts the cart screen, which is taken so that it is destroyed with
        // the others after the test.
        open(product, ReviewCartActivity.class);
        settle();
        // Home's cart count is read only after the pull has run its refresh listener and settled,
        // which moves it from 0 to 1.
        pull(home.swipyrefreshlayout);
        assertEquals("1", home.tv_cart_count.getText().toString());
        // After the reload the option list still holds four rows, the same count as before it.
        assertEquals(4, rows(home.recycler_options).size());
        // With one item the cart tap now opens the cart screen, whose rows cart() reads as "name
        // xQTY".
        home.fl_cart_img.performClick();
        assertEquals(Arrays.asList("Neon Waves Case x1"), cart(home));
    }

    /**
     * Closing the prompt starts no screen, and a second Home from home() does not show the prompt
     * again.
     */
    @Test
    public void membershipPromptClosesAndShowsOnlyOnce() throws Exception {
        HomeActivity home = home();
        home.findViewById(R.id.tv_close_dialog).performClick();
        settle();
        assertNull(home.findViewById(R.id.tv_close_dialog));
        assertNull(shadowOf(home).getNextStartedActivity());
        HomeActivity again = home();
        assertNull(again.findViewById(R.id.tv_close_dialog));
    }

    @Test
    public void drawerShowsNameAndOpensEachScreen() throws Exception {
        HomeActivity home = home();
        assertEquals("Test User", home.tv_user_name.getText().toString());
        NavigationView nav = home.findViewById(R.id.nav_view);
        // items and screens are paired by index, so both arrays must keep the same order and
        // length; the first pair reopens Home itself.
        int[] items = {R.id.home, R.id.my_account, R.id.my_points, R.id.my_orders, R.id.offer_and_rewards,
                R.id.brousure, R.id.refer_and_earn, R.id.gallery, R.id.help_and_support, R.id.settings};
        Class<?>[] screens = {HomeActivity.class, MyPorfileActivity.class, MyPointsActivity.class, MyOrdersActivity.class,
                OfferRewardActivity.class, BrochureActivity.class, ReferAndEarnAvtivity.class, GalleryActivity.class,
                HelpSupportActivity.class, SettingActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Each screen is taken with open() and settled before the next item is tapped, so its
            // requests are answered and it is destroyed after the test.
            nav.getMenu().performIdentifierAction(items[i], 0);
            open(home, screens[i].asSubclass(Activity.class));
            settle();
        }
    }

    @Test
    public void galleryViewMoreAndImageTapRunsItsSearch() throws Exception {
        HomeActivity home = home();
        home.ll_view_more.performClick();
        GalleryActivity gallery = open(home, GalleryActivity.class);
        settle();
        List<View> images = rows(gallery.recycler_gallery_items);
        assertEquals(3, images.size());
        // The first gallery image opens a search prefilled with its term, here "Marvel", which
        // finds four products.
        images.get(0).findViewById(R.id.img_gallery).performClick();
        SearchActivity search = open(gallery, SearchActivity.class);
        settle();
        assertEquals("Marvel", search.ed_search.getText().toString());
        assertEquals("4 Products found", search.tv_case_info.getText().toString());
        assertEquals(Arrays.asList("Iron Hero Case", "Spider Web Case", "Shield Hero Case", "Thunder God Case"),
                texts(search.recycler_items, R.id.tv_product_name));
    }

    /** A server that answers with an HTTP error: each screen says so and closes its dialog. */
    @Test
    public void serverErrorsAreShownAndCloseTheDialog() throws Exception {
        HomeActivity home = home();
        // From here on every request is answered with an error, and each later TestHost.failed()
        // call follows exactly one screen action that sends a request.
        TestHost.serverErrors();
        pull(home.swipyrefreshlayout);
        TestHost.failed();
        home.ll_view_more.performClick();
        open(home, GalleryActivity.class);
        TestHost.failed();
        rows(home.recycler_seller_items).get(0).findViewById(R.id.ll_main_container).performClick();
        ProductDescription product = open(home, ProductDescription.class);
        TestHost.failed();
        product.ll_add_to_cart.performClick();
        TestHost.failed();
    }

    /** Screens the user leaves close their dialog and stop their banner timer. */
    @Test
    public void leftScreensCloseTheirDialogAndStopTheirBannerTimer() throws Exception {
        HomeActivity home = home();
        home.ll_designer_case.performClick();
        DesignerCaseActivity designer = open(home, DesignerCaseActivity.class);
        settle();
        // Robolectric's setSelection(int) reports the pick at once, so the model request is on its way.
        designer.spinner_brand.setSelection(2);
        // leave() destroys the screen at once, without settle(), so the model request is still
        // unanswered and only leaving can have closed the latest dialog.
        leave(designer);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        home.ll_search.performClick();
        SearchActivity search = open(home, SearchActivity.class);
        search.ed_search.setText("case");
        // IME_ACTION_SEARCH stands for the keyboard's search key, which sends the search before
        // the screen is left.
        search.ed_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        leave(search);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        rows(home.recycler_seller_items).get(0).findViewById(R.id.ll_main_container).performClick();
        ProductDescription product = open(home, ProductDescription.class);
        settle();
        // Taken while both Home and the product screen are open, so both of their banner timers
        // are in this count.
        long timers = timerThreads();
        leave(product);
        // Home came from TestHost, not open(): the user backs out of it too.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(home);
        // Waits until the count is down by at least two, e.g. from 5 to 3 or fewer, one for the
        // product screen and one for Home.
        TestHost.idleUntil(() -> timerThreads() <= timers - 2);
    }

    // ------------------------------------------------------------------ steps shared with CatalogueJobsTest

    /** A logged-in start, with Home's two loads answered. */
    static HomeActivity home() throws Exception {
        // settle() waits for the dialogs of Home's two loads to close before any test reads Home's
        // lists.
        HomeActivity home = TestHost.loggedInHome(TestHost.PHONE);
        settle();
        return home;
    }

    /** As TestHost.next, keeping the screen's controller so that the user can back out of it. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Activity from, Class<T> expected) {
        // The controller goes into OPENED so that controller() can find it by its screen and
        // closeAll() can destroy it.
        ActivityController<T> controller = TestHost.nextController(from, expected);
        OPENED.add(controller);
        return controller.get();
    }

    /** The user backs out of a screen opened with open(). */
    private static void leave(Activity screen) {
        // controller() throws an AssertionError for a screen that did not come through open(),
        // such as Home from TestHost.
        ActivityController<?> c = controller(screen);
        c.pause().stop().destroy();
        // Removed so that closeAll() does not destroy the same screen a second time.
        OPENED.remove(c);
    }

    /** The banner timers' threads that still run. */
    private static long timerThreads() {
        // java.util.Timer names its unnamed threads with the "Timer-" prefix; the count is only
        // compared against an earlier count.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    /**
     * Matches by identity, not equals, searching OPENED in the order the screens were opened.
     */
    static ActivityController<?> controller(Activity activity) {
        for (ActivityController<?> c : OPENED) {
            if (c.get() == activity) {
                return c;
            }
        }
        throw new AssertionError("not opened: " + activity);
    }

    static void closeAll() {
        // Settles first so that no screen is destroyed while one of its requests is still being
        // answered, then destroys the screens newest first.
        settle();
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            OPENED.get(i).pause().stop().destroy();
        }
        // OPENED is static, so without this its destroyed controllers would reach the next test.
        OPENED.clear();
    }

    /** Idles until every "Please wait" dialog shown so far is gone, i.e. every request answered. */
    static void settle() {
        // Checks every dialog ShadowDialog recorded as shown, not just the latest, so overlapping
        // requests must all have finished.
        TestHost.idleUntil(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** Lays a list out tall enough for every row (as scrolling through it does) and returns the rows. */
    static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        // An exact 1080 by 20000 pixel size lets every row be bound at once; all rows must fit in
        // it, since findViewHolderForAdapterPosition gives null for a position that was not laid
        // out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            rows.add(list.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    /** Each row's texts of the given views, joined with a space. */
    static List<String> texts(RecyclerView list, int... ids) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) {
            StringBuilder text = new StringBuilder();
            for (int id : ids) {
                // A space goes only between texts, so the ids for "Neon Waves Case" and "1" give
                // "Neon Waves Case 1"; each id must be a TextView in every row.
                text.append(text.length() > 0 ? " " : "").append(((TextView) row.findViewById(id)).getText());
            }
            texts.add(text.toString());
        }
        return texts;
    }

    /** A pull down from the top of the list. */
    static void pull(SwipyRefreshLayout layout) throws Exception {
        // The refresh listener is read by reflection and called with TOP, as a finished pull down
        // would call it, without a touch gesture.
        Field listener = SwipyRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipyRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh(SwipyRefreshLayoutDirection.TOP);
        settle();
    }

    /** The cart screen that `from` opened: its rows as "name xQTY". */
    static List<String> cart(Activity from) {
        ReviewCartActivity cart = open(from, ReviewCartActivity.class);
        settle();
        List<String> rows = new ArrayList<>();
        for (String row : texts(cart.recycler_cart_items, R.id.tv_product_name, R.id.tv_pro_qties)) {
            // The quantity is the text after the last space, so a name with spaces stays whole:
            // "Neon Waves Case 1" becomes "Neon Waves Case x1".
            int last = row.lastIndexOf(' ');
            rows.add(row.substring(0, last) + " x" + row.substring(last + 1));
        }
        return rows;
    }
}
