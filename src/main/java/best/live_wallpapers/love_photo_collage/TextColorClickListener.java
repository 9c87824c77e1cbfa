/*
 * Opens a color picker that starts at the shared selectedColor. The chosen color comes back
 * through TextColorCallback, which recolors the text preview.
 */
package best.live_wallpapers.love_photo_collage;

import android.view.View;

// to choose text color of the added text
class TextColorClickListener implements View.OnClickListener {

    final ShowTextDialogListener owner;

    TextColorClickListener(ShowTextDialogListener stdl) {
        owner = stdl;
    }

    @Override
    public void onClick(View v) {
        ColorPickerDialog d = new ColorPickerDialog(owner.outer, Love_Photo_Collage.selectedColor, new TextColorCallback(this));
        d.setTitle("Pick a color");
        d.show();
    }

}
