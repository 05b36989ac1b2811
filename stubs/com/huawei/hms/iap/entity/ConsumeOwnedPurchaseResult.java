/*
 * Stand-in for HMS IAP's answer to a consumed purchase.
 */
package com.huawei.hms.iap.entity;

public class ConsumeOwnedPurchaseResult {
}
