package com.pelvora.milagro.PojoClass.PromocodeRemove;

/**
 * Reply of removeAppliedcouponCode and getRemovePromocodeResponse. Those calls have no caller in
 * the tree yet, so no key is mapped.
 */
public class RemovePromoCodeResponse {
}
