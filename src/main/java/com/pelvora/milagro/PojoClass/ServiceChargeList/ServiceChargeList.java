package com.pelvora.milagro.PojoClass.ServiceChargeList;

/**
 * Reply of getServiceChargeList. That call has no caller in the tree yet, so no key is mapped.
 */
public class ServiceChargeList {
}
