/*
 * Highlights the brightness tab with a white background and clears the contrast and saturation
 * tabs on every touch event, then tints the brightness tab while it is pressed.
 */
package best.live_wallpapers.love_photo_collage;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

class FirstTabListener implements View.OnTouchListener {

    final Love_Photo_Collage activity;

    FirstTabListener(Love_Photo_Collage paramLovePhotoCollage)
    {
        this.activity = paramLovePhotoCollage;
    }

    public boolean onTouch(View v, MotionEvent event)
    {
        this.activity.brightnessTab.setBackgroundColor(Color.WHITE);
        this.activity.contrastTab.setBackgroundColor(Color.TRANSPARENT);
        this.activity.saturationTab.setBackgroundColor(Color.TRANSPARENT);
        // The backgrounds are set for any action, including moves. Only ACTION_DOWN and ACTION_UP
        // change the filter; other actions leave it as it is.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
            this.activity.brightnessTab.setColorFilter(Love_Photo_Collage.pressedFilter);
        else if (event.getAction() == MotionEvent.ACTION_UP)
            this.activity.brightnessTab.setColorFilter(Love_Photo_Collage.normalFilter);
        // Returns false so the touch still reaches the view's click handling.
        return false;
    }
}
