/*
 * Stand-in for zygame's event hub: it holds the game's PayListener.
 */
package zygame.core;

import zygame.listeners.PayListener;

public class KengSDKEvents {
    private static PayListener payListener;

    /** host: the game registers its PayListener. */
    public static void _setPayListener(PayListener listener) {
        payListener = listener;
    }

    public static PayListener _getPayListener() {
        return payListener;
    }
}
