package com.pelvora.milagro.PojoClass.ServiceChargeApply;

/**
 * Reply of getAppliedServiceChargeResponse. That call has no caller in the tree yet, so no key is
 * mapped.
 */
public class ServiceChageApply {
}
