/*
 * Watches the system's displays and tells the Flutter side, over the screen-protector method
 * channel, when an external display appears or goes away. onCreate gets the display manager,
 * builds the channel, registers a listener on the main thread and then checks once.
 * updateExternalDisplayState compares hasExternalDisplay with the last known flag and sends only
 * changes. onDestroy unregisters the listener and clears the shared fields.
 */
package xyz.welnenia.sigaram360;

import android.hardware.display.DisplayManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;

import io.flutter.plugin.common.MethodChannel;

import unnamed.BaseActivity;

public final class MainActivity extends BaseActivity {
    public static final int DEFAULT_DISPLAY_ID = Display.DEFAULT_DISPLAY;

    public final String screenProtectorChannelName = "app/screen_protector";
    public final String deviceIdentityChannelName = "app/device_identity";

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DisplayManager displayManager;
    public DisplayChangeListener displayListener;
    public MethodChannel displayChannel;
    /**
     * Last state sent to Flutter; it starts false, so launching with no external display sends
     * nothing.
     */
    public boolean externalDisplayConnected;

    // -------------------------------
    // 외부 디스플레이 변화 감지
    //    - 외부 디스플레이 상태가 바뀌면 Flutter에 이벤트를 보냄
    // -------------------------------
    public static final void updateExternalDisplayState(MainActivity activity) {
        DisplayManager displayManager = activity.displayManager;

        if (displayManager != null) {
            boolean connected = hasExternalDisplay(displayManager);
            // Only a change is sent, so repeated display events with the same result cause no
            // channel call.
            if (connected != activity.externalDisplayConnected) {
                activity.externalDisplayConnected = connected;

                MethodChannel channel = activity.displayChannel;
                if (channel != null) {
                    channel.invokeMethod("externalDisplayChanged", connected, null);
                }
            }
        }
    }

    public static boolean hasExternalDisplay(DisplayManager displayManager) {
        try {
            for (Display display : displayManager.getDisplays()) {
                // A display counts when its id differs from the default display and it is still
                // valid, so a second display that is no longer valid is ignored.
                if (display.getDisplayId() != DEFAULT_DISPLAY_ID && display.isValid()) {
                    return true;
                }
            }
        } catch (SecurityException ignored) {
            // Treated as no external display.
        }

        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.displayManager = (DisplayManager) getSystemService(DISPLAY_SERVICE);
        this.displayChannel = new MethodChannel(screenProtectorChannelName);
        this.displayListener = new DisplayChangeListener(this);
        // Listener callbacks run on the main looper through mainHandler.
        this.displayManager.registerDisplayListener(this.displayListener, mainHandler);
        // A display connected at launch is reported once.
        updateExternalDisplayState(this);
    }

    @Override
    public final void onDestroy() {
        DisplayManager displayManager = this.displayManager;
        if (displayManager != null) {
            DisplayChangeListener listener = this.displayListener;
            if (listener != null) {
                displayManager.unregisterDisplayListener(listener);
            }
        }

        // With the manager cleared, a later call to updateExternalDisplayState returns without
        // doing anything.
        this.displayManager = null;
        this.displayListener = null;
        this.displayChannel = null;
        super.onDestroy();
    }
}
