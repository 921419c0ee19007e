package com.pelvora.milagro.PojoClass.TaxExempt;

/**
 * Reply of getTaxExemptApiCalling. That call has no caller in the tree yet, so no key is mapped.
 */
public class TaxExemptResponse {
}
