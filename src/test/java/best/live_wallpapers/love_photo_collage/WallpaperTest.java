package best.live_wallpapers.love_photo_collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLegacyCanvas;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private LovePhotoCollage_Live_service service;
    private CollageEngine engine;
    private ShadowLegacyCanvas canvas;

    /** Does the system's part: creates the engine as the service does and gives it a 320x470 surface. */
    private void start() {
        LovePhotoCollage_Live_service.previewBitmap = null;
        service = Robolectric.setupService(LovePhotoCollage_Live_service.class);
        engine = (CollageEngine) service.onCreateEngine();
        SurfaceHolder holder = engine.getSurfaceHolder();
        engine.onCreate(holder);
        ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
        Canvas surfaceCanvas = holder.lockCanvas();
        // a pixel-less target keeps the draw-call record (LEGACY's pixel copy fails off the edges)
        surfaceCanvas.setBitmap(Shadow.newInstanceOf(Bitmap.class));
        canvas = Shadow.extract(surfaceCanvas);
        canvas.setWidth(320);
        canvas.setHeight(470);
        holder.unlockCanvasAndPost(surfaceCanvas);
        engine.onSurfaceCreated(holder);
        shadowOf(Looper.getMainLooper()).idle(); // frame 0
    }

    /** Lets the engine's own handler draw frames for the given looper time. */
    private static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private List<Object> sprites() {
        List<Object> all = new ArrayList<>();
        for (String list : new String[] {"bubbles", "stars", "flakes"}) {
            all.addAll((List<?>) ReflectionHelpers.getField(engine, list));
        }
        return all;
    }

    private int size(String list) {
        return ((List<?>) ReflectionHelpers.getField(engine, list)).size();
    }

    private static String position(Object sprite) {
        return ReflectionHelpers.getField(sprite, "x") + "," + ReflectionHelpers.getField(sprite, "y");
    }

    private static boolean done(Object sprite) {
        return ReflectionHelpers.callInstanceMethod(sprite, "getDone");
    }

    @Test
    public void framesAddSpritesToAllListsAndMoveThem() {
        start();
        idle(300); // frames 0..10 at 30 ms: a sprite per list on frames 0, 5 and 10
        assertEquals(3, size("bubbles"));
        assertEquals(3, size("stars"));
        assertEquals(3, size("flakes"));
        List<String> before = new ArrayList<>();
        for (Object sprite : sprites()) before.add(position(sprite));
        canvas.resetCanvasHistory();
        idle(30);
        List<Object> sprites = sprites();
        for (int i = 0; i < before.size(); i++) {
            assertNotEquals(before.get(i), position(sprites.get(i)));
        }
        // one frame: the background, then one bitmap per sprite
        String frame = canvas.getDescription();
        assertTrue(frame, frame.contains("drawable/s3"));
        assertEquals(1 + 9, frame.split("\n").length - 1);
    }

    @Test
    public void xOffsetPansTheBackground() {
        start();
        engine.onOffsetsChanged(0.5f, 0f, 0.25f, 0f, -160, 0);
        canvas.resetCanvasHistory();
        idle(30);
        // screenWidth 320 * (0.5 - 1)
        assertTrue(canvas.getDescription(), canvas.getDescription().contains("mipmap/bg1 scaled to 640 x 470 with filter true at (-160,0)"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void spritesStayWhereTheyAreWhenTheBackgroundPans() {
        LovePhotoCollage_Live_service.previewBitmap = null;
        service = Robolectric.setupService(LovePhotoCollage_Live_service.class);
        engine = (CollageEngine) service.onCreateEngine();
        SurfaceHolder holder = engine.getSurfaceHolder();
        engine.onCreate(holder);
        StartWallpaper.PhoneSurface screen = new StartWallpaper.PhoneSurface();
        ReflectionHelpers.setField(holder, "mSurface", screen);
        ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
        engine.onSurfaceCreated(holder); // first home page: xOffset 0 pans by a screen width
        idle(1500);
        int onScreen = 0;
        for (Object bubble : (List<?>) ReflectionHelpers.getField(engine, "bubbles")) {
            Bitmap drawn = ReflectionHelpers.getField(bubble, "bitmap");
            int x = (int) (float) ReflectionHelpers.getField(bubble, "x") + drawn.getWidth() / 2;
            int y = (int) (float) ReflectionHelpers.getField(bubble, "y") + drawn.getHeight() / 2;
            if (x < 360 && y >= 0 && drawn.getWidth() >= 8) {
                onScreen++;
                int want = drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
                int got = screen.screen.getPixel(x, y);
                for (int shift = 0; shift < 24; shift += 8) {
                    assertEquals(position(bubble), want >> shift & 255, got >> shift & 255, 6);
                }
            }
        }
        assertTrue(onScreen > 0);
    }

    @Test
    public void animationGoesOnAfterAFailedFrameAndANewSurface() {
        start();
        idle(300); // frames 0..10
        engine.onSurfaceDestroyed(engine.getSurfaceHolder());
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        ReflectionHelpers.setField(engine, "mDrawingAllowed", false); // frame 11 gets no canvas
        idle(0);
        ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
        idle(300); // frames 12..22 add sprites on 15 and 20
        assertEquals(5, size("flakes"));
        canvas.resetCanvasHistory();
        idle(30);
        assertEquals(1 + 3 * 5, canvas.getDescription().split("\n").length - 1);
    }

    @Test
    public void flakeKeepsTheShapeOfItsBitmap() {
        FlakeSprite flake = new FlakeSprite(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888), 470, 320);
        Bitmap scaled = ReflectionHelpers.getField(flake, "bitmap");
        assertTrue(scaled.getWidth() + "x" + scaled.getHeight(), scaled.getWidth() > scaled.getHeight());
    }

    /** Taps the screen's row, then the item in the list dialog it opens. */
    private static void choose(WallpaperSettings settings, int row, int item) {
        settings.getListView().performItemClick(null, row, row);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(item);
        // the item click posts the dismiss to the dialog's window, which Robolectric never runs
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsScreenChangesReachTheRunningEngine() {
        WallpaperSettings settings = Robolectric.setupActivity(WallpaperSettings.class);
        start();
        idle(300);
        assertEquals(3, size("stars"));
        choose(settings, 1, 0); // bubble_number "10"
        assertEquals(0, sprites().size());
        idle(1650); // 55 frames give 11 sprites a list; a frame draws only the new number
        canvas.resetCanvasHistory();
        idle(30);
        assertEquals(1 + 3 * 10, canvas.getDescription().split("\n").length - 1);
        choose(settings, 2, 1); // default_color "1"
        assertEquals(0, sprites().size());
        canvas.resetCanvasHistory();
        idle(30);
        assertTrue(canvas.getDescription(), canvas.getDescription().contains("drawable/s1"));
        choose(settings, 0, 4); // bubble_falling_speed "80"
        int frame = ReflectionHelpers.getField(engine, "frame");
        idle(800);
        assertEquals(frame + 10, (int) ReflectionHelpers.getField(engine, "frame"));
    }

    /** Delivers a touch as the system does: only to an engine whose window takes touches. */
    private void touch(float x, float y) {
        int flags = ReflectionHelpers.getField(engine, "mWindowFlags");
        if ((flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0) {
            engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        }
    }

    @Test
    public void touchMovesSpritesOnlyWhenTouchIsOn() {
        WallpaperSettings settings = Robolectric.setupActivity(WallpaperSettings.class);
        start();
        idle(300);
        touch(160, 235);
        for (Object sprite : sprites()) assertTrue(done(sprite));
        Object bubble = sprites().get(0);
        float x = ReflectionHelpers.getField(bubble, "x");
        idle(30); // a falling bubble keeps its x; a touched one steps 8 px sideways
        assertEquals(8f, Math.abs((float) ReflectionHelpers.getField(bubble, "x") - x), 0.001f);

        // Each tap at the top right pushes it about 70 px sideways, away from the tap, so six leave
        // it off screen; once it has fallen past the bottom and wrapped to the top it is back on.
        for (int i = 0; i < 6; i++) {
            touch(320, 0);
            canvas.resetCanvasHistory();
            idle(700);
        }
        float y = ReflectionHelpers.getField(bubble, "y");
        for (int frame = 0; frame < 1500 && y <= (float) ReflectionHelpers.getField(bubble, "y"); frame++) {
            y = ReflectionHelpers.getField(bubble, "y");
            canvas.resetCanvasHistory();
            idle(30);
        }
        assertTrue("wrapped", y > (float) ReflectionHelpers.getField(bubble, "y"));
        x = ReflectionHelpers.getField(bubble, "x");
        assertTrue("x " + x, x >= 0 && x < 320);

        // Touch switched off on the settings screen reaches the running engine.
        settings.getListView().performItemClick(null, 3, 3);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(service).getBoolean("touch", true));
        touch(160, 235);
        x = ReflectionHelpers.getField(bubble, "x");
        idle(30);
        for (Object sprite : sprites()) assertFalse(done(sprite));
        assertEquals(x, (float) ReflectionHelpers.getField(bubble, "x"), 0f);
    }
}
