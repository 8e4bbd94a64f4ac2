/*
 * A one-field holder: only the charge id is kept from it.
 */
package com.calvelin.doubledate.beans;

/**
 * The payment charge of an order, parsed from NormalReceiveBean.order_info; id identifies the
 * charge when the payment is checked.
 */
public class ChargeBean {
    public String id;
}
