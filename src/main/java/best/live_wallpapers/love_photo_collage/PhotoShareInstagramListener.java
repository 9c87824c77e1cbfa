package best.live_wallpapers.love_photo_collage;

import android.view.View;

/**
 * Picks the Instagram action, which runs when the button's zoom animation ends.
 */
class PhotoShareInstagramListener implements View.OnClickListener {

    final PhotoShare activity;

    PhotoShareInstagramListener(PhotoShare host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        activity.shareChoice = 5;
        v.startAnimation(activity.zoomAnimation);
    }
}
