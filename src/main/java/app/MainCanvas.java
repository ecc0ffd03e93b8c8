package app;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Opening splash. The first showNotify starts a one-shot timer that hands over to the slideshow
 * after a short pause, by which time startApp has set up its menu.
 */
public final class MainCanvas extends Canvas {
    public StartMidlet midlet;
    private Timer timer;

    public MainCanvas(StartMidlet midlet) {
        setFullScreenMode(true);
        this.midlet = midlet;
    }

    public final void paint(Graphics g) {
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(255, 255, 255);
        g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
    }

    protected final void showNotify() {
        if (timer == null) {
            timer = new Timer();
            timer.schedule(new TimerTask() {
                public void run() {
                    timer.cancel();
                    midlet.showScreen(midlet.controller);
                }
            }, 1500);
        }
    }
}
