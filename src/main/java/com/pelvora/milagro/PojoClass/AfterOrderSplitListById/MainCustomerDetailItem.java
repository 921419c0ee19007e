package com.pelvora.milagro.PojoClass.AfterOrderSplitListById;

import java.io.Serializable;

/**
 * One "customerDetails" entry of DataItem. Nothing reads it, so it maps no keys. Serializable
 * because DataItem is.
 */
public class MainCustomerDetailItem implements Serializable {
}
