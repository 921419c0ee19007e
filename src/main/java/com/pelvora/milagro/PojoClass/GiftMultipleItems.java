/*
 * Serializable holder for one gift card entry with a name, amounts, a quantity and flags. The
 * boxed Double and Integer fields default to null, so unboxing them before they are set throws
 * NullPointerException. isgiftCardCustom starts false.
 */
package com.pelvora.milagro.PojoClass;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization computes one from the class structure,
 * and adding or changing fields alters it.
 */
public class GiftMultipleItems implements Serializable {
    String GiftCardName;
    Double actualAmount;
    Integer giftCardQuantity;
    /**
     * Kept as a String; no boolean parsing happens here.
     */
    String giftCardIsClose;
    Double giftCardPrice;

    public boolean isIsgiftCardCustom() {
        return isgiftCardCustom;
    }

    public void setIsgiftCardCustom(boolean isgiftCardCustom) {
        this.isgiftCardCustom = isgiftCardCustom;
    }

    boolean isgiftCardCustom = false;



    public Double getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(Double actualAmount) {
        this.actualAmount = actualAmount;
    }





    public Double getGiftCardPrice() {
        return giftCardPrice;
    }

    public void setGiftCardPrice(Double giftCardPrice) {
        this.giftCardPrice = giftCardPrice;
    }

    public String getGiftCardName() {
        return GiftCardName;
    }

    public void setGiftCardName(String giftCardName) {
        GiftCardName = giftCardName;
    }

    public Integer getGiftCardQuantity() {
        return giftCardQuantity;
    }

    public void setGiftCardQuantity(Integer giftCardQuantity) {
        this.giftCardQuantity = giftCardQuantity;
    }

    public String getGiftCardIsClose() {
        return giftCardIsClose;
    }

    public void setGiftCardIsClose(String giftCardIsClose) {
        this.giftCardIsClose = giftCardIsClose;
    }


}
