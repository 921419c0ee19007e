package com.pelvora.milagro.PojoClass.SuugestedTipAgainstOrder;

/**
 * Reply of SuggestedTipAgainstOrder. That call has no caller in the tree yet, so no key is mapped.
 */
public class SuggestedTipAgainstOrder {
}
