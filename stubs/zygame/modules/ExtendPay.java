/*
 * Stand-in for zygame's pay module base class: the game framework loads a pay module through it.
 */
package zygame.modules;

import zygame.listeners.PayListener;

public abstract class ExtendPay {
    public abstract void onInit(PayListener listener);

    public abstract void pay(int payid);

    public abstract Boolean onLogin();

    public abstract Boolean onOpenMoreGame();

    public abstract Boolean onExit();
}
