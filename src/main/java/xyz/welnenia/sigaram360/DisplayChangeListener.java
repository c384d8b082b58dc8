/*
 * Relays every DisplayManager callback to MainActivity. Each of the three callbacks ignores its
 * display id and passes the held activity to the static updateExternalDisplayState, so added,
 * removed and changed displays all take one path.
 */
package xyz.welnenia.sigaram360;

import android.hardware.display.DisplayManager;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final MainActivity activity;

    public DisplayChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDisplayAdded(int displayId) {
        MainActivity.updateExternalDisplayState(activity);
    }

    @Override
    public final void onDisplayRemoved(int displayId) {
        MainActivity.updateExternalDisplayState(activity);
    }

    @Override
    public final void onDisplayChanged(int displayId) {
        MainActivity.updateExternalDisplayState(activity);
    }
}
