package com.pelvora.milagro.PojoClass.VoidRefund;

/**
 * Reply of VoidAndRefundApiCalling. TransactionOrder only waits for it, so no key is mapped.
 */
public class VoidRefundResponse {
}
