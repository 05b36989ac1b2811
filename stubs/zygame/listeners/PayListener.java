/*
 * Stand-in for zygame's pay listener: the game is told of each payment through it.
 */
package zygame.listeners;

public interface PayListener {
    void onPostPay(boolean success, int payId);

    void onPostError(int code, String message);
}
