/*
 * Stores a color picked for the text in the shared selectedColor and shows that color in the text
 * dialog's preview.
 */
package best.live_wallpapers.love_photo_collage;

class TextColorCallback implements ColorChangeListener {

    final TextColorClickListener owner;

    TextColorCallback(TextColorClickListener tccl) {
        owner = tccl;
    }

    @Override
    public void onColorChanged(Integer color) {
        Love_Photo_Collage.selectedColor = color;
        owner.owner.outer.textPreview.setTextColor(Love_Photo_Collage.selectedColor);


    }

}
