import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.lang.reflect.Field;

import javax.microedition.rms.RecordStore;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet headless in the test's JVM (one start per JVM) and presses the canvas's keys.
 */
class Phone {
	static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, SOFT_LEFT = -6,
			SOFT_RIGHT = -7;

	static MainMidlet midlet;
	static LedScrollerCanvas canvas;

	static void start(String... extra) {
		// The system class loader lets the test cast to MainMidlet and reach its statics.
		String[] args = {"--appclassloader", "system", "--rms", "memory", "--resizableDevice", "360",
				"360", "MainMidlet"};
		String[] all = new String[args.length + extra.length];
		System.arraycopy(args, 0, all, 0, args.length);
		System.arraycopy(extra, 0, all, args.length, extra.length);
		Headless.main(all);
		midlet = (MainMidlet) MIDletBridge.getCurrentMIDlet();
		canvas = midlet.textCanvas;
	}

	/** Starts with no saved settings and picks a language in the language menu. */
	static void startInLanguage(int language, String... extra) {
		start(extra);
		// 23 is the language menu, 2 the main menu; the row picked sets the language.
		waitFor(23);
		open(language, 2);
	}

	/** Moves down to the list's item, fires it and waits for the state it opens. */
	static void open(int item, int state) {
		press(DOWN, item);
		press(FIRE, 1);
		waitFor(state);
	}

	/** Presses the soft key and waits for the main menu. */
	static void back(int softKey) {
		press(softKey, 1);
		waitFor(2);
	}

	static void press(int key, int times) {
		for (int i = 0; i < times; i++) {
			canvas.keyPressed(key);
			canvas.keyReleased(key);
			// The pause lets the canvas's frames handle the key before the next one.
			sleep(100);
		}
	}

	/** Waits up to 10 s for the canvas to reach the state, then for the frame to end. */
	static void waitFor(int state) {
		for (int i = 0; i < 200 && canvas.getState() != state; i++)
			sleep(50);
		assertEquals(state, canvas.getState());
		sleep(100);
	}

	/** A field of the object's class, a private or static one too. */
	static Object get(Object of, String name) {
		try {
			// getDeclaredField skips superclasses; for a static field any instance of the class
			// will do.
			Field field = of.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(of);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	/** The saved settings, record 1 first. */
	static String[] records() throws Exception {
		// With false, a missing store throws RecordStoreNotFoundException rather than being made.
		RecordStore store = RecordStore.openRecordStore("LED_SCROLLER", false);
		String[] records = new String[store.getNumRecords()];
		for (int i = 0; i < records.length; i++)
			records[i] = new DataInputStream(new ByteArrayInputStream(store.getRecord(i + 1))).readUTF();
		store.closeRecordStore();
		return records;
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
