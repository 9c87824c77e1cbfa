package best.live_wallpapers.love_photo_collage;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

class HelpDialogListener    implements View.OnClickListener {

    final Love_Photo_Collage activity;

    HelpDialogListener(Love_Photo_Collage paramLovePhotoCollage)
    {
        this.activity = paramLovePhotoCollage;
    }

    public void onClick(View paramView)
    {
        Dialog localDialog = new Dialog(this.activity);
        // Feature 1 is Window.FEATURE_NO_TITLE, and the background is transparent so only the
        // layout's own background shows.
        localDialog.requestWindowFeature(1);
        localDialog.setContentView(R.layout.help2);
        localDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        localDialog.show();
    }
}
