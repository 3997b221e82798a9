/*
 * Holds a product price with a numeric timestamp and an optional update date, as public mutable
 * fields set through one shared initializer.
 */
package com.solviren.android.ace.address;

import java.util.Date;

public class GasPrice {

    public double price;
    public String product;
    public long timestamp;
    public Date updatedDate;

    public GasPrice(double price, String product, long timestamp, Date date) {
        initialize(price, product, timestamp, date);
    }

    /**
     * Clones the update date so the two objects share no mutable Date; a null date stays null.
     */
    public GasPrice(GasPrice other) {
        initialize(other.price, other.product, other.timestamp, other.updatedDate == null ? null : new Date(
                other.updatedDate.getTime()));
    }

    public GasPrice() {
    }

    private void initialize(double price, String product, long timestamp, Date updatedDate) {
        this.price = price;
        this.product = product;
        this.timestamp = timestamp;
        this.updatedDate = updatedDate;
    }

}
