package best.live_wallpapers.love_photo_collage;

// To provide color picker's callback
class ColorPickCallback implements ColorChangeListener {

    final ColorPickClickListener outer;

    ColorPickCallback(ColorPickClickListener containingObject) {
        outer = containingObject;
    }


    // do something with the color chosen by the user
    @Override
    public void onColorChanged(Integer color) {
        Love_Photo_Collage.selectedColor = color;
        // The shape is rebuilt from its source each time, so the new colour replaces the old one
        // instead of stacking on it.
        Love_Photo_Collage.shapeBitmap = Love_Photo_Collage.buildShapeBitmap(Love_Photo_Collage.shapeSource, Love_Photo_Collage.shapeBrightness, Love_Photo_Collage.shapeContrast, Love_Photo_Collage.shapeSaturation);
        outer.outer.shapePreview.setImageBitmap(Love_Photo_Collage.shapeBitmap);
    }

}
