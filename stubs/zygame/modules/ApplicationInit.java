/*
 * Stand-in for zygame's application-init module base class, run by the game framework at start.
 */
package zygame.modules;

import zygame.listeners.CommonCallListener;

public abstract class ApplicationInit {
    public abstract void onInit(CommonCallListener listener);
}
