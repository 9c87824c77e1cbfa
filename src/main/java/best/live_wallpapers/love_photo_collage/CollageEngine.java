/*
 * Animates a live wallpaper: a background that pans with the home screen and three lists of
 * sprites drawn over it, redrawn on a message loop run through EngineHandler. onSurfaceCreated
 * measures the canvas, scales the static background to twice the screen width and sends the first
 * message. Each drawFrame then adds sprites, draws one frame and queues the next message, until
 * onSurfaceDestroyed or onDestroy removes pending messages. Settings come from the default shared
 * preferences in onCreate and are kept current by onSharedPreferenceChanged. Touches go through a
 * GestureDetector to onDown, which records the point and switches the sprites to moveTowards it.
 */
package best.live_wallpapers.love_photo_collage;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Random;

/**
 * The engine is its own preference listener and gesture listener; onCreate registers it for
 * preference changes and onDestroy unregisters it.
 */
class CollageEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener, GestureDetector.OnGestureListener {
    private Bitmap image1;
    private Bitmap image2;
    private Bitmap image9;
    private Bitmap image4;
    private Bitmap image5;
    private Bitmap image6;
    private Bitmap image7;
    private Bitmap image8;
    private Bitmap image3;
    private Bitmap image10;
    private Bitmap image11;
    private int width;
    private int height;
    /**
     * Frame counter that wraps from 9999 back to 0; sprites are added only on frames divisible by
     * 5.
     */
    private int frame;
    /**
     * Delay in milliseconds between frames, from the bubble_falling_speed preference (default 30),
     * so a larger value gives a slower animation.
     */
    private int speed;
    /**
     * Preference string that picks the bitmap for new sprites: "0", "1", "2" or "3"; any other
     * value keeps image3.
     */
    private String colorMode;
    private Handler handler;
    private Bitmap[] starBitmaps;
    private Bitmap star1;
    private Bitmap star2;
    private Bitmap star3;
    /**
     * Raw lists: bubbles, stars and flakes hold BubbleSprite, StarSprite and FlakeSprite and are
     * cast on each read in drawFrame and onDown, so any other element type fails there with a
     * ClassCastException.
     */
    private ArrayList bubbles;
    private ArrayList flakes;
    private ArrayList spareSprites;
    private ArrayList stars;
    private Paint paint;
    private Random random;
    private boolean touchEnabled;
    private GestureDetector gestureDetector;
    /**
     * Last touch-down point, -1 on both axes until the first touch.
     */
    private float touchX;
    private float touchY;
    /**
     * Number of sprites per list that are moved and drawn each frame. The lists grow to 101
     * regardless, so a value above 101 draws all 101, and a smaller value draws only the first
     * ones.
     */
    private int bubbleCount;
    final LovePhotoCollage_Live_service service;
    /**
     * Horizontal wallpaper offset stored by onOffsetsChanged and read by drawBackground; it stays
     * 0 until the first offset change.
     */
    float xOffset;
    private float shiftedOffset;
    private float mirroredOffset;

    /**
     * The handler is made here and not in onCreate, so removeMessages in onSurfaceDestroyed and
     * onDestroy always has an object to call.
     */
    CollageEngine(LovePhotoCollage_Live_service service) {
        // Engine is an inner class of WallpaperService, so it needs the outer instance
        service.super();
        this.starBitmaps = new Bitmap[7];
        this.shiftedOffset = 0.0f;
        this.mirroredOffset = 0.0f;
        this.handler = new EngineHandler(this);
        this.service = service;
    }

    /**
     * Runs once per handler message and sends the next one, also after a frame that failed to draw.
     */
    final void drawFrame() {
        this.frame = (1 + this.frame);
        if (this.frame >= 10000) {
            this.frame = 0;
        }
        // every fifth frame each list gets a new sprite until it holds 101
        if ((this.frame % 5 == 0) && (this.bubbles.size() < 101)) {
            // The colour mode picks the bitmap: "0" gives image3, "1" image1, "2" image11, and "3"
            // one of six at random. nextInt(6) yields 0 to 5, so the switch sees 1 to 6 and its
            // default branch is never reached; for example nextInt returning 3 gives case 4 and
            // image4.
            Bitmap bubbleBitmap = this.image3;
            if (this.colorMode.equals("0")) {
                bubbleBitmap = this.image3;
            } else if (this.colorMode.equals("1")) {
                bubbleBitmap = this.image1;
            } else if (this.colorMode.equals("2")) {
                bubbleBitmap = this.image11;
            } else if (this.colorMode.equals("3")) {
                switch (1 + this.random.nextInt(6)) {
                    case 1:
                        bubbleBitmap = this.image5;
                        break;
                    case 2:
                        bubbleBitmap = this.image6;
                        break;
                    case 3:
                        bubbleBitmap = this.image7;
                        break;
                    case 4:
                        bubbleBitmap = this.image4;
                        break;
                    case 5:
                        bubbleBitmap = this.image11;
                        break;
                    case 6:
                        bubbleBitmap = this.image1;
                        break;
                    default:
                        bubbleBitmap = this.image10;
                }
            }
            this.bubbles.add(new BubbleSprite(bubbleBitmap, this.height, this.width));
        }
        // Stars repeat the bubble choice with their own random draw, so in mode "3" the star and
        // the bubble added on the same frame can get different bitmaps.
        if ((this.frame % 5 == 0) && (this.stars.size() < 101)) {
            Bitmap starBitmap = this.image3;
            if (this.colorMode.equals("0")) {
                starBitmap = this.image3;
            } else if (this.colorMode.equals("1")) {
                starBitmap = this.image1;
            } else if (this.colorMode.equals("2")) {
                starBitmap = this.image11;
            } else if (this.colorMode.equals("3")) {
                switch (1 + this.random.nextInt(6)) {
                    case 1:
                        starBitmap = this.image5;
                        break;
                    case 2:
                        starBitmap = this.image6;
                        break;
                    case 3:
                        starBitmap = this.image7;
                        break;
                    case 4:
                        starBitmap = this.image4;
                        break;
                    case 5:
                        starBitmap = this.image11;
                        break;
                    case 6:
                        starBitmap = this.image1;
                        break;
                    default:
                        starBitmap = this.image10;
                }
            }
            this.stars.add(new StarSprite(starBitmap, this.height, this.width));
        }
        // Flakes follow the same rule and the same cap of 101, so all three lists grow in step,
        // one sprite each per fifth frame.
        if ((this.frame % 5 == 0) && (this.flakes.size() < 101)) {
            Bitmap flakeBitmap = this.image3;
            if (this.colorMode.equals("0")) {
                flakeBitmap = this.image3;
            } else if (this.colorMode.equals("1")) {
                flakeBitmap = this.image1;
            } else if (this.colorMode.equals("2")) {
                flakeBitmap = this.image11;
            } else if (this.colorMode.equals("3")) {
                switch (1 + this.random.nextInt(6)) {
                    case 1:
                        flakeBitmap = this.image5;
                        break;
                    case 2:
                        flakeBitmap = this.image6;
                        break;
                    case 3:
                        flakeBitmap = this.image7;
                        break;
                    case 4:
                        flakeBitmap = this.image4;
                        break;
                    case 5:
                        flakeBitmap = this.image11;
                        break;
                    case 6:
                        flakeBitmap = this.image1;
                        break;
                    default:
                        flakeBitmap = this.image10;
                }
            }
            this.flakes.add(new FlakeSprite(flakeBitmap, this.height, this.width));
        }
        // lockCanvas can return null when the surface is not available. drawBackground then
        // throws, the catch drops the frame, and the null check skips the post.
        SurfaceHolder holder = getSurfaceHolder();
        Canvas canvas = null;
        try {
            canvas = holder.lockCanvas();
            drawBackground(canvas);
            // Only the first bubbleCount sprites are advanced; later ones keep their positions
            // until a larger count reaches them. Example: with bubbleCount 30 and 101 bubbles,
            // indices 0 to 29 move and draw.
            int bubbleLimit = Math.min(this.bubbleCount, this.bubbles.size());
            for (int bubbleIndex = 0; bubbleIndex < bubbleLimit; bubbleIndex++) {
                BubbleSprite bubble = (BubbleSprite) this.bubbles.get(bubbleIndex);
                // A sprite marked done by onDown calls moveTowards with the last touch point on
                // every frame; the others call fall.
                if (bubble.getDone()) {
                    bubble.moveTowards(this.touchX, this.touchY);
                } else {
                    bubble.fall();
                }
                bubble.draw(canvas, this.paint);
            }
            int starLimit = Math.min(this.bubbleCount, this.stars.size());
            for (int starIndex = 0; starIndex < starLimit; starIndex++) {
                StarSprite star = (StarSprite) this.stars.get(starIndex);
                if (star.getDone()) {
                    star.moveTowards(this.touchX, this.touchY);
                } else {
                    star.fall();
                }
                star.draw(canvas, this.paint);
            }
            int flakeLimit = Math.min(this.bubbleCount, this.flakes.size());
            for (int flakeIndex = 0; flakeIndex < flakeLimit; flakeIndex++) {
                FlakeSprite flake = (FlakeSprite) this.flakes.get(flakeIndex);
                if (flake.getDone()) {
                    flake.moveTowards(this.touchX, this.touchY);
                } else {
                    flake.fall();
                }
                flake.draw(canvas, this.paint);
            }
        } catch (Exception e) {
            // A frame that fails to draw is dropped; its canvas is still posted below.
        } finally {
            if (canvas != null) holder.unlockCanvasAndPost(canvas);
        }
        // Each frame queues one message with code 0, the code EngineHandler routes to drawFrame.
        // With the default delay of 30 ms that gives at most about 33 frames per second.
        this.handler.sendEmptyMessageDelayed(0, this.speed);
    }

    private void drawBackground(Canvas canvas) {
        // Black erases the previous frame and fills any part of the canvas the shifted bitmap
        // leaves uncovered.
        canvas.drawRGB(0, 0, 0);
        // xOffset runs from 0 to 1, so the shift goes from minus one screen width to zero. With
        // the background scaled to twice the screen width, this pans across it as the home screen
        // scrolls. The sprites drawn after it are not shifted.
        canvas.save();
        // Example with screenWidth 1080 and a 2160-wide background: xOffset 0 shifts by -1080 and
        // shows the right half, 0.5 shifts by -540 and shows the middle, and 1 shifts by 0 and
        // shows the left half.
        canvas.translate(this.service.screenWidth * (this.xOffset - 1.0F), 0.0F);
        canvas.drawBitmap(LovePhotoCollage_Live_service.previewBitmap, 0.0F, 0.0F, this.paint);
        canvas.restore();
    }

    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        // The system delivers onTouchEvent to an engine only after this call.
        setTouchEventsEnabled(true);
        // The interstitial is shown only when it exists and is loaded, and either showFlag is
        // false with showCount 0 or showFlag is true with showCount above 0.
        if ((((!MainClass.showFlag) && (MainClass.showCount == 0)) || ((MainClass.showFlag) && (MainClass.showCount > 0))) && (MainClass.interstitial != null) && (MainClass.interstitial.isLoaded()))
            MainClass.interstitial.show();
        this.random = new Random();
        this.bubbles = new ArrayList();
        this.flakes = new ArrayList();
        this.spareSprites = new ArrayList();
        this.stars = new ArrayList();
        // previewBitmap is static on the service, so a bitmap already stored there is kept and the
        // bg1 resource is decoded only while the field is null.
        if (LovePhotoCollage_Live_service.previewBitmap == null)
            LovePhotoCollage_Live_service.previewBitmap = BitmapFactory.decodeResource(this.service.getResources(), R.mipmap.bg1);
        this.starBitmaps[0] = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.star1);
        this.starBitmaps[1] = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.star2);
        this.starBitmaps[2] = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.star3);
        this.starBitmaps[3] = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.star4);
        this.starBitmaps[4] = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.star5);
        this.starBitmaps[5] = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.star6);
        this.starBitmaps[6] = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.star1);
        this.star1 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.star1);
        this.star2 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.star2);
        this.star3 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.star3);
        this.image1 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s1);
        this.image2 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s2);
        this.image3 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s3);
        this.image4 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s4);
        this.image5 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s5);
        this.image6 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s6);
        this.image7 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s7);
        this.image8 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s8);
        this.image9 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s9);
        this.image10 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s10);
        this.image11 = BitmapFactory.decodeResource(this.service.getResources(), R.drawable.s11);
        this.paint = new Paint();
        this.paint.setAntiAlias(true);
        // Starting at -1 means the first drawFrame raises frame to 0, which is divisible by 5, so
        // that frame already adds one sprite to each list.
        this.frame = -1;
        this.gestureDetector = new GestureDetector(this);
        this.touchX = -1.0F;
        this.touchY = -1.0F;
        // The listener is registered before the values are read. The speed and count preferences
        // are strings, and Integer.parseInt throws NumberFormatException for text that is not a
        // whole number, which ends onCreate at that point.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.service);
        prefs.registerOnSharedPreferenceChangeListener(this);
        this.colorMode = prefs.getString("default_color", "0");
        // With the defaults, "30" gives a 30 ms delay between frames and 30 drawn sprites per
        // list.
        this.speed = Integer.parseInt(prefs.getString("bubble_falling_speed", "30"));
        this.bubbleCount = Integer.parseInt(prefs.getString("bubble_number", "30"));
        this.touchEnabled = prefs.getBoolean("touch", true);
    }

    /**
     * Removing pending messages stops the draw loop before the listener is detached and the
     * bitmaps are recycled. starBitmaps and the background are not recycled here.
     */
    public void onDestroy() {
        this.handler.removeMessages(0);
        PreferenceManager.getDefaultSharedPreferences(this.service).unregisterOnSharedPreferenceChangeListener(this);
        if (this.image1 != null) {
            this.image1.recycle();
            this.image1 = null;
        }
        if (this.image2 != null) {
            this.image2.recycle();
            this.image2 = null;
        }
        if (this.image3 != null) {
            this.image3.recycle();
            this.image3 = null;
        }
        if (this.image4 != null) {
            this.image4.recycle();
            this.image4 = null;
        }
        if (this.image5 != null) {
            this.image5.recycle();
            this.image5 = null;
        }
        if (this.image6 != null) {
            this.image6.recycle();
            this.image6 = null;
        }
        if (this.image7 != null) {
            this.image7.recycle();
            this.image7 = null;
        }
        if (this.image8 != null) {
            this.image8.recycle();
            this.image8 = null;
        }
        if (this.image9 != null) {
            this.image9.recycle();
            this.image9 = null;
        }
        if (this.image10 != null) {
            this.image10.recycle();
            this.image10 = null;
        }
        if (this.image11 != null) {
            this.image11.recycle();
            this.image11 = null;
        }
        if (this.star1 != null) {
            this.star1.recycle();
            this.star1 = null;
        }
        if (this.star2 != null) {
            this.star2.recycle();
            this.star2 = null;
        }
        if (this.star3 != null) {
            this.star3.recycle();
            this.star3 = null;
        }
        super.onDestroy();
    }

    /**
     * The touch point is stored even with touch disabled, so turning touch on later reuses the
     * last point until the next press.
     */
    public boolean onDown(MotionEvent event) {
        this.touchX = event.getX();
        this.touchY = event.getY();
        // With touch enabled every sprite is marked done, so the next frames step it relative to
        // the touch point. The touch point is recorded either way.
        if (this.touchEnabled) {
            // Nothing in this class sets done back to false; only clearing the lists on a setting
            // change replaces the marked sprites.
            for (Object bubble : this.bubbles) ((BubbleSprite) bubble).setDone(true);
            for (Object star : this.stars) ((StarSprite) star).setDone(true);
            for (Object flake : this.flakes) ((FlakeSprite) flake).setDone(true);
        }
        return true;
    }

    /**
     * The gesture callbacks other than onDown have no effect, and onTouchEvent ignores the
     * detector's result, so their return values change nothing.
     */
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    public void onLongPress(MotionEvent event) {
    }

    public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
        super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
        // Only xOffset is used for drawing. The new value shows on the next scheduled frame;
        // nothing is redrawn here.
        this.xOffset = xOffset;
        System.out.println("xPixelOffset: " + xPixelOffset + ", yPixelOffset: " + yPixelOffset);
        this.shiftedOffset = (0.5F + xPixelOffset);
        this.mirroredOffset = (0.5F - xPixelOffset);
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        // A new speed applies from the next send; a message already queued keeps its old delay.
        if (key.equals("bubble_falling_speed")) {
            this.speed = Integer.parseInt(prefs.getString(key, "30"));
        } else if (key.equals("bubble_number")) {
            // removeAll with the list itself empties it. Changing the count or the colour clears
            // all three lists, so drawFrame rebuilds them with the new setting at one sprite per
            // list every fifth frame.
            this.stars.removeAll(this.stars);
            this.bubbles.removeAll(this.bubbles);
            this.flakes.removeAll(this.flakes);
            this.bubbleCount = Integer.parseInt(prefs.getString(key, "30"));
        } else if (key.equals("default_color")) {
            this.colorMode = prefs.getString(key, "0");
            this.stars.removeAll(this.stars);
            this.bubbles.removeAll(this.bubbles);
            this.flakes.removeAll(this.flakes);
        } else if (key.equals("touch")) {
            // Turning touch off leaves sprites already marked done following the last touch point.
            this.touchEnabled = prefs.getBoolean(key, true);
        }
    }

    public void onShowPress(MotionEvent event) {
    }

    public boolean onSingleTapUp(MotionEvent event) {
        return false;
    }

    public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        super.onSurfaceChanged(holder, format, width, height);
        // A new size, as after a rotation, reaches the sprites made from now on and the background,
        // scaled as in onSurfaceCreated.
        this.width = width;
        this.height = height;
        // screenWidth comes from the display metrics and not from the width argument, so the
        // background is sized to twice the display width even if the surface width differs.
        this.service.screenWidth = this.service.getResources().getDisplayMetrics().widthPixels;
        // Each rescale starts from the bitmap scaled last time and not from the decoded resource,
        // so repeated size changes scale an already scaled image.
        LovePhotoCollage_Live_service.previewBitmap = Bitmap.createScaledBitmap(LovePhotoCollage_Live_service.previewBitmap, 2 * this.service.screenWidth, this.height, true);
    }

    public void onSurfaceCreated(SurfaceHolder holder) {
        super.onSurfaceCreated(holder);
        try {
            // Locks the canvas once only to read its size. If any step here throws, the empty
            // catch swallows it and no first message is sent, so nothing is drawn until the
            // surface is created again.
            Canvas canvas = holder.lockCanvas();
            this.height = canvas.getHeight();
            this.width = canvas.getWidth();
            LovePhotoCollage_Live_service.previewBitmap = Bitmap.createScaledBitmap(LovePhotoCollage_Live_service.previewBitmap, 2 * this.service.screenWidth, this.height, true);
            holder.unlockCanvasAndPost(canvas);
            this.handler.sendEmptyMessage(0);
            return;
        } catch (Exception e) {
        }
    }

    public void onSurfaceDestroyed(SurfaceHolder holder) {
        // Stops the loop; a new surface starts it again in onSurfaceCreated, with the same bitmaps.
        this.handler.removeMessages(0);
        super.onSurfaceDestroyed(holder);
    }

    /**
     * Every event is passed on to the detector, which calls onDown on each press.
     */
    public void onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        this.gestureDetector.onTouchEvent(event);
    }
}
