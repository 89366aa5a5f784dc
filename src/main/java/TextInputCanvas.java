/*
 * Provides multi-tap text entry on a canvas. Digit keys insert characters, and pressing the same
 * key again before a timeout replaces the last inserted character with the next one in that key's
 * list. keyPressed routes keys to insertKey, backspace and cursor moves, each of which updates
 * buffer, the cached text and the cursor's pixel position. run loops forever, calling tickBlink
 * and repaint every 50 ms, which blinks the cursor and commits a pending character after
 * cursorResetMs. paint draws the text in a grey box shifted by scrollX.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TextInputCanvas extends Canvas implements Runnable {
    /**
     * Each table lists the characters one key cycles through, in order, and includes the key's
     * digit in the cycle.
     */
    static final char[] punctuationChars = { '.', ',', '\'', '?', '!', '\"', '1',
                             '-', '(', ')', '@', '/', ':', '_'
                           };
    static final char[] abcChars = { 'a', 'b', 'c', '2', '\u00e4', '\u00e6', '\u00e5', '\u00e0',
                         '\u00e1', '\u00e2', '\u00e3', '\u00e7', '\u0105', '\u0107'
                       };
    static final char[] defChars = { 'd', 'e', 'f', '3', '\u00e8', '\u00e9', '\u00ea', '\u00eb',
                         '\u00f0', '\u0119'
                       };
    static final char[] ghiChars = { 'g', 'h', 'i', '4', '\u00ec', '\u00ed', '\u00ee', '\u00ef'
                       };
    static final char[] jklChars = { 'j', 'k', 'l', '5', '\u00a3', '\u0142'
                       };
    static final char[] mnoChars = { 'm', 'n', 'o', '6', '\u00f6', '\u00f8', '\u00f2', '\u00f3',
                         '\u00f4', '\u00f5', '\u00f1', '\u0144'
                       };
    static final char[] pqrsChars = { 'p', 'q', 'r', 's', '7', '\u00df', '$', '\u015b'
                        };
    static final char[] tuvChars = { 't', 'u', 'v', '8', '\u00f9', '\u00fa', '\u00fb', '\u00fc'
                       };
    static final char[] wxyzChars = { 'w', 'x', 'y', 'z', '9', '\u00fd', '\u00fe', '\u017a',
                          '\u017c'
                        };
    static final char[] spaceZeroChars = { ' ', '0'
                         };
    static final char[] cyrillicAbcChars = { '\u0430', '\u0431', '\u0432', '\u0433','2' };
    static final char[] cyrillicDefChars = { '\u0434', '\u0435', '\u0436', '\u0437','3' };
    static final char[] cyrillicGhiChars = { '\u0438', '\u0439', '\u043a', '\u043b','4' };
    static final char[] cyrillicJklChars = { '\u043c', '\u043d', '\u043e', '\u043f','5' };
    static final char[] cyrillicMnoChars = { '\u0440', '\u0441', '\u0442', '\u0443','6' };
    static final char[] cyrillicPqrsChars = { '\u0444', '\u0445', '\u0446', '\u0447','7' };
    static final char[] cyrillicTuvChars = { '\u0448', '\u0449', '\u044a', '\u044b','8' };
    static final char[] cyrillicWxyzChars = { '\u044c', '\u044d', '\u044e', '\u044f','9' };
    /**
     * Switches keys 2 to 9 to the Cyrillic tables, while keys 0 and 1 keep the same sets.
     */
    public static boolean cyrillicMode = false;
    public static boolean upperCase=false;
    String label;
    StringBuffer buffer;
    String text;
    int lastKey;
    /**
     * Position in the current key's table, which wraps to 0 after the last entry.
     */
    int cycleIndex;
    int originX;
    int originY;
    Font font;
    int width;
    int height;
    /**
     * Horizontal text offset, which updateCursor adjusts so that the cursor stays between 0 and
     * width on screen.
     */
    int scrollX;
    long lastKeyTime;
    long cursorResetMs;
    int cursorPos;
    int cursorX;
    boolean cursorVisible;
    long blinkPeriod;
    long lastBlinkTime;
    /**
     * True when the next digit inserts a new character. False while the last inserted character
     * can still be replaced by pressing its key again.
     */
    boolean insertMode;

    public char[] charsForKey(int keyCode) {
        switch ( keyCode ) {
        case Canvas.KEY_NUM1:
            return punctuationChars;
        case Canvas.KEY_NUM2:
        	if (cyrillicMode)
        		return cyrillicAbcChars;
            else
        	return abcChars;
        case Canvas.KEY_NUM3:
        	if (cyrillicMode)
        		return cyrillicDefChars;
        	else
        	return defChars;
        case Canvas.KEY_NUM4:
        	if (cyrillicMode)
        		return cyrillicGhiChars;
        	else
        	return ghiChars;
        case Canvas.KEY_NUM5:
        	if (cyrillicMode)
        		return cyrillicJklChars;
        	else
        	return jklChars;
        case Canvas.KEY_NUM6:
        	if (cyrillicMode)
        		return cyrillicMnoChars;
        	else
        	return mnoChars;
        case Canvas.KEY_NUM7:
        	if (cyrillicMode)
        		return cyrillicPqrsChars;
        	else
        	return pqrsChars;
        case Canvas.KEY_NUM8:
        	if (cyrillicMode)
        		return cyrillicTuvChars;
        	else
        	return tuvChars;
        case Canvas.KEY_NUM9:
            if (cyrillicMode)
        		return cyrillicWxyzChars;
        	else
        	return wxyzChars;
        case Canvas.KEY_NUM0:
            return spaceZeroChars;
        }
        return null;
    }

    boolean isBackspace(int keyCode) {
        // Backspace is recognised only by the raw key code -8.
        return keyCode == -8;
    }

    String setLabel(String s) {
        label = s;
        return label;
    }

    void clear() {
        cursorPos = 0;
        buffer.delete(0, buffer.length());
        text = buffer.toString();
        updateCursor();
        // Set so that the first key after clearing inserts rather than replaces.
        insertMode = true;
    }

    void backspace() {
        // Deletes the character before the cursor and does nothing at position 0.
        if (buffer.length() <= 0 || cursorPos <= 0)
            return;
        cursorPos--;
        buffer.deleteCharAt(cursorPos);
        text = buffer.toString();
    }

    void updateCursor() {
        cursorX = font.substringWidth(text, 0, cursorPos);
        // Example: with width 100, scrollX 0 and the cursor at 130 px, scrollX becomes -30, which
        // puts the cursor at the right edge.
        if ( (cursorX + scrollX) < 0 )
            scrollX = -cursorX;
        else
        if ( (cursorX + scrollX) > width )
            scrollX = width - cursorX;
    }

    public void keyPressed(int keyCode) {
        try {
            int gameAction = getGameAction(keyCode);
            if (isBackspace(keyCode)) {
                backspace();
                updateCursor();
                insertMode = true;
            } else if (keyCode >= Canvas.KEY_NUM0 && keyCode <= Canvas.KEY_NUM9) {
                insertKey(keyCode);
            } else if (gameAction == Canvas.LEFT) {
                if (cursorPos > 0) {
                    cursorPos--;
                    updateCursor();
                    insertMode = true;
                }
            } else if (gameAction == Canvas.RIGHT) {
                if (cursorPos < buffer.length()) {
                    // After a multi-tap the cursor already sits after the pending character, so
                    // the first RIGHT only commits it by setting insertMode. Later presses move
                    // the cursor.
                    if (insertMode)
                        cursorPos++;
                    updateCursor();
                    insertMode = true;
                }
            }
        } catch (Exception _ex) { }
    }

    public void keyRepeated(int keyCode) {
        try {
            int gameAction = getGameAction(keyCode);
            // Only cursor keys auto-repeat, so holding a digit does not cycle characters.
            if (gameAction == Canvas.LEFT || gameAction == Canvas.RIGHT)
                keyPressed(keyCode);
        } catch (Exception _ex) { }
    }

    public void insertKey(int keyCode) {
        // The buffer is capped at 200 characters. At the cap every digit press is ignored,
        // including a cycle on the last character.
        if (buffer.length() == 200)
            return;
        // Repeated presses of the same key cycle through its characters
        if (insertMode || keyCode != lastKey) {
            insertMode = true;
            lastKey = keyCode;
            cycleIndex = 0;
        } else {
            cycleIndex++;
        }
        char keyChars[] = charsForKey(keyCode);
        if (keyChars != null) {
            // Example: abcChars has 14 entries, so the fifteenth press of key 2 wraps cycleIndex
            // back to 0 and gives 'a' again.
            if (cycleIndex >= keyChars.length)
                cycleIndex -= keyChars.length;
            char charToInsert=keyChars[cycleIndex];
            if (upperCase)
            		charToInsert=Character.toUpperCase(keyChars[cycleIndex]);
            // A new character goes in at the cursor. While cycling, the character just before the
            // cursor is overwritten instead.
            if (insertMode) {
               
                buffer.insert(cursorPos,charToInsert);
                cursorPos++;
            } else {
                buffer.setCharAt(cursorPos - 1, charToInsert);
            }
            text = buffer.toString();
            updateCursor();
            lastKeyTime = System.currentTimeMillis();
            // Leaves the character pending, so another press of the same key within cursorResetMs
            // replaces it.
            insertMode = false;
        }
    }

    public void tickBlink() {
        long now = System.currentTimeMillis();
        if (lastBlinkTime + blinkPeriod < now) {
            cursorVisible = !cursorVisible;
            lastBlinkTime = now;
        }
        // Once cursorResetMs has passed since the last key, the pending character is committed and
        // the next press inserts.
        if (!insertMode && lastKeyTime + cursorResetMs < now)
            insertMode = true;
    }

    public void run() {
        do {
            tickBlink();
            repaint();
            try {
                synchronized (this) {
                    wait(50L);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } while (true);
    }

    public void paint(Graphics g) {
        g.setFont(font);
        g.setColor(0xaaaaaa);
        g.setClip(originX, originY, width, height);
        g.fillRect(originX, originY, width, height);
        g.setColor(0);
        g.translate(scrollX+20, originY);
        g.drawString(text, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.setColor(0x555500);
        // The cursor is hidden while a multi-tap character is pending.
        if (cursorVisible && insertMode)
            g.drawLine(cursorX, 1, cursorX, height - 2);
        // Undoes the translation and resets the clip to the full screen size kept by
        // LedScrollerCanvas.
        g.translate(-scrollX-20, -originY);
        g.setClip(0, 0, LedScrollerCanvas.screenWidth, LedScrollerCanvas.screenHeight);
    }
}
