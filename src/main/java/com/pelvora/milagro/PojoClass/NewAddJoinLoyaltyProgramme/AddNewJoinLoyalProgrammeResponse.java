package com.pelvora.milagro.PojoClass.NewAddJoinLoyaltyProgramme;

/**
 * Reply of addjoinLoyaltyProg. That call has no caller, so no key is mapped.
 */
public class AddNewJoinLoyalProgrammeResponse {
}
