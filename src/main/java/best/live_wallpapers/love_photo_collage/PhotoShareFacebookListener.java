package best.live_wallpapers.love_photo_collage;

import android.view.View;

/**
 * Picks the Facebook action, which runs when the button's zoom animation ends.
 */
class PhotoShareFacebookListener implements View.OnClickListener {

    final PhotoShare activity;

    PhotoShareFacebookListener(PhotoShare host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        activity.shareChoice = 1;
        v.startAnimation(activity.zoomAnimation);
    }
}
