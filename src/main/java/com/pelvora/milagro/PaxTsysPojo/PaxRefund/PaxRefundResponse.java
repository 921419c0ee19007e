package com.pelvora.milagro.PaxTsysPojo.PaxRefund;

/**
 * Reply of RefundTsysApi. That call has no caller, so no key is mapped.
 */
public class PaxRefundResponse {
}
