/*
 * Four order status codes, numbered 0 to 3, with no behavior.
 */
package com.ellazo.woman.data;

public class OrderStatusData {

    public final static int USING = 0;
    public final static int WAITING = 1;
    public final static int CANCEL = 2;
    public final static int FINISH = 3;



}
