package best.live_wallpapers.love_photo_collage;

import android.view.GestureDetector;
import android.view.MotionEvent;

// a long press on a view of the collage offers to remove it
final class RemoveLongPressListener extends GestureDetector.SimpleOnGestureListener {

    @Override
    public void onLongPress(MotionEvent e) {
        Love_Photo_Collage.removeDialog.show();
    }
}
