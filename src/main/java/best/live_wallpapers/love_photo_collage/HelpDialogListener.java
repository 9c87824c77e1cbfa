/*
 * Opens a new untitled dialog showing the help2 layout on each click, so repeated clicks each
 * create their own dialog.
 */
package best.live_wallpapers.love_photo_collage;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

class HelpDialogListener    implements View.OnClickListener {

    final Love_Photo_Collage activity;

    HelpDialogListener(Love_Photo_Collage paramLovePhotoCollage)
    {
        this.activity = paramLovePhotoCollage;
    }

    public void onClick(View paramView)
    {
        Dialog dialog = new Dialog(this.activity);
        // A transparent window background leaves only the layout's own background.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.help2);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }
}
