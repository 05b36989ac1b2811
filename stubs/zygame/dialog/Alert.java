/*
 * Stand-in for zygame's alert: an AlertDialog on the game's Activity.
 */
package zygame.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import zygame.utils.Utils;

public class Alert {
    public static void show(String title, String message, String button) {
        new AlertDialog.Builder((Activity) Utils.getContext())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, null)
                .show();
    }
}
