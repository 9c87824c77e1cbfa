/*
 * Removes the view last stored in MultiTouchListener.selectedView from the collage, redraws the
 * layout and closes the remove dialog.
 */
package best.live_wallpapers.love_photo_collage;

import android.view.View;

// remove the current view
final class RemoveViewClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        Love_Photo_Collage.collageLayout.removeView(MultiTouchListener.selectedView);
        Love_Photo_Collage.collageLayout.invalidate();
        Love_Photo_Collage.removeDialog.dismiss();
    }

}
