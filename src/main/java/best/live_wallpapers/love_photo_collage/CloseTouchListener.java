/*
 * Greys the exit dialog's close button while a finger is down on it, and clears the tint on
 * release or cancel.
 */
package best.live_wallpapers.love_photo_collage;

import android.view.MotionEvent;
import android.view.View;

class CloseTouchListener implements View.OnTouchListener {
    final CustomExitDialog dialog;

    CloseTouchListener(CustomExitDialog d) {
        dialog = d;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            dialog.closeButton.setColorFilter(CustomExitDialog.dimTint);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            dialog.closeButton.setColorFilter(CustomExitDialog.clearTint);
        }
        // Returning false leaves the event unconsumed, so the click listener still fires.
        return false;
    }
}
