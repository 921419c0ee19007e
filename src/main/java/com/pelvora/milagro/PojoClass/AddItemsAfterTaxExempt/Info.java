package com.pelvora.milagro.PojoClass.AddItemsAfterTaxExempt;

/**
 * The "info" object of AddItemAfterPromoResponse. Nothing reads it, so it maps no keys.
 */
public class Info {
}
