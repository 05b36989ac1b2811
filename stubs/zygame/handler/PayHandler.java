/*
 * Stand-in for zygame's pay handler: the game's pay codes, registered by the host by pay id.
 */
package zygame.handler;

import java.util.HashMap;

import zygame.data.ProductData;

public class PayHandler {
    private static final PayHandler INSTANCE = new PayHandler();
    public final PayCodes payCodes = new PayCodes();

    public static PayHandler getInstance() {
        return INSTANCE;
    }

    public static class PayCodes extends HashMap<Integer, ProductData> {
        /** The product of a pay id, null for an unknown id. */
        public ProductData getProductData(int payId) {
            return get(payId);
        }
    }
}
