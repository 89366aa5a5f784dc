/*
 * Runs BitmapFont.wrapText at 12 px over forced caret breaks, spaces after a break, over-wide
 * words split with a hyphen, and bold tags.
 */
import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class BitmapFontTest {
	@Test
	public void wrappingBreaksAtCaretsAndSpacesSplitsLongWordsAndDropsBoldTags() {
		BitmapFont font = new BitmapFont(12);
		int width = font.stringWidth("abcd-");

		assertArrayEquals(new String[] {"ab", "cd"}, font.wrapText("ab^   cd", 340));
		assertArrayEquals(new String[] {"ab", ""}, font.wrapText("ab^ ^", 340));
		// The limit is exactly the width of "abcd-", so each split piece holds four letters plus
		// the hyphen.
		assertArrayEquals(new String[] {"abcd-", "efgh-", "ij"}, font.wrapText("abcdefghij", width));
		assertArrayEquals(new String[] {"Bold and plain"}, font.wrapText("<b>Bold<b/> and plain", 340));
	}
}
