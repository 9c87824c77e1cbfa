/*
 * Makes the contrast panel visible and hides the other two, so one adjustment panel shows at a
 * time. INVISIBLE keeps the hidden panels' layout space.
 */
package best.live_wallpapers.love_photo_collage;

import android.view.View;

class ShowSecondPanelListener  implements View.OnClickListener {

    final Love_Photo_Collage activity;

    ShowSecondPanelListener(Love_Photo_Collage paramLovePhotoCollage)
    {
        this.activity = paramLovePhotoCollage;
    }


    public void onClick(View paramView)
    {
        this.activity.brightnessPanel.setVisibility(View.INVISIBLE);
        this.activity.contrastPanel.setVisibility(View.VISIBLE);
        this.activity.saturationPanel.setVisibility(View.INVISIBLE);
    }
}
