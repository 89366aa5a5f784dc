/*
 * Pushes each Settings row past its bounds and checks the stored values in records 5 to 10. It
 * also checks that a language change swaps default phrases for that language's but keeps an edited
 * phrase.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class SettingsTest {
	@Test
	public void settingsChangeEachValueWithinItsBoundsAndRelocalizeDefaultPhrases() throws Exception {
		Phone.startInLanguage(0);
		// An edited phrase, which must survive the language change.
		LedScrollerCanvas.phrases[2] = "My own";
		Phone.open(2, 11);

		// from the last row (shape) up to the first (language), each pushed past its bounds
		Phone.press(Phone.DOWN, 7);
		Phone.press(Phone.RIGHT, 5);
		Phone.press(Phone.UP, 1);
		Phone.press(Phone.RIGHT, 10);
		Phone.press(Phone.UP, 1);
		Phone.press(Phone.RIGHT, 7);
		Phone.press(Phone.UP, 1);
		Phone.press(Phone.RIGHT, 5);
		Phone.press(Phone.LEFT, 1);
		Phone.press(Phone.UP, 1);
		Phone.press(Phone.LEFT, 5);
		Phone.press(Phone.UP, 3);
		Phone.press(Phone.LEFT, 1);
		Phone.press(Phone.RIGHT, 9);
		Phone.press(Phone.LEFT, 1);
		// The final LEFT press leaves 6, so the RIGHT presses before it ended on 7.
		assertEquals(6, LedScrollerCanvas.languageIndex);

		Phone.back(Phone.SOFT_RIGHT);
		// speed, blinking, colour, border, shape, language
		assertArrayEquals(new String[] {"1", "2", "5", "8", "3", "6"},
				Arrays.copyOfRange(Phone.records(), 5, 11));
		assertEquals(UiStrings.greetingHello[6], LedScrollerCanvas.phrases[1]);
		assertEquals("My own", LedScrollerCanvas.phrases[2]);
		assertEquals(UiStrings.phraseYouAreBeautiful[6], LedScrollerCanvas.phrases[3]);
		// After a fresh start only phrase 4 is checked, so the scroller shows just the credits
		// line of language 6.
		assertEquals(UiStrings.creditsFullLine[6] + "|", new String(Phone.canvas.textChars));
	}
}
