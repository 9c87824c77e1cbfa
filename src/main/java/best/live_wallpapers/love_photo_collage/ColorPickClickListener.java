package best.live_wallpapers.love_photo_collage;

import android.view.View;

// Color picker dialog
class ColorPickClickListener implements View.OnClickListener {

    // object of Love_Photo_Collage class to access its properties
    final Love_Photo_Collage outer;

    /**
     * Opens a colour picker seeded with the current shared colour.
     */
    ColorPickClickListener(Love_Photo_Collage lphc) {
        outer = lphc;
    }

    @Override
    public void onClick(View v) {
        // color selector dialog
        ColorPickerDialog d = new ColorPickerDialog(outer, Love_Photo_Collage.selectedColor, new ColorPickCallback(this));
        d.setTitle("Pick a color");
        d.show();
    }
}
