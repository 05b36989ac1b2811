/*
 * Stand-in for HMS IAP's product in the store.
 */
package com.huawei.hms.iap.entity;

/**
 * No getters, unlike HMS's ProductInfo.
 */
public class ProductInfo {
    private final String productId;
    private final int priceType;

    public ProductInfo(String productId, int priceType) {
        this.productId = productId;
        this.priceType = priceType;
    }

    @Override
    public String toString() {
        return "ProductInfo{productId=" + productId + ", priceType=" + priceType + "}";
    }
}
