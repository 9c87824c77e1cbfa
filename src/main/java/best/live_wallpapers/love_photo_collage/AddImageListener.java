/*
 * Adds the currently chosen bitmap to the collage as a new draggable image view, or shows a toast
 * when no bitmap has been chosen yet.
 */
package best.live_wallpapers.love_photo_collage;

import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

class AddImageListener
        implements View.OnClickListener {


    final Love_Photo_Collage activity;

    AddImageListener(Love_Photo_Collage paramLovePhotoCollage)
    {
        this.activity = paramLovePhotoCollage;
    }

    public void onClick(View paramView)
    {
        // currentBitmap is a static field of DragTouchListener; while it is null nothing is added,
        // and only the message below appears.
        if (DragTouchListener.currentBitmap != null)
        {
            ImageView imageView = new ImageView(this.activity.getApplicationContext());
            // The view shows the result of prepareBitmap rather than currentBitmap itself. Each
            // tap adds another view with its own DragTouchListener, so the same picture can be
            // placed several times.
            imageView.setImageBitmap(Love_Photo_Collage.prepareBitmap(DragTouchListener.currentBitmap));
            Love_Photo_Collage.collageLayout.addView(imageView);
            imageView.setOnTouchListener(new DragTouchListener(this.activity.getApplicationContext()));
            return;
        }
        Toast.makeText(this.activity.getApplicationContext(), "Add Minimum One Image", Toast.LENGTH_LONG).show();
    }
}
