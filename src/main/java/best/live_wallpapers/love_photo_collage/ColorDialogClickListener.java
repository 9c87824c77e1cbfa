/*
 * Routes the color dialog's buttons: OK reports the dialog's current selection to its callback,
 * Cancel only dismisses, and the neutral button dismisses and reports white.
 */
package best.live_wallpapers.love_photo_collage;

import android.content.DialogInterface;
import android.graphics.Color;

class ColorDialogClickListener implements DialogInterface.OnClickListener {
    final ColorPickerDialog dialog;

    ColorDialogClickListener(ColorPickerDialog colorPicker) {
        dialog = colorPicker;
    }

    public void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case DialogInterface.BUTTON_POSITIVE:
                // There is no dismiss call here because AlertDialog closes itself after a button
                // click.
                dialog.callback.onColorChanged(dialog.selectedColor);
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                dialogInterface.dismiss();
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                dialogInterface.dismiss();
                dialog.callback.onColorChanged(Color.WHITE);
                break;
        }
    }
}
