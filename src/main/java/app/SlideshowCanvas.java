/*
 * Shows a full-screen slideshow with five slide images as background, an icon menu in a top row
 * and a bottom row, a clock overlay and, when ads are enabled, ad bars. setupMenu picks the menu
 * entries from AdHelper flags into parallel arrays. paint lays the icons out and hit-tests the
 * last pointer position to record the entry under it in focusedItem. pointerReleased then runs the
 * action for that index. When the canvas is shown with ads enabled, a Timer drives tick through
 * TickTask once a second to count toward ad refreshes, reload the slide and repaint. In the
 * portrait-only notice mode set by paint, the pointer and key handlers skip their work.
 */
package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.AdHelper;

public final class SlideshowCanvas extends Canvas {

	/**
	 * Set false by showNotify and true by hideNotify; tick passes it to AdHelper.updateAd, so an
	 * update that runs while the canvas is hidden sees true.
	 */
	public static boolean paused = false;
	/**
	 * Non-null exactly while a schedule is running: startTimer creates it only when null and
	 * stopTimer cancels and clears it, so repeated starts never schedule a second TickTask.
	 */
	private Timer timer;
	/**
	 * Ticks since the last ad update; tick resets it to 0 once it reaches
	 * AdHelper.getUpdateInterval().
	 */
	private int updateCounter;

	/**
	 * Set by setupMenu; together with adItemVisible it tells pointerReleased which of the four
	 * index layouts is on screen.
	 */
	private boolean removeAdsVisible;

	/**
	 * After setupMenu this holds the same array object as itemLabels.
	 */
	private String[] menuItems;

	private Image[] icons;

	private Image[] selectedIcons;

	private String[] itemLabels;

	private Image background;

	private int slideIndex = 0;

	/**
	 * Slides are read from /c1/0.jpg to /c1/4.jpg; nextSlide and previousSlide wrap slideIndex
	 * within 0 to slideCount - 1.
	 */
	private int slideCount = 5;

	public static Font font;

	/**
	 * Index into the menu arrays of the entry under the pointer, or -1 for none. paint recomputes
	 * it every frame from pointerX and pointerY, and pointerReleased acts on the value left by the
	 * latest paint.
	 */
	private int focusedItem = 0;

	/**
	 * Last pointer position, stored on press, drag and release; pointerReleased moves it to -100,
	 * -100 once it has acted.
	 */
	private int pointerX;

	private int pointerY;

	/**
	 * Written only by paint; while true, the pointer and key handlers skip their work.
	 */
	private boolean wrongOrientation = false;

	public MainCanvas holder;

	/**
	 * Drawn on every paint; its am/pm color fields also set the drawing color when a top icon is
	 * focused with ads off.
	 */
	private ClockFace overlay;

	public SettingsDialog dialog;

	public AboutCanvas aboutScreen;

	/**
	 * Seven normal icons from /0.png to /6.png and their selected versions from /00.png to
	 * /06.png; slot k holds the same kind of entry in both sets.
	 */
	private Image[] iconSetOne;
	private Image[] iconSetTwo;

	private StartMidlet midlet;
	private boolean adItemVisible;
	
	/**
	 * A failing load stops the sequence and leaves the later slots null; on a failure in the first
	 * set, iconSetTwo keeps its earlier value, which is null on the first call.
	 */
	private void loadImages() {
		iconSetOne = new Image[7];
		try {
			iconSetOne[0] = Image.createImage("/0.png");
			iconSetOne[1] = Image.createImage("/1.png");
			iconSetOne[2] = Image.createImage("/2.png");
			iconSetOne[3] = Image.createImage("/3.png");
			iconSetOne[4] = Image.createImage("/4.png");
			iconSetOne[5] = Image.createImage("/5.png");
			iconSetOne[6] = Image.createImage("/6.png");
			iconSetTwo = new Image[7];
			iconSetTwo[0] = Image.createImage("/00.png");
			iconSetTwo[1] = Image.createImage("/01.png");
			iconSetTwo[2] = Image.createImage("/02.png");
			iconSetTwo[3] = Image.createImage("/03.png");
			iconSetTwo[4] = Image.createImage("/04.png");
			iconSetTwo[5] = Image.createImage("/05.png");
			iconSetTwo[6] = Image.createImage("/06.png");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Builds itemLabels, icons and selectedIcons as parallel arrays, where index i of each is the
	 * same entry. Only hasAdItem and isRemoveAdsAvailable change the result; both isEnabled
	 * branches build the same four layouts of 5, 6, 6 or 7 entries. adItemVisible is true exactly
	 * when the ad item entry is present, and removeAdsVisible when "Remove Ads" is. Must run before
	 * the first paint, which reads icons.length.
	 */
	public final void setupMenu() {
		loadImages();
		try {

			// Every layout gives each kind of entry a fixed icon slot: 0 Previous, 1 Settings, 2
			// Next, 3 the ad item, 4 Remove Ads, 5 About, 6 Exit. Absent entries drop their slots,
			// so the five-entry layout uses slots 0, 1, 2, 5 and 6.
			if (AdHelper.isEnabled()) {
				if (!AdHelper.hasAdItem()) {
					if (AdHelper.isRemoveAdsAvailable()) {
						this.adItemVisible = false;
						removeAdsVisible = true;
						String[] temp = { "Previous", "Settings", "Next", "Remove Ads", "About", "Exit" };
						menuItems = temp;
						itemLabels = temp;
						icons = new Image[menuItems.length];
						icons[0] = iconSetOne[0];
						icons[1] = iconSetOne[1];
						icons[2] = iconSetOne[2];
						icons[3] = iconSetOne[4];
						icons[4] = iconSetOne[5];
						icons[5] = iconSetOne[6];

						selectedIcons = new Image[menuItems.length];
						selectedIcons[0] = iconSetTwo[0];
						selectedIcons[1] = iconSetTwo[1];
						selectedIcons[2] = iconSetTwo[2];
						selectedIcons[3] = iconSetTwo[4];
						selectedIcons[4] = iconSetTwo[5];
						selectedIcons[5] = iconSetTwo[6];
					} else if (!AdHelper.isRemoveAdsAvailable()) {
						this.adItemVisible = false;
						removeAdsVisible = false;
						String[] temp = { "Previous", "Settings", "Next", "About", "Exit" };
						System.out.println("OK--- 2--------------");
						menuItems = temp;
						itemLabels = temp;
						icons = new Image[menuItems.length];
						icons[0] = iconSetOne[0];
						icons[1] = iconSetOne[1];
						icons[2] = iconSetOne[2];
						icons[3] = iconSetOne[5];
						icons[4] = iconSetOne[6];

						selectedIcons = new Image[menuItems.length];
						selectedIcons[0] = iconSetTwo[0];
						selectedIcons[1] = iconSetTwo[1];
						selectedIcons[2] = iconSetTwo[2];
						selectedIcons[3] = iconSetTwo[5];
						selectedIcons[4] = iconSetTwo[6];

					}
				} else if (AdHelper.hasAdItem()) {
					if (AdHelper.isRemoveAdsAvailable()) {
						this.adItemVisible = true;
						removeAdsVisible = true;
						// getAdItemLabel supplies the fourth label, so index 3 is the ad item
						// whenever adItemVisible is true.
						String[] temp = { "Previous", "Settings", "Next", AdHelper.getAdItemLabel(), "Remove Ads", "About", "Exit" };
						menuItems = temp;
						itemLabels = temp;
						icons = new Image[menuItems.length];
						icons[0] = iconSetOne[0];
						icons[1] = iconSetOne[1];
						icons[2] = iconSetOne[2];
						icons[3] = iconSetOne[3];
						icons[4] = iconSetOne[4];
						icons[5] = iconSetOne[5];
						icons[6] = iconSetOne[6];

						selectedIcons = new Image[menuItems.length];
						selectedIcons[0] = iconSetTwo[0];
						selectedIcons[1] = iconSetTwo[1];
						selectedIcons[2] = iconSetTwo[2];
						selectedIcons[3] = iconSetTwo[3];
						selectedIcons[4] = iconSetTwo[4];
						selectedIcons[5] = iconSetTwo[5];
						selectedIcons[6] = iconSetTwo[6];
					} else if (!AdHelper.isRemoveAdsAvailable()) {

						this.adItemVisible = true;
						removeAdsVisible = false;
						String[] temp = { "Previous", "Settings", "Next", AdHelper.getAdItemLabel(), "About", "Exit" };
						menuItems = temp;
						itemLabels = temp;
						icons = new Image[menuItems.length];
						icons[0] = iconSetOne[0];
						icons[1] = iconSetOne[1];
						icons[2] = iconSetOne[2];
						icons[3] = iconSetOne[3];
						icons[4] = iconSetOne[5];
						icons[5] = iconSetOne[6];

						selectedIcons = new Image[menuItems.length];
						selectedIcons[0] = iconSetTwo[0];
						selectedIcons[1] = iconSetTwo[1];
						selectedIcons[2] = iconSetTwo[2];
						selectedIcons[3] = iconSetTwo[3];
						selectedIcons[4] = iconSetTwo[5];
						selectedIcons[5] = iconSetTwo[6];
					}
				}
			} else if (!AdHelper.isEnabled()) {
				if (!AdHelper.hasAdItem()) {
					if (AdHelper.isRemoveAdsAvailable()) {
						this.adItemVisible = false;
						removeAdsVisible = true;
						String[] temp = { "Previous", "Settings", "Next", "Remove Ads", "About", "Exit" };
						menuItems = temp;
						itemLabels = temp;
						icons = new Image[menuItems.length];
						icons[0] = iconSetOne[0];
						icons[1] = iconSetOne[1];
						icons[2] = iconSetOne[2];
						icons[3] = iconSetOne[4];
						icons[4] = iconSetOne[5];
						icons[5] = iconSetOne[6];

						selectedIcons = new Image[menuItems.length];
						selectedIcons[0] = iconSetTwo[0];
						selectedIcons[1] = iconSetTwo[1];
						selectedIcons[2] = iconSetTwo[2];
						selectedIcons[3] = iconSetTwo[4];
						selectedIcons[4] = iconSetTwo[5];
						selectedIcons[5] = iconSetTwo[6];
					} else if (!AdHelper.isRemoveAdsAvailable()) {
						this.adItemVisible = false;
						removeAdsVisible = false;
						String[] temp = { "Previous", "Settings", "Next", "About", "Exit" };
						menuItems = temp;
						itemLabels = temp;
						icons = new Image[menuItems.length];
						icons[0] = iconSetOne[0];
						icons[1] = iconSetOne[1];
						icons[2] = iconSetOne[2];
						icons[3] = iconSetOne[5];
						icons[4] = iconSetOne[6];

						selectedIcons = new Image[menuItems.length];
						selectedIcons[0] = iconSetTwo[0];
						selectedIcons[1] = iconSetTwo[1];
						selectedIcons[2] = iconSetTwo[2];
						selectedIcons[3] = iconSetTwo[5];
						selectedIcons[4] = iconSetTwo[6];

					}
				} else if (AdHelper.hasAdItem()) {
					if (AdHelper.isRemoveAdsAvailable()) {
						this.adItemVisible = true;
						removeAdsVisible = true;
						String[] temp = { "Previous", "Settings", "Next", AdHelper.getAdItemLabel(), "Remove Ads", "About", "Exit" };
						menuItems = temp;
						itemLabels = temp;
						icons = new Image[menuItems.length];
						icons[0] = iconSetOne[0];
						icons[1] = iconSetOne[1];
						icons[2] = iconSetOne[2];
						icons[3] = iconSetOne[3];
						icons[4] = iconSetOne[4];
						icons[5] = iconSetOne[5];
						icons[6] = iconSetOne[6];

						selectedIcons = new Image[menuItems.length];
						selectedIcons[0] = iconSetTwo[0];
						selectedIcons[1] = iconSetTwo[1];
						selectedIcons[2] = iconSetTwo[2];
						selectedIcons[3] = iconSetTwo[3];
						selectedIcons[4] = iconSetTwo[4];
						selectedIcons[5] = iconSetTwo[5];
						selectedIcons[6] = iconSetTwo[6];
					} else if (!AdHelper.isRemoveAdsAvailable()) {
						this.adItemVisible = true;
						removeAdsVisible = false;
						String[] temp = { "Previous", "Settings", "Next", AdHelper.getAdItemLabel(), "About", "Exit" };
						menuItems = temp;
						itemLabels = temp;
						icons = new Image[menuItems.length];
						icons[0] = iconSetOne[0];
						icons[1] = iconSetOne[1];
						icons[2] = iconSetOne[2];
						icons[3] = iconSetOne[3];
						icons[4] = iconSetOne[5];
						icons[5] = iconSetOne[6];

						selectedIcons = new Image[menuItems.length];
						selectedIcons[0] = iconSetTwo[0];
						selectedIcons[1] = iconSetTwo[1];
						selectedIcons[2] = iconSetTwo[2];
						selectedIcons[3] = iconSetTwo[3];
						selectedIcons[4] = iconSetTwo[5];
						selectedIcons[5] = iconSetTwo[6];
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads slide 0 so background is set before the first paint; icons stays null until setupMenu
	 * runs. Full-screen mode makes getWidth and getHeight cover the whole display, which the
	 * layout and the ad band tests use.
	 */
	public SlideshowCanvas(StartMidlet midlet, MainCanvas holder) {
		this.midlet = midlet;
		this.setFullScreenMode(true);
		this.holder = holder;
		loadSlide(0);
		// The field is static, so every new canvas replaces it.
		font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);

		// AboutCanvas, SettingsDialog and ClockFace each get this canvas; paint reads overlay's
		// color fields and calls its clock methods.
		aboutScreen = new AboutCanvas(this);
		loadImages();
		dialog = new SettingsDialog(this);
		overlay = new ClockFace(this);
	}

	public final void paint(Graphics g) {
		// The notice branch runs only when the device model equals the string compared here and
		// the canvas is neither 360 wide nor 640 high; on any other model the menu is always
		// drawn.
		if (this.getWidth() == 360 || this.getHeight() == 640 || (!AdHelper.getDeviceModel().equals("J205")) ) {
			wrongOrientation = false;
			g.setFont(font);
			// 180, 320 is the centre of a 360 by 640 screen; on other sizes the slide stays
			// anchored at that point.
			g.drawImage(background, 180, 320, Graphics.HCENTER | Graphics.VCENTER);

			// Width divided by the bottom-row entry count, length - 3: on 360 px, 6 entries give
			// 120 and 7 give 90; the 5-entry layout doesn't use it.
			int itemSpace = this.getWidth() / (icons.length - 3);
			// Both rows start at the first icon's width less 3, which is 57 for a 60 px icon, and
			// advance after each entry is drawn.
			int bottomRowX = icons[0].getWidth() - 3;
			int topRowX = icons[0].getWidth() - 3;

			// Cleared before the hit test so that a frame with the pointer over no entry leaves
			// -1.
			focusedItem = -1;
			for (int i = 0; i < selectedIcons.length; ++i) {
				// Entries with a null selected icon are not drawn, but the position steps below
				// still run for them, so the later entries keep their places.
				if (selectedIcons[i] != null) {
					if (AdHelper.isEnabled()) {
						// Entries 0 to 2 form the top row at topRowX, later ones the bottom row
						// at bottomRowX. With ads on, the rows sit inside the top and bottom ad
						// margins; without, they touch the screen edges.
						if (i <= 2) {
							// The hit box starts at topRowX + 25 minus the width of icons[1]
							// and spans one selected icon; topRowX 57 with 60 px icons gives 22
							// to 82.
							int topItemX = (topRowX + 10) - icons[1].getWidth();
							int topItemY = AdHelper.getTopMargin();
							topItemX = topItemX + 15;

							if (pointerX >= topItemX && pointerX <= topItemX + selectedIcons[i].getWidth() && pointerY >= topItemY
									&& pointerY <= topItemY + selectedIcons[i].getHeight()) {
								focusedItem = i;

								// Centred half an icon below the top margin, which puts the icon's
								// top edge on the margin and matches the hit box starting at
								// topItemY.
								int y = selectedIcons[i].getHeight() / 2 + AdHelper.getTopMargin();
								g.drawImage(selectedIcons[i], topRowX, y, Graphics.HCENTER | Graphics.VCENTER);
							} else {

								int y = selectedIcons[i].getHeight() / 2 + AdHelper.getTopMargin();
								g.drawImage(icons[i], topRowX, y, Graphics.HCENTER | Graphics.VCENTER);
							}
						} else if (pointerX >= bottomRowX - 15 && pointerX <= bottomRowX + selectedIcons[i].getWidth() / 2 && pointerY >= this.getHeight() - AdHelper.getBottomMargin() - selectedIcons[i].getHeight()
								&& pointerY <= this.getHeight() - AdHelper.getBottomMargin()) {

							focusedItem = i;
							// Centred so the icon's bottom edge rests on the bottom margin, inside
							// the hit box tested just above.
							int y = this.getHeight() - AdHelper.getBottomMargin() - selectedIcons[i].getHeight() / 2;
							g.drawImage(selectedIcons[i], bottomRowX, y, Graphics.HCENTER | Graphics.VCENTER);

						} else {

							int y = this.getHeight() - AdHelper.getBottomMargin() - selectedIcons[i].getHeight() / 2;
							g.drawImage(icons[i], bottomRowX, y, Graphics.HCENTER | Graphics.VCENTER);

						}

					} else if (!AdHelper.isEnabled()){

						if (i <= 2) {
							int topItemX = (topRowX + 10) - icons[1].getWidth();
							int topItemY = 0;
							topItemX = topItemX + 15;
							if (pointerX >= topItemX && pointerX <= topItemX + selectedIcons[i].getWidth() && pointerY >= topItemY
									&& pointerY <= topItemY + selectedIcons[i].getHeight()) {
								focusedItem = i;
								int y = icons[i].getHeight() / 2;
								g.drawImage(selectedIcons[i], topRowX, y, Graphics.HCENTER | Graphics.VCENTER);
								g.setColor(overlay.ampmRed, overlay.ampmGreen, overlay.ampmBlue);

							} else {

								int y = selectedIcons[i].getHeight() / 2;
								g.drawImage(icons[i], topRowX, y, Graphics.HCENTER | Graphics.VCENTER);

							}

						} else if (pointerX >= bottomRowX - 15 && pointerX <= bottomRowX + selectedIcons[i].getWidth() / 2 && pointerY >= this.getHeight() - AdHelper.getBottomMargin() - selectedIcons[i].getHeight()
								&& pointerY <= this.getHeight() - AdHelper.getBottomMargin()) {

							focusedItem = i;
							int y = this.getHeight() - icons[i].getHeight() / 2;
							g.drawImage(selectedIcons[i], bottomRowX, y, Graphics.HCENTER | Graphics.VCENTER);

						} else {

							int y = this.getHeight() - selectedIcons[i].getHeight() / 2;
							g.drawImage(icons[i], bottomRowX, y, Graphics.HCENTER | Graphics.VCENTER);

						}

					}
				}
				// Bottom-row step. With 60 px icons and 360 px width, 6 icons give avg 10, sg 24,
				// step 120 - 10 + 20 = 130, so x is 57, 187, 317; 7 icons give 90 - 8 + 7 - 3 =
				// 86, so x is 57, 143, 229, 315; 5 icons mirror the first x, so x is 57, 303.
				if (i > 2) {
					if (this.icons.length == 5) {
						bottomRowX = this.getWidth() - bottomRowX;
					} else if (this.icons.length == 6) {
						int avg = this.icons[0].getWidth() / this.icons.length;
						int sg = this.icons.length * 4;
						bottomRowX = (bottomRowX + itemSpace - avg) + sg - 4;
					} else if (this.icons.length == 7) {
						int avg = this.icons[0].getWidth() / this.icons.length;
						int sg = this.icons.length;
						bottomRowX = (bottomRowX + itemSpace - avg) + sg - 3;
					}

				}

				// Advances by a third of the width plus a third of the icon width, minus 4: 120 +
				// 20 - 4 = 136 on 360 px with 60 px icons, so the top row sits at 57, 193 and 329.
				// It also advances for bottom entries, but only the first three use it.
				topRowX = topRowX + this.getWidth() / 3 + this.icons[i].getWidth() / 3 - 4;
			}

			// The clock and then the ad bars are drawn after the icons, so they cover them where
			// they overlap.
			overlay.updateTime();
			overlay.paintClock(g);

			// The icon positions in this frame were already computed from the margins read
			// earlier, so the size and position calls below can change the layout no sooner than
			// the next paint.
			AdHelper.setBounds(getWidth(), getHeight(), 2, getHeight() - 2);
			if (AdHelper.isEnabled()) {

				if (AdHelper.getBottomMargin() < 40) {
					AdHelper.setAdSize(AdHelper.getAdWidth(), 40);
				}

				if (AdHelper.getTopMargin() < 40) {
					AdHelper.setAdPosition(AdHelper.getAdHeight(), 40);
				}

				AdHelper.drawTopBar(g);
				AdHelper.drawBottomBar(g);
			}
		} else {
			// Black screen with four white centred lines, each one font height below the last,
			// starting 30 px above the middle; a 360 px high canvas with a 30 px font gives
			// baselines at 150, 180, 210 and 240.
			wrongOrientation = true;
			g.setColor(0);
			g.fillRect(0, 0, getWidth(), getHeight());
			g.setColor(255, 255, 255);
			g.drawString("This application does not", (this.getWidth() / 2), (this.getHeight() / 2) - 30, Graphics.HCENTER | Graphics.BASELINE);
			g.drawString(" support Landscape mode.", (this.getWidth() / 2), (this.getHeight() / 2) + this.font.getHeight() - 30, Graphics.HCENTER | Graphics.BASELINE);
			g.drawString("Please shift your device", (this.getWidth() / 2), (this.getHeight() / 2) + (this.font.getHeight() * 2) - 30, Graphics.HCENTER | Graphics.BASELINE);
			g.drawString(" to Portrait mode.", (this.getWidth() / 2), (this.getHeight() / 2) + (this.font.getHeight() * 3) - 30, Graphics.HCENTER | Graphics.BASELINE);
			return;
		}

	}

	/**
	 * Runs on the Timer's thread once a second through TickTask. With an update interval of 30,
	 * updateAd runs on every 30th tick and the counter restarts; an interval of 0 or less makes it
	 * run on every tick. The current slide is then read again from resources, and repaint queues a
	 * paint.
	 */
	public final void tick() {
		System.out.println("....................>>>>>>>addUpdateCounter>>>>>>>>>>>>>>" + updateCounter);
		updateCounter++;
		if (updateCounter >= AdHelper.getUpdateInterval()) {
			System.out.println("....................>>>>>>>inside Update ads>>>>>>>>>>>>>>");
			AdHelper.updateAd(paused);
			updateCounter = 0;
		}
		// nextSlide and previousSlide keep slideIndex in range, so this test passes for every
		// value they produce.
		if (slideIndex < slideCount && slideIndex >= 0) {
			loadSlide(slideIndex);
		}

		repaint();
	}

	/**
	 * background is replaced only once the load ends, so a failed load leaves null instead of the
	 * previous slide. Index 3 reads "/c1/3.jpg".
	 */
	private void loadSlide(int slideIndex) {
		Image loaded = null;
		try {
			loaded = Image.createImage(("/c1/" + slideIndex) + ".jpg");
		} catch (Exception e) {
			e.printStackTrace();
		}
		background = loaded;
	}

	/**
	 * Stores the press point and handles the ad bands. The repaint at the end runs paint's hit
	 * test at this point, which is how focusedItem gets set for the release.
	 */
	public final void pointerPressed(int x, int y) {
		if (!wrongOrientation) {
			this.pointerX = x;
			this.pointerY = y;
			// Both band tests exclude x = 0; the top band also excludes y = 0 and y equal to the
			// top margin.
			if (pointerX > 0 && pointerX < getWidth() && pointerY > 0 && pointerY < AdHelper.getTopMargin()) {

				// press on the top ad area
				if (AdHelper.isEnabled()) {
					// In the top band the visible flag is set only when the top ad shows, and
					// active is always cleared; the bottom band does the mirror.
					if (AdHelper.isTopAdVisible()) {
						AdHelper.setAdVisible(true);
					}
					AdHelper.setAdActive(false);
				}
			} else if (pointerX > 0 && pointerX < getWidth() && pointerY >= getHeight() - AdHelper.getBottomMargin() && pointerY <= getHeight()) {
				if (AdHelper.isEnabled()) {
					if (AdHelper.isBottomAdVisible()) {
						AdHelper.setAdActive(true);
					}
					AdHelper.setAdVisible(false);
				}
			}

			// With no paint before the release, this -1 makes the release fire no entry's action;
			// the repaint below sets it anew once paint runs.
			focusedItem = -1;

			repaint();

			System.out.println("XX" + x);
			System.out.println("YY" + y);
		}
	}

	/**
	 * Acts on the entry focused by the latest paint, then handles the ad bands. Both
	 * AdHelper.isEnabled branches use the same layout, picked by adItemVisible and
	 * removeAdsVisible. Indexes 0, 1 and 2 are previous slide, settings and next slide. The last
	 * index shows AdHelper.getNextScreen() and the one before it calls releaseEngine. With Remove
	 * Ads, the one before that calls resetEngine; with the ad item, index 3 calls removeAds. With
	 * five entries, 3 calls releaseEngine and 4 shows the next screen.
	 */
	public final void pointerReleased(int x, int y) {

		if (!wrongOrientation) {
			this.pointerX = x;
			this.pointerY = y;

			// A value of -1, from a release away from every entry, matches no case below.
			int focusedItem = this.focusedItem;
			if (AdHelper.isEnabled()) {

				if (!adItemVisible) {
					if (removeAdsVisible) {
						if (focusedItem == 0) {

							previousSlide();

						} else if (focusedItem == 2) {

							nextSlide();
						} else if (focusedItem == 1) {

							if (AdHelper.isEnabled()) {
								dialog.prepare();
								AdHelper.showScreen(dialog.screen);
							}
							if (!AdHelper.isEnabled()) {
								dialog.prepare();
								midlet.showScreen(dialog.screen);
							}

						} else if (focusedItem == 3) {
							holder.midlet.resetEngine();
						} else if (focusedItem == 4) {
							holder.midlet.releaseEngine();
						} else if (focusedItem == 5) {

							if (AdHelper.isEnabled()) {
								AdHelper.showScreen(AdHelper.getNextScreen());
							}
							if (!AdHelper.isEnabled()) {
								midlet.display.setCurrent(AdHelper.getNextScreen());
							}
						}
					} else if (!removeAdsVisible) {
						if (focusedItem == 0) {

							previousSlide();

						} else if (focusedItem == 2) {

							nextSlide();
						} else if (focusedItem == 1) {

							if (AdHelper.isEnabled()) {
								dialog.prepare();
								AdHelper.showScreen(dialog.screen);
							}
							if (!AdHelper.isEnabled()) {
								dialog.prepare();
								midlet.showScreen(dialog.screen);
							}

						} else if (focusedItem == 3) {
							holder.midlet.releaseEngine();
						} else if (focusedItem == 4) {

							if (AdHelper.isEnabled()) {
								AdHelper.showScreen(AdHelper.getNextScreen());
							} else {
								System.out.println("ksjfdklsfjklsdjfljlsdfjkl");
								midlet.display.setCurrent(AdHelper.getNextScreen());
							}
						}
					}

				}
				else if (adItemVisible) {
					if (removeAdsVisible) {
						if (focusedItem == 0) {

							previousSlide();

						} else if (focusedItem == 2) {

							nextSlide();
						} else if (focusedItem == 1) {

							if (AdHelper.isEnabled()) {
								dialog.prepare();
								AdHelper.showScreen(dialog.screen);
							}
							if (!AdHelper.isEnabled()) {
								System.out.println("...................33333333333333");
								dialog.prepare();
								midlet.showScreen(dialog.screen);
							}

						} else if (focusedItem == 3) {
							AdHelper.removeAds();
						} else if (focusedItem == 4) {
							holder.midlet.resetEngine();
						} else if (focusedItem == 5) {
							holder.midlet.releaseEngine();
						} else if (focusedItem == 6) {

							if (AdHelper.isEnabled()) {
								AdHelper.showScreen(AdHelper.getNextScreen());
							}
							if (!AdHelper.isEnabled()) {
								midlet.display.setCurrent(AdHelper.getNextScreen());
							}
						}
					} else if (!removeAdsVisible) {
						if (focusedItem == 0) {

							previousSlide();

						} else if (focusedItem == 2) {

							nextSlide();
						} else if (focusedItem == 1) {

							if (AdHelper.isEnabled()) {
								dialog.prepare();
								AdHelper.showScreen(dialog.screen);
							}
							if (!AdHelper.isEnabled()) {
								System.out.println("...................4444444444444");
								dialog.prepare();
								midlet.showScreen(dialog.screen);
							}

						} else if (focusedItem == 3) {
							AdHelper.removeAds();
						} else if (focusedItem == 4) {
							holder.midlet.releaseEngine();
						} else if (focusedItem == 5) {

							if (AdHelper.isEnabled()) {
								AdHelper.showScreen(AdHelper.getNextScreen());
							}
							if (!AdHelper.isEnabled()) {
								midlet.display.setCurrent(AdHelper.getNextScreen());
							}
						}
					}
				}
				// ads are not enabled
			} else if (!AdHelper.isEnabled()) {
				if (!adItemVisible) {
					if (removeAdsVisible) {
						if (focusedItem == 0) {

							previousSlide();

						} else if (focusedItem == 2) {

							nextSlide();
						} else if (focusedItem == 1) {

							if (AdHelper.isEnabled()) {
								AdHelper.showScreen(dialog.screen);
							}
							if (!AdHelper.isEnabled()) {
								dialog.prepare();
								midlet.showScreen(dialog.screen);
							}

						} else if (focusedItem == 3) {
							holder.midlet.resetEngine();
						} else if (focusedItem == 4) {
							holder.midlet.releaseEngine();
						} else if (focusedItem == 5) {

							if (AdHelper.isEnabled()) {
								AdHelper.showScreen(AdHelper.getNextScreen());
							}
							if (!AdHelper.isEnabled()) {
								midlet.display.setCurrent(AdHelper.getNextScreen());
							}
						}
					} else if (!removeAdsVisible) {
						if (focusedItem == 0) {

							previousSlide();

						} else if (focusedItem == 2) {

							nextSlide();
						} else if (focusedItem == 1) {

							if (AdHelper.isEnabled()) {
								AdHelper.showScreen(dialog.screen);
							}
							if (!AdHelper.isEnabled()) {
								dialog.prepare();
								midlet.showScreen(dialog.screen);
							}

						} else if (focusedItem == 3) {
							holder.midlet.releaseEngine();
						} else if (focusedItem == 4) {

							if (AdHelper.isEnabled()) {
								AdHelper.showScreen(AdHelper.getNextScreen());
							}
							if (!AdHelper.isEnabled()) {
								midlet.display.setCurrent(AdHelper.getNextScreen());
							}
						}
					}

				}
				else if (adItemVisible) {
					if (removeAdsVisible) {
						if (focusedItem == 0) {

							previousSlide();

						} else if (focusedItem == 2) {

							nextSlide();
						} else if (focusedItem == 1) {

							if (AdHelper.isEnabled()) {
								AdHelper.showScreen(dialog.screen);
							}
							if (!AdHelper.isEnabled()) {
								dialog.prepare();
								midlet.showScreen(dialog.screen);
							}

						} else if (focusedItem == 3) {
							AdHelper.removeAds();
						} else if (focusedItem == 4) {
							holder.midlet.resetEngine();
						} else if (focusedItem == 5) {
							holder.midlet.releaseEngine();
						} else if (focusedItem == 6) {

							if (AdHelper.isEnabled()) {
								AdHelper.showScreen(AdHelper.getNextScreen());
							}
							if (!AdHelper.isEnabled()) {
								midlet.display.setCurrent(AdHelper.getNextScreen());
							}
						}
					} else if (!removeAdsVisible) {
						if (focusedItem == 0) {

							previousSlide();

						} else if (focusedItem == 2) {

							nextSlide();
						} else if (focusedItem == 1) {

							if (AdHelper.isEnabled()) {
								AdHelper.showScreen(dialog.screen);
							}
							if (!AdHelper.isEnabled()) {
								dialog.prepare();
								midlet.showScreen(dialog.screen);
							}
						} else if (focusedItem == 3) {
							AdHelper.removeAds();
						} else if (focusedItem == 4) {
							holder.midlet.releaseEngine();
						} else if (focusedItem == 5) {

							if (AdHelper.isEnabled()) {
								AdHelper.showScreen(AdHelper.getNextScreen());
							} else {
								System.out.println("he;lllllllllllllllllllllllllllllll" + AdHelper.getNextScreen());
								midlet.display.setCurrent(AdHelper.getNextScreen());
							}
						}
					}
				}

			}

			// A release in the top band, with y from 0 to the top margin inclusive, calls showAd
			// when the top ad is visible; one in the bottom band calls hideAd when the bottom ad
			// is visible.
			if (pointerX > 0 && pointerX <= getWidth() && pointerY >= 0 && pointerY <= AdHelper.getTopMargin()) {
				if (AdHelper.isEnabled()) {
					if (AdHelper.isTopAdVisible()) {
						AdHelper.setAdVisible(true);
						AdHelper.setAdActive(false);
						AdHelper.showAd();
					}
				}
			} else if (pointerX > 0 && pointerX < getWidth() && pointerY >= getHeight() - AdHelper.getBottomMargin() && pointerY <= getHeight()) {
				if (AdHelper.isEnabled()) {
					if (AdHelper.isBottomAdVisible()) {
						AdHelper.setAdActive(true);
						AdHelper.setAdVisible(false);
						AdHelper.hideAd();
					}
				}
			}

			// Both flags end false after every portrait release, so the values set just above last
			// only through the showAd or hideAd call.
			AdHelper.setAdVisible(false);
			AdHelper.setAdActive(false);
		}
		// This also runs in notice mode. -100, -100 lies above and left of the screen, so the next
		// paint's hit test finds no on-screen entry under it.
		this.pointerX = -100;
		this.pointerY = -100;
	}

	/**
	 * Only stores the point; no repaint is requested, so focusedItem follows the drag at the next
	 * paint, whether from a tick or from another event.
	 */
	public final void pointerDragged(int x, int y) {
		if (!wrongOrientation) {

			this.pointerX = x;
			this.pointerY = y;
		}
	}

	public final void keyPressed(int key) {
		if (!wrongOrientation) {
			// Keys -5 and KEY_NUM5 are handled by the ad case below; any other key first clears
			// the ad's visible and active flags.
			if (key != -5 && key != Canvas.KEY_NUM5) {
				AdHelper.setAdVisible(false);
				AdHelper.setAdActive(false);
			}
			switch (key) {

			case Canvas.KEY_NUM4:
				// Wraps around: with 6 entries, 0 goes to 5. From -1 after a pointer release, NUM4
				// gives -2 and then 5, and NUM6 gives 0.
				focusedItem--;
				if (focusedItem < 0) {
					focusedItem = itemLabels.length - 1;
				}
				break;
			case Canvas.KEY_NUM6:
				focusedItem++;
				if (focusedItem > itemLabels.length - 1) {
					focusedItem = 0;
				}
				break;
			case -5:
			case Canvas.KEY_NUM5:
				if (AdHelper.isEnabled()) {
					if (AdHelper.isAdExpanded()) {
						if (AdHelper.isTopAdVisible()) {
							AdHelper.showAd();
						}
					} else if (AdHelper.isAdCollapsed()) {
						if (AdHelper.isBottomAdVisible()) {
							AdHelper.hideAd();
						}
					}
					AdHelper.setAdVisible(false);
					AdHelper.setAdActive(false);
				}
				break;

			default:
				break;
			}
			// Reloads the current slide and repaints after every key, including keys that change
			// nothing.
			if (slideIndex < slideCount && slideIndex >= 0) {
				loadSlide(slideIndex);
			}
			repaint();
		}
	}

	/**
	 * Wraps past the last slide: with 5 slides, index 4 goes to 0.
	 */
	private void nextSlide() {
		slideIndex++;
		if (slideIndex > slideCount - 1) {
			slideIndex = 0;
		}
		loadSlide(slideIndex);
		repaint();
	}

	/**
	 * Wraps below the first slide: with 5 slides, index 0 goes to 4.
	 */
	private void previousSlide() {
		slideIndex--;
		if (slideIndex < 0) {
			slideIndex = slideCount - 1;
		}
		loadSlide(slideIndex);
		repaint();
	}

	/**
	 * With ads off, showNotify starts no timer, so tick never runs from here.
	 */
	protected final void showNotify() {
		paused = false;
		if (AdHelper.isEnabled())
			startTimer();
	}

	/**
	 * The timer keeps running while an ad is loading, so tick goes on calling updateAd with paused
	 * set to true.
	 */
	protected final void hideNotify() {
		paused = true;
		if (AdHelper.isEnabled() && !AdHelper.isAdLoading()) {
			stopTimer();
		}
	}

	public final void startTimer() {
		if (timer == null) {
			timer = new Timer();
			TickTask tickTask = new TickTask(this);
			// First run 100 ms after scheduling, then every 1000 ms, each on the Timer's own
			// background thread.
			timer.schedule(tickTask, 100, 1000);
		}
	}

	public final void stopTimer() {
		// A cancelled java.util.Timer can't schedule again, so the field is cleared and the next
		// startTimer builds a new one.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
	}

}
