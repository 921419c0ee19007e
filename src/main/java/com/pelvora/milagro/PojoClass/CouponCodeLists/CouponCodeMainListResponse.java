package com.pelvora.milagro.PojoClass.CouponCodeLists;

/**
 * Reply of getCouponListMain. That call has no caller, so no key is mapped.
 */
public class CouponCodeMainListResponse {
}
