/*
 * Starts ShareImage from the PhotoShare host with the extra "position" set to 0, so the gallery of
 * saved images opens on its first page.
 */
package best.live_wallpapers.love_photo_collage;

import android.content.Intent;
import android.view.View;

/**
 * Opens the gallery of saved images at its first page.
 */
class PhotoShareFullImageListener implements View.OnClickListener {

    final PhotoShare activity;

    PhotoShareFullImageListener(PhotoShare host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ShareImage.class);
        intent.putExtra("position", 0);
        activity.startActivity(intent);
    }
}
