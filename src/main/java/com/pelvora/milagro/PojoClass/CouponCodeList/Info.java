package com.pelvora.milagro.PojoClass.CouponCodeList;

/**
 * The "info" object of CouponCodeListByIdResponse. Nothing reads it, so it maps no keys.
 */
public class Info {
}
