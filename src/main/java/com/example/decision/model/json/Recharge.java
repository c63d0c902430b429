/*
 * Groups a nested Android_recharge_ratio holder with an int minimum; the ratio object is kept by
 * reference, so later changes to it show through the getter, and recharge_min reads 0 when never
 * set.
 */
package com.example.decision.model.json;

public class Recharge
{
    private Android_recharge_ratio android_recharge_ratio;

    private int recharge_min;

    public void setAndroid_recharge_ratio(Android_recharge_ratio android_recharge_ratio){
        this.android_recharge_ratio = android_recharge_ratio;
    }
    public Android_recharge_ratio getAndroid_recharge_ratio(){
        return this.android_recharge_ratio;
    }
    public void setRecharge_min(int recharge_min){
        this.recharge_min = recharge_min;
    }
    public int getRecharge_min(){
        return this.recharge_min;
    }

}
