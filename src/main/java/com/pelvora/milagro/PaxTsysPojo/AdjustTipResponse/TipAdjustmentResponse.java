package com.pelvora.milagro.PaxTsysPojo.AdjustTipResponse;

/**
 * Content of "TipAdjustmentResponse". AdjustTipTsysApi has no caller, so no key is mapped.
 */
public class TipAdjustmentResponse {
}
