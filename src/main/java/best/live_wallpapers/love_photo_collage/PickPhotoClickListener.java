package best.live_wallpapers.love_photo_collage;

import android.content.Intent;
import android.view.View;

// first tool: pick a photo from the gallery; the editor's onActivityResult receives it
class PickPhotoClickListener implements View.OnClickListener {

    final Love_Photo_Collage outer;

    PickPhotoClickListener(Love_Photo_Collage lphc) {
        outer = lphc;
    }

    @Override
    public void onClick(View v) {
        Intent pick = new Intent(Intent.ACTION_PICK);
        pick.setType("image/*");
        outer.startActivityForResult(pick, Love_Photo_Collage.PICK_PHOTO);
    }
}
