/*
 * Tints the colour button with pressedFilter while a finger is down and restores normalFilter on
 * release or cancel, without ever consuming the event.
 */
package best.live_wallpapers.love_photo_collage;

import android.view.MotionEvent;
import android.view.View;

class FirstButtonHighlightListener implements View.OnTouchListener {

    final Love_Photo_Collage activity;

    FirstButtonHighlightListener(Love_Photo_Collage paramLovePhotoCollage)
    {
        this.activity = paramLovePhotoCollage;
    }

    public boolean onTouch(View v, MotionEvent event)
    {
        // Returning false lets click handling continue.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            this.activity.colorButton.setColorFilter(Love_Photo_Collage.pressedFilter);
            return false;
        }
        // ACTION_CANCEL is included so the tint is also cleared when the gesture is taken away,
        // for example by a scrolling parent; moves change nothing.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
            this.activity.colorButton.setColorFilter(Love_Photo_Collage.normalFilter);
        return false;
    }
}
