/*
 * Stand-in for HMS's task failure callback.
 */
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
