/*
 * Declares the HTTP calls the app makes, for a Retrofit instance such as those ApiClient builds to
 * turn into requests that return a Call to execute or enqueue. Nearly every method posts a
 * form-encoded body to the single relative path globalaction, with an action field naming the
 * operation and the remaining fields as its arguments. Three kinds differ: addToCartCustomizedCase
 * posts a caller-built body, sendOTP and verifyOTP are GET requests with values in the path that
 * return raw bodies, and generatPaytmChecksum posts to generateChecksum.php without an action
 * field. Responses are parsed into the model classes by the client's converter.
 */
package com.selravia.myphonemate.API;

import com.selravia.myphonemate.model.AddressListResponse;
import com.selravia.myphonemate.model.ApplyOfferResponse;
import com.selravia.myphonemate.model.BaseModel;
import com.selravia.myphonemate.model.BrandResponse;
import com.selravia.myphonemate.model.BrochureResponse;
import com.selravia.myphonemate.model.CancelOrderResponse;
import com.selravia.myphonemate.model.CartResponse;
import com.selravia.myphonemate.model.CategoryResponse;
import com.selravia.myphonemate.model.ChecksumGenerateResponse;
import com.selravia.myphonemate.model.ContactResponse;
import com.selravia.myphonemate.model.ContactSubmitResponse;
import com.selravia.myphonemate.model.FaqResponse;
import com.selravia.myphonemate.model.GalleryResponse;
import com.selravia.myphonemate.model.HomeProductsResponse;
import com.selravia.myphonemate.model.InvoiceResponse;
import com.selravia.myphonemate.model.LoginResponse;
import com.selravia.myphonemate.model.MemberShipPlanResponse;
import com.selravia.myphonemate.model.MemberShipResponse;
import com.selravia.myphonemate.model.MembershipActiveResponse;
import com.selravia.myphonemate.model.ModelResponse;
import com.selravia.myphonemate.model.OfferResponse;
import com.selravia.myphonemate.model.OrderResponse;
import com.selravia.myphonemate.model.OrderedDetailResponse;
import com.selravia.myphonemate.model.PaymentResponse;
import com.selravia.myphonemate.model.PaytmDetailResponse;
import com.selravia.myphonemate.model.PlaceOrderResponse;
import com.selravia.myphonemate.model.ProductDetailResponse;
import com.selravia.myphonemate.model.ProductsResponse;
import com.selravia.myphonemate.model.RedeemConfirmResponse;
import com.selravia.myphonemate.model.RedeemOfferResponse;
import com.selravia.myphonemate.model.ReferraEarnResponse;
import com.selravia.myphonemate.model.RefferalApplyResponse;
import com.selravia.myphonemate.model.RewardResponse;
import com.selravia.myphonemate.model.SettingCMSResponse;
import com.selravia.myphonemate.model.TransactionResponse;
import com.selravia.myphonemate.model.UserCreditsSliderResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The interface holds no state; every method call returns a fresh Call that can run only once, so
 * a retry needs clone() or a new method call.
 */
public interface ApiInterface {

    // LOGIN, REGISTRATION

    @FormUrlEncoded
    @POST("globalaction")
    Call<LoginResponse> login(@Field("action") String action,
                              @Field("phone_no") String phoneNo,
                              @Field("device_token") String deviceToken);

    @FormUrlEncoded
    @POST("globalaction")
    Call<LoginResponse> register(@Field("action") String action,
                                 @Field("first_name") String firstName,
                                 @Field("last_name") String lastName,
                                 @Field("phone_no") String phoneNo,
                                 @Field("user_type") String userType,
                                 @Field("email") String email,
                                 @Field("company_name") String companyName,
                                 @Field("company_type") String companyType,
                                 @Field("GST") String gst,
                                 @Field("device_token") String deviceToken);

    /**
     * Identifies the user by user_id rather than phone_no; the phone number is not among the
     * fields, so this call cannot change it. Bank details and paytm_number go in the same form
     * body.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<LoginResponse> updateProfile(@Field("action") String action,
                                      @Field("user_id") String userId,
                                      @Field("first_name") String firstName,
                                      @Field("last_name") String lastName,
                                      @Field("email") String email,
                                      @Field("company_name") String companyName,
                                      @Field("company_type") String companyType,
                                      @Field("GST") String gst,
                                      @Field("bank_account_name") String bankAccountName,
                                      @Field("bank_account_number") String bankAccountNumber,
                                      @Field("bank_ifsc_code") String bankIfscCode,
                                      @Field("paytm_number") String paytmNumber);

    @FormUrlEncoded
    @POST("globalaction")
    Call<MembershipActiveResponse> activateMembership(@Field("action") String action,
                                                      @Field("user_id") String userId,
                                                      @Field("membership_id") String membershipId,
                                                      @Field("referral_code") String referralCode,
                                                      @Field("payment_gateway") String gateway,
                                                      @Field("transection_id") String transectionId,
                                                      @Field("transection_amount") String transectionAmount,
                                                      @Field("transection_status") String transectionStatus,
                                                      @Field("membership_order_id") String membershipOrderId);


    // ADDRESS RELATED

    @FormUrlEncoded
    @POST("globalaction")
    Call<AddressListResponse> getAddressList(@Field("action") String action,
                                             @Field("user_id") String userId);

    /**
     * Only the address row id is sent, with no user_id, unlike editAddress and setDefaultAddress.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<BaseModel> removeAddress(@Field("action") String action,
                                  @Field("address_row_id") String rowId);

    /**
     * Shares its field keys with editAddress; the difference is the key, user_id here, and
     * address_id plus a trailing user_id there. is_default travels as a string like every other
     * field.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<BaseModel> addAddress(@Field("action") String action,
                               @Field("user_id") String userId,
                               @Field("first_name") String firstName,
                               @Field("mobile_no") String mobileNo,
                               @Field("pincode") String pinCode,
                               @Field("address1") String address1,
                               @Field("address2") String address2,
                               @Field("city") String city,
                               @Field("state") String state,
                               @Field("address_type") String addType,
                               @Field("is_default") String isDefault);

    @FormUrlEncoded
    @POST("globalaction")
    Call<BaseModel> editAddress(@Field("action") String action,
                                @Field("address_id") String addressId,
                                @Field("first_name") String firstName,
                                @Field("mobile_no") String mobileNo,
                                @Field("pincode") String pinCode,
                                @Field("address1") String address1,
                                @Field("address2") String address2,
                                @Field("city") String city,
                                @Field("state") String state,
                                @Field("address_type") String addType,
                                @Field("is_default") String isDefault,
                                @Field("user_id") String userId);

    /**
     * Sends both user_id and address_id.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<BaseModel> setDefaultAddress(@Field("action") String action,
                                      @Field("user_id") String userId,
                                      @Field("address_id") String addressId);

    // CART RELATED

    @FormUrlEncoded
    @POST("globalaction")
    Call<CartResponse> getCartDetail(@Field("action") String action,
                                     @Field("user_id") String userId);

    /**
     * Adds a product by id with no quantity field; addToCartFromDetail sends a qty as well.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<CartResponse> addToCart(@Field("action") String action,
                                 @Field("user_id") String userId,
                                 @Field("product_id") String productId);

    /**
     * Not form-encoded: the caller builds the whole RequestBody and its content type comes from
     * that body. There is no action parameter, so any action value has to be inside the body the
     * caller builds.
     */
    @POST("globalaction")
    Call<CartResponse> addToCartCustomizedCase(@Body RequestBody requestBody);

    /**
     * The item is named by its cart row id, not its product id; the result is a CartResponse like
     * the other cart calls.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<CartResponse> deleteItem(@Field("action") String action,
                                 @Field("cart_row_id") String rowId,
                                 @Field("user_id") String userId);

    /**
     * The quantity travels as a string, so the caller formats the number, e.g. String.valueOf(3)
     * sends product_qty=3. The key is product_qty here but qty in addToCartFromDetail.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<CartResponse> updateQTY(@Field("action") String action,
                                 @Field("cart_row_id") String rowId,
                                 @Field("product_qty") String productQty,
                                 @Field("user_id") String userId);


    /**
     * The Java parameter is called finalAmount but the wire key is order_amount; the server sees
     * only the key.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<ApplyOfferResponse> applyOffers(@Field("action") String action,
                                         @Field("promocode_name") String promocodeName,
                                         @Field("user_id") String userId,
                                         @Field("order_amount") String finalAmount);

    /**
     * Like addToCart, but with a qty field, so a quantity chosen on a detail screen goes in the
     * same request.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<CartResponse> addToCartFromDetail(@Field("action") String action,
                                           @Field("user_id") String userId,
                                           @Field("product_id") String productId,
                                           @Field("qty") String qty);

    /**
     * Sends the code together with the user it is being applied for.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<RefferalApplyResponse> applyReferralCode(@Field("action") String action,
                                                  @Field("user_id") String userId,
                                                  @Field("referral_code") String code);

    /**
     * Fetches referral information for one user.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<ReferraEarnResponse> getReferraEarn(@Field("action") String action,
                                             @Field("user_id") String userId);

    @FormUrlEncoded
    @POST("globalaction")
    Call<PaymentResponse> getPaymentGateways(@Field("action") String action);

    /**
     * Sends a whole order in one form: order_items is a single string, so the caller serializes
     * the item list before passing it. Amounts, credits, shipping, promocode and cashback are
     * separate fields, while transection_* and order_id carry the payment result. All fifteen
     * parameters are Strings, so the compiler cannot catch two swapped arguments; keep the call
     * sites in declaration order.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<PlaceOrderResponse> placeOrder(@Field("action") String action,
                                        @Field("user_id") String userId,
                                        @Field("order_amount") String amount,
                                        @Field("final_amount") String finalAmount,
                                        @Field("order_items") String items,
                                        @Field("payment_gateway") String paymentType,
                                        @Field("transection_id") String transId,
                                        @Field("transection_status") String transStatus,
                                        @Field("user_credits") String user_credits,
                                        @Field("shipping_charges") String shipping_charges,
                                        @Field("delivery_address") String delivery_address,
                                        @Field("applied_promocode") String applied_promocode,
                                        @Field("availed_cashback") String availed_cashback,
                                        @Field("order_id") String orderId,
                                        @Field("transection_amount") String transAmount);

    /**
     * Mixes the upper-case keys CUST_ID and TXN_AMOUNT with a lower-case payment_for key; each is
     * sent exactly as written.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<PaytmDetailResponse> getPaytmDetails(@Field("action") String action,
                                              @Field("CUST_ID") String userId,
                                              @Field("TXN_AMOUNT") String amount,
                                              @Field("payment_for") String paymentFor);

    // MY ORDERS

    @FormUrlEncoded
    @POST("globalaction")
    Call<OrderResponse> getMyOrders(@Field("action") String action,
                                    @Field("user_id") String userId);

    /**
     * Details are keyed by order_id alone, with no user_id.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<OrderedDetailResponse> getMyOrdersDetails(@Field("action") String action,
                                                   @Field("order_id") String orderId);

    /**
     * The invoice is also looked up by order_id alone.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<InvoiceResponse> getInvoices(@Field("action") String action,
                                      @Field("order_id") String orderId);

    /**
     * Cancelling is a status update: the status string, not the method name, decides what the
     * server records.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<CancelOrderResponse> cancelOrder(@Field("action") String action,
                                          @Field("order_id") String orderId,
                                          @Field("status") String status);

    // OFFERS

    @FormUrlEncoded
    @POST("globalaction")
    Call<OfferResponse> getOffers(@Field("action") String action);


    /**
     * Action only; the brochure is not specific to a user.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<BrochureResponse> getBrochure(@Field("action") String action);


    // HOME PRODUCTS

    @FormUrlEncoded
    @POST("globalaction")
    Call<HomeProductsResponse> getGalleryProduct(@Field("action") String action);


    /**
     * GalleryResponse differs from getGalleryProduct's HomeProductsResponse, though both send only
     * an action field.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<GalleryResponse> getGallery(@Field("action") String action);


    // FACTOR API


    @GET("SMS/{number}/{otp}/LOGIN")
    Call<ResponseBody> sendOTP(@Path("number") String number,
                               @Path("otp") String otpCode);

    /**
     * Like sendOTP above, a GET whose values sit in the path: Retrofit URL-encodes each path value
     * and throws IllegalArgumentException for a null one, so both arguments must be non-null. The
     * body comes back as a raw ResponseBody with no converter applied, so the caller reads and
     * closes it. These relative paths resolve against the base URL of whichever client creates the
     * service.
     */
    @GET("SMS/VERIFY/{session_id}/{otp_entered_by_user}")
    Call<ResponseBody> verifyOTP(@Path("session_id") String sessionId,
                                 @Path("otp_entered_by_user") String otpEntered);


    // CATEGORIES

    @FormUrlEncoded
    @POST("globalaction")
    Call<BrandResponse> getBrand(@Field("action") String action);

    /**
     * Takes a brand_id, which ties the model list to a single brand.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<ModelResponse> getModel(@Field("action") String action,
                                 @Field("brand_id") String brandId);

    @FormUrlEncoded
    @POST("globalaction")
    Call<CategoryResponse> getCategory(@Field("action") String action);

    /**
     * Filters by brand, model, category and design_code; a null filter is omitted from the form,
     * so one method covers any subset of them. page is a page number passed as a string.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<ProductsResponse> getProducts(@Field("action") String action,
                                       @Field("brand") String brand,
                                       @Field("model") String model,
                                       @Field("category") String category,
                                       @Field("design_code") String designCode,
                                       @Field("page") String page);

    /**
     * Paged like getProducts but with no filters.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<ProductsResponse> getOtherProducts(@Field("action") String action,
                                            @Field("page") String page);

    /**
     * Returns the same ProductsResponse as getProducts, but filters by customized_case instead of
     * category and design_code.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<ProductsResponse> getCustomizedProducts(@Field("action") String action,
                                                 @Field("brand") String brand,
                                                 @Field("model") String model,
                                                 @Field("customized_case") String customizedId,
                                                 @Field("page") String page);

    /**
     * search_string is form-encoded by Retrofit, so spaces and symbols in the query are escaped
     * before sending.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<ProductsResponse> getSearchProducts(@Field("action") String action,
                                             @Field("search_string") String searchString,
                                             @Field("page") String page);

    /**
     * Looks up one product by its id.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<ProductDetailResponse> getProductDetails(@Field("action") String action,
                                                 @Field("product_id") String productId);


    // OTHER THINGS


    @FormUrlEncoded
    @POST("globalaction")
    Call<ContactResponse> getContactDetail(@Field("action") String action);

    /**
     * Email, subject and message are form-encoded, so line breaks and symbols in the message are
     * escaped rather than breaking the body.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<ContactSubmitResponse> submitContactDetail(@Field("action") String action,
                                                    @Field("email") String email,
                                                    @Field("subject") String subject,
                                                    @Field("message") String message);

    /**
     * Lists the plans on offer; getMemberShip below returns a given user's membership instead.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<MemberShipPlanResponse> getMemberShipPlans(@Field("action") String action);

    @FormUrlEncoded
    @POST("globalaction")
    Call<MemberShipResponse> getMemberShip(@Field("action") String action,
                                           @Field("user_id") String userId);

    /**
     * Sends no user_id, so the list is the same for every user.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<RewardResponse> getReward(@Field("action") String action);

    /**
     * Transaction history for one user, keyed by user_id.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<TransactionResponse> getTransactionHistory(@Field("action") String action,
                                                    @Field("user_id") String userId);


    /**
     * Also keyed by user_id.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<UserCreditsSliderResponse> getUserCreditSlider(@Field("action") String action,
                                                        @Field("user_id") String userId);

    /**
     * Action only; FAQ content is the same for every user.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<FaqResponse> getFaqs(@Field("action") String action);

    /**
     * Action only, like getFaqs.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<SettingCMSResponse> getSettingsCMS(@Field("action") String action);

    /**
     * Lists the redeemable offers; confirmRedeemOffers below claims one of them.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<RedeemOfferResponse> getRedeemOffers(@Field("action") String action);

    /**
     * want_deposited_to names where the redeemed value should go; the values it accepts are
     * decided on the server side.
     */
    @FormUrlEncoded
    @POST("globalaction")
    Call<RedeemConfirmResponse> confirmRedeemOffers(@Field("action") String action,
                                                    @Field("user_id") String userId,
                                                    @Field("offer_id") String offerId,
                                                    @Field("want_deposited_to") String wantDepositTo);

    /**
     * The only form call without an action field, and it posts to generateChecksum.php relative to
     * the calling client's base URL rather than to globalaction. All eight upper-case keys are
     * sent exactly as named.
     */
    @FormUrlEncoded
    @POST("generateChecksum.php")
    Call<ChecksumGenerateResponse> generatPaytmChecksum(@Field("MID") String MID,
                                                        @Field("ORDER_ID") String orderId,
                                                        @Field("CUST_ID") String customerId,
                                                        @Field("INDUSTRY_TYPE_ID") String industryType,
                                                        @Field("CHANNEL_ID") String channelId,
                                                        @Field("TXN_AMOUNT") String txnAmount,
                                                        @Field("WEBSITE") String website,
                                                        @Field("CALLBACK_URL") String callbackUrl);

}
