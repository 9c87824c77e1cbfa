/*
 * Dismisses the preview dialog held on the host's activity when the close view is clicked.
 */
package best.live_wallpapers.love_photo_collage;

import android.view.View;

class CloseButtonListener implements View.OnClickListener {
    final ImagePreviewOpener opener;

    CloseButtonListener(ImagePreviewOpener imageViewer) {
        opener = imageViewer;
    }

    public void onClick(View v) {
        opener.host.activity.previewDialog.dismiss();
    }
}
