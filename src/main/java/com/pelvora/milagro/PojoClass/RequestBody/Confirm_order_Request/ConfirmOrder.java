package com.pelvora.milagro.PojoClass.RequestBody.Confirm_order_Request;

import java.io.Serializable;

/**
 * Serializable because SplitConfirmListModelClass, which is Serializable, holds one.
 */
public class ConfirmOrder implements Serializable {
}
