/*
 * Closes the background dialog. It reaches the dialog through the owner's activity, which holds
 * the dialog opened most recently.
 */
package best.live_wallpapers.love_photo_collage;

import android.view.View;

// To dismiss the dialog
class DismissDialogListener implements View.OnClickListener {

    final ShowBackgroundDialogListener owner;

    DismissDialogListener(ShowBackgroundDialogListener sbdl) {
        owner = sbdl;
    }

    @Override
    public void onClick(View v) {
        owner.outer.backgroundDialog.dismiss();
    }

}
