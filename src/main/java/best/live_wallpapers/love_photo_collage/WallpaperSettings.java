package best.live_wallpapers.love_photo_collage;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The live wallpaper's settings screen. It stores the values in the default shared preferences,
 * where CollageEngine reads them and listens for changes.
 */
public class WallpaperSettings extends PreferenceActivity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.settings);
    }
}
