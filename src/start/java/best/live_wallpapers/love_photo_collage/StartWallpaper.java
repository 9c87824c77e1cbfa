package best.live_wallpapers.love_photo_collage;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the live wallpaper as the system would, lets it animate for five seconds and saves its
 * last frame to target/wallpaper-frame.png. Run: mvn -q test -Dtest=StartWallpaper
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StartWallpaper {

    /** The system's part: a phone-sized screen, handed out as a fresh canvas for each frame. */
    static class PhoneSurface extends Surface {
        final Bitmap screen = Bitmap.createBitmap(360, 640, Bitmap.Config.ARGB_8888);

        public Canvas lockCanvas(Rect dirty) {
            return new Canvas(screen);
        }

        public void unlockCanvasAndPost(Canvas canvas) {
        }
    }

    @Test
    public void run() throws Exception {
        LovePhotoCollage_Live_service service = Robolectric.setupService(LovePhotoCollage_Live_service.class);
        WallpaperService.Engine engine = service.onCreateEngine();
        SurfaceHolder holder = engine.getSurfaceHolder();
        engine.onCreate(holder);
        // Robolectric gives the engine no window, so its holder gets a drawable surface by hand.
        PhoneSurface surface = new PhoneSurface();
        ReflectionHelpers.setField(holder, "mSurface", surface);
        ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
        engine.onSurfaceCreated(holder);
        // as a home screen on the middle of three pages reports its scroll position
        engine.onOffsetsChanged(0.5f, 0f, 0.5f, 0f, -180, 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        File png = new File("target/wallpaper-frame.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            surface.screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Wallpaper's last frame: " + png.getAbsolutePath());
    }
}
