package com.pelvora.milagro.PojoClass.RemoveTaxExempt;

/**
 * Reply of getRemoveTaxExemptApiCalling. That call has no caller in the tree yet, so no key is
 * mapped.
 */
public class RemoveTaxExemptResponse {
}
