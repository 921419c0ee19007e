package com.pelvora.milagro.PojoClass.AfterOrderSplitListById;

/**
 * One "customerDetails" entry of AfterOrderDetailsItem. Nothing reads it, so it maps no keys.
 */
public class CustomerDetailsItem {
}
