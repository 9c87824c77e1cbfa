/*
 * Shows one shared bitmap and either sends it to another app or hands it to the live wallpaper
 * service. onCreate wires nine image views to click listeners that each receive this activity, and
 * loads one zoom-out animation with this activity as its listener. When that animation ends,
 * onAnimationEnd reads shareChoice to pick one of seven actions. Every share action first writes
 * sharedBitmap into the media store through insertBitmapUri and passes the resulting content URI
 * in an ACTION_SEND intent. The static sharedBitmap must be set before this activity starts,
 * because the preview and every action read it.
 */
package best.live_wallpapers.love_photo_collage;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.io.ByteArrayOutputStream;

public class PhotoShare extends Activity implements Animation.AnimationListener {
    /**
     * Static so the caller can hand the bitmap over before starting this activity. The preview in
     * onCreate and all seven actions read it, and action 7 passes this same object to the
     * wallpaper service.
     */
    public static Bitmap sharedBitmap;
    ImageView facebookButton;
    ImageView whatsappButton;
    ImageView twitterButton;
    ImageView instagramButton;
    ImageView mailButton;
    ImageView moreButton;
    ImageView setAsButton;
    ImageView fullImageView;
    ImageView shareImageView;
    Animation zoomAnimation;
    Dialog dialog;
    /**
     * Selects the branch in onAnimationEnd: the values 1 to 7 each run one action. The starting
     * value 0 matches none of them, so an animation that ends before this is set does nothing.
     */
    int shareChoice = 0;

    // Saves the bitmap to the media store and returns its content uri
    private Uri insertBitmapUri(Context context, Bitmap bitmap) {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                new ByteArrayOutputStream());
        // Each call adds a new media store entry titled "Love Photo Collage" with no description,
        // so sharing the same bitmap twice stores it twice. The string the media store returns is
        // parsed into the Uri that the share intents carry; where the store refuses the picture it
        // returns null, and the intents go without one.
        String url = MediaStore.Images.Media.insertImage(
                context.getContentResolver(), bitmap, "Love Photo Collage",
                null);
        return url == null ? null : Uri.parse(url);

    }

    /**
     * Asks for the package's info only to learn whether the package exists. A found package
     * returns true, and the NameNotFoundException thrown for a missing one becomes false; the
     * activities flag only shapes the result, which is discarded.
     */
    private boolean isPackageInstalled(String packagename) {
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo(packagename,
                    PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * The first argument becomes the intent's MIME type and the second its text extra. Wrapping
     * the send in a chooser lets the user pick any app that accepts that type, unlike the branches
     * in onAnimationEnd that pin a package.
     */
    public void shareImage(String pic, String comment) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(pic);
        share.putExtra(Intent.EXTRA_STREAM,
                insertBitmapUri(this, sharedBitmap));
        share.putExtra(Intent.EXTRA_TEXT, comment);

        startActivity(Intent.createChooser(share, "Share to"));
    }

    /**
     * Runs when zoomAnimation finishes, because onCreate registers this activity as its listener.
     * The branches are separate ifs, but shareChoice holds one value, so at most one of them runs
     * per call.
     */
    @Override
    public void onAnimationEnd(Animation animation) {
        if (shareChoice == 1) {
            // When the package is present, its launch intent starts first and then a chooser
            // limited to that package, in that order. When it is absent, only a toast appears and
            // nothing is written to the media store.
            if (isPackageInstalled("com.facebook.katana")) {
                startActivity(getPackageManager().getLaunchIntentForPackage(
                        "com.facebook.katana"));
                System.out.println("App is already installed on your phone");
                Intent fintent = new Intent(Intent.ACTION_SEND);
                fintent.putExtra(Intent.EXTRA_STREAM,
                        insertBitmapUri(this, sharedBitmap));
                fintent.setType("image/jpeg");
                fintent.setPackage("com.facebook.katana");
                startActivity(Intent.createChooser(fintent,
                        "Love Photo Collagee"));
            } else {
                Toast.makeText(getApplicationContext(),
                        "Facebook is not currently installed on your phone",
                        Toast.LENGTH_LONG).show();
                System.out.println("App is not installed om your phone");
            }
        }

        if (shareChoice == 2) {
            if (isPackageInstalled("com.whatsapp")) {
                Uri uri = insertBitmapUri(this, sharedBitmap);
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setPackage("com.whatsapp");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Love Photo Collage");
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                sendIntent.setType("image/jpeg");
                // Grants the receiving app read access to the content URI. This branch sends
                // directly, without a chooser, so the pinned package must accept ACTION_SEND with
                // image/jpeg.
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(sendIntent);
            } else {
                Toast.makeText(getApplicationContext(),
                        "WhatsApp is not currently installed on your phone",
                        Toast.LENGTH_LONG).show();
                System.out.println("App is not currently installed on your phone");
            }
        }

        if (shareChoice == 3) {
            if (isPackageInstalled("com.twitter.android")) {
                startActivity(getPackageManager().getLaunchIntentForPackage(
                        "com.twitter.android"));
                System.out.println("App is already installed on your phone");
                Intent tintent = new Intent(Intent.ACTION_SEND);
                tintent.putExtra(Intent.EXTRA_STREAM,
                        insertBitmapUri(this, sharedBitmap));
                tintent.setType("image/jpeg");
                tintent.setPackage("com.twitter.android");
                startActivity(Intent.createChooser(tintent,
                        "Love Photo Collage"));
            } else {
                Toast.makeText(getApplicationContext(),
                        "Twitter is not currently installed on your phone",
                        Toast.LENGTH_LONG).show();
                System.out.println("App is not currently installed on your phone");
            }
        }

        if (shareChoice == 4) {

            shareImage("image/*", "Love Photo Collage");

        }

        if (shareChoice == 5) {
            // Like branch 1, this starts the app's launch intent first. It then sends the image
            // intent directly with a title extra instead of going through a chooser.
            if (isPackageInstalled("com.instagram.android")) {
                startActivity(getPackageManager().getLaunchIntentForPackage(
                        "com.instagram.android"));
                Uri uri = insertBitmapUri(this, sharedBitmap);
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.putExtra(Intent.EXTRA_TITLE, "Love Photo Collage");
                shareIntent.setPackage("com.instagram.android");
                startActivity(shareIntent);
            } else {
                System.out.println("App is not currently installed on your phone");
                Toast.makeText(getApplicationContext(),
                        "Instagram is not currently installed on your phone",
                        Toast.LENGTH_LONG).show();
            }
        }

        if (shareChoice == 6) {
            // Any Throwable from storing the image or starting the chooser is caught and its text
            // shown in a long toast, so a failed insert ends in a message rather than a crash.
            try {
                Uri uri = insertBitmapUri(this, sharedBitmap);
                Intent Email = new Intent(Intent.ACTION_SEND);
                Email.setType("plain/text");
                if (uri != null) {
                    Email.putExtra(Intent.EXTRA_STREAM, uri);
                }
                Email.putExtra(Intent.EXTRA_TEXT, "Love Photo Collage");
                PhotoShare.this.startActivity(Intent.createChooser(Email,
                        "Sending email..."));
            } catch (Throwable t) {
                Toast.makeText(getApplicationContext(),
                        "Request failed try again: " + t.toString(),
                        Toast.LENGTH_LONG).show();
            }

        }
        if (shareChoice == 7) {
            try {

                Intent intent = new Intent();
                // The bitmap reaches the wallpaper service through a static field, which is
                // assigned before the wallpaper intent starts.
                LovePhotoCollage_Live_service.previewBitmap = sharedBitmap;
                // API level 16 and up get an intent that names this app's service, built from the
                // service class's package and canonical name, so the system opens that service
                // directly. Older levels fall back to the generic live wallpaper chooser, where
                // the user has to pick it.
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
                // An exception from building or starting the intent, such as no activity handling
                // the action, ends in this short toast.
                Toast.makeText(PhotoShare.this, "Error setting Wallpaper",
                        Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    /**
     * The layout is set first so that findViewById can resolve the ad banner and the buttons.
     * After that come the ad condition, the animation, the preview from sharedBitmap and the click
     * listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_share);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("68B759318B1133F406F8D1D8AB3E2B32")
                .build());

        // Runs only when adEnabled and launchCount agree: adEnabled false with a count of 0, or
        // adEnabled true with a positive count. MainClass.interstitial is null-checked before its calls.
        if ((MainClass.adEnabled == false && MainClass.launchCount == 0)
                || (MainClass.adEnabled == true && MainClass.launchCount > 0)) {
            if (MainClass.interstitial != null && MainClass.interstitial.isLoaded()) {
                MainClass.interstitial.show();
            }
        }
        facebookButton = (ImageView) findViewById(R.id.facebook);
        whatsappButton = (ImageView) findViewById(R.id.whatsapp);
        twitterButton = (ImageView) findViewById(R.id.twitter);
        instagramButton = (ImageView) findViewById(R.id.instagram);
        mailButton = (ImageView) findViewById(R.id.mail);
        moreButton = (ImageView) findViewById(R.id.more);
        setAsButton = (ImageView) findViewById(R.id.setas);
        fullImageView = (ImageView) findViewById(R.id.full_image);
        shareImageView = (ImageView) findViewById(R.id.share_imageview);

        // This one animation object serves every button; the action it triggers depends only on
        // the value of shareChoice at the moment it ends.
        zoomAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.zoomout);
        zoomAnimation.setAnimationListener(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        shareImageView.setImageBitmap(sharedBitmap);

        facebookButton.setOnClickListener(new PhotoShareFacebookListener(this));
        whatsappButton.setOnClickListener(new PhotoShareWhatsappListener(this));
        twitterButton.setOnClickListener(new PhotoShareTwitterListener(this));
        moreButton.setOnClickListener(new PhotoShareMoreListener(this));
        instagramButton.setOnClickListener(new PhotoShareInstagramListener(this));
        mailButton.setOnClickListener(new PhotoShareMailListener(this));
        setAsButton.setOnClickListener(new PhotoShareSetAsListener(this));
        fullImageView.setOnClickListener(new PhotoShareFullImageListener(this));
        shareImageView.setOnClickListener(new PhotoShareImageListener(this));

    }

}
