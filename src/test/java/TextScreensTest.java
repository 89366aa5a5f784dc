/*
 * Checks the Instructions screen's wrapping and clamped line scrolling, and that item 4's screen
 * scrolls without key presses. Both tests share one start and return to the main menu.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class TextScreensTest {
	@BeforeClass
	public static void start() {
		Phone.startInLanguage(0);
	}

	@Test
	public void instructionsWrapTheHelpAndScrollWithinBounds() {
		Phone.open(3, 12);
		String[] lines = (String[]) Phone.get(Phone.canvas, "textLines");
		int visible = (Integer) Phone.get(Phone.canvas, "visibleLines");
		assertTrue(lines.length > visible);
		for (String line : lines)
			assertTrue(line, Phone.canvas.smallFont.stringWidth(line) <= 340 && line.indexOf("<b") == -1);

		Phone.press(Phone.UP, 1);
		// UP at the top leaves scrollLine at 0.
		assertEquals(0, Phone.get(Phone.canvas, "scrollLine"));
		Phone.press(Phone.DOWN, 2);
		assertEquals(2, Phone.get(Phone.canvas, "scrollLine"));
		Phone.press(Phone.DOWN, lines.length);
		// Scrolling stops where the last line fills the bottom of the view.
		assertEquals(lines.length - visible, Phone.get(Phone.canvas, "scrollLine"));

		Phone.back(Phone.SOFT_RIGHT);
	}

	@Test
	public void aboutScrollsByItself() {
		Phone.open(4, 20);
		int position = (Integer) Phone.get(Phone.canvas, "textScrollPos");
		Phone.sleep(500);
		// textScrollPos grows over 500 ms with no key pressed.
		assertTrue((Integer) Phone.get(Phone.canvas, "textScrollPos") > position);

		Phone.back(Phone.SOFT_RIGHT);
	}
}
