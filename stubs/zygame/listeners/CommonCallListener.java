/*
 * Stand-in for zygame's general callback, handed to ApplicationInit modules.
 */
package zygame.listeners;

public interface CommonCallListener {
}
