/**
 * The app's shared data holder, held by LedScrollerCanvas.appData; nothing reads a member of it
 * yet.
 */
public class AppData {
}
