package best.live_wallpapers.love_photo_collage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * A falling or drifting star sprite: holds a randomly scaled copy of the given bitmap, its
 * position and a shared paint whose alpha it toggles.
 */
public class StarSprite {

    private float x, y;
    private float sway;
    private boolean done;
    private Bitmap bitmap;
    private float startX;
    private int scaledWidth;
    private int scaledHeight;
    private float drift;
    private float speed;
    private int bottomLimit;
    private boolean alternate;
    /**
     * Shared by every instance, so an alpha set by one star applies to all stars drawn after it.
     */
    static Paint paint = new Paint();

    public StarSprite(Bitmap b, int offset, int cWidth) {
        Random random = new Random();// get random speed
        // Speed lies in [1, 3) pixels per step.
        speed = 1 + 2 * random.nextFloat();
        float scale = 0.4f * random.nextFloat();
        // Scale lies in [0, 0.4); anything at or below 0.01 becomes 0.1, so a 100 px bitmap ends
        // at least 10 px wide.
        if (scale <= 0.01)
            scale = 0.1f;// restricting scale of the star
        scaledWidth = (int) (b.getWidth() * scale);
        scaledHeight = (int) (b.getHeight() * scale);
        // A tiny source bitmap can still round to zero pixels, which createScaledBitmap rejects,
        // so fall back to a quarter of the source size.
        if (scaledWidth == 0 || scaledHeight == 0) {
            scaledWidth = b.getWidth() / 4;
            scaledHeight = b.getHeight() / 4;
        }
        bitmap = Bitmap.createScaledBitmap(b, scaledWidth, scaledHeight, true);// create scaled bitmap according to given scale
        startX = random.nextFloat() * cWidth;// random horizontal start within the given width
        x = startX;
        // Starts just above the top edge, fully hidden.
        y = -bitmap.getHeight();
        // Offset is added to the scaled height; fall() moves the star back to this y once it
        // leaves the top.
        bottomLimit = bitmap.getHeight() + offset;// vertical position the star restarts from
        sway = 8;
        done = false;
        // Drift starts in [0, 4); values of 1 or more are shifted down by 3, so the final drift
        // lies in [0, 1) or [-2, 1).
        drift = 4 * random.nextFloat();
        if (drift >= 1)// restricting random values within range
            drift = drift - 3;

        // Resets the shared paint to fully opaque for every star.
        paint.setAlpha(255);
    }

    // moves the star away from the given point
    public void moveTowards(float finalX, float finalY) {
        // Works from the sprite's centre rather than its top-left corner.
        float currX = x + (bitmap.getWidth() / 2.0f);
        float currY = y + (bitmap.getHeight() / 2.0f);
        // The step goes against the direction of the target on each axis, so the star moves away
        // from the given point.
        if (currX <= finalX) {// move left
            x -= sway;
            if (currY <= finalY) {// move upwards
                y -= sway;// shift in drawing plane
                updateAlpha();// update the alpha value during the motion
            } else {
                y += sway;
                updateAlpha();
            }
        } else {// move right
            x += sway;
            if (currY <= finalY) {// move upwards
                y -= sway;
                updateAlpha();
            } else {
                y += sway;
                updateAlpha();
            }
        }
        // Each call shrinks the step by 10%: 8, 7.2, 6.48 and so on, until it drops below 1 and
        // goes back to 8.
        sway *= .9;
        if (sway < 1) {
            sway = 8;// once sway value is less than 1, reset the sway value to its initial value
            done = false;
        }
    }

    // draws the bitmap at its current position
    public void draw(Canvas c, Paint p2) {
        // The p2 argument is not used; the shared static paint is used instead.
        c.drawBitmap(bitmap, x, y, paint);
    }

    public boolean getDone() {
        return done;
    }

    public void setDone(boolean done) { this.done = done; }

    // switches the alpha between opaque and transparent depending on the horizontal position
    public void updateAlpha() {
        // alternate is never set in this class, so it keeps its default of false and the else
        // branch runs.
        if (alternate) {
            if (x <= bottomLimit)
                paint.setAlpha(255);
            else if (x > bottomLimit / 2 && x <= bottomLimit * 2 / 3)
                paint.setAlpha(0);
            else if (x > bottomLimit * 2 / 3 && x <= bottomLimit * 3 / 4)
                paint.setAlpha(255);
            else if (x > bottomLimit * 3 / 4 && x <= bottomLimit * 4 / 5)
                paint.setAlpha(0);
            else if (x > bottomLimit * 4 / 5 && x <= bottomLimit * 5 / 6)
                paint.setAlpha(255);
            else if (x > bottomLimit * 5 / 6 && x <= bottomLimit * 5 / 7)
                paint.setAlpha(0);
            else if (x > bottomLimit * 6 / 7 && x <= bottomLimit * 5 / 8)
                paint.setAlpha(255);
            else if (x > bottomLimit * 7 / 8 && x <= bottomLimit * 5 / 9)
                paint.setAlpha(0);
            else paint.setAlpha(255);
        } else {
            // Positions at or beyond bottomLimit are opaque; lower positions fall into bands
            // between bottomLimit/n and bottomLimit/(n+1).
            if (x >= bottomLimit)
                paint.setAlpha(255);
            else if (x < bottomLimit / 2 && x >= bottomLimit / 3)
                paint.setAlpha(0);
            else if (x < bottomLimit / 3 && x >= bottomLimit / 4)
                paint.setAlpha(255);
            else if (x < bottomLimit / 4 && x >= bottomLimit / 5)
                paint.setAlpha(0);
            else if (x < bottomLimit / 5 && x >= bottomLimit / 6)
                paint.setAlpha(255);
            else if (x < bottomLimit / 6 && x >= bottomLimit / 7)
                paint.setAlpha(0);
            else if (x < bottomLimit / 7 && x >= bottomLimit / 8)
                paint.setAlpha(255);
            else if (x < bottomLimit / 8 && x >= bottomLimit / 9)
                paint.setAlpha(0);
            else if (x < bottomLimit / 9 && x >= bottomLimit / 10)
                paint.setAlpha(255);
            else
                paint.setAlpha(255);
        }
    }

    // moves the star one step and restarts it once it has left the top
    public void fall() {
        y -= speed;
        x += drift;
        updateAlpha();
        // Once the star is fully above the top edge, it restarts at bottomLimit and its original
        // x.
        if (y <= -bitmap.getHeight()) {// reset to the starting position
            y = bottomLimit;
            x = startX;
        }
    }
}
