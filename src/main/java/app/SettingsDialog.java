/*
 * Builds a Settings form with four popup choices (face, marks, date, hands), each listing the same
 * seventeen colour names. prepare moves each group's selection onto the name held in the matching
 * static field. refresh does the reverse and writes the chosen names back into the statics, which
 * every instance shares and which start as "White". Any command only returns to the slideshow
 * canvas.
 */
package app;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Colour settings screen. The four static names are what ClockFace paints with; refresh copies the
 * form's choices into them.
 */
public final class SettingsDialog implements CommandListener {
    /**
     * An index into this array is also the index of the same entry in every ChoiceGroup, so select
     * and refresh convert between names and selections through it; a name not in it, such as a
     * misspelt one, matches nothing.
     */
    private static final String[] colorNames = {"Blue", "Deep Sky Blue", "Cyan", "Dark Green",
            "Spring Green", "Red", "Orange", "Dark Pink", "Dark Voilet", "Yellow", "Black", "White",
            "Lime", "Hotpink", "Magenta", "Orchid", "Crimson"};
    public static String faceColor = "White";
    public static String markColor = "White";
    public static String dateColor = "White";
    public static String handColor = "White";
    public Form screen;
    private SlideshowCanvas controller;
    private ChoiceGroup faceChoice;
    private ChoiceGroup markChoice;
    private ChoiceGroup dateChoice;
    private ChoiceGroup handChoice;

    public SettingsDialog(SlideshowCanvas controller) {
        this.controller = controller;
        screen = new Form("Settings");
        faceChoice = new ChoiceGroup("Face", ChoiceGroup.POPUP, colorNames, null);
        markChoice = new ChoiceGroup("Marks", ChoiceGroup.POPUP, colorNames, null);
        dateChoice = new ChoiceGroup("Date", ChoiceGroup.POPUP, colorNames, null);
        handChoice = new ChoiceGroup("Hands", ChoiceGroup.POPUP, colorNames, null);
        screen.append(faceChoice);
        screen.append(markChoice);
        screen.append(dateChoice);
        screen.append(handChoice);
        screen.addCommand(new Command("Back", Command.BACK, 1));
        screen.setCommandListener(this);
        // Lets a new form open on the colours already stored in the statics rather than on each
        // group's default selection.
        prepare();
    }

    public final void prepare() {
        select(faceChoice, faceColor);
        select(markChoice, markColor);
        select(dateChoice, dateColor);
        select(handChoice, handColor);
    }

    /**
     * A linear search over unique names, so at most one index is set; an unknown name leaves the
     * group's selection as it was.
     */
    private void select(ChoiceGroup choice, String name) {
        for (int i = 0; i < colorNames.length; i++) {
            if (colorNames[i].equals(name)) {
                choice.setSelectedIndex(i, true);
            }
        }
    }

    /**
     * Each group holds all seventeen entries, so its selected index falls within colorNames;
     * picking the tenth entry of faceChoice, for example, stores "Yellow" in faceColor.
     */
    public final void refresh() {
        faceColor = colorNames[faceChoice.getSelectedIndex()];
        markColor = colorNames[markChoice.getSelectedIndex()];
        dateColor = colorNames[dateChoice.getSelectedIndex()];
        handColor = colorNames[handChoice.getSelectedIndex()];
    }

    /**
     * Any command, whatever its label, lands here; this only switches back to the controller and
     * does not call refresh.
     */
    public final void commandAction(Command command, Displayable displayable) {
        controller.holder.midlet.showScreen(controller);
    }
}
