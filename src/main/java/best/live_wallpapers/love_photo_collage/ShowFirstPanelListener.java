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
        this.activity.firstPanel.setVisibility(View.VISIBLE);
        this.activity.secondPanel.setVisibility(View.INVISIBLE);
        this.activity.thirdPanel.setVisibility(View.INVISIBLE);
    }
}
