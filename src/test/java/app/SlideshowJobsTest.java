/*
 * Exercises the slideshow's icons, timer and ad hooks on a fresh 360x640 midlet per test, with
 * lastCall cleared. Taps use the ads-on positions. The top row at y 70 holds previous, settings
 * and next. The bottom row at y 570 holds the ad item at 57, reset at 143, About at 229 and exit
 * at 315. The ad bars are around y 20 and 620.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;

import unnamed.AdHelper;

public class SlideshowJobsTest {
    private StartMidlet midlet;

    @Before
    public void start() throws Exception {
        midlet = Phone.start(360, 640);
        AdHelper.lastCall = "";
    }

    @Test
    public void topIconsStepThroughTheSlidesWithWrapAround() throws Exception {
        // Previous from the starting slide wraps to 0x149090; two nexts then pass through the
        // start slide to 0x28A03C.
        Phone.tap(57, 70);
        assertEquals(0x149090, Phone.rgb(Phone.paint(), 10, 300));
        Phone.tap(329, 70);
        Phone.tap(329, 70);
        assertEquals(0x28A03C, Phone.rgb(Phone.paint(), 10, 300));
    }

    @Test
    public void timerRunsWhileTheSlideshowIsShown() throws Exception {
        assertTrue(Phone.timerRunning());
        Phone.tap(193, 70);
        Phone.waitFor(midlet.controller.dialog.screen);
        // The timer stops while the settings form is shown and runs again after Back.
        assertFalse(Phone.timerRunning());
        Phone.command("Back", Command.BACK);
        Phone.waitFor(midlet.controller);
        assertTrue(Phone.timerRunning());

        Phone.tap(229, 570);
        Phone.waitFor(midlet.controller.aboutScreen);
        Phone.key(-7);
        Phone.waitFor(midlet.controller);
        // Returning from the About list with -7 also leaves the timer running.
        assertTrue(Phone.timerRunning());
    }

    @Test
    public void tickRefreshesTheAdEveryIntervalUnlessPaused() throws Exception {
        Phone.tap(193, 70);
        Phone.waitFor(midlet.controller.dialog.screen);
        // Sets the stub's update interval to 3 ticks.
        AdHelper.setup(360, 640, 2, 3);
        SlideshowCanvas.paused = false;
        int before = AdHelper.refreshCount;
        // Ticks until a refresh happens, at most three, so the counting below starts right after
        // one.
        for (int i = 0; i < 3 && AdHelper.refreshCount == before; i++) {
            midlet.controller.tick();
        }
        before = AdHelper.refreshCount;
        midlet.controller.tick();
        midlet.controller.tick();
        assertEquals(before, AdHelper.refreshCount);
        midlet.controller.tick();
        // With an interval of 3, two ticks change nothing and the third refreshes once.
        assertEquals(before + 1, AdHelper.refreshCount);

        SlideshowCanvas.paused = true;
        for (int i = 0; i < 3; i++) {
            midlet.controller.tick();
        }
        // While paused, a full interval of three ticks adds no refresh.
        assertEquals(before + 1, AdHelper.refreshCount);
    }

    @Test
    public void removeAdsAsksForThePurchaseAndAdsStay() throws Exception {
        // Tapping reset only records the call: ads stay enabled, the top bar stays 0x404040 and
        // the icon stays 0x808080.
        Phone.tap(143, 570);
        assertEquals("reset", AdHelper.lastCall);
        assertTrue(AdHelper.isEnabled());
        assertEquals(0x404040, Phone.rgb(Phone.paint(), 10, 10));
        assertEquals(0x808080, Phone.rgb(Phone.paint(), 143, 570));
    }

    @Test
    public void adItemEntryOpensTheAdItem() throws Exception {
        Phone.tap(57, 570);
        assertEquals("removeAds", AdHelper.lastCall);
    }

    @Test
    public void exitScreenEndsTheMidlet() throws Exception {
        Phone.tap(315, 570);
        Form exit = (Form) midlet.display.getCurrent();
        assertEquals("Exit", exit.getTitle());
        // The Exit form's command calls notifyDestroyed; the loop then polls for up to five
        // seconds until the emulator drops the midlet.
        Phone.access().commandAction(new Command("Exit", Command.EXIT, 1), exit);
        for (int i = 0; i < 50 && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
            Thread.sleep(100);
        }
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
        // Cleared so the next Phone.start does not stop or destroy the ended midlet.
        Phone.midlet = null;
    }

    @Test
    public void adBarTapsAndTheSelectKeyReachTheAd() throws Exception {
        // A tap on the top bar calls showAd, and a tap on the bottom bar calls hideAd.
        Phone.tap(100, 20);
        assertEquals("showAd", AdHelper.lastCall);
        Phone.tap(100, 620);
        assertEquals("hideAd", AdHelper.lastCall);

        AdHelper.lastCall = "";
        // The select key alone, with no pointer held on a bar, makes no ad call.
        Phone.key(-5);
        assertEquals("", AdHelper.lastCall);

        // While the pointer is held on a bar, key 53 or select acts on that bar; the release at
        // (10,300), off both bars, ends the first hold.
        Phone.press(100, 20);
        Phone.key(53);
        assertEquals("showAd", AdHelper.lastCall);
        Phone.release(10, 300);
        Phone.press(100, 620);
        Phone.key(-5);
        assertEquals("hideAd", AdHelper.lastCall);
    }
}
