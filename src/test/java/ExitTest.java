/*
 * Checks that main menu item 5 writes phrases, settings and checks to the LED_SCROLLER record
 * store, and that a second headless start reads them back and skips the language menu. File-backed
 * record stores under a temporary home keep the records after the first MIDlet ends.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class ExitTest {
	static final String[] SETTINGS = {"speedIndex", "blinkIndex", "colourIndex", "borderIndex", "shapeIndex"};

	@Test
	public void exitSavesTheSettingsAndTheNextStartRestoresThem() throws Exception {
		// record stores in files, under a home of the test's own
		System.setProperty("user.home", Files.createTempDirectory("home").toString());
		Phone.startInLanguage(2, "--rms", "file");
		LedScrollerCanvas.phrases[0] = "zero";
		boolean[] checks = (boolean[]) Phone.get(Phone.canvas, "checkedItems");
		checks[0] = true;
		checks[5] = true;
		for (int i = 0; i < SETTINGS.length; i++) {
			Field field = LedScrollerCanvas.class.getDeclaredField(SETTINGS[i]);
			field.setAccessible(true);
			// 3 - i % 3 gives 3, 2, 1, 3, 2 for the five settings, the values expected after the
			// five phrases in the records.
			field.setInt(null, 3 - i % 3);
		}
		Phone.open(5, -1);
		Phone.sleep(200);

		// A different current MIDlet shows the first one has ended.
		assertNotSame(Phone.midlet, MIDletBridge.getCurrentMIDlet());
		// Record order: five phrases, the five settings, the language index, then six check flags.
		String[] saved = {"zero", "Hallo", UiStrings.phraseILoveYou[2], UiStrings.phraseYouAreBeautiful[2],
				UiStrings.creditsFullLine[2], "3", "2", "1", "3", "2", "2", "true", "false", "false",
				"false", "true", "true"};
		assertArrayEquals(saved, Phone.records());

		// a new start, in classes of its own: from the logo straight to the main menu
		Headless.main(new String[] {"--rms", "file", "--appclasspath", "target/classes",
				"--resizableDevice", "360", "360", "MainMidlet"});
		Object canvas = Phone.get(MIDletBridge.getCurrentMIDlet(), "textCanvas");
		// The app is loaded from target/classes in its own class loader, so its canvas class
		// differs from the test's and its fields are read by reflection.
		assertNotSame(LedScrollerCanvas.class, canvas.getClass());
		boolean languageMenu = false;
		// Waits up to 200 polls for state 2, noting whether state 23, the language menu, ever
		// appears.
		for (int i = 0; i < 200 && !Integer.valueOf(2).equals(Phone.get(canvas, "state")); i++, Phone.sleep(50))
			languageMenu |= Integer.valueOf(23).equals(Phone.get(canvas, "state"));
		assertEquals(2, Phone.get(canvas, "state"));
		assertFalse(languageMenu);

		assertArrayEquals(Arrays.copyOf(saved, 5), Arrays.copyOf((String[]) Phone.get(canvas, "phrases"), 5));
		assertArrayEquals(checks, (boolean[]) Phone.get(canvas, "checkedItems"));
		for (int i = 0; i < SETTINGS.length; i++)
			assertEquals(saved[i + 5], "" + Phone.get(canvas, SETTINGS[i]));
		assertEquals(2, Phone.get(canvas, "languageIndex"));
	}
}
