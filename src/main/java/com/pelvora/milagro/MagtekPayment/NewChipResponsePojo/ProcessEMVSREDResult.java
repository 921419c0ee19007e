package com.pelvora.milagro.MagtekPayment.NewChipResponsePojo;

/**
 * Type of ProcessEMVSREDResponse's "ProcessEMVSREDResult". Nothing reads its content, so it maps no
 * keys.
 */
public class ProcessEMVSREDResult {
}
