/*
 * Captures the collage layout as a bitmap, stores it in PhotoShare's static field, saves it
 * through the activity, and then opens the PhotoShare screen.
 */
package best.live_wallpapers.love_photo_collage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

class ShareClickListener       implements View.OnClickListener {

    final Love_Photo_Collage activity;

    ShareClickListener(Love_Photo_Collage paramLovePhotoCollage)
    {
        this.activity = paramLovePhotoCollage;
    }

    public void onClick(View paramView)
    {
        // With the drawing cache enabled, getDrawingCache builds the cache; the cache is left
        // enabled afterwards.
        Love_Photo_Collage.collageLayout.setDrawingCacheEnabled(true);
        PhotoShare.sharedBitmap = Bitmap.createBitmap(Love_Photo_Collage.collageLayout.getDrawingCache());
        this.activity.saveBitmap(PhotoShare.sharedBitmap);
        // The intent carries no extras, so the bitmap reaches the new screen only through the
        // static field.
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), PhotoShare.class));
    }
}
