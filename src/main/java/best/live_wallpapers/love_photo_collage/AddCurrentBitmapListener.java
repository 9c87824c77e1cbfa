package best.live_wallpapers.love_photo_collage;

import android.view.View;
import android.widget.ImageView;

// This Listener is called add current bitmap to final collge image
class AddCurrentBitmapListener implements View.OnClickListener {

    final Love_Photo_Collage outer;

    AddCurrentBitmapListener(Love_Photo_Collage lphc) {
        outer = lphc;
    }

    @Override
    public void onClick(View v) {
        // Brings the tool bar back and hides the shape options before the image is added.
        outer.currentState = outer.defaultState;
        outer.toolsLayout.setVisibility(View.VISIBLE);
        outer.shapeOptionsLayout.setVisibility(View.INVISIBLE);
        ImageView imageview = new ImageView(outer.getApplicationContext());
        // Adds a bitmap prepared from the shared shape bitmap, not the raw shape bitmap itself.
        imageview.setImageBitmap(Love_Photo_Collage.prepareBitmap(Love_Photo_Collage.shapeBitmap));

        Love_Photo_Collage.collageLayout.addView(imageview);// add the current bitmap to the collage layout
        // Each added view gets its own touch listener so it can be moved, scaled and rotated on
        // its own.
        imageview.setOnTouchListener(new MultiTouchListener(outer.getApplicationContext()));// for scale and rotate and image move options on the current image
    }

}
