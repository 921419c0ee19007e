package com.pelvora.milagro.PojoClass.SplitListByIdsss;

/**
 * Element of DetailsItem.customerDetails. No caller reads it yet, so no key is mapped.
 */
public class CustomerDetailsItem {
}
