package com.pelvora.milagro.PojoClass.NewItemDetailsTrans;

import java.io.Serializable;

/**
 * One "customerDetails" entry of DataItem. Nothing reads it, so it maps no keys. Serializable
 * because DataItem is.
 */
public class CustomerDetailItem implements Serializable {
}
