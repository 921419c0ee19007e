/*
 * Pairs each constant with a fixed int. ordinal() does not track getValue(): DOUBLE_4 has ordinal
 * 1 but value 4.
 */
package com.pelvora.milagro.PojoClass;

public enum ModEnum {
    ADD_1(1),
    DOUBLE_4(4),
    NO_2(2),
    SIDE_5(5),
    DEFAULT_3(3),
    REMOVE_6(6);
    private final int value;

    private ModEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
