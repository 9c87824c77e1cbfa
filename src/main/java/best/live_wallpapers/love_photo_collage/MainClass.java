package best.live_wallpapers.love_photo_collage;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.android.gms.ads.InterstitialAd;

/**
 * The launcher: opens the collage editor, the gallery and the background chooser. Its statics
 * decide on the other screens whether the interstitial is shown.
 */
public class MainClass extends Activity {

    public static boolean adEnabled = false;
    public static boolean showFlag = false;
    /**
     * The number of earlier launches, read from the default SharedPreferences in onCreate.
     */
    public static int launchCount;
    public static int showCount;
    public static InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_class);

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        launchCount = prefs.getInt("launchCount", 0);
        prefs.edit().putInt("launchCount", launchCount + 1).commit();

        interstitial = new InterstitialAd(this);

        findViewById(R.id.start_editor).setOnClickListener(new StartEditorListener(this));
        findViewById(R.id.start_gallery).setOnClickListener(new StartGalleryListener(this));
        findViewById(R.id.start_backgrounds).setOnClickListener(new StartBackgroundsListener(this));
    }

    /**
     * SelectGreetings answers with result code 2 and the chosen background in "imageID"; that
     * background becomes the live wallpaper's and its preview opens as PhotoShare's set-as does.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            LovePhotoCollage_Live_service.previewBitmap = BitmapFactory.decodeResource(getResources(),
                    data.getIntExtra("imageID", ResIds.resId));
            try {
                Intent intent = new Intent();
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                    intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    String pkg = LovePhotoCollage_Live_service.class.getPackage().getName();
                    String cls = LovePhotoCollage_Live_service.class.getCanonicalName();
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(pkg, cls));
                } else {
                    intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
                }
                startActivityForResult(intent, 0);
            } catch (Exception fe) {
                Toast.makeText(this, "Error setting Wallpaper", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        new CustomExitDialog(this).show();
    }
}
