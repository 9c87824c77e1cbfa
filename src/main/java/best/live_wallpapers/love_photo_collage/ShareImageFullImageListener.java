package best.live_wallpapers.love_photo_collage;

import android.view.View;

/**
 * Opens the preview of the page shown, as a tap on the page does.
 */
class ShareImageFullImageListener implements View.OnClickListener {

    final ShareImage activity;

    ShareImageFullImageListener(ShareImage host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        new ImagePreviewOpener((PreviewHolder) activity.pager.getAdapter()).onClick(v);
    }
}
