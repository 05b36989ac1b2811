/*
 * Stand-in for zygame's lifecycle interface: the game framework hands its Activity's callbacks on
 * to the modules that implement it.
 */
package zygame.interfaces;

import android.content.Intent;

public interface ActivityLifeCycle {
    void onPause();

    void onResume();

    void onStart();

    void onDestroy();

    void onStop();

    void onRestart();

    void onNewIntent(Intent intent);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onActivityResult(int requestCode, int resultCode, Intent data);
}
