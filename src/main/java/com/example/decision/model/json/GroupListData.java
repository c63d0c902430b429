/*
 * Holds one group-list record: integer ids and counters plus string prices, times and goods
 * details, each exposed through a plain getter and setter with no checks. Fields are declared in
 * several blocks between the accessors, but Java resolves them regardless of order, so the layout
 * carries no meaning. Primitive int fields read 0 when never set while String fields read null,
 * and callers must tell these defaults apart from real values.
 */
package com.example.decision.model.json;

public class GroupListData {

    private int id;

    private int goods_id;
    private int pintuan_id;
    /**
     * Prices and amounts are kept as strings, so any arithmetic or comparison needs parsing by the
     * caller, and a text such as "12.50" is kept without floating-point rounding.
     */
    private String pintuan_price;
    private String earnest_money;

    public String getPintuan_price() {
        return pintuan_price;
    }

    public void setPintuan_price(String pintuan_price) {
        this.pintuan_price = pintuan_price;
    }

    public String getEarnest_money() {
        return earnest_money;
    }

    public void setEarnest_money(String earnest_money) {
        this.earnest_money = earnest_money;
    }

    public String getRedbag() {
        return redbag;
    }

    public void setRedbag(String redbag) {
        this.redbag = redbag;
    }

    public int getPin_user() {
        return pin_user;
    }

    public void setPin_user(int pin_user) {
        this.pin_user = pin_user;
    }

    private String redbag;
    /**
     * Start and end times are plain strings with no parsing here, so their format is whatever the
     * setter received.
     */
    private String end_time;
    private int pin_user;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(int goods_id) {
        this.goods_id = goods_id;
    }

    public int getQishu_number() {
        return qishu_number;
    }

    public void setQishu_number(int qishu_number) {
        this.qishu_number = qishu_number;
    }

    public int getPintuan_id() {
        return pintuan_id;
    }

    public void setPintuan_id(int pintuan_id) {
        this.pintuan_id = pintuan_id;
    }

    public int getPin_user_all() {
        return pin_user_all;
    }

    public void setPin_user_all(int pin_user_all) {
        this.pin_user_all = pin_user_all;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getPrize_user() {
        return prize_user;
    }

    public void setPrize_user(int prize_user) {
        this.prize_user = prize_user;
    }

    public String getGoods_title() {
        return goods_title;
    }

    public void setGoods_title(String goods_title) {
        this.goods_title = goods_title;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    public String getMarket_price() {
        return market_price;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    public int getSales_volume() {
        return sales_volume;
    }

    public void setSales_volume(int sales_volume) {
        this.sales_volume = sales_volume;
    }

    /**
     * These fields sit after the accessors that use them; renaming one means changing its getter
     * and setter together, since each pair touches only its own field.
     */
    private int qishu_number;

    private int pin_user_all;
    private String start_time;

    private int prize_user;
    private String goods_title;
    private String goods_thumb;
    private String market_price;
    private int sales_volume;
}
