/*
 * Takes media-scan completion callbacks and does nothing with the path or URI it is given.
 */
package best.live_wallpapers.love_photo_collage;

import android.media.MediaScannerConnection;
import android.net.Uri;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final Love_Photo_Collage outer;

    MediaScanListener(Love_Photo_Collage lphc) {
        outer = lphc;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
