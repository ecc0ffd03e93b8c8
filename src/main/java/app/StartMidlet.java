/*
 * Builds the main canvas, the slideshow controller and an AdHelper in the constructor. It then
 * hands the main canvas to AdHelper.launch when AdHelper reports active, or otherwise makes the
 * canvas current directly. startApp asks the controller to set up its menu, and showScreen
 * switches the current Displayable.
 */
package app;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.AdHelper;

public class StartMidlet extends MIDlet {
    private MainCanvas mainCanvas;
    public SlideshowCanvas controller;
    public Display display;
    private AdHelper engine;

    private int mode = 2;

    public StartMidlet() {
        display = Display.getDisplay(this);
        mainCanvas = new MainCanvas(this);
        controller = new SlideshowCanvas(this, mainCanvas);
        engine = new AdHelper(this, controller);
        // setup runs after the AdHelper instance is created with this midlet and controller, and
        // before isActive is checked.
        AdHelper.setup(360, 640, mode, 20);
        if (AdHelper.isActive()) {
            AdHelper.launch(mainCanvas);
        } else {
            display.setCurrent(mainCanvas);
        }
    }

    public void startApp() {
        controller.setupMenu();
    }

    public void pauseApp() {
    }

    public final void releaseEngine() {
        AdHelper.release();
        // After AdHelper is released, the controller's about screen is made current.
        showScreen(controller.aboutScreen);
    }

    public static void resetEngine() {
        AdHelper.reset();
    }

    public void destroyApp(boolean unconditional) {
        try {
            System.gc();
            notifyDestroyed();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void showScreen(Displayable screen) {
        display.setCurrent(screen);
    }
}
