package best.live_wallpapers.love_photo_collage;

import android.view.View;

/**
 * Picks the chooser action, which runs when the button's zoom animation ends.
 */
class ShareImageMoreListener implements View.OnClickListener {

    final ShareImage activity;

    ShareImageMoreListener(ShareImage host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        activity.shareChoice = 4;
        v.startAnimation(activity.zoomAnimationFour);
    }
}
