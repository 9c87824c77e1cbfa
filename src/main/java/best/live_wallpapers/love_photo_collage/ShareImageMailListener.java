package best.live_wallpapers.love_photo_collage;

import android.view.View;

/**
 * Picks the mail action, which runs when the button's zoom animation ends.
 */
class ShareImageMailListener implements View.OnClickListener {

    final ShareImage activity;

    ShareImageMailListener(ShareImage host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        activity.shareChoice = 6;
        v.startAnimation(activity.zoomAnimationSix);
    }
}
