package best.live_wallpapers.love_photo_collage;

import android.content.Intent;
import android.view.View;

/**
 * Closes the exit dialog, opens the exit page and finishes the dialog's activity.
 */
class CloseClickListener implements View.OnClickListener {
    final CustomExitDialog dialog;

    CloseClickListener(CustomExitDialog d) {
        dialog = d;
    }

    public void onClick(View v) {
        dialog.dismiss();
        dialog.activity.startActivity(new Intent(dialog.activity, ExitLayout.class));
        dialog.activity.finish();
    }
}
