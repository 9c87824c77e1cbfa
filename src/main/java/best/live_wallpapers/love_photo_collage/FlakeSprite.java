/*
 * Moves one randomly scaled copy of a bitmap across the canvas. fall drifts it left by speedX and
 * shifts y by speedY, restarting it at endX and startY once it has left the left edge by its own
 * height. moveTowards instead steps it by a shrinking step relative to a target point. Alpha is
 * set on a static Paint shared by every sprite, so each updateAlpha call also changes how the
 * other sprites draw until they set it again.
 */
package best.live_wallpapers.love_photo_collage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

public class FlakeSprite {

    private Bitmap bitmap;

    static Paint paint = new Paint();

    private float x;

    private float y;
    private float startY;
    private boolean finished;

    private int screenWidth;
    private int width;
    private int height;
    private int endX;
    private boolean flicker;
    private float step;
    private float speedX;
    private float speedY;

    /**
     * Creates a sprite from a randomly scaled copy of the given bitmap with random
     * start position and speeds.
     */
    public FlakeSprite(Bitmap starBitmap, int maxHeight, int maxWidth) {

        Random r = new Random();
        // speedX falls in [1, 2).
        speedX = 1 + r.nextFloat() * 1;

        float factor = r.nextFloat() * .4f;
        // The scale factor is in [0, 0.4); factors up to 0.01 become 0.1, and a size that still
        // rounds to 0 falls back to a quarter of the source.
        if (factor <= .01)
            factor = .1f;
        width = (int) (starBitmap.getWidth() * factor);
        height = (int) (starBitmap.getHeight() * factor);
        if (width == 0 || height == 0) {
            width = starBitmap.getWidth() / 4;
            height = starBitmap.getHeight() / 4;
        }
        bitmap = Bitmap.createScaledBitmap(starBitmap, width, height, true);
        startY = r.nextFloat() * maxHeight;
        // The sprite starts startY pixels left of 0; when that is more than one sprite height, for
        // example startY 300 and height 20, the first fall wraps it straight to endX.
        x = -startY;
        y = bitmap.getHeight();

        // x to restart from: one sprite height past maxWidth.
        endX = maxWidth + bitmap.getHeight();

        // Holds maxHeight, which updateAlpha uses as the x span for its bands.
        screenWidth = maxHeight;

        step = 8;
        finished = false;
        speedY = r.nextFloat() * 4;
        // A draw in [1, 4) is shifted by -3, so speedY ends in [-2, 1); for example, 2.5 becomes
        // -0.5, which makes fall increase y.
        if (speedY >= 1) {
            speedY -= 3;
        }

        paint.setAlpha(255);
    }

    /**
     * Moves the sprite by a decaying step relative to the target point. Once the
     * step drops below 1 it is reset to 8.
     */
    public void moveTowards(float targetX, float targetY) {

        float curxend = x + (bitmap.getWidth() / 2);
        float curyend = y + (bitmap.getHeight() / 2);
        // Each axis decreases when the sprite center is at or before the target on that axis, and
        // increases otherwise.
        if (curxend <= targetX) {
            x -= step;
            if (curyend <= targetY) {
                y -= step;
                updateAlpha();
            } else {
                y += step;
                updateAlpha();
            }
        } else {
            x += step;
            if (curyend <= targetY) {
                y -= step;
                updateAlpha();

            } else {
                y += step;
                updateAlpha();
            }
        }


        // Starting from 8, the step drops below 1 on the 20th call (8 * 0.9^20 is about 0.97) and
        // then restarts at 8.
        step *= .9;
        if (step < 1) {
            step = 8;
            finished = false;
        }

    }

    /**
     * Draws the sprite to the given canvas.
     */
    public void draw(Canvas canvas, Paint alpha) {

        // Uses the shared static paint, whose alpha was set by the last updateAlpha call.
        canvas.drawBitmap(bitmap, x, y, paint);
    }

    public boolean getDone() {
        return finished;
    }

    public void setDone(boolean finished) { this.finished = finished; }

    public void updateAlpha() {
        if (flicker) {
            if (x <= screenWidth) {
                paint.setAlpha(255);
            } else if (x > (screenWidth / 2) && x <= (screenWidth * 2 / 3)) {
                paint.setAlpha(0);
            } else if (x > (screenWidth * 2 / 3) && x <= (screenWidth * 3 / 4)) {
                paint.setAlpha(255);
            } else if (x > (screenWidth * 3 / 4) && x <= (screenWidth * 4 / 5)) {
                paint.setAlpha(0);
            } else if (x > (screenWidth * 4 / 5) && x <= (screenWidth * 5 / 6)) {
                paint.setAlpha(255);
            } else if (x > (screenWidth * 5 / 6) && x <= (screenWidth * 5 / 7)) {
                paint.setAlpha(0);
            } else if (x > (screenWidth * 6 / 7) && x <= (screenWidth * 5 / 8)) {
                paint.setAlpha(255);
            } else if (x > (screenWidth * 7 / 8) && x <= (screenWidth * 5 / 9)) {
                paint.setAlpha(0);
            } else if (x > (screenWidth * 8 / 8) && x <= (screenWidth * 5 / 10)) {
                paint.setAlpha(255);
            } else {
                paint.setAlpha(255);
            }
        } else {
            // Alpha alternates in bands between screenWidth/2 and screenWidth/10, with bounds
            // found by integer division; with screenWidth 1200, x in [400, 600) is transparent,
            // [300, 400) opaque and [240, 300) transparent. Any x outside those bands draws
            // opaque.
            if (x >= screenWidth) {
                paint.setAlpha(255);
            } else if (x < (screenWidth / 2) && x >= (screenWidth / 3)) {
                paint.setAlpha(0);
            } else if (x < (screenWidth / 3) && x >= (screenWidth / 4)) {
                paint.setAlpha(255);
            } else if (x < (screenWidth / 4) && x >= (screenWidth / 5)) {
                paint.setAlpha(0);
            } else if (x < (screenWidth / 5) && x >= (screenWidth / 6)) {
                paint.setAlpha(255);
            } else if (x < (screenWidth / 6) && x >= (screenWidth / 7)) {
                paint.setAlpha(0);
            } else if (x < (screenWidth / 7) && x >= (screenWidth / 8)) {
                paint.setAlpha(255);
            } else if (x < (screenWidth / 8) && x >= (screenWidth / 9)) {
                paint.setAlpha(0);
            } else if (x < (screenWidth / 9) && x >= (screenWidth / 10)) {
                paint.setAlpha(255);
            } else {
                paint.setAlpha(255);
            }
        }
    }

    public void fall() {

        x -= speedX;
        y -= speedY;
        updateAlpha();
        // Once x is a full sprite height past 0, the sprite restarts at endX with y reset to
        // startY.
        if (x <= (-bitmap.getHeight())) {
            x = endX;
            y = startY;
        }
    }
}
