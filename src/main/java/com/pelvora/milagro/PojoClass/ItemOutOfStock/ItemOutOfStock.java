package com.pelvora.milagro.PojoClass.ItemOutOfStock;

/**
 * Reply of setItemOutOfStock. That call has no caller, so no key is mapped.
 */
public class ItemOutOfStock {
}
