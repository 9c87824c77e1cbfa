/*
 * Stores the brightness seek bar's progress in a static field and rebuilds the preview at once
 * from sourceBitmap with all three current levels, so every step of a drag produces a new bitmap.
 */
package best.live_wallpapers.love_photo_collage;

import android.widget.SeekBar;

class FirstLevelSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final Love_Photo_Collage activity;

    FirstLevelSeekBarListener(Love_Photo_Collage paramLovePhotoCollage)
    {
        this.activity = paramLovePhotoCollage;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        Love_Photo_Collage.brightnessLevel = progress;
        // adjustBitmap starts from sourceBitmap each time and not from the previous result, so the
        // three levels combine without stacking earlier adjustments.
        Love_Photo_Collage.adjustedBitmap = Love_Photo_Collage.adjustBitmap(Love_Photo_Collage.sourceBitmap, Love_Photo_Collage.brightnessLevel, Love_Photo_Collage.contrastLevel, Love_Photo_Collage.saturationLevel);
        this.activity.previewImage.setImageBitmap(Love_Photo_Collage.adjustedBitmap);
    }

    public void onStartTrackingTouch(SeekBar paramSeekBar)
    {
    }

    public void onStopTrackingTouch(SeekBar paramSeekBar)
    {
    }
}
