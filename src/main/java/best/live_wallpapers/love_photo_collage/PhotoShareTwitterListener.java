package best.live_wallpapers.love_photo_collage;

import android.view.View;

/**
 * Picks the Twitter action, which runs when the button's zoom animation ends.
 */
class PhotoShareTwitterListener implements View.OnClickListener {

    final PhotoShare activity;

    PhotoShareTwitterListener(PhotoShare host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        activity.shareChoice = 3;
        v.startAnimation(activity.zoomAnimation);
    }
}
