package best.live_wallpapers.love_photo_collage;

import android.view.View;

/**
 * Closes the picture preview, from its cancel button or a tap on the picture.
 */
class PhotoShareDialogCloseListener implements View.OnClickListener {

    final PhotoShare activity;

    PhotoShareDialogCloseListener(PhotoShare host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        activity.dialog.dismiss();
    }
}
