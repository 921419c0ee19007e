package com.pelvora.milagro.PojoClass.ResponseBody;

/**
 * Reply of SaveTransactionDetails and onUpdateTransactionDetails. Those calls have no caller in
 * the tree yet, so no key is mapped.
 */
public class Processing_order_response {
}
