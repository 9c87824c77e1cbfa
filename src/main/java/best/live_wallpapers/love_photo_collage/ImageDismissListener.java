/*
 * Tapping the previewed image dismisses the preview dialog held on the host's activity, as the
 * close icon does.
 */
package best.live_wallpapers.love_photo_collage;

import android.view.View;

class ImageDismissListener implements View.OnClickListener {
    final ImagePreviewOpener opener;

    ImageDismissListener(ImagePreviewOpener imageViewer) {
        opener = imageViewer;
    }

    public void onClick(View view) {
        opener.host.activity.previewDialog.dismiss();
    }
}
