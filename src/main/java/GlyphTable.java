import java.util.Hashtable;

/**
 * LED glyphs for the scroller, built once from the 12 px bitmap font. Each character maps to its
 * columns, byte[width][12], where 1 is a lit LED and 0 an unlit one.
 */
public class GlyphTable {
	public Hashtable glyphMap = new Hashtable();

	public GlyphTable() {
		BitmapFont font = new BitmapFont(12);

		for (int i = 0; i < font.glyphChars.length(); i++) {
			// Width comes from glyphData[i][0][0]; a run reaching past it throws
			// ArrayIndexOutOfBoundsException.
			byte columns[][] = new byte[font.glyphData[i][0][0]][12];
			byte runs[] = font.glyphData[i][1];

			// each (x, y, length) run lights columns x to x + length of row y
			for (int r = 0; r < runs.length / 3; r++)
				for (int x = runs[r * 3]; x <= runs[r * 3] + runs[r * 3 + 2]; x++)
					columns[x][runs[r * 3 + 1]] = 1;

			// Keys are Character objects, so a lookup must box its char too.
			glyphMap.put(new Character(font.glyphChars.charAt(i)), columns);
		}
	}
}
