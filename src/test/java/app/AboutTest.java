/*
 * Drives the About list through the emulator. Tapping the About icon on the slideshow opens the
 * list, and navigation keys move the focus. Select or 5 opens the detail page, while -7 steps back
 * first to the list and then to the slideshow. The pixel at the screen centre tells which image
 * the detail page shows.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AboutTest {
    @Test
    public void aboutIconOpensTheListAndItsPages() throws Exception {
        StartMidlet midlet = Phone.start(360, 640);
        AboutCanvas about = midlet.controller.aboutScreen;
        Phone.tap(229, 570);
        Phone.waitFor(about);

        // From a fresh start, -2 then select opens the page whose centre pixel is 0xFF5A00.
        Phone.key(-2);
        Phone.key(-5);
        assertTrue(midlet.display.getCurrent() instanceof AboutDetailCanvas);
        assertEquals(0xFF5A00, Phone.rgb(Phone.paint(), 180, 320));

        Phone.key(-7);
        Phone.waitFor(about);
        // Leaving the detail page must clear the static navigating flag.
        assertFalse(AboutCanvas.navigating);
        Phone.key(-7);
        Phone.waitFor(midlet.controller);
    }

    @Test
    public void focusWrapsBothWaysAndFiveSelects() throws Exception {
        StartMidlet midlet = Phone.start(360, 640);
        Phone.tap(229, 570);
        Phone.waitFor(midlet.controller.aboutScreen);
        // The test expects -1 followed by key 53 to leave selectedAction at 1 and open the detail
        // page.
        Phone.key(-1);
        Phone.key(53);
        assertEquals(1, AboutCanvas.selectedAction);
        assertTrue(midlet.display.getCurrent() instanceof AboutDetailCanvas);

        Phone.key(-7);
        Phone.waitFor(midlet.controller.aboutScreen);
        // The same keys as the other test now give 0x0078FF instead of 0xFF5A00, because the focus
        // left at 1 is kept across the visit.
        Phone.key(-2);
        Phone.key(-5);
        assertEquals(0x0078FF, Phone.rgb(Phone.paint(), 180, 320));
    }
}
