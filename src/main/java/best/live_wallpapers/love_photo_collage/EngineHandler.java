package best.live_wallpapers.love_photo_collage;

import android.os.Handler;
import android.os.Message;

/**
 * Drives CollageEngine's redraw loop. Message 0 draws one frame.
 */
class EngineHandler extends Handler {

    final CollageEngine engine;

    EngineHandler(CollageEngine paramCollageEngine)
    {
        this.engine = paramCollageEngine;
    }

    public void handleMessage(Message paramMessage)
    {
        super.handleMessage(paramMessage);
        switch (paramMessage.what)
        {
            default:
                return;
            case 0:
                try
                {
                    this.engine.drawFrame();
                    return;
                }
                catch (NullPointerException localNullPointerException)
                {
                    // one more attempt after a null pointer
                    this.engine.drawFrame();
                    return;
                }
        }
    }
}
