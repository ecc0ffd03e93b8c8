/*
 * Test driver for the emulator. start launches StartMidlet at a given screen size and waits until
 * the slideshow canvas is current; it first stops the timer of any earlier instance and destroys
 * it. Input helpers send pointer, key and command events through DisplayAccess and then settle the
 * queue. paint renders the current screen into an offscreen image, and rgb reads one pixel from
 * it. All helpers use the static midlet, so start must come first.
 */
package app;

import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts StartMidlet in the headless emulator and feeds it input through the emulator's own event
 * queue, so paints and input run on one thread as on the device.
 */
final class Phone {
    static StartMidlet midlet;

    private Phone() {
    }

    static StartMidlet start(int width, int height) throws Exception {
        // Stops and destroys the earlier instance before the next one is launched.
        if (midlet != null) {
            midlet.controller.stopTimer();
            midlet.destroyApp(true);
        }
        Headless.main(new String[] {"--resizableDevice", "" + width, "" + height,
                "--appclassloader", "system", "app.StartMidlet"});
        // Whatever MIDlet the emulator now reports as current is taken as the new one.
        midlet = (StartMidlet) MIDletBridge.getCurrentMIDlet();
        waitFor(midlet.controller);
        return midlet;
    }

    static DisplayAccess access() {
        return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
    }

    static void waitFor(Displayable screen) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds, then settles and fails through
        // assertSame if another screen is still current.
        for (int i = 0; i < 100 && midlet.display.getCurrent() != screen; i++) {
            Thread.sleep(50);
        }
        settle();
        assertSame(screen, midlet.display.getCurrent());
    }

    /** Runs the task on the event queue after what was put there before, repaints included. */
    static void onEventThread(final Runnable task) throws InterruptedException {
        access().serviceRepaints();
        final Object done = new Object();
        // The lock is taken before callSerially, so notifyAll cannot run before wait starts; wait
        // releases it for the task's block. After 5000 ms, wait returns even if the task never
        // ran.
        synchronized (done) {
            midlet.display.callSerially(new Runnable() {
                public void run() {
                    task.run();
                    synchronized (done) {
                        done.notifyAll();
                    }
                }
            });
            done.wait(5000);
        }
        access().serviceRepaints();
    }

    /** Events that handlers put on the queue run too, three rounds deep. */
    static void settle() throws InterruptedException {
        for (int round = 0; round < 3; round++) {
            onEventThread(new Runnable() {
                public void run() {
                }
            });
        }
    }

    static void press(int x, int y) throws InterruptedException {
        access().pointerPressed(x, y);
        settle();
    }

    static void release(int x, int y) throws InterruptedException {
        access().pointerReleased(x, y);
        settle();
    }

    static void tap(int x, int y) throws InterruptedException {
        // The press is settled before the release arrives, so its handler has already run.
        press(x, y);
        release(x, y);
    }

    static void key(int keyCode) throws InterruptedException {
        access().keyPressed(keyCode);
        access().keyReleased(keyCode);
        settle();
    }

    static void command(String label, int type) throws InterruptedException {
        // A new Command, not one added to the screen, so only listeners that ignore which command
        // came (like SettingsDialog's) react as to Back.
        access().commandAction(new Command(label, type, 1), midlet.display.getCurrent());
        settle();
    }

    /** Paints the current screen as the device does. */
    static Image paint() throws InterruptedException {
        Displayable current = midlet.display.getCurrent();
        final Image image = Image.createImage(current.getWidth(), current.getHeight());
        onEventThread(new Runnable() {
            public void run() {
                access().paint(image.getGraphics());
            }
        });
        return image;
    }

    static boolean timerRunning() throws Exception {
        // Reads SlideshowCanvas's private timer field by reflection; null counts as stopped.
        Field timer = SlideshowCanvas.class.getDeclaredField("timer");
        timer.setAccessible(true);
        return timer.get(midlet.controller) != null;
    }

    static int rgb(Image image, int x, int y) {
        int[] pixel = new int[1];
        image.getRGB(pixel, 0, 1, x, y, 1, 1);
        // Masks off alpha so results compare with 0xRRGGBB constants such as 0xC82828.
        return pixel[0] & 0xFFFFFF;
    }
}
