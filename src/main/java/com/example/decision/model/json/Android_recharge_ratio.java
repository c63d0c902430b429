/*
 * Plain holder pairing two string values, integral and money, each stored and read only through
 * its own setter and getter, with no conversion or validation.
 */
package com.example.decision.model.json;

public class Android_recharge_ratio
{
    private String integral;

    private String money;

    public void setIntegral(String integral){
        this.integral = integral;
    }
    public String getIntegral(){
        return this.integral;
    }
    public void setMoney(String money){
        this.money = money;
    }
    public String getMoney(){
        return this.money;
    }

}
