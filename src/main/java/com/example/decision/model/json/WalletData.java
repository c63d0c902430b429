/*
 * Holds seven wallet values as strings, each with a setter and getter that store and return it
 * unchanged. Keeping them as strings leaves parsing and formatting to callers, and any field never
 * set stays null.
 */
package com.example.decision.model.json;

public class WalletData {

    private String balance;
    private String redbag;
    private String commission;
    private String today_redbag;
    private String today_commission;
    private String all_income;
    /**
     * withdraw_usable is an independent string like the rest; nothing in this class derives one
     * value from another, so totals such as all_income are only as consistent as whatever set
     * them.
     */
    private String withdraw_usable;


    public String getWithdraw_usable() {
        return withdraw_usable;
    }

    public void setWithdraw_usable(String withdraw_usable) {
        this.withdraw_usable = withdraw_usable;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
    public String getBalance() {
        return balance;
    }

    public void setRedbag(String redbag) {
        this.redbag = redbag;
    }
    public String getRedbag() {
        return redbag;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }
    public String getCommission() {
        return commission;
    }

    public void setToday_redbag(String today_redbag) {
        this.today_redbag = today_redbag;
    }
    public String getToday_redbag() {
        return today_redbag;
    }

    public void setToday_commission(String today_commission) {
        this.today_commission = today_commission;
    }
    public String getToday_commission() {
        return today_commission;
    }

    public void setAll_income(String all_income) {
        this.all_income = all_income;
    }
    public String getAll_income() {
        return all_income;
    }

}
