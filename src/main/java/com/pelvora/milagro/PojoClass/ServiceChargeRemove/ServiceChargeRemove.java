package com.pelvora.milagro.PojoClass.ServiceChargeRemove;

/**
 * Reply of getRemoveServiceChargeResponse. That call has no caller in the tree yet, so no key is
 * mapped.
 */
public class ServiceChargeRemove {
}
