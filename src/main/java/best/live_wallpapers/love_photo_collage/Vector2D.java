/*
 * A PointF with in-place normalization and a signed angle helper; the angle is a difference of two
 * atan2 angles, so it spans -360 to 360 degrees without wrapping.
 */
package best.live_wallpapers.love_photo_collage;

import android.graphics.PointF;

public class Vector2D extends PointF
{
    // Signed angle in degrees from v1 to v2; both vectors are normalized in place
    public static float angleBetween(Vector2D v1, Vector2D v2)
    {
        v1.normalize();
        v2.normalize();

        double angle1 = Math.atan2(v1.y, v1.x);

        double angle2 = Math.atan2(v2.y, v2.x);

        return (float) (Math.toDegrees(angle2 - angle1));
    }

    public void normalize()
    {
        // A zero vector gives a length of 0, so both components become NaN.
        float length = (float) Math.sqrt(x * x + y * y);
        x /= length;
        y /= length;
    }
}
