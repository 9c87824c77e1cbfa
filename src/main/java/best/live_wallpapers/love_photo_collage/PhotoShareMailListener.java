package best.live_wallpapers.love_photo_collage;

import android.view.View;

/**
 * Picks the mail action, which runs when the button's zoom animation ends.
 */
class PhotoShareMailListener implements View.OnClickListener {

    final PhotoShare activity;

    PhotoShareMailListener(PhotoShare host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        activity.shareChoice = 6;
        v.startAnimation(activity.zoomAnimation);
    }
}
