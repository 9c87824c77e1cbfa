/*
 * Launches Love_Photo_Collage with an explicit intent from the MainClass host, with no extras and
 * no result expected.
 */
package best.live_wallpapers.love_photo_collage;

import android.content.Intent;
import android.view.View;

/**
 * Opens the collage editor.
 */
class StartEditorListener implements View.OnClickListener {
    final MainClass activity;

    StartEditorListener(MainClass main) {
        activity = main;
    }

    public void onClick(View v) {
        activity.startActivity(new Intent(activity, Love_Photo_Collage.class));
    }
}
