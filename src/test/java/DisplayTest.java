/*
 * Drives the display through the Set Text and Settings screens, then checks the scroller's text,
 * lit LEDs, scrolling, blinking, slow speed and timestamp refresh. All four tests share one MIDlet
 * start, so each ends back on the main menu, and checks and settings carry over into the next
 * test.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

// in name order: the scroll test starts from the default checks, the timestamp test checks one more
// at the fastest speed
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class DisplayTest {
	@BeforeClass
	public static void start() {
		Phone.startInLanguage(0);
	}

	@Test
	public void displayScrollsTheCheckedPhrasesAsLedColumns() {
		LedScrollerCanvas.phrases[1] = "first";
		LedScrollerCanvas.phrases[2] = "second";
		// Set Text: check phrases 1 and 2, uncheck phrase 4
		Phone.open(1, 24);
		Phone.press(Phone.DOWN, 1);
		Phone.press(Phone.FIRE, 1);
		Phone.press(Phone.DOWN, 1);
		Phone.press(Phone.FIRE, 1);
		Phone.press(Phone.DOWN, 2);
		Phone.press(Phone.FIRE, 1);
		Phone.back(Phone.SOFT_RIGHT);

		Phone.open(0, 10);
		LedScrollerCanvas canvas = Phone.canvas;
		// Each checked phrase is followed by a '|' separator, in phrase order.
		assertEquals("first|second|", new String(canvas.textChars));
		BitmapFont font = new BitmapFont(12);
		// glyphCount must equal the pixel width the font gives the whole string.
		assertEquals(font.stringWidth("first|second|"), canvas.glyphCount);
		// one lit LED for each pixel of the font's runs
		int lit = 0, pixels = 0;
		for (byte[] column : canvas.bitmapRows)
			for (byte cell : column)
				lit += cell;
		for (char c : "first|second|".toCharArray()) {
			byte[] runs = font.glyphData[font.glyphChars.indexOf(c)][1];
			// Runs are (x, y, length) triples, and a run of length n lights n + 1 pixels because
			// GlyphTable's loop includes both ends.
			for (int r = 2; r < runs.length; r += 3)
				pixels += runs[r] + 1;
		}
		assertEquals(pixels, lit);
		int x = canvas.scrollX;
		Phone.sleep(200);
		// A smaller scrollX after 200 ms shows the text moved left.
		assertTrue(canvas.scrollX < x);

		Phone.back(Phone.SOFT_LEFT);
	}

	@Test
	public void blinkingHidesTheTextEveryFewFrames() {
		// Settings: blinking (row 2) to Fast
		Phone.open(2, 11);
		Phone.press(Phone.DOWN, 2);
		Phone.press(Phone.RIGHT, 3);
		Phone.back(Phone.SOFT_RIGHT);

		Phone.open(0, 10);
		int hidden = 0, shown = 0;
		// 100 samples at least 10 ms apart; more than 20 of each shows the text alternated rather
		// than staying in one state.
		for (int i = 0; i < 100; i++, Phone.sleep(10)) {
			if (Phone.canvas.showScroll)
				shown++;
			else
				hidden++;
		}
		Phone.back(Phone.SOFT_RIGHT);
		assertTrue(hidden > 20 && shown > 20);
	}

	@Test
	public void slowestSpeedStepsOnceInThreeSeconds() {
		// Settings: speed (row 1) to the slowest
		Phone.open(2, 11);
		Phone.press(Phone.DOWN, 1);
		Phone.press(Phone.LEFT, 3);
		Phone.back(Phone.SOFT_RIGHT);

		Phone.open(0, 10);
		int steps = 0, x = Phone.canvas.scrollX;
		// Counts each change of scrollX over at least two seconds of polling; at the slowest speed
		// at most one change may occur.
		for (int i = 0; i < 200; i++, Phone.sleep(10))
			if (Phone.canvas.scrollX != x) {
				x = Phone.canvas.scrollX;
				steps++;
			}
		Phone.back(Phone.SOFT_RIGHT);

		// back to the fastest for the next test
		Phone.open(2, 11);
		// Moving right three times from the slowest restores the fastest speed for the timestamp
		// test, which runs after this one in name order.
		Phone.press(Phone.DOWN, 1);
		Phone.press(Phone.RIGHT, 3);
		Phone.back(Phone.SOFT_RIGHT);
		assertTrue("steps: " + steps, steps <= 1);
	}

	@Test
	public void theTimestampAtTheEndIsReplacedByAFreshOne() {
		// Set Text: check the date phrase
		Phone.open(1, 24);
		Phone.press(Phone.DOWN, 5);
		Phone.press(Phone.FIRE, 1);
		Phone.back(Phone.SOFT_RIGHT);

		Phone.open(0, 10);
		String before = new String(Phone.canvas.textChars);
		// Polls every 50 ms, at most 300 times, until textChars changes.
		for (int i = 0; i < 300 && before.equals(new String(Phone.canvas.textChars)); i++)
			Phone.sleep(50);
		String after = new String(Phone.canvas.textChars);
		Phone.back(Phone.SOFT_RIGHT);

		// before ends in '|', so searching from length - 2 finds the separator ahead of the last
		// phrase; for "a|b|" that is index 1, leaving "a|".
		String kept = before.substring(0, before.lastIndexOf('|', before.length() - 2) + 1);
		assertTrue(after, after.startsWith(kept) && after.endsWith("|") && !after.equals(before));
		// The first '|' in the new tail is its last character, so exactly one phrase replaced the
		// old last one.
		assertEquals(after.length() - kept.length() - 1, after.substring(kept.length()).indexOf('|'));
	}
}
