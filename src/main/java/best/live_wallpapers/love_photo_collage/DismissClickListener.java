package best.live_wallpapers.love_photo_collage;

import android.view.View;

// closes the remove dialog without removing the view
final class DismissClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        Love_Photo_Collage.removeDialog.dismiss();
    }
}
