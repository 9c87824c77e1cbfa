package best.live_wallpapers.love_photo_collage;

import android.view.View;

/**
 * Picks the WhatsApp action, which runs when the button's zoom animation ends.
 */
class ShareImageWhatsappListener implements View.OnClickListener {

    final ShareImage activity;

    ShareImageWhatsappListener(ShareImage host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        activity.shareChoice = 2;
        v.startAnimation(activity.zoomAnimationTwo);
    }
}
