/*
 * Draws an analog clock with a ring, twelve hour marks, three hands and a date/time line, coloured
 * by names read from SettingsDialog. updateTime fills static hour, minute, second, AM/PM and date
 * fields from a Calendar, and paintClock reads them, so the picture shows the time of the last
 * updateTime call. Each mark and hand angle becomes a degree index into SinCosTable; the cos and
 * sin entries are multiplied by a length and divided by 10000 to get a pixel offset from the
 * centre. Colour names are matched by exact string comparison against the same seventeen names for
 * all four settings.
 */
package app;

import java.util.Calendar;
import java.util.TimeZone;

import javax.microedition.lcdui.Graphics;

public final class ClockFace {

    /**
     * Ring colour components. They keep their last value when the colour name matches none of the
     * branches, and they start at black.
     */
    private int faceRed = 0;
    private int faceGreen = 0;
    private int faceBlue = 0;
    /**
     * Set from SettingsDialog.dateColor and used only for the date and time text drawn in
     * paintClock.
     */
    public int ampmRed = 0;
    public int ampmGreen = 0;
    public int ampmBlue = 0;
    /**
     * Hour-mark colour. minuteBlue has no initializer, but as an int field it also starts at 0.
     */
    private int minuteRed = 0;
    private int minuteGreen = 0;
    private int minuteBlue;
    /**
     * One colour shared by all three hands, set from SettingsDialog.handColor.
     */
    private int secondRed = 0;
    private int secondGreen = 0;
    private int secondBlue = 0;
    /**
     * Static, so every ClockFace shares one time snapshot. Until updateTime succeeds these stay 0,
     * and the text reads 00/00/0 00:00:00 AM.
     */
    private static int hour = 0;
    private static int minute = 0;
    private static int second = 0;
    /**
     * Holds the Calendar.AM_PM value, where 0 is AM and 1 is PM. paintClock shows any non-zero
     * value as PM.
     */
    private static int isPm = 0;
    private static int day = 0;
    private static int month = 0;
    private static int year = 0;
    private SlideshowCanvas controller;

    /**
     * The controller is used only to reach its dialog, which is refreshed before every colour
     * lookup in paintClock.
     */
    public ClockFace(SlideshowCanvas controller) {
        this.controller = controller;
    }

    /**
     * Reads the current time in a fixed +05:30 zone. On an exception, the previous field values are
     * kept.
     */
    public final void updateTime() {
        try {
            // A fixed zone ID is passed to the Calendar, so the device's own zone setting does not
            // change the shown time.
            TimeZone tz = TimeZone.getTimeZone("GMT+05:30");
            Calendar c = Calendar.getInstance(tz);
            // Calendar.HOUR runs from 0 to 11, so noon and midnight come back as 0 and are shown
            // as 12.
            hour = c.get(Calendar.HOUR);
            if (hour == 0) {
                hour = 12;
            }
            minute = c.get(Calendar.MINUTE);
            second = c.get(Calendar.SECOND);
            isPm = c.get(Calendar.AM_PM);
            day = c.get(Calendar.DAY_OF_MONTH);
            // Calendar.MONTH is zero-based, so January reads 0 and is stored as 1.
            month = c.get(Calendar.MONTH) + 1;
            year = c.get(Calendar.YEAR);
        } catch (Exception e) {
            System.out.println("Exception in calculateTime=" + e);
        }
    }

    public final void paintClock(Graphics g) {

        g.setFont(SlideshowCanvas.font);
        int cs;
        // The diameter cs comes from the smaller clip dimension. Portrait takes off a tenth plus a
        // twentieth (two integer divisions) and then 10 more: width 240 gives 240 - (24 + 12) - 10
        // = 194.
        if (g.getClipWidth() < g.getClipHeight()) {
            cs = g.getClipWidth() - ((g.getClipWidth() / 10) + (g.getClipWidth() / 20)) - 10;
        } else {
            // Landscape takes off twice a tenth and then 10 more: height 240 gives 240 - 48 - 10 =
            // 182.
            cs = g.getClipHeight() - ((g.getClipHeight() / 10) << 1) - 10;
        }

        // The centre is half the clip width and height; the clip origin is not added.
        int xc = g.getClipWidth() / 2;
        int yc = g.getClipHeight() / 2;
        // Hand lengths are fractions of the diameter. For cs 194 the hour hand is 48 and the
        // minute and second hands are both 77 (388 / 5), which stops them short of the ring at
        // radius 97.
        int hs = cs / 4;
        int ms = (cs << 1) / 5;
        int ss = (cs << 1) / 5;
        int mark = 0;
        int drawX = 0;
        int drawY = 0;

        // face color
        controller.dialog.refresh();
        // A name outside the list leaves the previous RGB values in place, so the ring keeps its
        // last colour.
        if (SettingsDialog.faceColor.equals("Blue")) {
            faceRed = 0;
            faceGreen = 0;
            faceBlue = 255;
        } else if (SettingsDialog.faceColor.equals("Deep Sky Blue")) {
            faceRed = 0;
            faceGreen = 191;
            faceBlue = 255;
        } else if (SettingsDialog.faceColor.equals("Cyan")) {
            faceRed = 0;
            faceGreen = 255;
            faceBlue = 255;
        } else if (SettingsDialog.faceColor.equals("Dark Green")) {
            faceRed = 0;
            faceGreen = 100;
            faceBlue = 0;
        } else if (SettingsDialog.faceColor.equals("Spring Green")) {
            faceRed = 0;
            faceGreen = 255;
            faceBlue = 127;
        } else if (SettingsDialog.faceColor.equals("Red")) {
            faceRed = 255;
            faceGreen = 0;
            faceBlue = 0;
        } else if (SettingsDialog.faceColor.equals("Orange")) {
            faceRed = 255;
            faceGreen = 165;
            faceBlue = 0;
        } else if (SettingsDialog.faceColor.equals("Dark Pink")) {
            faceRed = 255;
            faceGreen = 20;
            faceBlue = 147;
        } else if (SettingsDialog.faceColor.equals("Dark Voilet")) {
            faceRed = 148;
            faceGreen = 0;
            faceBlue = 211;
        } else if (SettingsDialog.faceColor.equals("Yellow")) {
            faceRed = 255;
            faceGreen = 255;
            faceBlue = 0;
        } else if (SettingsDialog.faceColor.equals("Black")) {
            faceRed = 0;
            faceGreen = 0;
            faceBlue = 0;
        } else if (SettingsDialog.faceColor.equals("White")) {
            faceRed = 255;
            faceGreen = 255;
            faceBlue = 255;
        } else if (SettingsDialog.faceColor.equals("Lime")) {
            faceRed = 35;
            faceGreen = 179;
            faceBlue = 160;
        } else if (SettingsDialog.faceColor.equals("Hotpink")) {
            faceRed = 255;
            faceGreen = 110;
            faceBlue = 180;
        } else if (SettingsDialog.faceColor.equals("Magenta")) {
            faceRed = 255;
            faceGreen = 0;
            faceBlue = 255;
        } else if (SettingsDialog.faceColor.equals("Orchid")) {
            faceRed = 218;
            faceGreen = 112;
            faceBlue = 233;
        } else if (SettingsDialog.faceColor.equals("Crimson")) {
            faceRed = 220;
            faceGreen = 20;
            faceBlue = 60;
        }


        // big circle in the face color
        g.setColor(faceRed, faceGreen, faceBlue);
        // Three concentric circles one pixel apart make a ring three pixels thick. The bounding
        // box grows by 2 each time, so all three keep the centre (xc, yc).
        g.drawArc(xc - (cs / 2), yc - (cs / 2), cs, cs, 0, 360);
        g.drawArc(xc - (cs / 2) - 1, yc - (cs / 2) - 1, cs + 2, cs + 2, 0, 360);
        g.drawArc(xc - (cs / 2) - 2, yc - (cs / 2) - 2, cs + 4, cs + 4, 0, 360);

        // hour marks
        for (int i = 1; i <= 60; i++) {
            // Only every fifth of the sixty steps draws, which gives twelve hour marks.
            if (i % 5 == 0) {
                // Clock positions run clockwise from 12, while table angles run counter-clockwise
                // from 3 o'clock. So the index is 90 minus 6 degrees per step, plus 360 to keep it
                // positive. Step 15 gives 450 - 90 = 360, which wraps to 0 and points right. The
                // indices stay between 0 and 345.
                mark = 360 - (i * 6) + 90;
                if (mark >= 360) {
                    mark -= 360;
                }

                // The sine is subtracted because screen y grows downwards. Marks sit at the
                // minute-hand radius ms, not on the ring.
                drawX = xc + (SinCosTable.cos[mark] * ms / 10000);
                drawY = yc - (SinCosTable.sin[mark] * ms / 10000);

                // The mark colour is looked up inside the loop, so the refresh and the string
                // matching run twelve times per paint.
                controller.dialog.refresh();
                if (SettingsDialog.markColor.equals("Blue")) {
                    minuteRed = 0;
                    minuteGreen = 0;
                    minuteBlue = 255;
                } else if (SettingsDialog.markColor.equals("Deep Sky Blue")) {
                    minuteRed = 0;
                    minuteGreen = 191;
                    minuteBlue = 255;
                } else if (SettingsDialog.markColor.equals("Cyan")) {
                    minuteRed = 0;
                    minuteGreen = 255;
                    minuteBlue = 255;
                } else if (SettingsDialog.markColor.equals("Dark Green")) {
                    minuteRed = 0;
                    minuteGreen = 100;
                    minuteBlue = 0;
                } else if (SettingsDialog.markColor.equals("Spring Green")) {
                    minuteRed = 0;
                    minuteGreen = 255;
                    minuteBlue = 127;
                } else if (SettingsDialog.markColor.equals("Red")) {
                    minuteRed = 255;
                    minuteGreen = 0;
                    minuteBlue = 0;
                } else if (SettingsDialog.markColor.equals("Orange")) {
                    minuteRed = 255;
                    minuteGreen = 165;
                    minuteBlue = 0;
                } else if (SettingsDialog.markColor.equals("Dark Pink")) {
                    minuteRed = 255;
                    minuteGreen = 20;
                    minuteBlue = 147;
                } else if (SettingsDialog.markColor.equals("Dark Voilet")) {
                    minuteRed = 148;
                    minuteGreen = 0;
                    minuteBlue = 211;
                } else if (SettingsDialog.markColor.equals("Yellow")) {
                    minuteRed = 255;
                    minuteGreen = 255;
                    minuteBlue = 0;
                } else if (SettingsDialog.markColor.equals("Black")) {
                    minuteRed = 0;
                    minuteGreen = 0;
                    minuteBlue = 0;
                } else if (SettingsDialog.markColor.equals("White")) {
                    minuteRed = 255;
                    minuteGreen = 255;
                    minuteBlue = 255;
                } else if (SettingsDialog.markColor.equals("Lime")) {
                    minuteRed = 35;
                    minuteGreen = 179;
                    minuteBlue = 160;
                } else if (SettingsDialog.markColor.equals("Hotpink")) {
                    minuteRed = 255;
                    minuteGreen = 110;
                    minuteBlue = 180;
                } else if (SettingsDialog.markColor.equals("Magenta")) {
                    minuteRed = 255;
                    minuteGreen = 0;
                    minuteBlue = 255;
                } else if (SettingsDialog.markColor.equals("Orchid")) {
                    minuteRed = 218;
                    minuteGreen = 112;
                    minuteBlue = 233;
                } else if (SettingsDialog.markColor.equals("Crimson")) {
                    minuteRed = 220;
                    minuteGreen = 20;
                    minuteBlue = 60;
                }
                g.setColor(minuteRed, minuteGreen, minuteBlue);
                // Each mark is a 6 by 6 square whose top-left corner is one pixel left of the
                // computed point, so the square lies below and mostly to the right of it.
                g.fillRect(drawX - 1, drawY, 6, 6);
            }
        }

        g.setFont(SlideshowCanvas.font);
        // Builds "dd/mm/yyyy hh:mm:ss" followed by AM or PM. Every field but the year is
        // zero-padded to two digits, so day 5 and month 3 give "05/03/".
        String s = "";
        if (day < 10) {
            s = s + "0" + day + "/";
        } else {
            s = s + day + "/";
        }

        if (month < 10) {
            s = s + "0" + month + "/";
        } else {
            s = s + month + "/";
        }
        s = s + year + " ";
        if (hour < 10) {
            s = s + "0" + hour + ":";
        } else {
            s = s + hour + ":";
        }
        if (minute < 10) {
            s = s + "0" + minute + ":";
        } else {
            s = s + minute + ":";
        }

        if (second < 10) {
            s = s + "0" + second + " ";
        } else {
            s = s + second + " ";
        }
        // Any AM_PM value other than 0 is shown as PM.
        if (isPm == 0) {
            s = s + "AM";
        } else {
            s = s + "PM";
        }

        controller.dialog.refresh();
        if (SettingsDialog.dateColor.equals("Blue")) {
            ampmRed = 0;
            ampmGreen = 0;
            ampmBlue = 255;
        } else if (SettingsDialog.dateColor.equals("Deep Sky Blue")) {
            ampmRed = 0;
            ampmGreen = 191;
            ampmBlue = 255;
        } else if (SettingsDialog.dateColor.equals("Cyan")) {
            ampmRed = 0;
            ampmGreen = 255;
            ampmBlue = 255;
        } else if (SettingsDialog.dateColor.equals("Dark Green")) {
            ampmRed = 0;
            ampmGreen = 100;
            ampmBlue = 0;
        } else if (SettingsDialog.dateColor.equals("Spring Green")) {
            ampmRed = 0;
            ampmGreen = 255;
            ampmBlue = 127;
        } else if (SettingsDialog.dateColor.equals("Red")) {
            ampmRed = 255;
            ampmGreen = 0;
            ampmBlue = 0;
        } else if (SettingsDialog.dateColor.equals("Orange")) {
            ampmRed = 255;
            ampmGreen = 165;
            ampmBlue = 0;
        } else if (SettingsDialog.dateColor.equals("Dark Pink")) {
            ampmRed = 255;
            ampmGreen = 20;
            ampmBlue = 147;
        } else if (SettingsDialog.dateColor.equals("Dark Voilet")) {
            ampmRed = 148;
            ampmGreen = 0;
            ampmBlue = 211;
        } else if (SettingsDialog.dateColor.equals("Yellow")) {
            ampmRed = 255;
            ampmGreen = 255;
            ampmBlue = 0;
        } else if (SettingsDialog.dateColor.equals("Black")) {
            ampmRed = 0;
            ampmGreen = 0;
            ampmBlue = 0;
        } else if (SettingsDialog.dateColor.equals("White")) {
            ampmRed = 255;
            ampmGreen = 255;
            ampmBlue = 255;
        } else if (SettingsDialog.dateColor.equals("Lime")) {
            ampmRed = 35;
            ampmGreen = 179;
            ampmBlue = 160;
        } else if (SettingsDialog.dateColor.equals("Hotpink")) {
            ampmRed = 255;
            ampmGreen = 110;
            ampmBlue = 180;
        } else if (SettingsDialog.dateColor.equals("Magenta")) {
            ampmRed = 255;
            ampmGreen = 0;
            ampmBlue = 255;
        } else if (SettingsDialog.dateColor.equals("Orchid")) {
            ampmRed = 218;
            ampmGreen = 112;
            ampmBlue = 233;
        } else if (SettingsDialog.dateColor.equals("Crimson")) {
            ampmRed = 220;
            ampmGreen = 20;
            ampmBlue = 60;
        }
        g.setColor(ampmRed, ampmGreen, ampmBlue);
        // The text is centred horizontally at a fixed y of 95, whatever the clip size or ring
        // position.
        g.drawString(s, xc, 95, Graphics.HCENTER | Graphics.TOP);

        controller.dialog.refresh();
        if (SettingsDialog.handColor.equals("Blue")) {
            secondRed = 0;
            secondGreen = 0;
            secondBlue = 255;
        } else if (SettingsDialog.handColor.equals("Deep Sky Blue")) {
            secondRed = 0;
            secondGreen = 191;
            secondBlue = 255;
        } else if (SettingsDialog.handColor.equals("Cyan")) {
            secondRed = 0;
            secondGreen = 255;
            secondBlue = 255;
        } else if (SettingsDialog.handColor.equals("Dark Green")) {
            secondRed = 0;
            secondGreen = 100;
            secondBlue = 0;
        } else if (SettingsDialog.handColor.equals("Spring Green")) {
            secondRed = 0;
            secondGreen = 255;
            secondBlue = 127;
        } else if (SettingsDialog.handColor.equals("Red")) {
            secondRed = 255;
            secondGreen = 0;
            secondBlue = 0;
        } else if (SettingsDialog.handColor.equals("Orange")) {
            secondRed = 255;
            secondGreen = 165;
            secondBlue = 0;
        } else if (SettingsDialog.handColor.equals("Dark Pink")) {
            secondRed = 255;
            secondGreen = 20;
            secondBlue = 147;
        } else if (SettingsDialog.handColor.equals("Dark Voilet")) {
            secondRed = 148;
            secondGreen = 0;
            secondBlue = 211;
        } else if (SettingsDialog.handColor.equals("Yellow")) {
            secondRed = 255;
            secondGreen = 255;
            secondBlue = 0;
        } else if (SettingsDialog.handColor.equals("Black")) {
            secondRed = 0;
            secondGreen = 0;
            secondBlue = 0;
        } else if (SettingsDialog.handColor.equals("White")) {
            secondRed = 255;
            secondGreen = 255;
            secondBlue = 255;
        } else if (SettingsDialog.handColor.equals("Lime")) {
            secondRed = 35;
            secondGreen = 179;
            secondBlue = 160;
        } else if (SettingsDialog.handColor.equals("Hotpink")) {
            secondRed = 255;
            secondGreen = 110;
            secondBlue = 180;
        } else if (SettingsDialog.handColor.equals("Magenta")) {
            secondRed = 255;
            secondGreen = 0;
            secondBlue = 255;
        } else if (SettingsDialog.handColor.equals("Orchid")) {
            secondRed = 218;
            secondGreen = 112;
            secondBlue = 233;
        } else if (SettingsDialog.handColor.equals("Crimson")) {
            secondRed = 220;
            secondGreen = 20;
            secondBlue = 60;
        }
        // This single colour applies to the hour, minute and second hands drawn below.
        g.setColor(secondRed, secondGreen, secondBlue);
        // hour hand, advanced by half a degree per minute
        int t_hour = 360 - (hour * 30) + 90 - minute / 2;
        // The hour angle drops 30 degrees per hour and half a degree per minute. The minute part
        // uses integer division, so it only moves every two minutes. With hours 1 to 12 the raw
        // value lies between 61 and 420, so one wrap keeps it within 0 to 359. At 3:30 it is 450 -
        // 90 - 15 = 345, just below the 3 o'clock direction. Before the first updateTime, hour is
        // 0, giving 450, which wraps to 90.
        if (t_hour >= 360) {
            t_hour -= 360;
        }


        drawX = xc + (SinCosTable.cos[t_hour] * hs / 10000);
        drawY = yc - (SinCosTable.sin[t_hour] * hs / 10000);

        // Five pairs of lines start from points on the two diagonals through the centre (offsets
        // -2 to 2) and meet at the tip. Together they form a hand about five pixels wide at the
        // base that tapers to a point.
        for (int i = -2; i < 3; i++) {
            g.drawLine(xc + i, yc + i, drawX, drawY);
            g.drawLine(xc - i, yc + i, drawX, drawY);
        }


        // minute hand
        int t_min = 360 - (minute * 6) + 90;
        // The minute angle falls 6 degrees per minute, from 450 down to 96 before the wrap. Minute
        // 0 gives 450, which wraps to 90 (straight up); minute 15 gives 360, which wraps to 0.
        if (t_min >= 360) {
            t_min -= 360;
        }

        drawX = xc + (SinCosTable.cos[t_min] * ms / 10000);
        drawY = yc - (SinCosTable.sin[t_min] * ms / 10000);


        // This is the same wedge as the hour hand, drawn after it and therefore on top, at length
        // ms.
        for (int i = -2; i < 3; i++) {
            g.drawLine(xc + i, yc + i, drawX, drawY);
            g.drawLine(xc - i, yc + i, drawX, drawY);

        }

        // second hand
        int t_sec = 360 - (second * 6) + 90;
        // Same formula as the minute hand, using seconds.
        if (t_sec >= 360) {
            t_sec -= 360;
        }
        drawX = xc + (SinCosTable.cos[t_sec] * ss / 10000);
        drawY = yc - (SinCosTable.sin[t_sec] * ss / 10000);
        // The second hand is a single one-pixel line, drawn last so it lies over the other hands.
        g.drawLine(xc, yc, drawX, drawY);

    }
}
