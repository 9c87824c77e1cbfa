/*
 * Each click builds a new untitled Dialog holding PhotoShare.sharedBitmap in its image_dailog
 * view. Both that image and the cancle view get a PhotoShareDialogCloseListener, which dismisses
 * whatever dialog the activity's dialog field holds at that moment.
 */
package best.live_wallpapers.love_photo_collage;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

/**
 * Shows the shared picture in the image preview dialog, kept in the activity's dialog field.
 */
class PhotoShareImageListener implements View.OnClickListener {

    final PhotoShare activity;

    PhotoShareImageListener(PhotoShare host) {
        activity = host;
    }

    @Override
    public void onClick(View v) {
        // The field is replaced on every click, so the close listeners always dismiss the newest
        // dialog.
        activity.dialog = new Dialog(activity);
        // Must come before setContentView, because Android throws when a window feature is
        // requested after content is set.
        activity.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.dialog.setContentView(R.layout.image_dailog);
        ImageView iv = (ImageView) activity.dialog.findViewById(R.id.image_dailog);
        ImageView cancle = (ImageView) activity.dialog.findViewById(R.id.cancle);
        iv.setImageBitmap(PhotoShare.sharedBitmap);
        cancle.setOnClickListener(new PhotoShareDialogCloseListener(activity));
        iv.setOnClickListener(new PhotoShareDialogCloseListener(activity));
        activity.dialog.show();
    }
}
