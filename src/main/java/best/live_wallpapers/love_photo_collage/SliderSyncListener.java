/*
 * Passes each wheel color to the brightness bar with true, so the bar keeps its own brightness and
 * reports the combined color.
 */
package best.live_wallpapers.love_photo_collage;

class SliderSyncListener implements ColorChangeListener {
    final ColorPickerDialog dialog;

    SliderSyncListener(ColorPickerDialog colorPicker) {
        dialog = colorPicker;
    }

    public void onColorChanged(Integer color) {
        dialog.brightnessView.setColor(color, true);
    }
}
