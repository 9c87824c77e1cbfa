/*
 * Tints the help tool button with the pressed filter while a touch is down and restores the normal
 * filter on release or cancel.
 */
package best.live_wallpapers.love_photo_collage;

import android.view.MotionEvent;
import android.view.View;

class PressHighlightTouchListener7 implements View.OnTouchListener {

    final Love_Photo_Collage outer;

    PressHighlightTouchListener7(Love_Photo_Collage lphc) {
        outer = lphc;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            outer.helpToolButton.setColorFilter(Love_Photo_Collage.pressedFilter);// highlight feature
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            outer.helpToolButton.setColorFilter(Love_Photo_Collage.normalFilter);// disable pressed feature highlighted
        }
        // Returning false lets the button's own click handling still receive the event.
        return false;
    }

}
