/*
 * Checks that colour names chosen on the settings form reach the painted clock. The Settings icon
 * opens the form, choose selects entries by label, and Back returns to the slideshow. Fixed pixels
 * of a 360x640 frame are then compared with the expected RGB values. The second test writes the
 * statics directly and calls prepare so the form agrees with them.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class ClockSettingsTest {
    /**
     * Selects the entry whose label equals name; item numbers follow the dialog's append order: 0
     * face, 1 marks, 2 date, 3 hands.
     */
    private static void choose(Form form, int item, String name) {
        ChoiceGroup group = (ChoiceGroup) form.get(item);
        for (int i = 0; i < group.size(); i++) {
            if (group.getString(i).equals(name)) {
                group.setSelectedIndex(i, true);
            }
        }
    }

    @Test
    public void settingsIconRecoloursTheClock() throws Exception {
        StartMidlet midlet = Phone.start(360, 640);
        Phone.tap(193, 70);
        Form form = midlet.controller.dialog.screen;
        Phone.waitFor(form);
        choose(form, 0, "Blue");
        choose(form, 1, "Yellow");
        choose(form, 2, "Cyan");
        choose(form, 3, "Magenta");
        Phone.command("Back", Command.BACK);
        Phone.waitFor(midlet.controller);

        Image frame = Phone.paint();
        // Blue face at (31,320), Yellow mark at (183,205) and Magenta hands at the centre
        // (180,320).
        assertEquals(0x0000FF, Phone.rgb(frame, 31, 320));
        assertEquals(0xFFFF00, Phone.rgb(frame, 183, 205));
        assertEquals(0xFF00FF, Phone.rgb(frame, 180, 320));
        // Any Cyan pixel in the band y 95..114, across the full width, counts as the date.
        boolean dateDrawn = false;
        for (int x = 0; x < 360; x++) {
            for (int y = 95; y < 115; y++) {
                dateDrawn |= Phone.rgb(frame, x, y) == 0x00FFFF;
            }
        }
        assertTrue(dateDrawn);
        // Shows that the form's choice was copied back into the static field.
        assertEquals("Blue", SettingsDialog.faceColor);
    }

    @Test
    public void hourMarksSitOnTheFaceAtThreeSixAndNine() throws Exception {
        StartMidlet midlet = Phone.start(360, 640);
        SettingsDialog.markColor = "Yellow";
        SettingsDialog.handColor = "Black";
        // Aligns the form's selections with the new statics, so copying the form back keeps Yellow
        // and Black.
        midlet.controller.dialog.prepare();
        Image frame = Phone.paint();
        // Three marks each lie 118 pixels from (183,323): 301-183, 441-323 and 183-65 are all 118;
        // that centre is not yellow.
        assertEquals(0xFFFF00, Phone.rgb(frame, 301, 323));
        assertEquals(0xFFFF00, Phone.rgb(frame, 183, 441));
        assertEquals(0xFFFF00, Phone.rgb(frame, 65, 323));
        assertNotEquals(0xFFFF00, Phone.rgb(frame, 183, 323));
    }
}
