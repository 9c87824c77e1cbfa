package best.live_wallpapers.love_photo_collage;

import android.content.DialogInterface;

/**
 * The OK of the "No SD card found" alert: closes the gallery.
 */
class ShareImageNoSdCardListener implements DialogInterface.OnClickListener {

    final ShareImage activity;

    ShareImageNoSdCardListener(ShareImage host) {
        activity = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
