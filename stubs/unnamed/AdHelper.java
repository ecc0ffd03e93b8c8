/*
 * Stand-in for the ad SDK that the MIDlet links against. It serves no ads and sells nothing: the
 * ad bars are plain labelled boxes, and the purchase always answers unpaid.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class AdHelper {
    public static boolean active = true;
    public static boolean enabled = true;
    public static boolean adItem = true;
    public static boolean removeAdsAvailable = true;
    public static String deviceModel = platform();

    private static MIDlet midlet;
    private static int updateInterval;
    private static int topMargin;
    private static int bottomMargin;
    private static int adHeight;
    private static int adWidth;
    private static int screenWidth;
    private static int screenHeight;
    private static boolean adVisible;
    private static boolean adActive;
    public static int refreshCount;
    public static String lastCall = "";

    public AdHelper(MIDlet owner, Canvas canvas) {
        midlet = owner;
    }

    private static String platform() {
        String model = System.getProperty("microedition.platform");
        return model == null ? "" : model;
    }

    public static void setup(int width, int height, int mode, int interval) {
        screenWidth = width;
        updateInterval = interval;
    }

    public static void launch(Displayable screen) {
        showScreen(screen);
    }

    public static void showScreen(Displayable screen) {
        Display.getDisplay(midlet).setCurrent(screen);
    }

    public static int getUpdateInterval() {
        return updateInterval;
    }

    public static boolean isActive() {
        return active;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static boolean hasAdItem() {
        return adItem;
    }

    public static boolean isRemoveAdsAvailable() {
        return removeAdsAvailable;
    }

    public static String getAdItemLabel() {
        return "More Apps";
    }

    public static String getDeviceModel() {
        return deviceModel;
    }

    public static int getTopMargin() {
        return topMargin;
    }

    public static int getBottomMargin() {
        return bottomMargin;
    }

    public static void setAdPosition(int height, int margin) {
        adHeight = height;
        topMargin = margin;
    }

    public static void setAdSize(int width, int margin) {
        adWidth = width;
        bottomMargin = margin;
    }

    public static int getAdHeight() {
        return adHeight;
    }

    public static int getAdWidth() {
        return adWidth;
    }

    public static void setBounds(int width, int height, int top, int bottom) {
        screenWidth = width;
        screenHeight = height;
    }

    public static void drawTopBar(Graphics g) {
        drawBar(g, 0, topMargin);
    }

    public static void drawBottomBar(Graphics g) {
        drawBar(g, screenHeight - bottomMargin, bottomMargin);
    }

    private static void drawBar(Graphics g, int y, int height) {
        g.setColor(0x404040);
        g.fillRect(0, y, screenWidth, height);
        g.setColor(0xFFFFFF);
        g.drawString("Ad", screenWidth / 2, y + height / 2, Graphics.HCENTER | Graphics.BASELINE);
    }

    public static void updateAd(boolean paused) {
        if (!paused) {
            refreshCount++;
        }
    }

    public static boolean isTopAdVisible() {
        return enabled;
    }

    public static boolean isBottomAdVisible() {
        return enabled;
    }

    public static void setAdVisible(boolean visible) {
        adVisible = visible;
    }

    public static void setAdActive(boolean activeFlag) {
        adActive = activeFlag;
    }

    public static boolean isAdExpanded() {
        return adVisible;
    }

    public static boolean isAdCollapsed() {
        return adActive;
    }

    public static void showAd() {
        lastCall = "showAd";
    }

    public static void hideAd() {
        lastCall = "hideAd";
    }

    public static boolean isShowing() {
        return false;
    }

    public static boolean isAdLoading() {
        return false;
    }

    public static void reset() {
        lastCall = "reset";
    }

    public static void removeAds() {
        lastCall = "removeAds";
    }

    public static void release() {
        lastCall = "release";
    }

    public static Displayable getNextScreen() {
        Form exit = new Form("Exit");
        exit.append("Thank you for using this application.");
        exit.addCommand(new Command("Exit", Command.EXIT, 1));
        exit.setCommandListener(new CommandListener() {
            public void commandAction(Command command, Displayable displayable) {
                midlet.notifyDestroyed();
            }
        });
        return exit;
    }
}
