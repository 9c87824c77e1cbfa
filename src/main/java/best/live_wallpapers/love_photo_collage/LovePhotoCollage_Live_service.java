package best.live_wallpapers.love_photo_collage;

import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;

/**
 * The live wallpaper service: each engine it creates draws previewBitmap and the falling sprites.
 */
public class LovePhotoCollage_Live_service extends WallpaperService {
    /**
     * The wallpaper's background; null until a screen hands one over, then CollageEngine decodes
     * R.mipmap.bg1.
     */
    public static Bitmap previewBitmap;
    int screenWidth;

    public void onCreate() {
        super.onCreate();
        // Set before any engine exists, so the first frame already pans by the display width.
        this.screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    public WallpaperService.Engine onCreateEngine() {
        return new CollageEngine(this);
    }
}
