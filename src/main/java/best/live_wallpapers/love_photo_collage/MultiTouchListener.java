package best.live_wallpapers.love_photo_collage;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * One finger moves the touched view; two fingers scale it by the change of their distance and
 * rotate it by the angle between the old and the new finger vector. The touched view becomes
 * selectedView, and a long press shows the editor's removeDialog for it.
 */
class MultiTouchListener implements View.OnTouchListener {

    static View selectedView;
    final GestureDetector longPressDetector;
    float lastX, lastY;
    final Vector2D lastSpan = new Vector2D();

    MultiTouchListener(Context context) {
        longPressDetector = new GestureDetector(context, new RemoveLongPressListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        selectedView = v;
        longPressDetector.onTouchEvent(event);
        // The event comes in the view's own (moved, scaled, rotated) coordinates; the view's matrix
        // takes it to its parent's, which stay put while the view changes.
        MotionEvent e = MotionEvent.obtain(event);
        e.transform(v.getMatrix());
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan.set(e.getX(1) - e.getX(0), e.getY(1) - e.getY(0));
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger left on the view carries on moving it.
                int stays = e.getActionIndex() == 0 ? 1 : 0;
                lastX = e.getX(stays);
                lastY = e.getY(stays);
                break;
            case MotionEvent.ACTION_MOVE:
                if (e.getPointerCount() > 1) {
                    Vector2D span = new Vector2D();
                    span.set(e.getX(1) - e.getX(0), e.getY(1) - e.getY(0));
                    float scale = span.length() / lastSpan.length();
                    v.setScaleX(v.getScaleX() * scale);
                    v.setScaleY(v.getScaleY() * scale);
                    float dx = span.x, dy = span.y;
                    v.setRotation(v.getRotation() + Vector2D.angleBetween(lastSpan, span));
                    lastSpan.set(dx, dy);
                } else {
                    v.setTranslationX(v.getTranslationX() + e.getX() - lastX);
                    v.setTranslationY(v.getTranslationY() + e.getY() - lastY);
                    lastX = e.getX();
                    lastY = e.getY();
                }
                break;
        }
        e.recycle();
        return true;
    }
}
