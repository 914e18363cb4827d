package com.evretro.hgame_sdk_base.entity;

/** The SDK's order: its id and the money in cents. */
public class HGameSdkOrder {
    private int money;
    private String orderId;

    public int getMoney() { return money; }
    public void setMoney(int money) { this.money = money; }
    public String getOrderId() { return orderId; }
    public void setOrderId(String orderId) { this.orderId = orderId; }
}
