/*
 * Works the Set Text screen: toggling a check, editing phrase 1 through the TextBox and OK
 * command, then the scroller text and saved record built from them, and the rule that unchecking
 * every phrase re-checks phrase 4.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Display;

import org.junit.Test;

public class SetTextTest {
	@Test
	public void setTextChecksAndEditsPhrasesThenBuildsTheScrollerText() throws Exception {
		Phone.startInLanguage(0);
		Phone.open(1, 24);
		boolean[] checks = (boolean[]) Phone.get(Phone.canvas, "checkedItems");

		// row 1: the check column toggles the check, the text column opens the TextBox
		Phone.press(Phone.DOWN, 1);
		Phone.press(Phone.FIRE, 1);
		assertEquals(true, checks[1]);
		Phone.press(Phone.RIGHT, 1);
		Phone.press(Phone.FIRE, 1);
		MainMidlet midlet = Phone.midlet;
		// The TextBox opens holding the row's current phrase, the language 0 default.
		assertEquals("Hello", midlet.textBox.getString());
		midlet.textBox.setString("Hi there");
		// The OK command is sent straight to the MIDlet, as the TextBox would send it.
		midlet.commandAction(MainMidlet.okCommand, midlet.textBox);
		assertEquals("Hi there", LedScrollerCanvas.phrases[1]);
		Phone.sleep(200);
		assertSame(Phone.canvas, Display.getDisplay(midlet).getCurrent());

		Phone.back(Phone.SOFT_RIGHT);
		String credits = LedScrollerCanvas.phrases[4];
		// Only phrases 1 and 4 are checked, so only they reach the scroller text.
		assertEquals("Hi there|" + credits + "|", new String(Phone.canvas.textChars));
		// Record index 1 holds phrase 1.
		assertEquals("Hi there", Phone.records()[1]);

		// unchecking every phrase brings back phrase 4's check
		Phone.open(1, 24);
		Phone.press(Phone.DOWN, 1);
		Phone.press(Phone.FIRE, 1);
		Phone.press(Phone.DOWN, 3);
		Phone.press(Phone.FIRE, 1);
		assertArrayEquals(new boolean[] {false, false, false, false, true, false}, checks);
		Phone.back(Phone.SOFT_RIGHT);
		assertEquals(credits + "|", new String(Phone.canvas.textChars));
	}
}
