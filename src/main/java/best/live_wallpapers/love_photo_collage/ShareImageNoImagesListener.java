package best.live_wallpapers.love_photo_collage;

import android.content.DialogInterface;

/**
 * The OK of the "No images found" alert: closes the gallery.
 */
class ShareImageNoImagesListener implements DialogInterface.OnClickListener {

    final ShareImage activity;

    ShareImageNoImagesListener(ShareImage host) {
        activity = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
