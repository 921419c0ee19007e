package com.pelvora.milagro.PojoClass.RemoveLoyalPoint;

/**
 * Reply of getRemoveLoyaltyPoints. That call has no caller in the tree yet, so no key is mapped.
 */
public class RemoveLoyaltyPntsResponse {
}
