/*
 * Receives a picked color as a packed ARGB value, boxed as Integer.
 */
package best.live_wallpapers.love_photo_collage;

public interface ColorChangeListener {
    void onColorChanged(Integer color);
}
