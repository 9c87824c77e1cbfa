/*
 * Draws a brightness bar for the current hue and saturation, and lets a touch pick the brightness.
 * The gradient is rendered into a bitmap one pixel high that onDraw stretches to the view's
 * height, so onSizeChanged must create that bitmap before any bar is built or drawn. Each change,
 * by touch or by setColor, updates hsv, reports the resulting color to the listener and rebuilds
 * the bar.
 */
package best.live_wallpapers.love_photo_collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

class BrightnessSliderView extends View {
    private Bitmap barBitmap;
    private Rect srcRect;
    private Rect dstRect;
    private int[] pixels;
    float[] hsv = new float[]{0, 0, 1};
    private ColorChangeListener listener;

    public BrightnessSliderView(Context context) {
        super(context);
    }

    private void rebuildBar() {
        if (barBitmap != null) {
            float[] hsv = new float[]{0, 0, 1};
            // Pixel i gets brightness (i+1)/width, because v is advanced before use, so the last
            // pixel reaches about 1.
            float step = 1f / getWidth();
            float[] currentHSV = this.hsv;

            int width = getWidth();
            // The marker spans columns selectorX-1 to selectorX+1; with brightness 1 and width
            // 200, only column 199 falls inside the bar.
            int selectorX = (int) (currentHSV[2] * width);

            float v = 0;
            for (int i = 0; i < width; i++) {
                v += step;

                if (i >= selectorX - 1 && i <= selectorX + 1) {
                    // grey marker, inverse of the brightness at this position
                    pixels[i] = ((255 - (int) (255 * v)) * 65793) - 16777216;
                } else {
                    hsv[0] = currentHSV[0];
                    hsv[1] = currentHSV[1];
                    hsv[2] = v;
                    pixels[i] = Color.HSVToColor(hsv);
                }
            }

            barBitmap.setPixels(pixels, 0, width, 0, 0, width, 1);

            invalidate();
        }
    }

    public void setColor(int updatedColor, boolean notifyListeners) {
        float selectedV = hsv[2];
        Color.colorToHSV(updatedColor, hsv);

        if (notifyListeners)
            hsv[2] = selectedV;

        if (listener != null)
            listener.onColorChanged(Color.HSVToColor(hsv));

        rebuildBar();
    }

    public void setListener(ColorChangeListener colorPicker) {
        listener = colorPicker;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (barBitmap != null)
            canvas.drawBitmap(barBitmap, srcRect, dstRect, null);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        srcRect = new Rect(0, 0, w, 1);
        dstRect = new Rect(0, 0, w, h);

        barBitmap = Bitmap.createBitmap(w, 1, Bitmap.Config.ARGB_8888);
        pixels = new int[w];

        rebuildBar();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = true;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // x is clamped to the bar, so the picked brightness runs from 0 to (width-1)/width
                // and a touch never reaches exactly 1.
                int value = Math.max(0, Math.min(barBitmap.getWidth() - 1, (int) event.getX()));
                float percient = (float) value / barBitmap.getWidth();

                // An unchanged value skips both the listener call and the rebuild.
                if (hsv[2] == percient)
                    break;

                hsv[2] = percient;
                if (listener != null)
                    listener.onColorChanged(Color.HSVToColor(hsv));
                rebuildBar();
                invalidate();
                break;
            default:
                handled = super.onTouchEvent(event);
                break;
        }

        return handled;
    }
}
