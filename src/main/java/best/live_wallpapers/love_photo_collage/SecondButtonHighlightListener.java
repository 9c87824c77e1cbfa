/*
 * Tints the add-shape button with pressedFilter while a finger is down and restores normalFilter
 * on release or cancel, leaving the event unconsumed.
 */
package best.live_wallpapers.love_photo_collage;

import android.view.MotionEvent;
import android.view.View;

class SecondButtonHighlightListener
        implements View.OnTouchListener {

    final Love_Photo_Collage activity;

    SecondButtonHighlightListener(Love_Photo_Collage paramLovePhotoCollage)
    {
        this.activity = paramLovePhotoCollage;
    }

    public boolean onTouch(View v, MotionEvent event)
    {
        // Returning false leaves the event for the view's click listener.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            this.activity.addShapeButton.setColorFilter(Love_Photo_Collage.pressedFilter);
            return false;
        }
        // Both release and cancel restore normalFilter, so the button does not stay tinted when a
        // parent takes over the gesture.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
            this.activity.addShapeButton.setColorFilter(Love_Photo_Collage.normalFilter);
        return false;
    }
}
