// Plain stand-in for the TrivialDrive in-app billing helper and the store billing service behind it,
// which are not available here; not the real thing.
package com.example.android.trivialdrivesample.util;

public class Purchase {

    private final String sku;
    private final String developerPayload;

    /**
     * The real Purchase is parsed from store JSON and a signature.
     */
    public Purchase(String sku, String developerPayload) {
        this.sku = sku;
        this.developerPayload = developerPayload;
    }

    public String getSku() {
        return sku;
    }

    public String getDeveloperPayload() {
        return developerPayload;
    }

    @Override
    public String toString() {
        return "Purchase{sku=" + sku + ", payload=" + developerPayload + "}";
    }
}
