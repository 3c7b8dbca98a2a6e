/*
 * Builds and caches the Retrofit clients the app talks through, and holds the fixed strings their
 * requests carry. onHost can rewrite a URL's scheme and host from a system property, and both base
 * URLs pass through it once, when the class is initialized. Each getter creates a Retrofit with a
 * Gson converter on its first call and returns that same instance on later calls, so a client's
 * base URL is fixed for the life of the process. The remaining constants are request values: names
 * for the action form field that selects a server operation, user types and a fallback address
 * text.
 */
package com.selravia.myphonemate.API;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Evaluated once at class initialization, so myphonemate.host must be set before ApiClient is
     * first touched; setting it later changes neither constant. The trailing slash matters:
     * Retrofit rejects a base URL whose path does not end in one, and relative paths such as
     * globalaction resolve under the last path segment.
     */
    public static final String BASE_URL = onHost("http://203.0.113.10/public/api/v1/");
    /**
     * The SMS/... relative paths declared in ApiInterface are appended after this URL's final
     * slash, so they land below its full path rather than at the host root.
     */
    public static final String FACTOR_BASE_URL = onHost("https://2factor.in/API/V1/YOUR_2FACTOR_API_KEY/");

    // The setting -Dmyphonemate.host=HOST:PORT points an address at that host; without it the address stays
    public static String onHost(String url) {
        // The property is read on every call, but the constants above call this only during class
        // initialization.
        String host = System.getProperty("myphonemate.host");
        return host == null ? url : url.replaceFirst("^https?://[^/]+", "http://" + host);
    }

    /**
     * Created on the first getClient call and then shared; nothing resets it to null.
     */
    private static Retrofit retrofit = null;
    // Each base URL keeps its own cached client
    private static Retrofit paytmRetrofit = null;
    private static Retrofit factorRetrofit = null;

    public static Retrofit getClient() {
        // The Gson converter turns JSON response bodies into the model types that ApiInterface
        // declares as Call results.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Only the first call's base_url is used: once paytmRetrofit exists, the argument is ignored,
     * so calling with URL A and then URL B returns the client built for A both times.
     */
    public static Retrofit getPaytmChecksumClient(String base_url) {
        if (paytmRetrofit == null) {
            paytmRetrofit = new Retrofit.Builder()
                    .baseUrl(base_url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return paytmRetrofit;
    }

    /**
     * Uses FACTOR_BASE_URL as its root, so any relative path in a call made through this client
     * resolves under that URL's path.
     */
    public static Retrofit getFactorClient() {
        if (factorRetrofit == null) {
            factorRetrofit = new Retrofit.Builder()
                    .baseUrl(FACTOR_BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return factorRetrofit;
    }


    // ALL API RELATED KEY


    public static final String GEOCODE_API_URL = "https://maps.googleapis.com/maps/api/geocode/json?";
    /**
     * A complete URL that does not pass through onHost, so the host setting leaves it unchanged.
     */
    public static final String GENERATE_CHECKSUM_ACTION = "https://checksum.example/PaytmKit/generateChecksum.php";


    // ACTIONS

    public static final String LOGIN_ACTION = "login";
    /**
     * Each action constant is a value for the action form field that the globalaction calls in
     * ApiInterface take as their first argument; the string alone picks the server operation, so
     * it must match the server's name character for character.
     */
    public static final String REGISTER_ACTION = "registration";
    public static final String UPDATE_PROFILE_ACTION = "updateUserProfile";
    public static final String ACTIVATE_MEMBERSHIP_ACTION = "activateUserMembership";

    public static final String GET_ADDRESS_LIST_ACTION = "getUserAddress";
    public static final String REMOVE_ADDRESS_ACTION = "removeAddress";
    public static final String ADD_ADDRESS_ACTION = "addAddress";
    public static final String EDIT_ADDRESS_ACTION = "updateAddressDetails";
    public static final String SET_DEFAULT_ADDR_ACTION = "setDefaultAddress";

    public static final String GET_CART_ACTION = "cartProducts";
    public static final String ADD_TO_CART_ACTION = "addToCart";
    public static final String ADD_CUSTOMIZE_CART_ACTION = "addToCartCustomizedCase";
    public static final String ADD_QTY_ACTION = "updateProductCartQty";
    public static final String DELETE_ITEM_ACTION = "removeCartProduct";
    public static final String APPLY_OFFER_ACTION = "applyPromocode";
    public static final String GET_REFER_EARN_ACTION = "referralPointsInfo";
    public static final String APPLY_REFERRAL_CODE_ACTION = "validateReferralCode";
    public static final String GET_PAYMENT_ACTION = "activePaymentGateways";
    public static final String PLACE_ORDER_ACTION = "createOrder";

    public static final String GET_MY_ORDERS_ACTION = "getOrders";
    public static final String GET_ORDER_DETAILS_ACTION = "orderDetails";
    public static final String GET_INVOICES_ACTION = "orderInvoice";

    public static final String GET_BRAND_ACTION = "getBrandList";
    public static final String GET_MODEL_ACTION = "getModelList";
    public static final String GET_CATEGORY_ACTION = "getCategoryList";
    public static final String GET_PRODUCTS_ACTION = "getProducts";
    public static final String OTHER_PRODUCTS_ACTION = "otherProductList";
    public static final String GET_BROCHURE_ACTION = "getBroucher";
    public static final String GET_CONTACT_DETAILS_ACTION = "contactDetails";
    public static final String SUBMIT_CONTACT_DETAILS_ACTION = "saveInquiry";
    public static final String GET_OFFER_LIST_ACTION = "promocodeList";
    public static final String GET_PRO_DETAILS_ACTION = "productDetail";
    public static final String GET_MEMBERSHIP_PLAN_ACTION = "membershipPlans";
    public static final String SEARCH_PRODUCTS_ACTION = "generalSearch";
    public static final String GALLERY_PRODUCTS_ACTION = "homeGallaryProducts";
    public static final String GALLERY_ACTION = "gallaryImages";

    public static final String GET_REVIEWS_ACTION = "care_providers_review";
    public static final String GET_PROVIDER_ACTION = "get_care_providers";
    public static final String GET_ASSIGN_CHILD_ACTION = "get_assoigned_child";
    public static final String GET_ADD_REVIEWS_ACTION = "add_Feedback";

    public static final String GET_FAQS_ACTION = "getFAQs";
    public static final String GET_CMS_PAGES_ACTION = "getCMSPages";

    public static final String ADD_STOCK_PRODUCT_ACTION = "productrequest";
    public static final String STOCK_PRODUCT_ACTION = "vendorallproduct";
    public static final String GET_PRODUCT_UNITS_ACTION = "productcaretdetail";
    public static final String EDIT_PRICE_ORDER_ACTION = "vendorproductprice";
    public static final String DELETE_PRODUCTS_ORDERS_ACTION = "deleteOrderProduct";
    public static final String GET_CUT_OF_TIME_ACTION = "checkcutoftime";
    public static final String INVENTORY_PRODUCT_ACTION = "customerproducts";

    public static final String GET_REDEEM_OFFERS_ACTION = "redeemPointOffers";
    public static final String CONFIRM_REDEEM_OFFERS_ACTION = "redeemPointClaim";
    public static final String GET_MEMBERSHIP_ACTION = "getUserMembershipInfo";
    public static final String GET_REWARDS_ACTION = "rewardsList";
    /**
     * The operation name is a general status update; cancelOrder in ApiInterface sends the new
     * status value alongside it.
     */
    public static final String CANCEL_ORDER_ACTION = "updateOrderStatus";
    public static final String GET_TRANSACTIONS_ACTION = "userTransectionHistory";
    public static final String EDIT_EMAIL_ACTION = "change_email";
    public static final String OTP_VERIFY_ACTION = "otp_verification";
    public static final String USER_CREDIT_SLIDER_ACTION = "userCreditSliderInfo";
    public static final String RESEND_OTP_ACTION = "resend_otp";
    public static final String FORM_DATA_ACTION = "get_form_data";
    public static final String PROVIDER_FORM_ACTION = "care_provider_registration";
    public static final String GET_CUSTOMER_ORDERS_ACTION = "customersorder";
    public static final String GET_STOCK_ORDERS_ACTION = "stockOrder";
    public static final String PAYTM_DETAILS_ACTION = "payTMAllDetails";


    //USER TYPES

    public static final String USER_TYPE_INDIVIDUAL = "individual";
    /**
     * Values meant for the user_type field that register sends.
     */
    public static final String USER_TYPE_BUSINESS = "business";


    //DEFAULT TEXT

    public static final String DEFAULT_ADDRESS = "Address not found";


}
