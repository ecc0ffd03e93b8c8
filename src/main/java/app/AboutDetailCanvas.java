/*
 * Full-screen detail page opened from the About list. It paints a white background and then one
 * centred image: the company image when the list's static selectedAction is 1, and the product
 * image for any other value. A Back label goes in the bottom-right corner. Key -7 clears
 * AboutCanvas.navigating and returns to the list through the controller's midlet.
 */
package app;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Detail page of the About list: AboutCanvas.selectedAction 0 shows the product image, 1 the
 * company image. -7 returns to the list.
 */
public final class AboutDetailCanvas extends Canvas {
    private AboutCanvas aboutScreen;

    public AboutDetailCanvas(AboutCanvas aboutScreen) {
        setFullScreenMode(true);
        this.aboutScreen = aboutScreen;
    }

    public final void paint(Graphics g) {
        // An ImageLoader is constructed only while its static loaded flag is false, before the
        // static image fields below are read.
        if (!ImageLoader.loaded) {
            new ImageLoader();
        }
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, getWidth(), getHeight());
        Image page = ImageLoader.aboutProductImage;
        if (AboutCanvas.selectedAction == 1) {
            page = ImageLoader.aboutCompanyImage;
        }
        // With no image, only the white background and the Back label are drawn.
        if (page != null) {
            g.drawImage(page, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
        }
        g.setFont(SlideshowCanvas.font);
        g.setColor(0);
        g.drawString("Back", getWidth(), getHeight(), Graphics.RIGHT | Graphics.BOTTOM);
    }

    public final void keyPressed(int keyCode) {
        if (keyCode == -7) {
            AboutCanvas.navigating = false;
            aboutScreen.controller.holder.midlet.showScreen(aboutScreen);
        }
    }
}
