/*
 * Stand-in for zygame's order ids: a new unique id at each call.
 */
package zygame.handler;

import java.util.UUID;

public class PayOrderIDHandler {
    public static String getOrderID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
