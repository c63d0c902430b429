/*
 * Same shape as Android_recharge_ratio: a pair of strings, integral and money, stored and returned
 * through setters and getters without conversion or checks.
 */
package com.example.decision.model.json;

public class Withdraw_ratio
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
