package best.live_wallpapers.love_photo_collage;

import android.view.View;

/**
 * Picks the Instagram action, which runs when the button's zoom animation ends.
 */
class ShareImageInstagramListener implements View.OnClickListener {

    final ShareImage activity;

    ShareImageInstagramListener(ShareImage host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        activity.shareChoice = 5;
        v.startAnimation(activity.zoomAnimationFive);
    }
}
