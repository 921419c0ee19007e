package com.pelvora.milagro.PojoClass.PromocodeResponse;

/**
 * Reply of getPromocodeList. That call has no caller in the tree yet, so no key is mapped.
 */
public class PromocodeResponse {
}
