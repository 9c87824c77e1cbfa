package best.live_wallpapers.love_photo_collage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * A falling bubble sprite: holds a randomly scaled copy of the given bitmap at a random x, falls
 * down the screen at its own speed and starts again at the top once it has left the bottom.
 */
public class BubbleSprite {

    private float x, y;
    private float startX;
    private float sway;
    private boolean done;
    private Bitmap bitmap;
    private float speed;
    private int bottomLimit;

    public BubbleSprite(Bitmap b, int height, int width) {
        Random random = new Random();// get random speed
        // Speed lies in [1, 3) pixels per step.
        speed = 1 + 2 * random.nextFloat();
        // Scale lies in [0, 0.4); anything at or below 0.01 becomes 0.1.
        float scale = 0.4f * random.nextFloat();
        if (scale <= 0.01)
            scale = 0.1f;
        int scaledWidth = (int) (b.getWidth() * scale);
        int scaledHeight = (int) (b.getHeight() * scale);
        // A tiny source bitmap can still round to zero pixels, so fall back to a quarter of it.
        if (scaledWidth == 0 || scaledHeight == 0) {
            scaledWidth = b.getWidth() / 4;
            scaledHeight = b.getHeight() / 4;
        }
        bitmap = Bitmap.createScaledBitmap(b, scaledWidth, scaledHeight, true);
        startX = random.nextFloat() * width;// random horizontal start within the given width
        x = startX;
        // Starts just above the top edge, fully hidden.
        y = -bitmap.getHeight();
        bottomLimit = height;// once y passes this the bubble has left the bottom
        sway = 8;
        done = false;
    }

    // moves the bubble away from the given point, as StarSprite does
    public void moveTowards(float finalX, float finalY) {
        float currX = x + (bitmap.getWidth() / 2.0f);
        float currY = y + (bitmap.getHeight() / 2.0f);
        if (currX <= finalX) {// move left
            x -= sway;
        } else {// move right
            x += sway;
        }
        if (currY <= finalY) {// move upwards
            y -= sway;
        } else {
            y += sway;
        }
        // Each call shrinks the step by 10%: 8, 7.2, 6.48 and so on, until it drops below 1 and
        // goes back to 8.
        sway *= .9;
        if (sway < 1) {
            sway = 8;
            done = false;
        }
    }

    // draws the bitmap at its current position
    public void draw(Canvas c, Paint p) {
        c.drawBitmap(bitmap, x, y, p);
    }

    public boolean getDone() {
        return done;
    }

    public void setDone(boolean done) { this.done = done; }

    // moves the bubble one step down and restarts it at the top, at its start x, once it has left
    // the bottom
    public void fall() {
        y += speed;
        if (y > bottomLimit) {
            y = -bitmap.getHeight();
            x = startX;
        }
    }
}
