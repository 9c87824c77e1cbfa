/*
 * Launches ShareImage from MainClass with the extra "position" set to 0, the same intent
 * PhotoShareFullImageListener builds from PhotoShare.
 */
package best.live_wallpapers.love_photo_collage;

import android.content.Intent;
import android.view.View;

/**
 * Opens the gallery on its first image.
 */
class StartGalleryListener implements View.OnClickListener {
    final MainClass activity;

    StartGalleryListener(MainClass main) {
        activity = main;
    }

    public void onClick(View v) {
        Intent intent = new Intent(activity, ShareImage.class);
        intent.putExtra("position", 0);
        activity.startActivity(intent);
    }
}
