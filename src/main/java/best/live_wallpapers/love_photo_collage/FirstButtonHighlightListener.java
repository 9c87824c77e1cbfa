package best.live_wallpapers.love_photo_collage;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tints the first button while it is pressed and clears the tint on release.
 */
class FirstButtonHighlightListener implements View.OnTouchListener {

    final Love_Photo_Collage activity;

    FirstButtonHighlightListener(Love_Photo_Collage paramLovePhotoCollage)
    {
        this.activity = paramLovePhotoCollage;
    }

    public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
        // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL. Returning false lets
        // click handling continue.
        if (paramMotionEvent.getAction() == 0)
        {
            this.activity.firstButton.setColorFilter(Love_Photo_Collage.pressedFilter);
            return false;
        }
        if (paramMotionEvent.getAction() == 1 || paramMotionEvent.getAction() == 3)
            this.activity.firstButton.setColorFilter(Love_Photo_Collage.normalFilter);
        return false;
    }
}
