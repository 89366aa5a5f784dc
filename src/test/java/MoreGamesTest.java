import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Proxy;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;

public class MoreGamesTest {
	static String requested;

	@Test
	public void moreGamesOpensTheUrlSavesAndEnds() throws Exception {
		File jad = File.createTempFile("more", ".jad");
		jad.deleteOnExit();
		FileWriter writer = new FileWriter(jad);
		writer.write("x-GetMoreURL: http://localhost:8000/more\n");
		writer.close();
		Phone.startInLanguage(0, "--propertiesjad", jad.getPath());
		assertEquals(7, LedScrollerCanvas.menuItems.length);
		assertEquals("More Games", LedScrollerCanvas.menuItems[5]);

		// the emulator's platform requests, recorded
		final MicroEmulator emulator = MIDletBridge.getMicroEmulator();
		// A dynamic proxy records the platformRequest argument and forwards every call to the real
		// emulator.
		MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] {MicroEmulator.class}, (proxy, method, args) -> {
					if (method.getName().equals("platformRequest"))
						requested = (String) args[0];
					return method.invoke(emulator, args);
				}));
		// Item 5 is More Games, at the index asserted above.
		Phone.open(5, -1);
		Phone.sleep(200);

		assertEquals("http://localhost:8000/more", requested);
		// 17 records shows the settings were saved before the MIDlet ended.
		assertEquals(17, Phone.records().length);
		assertNotSame(Phone.midlet, MIDletBridge.getCurrentMIDlet());
	}
}
