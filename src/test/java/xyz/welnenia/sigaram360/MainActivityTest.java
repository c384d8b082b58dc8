/*
 * Launches MainActivity under Robolectric with a display already connected. It then removes that
 * display, adds another, resizes it, destroys the activity and removes the display once more.
 * Three calls are expected, true, false and true, so the resize and the removal after destroy must
 * send nothing.
 */
package xyz.welnenia.sigaram360;

import static org.junit.Assert.assertEquals;

import io.flutter.plugin.common.MethodChannel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplayManager;

@RunWith(RobolectricTestRunner.class)
public final class MainActivityTest {
    @Test
    public void reportsExternalDisplayOnlyOnChangeUntilDestroyed() {
        int connectedAtLaunch = ShadowDisplayManager.addDisplay("w100dp-h200dp");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowDisplayManager.removeDisplay(connectedAtLaunch);
        int displayId = ShadowDisplayManager.addDisplay("w100dp-h200dp");
        ShadowDisplayManager.changeDisplay(displayId, "w200dp-h100dp");
        controller.destroy();
        ShadowDisplayManager.removeDisplay(displayId);

        String sent = "app/screen_protector externalDisplayChanged ";
        // The static call list is never cleared here, so this assertion expects no earlier calls
        // in the same run.
        assertEquals(List.of(sent + "true", sent + "false", sent + "true"), MethodChannel.calls);
    }
}
