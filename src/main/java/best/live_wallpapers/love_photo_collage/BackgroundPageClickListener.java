package best.live_wallpapers.love_photo_collage;

import android.view.View;

// a tap on a page of the background dialog makes that page the collage background
class BackgroundPageClickListener implements View.OnClickListener {

    final Love_Photo_Collage outer;
    final int backgroundId;

    BackgroundPageClickListener(Love_Photo_Collage lphc, int resId) {
        outer = lphc;
        backgroundId = resId;
    }

    @Override
    public void onClick(View v) {
        outer.setCollageBackground(backgroundId);
        outer.backgroundDialog.dismiss();
    }
}
