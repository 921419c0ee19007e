/*
 * Response holder with error, info and data parts; there are no setters, so each stays null unless
 * filled by reflection.
 */
package com.pelvora.milagro.PojoClass.DeactivateGiftCard;

public class DeactivateGiftCardResponse {

    private Error error;
    private Info info;
    private Data data;


    public Data getData() {
        return data;
    }

    public Error getError() {
        return error;
    }

    public Info getInfo() {
        return info;
    }


}
