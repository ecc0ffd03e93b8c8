package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.AdHelper;

/**
 * Two-entry menu. Both entries open the same detail screen; the chosen index is recorded in static
 * selectedAction.
 */
public final class AboutCanvas extends Canvas {
    public SlideshowCanvas controller;
    private AboutDetailCanvas detailScreen;
    private int width;
    private int height;
    private String labels[] = {"About Product", "About Brightfield"};
    private int focusIndex = 0;
    public static int selectedAction = 0;
    public static boolean navigating = false;

    public AboutCanvas(SlideshowCanvas controller) {
        setFullScreenMode(true);
        this.controller = controller;
        detailScreen = new AboutDetailCanvas(this);
        width = getWidth();
        height = getHeight();
    }

    public final void paint(Graphics g) {
        System.out.println("..............About Paint.............");
        g.setFont(SlideshowCanvas.font);

        g.setColor(255, 255, 255);
        g.fillRect(0, 0, g.getClipWidth(), g.getClipHeight());

        // rowY starts at the vertical centre and moves down after each row.
        int centerX = width / 2;
        int rowY = height / 2;
        for (int i = 0; i < 2; i++) {
            if (i == focusIndex) {
                g.setColor(255, 200, 100);
            } else {
                g.setColor(255, 255, 255);
            }
            // centerX << 1 can lose one pixel: width 241 gives centerX 120, so the bar is 240 wide.
            g.fillRoundRect(0, rowY + (i * SlideshowCanvas.font.getHeight()), centerX << 1,
                    SlideshowCanvas.font.getHeight() + 1, 20, 20);
            g.setColor(0);
            g.drawString(labels[i], centerX, rowY + (i * SlideshowCanvas.font.getHeight()),
                    Graphics.HCENTER | Graphics.TOP);
            // Rows are not evenly spaced. With centre 320 and font height 16, row 0 is at 320 and
            // row 1 at 320 + 3 + 16 = 339.
            rowY += (i * SlideshowCanvas.font.getHeight()) + 3;
        }
        g.setColor(0);
        g.drawString("Back", g.getClipWidth(), g.getClipHeight(), Graphics.RIGHT | Graphics.BOTTOM);
    }

    protected final void showNotify() {
        SlideshowCanvas.paused = false;
        if (AdHelper.isActive()) {
            controller.startTimer();
        }
    }

    /**
     * The timer is stopped only while AdHelper is active and not showing; the pause flag is set
     * either way. When the slideshow is already shown again, its showNotify has set both, so
     * they are left as they are.
     */
    protected final void hideNotify() {
        if (controller.isShown()) {
            return;
        }
        SlideshowCanvas.paused = true;
        if (AdHelper.isActive() && !AdHelper.isShowing()) {
            controller.stopTimer();
        }
    }

    /**
     * -1 moves focus back and -2 forward, both wrapping around labels. -5 and KEY_NUM5 select,
     * and -7 returns to the controller screen.
     */
    public final void keyPressed(int keyCode) {
        System.out.println("..............About KeyPressed.............");
        switch (keyCode) {
            case -1:
                if (focusIndex == 0) {
                    focusIndex = labels.length - 1;
                } else {
                    focusIndex--;
                }
                break;
            case -2:
                if (focusIndex == labels.length - 1) {
                    focusIndex = 0;
                } else {
                    focusIndex++;
                }
                break;
            case -5:
                select(focusIndex);
                break;
            case -7:
                controller.holder.midlet.showScreen(controller);
                break;
            case Canvas.KEY_NUM5:
                select(focusIndex);
                break;
            default:
                break;
        }
        // Once select has set navigating, no repaint is requested. Nothing in this class clears
        // the flag.
        if (!navigating) {
            repaint();
        }
    }

    /**
     * Indices other than 0 and 1 do nothing.
     */
    private void select(int index) {
        switch (index) {
            case 0:
                navigating = true;
                selectedAction = index;
                controller.holder.midlet.showScreen(detailScreen);
                break;
            case 1:
                navigating = true;
                selectedAction = index;
                controller.holder.midlet.showScreen(detailScreen);
        }
    }
}
