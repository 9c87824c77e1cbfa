package best.live_wallpapers.love_photo_collage;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

// each view added to the collage takes its own size in the middle, instead of the FrameLayout's
// default of filling it, so a touch reaches the view under the finger
final class CollageChildListener implements ViewGroup.OnHierarchyChangeListener {

    @Override
    public void onChildViewAdded(View parent, View child) {
        child.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
