/*
 * Sets the stub's device model before each start to check landscape handling. A J205 at 640x360
 * paints black with white text around y 145 and ignores keys. Other models in landscape, and a
 * J205 in portrait, paint the first slide colour 0xC82828.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import unnamed.AdHelper;

public class LandscapeTest {
    @Test
    public void j205InLandscapeShowsTheNoticeAndIgnoresInput() throws Exception {
        AdHelper.deviceModel = "J205";
        Phone.start(640, 360);
        Image frame = Phone.paint();
        assertEquals(0x000000, Phone.rgb(frame, 5, 5));
        boolean textDrawn = false;
        for (int x = 200; x < 440; x++) {
            textDrawn |= Phone.rgb(frame, x, 145) == 0xFFFFFF;
        }
        assertTrue(textDrawn);

        // With lastCall cleared and the ad made visible, any ad call made by key 53 would show up
        // in lastCall.
        AdHelper.lastCall = "";
        AdHelper.setAdVisible(true);
        Phone.key(53);
        assertEquals("", AdHelper.lastCall);
    }

    @Test
    public void otherModelsInLandscapeAndJ205InPortraitDrawTheSlideshow() throws Exception {
        AdHelper.deviceModel = "Other";
        Phone.start(640, 360);
        assertEquals(0xC82828, Phone.rgb(Phone.paint(), 100, 200));
        AdHelper.deviceModel = "J205";
        Phone.start(360, 640);
        assertEquals(0xC82828, Phone.rgb(Phone.paint(), 10, 300));
    }
}
