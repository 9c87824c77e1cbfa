package best.live_wallpapers.love_photo_collage;

import android.view.MotionEvent;
import android.view.View;

/**
 * Highlights the third tab with a white background and clears the other two on any touch.
 */
class ThirdTabListener implements View.OnTouchListener {

    final Love_Photo_Collage activity;

    ThirdTabListener(Love_Photo_Collage paramLovePhotoCollage)
    {
        this.activity = paramLovePhotoCollage;
    }

    public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
        this.activity.firstTab.setBackgroundColor(0);
        this.activity.secondTab.setBackgroundColor(0);
        this.activity.thirdTab.setBackgroundColor(-1);
        // Down tints the tab and up restores it. Returning false leaves the event for the click
        // listener.
        if (paramMotionEvent.getAction() == 0)
            this.activity.thirdTab.setColorFilter(Love_Photo_Collage.pressedFilter);
        else if (paramMotionEvent.getAction() == 1)
            this.activity.thirdTab.setColorFilter(Love_Photo_Collage.normalFilter);
        return false;
    }
}
