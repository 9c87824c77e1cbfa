package best.live_wallpapers.love_photo_collage;

import android.view.View;

/**
 * Picks the live wallpaper action, which runs when the button's zoom animation ends.
 */
class ShareImageSetAsListener implements View.OnClickListener {

    final ShareImage activity;

    ShareImageSetAsListener(ShareImage host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        activity.shareChoice = 7;
        v.startAnimation(activity.zoomAnimationSeven);
    }
}
