/*
 * Closes the text dialog it was built with, so nothing typed there is added to the collage.
 */
package best.live_wallpapers.love_photo_collage;

import android.app.Dialog;
import android.view.View;

// clicking on cancel in the text dialog
class CancelClickListener implements View.OnClickListener {

    final ShowTextDialogListener owner;
    final Dialog d;

    CancelClickListener(ShowTextDialogListener stdl, Dialog dialog) {
        owner = stdl;
        d = dialog;
    }

    @Override
    public void onClick(View v) {
        d.dismiss();
    }

}
