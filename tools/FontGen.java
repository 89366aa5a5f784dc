import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

/**
 * Makes the app's bitmap fonts, src/main/resources/font{12,16,20,24}.index, from DejaVu Sans
 * (Debian's fonts-dejavu-core), in the format BitmapFont reads. Run from the project root:
 * java tools/FontGen.java
 */
public class FontGen {
	public static void main(String[] args) throws Exception {
		// printable ASCII, Latin-1, Latin Extended-A, Cyrillic, and whatever else the app's texts use
		StringBuilder chars = new StringBuilder();
		// Skips 0x7f to 0x9f and 0x180 to 0x3ff; the loop ends at 0x45f.
		for (char c = 0x20; c <= 0x45f; c++)
			if (c < 0x7f || (c >= 0xa0 && c < 0x180) || c >= 0x400)
				chars.append(c);
		for (String source : new String[] {"UiStrings", "LedScrollerCanvas"})
			for (char c : Files.readString(new File("src/main/java/" + source + ".java").toPath()).toCharArray())
				if (c >= 0x20 && chars.indexOf(String.valueOf(c)) == -1)
					chars.append(c);

		Font base = Font.createFont(Font.TRUETYPE_FONT,
				new File("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"));
		for (int height : new int[] {12, 16, 20, 24})
			write(base, height, chars.toString());
	}

	static void write(Font base, int height, String chars) throws Exception {
		// the largest size whose ascender-to-descender box (accents on capitals too) fits
		Font font = base;
		int baseline = 0;
		// Shrinks in 0.25 px steps; if no size above 4 fits, baseline stays 0.
		for (float size = height; size > 4; size -= 0.25f) {
			font = base.deriveFont(size);
			// Baseline 100 in 200 px keeps accents and descenders inside; top 91 gives baseline 9.
			int[] box = bounds(font, "ÜÉgjpqy", 100);
			if (box[1] - box[0] + 1 <= height) {
				baseline = 100 - box[0];
				break;
			}
		}
		DataOutputStream out = new DataOutputStream(new FileOutputStream("src/main/resources/font" + height + ".index"));
		out.writeUTF(chars);
		out.writeBoolean(false);
		out.writeByte(height);
		for (int i = 0; i < chars.length(); i++) {
			// Pen at x 2, so glyphs that reach left of the pen still land on the image.
			BufferedImage image = render(font, String.valueOf(chars.charAt(i)), 2, baseline, 60, height);
			int advance = (int) Math.round(font.getStringBounds(String.valueOf(chars.charAt(i)),
					image.createGraphics().getFontRenderContext()).getWidth());
			// runs of lit pixels per row, x from the pen position, or from the first lit column
			// where the glyph reaches left of it
			int left = 2, right = 1;
			for (int x = 0; x < 60; x++)
				for (int y = 0; y < height; y++)
					if (lit(image, x, y)) {
						left = Math.min(left, x);
						right = Math.max(right, x);
					}
			StringBuilder runs = new StringBuilder();
			for (int y = 0; y < height; y++)
				for (int x = left; x < 60; x++)
					if (lit(image, x, y)) {
						int start = x;
						while (x + 1 < 60 && lit(image, x + 1, y))
							x++;
						// Length is stored minus one, so a single pixel gives 0.
						runs.append((char) (start - left)).append((char) y).append((char) (x - start));
					}
			// Width covers the inked span plus one column: left 2, right 8 gives 8 if the advance
			// is smaller.
			out.writeByte(Math.max(advance, right - left + 2));
			out.writeByte(runs.length() / 3);
			for (int k = 0; k < runs.length(); k++)
				out.writeByte(runs.charAt(k));
		}
		out.close();
		System.out.println("font" + height + ".index: " + chars.length() + " glyphs at " + font.getSize2D() + " px");
	}

	// topmost and bottommost lit rows of text drawn at the given baseline
	static int[] bounds(Font font, String text, int baseline) {
		BufferedImage image = render(font, text, 0, baseline, 200, 200);
		int top = 200, bottom = 0;
		for (int y = 0; y < 200; y++)
			for (int x = 0; x < 200; x++)
				if (lit(image, x, y)) {
					top = Math.min(top, y);
					bottom = Math.max(bottom, y);
				}
		return new int[] {top, bottom};
	}

	static BufferedImage render(Font font, String text, int x, int baseline, int width, int height) {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		g.setColor(Color.WHITE);
		g.setFont(font);
		g.drawString(text, x, baseline);
		return image;
	}

	static boolean lit(BufferedImage image, int x, int y) {
		// Anti-aliasing is off, so pixels are white or black; the blue channel decides.
		return (image.getRGB(x, y) & 0xff) > 127;
	}
}
