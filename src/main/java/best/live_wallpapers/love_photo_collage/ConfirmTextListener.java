/*
 * Turns the text typed in the text dialog into a bitmap, using the chosen typeface and the shared
 * selected color. It then adds that bitmap to the collage as a touch-movable image and closes the
 * dialog.
 */
package best.live_wallpapers.love_photo_collage;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

// on clicking confirm in the text dialog
class ConfirmTextListener implements View.OnClickListener {

    final ShowTextDialogListener owner;
    final Dialog d;

    ConfirmTextListener(ShowTextDialogListener stdl, Dialog dialog) {
        owner = stdl;
        d = dialog;
    }

    @Override
    public void onClick(View v) {
        // textInput is rebound by ShowTextDialogListener each time the dialog opens, so this reads
        // the current dialog's field.
        String text = owner.outer.textInput.getText().toString();
        // An empty text adds nothing and leaves the dialog open.
        if (text.length() > 0) {
            owner.outer.textImageView = new ImageView(owner.outer.getApplicationContext());
            Paint paint = new Paint();// create a paint object
            // Fixed 1800x600 canvas: the baseline starts at x=200, so at size 110 any text wider
            // than about 1600 px is cut off at the right edge.
            Bitmap b = Bitmap.createBitmap(1800, 600, Bitmap.Config.ARGB_8888);

            paint.setTypeface(owner.outer.typeface);
            paint.setTextSize(110);
            paint.setAntiAlias(true);
            paint.setAntiAlias(true);
            // selectedColor is shared with the shape color picker, so the last color picked in
            // either picker is used.
            paint.setColor(Love_Photo_Collage.selectedColor);
            Canvas canvas = new Canvas(b);// create a canvas object
            canvas.drawText(text, 200, 200, paint);
            owner.outer.textBitmap = Love_Photo_Collage.prepareBitmap(b);

            ImageView im = new ImageView(owner.outer.getApplicationContext());
            im.setImageBitmap(owner.outer.textBitmap);
            Love_Photo_Collage.collageLayout.addView(im);
            im.setOnTouchListener(new MultiTouchListener(owner.outer.getApplicationContext()));

            // The dialog closes only after the image has been added.
            d.dismiss();
        }

    }

}
