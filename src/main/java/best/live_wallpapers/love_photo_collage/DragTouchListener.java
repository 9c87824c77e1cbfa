package best.live_wallpapers.love_photo_collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the touched view with the finger. currentBitmap is the last picked photo, the one the
 * add tool puts into the collage.
 */
class DragTouchListener implements View.OnTouchListener {

    static Bitmap currentBitmap;
    final Context context;
    float lastX, lastY;

    DragTouchListener(Context c) {
        context = c;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Raw screen coordinates do not move with the view, so each step is the finger's own.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            v.setTranslationX(v.getTranslationX() + event.getRawX() - lastX);
            v.setTranslationY(v.getTranslationY() + event.getRawY() - lastY);
        }
        lastX = event.getRawX();
        lastY = event.getRawY();
        return true;
    }
}
