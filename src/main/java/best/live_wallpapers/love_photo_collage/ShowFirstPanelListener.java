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
        // Visibility 4 is INVISIBLE and 0 is VISIBLE, so only the first panel shows.
        this.activity.firstPanel.setVisibility(0);
        this.activity.secondPanel.setVisibility(4);
        this.activity.thirdPanel.setVisibility(4);
    }
}
