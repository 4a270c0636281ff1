// Plain stand-in for the TrivialDrive in-app billing helper and the store billing service behind it,
// which are not available here; not the real thing.
package com.example.android.trivialdrivesample.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {

    private final Map<String, Purchase> purchases = new HashMap<>();

    Inventory(Iterable<String> ownedSkus) {
        for (String sku : ownedSkus) {
            // Every owned item gets an empty payload here.
            purchases.put(sku, new Purchase(sku, ""));
        }
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
