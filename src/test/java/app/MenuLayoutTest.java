/*
 * Runs four layouts, set from the loop index through the stub's adItem and removeAds flags. For
 * each one it starts a fresh midlet and builds the list of actions the menu should offer, in
 * order. It then taps each icon and checks the effect. Every check ends back on the slideshow, so
 * each tap starts from it.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Vector;

import javax.microedition.lcdui.Form;

import org.junit.Test;

import unnamed.AdHelper;

/**
 * Taps every icon of the four menu layouts and checks the action it fires. Ads off runs in a JVM
 * of its own (MenuLayoutAdsOffTest), as the ad bars' margins stay raised once ads were painted.
 */
public class MenuLayoutTest {
    /**
     * Bottom-row x positions by action count: five actions give two icons, six give three and
     * seven give four.
     */
    private static final int[][] bottomRowX = {{57, 303}, {57, 187, 317}, {57, 143, 229, 315}};

    static void checkEveryLayout(boolean adsOn) throws Exception {
        for (int layout = 0; layout < 4; layout++) {
            AdHelper.enabled = adsOn;
            // Layout 0 has both entries, 1 only the ad item, 2 only reset and 3 neither.
            AdHelper.adItem = layout / 2 == 0;
            AdHelper.removeAdsAvailable = layout % 2 == 0;
            StartMidlet midlet = Phone.start(360, 640);
            if (!adsOn) {
                assertFalse(Phone.timerRunning());
            }
            Vector actions = new Vector();
            actions.addElement("previous");
            actions.addElement("settings");
            actions.addElement("next");
            if (AdHelper.adItem) {
                actions.addElement("removeAds");
            }
            if (AdHelper.removeAdsAvailable) {
                actions.addElement("reset");
            }
            actions.addElement("about");
            actions.addElement("exit");
            int[] bottomX = bottomRowX[actions.size() - 5];
            for (int i = 0; i < actions.size(); i++) {
                AdHelper.lastCall = "";
                if (i <= 2) {
                    // The top icons lie 136 pixels apart (57, 193, 329). With ads off, both rows
                    // move 40 pixels toward the screen edges: 70 to 30 and 570 to 610.
                    Phone.tap(57 + 136 * i, adsOn ? 70 : 30);
                } else {
                    Phone.tap(bottomX[i - 3], adsOn ? 570 : 610);
                }
                check(midlet, (String) actions.elementAt(i), layout + " " + i);
            }
        }
    }

    private static void check(StartMidlet midlet, String action, String where) throws Exception {
        if (action.equals("next") || action.equals("previous")) {
            // previous runs before next, so previous gives 0x149090 and next returns to the first
            // slide, 0xC82828.
            int slide = Phone.rgb(Phone.paint(), 10, 300);
            assertEquals(where, action.equals("previous") ? 0x149090 : 0xC82828, slide);
        } else if (action.equals("settings")) {
            Phone.waitFor(midlet.controller.dialog.screen);
        } else if (action.equals("about")) {
            Phone.waitFor(midlet.controller.aboutScreen);
            // Opening About is expected to call the stub's release.
            assertEquals(where, "release", AdHelper.lastCall);
        } else if (action.equals("exit")) {
            // Exit shows the stub's next screen, a form titled Exit, without ending the midlet.
            assertEquals(where, "Exit", ((Form) midlet.display.getCurrent()).getTitle());
        } else {
            // removeAds and reset each record their own name in lastCall.
            assertEquals(where, action, AdHelper.lastCall);
        }
        midlet.showScreen(midlet.controller);
        Phone.waitFor(midlet.controller);
    }

    @Test
    public void everyLayoutWithAdsOn() throws Exception {
        checkEveryLayout(true);
    }
}
