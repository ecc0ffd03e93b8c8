/*
 * After the splash hands over, the slideshow shows the first slide 0xC82828 mid-screen, grey
 * 0x404040 ad bars at top and bottom, and 0x808080 icons at the first top and last bottom
 * positions.
 */
package app;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class StartTest {
    @Test
    public void splashHandsOverToThePaintedSlideshow() throws Exception {
        StartMidlet midlet = Phone.start(360, 640);
        Image frame = Phone.paint();
        assertEquals(0xC82828, Phone.rgb(frame, 10, 300));
        assertEquals(0x404040, Phone.rgb(frame, 10, 10));
        assertEquals(0x404040, Phone.rgb(frame, 10, 630));
        assertEquals(0x808080, Phone.rgb(frame, 57, 70));
        assertEquals(0x808080, Phone.rgb(frame, 315, 570));
    }
}
