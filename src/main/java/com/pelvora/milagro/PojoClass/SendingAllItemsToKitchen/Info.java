package com.pelvora.milagro.PojoClass.SendingAllItemsToKitchen;

/**
 * Info of SendingAgainItemsToKitchenResponse. No caller reads it yet, so no key is mapped.
 */
public class Info {
}
