package com.pelvora.milagro.PojoClass.PromocodeApply;

/**
 * Reply of getAppliedPromocodeResponse. That call has no caller in the tree yet, so no key is
 * mapped.
 */
public class PromocodeApplyResponse {
}
