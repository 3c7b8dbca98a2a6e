/*
 * Tests browsing the catalogue from Home: search, the product page, the designer-case and
 * customized-case builders, design-code lookup and the more-products list, each ending in the cart
 * or on a product page. Navigation, waiting and list reading come from HomeJobsTest's static
 * helpers (home, open, settle, rows, texts, pull, cart, controller), and closeAll after each test
 * closes what the test opened. The local helpers scroll a paged list to its end, read ticked rows,
 * run a search, pick spinner entries as a user would and read a stream fully. Pictures is
 * registered under MediaStore's authority so the photo picker lists a single temporary file.
 */
package com.selravia.myphonemate.ui.activity;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.Spinner;

import com.darsh.multipleimageselect.activities.AlbumSelectActivity;
import com.selravia.myphonemate.R;
import com.selravia.myphonemate.TestHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.selravia.myphonemate.ui.activity.HomeJobsTest.cart;
import static com.selravia.myphonemate.ui.activity.HomeJobsTest.controller;
import static com.selravia.myphonemate.ui.activity.HomeJobsTest.home;
import static com.selravia.myphonemate.ui.activity.HomeJobsTest.open;
import static com.selravia.myphonemate.ui.activity.HomeJobsTest.pull;
import static com.selravia.myphonemate.ui.activity.HomeJobsTest.rows;
import static com.selravia.myphonemate.ui.activity.HomeJobsTest.settle;
import static com.selravia.myphonemate.ui.activity.HomeJobsTest.texts;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CatalogueJobsTest {
    /**
     * The twelve products a search for case returns, in server order, which is also the expected
     * result of scrolling that list to its end.
     */
    private static final List<String> CASES = Arrays.asList("Iron Hero Case", "Rose Garden Case", "Hustle Quote Case",
            "Neon Waves Case", "Spider Web Case", "Sunflower Case", "Marble Swirl Case", "Shield Hero Case",
            "Thunder God Case", "Dream Big Case", "Lotus Case", "Geometry Case");

    @Before
    public void setUp() {
        TestHost.startBackend();
    }

    @After
    public void backOut() {
        // Runs after every test, whether it passed or failed.
        HomeJobsTest.closeAll();
    }

    @Test
    public void searchListsMatchesPageByPageAndOpensAProduct() throws Exception {
        HomeActivity home = home();
        home.ll_search.performClick();
        SearchActivity search = open(home, SearchActivity.class);
        // An empty search is refused with an error on the field and sends no request: the info
        // text stays empty and no toast appears.
        search.ed_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Please enter value", String.valueOf(search.ed_search.getError()));
        assertEquals("", search.tv_case_info.getText().toString());
        assertNull(ShadowToast.getTextOfLatestToast());

        search(search, "samsung");
        // Three matches fit in one page of 6, so the scroll stops after a single page.
        assertEquals(3, scrolled(search.recycler_items).size());
        search(search, "case");
        assertEquals("12 Products found", search.tv_case_info.getText().toString());
        // Twelve results fill two pages of 6, and the third page, which brings nothing, ends the
        // scroll.
        assertEquals(CASES, scrolled(search.recycler_items));

        // Index 4 of CASES is Spider Web Case, which the product page must then show.
        rows(search.recycler_items).get(4).findViewById(R.id.ll_main_container).performClick();
        ProductDescription product = open(search, ProductDescription.class);
        settle();
        assertEquals("Spider Web Case", product.tv_pro_name.getText().toString());
    }

    @Test
    public void searchRefusalShowsServerMessageAndPullStartsAgainFromPageOne() throws Exception {
        HomeActivity home = home();
        home.ll_search.performClick();
        SearchActivity search = open(home, SearchActivity.class);
        search(search, "case");
        assertEquals(CASES, scrolled(search.recycler_items));
        // A pull must reload from page one and not append, so scrolling again gives the same
        // twelve without duplicates.
        pull(search.swipyrefreshlayout);
        assertEquals(CASES, scrolled(search.recycler_items));

        search(search, "unicorn");
        // A search with no matches is answered with the server's message as a toast.
        assertEquals("No products found for \"unicorn\"", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void productPageShowsDetailsAndAddsTheQuantityToCart() throws Exception {
        HomeActivity home = home();
        rows(home.recycler_seller_items).get(0).findViewById(R.id.ll_main_container).performClick();
        ProductDescription product = open(home, ProductDescription.class);
        settle();
        assertEquals("Iron Hero Case", product.tv_pro_name.getText().toString());
        assertEquals("299", product.tv_pro_price.getText().toString());
        // trim removes the whitespace around the description, while the line breaks inside it stay
        // as sent.
        assertEquals("Hard polycarbonate shell\nMatte Marvel print\nRaised camera edge",
                product.tv_pro_desc.getText().toString().trim());
        // The product's image pager holds three pages.
        assertEquals(3, ((android.support.v4.view.ViewPager) product.findViewById(R.id.pager)).getAdapter().getCount());

        // Starting at 1, two increments and one decrement leave 2.
        product.img_qty_increment.performClick();
        product.img_qty_increment.performClick();
        product.img_qty_decrement.performClick();
        assertEquals("2", product.tv_pro_qties.getText().toString());
        product.ll_add_to_cart.performClick();
        settle();
        assertEquals("Product added to cart", ShadowToast.getTextOfLatestToast());
        // The cart lists each entry as name x quantity, so the 2 chosen here is what was sent.
        assertEquals(Arrays.asList("Iron Hero Case x2"), cart(product));
    }

    @Test
    public void designerCaseBrowsesFiltersAndAddsTickedDesigns() throws Exception {
        HomeActivity home = home();
        home.ll_designer_case.performClick();
        DesignerCaseActivity designer = open(home, DesignerCaseActivity.class);
        settle();
        // Next is refused until both a brand and a model are chosen. Picking Apple after a Samsung
        // model brings the model prompt back, so changing the brand clears the model.
        designer.tv_next_button.performClick();
        assertEquals("Please select brand name", ShadowToast.getTextOfLatestToast());
        pick(designer.spinner_brand, "Samsung");
        pick(designer.spinner_model, "Galaxy M20");
        pick(designer.spinner_brand, "Apple");
        designer.tv_next_button.performClick();
        assertEquals("Please select model", ShadowToast.getTextOfLatestToast());
        pick(designer.spinner_model, "iPhone X");
        // Every category is ticked before moving on.
        for (View row : rows(designer.recycler_category_items)) {
            row.findViewById(R.id.check_category).performClick();
        }
        designer.tv_next_button.performClick();
        ChooseDesignActivity choose = open(designer, ChooseDesignActivity.class);
        settle();
        assertEquals("7 Designs found for Apple iPhone X", choose.tv_case_info.getText().toString());
        // The filter count is 4 here, one per ticked category; after the filter keeps a single
        // category it reads 1.
        assertEquals("4", choose.tv_filter_count.getText().toString());
        List<String> designs7 = Arrays.asList("Iron Hero Case", "Rose Garden Case", "Hustle Quote Case",
                "Neon Waves Case", "Spider Web Case", "Sunflower Case", "Marble Swirl Case");
        // Seven designs span two pages, 6 and then 1.
        assertEquals(designs7, scrolled(choose.recycler_items));
        rows(choose.recycler_items).get(2).findViewById(R.id.check_product).performClick();
        // After a pause and resume, the list must still hold the same seven and the tick on row 2
        // must survive.
        controller(choose).pause().resume();
        settle();
        assertEquals(designs7, scrolled(choose.recycler_items));
        assertEquals(Arrays.asList("Hustle Quote Case"), ticked(choose.recycler_items));
        // Row 2 is unticked again, so the cart at the end holds only what is ticked after
        // filtering.
        rows(choose.recycler_items).get(2).findViewById(R.id.check_product).performClick();

        choose.ll_filter.performClick();
        FilterActivity filter = open(choose, FilterActivity.class);
        List<View> categories = rows(filter.recycler_filter_items);
        // The loop starts at index 1 and unticks every category but the first, leaving a single
        // filter.
        for (int i = 1; i < categories.size(); i++) {
            categories.get(i).findViewById(R.id.check_category).performClick();
        }
        filter.ll_apply_button.performClick();
        assertTrue(filter.isFinishing());
        // The filtered result reaches the design list only once it resumes.
        controller(choose).pause().resume();
        settle();
        assertEquals("1", choose.tv_filter_count.getText().toString());
        assertEquals("2 Designs found for Apple iPhone X", choose.tv_case_info.getText().toString());
        List<View> designs = rows(choose.recycler_items);
        assertEquals(2, designs.size());

        for (View design : designs) {
            design.findViewById(R.id.check_product).performClick();
        }
        // The static cart counter follows the ticked designs, here 2.
        assertEquals("2", ChooseDesignActivity.tv_cart_count.getText().toString());
        choose.ll_add_to_cart.performClick();
        settle();
        assertEquals("2 products added to cart", ShadowToast.getTextOfLatestToast());
        // The two designs the filter leaves are Iron Hero and Spider Web, one of each.
        assertEquals(Arrays.asList("Iron Hero Case x1", "Spider Web Case x1"), cart(choose));
    }

    @Test
    public void customizedCaseUploadsThePickedPhotoIntoTheCart() throws Exception {
        // A temporary JPEG with known bytes becomes the single picture the picker lists. Pictures
        // must be registered under MediaStore's authority before the picker queries it.
        File photo = File.createTempFile("my-photo", ".jpg");
        photo.deleteOnExit();
        Files.write(photo.toPath(), "photo bytes".getBytes(StandardCharsets.UTF_8));
        Pictures.path = photo.getAbsolutePath();
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);

        HomeActivity home = home();
        home.ll_customized_case.performClick();
        CustomizedCaseActivity custom = open(home, CustomizedCaseActivity.class);
        settle();
        pick(custom.spinner_brand, "Samsung");
        pick(custom.spinner_model, "Galaxy M20");
        pick(custom.spinner_brand, "Apple");
        pick(custom.spinner_model, "iPhone 8");
        // The iPhone 8 customized case costs 399. The preview image arrives apart from the
        // progress dialog, hence its own wait.
        assertEquals("\u20B9399", custom.tv_product_price.getText().toString());
        TestHost.idleUntil(() -> custom.img_product.getDrawable() != null);

        custom.tv_image_button.performClick();
        AlbumSelectActivity picker = open(custom, AlbumSelectActivity.class);
        // The picker's list is reached by position, as the first child of the first child of the
        // content view.
        ListView pictures = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // Tapping item 0 picks the only photo and must finish the picker.
        pictures.performItemClick(null, 0, 0);
        assertTrue(picker.isFinishing());
        // The picker's result is handed back to the customize screen through receiveResult, with
        // the picker's own result code and intent.
        shadowOf(custom).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        custom.ll_add_to_cart.performClick();
        settle();
        assertEquals("Customized case added to cart", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Your Photo Case (Apple) x1"), cart(custom));
        // The uploaded image URL stored in the cart is fetched and compared byte for byte with the
        // photo file, so the upload must carry the file unchanged.
        String uploaded = ReviewCartActivity.CART_DATA.getProductdata().get(0).getUserUploadedImage();
        try (InputStream in = new URL(uploaded).openStream()) {
            assertArrayEquals(Files.readAllBytes(photo.toPath()), readAll(in));
        }
    }

    @Test
    public void designCodeFindsTheProductAndAddsIt() throws Exception {
        HomeActivity home = home();
        home.ll_design_code.performClick();
        OrderViaDesignCodeActivity code = open(home, OrderViaDesignCodeActivity.class);
        settle();
        // Adding before any lookup finds no product to add.
        code.ll_add_to_cart.performClick();
        assertEquals("Not found any product", ShadowToast.getTextOfLatestToast());
        pick(code.spinner_brand, "Apple");
        pick(code.spinner_model, "iPhone X");
        code.ed_design_code.setText("DC999");
        code.tv_verify_button.performClick();
        settle();
        // An unknown code is answered with the server's message.
        assertEquals("No product found with design code DC999", ShadowToast.getTextOfLatestToast());

        code.ed_design_code.setText("DC104");
        code.tv_verify_button.performClick();
        settle();
        assertEquals("Neon Waves Case", code.tv_product_name.getText().toString());
        // tv_product_code shows the price, 279 rupees for this design code.
        assertEquals("\u20B9279", code.tv_product_code.getText().toString());
        code.ll_add_to_cart.performClick();
        settle();
        assertEquals("Product added to cart", ShadowToast.getTextOfLatestToast());
        // A failed lookup after a successful one clears the found product, so adding is refused
        // again.
        code.ed_design_code.setText("DC999");
        code.tv_verify_button.performClick();
        settle();
        code.ll_add_to_cart.performClick();
        assertEquals("Not found any product", ShadowToast.getTextOfLatestToast());

        // Home is refreshed by a pull before its cart icon is used, and the cart must hold only
        // the one item added.
        pull(home.swipyrefreshlayout);
        home.fl_cart_img.performClick();
        assertEquals(Arrays.asList("Neon Waves Case x1"), cart(home));
    }

    @Test
    public void moreProductsListPageByPageAndOpenAProduct() throws Exception {
        HomeActivity home = home();
        home.ll_more_product.performClick();
        MoreProductActivity more = open(home, MoreProductActivity.class);
        settle();
        List<String> others = Arrays.asList("Tempered Glass Guard", "Braided USB-C Cable", "Pop Grip Holder",
                "Car Vent Mount", "Wireless Charging Pad", "Selfie Ring Light", "Earphone Pouch");
        // Seven other products span two pages, 6 and then 1.
        assertEquals(others, scrolled(more.recycler_items));
        rows(more.recycler_items).get(6).findViewById(R.id.ll_main_container).performClick();
        ProductDescription product = open(more, ProductDescription.class);
        settle();
        assertEquals("Earphone Pouch", product.tv_pro_name.getText().toString());
        // Coming back to the list must neither duplicate nor lose rows.
        controller(more).pause().resume();
        settle();
        assertEquals(others, scrolled(more.recycler_items));
    }

    /** A server that answers with an HTTP error: each screen says so and closes its dialog. */
    @Test
    public void serverErrorsAreShownAndCloseTheDialog() throws Exception {
        HomeActivity home = home();
        home.ll_designer_case.performClick();
        DesignerCaseActivity designer = open(home, DesignerCaseActivity.class);
        settle();
        pick(designer.spinner_brand, "Apple");
        pick(designer.spinner_model, "iPhone X");
        designer.tv_next_button.performClick();
        ChooseDesignActivity choose = open(designer, ChooseDesignActivity.class);
        settle();
        // A design is ticked while the server still answers normally.
        rows(choose.recycler_items).get(0).findViewById(R.id.check_product).performClick();
        settle();

        // From here every request fails, and each step is followed by TestHost.failed.
        TestHost.serverErrors();
        choose.ll_add_to_cart.performClick();
        TestHost.failed();
        pull(choose.swipyrefreshlayout);
        TestHost.failed();
        // Changing the brand on the designer screen, which is still open under choose, sends a
        // request for models that fails.
        pick(designer.spinner_brand, "Samsung");
        TestHost.failed();
        // Each Home entry is paired by index with the screen it opens, and each of those screens
        // fails its loading request.
        View[] entries = {home.ll_designer_case, home.ll_customized_case, home.ll_design_code, home.ll_more_product};
        Class<?>[] screens = {DesignerCaseActivity.class, CustomizedCaseActivity.class,
                OrderViaDesignCodeActivity.class, MoreProductActivity.class};
        for (int i = 0; i < entries.length; i++) {
            entries[i].performClick();
            open(home, screens[i].asSubclass(Activity.class));
            TestHost.failed();
        }
        home.ll_search.performClick();
        // A search for case from a fresh search screen fails the same way.
        search(open(home, SearchActivity.class), "case");
        TestHost.failed();
    }

    // ------------------------------------------------------------------ steps

    /**
     * The product names of a list scrolled to its end: each page shown asks for the next (the server
     * sends 6 a page), until a page brings nothing.
     */
    private static List<String> scrolled(android.support.v7.widget.RecyclerView list) {
        // Each pass records the count, calls rows(list) to show every row, which as described
        // above makes the last page ask for the next, and then settles. The loop ends when a pass
        // adds nothing: with 12 results in pages of 6, the counts go 6, 12, 12.
        int shown;
        do {
            shown = list.getAdapter().getItemCount();
            rows(list);
            settle();
        } while (list.getAdapter().getItemCount() > shown);
        return texts(list, R.id.tv_product_name);
    }

    /** The product names of the rows that show a tick. */
    private static List<String> ticked(android.support.v7.widget.RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list)) {
            // A row counts when its check_product box is checked, and the name is read from the
            // same row.
            if (((CheckBox) row.findViewById(R.id.check_product)).isChecked()) {
                names.add(((android.widget.TextView) row.findViewById(R.id.tv_product_name)).getText().toString());
            }
        }
        return names;
    }

    private static void search(SearchActivity search, String text) {
        search.ed_search.setText(text);
        // IME_ACTION_SEARCH acts like the keyboard's search key, and settle waits for the results.
        search.ed_search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
    }

    /** Picks an entry of a spinner as a user does, and waits for what the pick loads. */
    private static void pick(Spinner spinner, String entry) {
        // Every entry is scanned and the last match is kept. The assertion requires a position
        // above 0, so an entry found only at index 0, or not at all, fails the test.
        int position = -1;
        for (int i = 0; i < spinner.getCount(); i++) {
            if (entry.equals(spinner.getItemAtPosition(i))) {
                position = i;
            }
        }
        assertTrue(entry + " not offered", position > 0);
        // As the spinner's own list does: Robolectric's setSelection(int) would also report the pick
        // straight away, on top of the spinner's report.
        spinner.setSelection(position, false);
        // Waits for whatever the pick requested, such as the models of a newly chosen brand.
        settle();
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Copies in 4096-byte chunks until read returns no bytes; both the end-of-stream result
        // and a read of zero end the loop.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The device's pictures as MediaStore lists them: one photo. */
    public static class Pictures extends ContentProvider {
        /**
         * Set by the test before the provider is registered, and every query answers with it.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query, whatever its uri, projection or selection, gets one row holding only
            // the DATA column.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports a JPEG type.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes have no effect: insert returns no uri, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
