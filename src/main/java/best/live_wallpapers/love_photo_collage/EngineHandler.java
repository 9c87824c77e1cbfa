/*
 * Runs the wallpaper's frame loop on the handler's thread. Each message with code 0 calls
 * drawFrame once, and drawFrame queues the next such message.
 */
package best.live_wallpapers.love_photo_collage;

import android.os.Handler;
import android.os.Message;

class EngineHandler extends Handler {

    final CollageEngine engine;

    EngineHandler(CollageEngine engine)
    {
        this.engine = engine;
    }

    public void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        // CollageEngine sends and removes only code 0, so the default branch ignores any other
        // message.
        switch (msg.what)
        {
            default:
                return;
            case 0:
                try
                {
                    this.engine.drawFrame();
                    return;
                }
                catch (NullPointerException e)
                {
                    // one more attempt after a null pointer
                    this.engine.drawFrame();
                    return;
                }
        }
    }
}
