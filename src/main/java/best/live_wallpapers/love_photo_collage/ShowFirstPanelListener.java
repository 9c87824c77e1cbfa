/*
 * Makes the brightness panel visible and hides the other two, so one adjustment panel shows at a
 * time. INVISIBLE keeps the hidden panels' layout space.
 */
package best.live_wallpapers.love_photo_collage;

import android.view.View;

class ShowFirstPanelListener implements View.OnClickListener {

    final Love_Photo_Collage activity;

    ShowFirstPanelListener(Love_Photo_Collage paramLovePhotoCollage)
    {
        this.activity = paramLovePhotoCollage;
    }

    public void onClick(View paramView)
    {
        this.activity.brightnessPanel.setVisibility(View.VISIBLE);
        this.activity.contrastPanel.setVisibility(View.INVISIBLE);
        this.activity.saturationPanel.setVisibility(View.INVISIBLE);
    }
}
