// Stand-in for the ToBid (WindMill) mediation SDK: the price a client-bidding adapter reports.
package com.velrilio.sdk.models;

public class BidPrice {
    private final String price;

    public BidPrice(String price) { this.price = price; }

    public String getPrice() { return price; }
}
