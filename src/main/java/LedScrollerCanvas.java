/*
 * Runs a full-screen LED scroller app as a numbered state machine driven by a single frame loop.
 * Each frame, run() refreshes the live timestamp phrase, calls dispatchState to act on the key
 * command queued by keyPressed, then repaints, and paint draws the screen for the current state.
 * changeState is the only place the state switches: it frees what the old state loaded, resets the
 * shared list fields, and loads the images and menu data for the new state. The checked phrases
 * are joined into textChars, turned into a column bitmap through the glyph table, and drawn into
 * two leapfrogging strip images that drawBanner slides left under the shape and border overlays.
 * Phrases and scroller options persist as seventeen UTF strings in a record store, rewritten on
 * save and read back during the splash.
 */
import com.nokia.mid.ui.FullCanvas;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Calendar;

import javax.microedition.io.ConnectionNotFoundException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * States used below: 1 splash, 26 logo, 23 language menu, 2 main menu, 10 scroller, 11 settings,
 * 12 help, 20 about, 24 phrase selection, 25 text editor, -1 exit, and -99 open the more games
 * link then exit. state starts at 0, and run() moves it to 1 before the first frame.
 */
public class LedScrollerCanvas extends FullCanvas implements Runnable {
	// key commands produced by mapKey
	private static final int CMD_NONE = 0, CMD_LEFT = 1, CMD_RIGHT = 2, CMD_UP = 3,
		CMD_DOWN = 4, CMD_LEFT_PAD = 5, CMD_RIGHT_PAD = 6, CMD_FIRE = 7,
		CMD_NEAR_LEFT = 8, CMD_NEAR_RIGHT = 9, CMD_0 = 10, CMD_CLEAR = 20;

	private MainMidlet midlet;
	/**
	 * Fixed at 360 by initDisplay rather than read from the canvas, and shared statically so the
	 * font code and the layout formulas agree.
	 */
	public static int screenWidth, screenHeight;
	private int centerX;
	/**
	 * Set during the splash from the application property; when non-null the main menu gains a
	 * seventh entry whose action is -99.
	 */
	public static String moreUrl = null;
	
	/**
	 * Current state; the frame loop in run() ends once this becomes -1.
	 */
	private int state = 0;
	/**
	 * Filled by changeState with the state being left, so Help and About can return to the menu on
	 * the right soft key.
	 */
	private int lastState = 0;
	/**
	 * Font most recently picked by a draw method; the drawing and measuring calls after it use
	 * this font, so each draw routine sets it before use.
	 */
	private BitmapFont currentFont = null;

	/**
	 * Four font sizes; each screen copies one into currentFont before drawing.
	 */
	BitmapFont smallFont = new BitmapFont(12);
	BitmapFont mediumFont = new BitmapFont(16);
	BitmapFont largeFont = new BitmapFont(20);
	BitmapFont hugeFont = new BitmapFont(24);
	
	// colours used on canvas
	int white = 0xffffff, black = 0x000000, teal = 0x39b54a, blue = 0x00aeef,
		darkBlue = 0x144864, yellow = 0xfff200, brightRed  = 0xe71414,
		skyBlue = 0x0c93d6, grey = 0x4b4b4b, darkGrey = 0x202020, red = 0xaa1824;
	
	/**
	 * 20 when a soft key label is shown and 0 otherwise; paint subtracts it from the clip height
	 * so screen content never covers the soft key bar.
	 */
	private int softKeyOffset =  0;
	// text shown on the scroller
	private static String selectedText = null;
	// selected scroller speed, related to speeds array
	private static int speedIndex = 4;
	/**
	 * Minimum milliseconds between 30-pixel scroll steps, indexed by speedIndex - 1, so speedIndex
	 * runs from 1 to 4 rather than 0 to 3. The default of 4 picks 1 ms, which with a 40 ms frame
	 * means one step every frame.
	 */
	private static int speeds[] = {3000, 2000, 500, 1};
	// selected scroller blink
	private static int blinkIndex = 0;
	public static final String blinkLabels[] = {"Off", "Slow", "Medium", "Fast"};
	// selected scroller colour
	private static int colourIndex = 0;
	public static final String colourNames[] =
		{"Blue", "White", "Red", "Green", "Yellow", "Pink"};
	/**
	 * Derived from colourIndex each time settings are drawn, and used only to fill the square
	 * behind the shape icon.
	 */
	private static int colourValue = 0;
	// selected scroller border
	private static int borderIndex = 0;
	public static final String borderNames[] = 
		{"None", "Skull", "Wood", "Bling Silver", "Bling Gold",
		 "Gold", "Chrome", "Heart", "Flower"};
	/**
	 * Parallel to borderNames; changeState matches the entry "none" and loads no front overlay for
	 * it.
	 */
	private static final String borderPaths[] =
		{"none", "/skull.png", "/wood.png", "/sbling.png", "/gbling.png", "/gold.png",
		 "/chrome.png", "/hearts.png", "/fp.png"};
	private static String borderPath = borderPaths[0];
	// selected scroller shape
	private static int shapeIndex = 0;
	public static final String shapeNames[] = {"Circle", "Square", "Star", "Heart"};
	/**
	 * Parallel to shapeNames; the chosen mask is drawn as the back overlay over the scrolling
	 * strips.
	 */
	private static final String maskPaths[] =
		{"/circlemask.png", "/squaremask.png", "/starmask.png", "/heartmask.png"};
	private static String maskPath = maskPaths[0];
	
	/**
	 * Its length drives the settings loop: five value rows below the language row.
	 */
	public static String settingNames[] = {"Speed", "Blinking", "Colour", "Border", "Shape"};
	/**
	 * Loaded on entering the settings state and cleared when Back leaves it.
	 */
	public static Image shapeImages[] = null;
	private static Image colourStrip = null, borderStrip = null, shineImage = null,
						 leftArrow = null, rightArrow = null;
	/**
	 * One flag per entry of languageCodes, loaded in the settings state and picked by
	 * languageIndex.
	 */
	private Image flagImages[] = new Image[8];
	private Image speedImages[] = new Image[4], blinkImages[] = new Image[4];
			
	/**
	 * languageIndex stays -1 until a language is chosen or restored. savedLanguageIndex is the
	 * language the stock phrases were last translated into, which handleSettingsKey compares
	 * against.
	 */
	public static int languageIndex = -1, savedLanguageIndex = -1;
	int  originX,  originY;
	private int shineX = 0, rowHeight = 0, maxItemWidth = 0,
	listHeight = 0, shineFrame = 0;
	private Image splashImage = null, logoImage = null, backgroundImage = null;
	/**
	 * Set on the first frame the splash image is drawn and not cleared afterwards; both the splash
	 * and logo timeouts measure from it.
	 */
	private long splashStartTime = 0;
	/**
	 * Highlighted row of the list. It is a byte, and the clamps in handleMenuKey keep it within
	 * the menu length.
	 */
	private byte selectedIndex = 0;
	private Image buttonImages[] = new Image[2];
	private Image bufferImage = Image.createImage(220, 240);
	private boolean active = true;
	private Image checkBoxImage, checkTickImage, selectedCheckBoxImage;
	/**
	 * Six phrases shown on the Set Text screen. Index 0 is blank for the user, 1 to 3 are stock
	 * phrases retranslated on a language change, 4 is the credits line used as the default
	 * scroller text, and run() rewrites 5 on every frame with the current day, date and time.
	 */
	public static String phrases[] =
	{"", "Hello", "I Love You",
		"You Are Beautiful",
		"Mobile LED - Developed by Bluefin Games a division of Harbor Media Group.",
		"[DATE] [DAY] [TIME]"};
	/**
	 * Index into phrases for the row the Set Text cursor is on; it moves in step with cursorRow.
	 */
	public int selectedPhrase = 0;
	/**
	 * cursorRow (0 to 5) picks the phrase; cursorCol picks the check box (0) or the text box (1).
	 * cursorX and cursorY move with them in 20 and 29 pixel steps.
	 */
	private int cursorX = 7, cursorY = 100, cursorCol = 0, cursorRow = 0;
	/**
	 * One flag per phrase marking it for the scroller. The screens that show these flags force
	 * index 4 on when all are off, and index 5 also turns on the live timestamp refresh in
	 * drawBanner.
	 */
	private static boolean checkedItems[] = {false, false, false, false, true, false};
	/**
	 * Current x of each Set Text row's marquee, moved and wrapped by drawScrollingText.
	 */
	private static int textOffsets[] = {47, 47, 47, 47, 47, 47}; 
	
	/**
	 * The editor drawing and key handling dereference this, so it must be set before state 25 is
	 * entered; leaving the editor sets it to null.
	 */
	private static TextInputCanvas editor = null;
	/**
	 * -99 means no key is waiting; drawEditor forwards a stored key once and then resets it.
	 */
	private static int lastKey = -99;
	/**
	 * 0 means the text field has focus; 1 to 4 are the icon boxes from left to right: input mode,
	 * delete, case and clear.
	 */
	private static int editorMode = 0;
	private static String inputModes[] = {"abc", "абв"};
	/**
	 * upperCaseState indexes inputModes for the mode label and flips with the input mode icon;
	 * symbolState flips with the case icon or the hash key.
	 */
	private static int upperCaseState = 0, symbolState = 0;
	
	private Image deleteImage = null, upperCaseImage = null, lowerCaseImage = null,
	clearImage = null;
	
	/**
	 * Six rows matching colourNames. In each row, entries 0 to 2 colour lit cells whose bitmap
	 * value is 1 to 3, and entry 3 colours unlit cells and the banner background.
	 */
	int colourPalette[][] = {{0x1e7af0, 0x1e7af0, 0x1e7af0, 0x213242},
										{0xe0e0e0, 0xe0e0e0, 0xe0e0e0, 0x3b2e2e},
										{0xf70000, 0xf70000, 0xf70000, 0x311b1c},
										{0x4cbb17, 0x4cbb17, 0x4cbb17, 0x233d18},
										{0xfde910, 0xfde910, 0xfde910, 0x3d351d},
										{0xff007f, 0xff007f, 0xff007f, 0x3a1b3a}};
	/**
	 * Scroller text: the checked phrases, each followed by '|'.
	 */
	public char textChars[];
	/**
	 * One entry per LED column, each holding glyphHeight cell values. glyphCount counts the
	 * columns and must be 0 before buildBitmap runs, because buildBitmap only adds to it.
	 */
	byte bitmapRows[][] = null;
	int  glyphHeight = 12, glyphCount = 0;
	private GlyphTable glyphTable = new GlyphTable();
	
	/**
	 * Every LED cell is 15 px square, so a 360 px strip holds 24 columns and 180 px holds the 12
	 * cell rows. Strip A starts at x 360, just off the right edge, and strip B one strip width
	 * behind it at 720.
	 */
	int bitmapHeight = 180,
	 bitmapWidth = 360,
	 columnsPerImage = bitmapWidth / 15,
	 rowIndex = 0, 		// next bitmap row to render
	 scrollY = 105, 		// y coordinate of scroll
	 scrollWidth = 360,	// width of scroll
	 scrollX = scrollWidth, scrollX2 = scrollWidth + bitmapWidth;
	 
	 /**
	  * Two strip images that take turns: when one has moved fully off the left edge, it is
	  * rendered again with the next columns and placed back at x 360.
	  */
	 Image scrollImageA, scrollImageB = null, backOverlay = null,
	 	   frontOverlay = null;
	 
	 int frameCounter = 0;
	 boolean showScroll = true;
	 /**
	  * Frames between visibility toggles for blinkIndex 1 to 3. With Slow, frameCounter counts
	  * from 0 to 14, so the text toggles every 15 frames, about 600 ms at 40 ms per frame.
	  */
	 int blinkRates[] = {14, 8, 2};
	 /**
	  * Timing for scroll steps: elapsedTime is measured from lastFrameTime, which moves only when
	  * a step is taken.
	  */
	 long lastFrameTime = System.currentTimeMillis(), elapsedTime = 0;
	 /**
	  * Long-press tracking for the star key in the editor. keyPressed stores the time and the key,
	  * keyReleased resets pendingKey to -99, and run() clears the editor once the key has been
	  * held for more than 2000 ms.
	  */
	 private long keyPressTime;
	 private boolean longPressed = false;
	 private int pendingKey = -99;
	 private int selectedRow = 0;
	 /**
	  * Index 2 receives the chosen language as a byte when a language is picked.
	  */
	 private byte storedBytes[] = new byte[3];
	 
	 private static boolean anyChecked = false;
	 private static String editedText = null;
	 private long lastTickTime = 0;
	 
	 // store records
	 private static String storeRecords[] = new String[17];
	 
	 // menu related variables
	 public static boolean hasLanguage = false;
	 /**
	  * headerText titles the list screens. menuItems holds the raw entries and wrappedItems their
	  * wrapped lines; changeState rebuilds wrappedItems whenever menuItems is non-null.
	  */
	 public static String headerText = null, menuItems[] = null, wrappedItems[][] = null;
	 public static int menuActions[] = null;
	 /**
	  * Index 0 is drawn above the list and index 1 below it.
	  */
	 public static Image arrowImages[] = new Image[2];
	 /**
	  * Scroll window of the list: entries from firstVisibleItem to visibleItemCount rows below it
	  * are drawn.
	  */
	 public static int firstVisibleItem = 0, visibleItemCount = 0;
	 public static AppData appData = new AppData();
	 private byte languageByte = 0;
	 /**
	  * Header of the language menu. handleMenuKey shows the entry for the highlighted language, so
	  * the title reads in that language.
	  */
	 public static final String languageLabels[] = 
	 	{"Language", "Langue", "Sprache", "Lingua", "Język", "Idioma",
		 "Яэык", "Lenguaje"}; 
	 public static String languageNames[] =
	 	{"English", "Français", "Deutsch", "Italiano", "Polski", "Português",
		 "Русский", "Español"};
	 public static final String languageCodes[] =
	 	{"en", "fr", "de", "it", "pl", "pt", "ru", "es"};
	public static final String moreGamesLabels[] = 
		{"More Games", "Plus de Jeux", "Weitere Spiele", "Altri Giochi",
		"Więcej Gier", "Mais Jogos", "еще игр", "Más Juegos"};
	private long lastActionTime = 0;
	/**
	 * True only for About, whose text scrolls by itself instead of following keys.
	 */
	private boolean scrollingText;
	private String textLines[] = null, altLines[] = null;
	/**
	 * For Help and About: scrollLine is the first line shown, visibleLines is how many fit in
	 * textAreaHeight, textScrollPos is the pixel offset of the automatic About scroll, and
	 * tickCounter paces held-key repeats.
	 */
	private int scrollLine = 0, textAreaHeight = 0, visibleLines = 0,
				tickCounter = 0, textScrollPos = 0, textWidth;
	private long scrollStartTime = 0;
	private int scrollStep = 0;
	
	/**
	 * pendingCommand is the command from the latest key press; the next dispatchState acts on it
	 * and then resets it to -1. heldCommand stays set until the same key is released and drives
	 * repeated scrolling.
	 */
	public int pendingCommand, releasedCommand, heldCommand;
	/**
	 * Index 5 is OK and index 6 is Back. setSoftKeys stores indices into this array, which stays
	 * null until the main menu is first entered.
	 */
	public static String softKeyLabels[] = null; 
	public static int extraInts[] = null;
	private int softLeftKey = -1, softRightKey = -1;
	/**
	 * When true, number keys 2, 4, 5, 6 and 8 act as directions and fire outside the editor; see
	 * mapKey.
	 */
	protected boolean useAltKeyMap = true;
	public int lastKeyCode;


	/**
	 * Sets up the fixed screen metrics, then hands this Runnable to a BacklightThread and starts
	 * it.
	 */
	public LedScrollerCanvas(MainMidlet midlet) {
		this.midlet = midlet;

		initDisplay();
		startThread();
	}

	// the current state; -1 once the app is exiting
	public int getState() {
		return state;
	}

	/**
	 * Uses a fixed 360 by 360 layout; textWidth leaves 10 px on each side and centerX is 180.
	 */
	private void initDisplay()
	{
			setFullScreenMode(true);
			screenWidth = 360;
			screenHeight = 360;
			
			textWidth = screenWidth - 20;
			centerX = screenWidth >> 1;
			BitmapFont.setScreenSize(screenWidth, screenHeight);
	}

	/**
	 * Clears the screen, clips away the soft key bar, draws the screen for the current state, then
	 * draws the soft keys. The splash and scroller states force the offset to 0 so they use the
	 * whole height.
	 */
	protected void paint(Graphics graphics) {
		// on splash and display screens remove soft key bar from display
		if (state == 1 || state == 10)
			softKeyOffset =  0;

		graphics.setColor(black);
		graphics.fillRect(0, 0, screenWidth, screenHeight);
		// clip off softkey bar draw off area
		graphics.setClip(0, 0, screenWidth, screenHeight
												- softKeyOffset);
		// The font code draws through the Graphics set here, so it must be set before any state is
		// drawn.
		BitmapFont.setGraphics(graphics);

		switch (state) {

			case 1: // Splash
				drawSplash(graphics);
				break;

			case 2: // MainMenu
			case 23:
				drawItemList(graphics);
				break;
				
			case 10: // Play
				drawBanner(graphics);
				break;
				
			case 11: // Settings
				drawSettings(graphics);
				break;
			
			case 12: // Help
			case 20: // About
				drawTextArea(graphics, headerText);
				break;
			
			case 26: // Logo
				drawLogo(graphics);
				break;
				
			case 24: // Set Text
				drawSetText(graphics);
				break;
				
			case 25: // Text replace editor
				drawEditor(graphics);
				break;
		}
		// soft key bar
		drawSoftKeys(graphics);
		// clear the area below the screen
		graphics.setClip(0, 0, screenWidth, screenHeight + 200);
		// Blanks the band below the 360 px logical screen in case the real canvas is taller.
		graphics.setColor(black);
		graphics.fillRect(0, screenHeight, screenWidth, screenHeight + 200);
	}

	/**
	 * Draws the settings rows in two passes. The first pass draws the labels, the arrows, and the
	 * colour, border and shape previews; the second goes back to the top and draws the flag, speed
	 * and blink images beside their rows.
	 */
	private void drawSettings(Graphics graphics) {
		graphics.drawImage(backgroundImage, 0, 0, Graphics.LEFT | Graphics.TOP);
		
		currentFont = mediumFont;
		graphics.setColor(red);
		// Each label is drawn twice, one pixel apart, to thicken the text.
		currentFont.drawString(UiStrings.labelSettings[languageIndex], screenWidth >> 1,
									  75, Graphics.HCENTER | Graphics.TOP);
		currentFont.drawString(UiStrings.labelSettings[languageIndex], (screenWidth >> 1)+1,
									  75, Graphics.HCENTER | Graphics.TOP);

		currentFont = smallFont;
		// With a small font height h, rows sit h + 14 px apart and the first (language) row is at
		// 84 + 2h.
		final int selectedItemHeight = 40, checkBoxMiddle = 10, arrowYAdj = 0, rowGap = 4;
		final int centerX = (screenWidth >> 1) - 10, spacing = currentFont.getHeight() + rowGap
																	 + checkBoxMiddle;
		int arrowLeft = 20, arrowLeftAdj = 0;
		final int arrowWidth = 40, gap = 0;
	
		// draw top level menu options
		int menuY = 110 - selectedItemHeight + currentFont.getHeight() + spacing, optionX;
		// selectedRow 0 is the language row; rows 1 to 5 match setting i = selectedRow - 1 below.
		if (selectedRow == 0)
			graphics.setColor(white);
		else
			graphics.setColor(red);
		
		final int centreAdj = 0, rightAdj = 0;
		optionX = centerX;
		
		currentFont.drawString(UiStrings.labelLanguage[languageIndex], optionX + centreAdj, menuY,
				Graphics.RIGHT | Graphics.TOP);
		currentFont.drawString(UiStrings.labelLanguage[languageIndex], optionX + centreAdj + 1, menuY,
				Graphics.RIGHT | Graphics.TOP);
	
		// Arrows appear only in directions the value can still move, matching the clamps in
		// handleSettingsKey.
		if (languageIndex > 0)
			graphics.drawImage(leftArrow, optionX + arrowLeft - arrowLeftAdj
			+ gap + rightAdj, menuY + arrowYAdj, Graphics.LEFT | Graphics.TOP);
	
		if (languageIndex < languageNames.length - 1)
			graphics.drawImage(rightArrow,optionX
			+ arrowWidth + arrowWidth - arrowLeftAdj * 3 - gap + rightAdj, menuY + arrowYAdj,
			Graphics.LEFT | Graphics.TOP);

		// resolve the selected scroller colour
		graphics.setColor(skyBlue);
		menuY += spacing;
		// colourValue is picked here rather than from colourPalette, so the swatch behind the
		// shape icon uses these plain colours.
		switch (colourIndex) {
			case 0:
				colourValue = 0xff;
				break;
			case 1:
				colourValue = 0xffffff;
				break;
			case 2:
				colourValue = 0xff0000;
				break;
			case 3:
				colourValue = 0xff00;
				break;
			case 4:
				colourValue = 0xffff00;
				break;
			case 5:
				colourValue = 0xff00ff;
				break;
		}
	
		final int  stripWidth = 20, swatchGap = 20;
		final int stripHeight = 20, shapeSize = 16;
		int valueX;
		for (int i = 0; i < settingNames.length; i++) {
			graphics.setColor(red);
			if (selectedRow - 1 == i)
				graphics.setColor(white);
			
			valueX = optionX;
			currentFont.drawString(UiStrings.optionLabels[i + 1][languageIndex], valueX + centreAdj, menuY,
				Graphics.RIGHT | Graphics.TOP);
			currentFont.drawString(UiStrings.optionLabels[i + 1][languageIndex], valueX + centreAdj + 1, menuY,
				Graphics.RIGHT | Graphics.TOP);
			if (i == 0) { // speed
				// speedIndex is 1-based, so the left arrow disappears at 1 and the right arrow at
				// 4.
				if (speedIndex > 1)
					graphics.drawImage(leftArrow, valueX + arrowLeft - arrowLeftAdj + gap
					+ rightAdj, menuY + arrowYAdj, Graphics.LEFT | Graphics.TOP);
	
				if (speedIndex < speeds.length)
					graphics.drawImage(rightArrow, valueX + arrowWidth + arrowWidth - arrowLeftAdj*3
					- gap + rightAdj, menuY + arrowYAdj, Graphics.LEFT | Graphics.TOP);
			} else if (i == 1) { //blinking
				if (blinkIndex > 0)
					graphics.drawImage(leftArrow, valueX + arrowLeft - arrowLeftAdj + gap
					+ rightAdj, menuY + arrowYAdj, Graphics.LEFT | Graphics.TOP);
	
				if (blinkIndex < 3)
					graphics.drawImage(rightArrow, valueX + arrowWidth + arrowWidth - arrowLeftAdj*3
					- gap + rightAdj, menuY + arrowYAdj, Graphics.LEFT | Graphics.TOP);
				
			} else if (i == 2) {
				final int adj = 2;
				
				// The colour strip holds swatches 30 px apart (stripWidth + swatchGap / 2). The
				// clip opens a 30 by 20 window, and the strip is shifted left by colourIndex * 30.
				// For colourIndex 2 the strip is drawn 60 px left, so only the third swatch shows.
				graphics.setClip(valueX + arrowWidth - adj, menuY - 5, stripWidth + swatchGap/2,
								 stripHeight);
				// colour
				graphics.drawImage(colourStrip, valueX + arrowWidth
							 - colourIndex * (stripWidth + swatchGap/2) - adj, menuY - 5,
								  Graphics.LEFT | Graphics.TOP);

				// Restores the clip so the arrows outside the swatch window are visible.
				graphics.setClip(0, 0, screenWidth, screenHeight);
				if (colourIndex > 0)
					graphics.drawImage(leftArrow, valueX + arrowLeft - arrowLeftAdj + gap,
							  menuY, Graphics.LEFT | Graphics.TOP);
				
				if (colourIndex < colourNames.length - 1)
					graphics.drawImage(rightArrow,valueX + arrowWidth + arrowWidth -
							  arrowLeftAdj*3 - gap, menuY, Graphics.LEFT | Graphics.TOP);

			} else if (i == 3) {
				// border
				final int adj = 2;
				
				// Same windowing as the colour strip, shifting the border strip left by
				// borderIndex * 30.
				graphics.setClip(valueX + arrowWidth - adj, menuY - 5, stripHeight
								 + swatchGap/2, stripWidth);
				
				graphics.drawImage(borderStrip,
							 valueX + arrowWidth - borderIndex * (stripHeight + swatchGap/2) - adj,
											   menuY - 5, Graphics.LEFT | Graphics.TOP);

				graphics.setClip(0, 0, screenWidth, screenHeight);
				if (borderIndex > 0)
					graphics.drawImage(leftArrow, valueX + arrowLeft - arrowLeftAdj
							  + gap + rightAdj, menuY + arrowYAdj, Graphics.LEFT | Graphics.TOP);
				
				if (borderIndex < borderNames.length - 1)
					graphics.drawImage(rightArrow, valueX + arrowWidth + arrowWidth
							- arrowLeftAdj*3 - gap + rightAdj, menuY + arrowYAdj, Graphics.LEFT | Graphics.TOP);
			} else if (i == settingNames.length - 1) {
				// shape
				final int adj = -6;
				
				// Fills a square in the chosen colour behind the shape image, so the colour shows
				// through the image's open part.
				graphics.setColor(colourValue);
				graphics.fillRect(valueX + arrowWidth - 1 - adj, menuY - 2 - 1, shapeSize + 2,
																  shapeSize + 2);
	
				graphics.drawImage(shapeImages[shapeIndex], valueX + arrowWidth - 2,
							  menuY - 4 + arrowYAdj*2, Graphics.LEFT | Graphics.TOP);
	
				if (shapeIndex > 0)
					graphics.drawImage(leftArrow, valueX + arrowLeft - arrowLeftAdj + gap
							  + rightAdj, menuY + arrowYAdj, Graphics.LEFT | Graphics.TOP);
				
				if (shapeIndex < shapeNames.length - 1)
					graphics.drawImage(rightArrow, valueX + arrowWidth + arrowWidth
							  - arrowLeftAdj*3 - gap + rightAdj, menuY + arrowYAdj,
							  Graphics.LEFT | Graphics.TOP);
			}
			menuY += spacing;
		}
	// draw options
	final int adj = 2;
	// Recomputes the y of the language row so the value images line up with the labels drawn
	// above.
	menuY = 110 - selectedItemHeight + smallFont.getHeight() + spacing;
	graphics.drawImage(flagImages[languageIndex],
	centerX + arrowWidth - adj, menuY - 5, Graphics.LEFT | Graphics.TOP);

	menuY += spacing;
	final int speedAdj = 7;
	// The speed and blink images are loaded in changeState(11) under a catch that may leave them
	// null; this try keeps a failed load from breaking the frame.
	try {
	graphics.drawImage(speedImages[speedIndex - 1],
	centerX + arrowWidth - speedAdj, menuY - 5,
	Graphics.LEFT | Graphics.TOP);
	}
	
	catch (Exception e) {
	}
	
	menuY += spacing;
	try {
	graphics.drawImage(blinkImages[blinkIndex],
	centerX + arrowWidth - speedAdj, menuY - 5,
	Graphics.LEFT | Graphics.TOP);
	}
	catch (Exception e) {
		
	}
}

	/**
	 * Draws a vertical list of buttons for the main or language menu, showing only the window of
	 * entries from firstVisibleItem. The selected entry uses the large font on the highlighted
	 * button, and up and down arrows appear when entries are hidden.
	 */
	private void drawItemList(Graphics graphics) {
		if (backgroundImage != null)
			graphics.drawImage(backgroundImage, screenWidth >> 1, 0, Graphics.HCENTER | Graphics.TOP);
		
		final int baseLine = 75;
		int spacing = 30,
		 	selectedHighlightHeight = 3,
			itemY = baseLine;

		// draw header
		if (headerText != null) {
			graphics.setColor(black);
			currentFont = largeFont;
			currentFont.drawString(headerText, centerX, itemY,
			Graphics.HCENTER | Graphics.TOP);
			itemY += rowHeight;
	 	}
		itemY += spacing;
		
		int itemWidth = maxItemWidth;
		currentFont = mediumFont;
		final int firstItemY = itemY;
		int highlightColour = skyBlue;
		boolean adjustHighlight = false;
		int highlightHeight = 1, widthAdj = 1;
		int startY;

		// Entries before the window are skipped, and the loop stops at the first entry past it.
		for (int i = 0; i < wrappedItems.length; i++) {
			
			if (i < firstVisibleItem)
	 			continue;
	 		else
	 			if (i == firstVisibleItem + visibleItemCount) {
	 				break;
				}
			highlightColour = skyBlue;
			adjustHighlight = false;
			highlightHeight = 1;
			widthAdj = 1;
			if (i == selectedIndex){
				highlightColour = brightRed;
				currentFont = largeFont;
				adjustHighlight = true;
				highlightHeight = selectedHighlightHeight;
			}
			else
				currentFont = mediumFont; 
			startY = itemY;
			// The button is drawn first so the label text lands on top of it.
			drawButton(graphics, itemY, highlightColour, itemWidth, rowHeight, adjustHighlight);
			graphics.setColor(white);
			// Each wrapped line of an entry is drawn at the same y, centred on the button.
			for (int j = 0; j < wrappedItems[i].length; j++) {
				currentFont.drawString(wrappedItems[i][j], centerX, itemY + 1,
 				Graphics.HCENTER | Graphics.VCENTER);
			}
			// Rows advance by rowHeight + 10, the same step changeState divides by when it
			// computes visibleItemCount.
			itemY = startY +  rowHeight + spacing/3;
		}

		// The down arrow is drawn below the last visible row unless the window already ends at the
		// last entry. The up arrow below appears unless the window starts at entry 0.
		graphics.setClip(0, 0, screenWidth, screenHeight);
		// draw scroller arrows only when all items cant be displayed on one screen
		if (visibleItemCount < wrappedItems.length && firstVisibleItem != wrappedItems.length
											  - visibleItemCount)
			graphics.drawImage(arrowImages[1], centerX, itemY - rowHeight + 4,
						 		 Graphics.HCENTER | Graphics.TOP);

		if (visibleItemCount < wrappedItems.length && firstVisibleItem != 0)
			graphics.drawImage(arrowImages[0], centerX, firstItemY - rowHeight
							  - 4, Graphics.HCENTER | Graphics.TOP);
 	
		// remove softkey bar from draw area
		graphics.setClip(0, 0, screenWidth, screenHeight - softKeyOffset);
	}

	/**
	 * Stretches a button image to width px: it draws the image's 20 px left cap once and repeats
	 * its middle section under changing clips, ending with a tile wide enough to include the right
	 * cap.
	 */
	private void drawButton(Graphics graphics, int y, int col, int width,
							int height, boolean adjustHighlight) {
			int startX = centerX - width / 2, midX;
			// tile  has standard padding already removed
			int tileWidth, widthLeft;

			// buttonImages[1] is the selected look and buttonImages[0] the normal one.
			int down = (adjustHighlight) ? 1 : 0;
			int offset = 20, subTiles;
			// The middle section is the image width less the two 20 px caps; widthLeft is the
			// width less the 18 px taken by the left cap.
			tileWidth = buttonImages[down].getWidth() - 40;
			widthLeft = width - 18;
			midX = startX + 9;
			// The remainder after whole tiles is drawn first as a sliver, so the tiles after it
			// line up with the right edge. For a 100 px image (60 px middle) and a width of 200,
			// widthLeft is 182: a 2 px sliver, then 60, 60 and a last 80 px draw that includes the
			// right cap.
			subTiles = widthLeft / tileWidth;
			// draw part of first object to ensure tiles are cut evenly
			offset = widthLeft - subTiles * tileWidth;

			if (offset > 0) {
	 			graphics.setClip(midX, 0, offset, screenHeight);
				// Drawing at midX - 20 places the start of the middle section, just past the left
				// cap, at midX.
				graphics.drawImage(buttonImages[down], midX - 20,  y, Graphics.VCENTER
								| Graphics.LEFT);
				midX += offset;
				widthLeft -= offset;
			}

			int objectWidth;

			// draw tiles images
			do {
				objectWidth = tileWidth;
				
				// The last piece gets 20 extra px so the right cap is drawn too; this drives
				// widthLeft below zero and ends the loop.
				if (widthLeft <= tileWidth)
	 			// for last tile draw to end of available space
	 				objectWidth = widthLeft + 20;

				graphics.setClip(midX, 0, objectWidth, screenHeight);
				graphics.drawImage(buttonImages[down], midX - 20,  y, Graphics.VCENTER
								| Graphics.LEFT);
				widthLeft -= objectWidth;
				midX += objectWidth;
			} while (widthLeft > 0);

			// draw start of object
			graphics.setClip(startX - 11, 0, 20, screenHeight);
			// The left cap is drawn last, clipped to 20 px at startX - 11.
			graphics.drawImage(buttonImages[down], startX - 11,  y, Graphics.VCENTER
							| Graphics.LEFT);
 		graphics.setClip(0, 0, screenWidth, screenHeight);
	 }

	/**
	 * Draws the soft key labels along the bottom edge, with the clip opened to the whole screen.
	 */
	private void drawSoftKeys(Graphics graphics) {
		int width = screenWidth, height = screenHeight;
		
		BitmapFont.setGraphics(graphics);
		graphics.setClip(0, 0, width, height);
		
		graphics.setColor(white);
		
		currentFont = mediumFont;

		// draw soft key labels
		if (state == 25)
		{
			// In the editor, OK shows only when there is text, matching handleEditorKey, which
			// ignores OK on an empty buffer.
			if (editor.buffer.length() > 0)
				currentFont.drawString("OK", 2, height, 
						Graphics.LEFT | Graphics.BOTTOM);
			
			currentFont.drawString("Cancel", width - 2, height,
							  Graphics.RIGHT | Graphics.BOTTOM);
				
		}
		else
		{
			// -1 means no label on that side.
			if (softLeftKey != -1)
				currentFont.drawString(softKeyLabels[softLeftKey], 2, height, 
						Graphics.LEFT | Graphics.BOTTOM);
			
			if (softRightKey != -1)
				currentFont.drawString(softKeyLabels[softRightKey], width - 2, height,
								  Graphics.RIGHT | Graphics.BOTTOM);
		}
	 }

	 /**
	  * Draws the first splash image centred on black.
	  */
	 private void drawSplash(Graphics graphics) {
		 // draw black background
		 graphics.setColor(black);
		 graphics.fillRect(0, 0, screenWidth, screenHeight);

		// The splash timer starts only once the image has been drawn, so handleSplashTimeout waits
		// for a loaded image.
		if (splashImage != null) {
			//	Draw image at xpos, ypos 
			graphics.drawImage(splashImage, screenWidth >> 1, 
				screenHeight >> 1, Graphics.VCENTER | Graphics.HCENTER);

			// start timer for inactive time
			if (splashStartTime == 0)
				splashStartTime = System.currentTimeMillis();
		}
	}

	/**
	 * Draws the logo image centred on black.
	 */
	private void drawLogo(Graphics graphics)
	 {
		 // draw black background
		 graphics.setColor(black);
		 graphics.fillRect(0, 0, screenWidth, screenHeight);
		 // draw image at xpos, ypos
		 if (logoImage != null) {
		 	// splashStartTime is already set from the splash, so this check leaves it alone. The
		 	// 4000 ms in handleLogoTimeout therefore count from the start of the splash, leaving
		 	// about 2000 ms for the logo.
		 	graphics.drawImage(logoImage, screenWidth >> 1, screenHeight >> 1,
				 Graphics.VCENTER | Graphics.HCENTER);
			// start timer for inactive time
			if (splashStartTime == 0)
				splashStartTime = System.currentTimeMillis(); 
		}
	 }

	 // draws a border/frame with dimensions passed
	 private void drawFrame(Graphics graphics, int x, int y, int width, int height, int border)
	 {
	 	// remove soft key bar from clip area
	 	graphics.setClip(0, 0, screenWidth, screenHeight);
	 	// Draws border nested rectangles, each inset one pixel from the last, to give a frame
	 	// border px thick.
	 	for (int i = 0; i < border; i++)
	 		graphics.drawRect(x + (i), y + (i), width - 1 - (i * 2), height - 1 - (i * 2));
	 }

	 /**
	  * Draws the phrase selection screen. Each phrase gets a check box, a text box with a marquee
	  * of the phrase, and a right arrow if the row is editable; whichever part the cursor is on is
	  * highlighted.
	  */
	 private void drawSetText(Graphics graphics)
	 {
		 // At least one phrase must stay checked so the scroller has text; phrase 4 is checked
		 // again if the user clears them all.
		 anyChecked = false;

		 for (int i = 0; i < checkedItems.length; i++)
		 {
		 	if (checkedItems[i] == true)
		 		anyChecked = true;
		 }

		 if (anyChecked == false)
		 	checkedItems[4] = true;
		 
		 // The scroller or settings state may have freed the background, so it is reloaded on
		 // demand.
		 if (backgroundImage == null)
	 		backgroundImage = loadImage("/background.png");

		 graphics.drawImage(backgroundImage, 0, 0, Graphics.LEFT | Graphics.TOP);
		 currentFont = mediumFont;
		 graphics.setColor(red);
		 
		 currentFont.drawString(UiStrings.labelSetText[languageIndex], screenWidth >> 1,
									  75, Graphics.HCENTER | Graphics.TOP);
		 currentFont.drawString(UiStrings.labelSetText[languageIndex], (screenWidth >> 1)+1,
									  75, Graphics.HCENTER | Graphics.TOP);
		 
		 currentFont = smallFont;
		 int rectY = 95;
		 // x is the left edge of the text boxes, which stop 60 px short of the screen width.
		 final int rectHeight = 20, startX = 0, border = 2, x = 40;
		 
		 try {
		 // Each image is loaded on first use; a failed load is swallowed and leaves the field
		 // null.
		 if (checkBoxImage == null)
		 	checkBoxImage = Image.createImage("/check_box.png");

		 if (checkTickImage == null)
		 	checkTickImage = Image.createImage("/check_tick.png");

		 if (selectedCheckBoxImage == null)
		 	selectedCheckBoxImage = Image.createImage("/selcheck_box.png");

		 }
		 catch (Exception e) {}
		 int checkAdj = 0, offset = 0;
		 
		 // draw check boxes
		 for (int i = 0; i < phrases.length; i++) {
		 	graphics.setColor(red);
		 	// Rows start at y 110 and then step 29 px, the same step handleSetTextKey applies to
		 	// cursorY.
		 	if (i != 0)
		 		rectY += 14;
			rectY += 15;
		 	graphics.setColor(white);
			// The last row, the live timestamp, is drawn red with white text. It has no edit
			// arrow, and the cursor cannot reach its text box.
			if (i == phrases.length - 1)
				graphics.setColor(red);
			graphics.fillRect(x + startX, rectY, screenWidth - 60, rectHeight);
			graphics.setColor(red);
			// The text box frame turns yellow when the cursor is on it (column 1 of this row).
			if (cursorRow == i && cursorCol == 1)
				graphics.setColor(yellow);
			drawFrame(graphics, x + startX, rectY, screenWidth - 60, rectHeight, border);

			graphics.drawImage(checkBoxImage, 2 - checkAdj,
							   rectY - 7 + offset, Graphics.LEFT
								   | Graphics.TOP);

			graphics.setColor(white);
		 	// draw cursor	
		 	if (cursorCol == 0 && cursorRow == i)
		 		graphics.drawImage(selectedCheckBoxImage, 2 - checkAdj,
				 		   rectY - 7 + offset, Graphics.LEFT | Graphics.TOP);

		 	if (checkedItems[i])
				graphics.drawImage(checkTickImage, 2 - checkAdj,
							   rectY - 5, Graphics.LEFT | Graphics.TOP);

			int arrowOffset = 5;
			// The arrow's x comes from the tick image width, so the tick image must have loaded
			// for the arrow to draw.
			if (i != phrases.length - 1)
	 			graphics.drawImage(rightArrow, 2 - checkAdj -
			arrowOffset + checkTickImage.getWidth(),
			   					   rectY + 5, Graphics.LEFT | Graphics.TOP);
	 		// draw check box strings
		 	graphics.setColor(black);
			if (i == phrases.length - 1)
				graphics.setColor(white);

			// Text starts at x 47, the same value textOffsets starts with.
			drawScrollingText(graphics,
	 					phrases[i], 47 - checkAdj * 2, rectY + 5,
	 					i);
		 	graphics.setColor(red);
		 	}
	 }

	 /**
	  * Draws text clipped to a box 285 px wide (screen width less 75) and 20 px high. Text that
	  * fits is drawn at xStart; wider text scrolls left 3 px per call from textOffsets[row].
	  */
	 public void drawScrollingText(Graphics graphics, String text, int xStart, int yStart,
	 							   int row) { // draw text to fill width of screen
		 final int textWidth = currentFont.stringWidth(text);
		 final int textWidthLimit = screenWidth - 55 - 20;
		 graphics.setClip(xStart, yStart, textWidthLimit, 20);
		 
		 if (textWidth > textWidthLimit) {
		 	currentFont.drawString(text, textOffsets[row], yStart, Graphics.LEFT | Graphics.TOP);
		 	
				textOffsets[row] -= 3;
			// Once the text's right end has passed xStart, the text restarts at the box's right
			// edge. A 400 px text that starts at 47 restarts at 332 after its offset falls to -353
			// or below.
			if (textOffsets[row] + textWidth <= xStart)
			 	textOffsets[row] = textWidthLimit + xStart;
		 }
		 else currentFont.drawString(text, xStart, yStart, Graphics.LEFT | Graphics.TOP);

		 graphics.setClip(0, 0, screenWidth, screenHeight);
	}

	// draw text editor
	public void drawEditor(Graphics graphics)
	{
		
		 // Draws the editor screen: the title, the editor's own text field, a count of characters
		 // left, and four icon boxes for input mode, delete, case and clear, with a yellow box
		 // around the focused one.
		 if (backgroundImage == null)
	 		backgroundImage = loadImage("/background.png");

		// draw background image
		 graphics.drawImage(backgroundImage, 0, 0, Graphics.LEFT | Graphics.TOP);
		 
		 currentFont = smallFont;
		graphics.setColor(red);
		currentFont.drawString(UiStrings.labelEditText[languageIndex], screenWidth >> 1,
									  2, Graphics.HCENTER | Graphics.TOP);

		graphics.setColor(skyBlue);

		currentFont = smallFont;
		// A key is forwarded to the editor only while the text field has focus. lastKey is reset
		// right after, so each press reaches the editor once even though this runs on every frame.
		if (editorMode == 0)
			editor.keyPressed(lastKey);

		lastKey = -99;
		editor.paint(graphics);
		editedText = phrases[selectedPhrase];
		// This replaces the assignment just above. editedText ends up as what setLabel returns for
		// the editor text, and OK stores that value into the phrase.
		editedText = editor.setLabel(editor.text);
		
		int labelY = 50; 
		labelY = 50 + editor.font.getHeight() + 4;
		int textSpacing = 10;
		labelY += textSpacing;
		
		// Characters left are shown as 200 minus the buffer length, and hidden once the buffer is
		// longer than that. cursorGap is (360 - 20) / 10 = 34.
		final int maxChars = 200,  cursorGap = (screenHeight - 20)/10;
		int numChars = editor.buffer.length();

	 	graphics.setColor(blue);
		if (numChars <= maxChars)
	 		currentFont.drawString( maxChars - numChars + " ", screenWidth >> 1, labelY,
									  Graphics.HCENTER | Graphics.TOP);
			
	 	// display keyboard
	 	int labelXOfs = 19, boxWidth = 201;
		labelY += cursorGap;

	 	// stand alone icons
	 	int rectHeight = 20, iconWidth = 40, boxYOfs = -5, spacing = 10,
			iconIdx, firstIconX = 19;
		labelY += cursorGap;
		
	 	// Boxes are 40 px wide and 50 px apart, at x 19, 69, 119 and 169; editorMode n focuses box
	 	// n - 1.
	 	int iconX[] =
		{firstIconX, firstIconX + iconWidth + spacing,
		firstIconX + 2 * (iconWidth + spacing), firstIconX + 3 * (iconWidth + spacing)};
	 	// icon backgrounds
	 	for (int i = 0; i < 4; i++)
	 	{
	 		graphics.setColor(blue);
	 		graphics.fillRect(iconX[i], labelY + boxYOfs, iconWidth, rectHeight);
	 	}

	 	// icons indexes
	 	iconIdx = 1;
		// Box 0 has no image; its input mode label is drawn below. Boxes 1 to 3 carry the delete,
		// case and clear images.
		graphics.drawImage(deleteImage, iconX[iconIdx], labelY + boxYOfs,
						Graphics.LEFT | Graphics.TOP);
		
		if (TextInputCanvas.upperCase == true)
			graphics.drawImage(upperCaseImage, iconX[++iconIdx], labelY + boxYOfs,
							Graphics.LEFT | Graphics.TOP);
		else
			graphics.drawImage(lowerCaseImage, iconX[++iconIdx], labelY + boxYOfs,
							Graphics.LEFT | Graphics.TOP);

		graphics.drawImage(clearImage, iconX[++iconIdx], labelY + boxYOfs, Graphics.LEFT
						| Graphics.TOP);
		
		
		// display labels
		final int labelAdj = 9,
		          keyLabelYAdj = 20, modeLabelYAdj = 0;
		graphics.setColor(white);
		// The key hints sit under the delete box (star) and the case box (hash), the keys mapKey
		// turns into those actions.
		currentFont.drawString("(*)", labelAdj + firstIconX + (iconWidth + spacing), labelY
											  + keyLabelYAdj, Graphics.TOP | Graphics.LEFT);

		if (TextInputCanvas.upperCase == true)
			currentFont.drawString(inputModes[upperCaseState].toUpperCase(), labelAdj +
				firstIconX, labelY - modeLabelYAdj, Graphics.TOP | Graphics.LEFT);
		else
			currentFont.drawString(inputModes[upperCaseState], labelAdj + firstIconX,
				labelY - modeLabelYAdj, Graphics.TOP | Graphics.LEFT);
		
		currentFont.drawString("(#)", labelAdj + firstIconX + 2 *(iconWidth + spacing),
							labelY + keyLabelYAdj, Graphics.TOP | Graphics.LEFT);

		// draw box around the selected icon or the text field
		graphics.setColor(yellow);
		
		// In mode 0 the box goes around the text field instead of an icon.
		if (editorMode != 0)
			graphics.drawRect(iconX[editorMode - 1], labelY + boxYOfs - 1,
				iconWidth, rectHeight);
		else
		graphics.drawRect(labelXOfs,
												49, boxWidth, 
		editor.font.getHeight() + 4 + 1);
	}

	// builds the column bitmap for the current text
	void buildBitmap() {
		// Converts textChars into bitmapRows, one LED column per entry, in two passes. The first
		// pass sums glyph widths into glyphCount to size the array; the second copies each glyph's
		// column arrays in order.
		char pChar;
		byte glyphData[][];
		int i, j, k = 0;

		for (i = 0; i < textChars.length; i++) {
			pChar = textChars[i];
			
			glyphData =(byte [][]) glyphTable.glyphMap.get(new Character(pChar));

			// Characters with no glyph fall back to the space glyph, so every character yields
			// columns.
			if (glyphData == null)
				glyphData =(byte [][]) glyphTable.glyphMap.get(new Character(' '));

			// glyphCount only grows here, so callers reset it to 0 before a rebuild.
			glyphCount += glyphData.length;
		}

		bitmapRows = new byte[glyphCount][glyphHeight];

		for (i = 0; i < textChars.length; i++) {
			pChar = textChars[i];
			glyphData = (byte [][]) glyphTable.glyphMap.get(new Character(pChar));

			if (glyphData == null)
				glyphData =(byte [][]) glyphTable.glyphMap.get(new Character(' '));

			for (j = 0; j < glyphData.length; j++) {
				// The column arrays are shared with the glyph table, not copied.
				bitmapRows[k] = glyphData[j];
				k++;
			}
		}
	}

	// render a strip image for scrolling
	private Image renderStrip()
	{
		// Renders up to 24 columns, starting at rowIndex, into a new image cell by cell, and
		// advances rowIndex. When all columns have been used, rowIndex wraps to 0 first so the
		// text repeats. The image is 360 px wide unless fewer columns remain; with 6 of 30 columns
		// left, it is 90 px.
		Image stripImage;
		Graphics stripGraphics;
		int stripWidth;
		int bitmapX = 0, bitmapY = 0, glyphsOnStrip = 0;
		
		// reset bitmap row index on entire text done
		if (glyphCount == rowIndex)
			rowIndex = 0;

		// draw glyph rows
		if (glyphCount - rowIndex >= columnsPerImage)
			stripWidth = bitmapWidth;
		else
			stripWidth = ((glyphCount - rowIndex) * 15);
		
		// create image until end of text if available width is greater
		// else create image to fill the available width
		stripImage = Image.createImage(stripWidth, bitmapHeight);
		
		stripGraphics = stripImage.getGraphics();
		
		// draw glyphs in image while image not full and not drawing bitmap beyond
		// available data
		while ((glyphsOnStrip < columnsPerImage) && (rowIndex < glyphCount)){
			// draw glyph
			for (int i = 0; i < bitmapRows[rowIndex].length; i++)
			{
				// Cell value 0 is unlit and takes the background shade. Values 1 to 3 select a lit
				// shade and get the shine image drawn on top.
				if (bitmapRows[rowIndex][i] == 0x00)
				{
					// fill background
					stripGraphics.setColor(colourPalette[colourIndex][3]);
					stripGraphics.fillRect(bitmapX, bitmapY, 15, 15);
				}

				else
				{
					// fill bit map cell with colourIndex appropriate to row
					stripGraphics.setColor(colourPalette[colourIndex][bitmapRows[rowIndex][i] - 1]);
					stripGraphics.fillRect(bitmapX, bitmapY, 15, 15);
					
					// The try covers a shine image that failed to load.
					try
					{
						stripGraphics.drawImage(shineImage, bitmapX, bitmapY, 0);
					}
					catch (Exception e) {}
				}
				bitmapY += 15;
			}
			// move along row to new cell for next glyph 
			bitmapX += 15;
			// back to the top of the strip
			bitmapY = 0;
			// move through strip
			rowIndex++;
			glyphsOnStrip++;
		}
		return stripImage;
	}

	/**
	 * Drops the strips and the bitmap and resets positions, blinking and glyph counters, so the
	 * next entry into the scroller builds the text from scratch.
	 */
	private void resetStrips()
	{
		scrollImageA = null;
		scrollImageB = null;
		bitmapRows = null;
		rowIndex = 0;
		glyphCount = 0;
		// reset positions on scroll
		scrollX = scrollWidth;
		scrollX2 = scrollWidth + bitmapWidth;
		showScroll = true;
		frameCounter = 0;
	}

	// Scroller Rendering
	private void drawBanner(Graphics graphics)
	{
		// Each frame fills the background, draws the strips if visible, draws the shape mask and
		// border on top, moves the strips when enough time has passed, and replaces a strip once
		// it has left the screen.
		graphics.setColor(colourPalette[colourIndex][3]);
		graphics.fillRect(0, 0, screenWidth, screenHeight);
	 
		// Blinking toggles visibility every blinkRates[blinkIndex - 1] + 1 frames; with blinking
		// off, the text is always shown.
		if (blinkIndex > 0) // with blinking
		{
			if (frameCounter == blinkRates[blinkIndex - 1
								 ])
			{
				showScroll = !showScroll;
				frameCounter = 0;
			}
			else
				frameCounter++;
		}

		// no blinking
		else
			showScroll = true;
		
		if (showScroll) {
			// draw rendered image A
			if (scrollImageA != null)
				graphics.drawImage(scrollImageA, scrollX, scrollY, Graphics.TOP
								| Graphics.LEFT);
			
			// draw rendered image B
			if (scrollImageB != null)
				graphics.drawImage(scrollImageB, scrollX2, scrollY, Graphics.TOP
								| Graphics.LEFT);
		}
		// The mask is drawn over the strips so its cut-outs reveal the LEDs behind it.
		if (backOverlay != null)
			graphics.drawImage(backOverlay, 0, 0, Graphics.LEFT | Graphics.TOP);
	
		// draw front over for shape
		graphics.setClip(0, 0, screenWidth, screenHeight);
		if (frontOverlay != null)
			graphics.drawImage(frontOverlay, 0, 0, Graphics.LEFT | Graphics.TOP);

		// update scroll position to next pixel
		if (elapsedTime >= speeds[speedIndex - 1]) { // update
			scrollX -= 30;
			scrollX2 -= 30;
			elapsedTime = 0;
			lastFrameTime = System.currentTimeMillis();
		}
		// elapsedTime is measured after the step check, so the check above uses the time measured
		// on the previous frame.
		elapsedTime = System.currentTimeMillis()- lastFrameTime;

		// once the whole text is on strips, add a fresh timestamp to its end; the strip going off
		// screen below then starts the new text
		if (rowIndex == glyphCount)
		{
			// Applies only when phrase 5 is checked. The rebuild happens on the frame a strip
			// passes off screen, before renderStrip runs below, so the new strip starts from the
			// first column of the fresh bitmap.
			if (checkedItems[5]	&& ((scrollX2 <= -bitmapWidth)	|| (scrollX <= -bitmapWidth)))
			{
				appendTimestamp();
				// glyphCount and rowIndex are cleared because buildBitmap only adds to glyphCount
				// and the new text starts from its first column.
				glyphCount = 0;
				rowIndex = 0;
				buildBitmap();
			}
		}

		// draw a new strip image when necessary to
		// keep stream of text flowing
		if (scrollX <= -bitmapWidth) {
			// Only one strip is replaced per frame. Placing it at x 360 puts it right after the
			// other strip, which is then at 0, so a full-width strip follows without a gap.
			scrollImageA = null;
			scrollImageA = renderStrip();
			scrollX = bitmapWidth;
		} else if (scrollX2 <= -bitmapWidth) {
			scrollImageB = null;
			scrollImageB = renderStrip();
			scrollX2 = bitmapWidth;
		}
	}

	/**
	 * Replaces the last '|'-separated segment of textChars with the current timestamp and a
	 * closing '|'. When phrase 5 is enabled it is the last checked phrase, so that segment is the
	 * previous timestamp.
	 */
	private void appendTimestamp()
	{
		// add time to end of textChars
		Calendar calendar = Calendar.getInstance();
		// Calendar months are 0-based and days of the week start at 1, so the month indexes the
		// name table directly and the day needs - 1.
		final String year = String.valueOf(calendar.get(Calendar.YEAR)),
		date = calendar.get(Calendar.DATE) + " " +
				UiStrings.monthNames[calendar.get(Calendar.MONTH)][languageIndex],
		day = UiStrings.dayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1][languageIndex];
		
		// Hours, minutes and seconds below 10 are padded to two digits.
		String hour = (calendar.get(Calendar.HOUR_OF_DAY) < 10) ? "0" +  
					 String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)) :
				                    String.valueOf(calendar.get(Calendar.HOUR_OF_DAY)),
		minute = (calendar.get(Calendar.MINUTE) < 10) ? "0" +  
					 String.valueOf(calendar.get(Calendar.MINUTE)) :
				                    String.valueOf(calendar.get(Calendar.MINUTE)),
		seconds = (calendar.get(Calendar.SECOND) < 10) ? "0" +  
					 String.valueOf(calendar.get(Calendar.SECOND)) :
				                    String.valueOf(calendar.get(Calendar.SECOND));
		
		final String timestamp = day + " " + date + " " + hour + ":"
		+ minute + ":" + seconds + " " + year, text = new String(textChars),
		 tokenSymbol = "|";
		String timeString = null;
		
		// find last occurring time/date and replace with new date time
		final int limit  = (textChars.length - 1) - 1;
		// The scan runs backwards from the second-to-last character, skipping the final '|', and
		// keeps the text up to and including the last separator found. For "A|B|", the '|' at
		// index 1 is found, "A|" is kept, and the timestamp replaces "B".
		for (int i = 0; i <= limit; i++)
		{
			if (textChars[limit - i] == tokenSymbol.charAt(0))
			{
				timeString = text.substring(0, limit + 1 - i);
				break;
			}
		}

		// if no date time found then add to end
		if (timeString != null)
		{
		
		// Without an inner separator, the whole text becomes the timestamp.
		timeString += timestamp + tokenSymbol;
		}
		else
			timeString = timestamp + tokenSymbol;

		textChars = timeString.toCharArray();
	}
   
	
	// thread methods
	private void startThread() {
		// The thread is given this object, which implements Runnable.
		new BacklightThread(this).start();
	}

	/**
	 * Main loop. It enters the splash, then each frame refreshes phrase 5, handles the editor long
	 * press, runs the current state's logic and paints, sleeping so a frame takes about 40 ms.
	 * When state becomes -1 the loop ends and the midlet is destroyed.
	 */
	public void run() {
 		changeState(1);
 	
	 	while (state != -1) {
	 		// calculate start time
	 		long startTime = System.currentTimeMillis();
	 		
	 		// Day and month names need a language, so phrase 5 is refreshed only once
	 		// languageIndex is set.
	 		if (languageIndex != -1){
		 		Calendar calendar = Calendar.getInstance();
				String day, date, year, hour, minute, second;
				
					year = String.valueOf(calendar.get(Calendar.YEAR));
					date = calendar.get(Calendar.DATE) + " " +
							UiStrings.monthNames[calendar.get(Calendar.MONTH)][languageIndex];
					day =  UiStrings.dayNames[calendar.get(Calendar.DAY_OF_WEEK) - 1][languageIndex];
				
			
				if (calendar.get(Calendar.HOUR_OF_DAY) < 10)
					hour = "0" +  String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
				else
					hour = String.valueOf(calendar.get(Calendar.HOUR_OF_DAY));
				
				if (calendar.get(Calendar.MINUTE) < 10)
					minute = "0" +  String.valueOf(calendar.get(Calendar.MINUTE));
				else
					minute = String.valueOf(calendar.get(Calendar.MINUTE));
				
				if (calendar.get(Calendar.SECOND) < 10)
					second = "0" +  String.valueOf(calendar.get(Calendar.SECOND));
				else
					second = String.valueOf(calendar.get(Calendar.SECOND));
				
				phrases[5] = day + " " + date + " " +
							 hour + ":" + minute + ":" + second
							 + " " + year;
			}	
			
	 		// Before any text has been chosen, the scroller shows the credits phrase.
	 		if (textChars == null) // no string
				textChars = (phrases[4] + '|').toCharArray();

			if (state == 25)
			{
			// A star press held for 2000 ms or less is not a long press. Past that, the editor
			// text is cleared once, and pendingKey is reset so the clear does not repeat.
			if (System.currentTimeMillis() - keyPressTime <= 2000
				&& pendingKey != -99)
			{
				longPressed = false;
			}
			else if (System.currentTimeMillis() - keyPressTime > 2000
						 && pendingKey != -99)
				longPressed = true;

			if (longPressed) {
				pendingKey = -99;
					editor.text = "";
					editor.clear();
				longPressed = false;
			}
			}

			// Logic runs before painting, so a key press shows on the same frame.
			dispatchState();
			// render a frame
			repaint();
			serviceRepaints();
 		// calculate time to sleep for
			final int  refreshRate = 40;
			// With 12 ms of work the loop sleeps 28 ms; work of 40 ms or more still sleeps 5 ms so
			// other threads get time.
			long timeSpent = System.currentTimeMillis() - startTime;
			try {
				// one frame delayed to maintain fps
				if (timeSpent >= refreshRate)
					Thread.sleep(5);
				else
					Thread.sleep(refreshRate - timeSpent);
	 		} catch (InterruptedException e) {
	 			e.printStackTrace();
	 		}
		}

		// Reached only after state -1, on which changeState saves the settings.
		midlet.notifyDestroyed();
	}

/**
 * Calls the handler for the current state, then sets pendingCommand to -1 so each press is acted
 * on at most once, even if the handler changed state.
 */
protected void dispatchState()
	{
	 	switch (state) {

			case 0: // default state
	 			handleSplashKey();
				break;

			case 1: // Splash
	 			handleSplashTimeout();
				break;
	
			case 2: // MainMenu
			case 23:
	 			handleMenuKey();
				break;

			case 10: // Play
				handleBannerKey();
				break;
				
			case 11: // Settings
				handleSettingsKey();
				break;
				
 			case 12: // Help
			case 20: // About
	 			updateTextScroll();
				break;
												
			case 24: // Set Text
				handleSetTextKey();
				break;
				
			case 25: // Editor
	 			handleEditorKey();
				break;

			case 26: // Logo
				handleLogoTimeout();
				break;
		}
		// remove key cmd
		pendingCommand = -1;
	 }


	 /**
	  * Handles the phrase selection screen. The cursor moves over a grid of six rows by two
	  * columns; fire toggles a check box or opens a text box for the phrase, and the right soft
	  * key commits.
	  */
	 private void handleSetTextKey() {
	 	switch (pendingCommand)
		{
			// Back commits the checked phrases to textChars, saves, and returns to the menu. The
			// right arrow image is freed because only this screen and settings use it, and both
			// load it again on entry.
			case CMD_RIGHT:	 	
				selectedText = "";
				// for mobile banner
				for (int i = 0; i < phrases.length - 1; i++)
				{
					// A phrase equal, ignoring case, to one fixed short string is swapped for a
					// fixed longer sentence for the scroller. handleMenuKey swaps it back when
					// this screen is opened, so the list shows the short form. Phrase 5 is left
					// out of the scan.
					if (phrases[i].equalsIgnoreCase("2moro mobile"))
						phrases[i] = "We developed this app and all we got" +
									 " was a lousy midlet name";
				}
				// add lines to display text in banner
				for (int i = 0; i < phrases.length; i++)
	 			{
	 				if (checkedItems[i] == true)
	 				{
						selectedText += phrases[i] + "|";
	 				}
				}	
				textChars = selectedText.toCharArray();
				rightArrow = null;
				// save texts and scroller preferences
				saveSettings();
				changeState(2);
				break;
	 	
			case CMD_UP:
				if (cursorRow > 0)
				{
					cursorY -= 29;
					cursorRow--;
					selectedPhrase--;
				}
				else
					cursorRow = 0;

				break;
				
			case CMD_DOWN:
				// From a text box in row 4, the cursor cannot drop to row 5, which has no editable
				// text box.
				if (cursorCol == 1 && cursorRow == 4)
					break;
				
				if (cursorRow < 5)
				{
					cursorY += 29;
					cursorRow++;
					selectedPhrase++;
				}
				break;
				
			case CMD_LEFT_PAD:
				if (cursorCol > 0)
				{
					cursorX -= 20;
					cursorCol--;
				}
				break;
				
			case CMD_RIGHT_PAD:
				// Likewise, row 5 cannot move across to the text box column.
				if (cursorCol == 0 && cursorRow == 5)
					break;
				
				if (cursorCol < 1)
				{
					cursorX += 20;
					cursorCol++;
				}
				break;
				
			case CMD_FIRE:
				if (cursorCol == 0)
				{
					checkedItems[selectedPhrase] = !checkedItems[selectedPhrase];
				}

				// Opens the midlet's text box for the phrase, replacing this canvas on the
				// display.
				if (cursorCol == 1)
					Display.getDisplay(midlet).setCurrent(
					midlet.getTextBox(phrases[selectedPhrase]));
				break;
	 	}
	 }

	 /**
	  * Handles the editor. OK stores the edited text into the selected phrase and Back discards
	  * it; up and down move focus between the text field (mode 0) and the icon row, left and right
	  * move along the icons, fire runs the focused icon, star deletes and hash toggles case.
	  */
	 private void handleEditorKey() {
	 	switch (pendingCommand)
		{     	
			case CMD_LEFT:
				
				// Empty text cannot be stored, matching the hidden OK label.
				if (editor.buffer.length() == 0)
					break;
					 
				 	// Stores editedText from the last drawEditor call, then drops the editor, so
				 	// the next editing session needs a new one.
				 	phrases[selectedPhrase] = editedText;
					editor = null;
					changeState(24);
		 	break;
			
			// The icon images are freed here and loaded again each time state 25 is entered.
			case CMD_RIGHT:
				deleteImage = null;
				upperCaseImage = null;
				lowerCaseImage = null;
				clearImage = null;
					changeState(24);
					editor = null;
		 	break;
			
			// Up always returns focus to the text field.
			case CMD_UP:
				if (editorMode > 0)
				{
				editorMode = 0;
		 		}
		 		break;

			// Down from the text field focuses icon 1, then steps along to icon 4.
			case CMD_DOWN:
				if (editorMode < 4)
					editorMode++;
		 		break;

			// Left stops at icon 1, so it never returns focus to the text field.
			case CMD_LEFT_PAD:
				if (editorMode > 1)
					editorMode--;
				break;
				
			case CMD_RIGHT_PAD:
				if (editorMode < 4 && editorMode > 0)
					editorMode++;
		 		break;
				
		 	case CMD_FIRE:
				// Icon 1 flips the editor's Cyrillic input and the mode label index together, so
				// they stay in step.
				if (editorMode  == 1) {
						editor.cyrillicMode = !editor.cyrillicMode;
					if (upperCaseState == 0)
						upperCaseState = 1;

					else
						upperCaseState = 0;
				}

					else if (editorMode  == 2)
					{
						editor.backspace();
						editor.updateCursor();
						editor.insertMode = true;
					}
					
				else if (editorMode  == 3)
					{
						editor.upperCase = !editor.upperCase;
						
					if (symbolState == 0)
						symbolState = 1;
					else
						symbolState = 0;
				}
				
				else if (editorMode  == 4)
					{
						editor.text = "";
						editor.clear();
					}
				break;
				
				// The star and hash keys give the delete and case actions without moving focus to
				// the icons.
				case CMD_NEAR_LEFT:
					editor.backspace();
					editor.updateCursor();
					editor.insertMode = true;
					break;
					
					case CMD_NEAR_RIGHT:
						
					editor.upperCase = !editor.upperCase;
					
					if (symbolState == 0)
						symbolState = 1;
					else
						symbolState = 0;
				break;
					
					
		}
	 }

	 /**
	  * Handles the settings screen. Up and down pick a row from 0 to 5, and left and right change
	  * that row's value within its range. Back frees the settings images, retranslates untouched
	  * stock phrases, saves, and rebuilds the scroller text.
	  */
	 private void handleSettingsKey() {
	 		
	 	switch (pendingCommand)
		{		
			case CMD_RIGHT:
				// shapeImages is created again on each entry to state 11, and only drawSettings
				// reads it.
				shapeImages[0] = null;
				shapeImages[1] = null;
				shapeImages[2] = null;
				shapeImages[3] = null;

				shapeImages = null;
				colourStrip = null;
				borderStrip = null;
				backgroundImage = null;
				shineImage = null;
				leftArrow = null;
				rightArrow = null;
				System.gc();

				// A stock phrase is retranslated only if it still matches the stock text for
				// savedLanguageIndex, so edited phrases are kept. Switching from language 0 to 2
				// turns greetingHello[0] into greetingHello[2].
				if (phrases[1].equals(UiStrings.greetingHello[savedLanguageIndex]))
					phrases[1] = UiStrings.greetingHello[languageIndex];
				
				if (phrases[2].equals(UiStrings.phraseILoveYou[savedLanguageIndex]))
					phrases[2] = UiStrings.phraseILoveYou[languageIndex];
				
				if (phrases[3].equals(UiStrings.phraseYouAreBeautiful[savedLanguageIndex]))
					phrases[3] = UiStrings.phraseYouAreBeautiful[languageIndex];
					
				if (phrases[4].equals(UiStrings.creditsFullLine[savedLanguageIndex]))
					phrases[4] = UiStrings.creditsFullLine[languageIndex];
				
				// Records the language the stock phrases are now in, for the next comparison.
				savedLanguageIndex = languageIndex;
				
	 			// save texts and scroller preferences
				saveSettings();	
									
				// Same join as on the Set Text screen: each checked phrase followed by '|'.
				String checkedText = "";
				for (int i = 0; i < checkedItems.length; i++)
	 			{
	 				if (checkedItems[i] == true)
					{
							checkedText += phrases[i] + "|";
					}
	 		 	}
	 			
				textChars = checkedText.toCharArray();
	 			
	 			changeState(2);
	 	break;
			
				
			case CMD_UP:
				selectedRow--;
				if (selectedRow < 0)
					selectedRow = 0;
				break;
							
			case CMD_DOWN:
				selectedRow++;
				if (selectedRow > 5)
					selectedRow = 5;
				break;

			case CMD_LEFT_PAD:
				switch (selectedRow)
				{
					case 0:
						if (languageIndex > 0)
							languageIndex--;
						// The soft key labels are rebuilt so OK and Back follow the newly picked
						// language.
						softKeyLabels = new String[] {"-", "-", "-", "-", "-", 
						UiStrings.labelOk[languageIndex], UiStrings.labelBack[languageIndex]};
					break;
									
					case 1:
						if (speedIndex > 1)
							speedIndex--;
					break;
					
					case 2:
						if (blinkIndex > 0)
							blinkIndex--;
					break;

					case 3:
						if (colourIndex > 0)
							colourIndex--;
					break;
					
					case 4:
						if (borderIndex > 0)
							borderIndex--;
						// The image path is updated with the index, so the scroller state loads
						// the matching overlay.
						borderPath = borderPaths[borderIndex];
					break;
					
					case 5:
						if (shapeIndex > 0)
							shapeIndex--;
						maskPath = maskPaths[shapeIndex];
					break;
					}
	 		break;
				
				case CMD_RIGHT_PAD:
					switch (selectedRow)
					{
						case 0:
							if (languageIndex < languageNames.length - 1)
								languageIndex++;

							softKeyLabels = new String[] {"-", "-", "-", "-", "-", UiStrings.labelOk[languageIndex],
								UiStrings.labelBack[languageIndex]};
						break;
	
						case 1:
							if (speedIndex < speeds.length)
								speedIndex++;
						break;
						
						case 2:
							if (blinkIndex < blinkLabels.length - 1)
								blinkIndex++;
						break;
	
						case 3:
							if (colourIndex < colourNames.length - 1)
								colourIndex++;
						break;
						
						case 4:
							if (borderIndex < borderNames.length - 1)
								borderIndex++;
							borderPath = borderPaths[borderIndex];
						break;
						
						case 5:
							if (shapeIndex < shapeNames.length - 1)
								shapeIndex++;
							maskPath = maskPaths[shapeIndex];
						break;

					}
				break;
		}
	 }
	
	/**
	 * Handles state 0: the right soft key goes straight to the main menu.
	 */
	private void handleSplashKey() {
		switch (pendingCommand)
		{
			case CMD_RIGHT:
				changeState(2);
	 			break;
		}	
	}

	 private void handleBannerKey() {
		
		// either soft key exits back to menu		
		switch (pendingCommand){
			case CMD_LEFT:
			case CMD_RIGHT:
				// Leaving the scroller resets the strips, so the next visit rebuilds them with any
				// new text or colour.
				resetStrips();
				changeState(2);

	 	break;
		}
	 }
	 
	 /**
	  * Copies phrases 0 to 4, the five scroller indices, the language and the six check flags into
	  * storeRecords. It then deletes the record store and writes all 17 strings back as new
	  * records, so record ids run from 1 to 17 in that order for loadSettings.
	  */
	 private void saveSettings() {
		 RecordStore recordStore = null;
		// Phrase 5 is not stored; it is regenerated on every frame.
		for (int i = 0; i < 5; i++)
		{
			storeRecords[i] = phrases[i];
		}
		 
		 storeRecords[5] = "" + speedIndex;
		 storeRecords[6] = "" + blinkIndex;
		 storeRecords[7] = "" + colourIndex;
		 storeRecords[8] = "" + borderIndex;
		 storeRecords[9] = "" + shapeIndex;
		 storeRecords[10] = "" + languageIndex;
		for (int i = 11; i < 17; i++)
			storeRecords[i] = "" + checkedItems[i - 11];

	 		try {
	 			// The delete fails when no store exists yet; the exception is ignored and the
	 			// store is created below.
	 			RecordStore.deleteRecordStore("LED_SCROLLER");
	 			// short pause after deleting the store
	 			Thread.sleep(50);
				Thread.yield(); 	
		 	}
	 		catch (Exception recordStoreNotFoundException) {}

			try {
				recordStore = RecordStore.openRecordStore("LED_SCROLLER", true);

				for (int i = 0; i < storeRecords.length; i++)
				{
					// Serialize each record into a byte array
					ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
					DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);

					// write a string to the byte stream
					dataOutputStream.writeUTF(storeRecords[i]);

					// Flush the stream to the byte array
					dataOutputStream.flush();

					// write the record
					byte[] bytes = byteArrayOutputStream.toByteArray();
					// Each record is one writeUTF string, read back with readUTF.
					recordStore.addRecord(bytes, 0, bytes.length);

					// cleanup
					dataOutputStream.close();
					byteArrayOutputStream.close();
				}
	 		}
			catch (Exception e) { e.printStackTrace(); } finally {
	 			try {
					recordStore.closeRecordStore();
	 		}
	 			catch (Exception e) {}
	 	}
	 }

	/**
	 * Reads the records into storeRecords by id, parses them back into phrases, indices and check
	 * flags, and rebuilds textChars. Returns false only when no store exists, leaving the
	 * defaults; otherwise it returns true, even if parsing stopped early.
	 */
	private boolean loadSettings()
	{
		RecordStore recordStore = null;

		try {
			recordStore = RecordStore.openRecordStore("LED_SCROLLER", false);

			// Record ids start at 1, so record i goes to storeRecords[i - 1].
			for (int i = 1; i <= recordStore.getNumRecords(); i++)
			{
			// Create a byte array from record store
				ByteArrayInputStream byteArrayInputStream = 
									new ByteArrayInputStream(recordStore.getRecord(i));
				// Create DataInputStream object to read byte array
				DataInputStream dataInputStream =
				new DataInputStream(byteArrayInputStream);
				
				String record = dataInputStream.readUTF();
				storeRecords[i - 1] = record;

				// clean up
				dataInputStream.close();
				byteArrayInputStream.close();
			}
		} 
		catch (RecordStoreNotFoundException e)
		{
			return false;
		}

		catch (Exception e) { e.printStackTrace(); } finally { try {
						recordStore.closeRecordStore();} catch (Exception e) { } }
		
				
		// A parse failure stops the restore at that field. Fields before it keep their restored
		// values, and the rest keep their defaults.
		try
		{
		for (int i = 0; i < 5; i++)
			phrases[i] = storeRecords[i];

			speedIndex = Integer.parseInt(storeRecords[5]);
			blinkIndex = Integer.parseInt(storeRecords[6]);
			colourIndex = Integer.parseInt(storeRecords[7]);
			borderIndex = Integer.parseInt(storeRecords[8]);
			shapeIndex = Integer.parseInt(storeRecords[9]);
			languageIndex = Integer.parseInt(storeRecords[10]);
			savedLanguageIndex = languageIndex;

			for (int i = 11; i < 17; i++)
			{
				if (storeRecords[i].equalsIgnoreCase("true"))
				checkedItems[i - 11] = true;
			else
				checkedItems[i - 11] = false;
		}

			String checkedText = "";
for (int i = 0; i < checkedItems.length; i++)
	{
		if (checkedItems[i] == true)
	{
							checkedText += phrases[i] + '|';
					}
		 	 	}
	 			textChars = checkedText.toCharArray();	
		}

		 catch (Exception e)
		 {
			 System.out.println(e.getMessage());
		 }
		 
		 // The overlay paths are derived from the restored indices rather than stored.
		 borderPath = borderPaths[borderIndex];
		maskPath = maskPaths[shapeIndex];
		 
		 // A restored language lets the logo screen skip the language menu.
		 if (languageIndex != -1)
			hasLanguage = true;
	 	
		return true;
	}
	
	// menu state controller
	 private void handleMenuKey() {
	 	// Shared by the main menu (state 2) and the language menu (state 23). The left soft key or
	 	// fire activates the highlighted entry, and up and down move the highlight and the visible
	 	// window.
	 	switch (pendingCommand) {

			case CMD_LEFT:
	 		case CMD_FIRE:
					if (state != 23)
					{
					// Opening Set Text (entry 1) turns the longer sentence back into the short
					// form for display; handleSetTextKey swaps it again on the way out.
					if (selectedIndex == 1)
					for (int i = 0; i < phrases.length - 1; i++)
					{
						if (phrases[i].equalsIgnoreCase("We developed this app and all we got"
										+ " was a lousy midlet name"))
						{
							phrases[i] = "2moro mobile";
						}
					}
	 					// menuActions runs parallel to menuItems, so the entry's target state
	 					// comes from the same index.
	 					changeState(menuActions[selectedIndex]);
				}
	 			else
	 			{
	 				// Picking a language sets every stock phrase to that language, rebuilds the
	 				// scroller text, and goes to the main menu.
	 				hasLanguage = true;
	 				languageIndex = selectedIndex;
					savedLanguageIndex = languageIndex;
					phrases[1] = UiStrings.greetingHello[languageIndex];
					phrases[2] = UiStrings.phraseILoveYou[languageIndex];
					phrases[3] = UiStrings.phraseYouAreBeautiful[languageIndex];
					phrases[4] = UiStrings.creditsFullLine[languageIndex];
					String checkedText = "";
					for (int i = 0; i < checkedItems.length; i++)
					{
						if (checkedItems[i] == true)
					{
							checkedText += phrases[i] + '|';
					}
					}
					
						textChars = checkedText.toCharArray();
					
					languageByte = (byte) languageIndex;
					storedBytes[2] = languageByte;
					onReady();
					changeState(2);
				}
	 	break;
			
			case CMD_UP:
					selectedIndex--;
					
					// The highlight is clamped at 0, then the window scrolls up if the highlight
					// has moved above it.
					if (selectedIndex < 0)
						selectedIndex = 0;

					if (selectedIndex < firstVisibleItem)
							  firstVisibleItem = selectedIndex;
					break;
			
			case CMD_DOWN:	
						selectedIndex++;
					
					if (selectedIndex > menuItems.length - 1)
						selectedIndex = (byte) (menuItems.length - 1);
				
					// The window scrolls once the highlight reaches its last row. With 7 visible
					// rows, moving to entry 6 sets firstVisibleItem to 0, and moving to entry 7
					// sets it to 1.
					if (selectedIndex >= firstVisibleItem + visibleItemCount - 1)
							firstVisibleItem = selectedIndex - visibleItemCount + 1;
				break;
		}
		
		// In the language menu, the header follows the highlighted language.
		if (state == 23)
		{
			headerText = languageLabels[selectedIndex];
		}
	}

	 /**
	  * About 4 s after the splash timer started, goes to the main menu if a language is known,
	  * otherwise to the language menu.
	  */
	 private void handleLogoTimeout()
	 {
		if (splashStartTime != 0 && System.currentTimeMillis() - splashStartTime > 4000)
		{
			if (hasLanguage)
				changeState(2);
	
		else
				changeState(23);
		}
	 }

	 /**
	  * Moves from the splash to the logo 2 s after the splash was first drawn; until then it loads
	  * settings and reads the more games link.
	  */
	 private void handleSplashTimeout() {
	 	if (splashStartTime != 0) {
			if (System.currentTimeMillis() - splashStartTime > 2000) 
				changeState(26);
			
			// initialize data while the splash is displayed
			else if (softKeyLabels == null) 
			{
				// softKeyLabels stays null until the menu is entered, so this block runs again on
				// each frame of the splash.
				loadSettings();
				onReady();
				
				try { 
					// read the more games URL from the application properties
					String appValue = midlet.getAppProperty("x-GetMoreURL");
	 				// The link is used unless the property is absent or equals one fixed string.
	 				if(appValue != null && !appValue.equals("GMGL"))
	 				{
	 						moreUrl = appValue;
	 						System.out.println("URL:" + moreUrl);
	 					}
	 					Thread.sleep(100);
				} catch (Exception e) {
					e.printStackTrace();
	 			}	 			
			}
		}
	 }

	// empty hook
	 private void onReady() { }
	 /**
	  * Runs the exit step for the current state, resets the shared list fields and soft keys, then
	  * runs the entry step for stateTo. Finally, whenever menuItems is set, it rewraps the entries
	  * and recomputes the list width and how many rows fit.
	  */
	 protected void changeState(int stateTo) {
	 	
		// ====================================================================
		// ========= STATE: Exit ==============================================
		// ====================================================================
		switch (this.state) {

		// Leaving the splash frees the splash images and loads the background, arrows and button
		// images the menus use. rowHeight is the large font height plus 4.
		case 1: // splash screen initialization
	 		// unload splash images
			splashImage = null;
	 		logoImage = null;
			backgroundImage = loadImage("/background.png");
	
	 		currentFont = largeFont;
			rowHeight = currentFont.getHeight() + 4;
			// load arrows
			for (int i = 0; i < arrowImages.length; i++)
				arrowImages[i] = loadImage("/arrow" + i + ".png");
			// load button images
			for (int i = 0; i < buttonImages.length; i++)
				buttonImages[i] = loadImage("/but_" + (i + 1) + ".png");
		}

		// ====================================================================
	 	// ========= STATE: Enter =============================================
		// ====================================================================
		lastState = this.state;
		lastActionTime = 0;
		System.gc();
		
		// reset state data
		this.selectedIndex = 0;
		this.firstVisibleItem = 0;
		this.headerText = null;
		this.scrollingText = false;
		
		// setSoftKeys does nothing until softKeyLabels exists.
		setSoftKeys(-1, -1);

		this.state = stateTo;

		switch (this.state) {

			// Saving here makes exit persist the settings; run() ends its loop once state is -1.
			case -1: // EXIT

				// save settings to RMS
				saveSettings();
				break;

			// Opens the link through the platform, then exits through the -1 state in a nested
			// call.
			case -99: // exit with url request
				try
				{
					midlet.platformRequest(moreUrl);
				} 
				catch (ConnectionNotFoundException e) 
				{
					e.printStackTrace();
				}
				changeState(-1);
				break;

			case 1: // initialize SPLASH screen

				// load splash image1.
				splashImage = loadImage("/splash1.png");
				break;

			// Drops the scroller images, builds the soft key labels in the current language, and
			// builds the menu with or without a more games entry.
			case 2: // initialize MENU state

				// Unload splash images
				splashImage = null;
	 			logoImage = null;
				backOverlay = null;
				shineImage = null;
	 			frontOverlay = null;
				softKeyLabels = new String[] {"-", "-", "-", "-", "-", 
						UiStrings.labelOk[languageIndex], UiStrings.labelBack[languageIndex]};

				// Unpack background image
	 	if (backgroundImage == null)
	 					backgroundImage = loadImage("/background.png");
				headerText =  null;

				// create main menu array
				if (moreUrl == null)
				{
					menuItems = new String[6];
					menuItems[0] = UiStrings.labelDisplay[languageIndex];
					menuItems[1] = UiStrings.labelSetText[languageIndex];
					menuItems[2] = UiStrings.labelSettings[languageIndex];
					menuItems[3] = UiStrings.labelInstructions[languageIndex];
					menuItems[4] = UiStrings.labelAbout[languageIndex];
					menuItems[5] = UiStrings.labelExit[languageIndex];

					// Each action is a state number passed to changeState when its entry is
					// picked.
					menuActions = new int[menuItems.length];
					menuActions[0] = 10; // play
					menuActions[1] = 24; // set text
					menuActions[2] = 11; // settings
					menuActions[3] = 12; // help
					menuActions[4] = 20; // about
					menuActions[5] = -1; // exit
				}		
				else
				{	
					menuItems = new String[7];
					menuItems[0] = UiStrings.labelDisplay[languageIndex];
					menuItems[1] = UiStrings.labelSetText[languageIndex];
					menuItems[2] = UiStrings.labelSettings[languageIndex];
					menuItems[3] = UiStrings.labelInstructions[languageIndex];
					menuItems[4] = UiStrings.labelAbout[languageIndex];
					menuItems[5] = UiStrings.labelMoreGames[languageIndex];
					menuItems[6] = UiStrings.labelExit[languageIndex];
	
					menuActions = new int[menuItems.length];
					menuActions[0] = 10; // play
					menuActions[1] = 24; // set text
					menuActions[2] = 11; // settings
					menuActions[3] = 12; // help
					menuActions[4] = 20; // about
					menuActions[5] = -99; // more games
					menuActions[6] = -1; // exit
				}

				setSoftKeys(-1, -1);
				break;

			// The language menu lists languageNames. The header starts as the first language label
			// until handleMenuKey updates it.
			case 23: // language menu

				headerText =  languageLabels[0];

				// create main menu array
				menuItems = languageNames;
				setSoftKeys(-1, -1);
				break;

		// Builds the bitmap and the first two strips: A takes columns 0 to 23 and B the next ones,
		// wrapping to the start if the text is short.
		case 10: // initialize scroller
			// unload background image
				backgroundImage = null;
				buildBitmap();

			// A failed overlay load is ignored and leaves the overlay fields as they were.
			try { // scroller overlay images
				backOverlay = Image.createImage(maskPath);
				shineImage = Image.createImage("/shine8.png");
				
				if (borderPath.equals("none"))
						frontOverlay = null;
				else
					frontOverlay = Image.createImage(borderPath);
				}
				catch (Exception e) {}
			
				scrollImageA = renderStrip();
				scrollImageB = renderStrip();
				shineFrame = 0;
				shineX = 0;
			currentFont = hugeFont; 
			break;

		// Loads all the settings images; a failure skips the remaining loads in this block.
		case 11: // default SETTINGS state
			try
			{
					// Unpack background image
					if (backgroundImage == null)
	 					backgroundImage = loadImage("/background.png");
				shapeImages = new Image[4];
				shapeImages[0] = Image.createImage("/circle16.png");
				shapeImages[1] = Image.createImage("/square16.png");
				shapeImages[2] = Image.createImage("/star16.png");
				shapeImages[3] = Image.createImage("/heart16.png");
				colourStrip = Image.createImage("/colours.png");
				borderStrip = Image.createImage("/borders.png");
				leftArrow = Image.createImage("/left.png");
				rightArrow = Image.createImage("/right.png");
				
	 		for (int i = 0; i < flagImages.length; i++)
				flagImages[i] = Image.createImage("/" + languageCodes[i] + ".png");
				speedImages[0] = Image.createImage("/speed1.png");
				speedImages[1] = Image.createImage("/speed2.png");
				speedImages[2] = Image.createImage("/speed3.png");
				speedImages[3] = Image.createImage("/speed4.png");
				blinkImages[0] = Image.createImage("/blink0.png");
				blinkImages[1] = Image.createImage("/blink1.png");
				blinkImages[2] = Image.createImage("/blink2.png");
				blinkImages[3] = Image.createImage("/blink3.png");
			}
			catch (Exception e) {}
			// Focus starts on the language row, with only the Back label shown.
			selectedRow = 0;
			setSoftKeys(-1, 6);
	 			break;
				
		case 12: // initialize HELP screen
	 	case 20: // initialize ABOUT screen
				// A non-null header makes the list height formula below reserve a header row.
				headerText = "";
				menuItems = new String[1];
				switch (this.state) {
				case 12:
					menuItems[0] =  UiStrings.descriptionMain[languageIndex] +
					 			"^^" + "<b>" + UiStrings.labelSetTextAlt[languageIndex] + "<b/>" + "^^" +
					 			UiStrings.helpText[languageIndex] + "^^" +
					 			"<b>" + UiStrings.labelSettingsAlt[languageIndex] + "<b/>" + "^^" +
					 			UiStrings.descriptionFeatures[languageIndex];
				break;
				
				case 20:
					scrollingText = true;
					menuItems[0] = "<b>" + UiStrings.labelDisclaimer[languageIndex] + "<b/>^^" +
					UiStrings.creditsDeveloper[languageIndex] + "^^" +
					UiStrings.copyrightNotice[languageIndex] + "^^" +
					UiStrings.labelAllRightsReserved[languageIndex] + "^^" +
					UiStrings.textCopyingProhibited[languageIndex] + "^^" +
					UiStrings.descriptionNovelty[languageIndex] + "^^" +
					UiStrings.warrantyDisclaimer[languageIndex] + "^^" +
					 			"<b>" + UiStrings.companyName[languageIndex] + "<b/>" +
					 			"^^" + UiStrings.companyWebsite[languageIndex] + "^^" +
					 			UiStrings.companyDescription[languageIndex];
				break;
			}
				
			textLines = smallFont.wrapText(menuItems[0], screenWidth - 20);
	 		textAreaHeight = screenHeight - 35 - 75;
	 	visibleLines = textAreaHeight / smallFont.getHeight();
		scrollLine = 0;
				
			// About scrolls by itself. It starts 250 px below the top so the text rises from the
			// bottom, and moves by total text height / 160 px per 100 ms step; 80 lines of 12 px
			// give 6 px steps.
			if (scrollingText)
	{
				textScrollPos = -textAreaHeight;
				scrollStep = (textLines.length * smallFont.getHeight())/160;
			}
			setSoftKeys(-1, 6);
		break;	

		// Resets the cursor to the first check box, loads the arrow image, and makes sure one
		// phrase is checked.
		case 24: // initialize set text screen
			try {
 			 		rightArrow = Image.createImage("/right.png");
		} catch (Exception e){}
				
				cursorX = 7;
				cursorY = 100;
				cursorCol = 0;
				cursorRow = 0;
				selectedPhrase = 0;
			anyChecked = false;

				for (int i = 0; i < checkedItems.length; i++)
		 	{
				if (checkedItems[i] == true)
						anyChecked = true;
				}	
			if (anyChecked == false)
		 			checkedItems[4] = true;

			setSoftKeys(-1, 6);
		break;
		
		// Loads the editor icons; a failure leaves the icons after it unloaded.
		case 25: // editor images
			try
		{
			deleteImage = Image.createImage("/delete.png");
			upperCaseImage = Image.createImage("/uppercase.png");
			lowerCaseImage  = Image.createImage("/lowercase.png");
			clearImage = Image.createImage("/clear.png");
			} catch (Exception e){}
			setSoftKeys(-1, 6);
		break;

		case 26: // SPLASH LOGO screen
			// load logo2
			logoImage = loadImage("/splash.png");
			break;
		}
		
		// menuItems keeps its last value across states, so this runs on every state change after
		// the first menu. maxItemWidth is the widest entry in the large font plus 12.
		if (menuItems != null)
		{
			currentFont = mediumFont;
			wrappedItems = new String[menuItems.length][];
			maxItemWidth = 12;
			maxItemWidth += maxStringWidth(menuItems, largeFont, false);
			for (int i = 0; i < menuItems.length; i++) {
				wrappedItems[i] = currentFont.wrapText(menuItems[i], screenWidth - 20);
			}
			if (
			headerText != null)
				listHeight = screenHeight - rowHeight - 75 - 20;
			else
				listHeight = screenHeight - 75 - 20;

			// Rows take rowHeight + 10 px. With a 24 px rowHeight and no header, 265 px fits 7
			// rows; with a header, 241 px still fits 7, so the eight languages scroll.
			visibleItemCount = listHeight / (rowHeight + 10);
		}
	}

	
	/**
	 * Returns the widest string in the given font; the mirrored flag is set only for the
	 * measurement and always cleared afterwards.
	 */
	private int maxStringWidth(String strings[], BitmapFont font, boolean mirrored) {
		int w, maxWidth = 0;

		BitmapFont.setMirrored(mirrored);

		for (int i = 0; i < strings.length; i++) {
			w = font.stringWidth(strings[i]);

			if (w > maxWidth) {
				maxWidth = w;
			}
		}

		BitmapFont.setMirrored(false);
		return maxWidth;
	}

	/**
	 * Draws the Help or About text: a scroll bar when Help's text is longer than the view, then
	 * the visible lines clipped to the text area, with the font's colour cycle started at bright
	 * red.
	 */
	private void drawTextArea(Graphics graphics, String title) {
		if (backgroundImage != null)
			graphics.drawImage(backgroundImage, screenWidth >> 1, 0, Graphics.HCENTER | Graphics.TOP);

		currentFont = smallFont;

		int yStart = 75,
		listHeight = textAreaHeight + 10, border = 4;
			
		final int  scrollWidth = 4;

		// draw scroller
		if (visibleLines < textLines.length && scrollingText == false) {
			graphics.setColor(black);
			// draw outline of scroller
			graphics.drawRect(screenWidth - border - scrollWidth / 2,
				yStart + border + 1,
				scrollWidth,
				listHeight - border * 2 - 3);
			
			// The thumb's length is proportional to the share of lines visible, with a 5 px
			// minimum.
			int trackHeight = listHeight - border * 2 - 3 - scrollWidth;
			
			int trackY = yStart + border + 1 + scrollWidth / 2;
			
			int thumbLength = trackHeight * visibleLines / textLines.length;
			
			if (thumbLength < 5) {
				thumbLength = 5;
			}

			// For example, with trackHeight 200, thumbLength 50, 40 lines and 10 visible lines,
			// scrollLine 15 gives 15*150/30 = 75 px down.
			int thumbPos = scrollLine * (trackHeight - thumbLength)
			/ (textLines.length - visibleLines);

			graphics.drawLine(screenWidth - border
					- 2 + scrollWidth / 2,
					trackY + thumbPos,
					screenWidth - border
					- 2 + scrollWidth / 2,
					trackY + thumbPos + thumbLength);
		}

		// draw text
		graphics.setColor(black);
		yStart += 6;
		
		// display text area
		currentFont = smallFont;
		graphics.setClip(8, yStart, screenWidth - 9, textAreaHeight);
		// Lines above the view go through skipChars rather than being dropped, so the colour cycle
		// reaches the first visible line at the same point it would if those lines had been drawn.
		currentFont.startColorCycle(brightRed);
		int skip = 0, adj = 0, textX = 8, anchor = Graphics.LEFT | Graphics.TOP, i = 0;
		if (scrollingText){
			final int pixelSkip = textScrollPos;
			scrollLine = pixelSkip / currentFont.getHeight();
			skip = pixelSkip % currentFont.getHeight();
			adj = 2;
   anchor = Graphics.HCENTER | Graphics.TOP;
			textX = screenWidth >> 1;
			if (scrollLine < 0)
				i = scrollLine;
		}
		for (;
		i < textLines.length && i < scrollLine + visibleLines + adj;
		i++) {
			// Negative indices only advance y, which is how the text starts below the top of the
			// area.
			if (i >= 0) { // above view port
				if (i < scrollLine) {
					// out of view port: skip but keep the colour cycle in step
					if (textLines[i].endsWith("-"))
					{
						// A line ending in a hyphen skips two fewer characters.
						currentFont.skipChars(textLines[i].length() - 2); // remove hyphen
						continue;
					}
					else
					{
						currentFont.skipChars(textLines[i].length());
						continue;
					}
				}
				currentFont.drawString(textLines[i], textX,
					yStart - skip, anchor);
			}
			yStart += currentFont.getHeight();
		}
		
		currentFont.stopColorCycle();
	}
	
	// scrolling text lines state controller
	private void updateTextScroll() {
		
		// About loops its automatic scroll and leaves on Back. Help scrolls one line per press, or
		// every third frame while a direction is held, and Back returns to the previous state.
		if (scrollingText) {
			if (pendingCommand == CMD_RIGHT)
				changeState(2);
			
			// Once the top has scrolled past the end of the text, the scroll restarts from below
			// the area.
			if (textScrollPos < textLines.length * smallFont.getHeight()) {
				if (scrollStartTime == 0)
					scrollStartTime = System.currentTimeMillis();
				else {
					final long currentTime = System.currentTimeMillis();
					if (currentTime - scrollStartTime > 100) // ms between steps
					{
						textScrollPos += scrollStep;
						// Advances the timer by exactly 100 ms so steps keep their cadence; a step
						// at 1130 with the timer at 1000 sets it to 1100.
						scrollStartTime = (currentTime - (currentTime - scrollStartTime - 100));
					}
				}
	 		}
			else
				textScrollPos = -textAreaHeight;
		}
		else {
			if (pendingCommand != -1) {
				switch (pendingCommand) {
					case CMD_RIGHT:
						changeState(lastState);
						break;
						
					case CMD_UP:
						scrollLine--;
						break;
						
					case CMD_DOWN:
						scrollLine++;
						break;
				}
			}
			else  if (tickCounter == 0) {
	 		// Held keys repeat every third frame, about 120 ms at 40 ms per frame.
	 		switch (heldCommand) {
					case CMD_RIGHT:
					changeState(lastState);
							break;
					case CMD_UP:
				scrollLine--;
					break;
					
					case CMD_DOWN:
	 				scrollLine++;
	 				break;
		}
	 }

			// Keeps scrollLine between 0 and the last line that still fills the view; shorter text
			// stays at 0.
			if (textLines.length < visibleLines)
	 		scrollLine = 0;
			if (scrollLine >= textLines.length - visibleLines)
				scrollLine = textLines.length - visibleLines;
			if (scrollLine < 0)
				scrollLine = 0;
			
			tickCounter++;  	
	 	    tickCounter %= 3;
		}
	}

	/**
	 * Loads a resource image, adding a leading '/' if needed; returns null for a null name or a
	 * failed load.
	 */
	private Image loadImage(String fileName) {
		if (fileName == null)
			return null;

		//	Correct full filename
		if (!fileName.startsWith("/"))
			fileName = "/" + fileName;

		//	Load image data
		try {
			return Image.createImage(fileName);
		} catch (Exception ex) {
			System.out.println("load image " + fileName + " failure!");
			logError(ex);
			return null;
		}
	}

	/**
	 * Stores the label indices and sets softKeyOffset to 20 when either side has a label; ignored
	 * until softKeyLabels exists.
	 */
	public final void setSoftKeys(int left, int right) {
		if (softKeyLabels == null)
				return;

		softLeftKey = left;
		softRightKey = right;
	
		if (softLeftKey == -1 && softRightKey == -1)
			softKeyOffset = 0;
		else
		softKeyOffset = 20;
	}

	/**
	 * Records the key and queues its command for the next frame; in the editor, the star key also
	 * starts long-press timing.
	 */
	protected final void keyPressed(int key) {
		try {
		 	// ASCII equivalent for int key is '*' char
			if (state == 25){
				if (key == 42)
				{
					keyPressTime = System.currentTimeMillis();
					this.pendingKey = key;
				}
			}
		
		// lastKey is what drawEditor forwards to the editor.
		lastKey = key;
			lastKeyCode = key;
		int command = mapKey(key);
        
		// An unmapped key does not overwrite a command already waiting, but any mapped key
		// replaces it; heldCommand follows the same rule.
		if (pendingCommand == -1 || command != CMD_NONE) {
				pendingCommand = command;
				heldCommand = command;
	}
		} catch (RuntimeException e) {
			logError(e);
		}
	}

	// only forward key repeats to the editor while its text field is selected
	protected final void keyRepeated(int key) {
		// Repeats go to the editor only while its text field has focus.
		if (editor != null)
			if (state == 25 && editorMode == 0)
				editor.keyRepeated(key);
	}

	// keep track of errors
	private void logError(Exception e) {
		e.printStackTrace();
	}
	
	/**
	 * Ends star long-press tracking, and clears heldCommand if this release matches it, which
	 * stops repeated scrolling in Help.
	 */
	protected final void keyReleased(int key) {
		try {
			// stop tracking a long press
		pendingKey = -99;
			lastKeyCode = key;
			int command = mapKey(key);
		if (releasedCommand == -1 || command != CMD_NONE) {
				releasedCommand = command;
				if (heldCommand == command)
	heldCommand = -1;
			}
		} catch (RuntimeException e) {
			logError(e);
		}
	}

	// this method is also used for keyboard entry
	private int mapKey(int key) {
		// Maps a key code to a CMD value, checking soft keys and clear first, then digits as text
		// in the editor, then game actions, then digits, star and hash.
		final int softKeyLeft = -6, softKeyRight = - 7;
		
		// Both signs of 6 and 7 are accepted for the soft keys.
		if (key == softKeyLeft || key == -softKeyLeft)
			return CMD_LEFT;
		
		if (key ==  -8)
			return CMD_CLEAR;

		if (key == softKeyRight || -key == softKeyRight)
			return CMD_RIGHT;

		// In the editor, digits stay digits (CMD_0 + n) so typing is not turned into movement.
		if (state == 25 && (key >= '0' && key <= '9'))
			return CMD_0 + (key - '0');
		
		int code;

		switch (getGameAction(key)) {
				case Canvas.DOWN:
					code = CMD_DOWN;
				
				break;

				case Canvas.LEFT:
				code = CMD_LEFT_PAD;
				break;
								
				case Canvas.UP:
				code = CMD_UP;
				 	break;
					
				case Canvas.RIGHT:
					code = CMD_RIGHT_PAD;
					break;
		
				case Canvas.FIRE:
				code = CMD_FIRE;
					 	break;

		default:
				code = CMD_NONE;
				break;
		}

		if (code == CMD_NONE) {
		// Check if a 0-9 key has been pressed
			if (key >= '0' && key <= '9') {
				// Digits without a game action become CMD_0 + n. Then 2, 4, 5, 6 and 8 become up,
				// left, fire, right and down; '8' gives 18 and so CMD_DOWN.
				code = CMD_0 + (key - '0');

				// gamepad codes mapped to accept number keys
				switch (code) {
				case 12:	code = CMD_UP; break;
				case 14:	code = CMD_LEFT_PAD;	 break;
				case 15:	code = CMD_FIRE;	 break;
				case 16:	code = CMD_RIGHT_PAD;	 break;
				case 18:	code = CMD_DOWN;
				}
			}
			
			// map star and hash keys
			else if (key == 42)
	 					code = CMD_NEAR_LEFT;
	 				else if (key == 35)
				code = CMD_NEAR_RIGHT;
		}

		// plainCode keeps digits, star and hash raw, even where code turned them into directions.
		int plainCode = code;
			
			if (key >= '0' && key <= '9') {
			plainCode = CMD_0 + (key - '0');
			}
			
			else if (key == 42)
			plainCode = CMD_NEAR_LEFT;
			
			else if (key == 35)
			plainCode = CMD_NEAR_RIGHT;
				
		// useAltKeyMap picks which of the two mappings is returned.
		return (useAltKeyMap) ? code : plainCode;
	}
}
