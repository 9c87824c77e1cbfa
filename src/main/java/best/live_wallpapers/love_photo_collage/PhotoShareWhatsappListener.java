package best.live_wallpapers.love_photo_collage;

import android.view.View;

/**
 * Picks the WhatsApp action, which runs when the button's zoom animation ends.
 */
class PhotoShareWhatsappListener implements View.OnClickListener {

    final PhotoShare activity;

    PhotoShareWhatsappListener(PhotoShare host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        activity.shareChoice = 2;
        v.startAnimation(activity.zoomAnimation);
    }
}
