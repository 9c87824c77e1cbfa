package best.live_wallpapers.love_photo_collage;

import android.view.MotionEvent;
import android.view.View;

/**
 * Tints the OK button while pressed; on release it returns the shown background as back does.
 */
class GreetingsOkTouchListener implements View.OnTouchListener {
    final SelectGreetings activity;

    GreetingsOkTouchListener(SelectGreetings sg) {
        activity = sg;
    }

    /**
     * Returns true: the button has no click listener, so this listener handles the whole touch.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.okButton.setColorFilter(SelectGreetings.semiTransparentGrey);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.okButton.setColorFilter(SelectGreetings.transparentColor);
            activity.onBackPressed();
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            activity.okButton.setColorFilter(SelectGreetings.transparentColor);
        }
        return true;
    }
}
