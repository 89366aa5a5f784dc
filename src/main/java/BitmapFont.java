/*
 * Draws text either with bitmap fonts stored as line segments or with the platform default font.
 * The constructor reads a glyph table from a resource, charWidth and stringWidth measure with it,
 * wrapText splits text into lines that fit a width, and drawString and drawChar paint through the
 * shared static graphics, which setGraphics must supply first. wrapText strips <b>…<b/> tags from
 * the text and records what they covered as index ranges. While colour cycling is on, characters
 * inside those ranges are drawn in altColor with doubled lines, and colorIndex tracks the position
 * in the wrapped text across drawString calls.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class BitmapFont {

	private int height = 0;
	/**
	 * Must be chosen before a BitmapFont is built, because the constructor loads either the
	 * resource table or the default font depending on it.
	 */
	public static boolean useSystemFont = false;
	public static int orientation = 0;
	/**
	 * Pairs of character indexes into boldText: an inclusive start in the even slots and an
	 * exclusive end in the odd slots. boldRangeCount counts used slots, so it is twice the number
	 * of ranges.
	 */
	private int[] boldRanges = new int[200];
	private int pageIndex = 0;
	private int boldRangeCount = 0;
	private boolean sparse = false;
	private Image glyphImage = null;
	public static Font defaultFont = null;
	public static Graphics graphics = null;
	/**
	 * Per glyph, in glyphChars order: [0] holds a one-byte width and [1] holds packed (x, y,
	 * length) triples, one per line segment.
	 */
	public byte[][][] glyphData;
	public String glyphChars = null;
	public int lineHeight = 0;
	private static int screenWidth, screenHeight;
	private boolean colorCycling = false;
	private int colorIndex = 0;
	private int altColor = 0;
	private int baseColor = 0;
	private String boldText = null;
	private static boolean mirrored = false;
	private static int mirrorOffset = 1;

	public static void setScreenSize(int width, int height) {
		screenWidth = width;
		screenHeight = height;
	}

	public BitmapFont(int fontid) {
		int glyphCount;

		if (!useSystemFont) {
			height = fontid;
			try {
				// Resource layout: a UTF string of the covered characters, a sparse flag, a
				// line-height byte, then one record per glyph unless sparse is set. With sparse
				// set no records are read and every glyphData entry stays null.
				InputStream is = "".getClass().getResourceAsStream("/font"
						+ fontid + ".index");
				DataInputStream dis = new DataInputStream(is);
				glyphChars = dis.readUTF();
				sparse = dis.readBoolean();
				glyphCount = glyphChars.length();

				glyphData = new byte[glyphCount][][];

				lineHeight = dis.readByte();

				if (!sparse) {
					// Each glyph: width byte, line count, then (x, y, length) per line
					for (int i = 0; i < glyphCount; i++) {
						byte charWidth = dis.readByte();
						glyphData[i] = new byte[2][];
						byte[] byteWidth = new byte[1];
						byteWidth[0] = charWidth;
						glyphData[i][0] = byteWidth;
						int lineCount = dis.readByte();

						// The line count is an unsigned byte, so a read of -56 becomes 200.
						if (lineCount < 0)
							lineCount = 256 + lineCount;
						byte[] lines = new byte[lineCount * 3];
						dis.readFully(lines);
						glyphData[i][1] = lines;
					}
				}
				dis.close();
				is.close();
				dis = null;
				is = null;
				System.gc();
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}
		} else {
			defaultFont = Font.getDefaultFont();
			height = defaultFont.getHeight();
			lineHeight = height;
		}

	}

	/**
	 * Captures the current graphics colour as baseColor, so graphics must be set before this is
	 * called.
	 */
	public void startColorCycle(int altColor) {
		colorCycling = true;
		colorIndex = 0;
		pageIndex = 0;
		this.altColor = altColor;
		baseColor = graphics.getColor();
	}

	public void stopColorCycle() {
		colorCycling = false;
		colorIndex = 0;
		pageIndex = 0;
	}

	public static void setGraphics(Graphics g) {
		graphics = g;
	}

	public void drawString(String s, int x, int y, int anchor) {
		if (s == null)
			return;
		int width = stringWidth(s);

		// Finds s in the wrapped bold text from colorIndex onward so that drawChar's per-character
		// index lines up with boldRanges. If s is not found there, cycling switches off.
		if (colorCycling) {
			if (boldText == null) {
				colorCycling = false;
			} else if (boldText.indexOf(s, colorIndex) == -1) {
				colorCycling = false;
			} else {
				colorIndex = boldText.indexOf(s, colorIndex);
			}
		}
		switch (anchor & (Graphics.RIGHT | Graphics.HCENTER | Graphics.LEFT)) {
		default:
			break;

		case Graphics.RIGHT:
			x -= width;
			break;

		case Graphics.HCENTER:
			x -= width / 2;
			break;
		}
		switch (anchor
				& (Graphics.BASELINE | Graphics.BOTTOM | Graphics.TOP | Graphics.VCENTER)) {
		default:
			break;

		case Graphics.BASELINE:
			y -= lineHeight - 2;
			break;

		case Graphics.BOTTOM:
			y -= lineHeight;
			break;

		case Graphics.VCENTER:
			y -= lineHeight / 2;
			break;
		}
		anchor = 0;
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (useSystemFont || (glyphChars.indexOf(c) != -1)) {
				int w1 = charWidth(c);
				drawChar(c, x, y, anchor);
				x += w1;
			}
		}

	}

	public void drawChar(char c, int x, int y, int anchor) {
		int width;
		int length;
		int i;
		byte[][] charData;
		byte xOffset;
		byte yOffset;
		int x1;
		int y1;
		int xlen;
		int ylen;
		int cliph;
		int clipw;
		int clipy;
		int clipx;

		i = useSystemFont ? 0 : glyphChars.indexOf(c);
		if (i == -1)
			return;
		if (colorCycling) {
			if (inBoldRange(colorIndex)) {
				graphics.setColor(altColor);
			} else {
				graphics.setColor(baseColor);
			}
			// Advanced once per drawn glyph, which is why the bold check further down uses
			// colorIndex - 1.
			colorIndex++;
		}
		width = charWidth(c);
		switch (anchor & (Graphics.RIGHT | Graphics.HCENTER | Graphics.LEFT)) {
		case Graphics.RIGHT:
			x -= width;
			break;
		case Graphics.HCENTER:
			x -= width / 2;
			break;
		}
		switch (anchor
				& (Graphics.BASELINE | Graphics.BOTTOM | Graphics.TOP | Graphics.VCENTER)) {
		case Graphics.BASELINE:
			y -= lineHeight - 2;
			break;
		case Graphics.BOTTOM:
			y -= lineHeight;
			break;
		case Graphics.VCENTER:
			y -= lineHeight / 2;
			break;
		}
		clipx = graphics.getClipX();
		clipy = graphics.getClipY();
		clipw = graphics.getClipWidth();
		cliph = graphics.getClipHeight();

		if (useSystemFont) {
			graphics.drawChar(c, x, y, anchor);
			return;
		}

		charData = glyphData[i];
		// Each triple is one segment. In the default orientation, with x=10 and y=20, the triple
		// (2, 3, 4) draws from (12, 23) to (16, 23).
		for (int l = 0; l < charData[1].length / 3; l++) {
			xlen = 0;
			ylen = 0;
			xOffset = charData[1][l * 3];
			yOffset = charData[1][l * 3 + 1];
			length = charData[1][l * 3 + 2];
			if (mirrored)
				length += mirrorOffset;
			// Lines are drawn vertically when the screen is rotated
			switch (orientation) {
			case 1:
				x1 = y + lineHeight - yOffset;
				y1 = x + xOffset;
				xlen = 0;
				ylen = length;
				break;
			case 3:
				x1 = screenWidth - y - lineHeight + yOffset;
				y1 = screenHeight - x - xOffset - length;
				xlen = 0;
				ylen = length;
				break;
			default:
				x1 = x + xOffset;
				y1 = y + yOffset;
				xlen = length;
				ylen = 0;
				break;
			}
			if (clipx > x1 + xlen || clipy > y1 + ylen
					|| clipx + clipw < x1 || clipy + cliph < y1)
				continue;
			graphics.drawLine(x1, y1, x1 + xlen, y1 + ylen);
			if (colorCycling && inBoldRange(colorIndex - 1))
				graphics.drawLine(x1 + 1, y1, x1 + 1 + xlen, y1 + ylen);
		}
		graphics.setClip(clipx, clipy, clipw, cliph);

	}

	private boolean inBoldRange(int index) {
		// Ranges are half-open: with boldRanges {3, 7}, indexes 3 to 6 are bold and 7 is not.
		for (int i = 0; i < (boldRangeCount >> 1); i++) {
			if (boldRanges[(i << 1) + 0] <= index
					&& boldRanges[(i << 1) + 1] > index)
				return true;
		}
		return false;
	}

	public int stringWidth(String s) {
		int swidth = 0;
		for (int i = 0; i < s.length(); i++) {
			swidth += charWidth(s.charAt(i));
		}
		return swidth;
	}

	public int charWidth(char c) {
		if (useSystemFont) {
			return defaultFont.charWidth(c);
		}
		int i = glyphChars.indexOf(c);
		if (i == -1) {
			System.out.println(c + ":" + (int) c);
			return 0;
		}
		if (mirrored)
			return glyphData[i][0][0] + mirrorOffset;
		else
			return glyphData[i][0][0];
	}

	public int getHeight() {
		return lineHeight;
	}

	public String[] wrapText(String s, int width) {

		String testString;

		// After the tags are removed, if ranges were found or cycling was already on, the stripped
		// text is kept in boldText for drawString to search. Cycling is then turned off until
		// startColorCycle turns it back on.
		s = parseBoldTags(s);
		if (colorCycling) {
			boldText = s;
			colorCycling = false;
		}
		Vector result = new Vector();
		String line = null;
		int last = 0;
		int start = 0;

		while (start < s.length()) {
			while (start < s.length() && s.charAt(start) == ' ') {
				start++;
				if (start >= s.length()) {
					break;
				}
				if (s.charAt(start) == '^')
					start++;

			}

			last = findBreak(s, start, width);
			line = null;
			// A single word wider than the line is split with a hyphen
			if (last == start && last < s.length() && s.charAt(last) != '^') {
				int i = last;
				while (i < s.length()) {
					testString = s.substring(start, i) + "-";
					if (stringWidth(testString) > width)
						break;
					last = i;
					line = testString;
					i++;
				}
			} else {

				line = s.substring(start, last);
			}
			result.addElement(line);
			start = last;
			if (start < s.length() && s.charAt(start) == '^')
				start++;
		}
		String[] returnArray = new String[result.size()];
		result.copyInto(returnArray);
		return returnArray;
	}

	private String parseBoldTags(String s) {
		int start;
		String before;
		String left;
		String right;

		boldRangeCount = 0;

		// Each pass removes one <b> and the next <b/> and stores their positions in the stripped
		// text: 'ab<b>cd<b/>e' becomes 'abcde' with the range {2, 4}.
		while ((start = s.indexOf("<b>")) != -1) {
			before = s.substring(0, start);
			left = before + s.substring(start + 3);
			boldRanges[boldRangeCount] = start;
			colorCycling = true;
			boldRangeCount++;
			start = left.indexOf("<b/>");
			left = left.substring(0, start) + left.substring(start + 4);
			boldRanges[boldRangeCount] = start;
			boldRangeCount++;
			s = left;
		}

		return s;
	}

	// '^' forces a line break; otherwise breaks at the last space that fits
	private int findBreak(String s, int start, int width) {
		// Returns the end index of the next line. That is start when nothing fits, otherwise a '^'
		// position, the last space before the width is reached, or the end of the string.
		int last = start;
		int cir, space = 0;

		cir = s.indexOf('^', start);
		space = s.indexOf(' ', start);

		if (cir != -1 && (cir < space || space == -1)) {
			last = cir;
			if (stringWidth(s.substring(start, last)) > width)
				last = start;
		} else if (space != -1) {
			String portion;

			while (true) {
				portion = s.substring(start, space);

				// Width is compared with >= here but with > in the other branches, so a run that
				// exactly fills the width breaks at the previous space.
				if (stringWidth(portion) >= width) {
					return last;
				}

				last = space;

				if (space == cir)
					return last;
				if (space == s.length())
					return last;

				space = s.indexOf(' ', space + 1);
				if (cir != -1 && (cir < space || space == -1)) {
					space = cir;
				}
				if (space == -1)
					space = s.length();
			}

		} else {
			last = s.length();
			if (stringWidth(s.substring(start, last)) > width) {
				last = start;
			}
		}
		return last;
	}

	public void skipChars(int charCount) {
		// Moves colorIndex past charCount characters plus one more, so skipping 5 advances it by
		// 6.
		colorIndex += charCount + 1;
	}

	public static void setMirrored(boolean mirror) {
		mirrored = mirror;
	}
}
