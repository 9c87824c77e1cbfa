/*
 * Hands a click straight to the activity's applyCollage and does nothing else.
 */
package best.live_wallpapers.love_photo_collage;

import android.view.View;

// OnClickListener called when applying result
class ApplyClickListener implements View.OnClickListener {

    final Love_Photo_Collage outer;

    ApplyClickListener(Love_Photo_Collage lphc) {
        outer = lphc;
    }

    @Override
    public void onClick(View v) {
        outer.applyCollage();
    }
}
