/*
 * Holds the order id that SBasePlatform.pay copies from the game's map.
 */
package com.s.plugin.platform.entity;

public class SPayOrder {

    public String orderId;
}
