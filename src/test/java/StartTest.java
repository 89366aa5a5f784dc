/*
 * Follows a start with no saved settings through states 1 and 26 to the language menu, state 23,
 * with no language chosen yet (-1). Item 1 then sets French phrases and menu items.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StartTest {
	@Test
	public void firstStartGoesThroughSplashAndLogoToTheLanguageMenuThenTheMenu() {
		Phone.start();
		Phone.waitFor(1);
		Phone.waitFor(26);
		Phone.waitFor(23);
		assertEquals(-1, LedScrollerCanvas.languageIndex);

		// Item 1 of the language menu, then the main menu, state 2.
		Phone.open(1, 2);

		assertEquals(1, LedScrollerCanvas.languageIndex);
		assertEquals("Bonjour", LedScrollerCanvas.phrases[1]);
		assertEquals("Je t'aime", LedScrollerCanvas.phrases[2]);
		assertEquals("Tu es magnifique", LedScrollerCanvas.phrases[3]);
		assertEquals(UiStrings.creditsFullLine[1], LedScrollerCanvas.phrases[4]);
		assertArrayEquals(new String[] {"Afficher", "Définir le texte", "Paramètres", "Instructions",
				"Avertissement", "Fin"}, LedScrollerCanvas.menuItems);
	}
}
