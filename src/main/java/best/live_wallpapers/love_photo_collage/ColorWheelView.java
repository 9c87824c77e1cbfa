/*
 * Shows a hue and saturation disc with a crosshair at the current color, and turns touches into
 * colors. onSizeChanged sizes the square drawing area, splits it into cells of about 2dp and calls
 * buildWheel, which colors each cell by its angle (hue) and distance (saturation) and copies the
 * cells into a bitmap. onDraw places the crosshair from hsv. A touch rewrites hsv through colorAt
 * and reports the color, while setColor only updates hsv.
 */
package best.live_wallpapers.love_photo_collage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

class ColorWheelView extends View {
    private Bitmap wheelBitmap;
    private Paint paint = new Paint();
    private Rect wheelRect;
    private int cellSize, crossRadius, padding, cellsWide, cellsTall;
    private float outerRadius, innerRadius, gridRadius, centerRadius, fadeWidth;
    private int[] cellColors, pixels;
    float[] hsv = new float[]{0, 0, 1};
    private Point crossPoint = new Point();
    private ColorChangeListener listener;

    private final Context context;

    public ColorWheelView(Context context) {
        super(context);
        this.context = context;
        initSizes();
    }

    private void initSizes() {
        float density = context.getResources().getDisplayMetrics().density;
        cellSize = (int) (2 * density);
        crossRadius = (int) (10 * density);

        paint.setStrokeWidth((int) (2 * density));
        // Insets the wheel by half a crosshair arm, leaving that margin for the crosshair at the
        // rim.
        padding = crossRadius / 2;
    }

    /**
     * Renders the hue/saturation wheel into the wheel bitmap.
     */
    private void buildWheel() {
        int width = wheelRect.width();
        int height = wheelRect.height();

        float[] hsv = new float[]{0, 0, 1};
        int x = (int) -gridRadius;
        // y starts one row early because the first cell (i = 0) always takes the row-start branch,
        // which increments y.
        int y = (int) -gridRadius - 1;
        for (int i = 0; i < cellColors.length; i++) {
            if (i % cellsWide == 0) {
                x = (int) -gridRadius;
                y++;
            } else {
                x++;
            }

            double distance = Math.sqrt(x * x + y * y);
            if (distance <= gridRadius) {
                // atan2 gives -180 to 180 degrees, and adding 180 maps that to hue 0 to 360.
                hsv[0] = (float) (Math.atan2(y, x) / Math.PI * 180) + 180;
                hsv[1] = (float) (distance / innerRadius);
                int alpha = 255;
                // Beyond innerRadius, alpha falls linearly to 0 at gridRadius; with gridRadius
                // 100, innerRadius 97 and distance 98.5, alpha is 255 - 127 = 128.
                if (distance > innerRadius)
                    alpha -= (int) ((distance - innerRadius) / fadeWidth * 255);
                cellColors[i] = Color.HSVToColor(alpha, hsv);
            } else {
                cellColors[i] = Color.TRANSPARENT;
            }
        }

        for (int i = 0; i < width; i++) {
            int cellX = i / cellSize;
            // Pixels past the last whole cell reuse the last cell.
            if (cellX >= cellsWide)
                cellX = cellsWide - 1;

            for (int j = 0; j < height; j++) {
                int cellY = j / cellSize;
                if (cellY >= cellsTall)
                    cellY = cellsTall - 1;

                // cellColors was filled row by row, but both this lookup and the pixels index go
                // column first; the two swaps cancel only because onMeasure keeps the area square.
                pixels[i * height + j] = cellColors[cellY + cellX * cellsTall];
            }
        }

        wheelBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        invalidate();
    }

    public int colorAt(int x, int y, float[] hsv) {
        int dx = (int) (x - wheelRect.left - centerRadius);
        int dy = (int) (y - wheelRect.top - centerRadius);
        double distance = Math.sqrt(dx * dx + dy * dy);
        hsv[0] = (float) (Math.atan2(dy, dx) / Math.PI * 180) + 180;
        // Saturation is the distance from the center divided by outerRadius, clamped to 0..1;
        // brightness keeps whatever hsv[2] already holds.
        hsv[1] = Math.max(0f, Math.min(1f, (float) (distance / outerRadius)));
        return Color.HSVToColor(hsv);
    }

    public void setColor(int updatedColor) {
        // Only stores the color and redraws; the listener is not called.
        Color.colorToHSV(updatedColor, hsv);
        invalidate();
    }

    public void setListener(ColorChangeListener colorPicker) {
        listener = colorPicker;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (wheelBitmap != null) {
            canvas.drawBitmap(wheelBitmap, null, wheelRect, null);

            float fixedRadianAngle = hsv[0] / 180f * (float) Math.PI;
            // Hue h came from atan2 plus 180, so -cos(h) and -sin(h) point back along the touched
            // direction; hue 180 at full saturation puts the cross outerRadius to the right of
            // center.
            crossPoint.x = wheelRect.left
                    + (int) (-(float) Math.cos(fixedRadianAngle) * hsv[1] * outerRadius
                    + centerRadius);
            crossPoint.y = wheelRect.top
                    + (int) (-(float) Math.sin(fixedRadianAngle) * hsv[1] * outerRadius
                    + centerRadius);
            canvas.drawLine(crossPoint.x - crossRadius, crossPoint.y,
                    crossPoint.x + crossRadius, crossPoint.y, paint);
            canvas.drawLine(crossPoint.x, crossPoint.y - crossRadius,
                    crossPoint.x, crossPoint.y + crossRadius, paint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // Uses the smaller of half the width and the height, so the wheel stays circular and
        // leaves room for the brightness bar beside it. An exact width is the size measured
        // before (RelativeLayout's second pass), so it is kept.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY)
            width /= 2;
        // For example, a width of at most 600 and a height of 800 give min(300, 800) = 300 on each
        // side.
        int finalSize = Math.min(width, height);

        setMeasuredDimension(finalSize, finalSize);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        wheelRect = new Rect(padding, padding, w - padding, h - padding);

        wheelBitmap = Bitmap.createBitmap(w - padding * 2, h - padding * 2, Bitmap.Config.ARGB_8888);

        // This is the pixel radius of the drawing area, and outerRadius, at 97% of it, is the
        // reach that colorAt and onDraw use for saturation 1.
        centerRadius = Math.min(wheelRect.width(), wheelRect.height()) / 2;
        outerRadius = centerRadius * .97f;

        cellsWide = wheelRect.width() / cellSize;
        cellsTall = wheelRect.height() / cellSize;

        // These are the same radii in cell units, used by buildWheel; fadeWidth is the outer 3%
        // band where alpha fades.
        gridRadius = Math.min(cellsWide, cellsTall) / 2;
        innerRadius = gridRadius * .97f;
        fadeWidth = gridRadius - innerRadius;

        cellColors = new int[cellsWide * cellsTall];
        pixels = new int[wheelRect.width() * wheelRect.height()];

        buildWheel();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for a down event keeps move events coming to this view.
        boolean handled = true;

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (listener != null)
                    listener.onColorChanged(
                            colorAt((int) event.getX(), (int) event.getY(), hsv));
                invalidate();
                break;
            default:
                handled = super.onTouchEvent(event);
                break;
        }

        return handled;
    }
}
