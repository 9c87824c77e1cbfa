package best.live_wallpapers.love_photo_collage;

import android.content.Intent;
import android.view.View;

/**
 * Opens the background chooser; its choice comes back to MainClass.onActivityResult.
 */
class StartBackgroundsListener implements View.OnClickListener {
    final MainClass activity;

    StartBackgroundsListener(MainClass main) {
        activity = main;
    }

    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, SelectGreetings.class), 1);
    }
}
