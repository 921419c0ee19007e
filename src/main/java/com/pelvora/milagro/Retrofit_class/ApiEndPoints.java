/*
 * Declares the Retrofit service contract the POS client uses to reach its backend, one abstract
 * method per HTTP request, covering login, menus, orders, payments, gift cards, loyalty, floor
 * layout, shifts and reports. Retrofit builds the implementation at runtime and reads each
 * method's annotations to fill in the verb, the relative path, headers, query parameters and a
 * form, JSON, raw or multipart body. Nearly every method returns a deferred Call that does nothing
 * until the caller runs execute or enqueue, and getReasonseRxList returns an RxJava Observable
 * instead. Most requests carry the session token in the Authorization header, while
 * getItemModifierDetails and VoidOrderByid send it as an access_token query parameter. Several
 * server paths are declared more than once so that one response can be read into different
 * classes.
 */
package com.pelvora.milagro.Retrofit_class;

import com.google.gson.JsonObject;
import com.pelvora.milagro.PaxTsysPojo.AdjustTipResponse.AdjustTipResponse;
import com.pelvora.milagro.PaxTsysPojo.PaxGenerateKey.PaxTransactionKey;
import com.pelvora.milagro.PaxTsysPojo.PaxRefund.PaxRefundResponse;
import com.pelvora.milagro.PojoClass.ActiviateAndPurchase.ActivateAndPurchaseGiftResponse;
import com.pelvora.milagro.PojoClass.AddItemsAfterTaxExempt.AddItemAfterPromoResponse;
import com.pelvora.milagro.PojoClass.AddPaymentTypeID.AddPaymentTypeResponse;
import com.pelvora.milagro.PojoClass.AddTipAmount.AddTipAmountResponse;
import com.pelvora.milagro.PojoClass.AfterOrderSplitListById.AfterOrderSplitListByIdResponse;
import com.pelvora.milagro.PojoClass.AllUserListResponse.AllUserListResponse;
import com.pelvora.milagro.PojoClass.ApplyDeliverySales.ApplyDeliverySalesResponse;
import com.pelvora.milagro.PojoClass.Appversion.AppversionResponse;
import com.pelvora.milagro.PojoClass.CashDrawerView.CashDrwaerViewResponse;
import com.pelvora.milagro.PojoClass.CheckGiftCardBalance.CheckGiftCardBalanceResponse;
import com.pelvora.milagro.PojoClass.CheckPreviousLogin.CheckPreviousLoginResponse;
import com.pelvora.milagro.PojoClass.CompleteSplitPayment.CompleteSplitPaymentResponse;
import com.pelvora.milagro.PojoClass.CoupanCode.CoupanCodeResponse;
import com.pelvora.milagro.PojoClass.CouponCodeList.CouponCodeListByIdResponse;
import com.pelvora.milagro.PojoClass.CouponCodeLists.CouponCodeMainListResponse;
import com.pelvora.milagro.PojoClass.CouponCodeSearch.CouponSearchResponse;
import com.pelvora.milagro.PojoClass.CreateNewSplit.CreateSplitResponse;
import com.pelvora.milagro.PojoClass.CreateSpliPayment.CreateSplitPaymentResponse;
import com.pelvora.milagro.PojoClass.DeactivateGiftCard.DeactivateGiftCardResponse;
import com.pelvora.milagro.PojoClass.DetailReportResponse.DetailReportResponse;
import com.pelvora.milagro.PojoClass.DetailReportResponse.EndDayDetailReportResponse;
import com.pelvora.milagro.PojoClass.DineIn.DineInResponse;
import com.pelvora.milagro.PojoClass.EditPosLayout.EditPosLayoutResponse;
import com.pelvora.milagro.PojoClass.EmailReceipt.EmailReceiptResponse;
import com.pelvora.milagro.PojoClass.EndDayMail.EndDayReportMailResponse;
import com.pelvora.milagro.PojoClass.EndDaySale.EndDaySaleResponse;
import com.pelvora.milagro.PojoClass.EndShift.EndShiftResponse;
import com.pelvora.milagro.PojoClass.EnterEndDayResponse.EnterEndDayResponse;
import com.pelvora.milagro.PojoClass.FCM.FcmRegistrationResponse;
import com.pelvora.milagro.PojoClass.FCMOLOResponse.FCMOloResponse;
import com.pelvora.milagro.PojoClass.GetCustomerWithMobileNo.GetCustomerMobileResponse;
import com.pelvora.milagro.PojoClass.GetPaymentIdList.GetPaymentTypeIDsResponse;
import com.pelvora.milagro.PojoClass.GetPosUsersByLocationId.GetPosUserByLocationIdResponse;
import com.pelvora.milagro.PojoClass.GetServerAssignApi.GetServerAssignResponse;
import com.pelvora.milagro.PojoClass.GiftCardAddBalance.GiftCardAddResponse;
import com.pelvora.milagro.PojoClass.GiftCardPurchaseByCC.GiftCardCCPurchaseResponse;
import com.pelvora.milagro.PojoClass.ItemOutOfStock.ItemOutOfStock;
import com.pelvora.milagro.PojoClass.ListByIdByQty.ListByIdByQtyResponse;
import com.pelvora.milagro.PojoClass.LogoutSuccess.LogoutSuccessResponse;
import com.pelvora.milagro.PojoClass.Magtek.EMV.MagtekEMVResponse;
import com.pelvora.milagro.PojoClass.Magtek.Swipe.MagtekSwipeResponse;
import com.pelvora.milagro.PojoClass.NewAddJoinLoyaltyProgramme.AddNewJoinLoyalProgrammeResponse;
import com.pelvora.milagro.PojoClass.NewItemDetailsTrans.ItemDetailsJoinResponse;
import com.pelvora.milagro.PojoClass.NewReceiptResponse.NewReceiptResponse;
import com.pelvora.milagro.PojoClass.OnHoldResponse.OnHoldResponse;
import com.pelvora.milagro.PojoClass.PaxPrinterResqestBody;
import com.pelvora.milagro.PojoClass.Permissions.UserPermissionResponse;
import com.pelvora.milagro.PojoClass.PrintStatusApi.PrintStatusResponse;
import com.pelvora.milagro.PojoClass.ProceedPayNewApiChange.ProceedpaymentNewResponse;
import com.pelvora.milagro.PojoClass.PromocodeApply.PromocodeApplyResponse;
import com.pelvora.milagro.PojoClass.PromocodeRemove.RemovePromoCodeResponse;
import com.pelvora.milagro.PojoClass.PromocodeResponse.PromocodeResponse;
import com.pelvora.milagro.PojoClass.RedeemGiftCard.GiftCardRedeemResponse;
import com.pelvora.milagro.PojoClass.RedeemLoyaltyPoint.RedeemLoyaltyPointsResponse;
import com.pelvora.milagro.PojoClass.RemoveDeliverySale.RemoveDeliverySaleResponse;
import com.pelvora.milagro.PojoClass.RemoveLoyalPoint.RemoveLoyaltyPntsResponse;
import com.pelvora.milagro.PojoClass.RemoveTaxExempt.RemoveTaxExemptResponse;
import com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request.ConfirmOrder;
import com.pelvora.milagro.PojoClass.ResetPosSyncDevice.ResetPosSyncDeviceResponse;
import com.pelvora.milagro.PojoClass.ResponseBody.ClockIn_response;
import com.pelvora.milagro.PojoClass.ResponseBody.Item_Modifier;
import com.pelvora.milagro.PojoClass.ResponseBody.Login_Response;
import com.pelvora.milagro.PojoClass.ResponseBody.Processing_order_response;
import com.pelvora.milagro.PojoClass.ResponseBody.QuickService_Response;
import com.pelvora.milagro.PojoClass.ResponseBody.StartDay_Respone;
import com.pelvora.milagro.PojoClass.ResponseBody.SyncDevice_Response;
import com.pelvora.milagro.PojoClass.ResponseBody.TransactioDataByOrderId;
import com.pelvora.milagro.PojoClass.ResponseBody.TransactionVoid_response;
import com.pelvora.milagro.PojoClass.ResponseBody.Transaction_Response;
import com.pelvora.milagro.PojoClass.SaveTransactionKey.PaxSaveTransactionKey;
import com.pelvora.milagro.PojoClass.SendingAllItemsToKitchen.SendingAgainItemsToKitchenResponse;
import com.pelvora.milagro.PojoClass.ServerReportResponse.ServerReportResponse;
import com.pelvora.milagro.PojoClass.ServiceChargeApply.ServiceChageApply;
import com.pelvora.milagro.PojoClass.ServiceChargeList.ServiceChargeList;
import com.pelvora.milagro.PojoClass.ServiceChargeRemove.ServiceChargeRemove;
import com.pelvora.milagro.PojoClass.SuugestedTipAgainstOrder.SuggestedTipAgainstOrder;
import com.pelvora.milagro.PojoClass.TableServerList.TableServerLists;
import com.pelvora.milagro.PojoClass.TableTransfer.TableTransferResponse;
import com.pelvora.milagro.PojoClass.TaxExempt.TaxExemptResponse;
import com.pelvora.milagro.PojoClass.UpdateServiceType.UpdateServiceTypeResponse;
import com.pelvora.milagro.PojoClass.UploadSignatureAndGetUrl.SaveSignatureAndGetUrlResp;
import com.pelvora.milagro.PojoClass.VoidGiftCard.VoidGiftCardResponse;
import com.pelvora.milagro.PojoClass.VoidReasonResponse.VoidReasonsResponse;
import com.pelvora.milagro.PojoClass.VoidRefund.VoidRefundResponse;
import com.pelvora.milagro.PojoClass.getPosLayout.GetPosLayoutResponse;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Arguments are bound by position, and most are plain Strings, so swapping a token with an id
 * still compiles but sends each value to the wrong place. The token sits first in some methods and
 * last in others. Retrofit leaves out a Header or Query whose value is null. A null FieldMap, or a
 * map holding a null key or value, makes it throw instead of sending the request.
 */
public interface ApiEndPoints {

    /**
     * Posts the login form built from the caller's map and sends no Authorization header, so
     * nothing from an earlier session is needed to call it.
     */
    @POST("api/Users/posApkLogin")
    @FormUrlEncoded
    Call<Login_Response> getLoginDetails(@FieldMap Map<String, String> params);

    /**
     * Fetches the menu builder list for the token's location, passing the client's current time as
     * the currentTime query value.
     */
    @GET("api/POSMenubuilders/MenuBuilderListByLocation")
    Call<QuickService_Response> getQuickServiceDetails(@Header("Authorization") String authHeader,
                                                       @Query("currentTime") String currentTime);

    /**
     * Paged variant of the menu list. The filter string is sent exactly as given, after Retrofit
     * URL-encodes it, so any paging or search terms must already be inside it.
     */
    @GET("api/POSMenubuilders/menuBuilderPaginationList")
    Call<QuickService_Response> getQuickServiceDetailsPagination(@Header("Authorization") String authHeader,
                                                                 @Query("currentTime") String currentTime,
                                                                 @Query("filter") String filter);



    /**
     * Sends the device sync form without an Authorization header, so it can run before a token
     * exists.
     */
    @FormUrlEncoded
    @POST("api/locations/syncDevice")
    Call<SyncDevice_Response> getSyncDeviceDetails(@FieldMap Map<String, String> params);

    /**
     * Starts attendance for the given payroll id. Clock-out and break-in use the same
     * ClockIn_response class, and so does break-out below.
     */
    @GET("api/PosAttendance/clockIn")
    Call<ClockIn_response> SaveClockinDetails(@Header("Authorization") String authHeader,
                                              @Query("payrollId") String payrollId);

    /**
     * The Java names differ from the wire names: locationId goes out as the query key id, and
     * userId goes out as serverId.
     */
    @GET("api/PosDaysManagement/cashDrawerView?")
    Call<CashDrwaerViewResponse> getCashdrawerView(@Query("id") String locationId,
                                                   @Query("serverId") String userId,
                                                   @Header("Authorization") String authHeader);

    /**
     * Ends the attendance record identified by clockOutId, which the caller gets from an earlier
     * attendance response.
     */
    @GET("api/PosAttendance/clockOut")
    Call<ClockIn_response> onClockOut(@Header("Authorization") String authHeader,
                                      @Query("clockOutId") String clockOutId);

    /**
     * Starts a break. The only extra value sent is userRoles, passed as a query string.
     */
    @GET("api/PosAttendance/breakIn")
    Call<ClockIn_response> OnBreakIn(@Header("Authorization") String authHeader,
                                     @Query("userRoles") String userRoles);

    /**
     * Uses the same path as getQuickServiceDetails but sends the search under the query key Filter
     * with a capital F, exactly as written here. It also differs from the lowercase filter key
     * used by the pagination call, and its token is the last argument.
     */
    @GET("api/POSMenubuilders/MenuBuilderListByLocation?")
    Call<QuickService_Response> getFilterSearchResult(@Query("Filter") String Filter,
                                                      @Query("currentTime") String currentTime,
                                                      @Header("Authorization") String authHeader);

    /**
     * The token is sent as the access_token query parameter rather than as a header, so it becomes
     * part of the request URL. The item id selects which modifiers come back.
     */
    @GET("api/POSMenubuilders/modifierListByItemId")
    Call<Item_Modifier> getItemModifierDetails(@Query("access_token") String authHeader,
                                               @Query("itemId") String itemId);

    /**
     * All four filters are strings, including the isManager flag. Any one passed as null is left
     * out of the URL instead of being sent empty.
     */
    @GET("api/PosTransactions/list")
    Call<Transaction_Response> getTransactionData(@Header("Authorization") String authHeader,
                                                  @Query("startDate") String startDate, @Query("endDate") String endDate,
                                                  @Query("isManager") String isManager,
                                                  @Query("filter") String filter);

    /**
     * Sends the whole ConfirmOrder object as the request body, serialized by the converter
     * configured on the Retrofit instance, to create a new transaction.
     */
    @POST("api/PosTransactions/saveTransactions")
    Call<Processing_order_response> SaveTransactionDetails(@Header("Authorization") String authHeader,
                                                           @Body ConfirmOrder confirmOrder);

    /**
     * Sends the same ConfirmOrder body as SaveTransactionDetails, but to the update path. The
     * orderId is URL-encoded into the path segment, and the order's existing id decides which
     * transaction is overwritten.
     */
    @POST("api/PosTransactions/updateTransactions/{orderId}")
    Call<Processing_order_response> onUpdateTransactionDetails(@Header("Authorization") String authHeader,
                                                               @Body ConfirmOrder confirmOrder,
                                                               @Path("orderId") String orderId);

    /**
     * billId fills the path segment. For a receipt without a split, passing null for
     * isSplitPayment, payAmount and splitNumber drops those keys from the query.
     */
    @GET("api/PosTransactions/getReceipt/{id}?")
    Call<NewReceiptResponse> getReceiptPrint(@Path("id") String billId,
                                             @Query("isSplitPayment") String isSplitPayment,
                                             @Query("payAmount") String payAmount,
                                             @Query("splitNumber") String splitNumber,
                                             @Header("Authorization") String token
    );

    /**
     * The Java parameter location_id is sent under the query key locationId, with an optional
     * filter string.
     */
    @GET("api/Users/getPosUserListByLocationId?")
    Call<GetPosUserByLocationIdResponse> getUsersByLocationId(@Header("Authorization") String authHeader,
                                                              @Query("locationId") String location_id,
                                                              @Query("filter") String filter);


    /**
     * A form-encoded PUT whose token goes in the access_token query parameter. The void details
     * travel as form fields built from the map.
     */
    @FormUrlEncoded
    @PUT("api/PosTransactions/voidOrder")
    Call<TransactionVoid_response> VoidOrderByid(@Query("access_token") String  authHeader,
                                                 @FieldMap Map<String, String> params);


    /**
     * The order id goes out as the orderId query parameter, and the reply is read as
     * TransactioDataByOrderId. getJoinLoyalOrderProgramme and getListByIdApiResponse call the same
     * listById path and read the reply into other classes.
     */
    @GET("api/PosTransactions/listById/{id}")

    Call<TransactioDataByOrderId> getTransactionDataBYId(@Header("Authorization") String authHeader,
                                                         @Query("orderId") String transactionId);

    /**
     * Same listById request as getTransactionDataBYId with the arguments in the opposite order.
     * The reply is read into the loyalty-join response class.
     */
    @GET("api/PosTransactions/listById/{id}?")
    Call<ItemDetailsJoinResponse> getJoinLoyalOrderProgramme(@Query("orderId") String transactionId,
                                                             @Header("Authorization") String authHeader);

    /**
     * Posts the start-of-day form for the token's user.
     */
    @FormUrlEncoded
    @POST("api/PosDaysManagement/startDay")
    Call<StartDay_Respone> saveStartDayDetails(@Header("Authorization") String authHeader, @FieldMap Map<String, String> params);

    /**
     * Resets the device sync state from the form map. Unlike getSyncDeviceDetails, this call
     * carries an Authorization header, passed last.
     */
    @FormUrlEncoded
    @POST("api/locations/resetPosSyncDevice")
    Call<ResetPosSyncDeviceResponse> getResetSyncDeviceDetails(@FieldMap Map<String, String> params, @Header("Authorization") String token);

    /**
     * Posts the form that updates the items an order has on hold.
     */
    @FormUrlEncoded
    @POST("api/PosTransactions/updateOnHoldItems")
    Call<OnHoldResponse> updateOnHoldItems(@Header("Authorization") String authHeader, @FieldMap Map<String, String> params);

    /**
     * Changes an order's status from the form map and reuses the TransactionVoid_response class
     * that voidOrder returns.
     */
    @FormUrlEncoded
    @POST("api/PosTransactions/orderstatus")
    Call<TransactionVoid_response> updateOrderStatus(@Header("Authorization") String authHeader,@FieldMap Map<String, String> params);

    // TipAmount modifications

    @GET("api/PosTransactions/suggestedTipByOrder?")
    Call<SuggestedTipAgainstOrder> SuggestedTipAgainstOrder(@Header("Authorization") String authHeader,
                                                            @Query("billType") String billType,
                                                            @Query("transactionId") String transactionId);

    /**
     * Sends a PaxPrinterResqestBody as JSON to the same updateServiceType path that
     * onUpdateServiceType uses with a loose JsonObject. Which method is called decides the body's
     * shape.
     */
    @PUT("api/PosLocationDevice/updateServiceType?")
    Call<UpdateServiceTypeResponse> SetIpofDevices(@Header("Authorization") String authHeader,
                                                   @Body PaxPrinterResqestBody paxGenerateKeyRequest);


    /**
     * A PUT with no body: the item id and the stock flag both travel in the query string, and the
     * flag is passed as text.
     */
    @PUT("api/posItems/itemOutOfStock?")
    Call<ItemOutOfStock> setItemOutOfStock(@Header("Authorization") String authHeader,@Query("itemId") String itemId,
                                                                       @Query("isItemOutOfStock")  String isItemOutOfStock);

    /**
     * Posts the payout form and reads the reply as EndDaySaleResponse, the same class used by
     * endDay and declareCashTip.
     */
    @FormUrlEncoded
    @POST("api/PosTransactions/payOut?")
    Call<EndDaySaleResponse> PayOutDilag(@Header("Authorization") String authHeader,
                                         @FieldMap Map<String, String> params
                                        );


    /**
     * Reads the getPrinterInfo reply for one order into FCMOloResponse. GetAllKitchenItems calls
     * the same path.
     */
    @GET("api/PosTransactions/getPrinterInfo/{id}")
    Call<FCMOloResponse> getPrintDetailsById(@Header("Authorization") String Authorization,
                                             @Path("id") String orderid);

    /**
     * Same getPrinterInfo request as getPrintDetailsById, parsed into the class used when items
     * are sent to the kitchen again.
     */
    @GET("api/PosTransactions/getPrinterInfo/{id}")
    Call<SendingAgainItemsToKitchenResponse> GetAllKitchenItems(@Header("Authorization") String Authorization,
                                                                @Path("id") String orderId);

    /*get breakout id*/
    @GET("api/PosAttendance/breakOut")
    Call<ClockIn_response> OnBreakOut(@Header("Authorization") String authHeader,
                                      @Header("posPassword") String posPassword,
                                      @Query("breakOutId") String breakOutId);

    /**
     * Applies a coupon using the order and coupon fields in the map. The token header comes after
     * the map.
     */
    @FormUrlEncoded
    @POST("api/PosTransactions/applyCoupon?")
    Call<CoupanCodeResponse> getCoupanCodeDetails(@FieldMap Map<String, String> params,@Header("Authorization") String token);

    /**
     * Blocking or callback form of the void-reason list.
     */
    @GET("api/VoidReasons/list")
    Call<VoidReasonsResponse> getReasonsList(@Header("Authorization") String authorization);

    /**
     * Same request as getReasonsList, returned as an RxJava Observable. Retrofit can build it only
     * if an RxJava call adapter factory is registered on the Retrofit instance; otherwise it
     * rejects the method.
     */
    @GET("api/VoidReasons/list")
    Observable<VoidReasonsResponse> getReasonseRxList(@Header("Authorization") String authorization);

    /**
     * Lists the promocodes for the given location id.
     */
    @GET("api/promocodes/getPromoCodeList?")
    Call<PromocodeResponse> getPromocodeList(@Query("locationId") String locationId,
                                             @Header("Authorization") String authorization);

    //Apply Promocode
    @FormUrlEncoded
    @POST("api/PosTransactions/applyPromocode?")
    Call<PromocodeApplyResponse> getAppliedPromocodeResponse(@FieldMap Map<String, String> params,
                                                             @Header("Authorization") String authorization);

    //Remove coupon
    @FormUrlEncoded
    @POST("api/PosTransactions/removeCoupon?")
    Call<RemovePromoCodeResponse> removeAppliedcouponCode(@FieldMap Map<String, String> params,
                                                          @Header("Authorization") String authorization);


    //Remove Promocode
    @FormUrlEncoded
    @POST("api/PosTransactions/removePromocode?")
    Call<RemovePromoCodeResponse> getRemovePromocodeResponse(@FieldMap Map<String, String> params,
                                                             @Header("Authorization") String authorization);

    //TipAMount
    @FormUrlEncoded
    @POST("api/PosTransactions/addTipAmount?")
    Call<AddTipAmountResponse> getAddTipAMountResponse(@FieldMap Map<String, String> params,
                                                       @Header("Authorization") String authorization);

    /**
     * Posts the final payment form for an order and reads the reply as ProceedpaymentNewResponse.
     */
    @FormUrlEncoded
    @POST("api/PosTransactions/proceedPayment?")
    Call<ProceedpaymentNewResponse> getTransCompleted(@FieldMap Map<String, String> params,
                                                      @Header("Authorization") String authorization);

    /**
     * Lists coupons, passing the filter string through unchanged as a query value.
     */
    @GET("api/Coupons/List/?")
    Call<CouponCodeMainListResponse> getCouponListMain(@Header("Authorization") String authorization,
                                                       @Query("filter") String filter);

    /**
     * The coupon id is URL-encoded into the path, so a null id is rejected by Retrofit rather than
     * sent.
     */
    @GET("api/Coupons/list/{id}")
    Call<CouponCodeListByIdResponse> CouponCodeList(@Header("Authorization") String authorization,
                                                    @Path("id") String id);

    /**
     * Path-based lookup of the coupons for one location. Despite its name, it sends no search
     * term.
     */
    @GET("api/Coupons/listByLocationId/{id}?")
    Call<CouponSearchResponse> CouponCodeListSearch(@Header("Authorization") String authorization,
                                                    @Path("id") String locationId);

    /**
     * Sends an untyped Gson JsonObject to updateServiceType. The caller must put in the keys the
     * server expects, because nothing here checks them.
     */
    @PUT("api/PosLocationDevice/updateServiceType")
    Call<UpdateServiceTypeResponse> onUpdateServiceType(@Header("Authorization") String authHeader,
                                                        @Body JsonObject jsonObject);

    /**
     * Posts the offline permission form and reuses CompleteSplitPaymentResponse as the reply type.
     */
    @FormUrlEncoded
    @POST("api/users/updateOfflineApkPermission?")
    Call<CompleteSplitPaymentResponse> SetOfflinePermissionUpdate(@FieldMap Map<String, String> params,@Header("Authorization") String token);

    /**
     * A POST with only the token header and an empty body. The server knows which session to end
     * from the token alone.
     */
    @POST("api/Users/PosLogout?")
    Call<LogoutSuccessResponse> LogoutSuccess(@Header("Authorization") String authorization);


    /**
     * Form-encoded PUT that voids items of an order. The reply is read as
     * CompleteSplitPaymentResponse.
     */
    @FormUrlEncoded
    @PUT("api/PosTransactions/voidItemOfOrder?")
    Call<CompleteSplitPaymentResponse> VoidItemApiCalling(@Header("Authorization") String token,@FieldMap Map<String, String> params);


    /**
     * Posts the delivery sales form for an order. removeDeliverySales below undoes it.
     */
    @FormUrlEncoded
    @POST("api/PosTransactions/applyDeliverySales?")
    Call<ApplyDeliverySalesResponse> getApplyDeliverSalesResonse(@FieldMap Map<String, String> params,
                                                                 @Header("Authorization") String authorization);

    /**
     * Form PUT to the same taxExempt path as getTaxExemptApiCalling. Only the map's fields tell
     * the two requests apart, and the reply is read as RemoveTaxExemptResponse.
     */
    @FormUrlEncoded
    @PUT("api/PosTransactions/taxExempt?")
    Call<RemoveTaxExemptResponse> getRemoveTaxExemptApiCalling(@FieldMap Map<String, String> params,
                                                       @Header("Authorization") String token);


    /**
     * Same taxExempt PUT as the method above, with the reply read as TaxExemptResponse.
     */
    @FormUrlEncoded
    @PUT("api/PosTransactions/taxExempt?")
    Call<TaxExemptResponse> getTaxExemptApiCalling(@FieldMap Map<String, String> params,
                                                               @Header("Authorization") String token);


    /**
     * Applies a service charge described by the form map. getRemoveServiceChargeResponse is its
     * counterpart.
     */
    @FormUrlEncoded
    @POST("api/PosTransactions/applyServiceCharge?")
    Call<ServiceChageApply> getAppliedServiceChargeResponse(@FieldMap Map<String, String> params,
                                                             @Header("Authorization") String authorization);

    /**
     * Removes a service charge using the fields in the map.
     */
    @FormUrlEncoded
    @POST("api/PosTransactions/removeServiceCharge?")
    Call<ServiceChargeRemove> getRemoveServiceChargeResponse(@FieldMap Map<String, String> params,
                                                             @Header("Authorization") String authorization);

    /**
     * Posts the form that removes delivery sales from an order.
     */
    @FormUrlEncoded
    @POST("api/PosTransactions/removeDeliverySales?")
    Call<RemoveDeliverySaleResponse> getRemoveDeliverSalesResonse(@FieldMap Map<String, String> params,
                                                                  @Header("Authorization") String authorization);
    /**
     * Form-encoded PUT that records an order's print status, with the token first.
     */
    @FormUrlEncoded
    @PUT("api/PosTransactions/updatePrintStatusByOrderID?")
    Call<PrintStatusResponse> updatePrintStatusByOrderIDApiCalling(@Header("Authorization") String token,@FieldMap Map<String, String> params);

    /**
     * Lists the service charges, which are the choices for getAppliedServiceChargeResponse.
     */
    @GET("api/serviceCharges/List?")
    Call<ServiceChargeList> getServiceChargeList(@Header("Authorization") String authorization);

    /**
     * A bodyless POST that asks, using only the token, whether an earlier login exists.
     */
    @POST("api/Users/checkPreviousLogin?")
    Call<CheckPreviousLoginResponse> checkPreviousLogin(@Header("Authorization") String authorization);

    /**
     * Reads a gift card balance by location, card number and type. Any of them left null is left
     * out of the query.
     */
    @GET("api/GiftCards/getBalance?")
    Call<CheckGiftCardBalanceResponse> getBalanceOfGiftCard(@Header("Authorization") String authorization,
                                                            @Query("locationId") String locationId,
                                                            @Query("cardNumber")String cardNumber,
                                                            @Query("type")String type);

    /**
     * Fetches the floor layout for a location and tenant key, both sent as query values.
     */
    @GET("api/Floormaps/getPosLayout?")
    Call<GetPosLayoutResponse> getPosLayout(@Query("locationId") String locationId,
                                            @Query("tenantCompanyKey") String tenantCompanyKey,
                                            @Header("Authorization") String authorization);

    /**
     * Lists the servers a table can be transferred to, given the table and its location.
     */
    @GET("api/Floormaps/serverList?")
    Call<TableServerLists> getServerListForTableTransfer(@Query("tableId") String tableId,
                                                         @Query("locationId") String locationId,
                                                         @Header("Authorization") String authorization);

    /**
     * Posts the table transfer form. Its choices come from getServerListForTableTransfer.
     */
    @FormUrlEncoded
    @POST("api/Floormaps/tableTransfer")
    Call<TableTransferResponse> getTableTransferApiRes(@Header("Authorization") String authorization,
                                                       @FieldMap Map<String, String>params);
    /**
     * Adds a customer from the form map, used when a guest joins the loyalty programme.
     */
    @FormUrlEncoded
    @POST("api/customers/add?")
    Call<AddNewJoinLoyalProgrammeResponse> addjoinLoyaltyProg(@Header("Authorization") String token, @FieldMap Map<String, String> params);

    /**
     * Stores a payment-terminal transaction key on the backend, using the form fields.
     */
    @FormUrlEncoded
    @POST("api/PaymentSettings/updateTransactionKey?")
    Call<PaxSaveTransactionKey> getSaveTsysTransactionKeyRes(@FieldMap Map<String, String> params,@Header("Authorization") String token);

    /**
     * No path is annotated, so the URL argument is used instead. An absolute URL there replaces
     * the base URL. The raw RequestBody is sent as it is, with its own content type, and no
     * Authorization header is added.
     */
    @POST
    Call<PaxTransactionKey> PaxTsysTransactionKeyGenerated(@Body RequestBody request, @Url String url);

    /**
     * Same pattern as PaxTsysTransactionKeyGenerated: a raw body posted to the given URL, with the
     * reply read as PaxRefundResponse.
     */
    @POST
    Call<PaxRefundResponse> RefundTsysApi(@Body RequestBody request, @Url String url);

    /**
     * Raw-body POST to the given URL for a tip adjustment. Any credentials must already be inside
     * the body or the URL.
     */
    @POST
    Call<AdjustTipResponse> AdjustTipTsysApi(@Body RequestBody request, @Url String url);

    /**
     * Takes no arguments and sends no token, so it can be called at any time.
     */
    @GET("api/ReleaseNotes/getPosAppVersion")
    Call<AppversionResponse> getAppVersion();

    /**
     * A PUT with no body that sends the FCM token and the device type as query values.
     */
    @PUT("api/deviceFcmTokens/check?")
    Call<FcmRegistrationResponse> FcmRegistration(@Header("Authorization") String authorization,
                                                  @Query("fcmToken") String fcmToken,
                                                  @Query("deviceType") String deviceType);




    /*activate and purchase gift card*/
    @FormUrlEncoded
    @POST("api/GiftCards/purchaseAndActivateGiftCard?")
    Call<ActivateAndPurchaseGiftResponse>purchaseAndActivateGiftCard(@Header("Authorization") String authorization,
                                                                     @FieldMap Map<String, String> params);

    /**
     * Unlike purchaseAndActivateGiftCard, this posts to the transaction service to add a purchased
     * gift card.
     */
    @FormUrlEncoded
    @POST("api/PosTransactions/addPurchasedGiftCard?")
    Call<GiftCardCCPurchaseResponse>purcAndActGiftCardAndChckNoGene(@Header("Authorization") String authorization,
                                                                          @FieldMap Map<String, String> params);
    /*redeem gift card*/
    @FormUrlEncoded
    @POST("api/GiftCards/redeemFromGiftCard?")
    Call<GiftCardRedeemResponse>postGiftCardRedeemResponse(@Header("Authorization") String authorization,
                                                           @FieldMap Map<String, String> params);

    /**
     * Adds balance to a gift card described by the form map.
     */
    @FormUrlEncoded
    @POST("api/GiftCards/addBalance?")
    Call<GiftCardAddResponse>postaddBalance(@Header("Authorization") String authorization,
                                            @FieldMap Map<String, String> params);

    /*deactivate gift card*/
    @FormUrlEncoded
    @POST("api/GiftCards/deactivateCard?")
    Call<DeactivateGiftCardResponse> GiftcardDeactivate(@Header("Authorization") String authorization,
                                                        @FieldMap Map<String, String> params);

    /*void gift card transaction*/
    @FormUrlEncoded
    @POST("api/GiftCards/transactionVoid?")
    Call<VoidGiftCardResponse> GiftcardVoid(@Header("Authorization") String authorization,
                                            @FieldMap Map<String, String> params);

    /**
     * Posts items added to an order after a promo was applied.
     */
    @FormUrlEncoded
    @POST("api/PosTransactions/addItemsAfterPromoApplied")
    Call<AddItemAfterPromoResponse> addItemsAfterPromoApplied(@Header("Authorization") String token, @FieldMap Map<String, String> params);

    /**
     * Form PUT that ends the current shift.
     */
    @FormUrlEncoded
    @PUT("api/PosDaysManagement/shiftEnd?")
    Call<EndShiftResponse> EndShift(@Header("Authorization") String token,@FieldMap Map<String, String> params);

    /**
     * Form PUT that closes the business day. The reply is read as EndDaySaleResponse.
     */
    @FormUrlEncoded
    @PUT("api/PosDaysManagement/endDay?")
    Call<EndDaySaleResponse> EndDaySaleResponse(@Header("Authorization") String token,@FieldMap Map<String, String> params);

    /**
     * Form PUT that records the end-of-day cash amount.
     */
    @FormUrlEncoded
    @PUT("api/PosDaysManagement/updateEndDayCash?")
    Call<EnterEndDayResponse> EnterEndDayResponse(@Header("Authorization") String token,@FieldMap Map<String, String> params);

    /**
     * Form PUT that adds a payment type to this location device.
     */
    @FormUrlEncoded
    @PUT("api/PosLocationDevice/addPaymentType?")
    Call<AddPaymentTypeResponse> SavePaymentType(@Header("Authorization") String token,@FieldMap Map<String, String> params);

    /**
     * Moves items between split payments using the map, and reuses CompleteSplitPaymentResponse.
     */
    @FormUrlEncoded
    @POST("api/PosTransactions/modifySplitPaymentByItem?")
    Call<CompleteSplitPaymentResponse> getMoveItems(@FieldMap Map<String, String> params,
                                                    @Header("Authorization") String authorization);

    /**
     * Records a tip taken on a PAX terminal. The PAX and eDynamo tip and void calls below all read
     * their reply as AddTipAmountResponse.
     */
    @FormUrlEncoded
    @POST("api/PosTransactions/addTipAmountByPax")
    Call<AddTipAmountResponse> PaxAddTip(@Header("Authorization") String token,@FieldMap Map<String, String> params);

    /**
     * Posts EMV card data from an eDynamo reader as form fields.
     */
    @FormUrlEncoded
    @POST("api/PosTransactions/edynamoServiceEMVSRED")
    Call<MagtekEMVResponse> MagtekEMV(@Header("Authorization") String token,@FieldMap Map<String, String> params);

    /**
     * Posts swiped card data from an eDynamo reader as form fields.
     */
    @FormUrlEncoded
    @POST("api/PosTransactions/edynamoServiceCardSwipe")
    Call<MagtekSwipeResponse> MagtekSwipe(@Header("Authorization") String token, @FieldMap Map<String, String> params);

    /**
     * Voids or refunds a PAX payment. The reply reuses the tip response class.
     */
    @FormUrlEncoded
    @POST("api/PosTransactions/voidRefundByPax")
    Call<AddTipAmountResponse> PaxVoid(@Header("Authorization") String token,@FieldMap Map<String, String> params);

    /**
     * eDynamo counterpart of PaxVoid, posting to its own path.
     */
    @FormUrlEncoded
    @POST("api/PosTransactions/voidRefundByEdynamo")
    Call<AddTipAmountResponse> MagtekVoid(@Header("Authorization") String token,@FieldMap Map<String, String> params);

    /**
     * eDynamo counterpart of PaxAddTip.
     */
    @FormUrlEncoded
    @POST("api/PosTransactions/addTipAmountByEdynamo")
    Call<AddTipAmountResponse> MagtekAddTip(@Header("Authorization") String token,@FieldMap Map<String, String> params);

    /**
     * Posts floor layout edits as form fields.
     */
    @FormUrlEncoded
    @POST("api/Floormaps/editPosLayout")
    Call<EditPosLayoutResponse> editPosLayout(@Header("Authorization") String token,@FieldMap Map<String, String> params);

    /**
     * Posts the form that splits an order into separate orders.
     */
    @FormUrlEncoded
    @POST("api/PosTransactions/createSplitOrder")
    Call<CreateSplitResponse> CreateSplitDetails(@Header("Authorization") String token,@FieldMap Map<String, String> params);

    /**
     * Reads an order broken down per item quantity. The order id goes out as the orderId query
     * parameter.
     */
    @GET("api/PosTransactions/listByIdPerItemQty/{id}?")

    Call<ListByIdByQtyResponse> getListByIdApiByQtyResponse(@Query("orderId") String transactionId,
                                                            @Header("Authorization") String authHeader);

    /**
     * Same listById request again, read as the class used after an order is split.
     */
    @GET("api/PosTransactions/listById/{id}?")

    Call<AfterOrderSplitListByIdResponse> getListByIdApiResponse(@Query("orderId") String transactionId,
                                                                 @Header("Authorization") String authHeader);

    /**
     * Creates split payments by item quantity. It shares its reply class with
     * getCreateSplitPaymentResponse.
     */
    @FormUrlEncoded
    @POST("api/PosTransactions/createSplitByItemQty?")
    Call<CreateSplitPaymentResponse> getCreateSplitPaymentByQtyResponse(@FieldMap Map<String, String> params,
                                                                        @Header("Authorization") String authorization);

    /**
     * Creates split payments from the map, without the per-quantity breakdown.
     */
    @FormUrlEncoded
    @POST("api/PosTransactions/createSplitPayment?")
    Call<CreateSplitPaymentResponse> getCreateSplitPaymentResponse(@FieldMap Map<String, String> params,
                                                                   @Header("Authorization") String authorization);


    /**
     * Completion is sent as a GET with four query values. A null table or floor map id is left out
     * of the query.
     */
    @GET("api/PosTransactions/completeSplitPayment?")
    Call<CompleteSplitPaymentResponse> getSplitPaymentAPi(@Query("status") String status,
                                                          @Query("transactionId") String transactionId,
                                                          @Query("tableId") String tableId,
                                                          @Query("floorMapId") String floorMapId,
                                                          @Header("Authorization") String authorization);


    /**
     * Redeems loyalty points against an order from the form map.
     */
    @FormUrlEncoded
    @POST("api/PosTransactions/redeemLoyalty?")
    Call<RedeemLoyaltyPointsResponse> getRedeemLOyalTyPoint(@FieldMap Map<String, String> params,
                                                            @Header("Authorization") String authorization);

    /**
     * Removes loyalty points already applied to an order.
     */
    @FormUrlEncoded
    @POST("api/PosTransactions/removeLoyaltyPoints?")
    Call<RemoveLoyaltyPntsResponse> getRemoveLoyaltyPoints(@FieldMap Map<String, String> params,
                                                           @Header("Authorization") String authorization);

    /**
     * Changes an order's service type, such as dine-in, from the form map.
     */
    @FormUrlEncoded
    @POST("api/PosTransactions/changeServiceType?")
    Call<DineInResponse> getchangeServiceTypeResponse(@FieldMap Map<String, String> params,
                                                      @Header("Authorization") String authorization);

    /**
     * The category id is an Integer, so passing null drops the id query entirely instead of
     * sending 0.
     */
    @GET("api/POSMenubuilders/getMenuListByCategoryId")
    Call<QuickService_Response> getQuickServiceDetailsByCategoryId(@Header("Authorization") String authHeader,
                                                     @Query("id") Integer categoryId, @Query("currentTime") String currentTime);

    /**
     * Looks up a customer by mobile number or card number. Whichever one is null is omitted from
     * the query.
     */
    @GET("api/customers/getCustomer?")
    Call<GetCustomerMobileResponse> getMobileNumberCustomer(@Query("mobileNumber") String mobileNumber,
                                                            @Query("cardNo") String cardNo,
                                                            @Header("Authorization") String authorization);

    /**
     * Lists the payment type ids configured for this device.
     */
    @GET("api/PosLocationDevice/getPaymentTypeList?")
    Call<GetPaymentTypeIDsResponse> getPaymentTypeIDList(@Header("Authorization") String Authorization);



    /**
     * Posts a declared cash tip. The reply is read as EndDaySaleResponse.
     */
    @FormUrlEncoded
    @POST("api/PosTransactions/declareCashTip?")
    Call<EndDaySaleResponse> getDeclareCashTipDialog(@Header("Authorization") String Authorization,
                                                     @FieldMap Map<String, String> params);

    /**
     * Fetches detail reports for a location and filter.
     */
    @GET("api/PosReports/detailReports?")
    Call<DetailReportResponse> getdetialReport(@Header("Authorization") String Authorization,
                                               @Query("locationId") String locationId,
                                               @Query("filter") String filter);

    /**
     * Same detailReports request as getdetialReport, read into the class used for the end-of-day
     * report.
     */
    @GET("api/PosReports/detailReports?")
    Call<EndDayDetailReportResponse> getEndDaydetailReport(@Header("Authorization") String Authorization,
                                                           @Query("locationId") String locationId,
                                                           @Query("filter") String filter);

    /**
     * Report for one server at a location, narrowed by the filter string.
     */
    @GET("api/PosReports/serverReports?")
    Call<ServerReportResponse> getServerReport(@Header("Authorization") String Authorization,
                                               @Query("serverId") String serverId,
                                               @Query("locationId") String locationId,
                                               @Query("filter") String filter);

    /**
     * Multipart upload: the file part carries its own name and content type, and directory goes as
     * a separate part named directory.
     */
    @Multipart
    @POST("api/Attachments/upload?")
    Call<SaveSignatureAndGetUrlResp> getUploadedSignatureUrl(@Header("Authorization") String authorization,
                                                             @Part MultipartBody.Part file,
                                                             @Part("directory") RequestBody directory);

    /**
     * Posts the signature image details from the map and reads the reply as EmailReceiptResponse.
     */
    @FormUrlEncoded
    @POST("api/PosTransactions/saveSignatureImage?")
    Call<EmailReceiptResponse> getEmailReceipt(@FieldMap Map<String, String>params,@Header("Authorization") String authorization);

    /**
     * Posts the form that assigns a server to floor map tables.
     */
    @FormUrlEncoded
    @POST("api/Floormaps/assignServer?")
    Call<GetServerAssignResponse> getAssignServer(@FieldMap Map<String, String>params,@Header("Authorization") String authorization);


    /**
     * Note the snake-case location_id query key here, unlike the locationId keys used elsewhere.
     */
    @GET("api/PosReports/dailySummaryReportForMail")
    Call<EndDayReportMailResponse> EndDayReportReceiptPrintApiCalling(@Header("Authorization") String Authorization,
                                                                      @Query("location_id") String locationId,
                                                                      @Query("email") String email,
                                                                      @Query("dayId") String dayId,
                                                                      @Query("isWeb") String isWeb,
                                                                      @Query("filter") String filter);



    /**
     * Sends the POS password as its own posPassword header next to the token to fetch the user's
     * permission details.
     */
    @GET("api/Users/detail")
    Call<UserPermissionResponse> UserPermissionDetailApi(@Header("posPassword") String posPassword,
                                                         @Header("Authorization") String authorization);

    /**
     * Lists all POS users. The only input is the token.
     */
    @GET("api/Users/getPosUserList?")
    Call<AllUserListResponse> getAllUserResponse(@Header("Authorization") String Authorization);

    /**
     * Posts the form that removes loyalty on a void or refund, and reads the reply as
     * VoidRefundResponse.
     */
    @FormUrlEncoded
    @POST("api/PosTransactions/removeLoyalityOnVoidRefund")
    Call<VoidRefundResponse> VoidAndRefundApiCalling(@Header("Authorization") String Authorization,
                                                     @FieldMap Map<String, String> params);


}
