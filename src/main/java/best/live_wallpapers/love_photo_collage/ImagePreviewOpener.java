/*
 * Each click builds a fresh dialog and stores it in the activity's previewDialog field, which
 * CloseButtonListener and ImageDismissListener read to dismiss it. Tapping outside the dialog or
 * pressing back also cancels it.
 */
package best.live_wallpapers.love_photo_collage;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * Shows the image of the current pager page in a full-width preview dialog.
 */
class ImagePreviewOpener implements View.OnClickListener {
    final PreviewHolder host;

    ImagePreviewOpener(PreviewHolder holder) {
        host = holder;
    }

    public void onClick(View v) {
        host.activity.previewDialog = new Dialog(host.activity);
        host.activity.previewDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        host.activity.previewDialog.setContentView(R.layout.image_dailog);

        // The width is changed on the window attributes before show, so the dialog stretches to
        // the screen width.
        host.activity.previewDialog.getWindow().getAttributes().width =
                WindowManager.LayoutParams.MATCH_PARENT;
        host.activity.previewDialog.getWindow().setGravity(Gravity.CENTER);
        host.activity.previewDialog.setCancelable(true);
        host.activity.previewDialog.setCanceledOnTouchOutside(true);

        // The pager's current index selects the file in ShareImage.imageFiles, so the index must
        // be within that array; the file is decoded at full size.
        Bitmap bmp = BitmapFactory.decodeFile(ShareImage.imageFiles[host.activity.pager
                .getCurrentItem()].getAbsolutePath());
        ImageView iv = (ImageView) host.activity.previewDialog.findViewById(
                R.id.image_dailog);
        ImageView cancle = (ImageView) host.activity.previewDialog.findViewById(R.id.cancle);
        iv.setImageBitmap(bmp);
        cancle.setOnClickListener(new CloseButtonListener(this));
        iv.setOnClickListener(new ImageDismissListener(this));

        host.activity.previewDialog.show();
    }
}
