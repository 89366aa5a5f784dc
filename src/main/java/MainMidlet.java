/*
 * Creates the scroller canvas, runs it on its own thread and shows it. The canvas can then open a
 * lazily built TextBox through getTextBox, and confirming that box stores its text back into the
 * canvas's selected phrase.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class MainMidlet extends MIDlet implements CommandListener {
    LedScrollerCanvas textCanvas = null;
    public TextBox textBox;
    public static Command okCommand;

    public MainMidlet() {
        textCanvas = new LedScrollerCanvas(this);
        Display display = Display.getDisplay(this);
       
        new Thread(textCanvas).start();
        display.setCurrent(textCanvas);
    }

    protected void destroyApp(boolean flag) throws MIDletStateChangeException {
    }

    protected void pauseApp() {
    }

    protected void startApp() throws MIDletStateChangeException {
    }

    public void commandAction(Command command, Displayable d) {
        if (command == okCommand) {
        	// Writes the edited text back into the phrase that was opened, so selectedPhrase must
        	// not change while the TextBox is open.
        	textCanvas.phrases[textCanvas.selectedPhrase] = textBox.getString();
            // The box and its command are released so that the next getTextBox call builds a fresh
            // box with new prefill text.
            textBox.removeCommand(okCommand);
            textBox = null;
            okCommand = null;
            textCanvas.setFullScreenMode(true);
            Display.getDisplay(this).setCurrent(textCanvas);
        }
    }

    public TextBox getTextBox(String prefillText) {
        // An existing box is returned unchanged and prefillText is ignored. Labels come from
        // UiStrings for the current languageIndex, and input is limited to 200 characters.
        if (textBox == null) {
            okCommand = new Command(UiStrings.labelOk[LedScrollerCanvas.languageIndex], Command.EXIT, 1);
            textBox = new TextBox(UiStrings.labelEditText[LedScrollerCanvas.languageIndex], prefillText, 200, TextField.ANY);
            textBox.addCommand(okCommand);
           
            textBox.setCommandListener(this);
        }

        return textBox;
    }
}
