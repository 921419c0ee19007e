package com.pelvora.milagro.PojoClass.RedeemLoyaltyPoint;

/**
 * Reply of getRedeemLOyalTyPoint. That call has no caller in the tree yet, so no key is mapped.
 */
public class RedeemLoyaltyPointsResponse {
}
