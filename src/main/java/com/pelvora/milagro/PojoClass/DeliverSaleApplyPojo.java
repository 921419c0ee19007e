package com.pelvora.milagro.PojoClass;

/**
 * One delivery-sale choice shown by DeliverySale_Adapter: its name, a drawable resource id and the
 * amount passed on when it is picked.
 */
public class DeliverSaleApplyPojo {

    private String name;
    private int img;
    private String amount;

    public DeliverSaleApplyPojo(String name, int img, String amount) {
        this.name = name;
        this.img = img;
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public int getImg() {
        return img;
    }

    public String getAmount() {
        return amount;
    }

}
