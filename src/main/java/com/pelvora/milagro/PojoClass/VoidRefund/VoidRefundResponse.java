package com.pelvora.milagro.PojoClass.VoidRefund;

/**
 * Reply of VoidAndRefundApiCalling. That call has no caller in the tree yet, so no key is mapped.
 */
public class VoidRefundResponse {
}
