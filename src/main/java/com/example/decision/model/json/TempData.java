/*
 * Groups a WithdrawData and a Recharge object under one holder; each is set and read
 * independently, and either may be null when never set.
 */
package com.example.decision.model.json;

public class TempData
{
    private WithdrawData withdraw;

    public WithdrawData getWithdraw() {
        return withdraw;
    }

    public void setWithdraw(WithdrawData withdraw) {
        this.withdraw = withdraw;
    }

    private Recharge recharge;

    public Recharge getRecharge() {
        return recharge;
    }

    public void setRecharge(Recharge recharge) {
        this.recharge = recharge;
    }
}
