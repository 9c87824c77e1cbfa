/*
 * Receives the brightness bar's combined color, stores it as the dialog's selection and repaints
 * the preview swatch.
 */
package best.live_wallpapers.love_photo_collage;

class HueSelectListener implements ColorChangeListener {
    final ColorPickerDialog dialog;

    HueSelectListener(ColorPickerDialog colorPicker) {
        dialog = colorPicker;
    }

    public void onColorChanged(Integer color) {
        dialog.selectedColor = color;
        dialog.colorPreview.setBackgroundColor(color);
    }
}
