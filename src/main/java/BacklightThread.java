/*
 * Keeps the backlight on: once a second it sets light 0 to level 100, and it stops when the canvas
 * state reads -1.
 */
import com.nokia.mid.ui.DeviceControl;

class BacklightThread extends Thread {

    BacklightThread(LedScrollerCanvas canvas) {
        this.canvas = canvas;
        
    }

    public void run() {
        do {
            // Checked before each refresh, so the thread can run up to a second after the state
            // changes.
            if (canvas.getState() == -1)
                return;
            try {
                DeviceControl.setLights(0, 100);
            }
            catch (Exception ex) {
                System.out.println("Unable to set light: " + ex);
            }
            try {
             sleep(1000L);
            }
        		catch(InterruptedException e)
        		{
        			e.printStackTrace();
        		}
            
           
     
        } while (true);
    }

    private final LedScrollerCanvas canvas;
    
}
