/*
 * Presents every file in the Love Photo Collage folder on external storage as a swipeable page and
 * shares the page being shown. onCreate checks storage, creates the folder if missing, lists its
 * files into the static imageFiles and filePaths arrays, and decodes each file into an ImageView
 * for the PreviewHolder pager. The pager starts at the "position" extra. Seven zoom animations all
 * report to onAnimationEnd, where shareChoice selects the action. Every action decodes
 * imageFiles[pager.getCurrentItem()] afresh, so the pager index and the file array must stay
 * aligned.
 */
package best.live_wallpapers.love_photo_collage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ShareImage extends Activity implements Animation.AnimationListener {
    /**
     * Holds the bitmap decoded for the last page built in onCreate; the share actions decode their
     * own copy from the file.
     */
    static Bitmap currentBitmap;
    ViewPager pager;
    /**
     * Static, and filled in onCreate from the folder listing. Its indexes match the pager's pages,
     * which onAnimationEnd relies on to find the file being shown.
     */
    public static File[] imageFiles;
    public static String[] filePaths;
    private String[] fileNames;
    Dialog previewDialog;
    ImageView facebookButton;
    ImageView whatsappButton;
    ImageView twitterButton;
    ImageView instagramButton;
    ImageView mailButton;
    ImageView moreButton;
    ImageView setAsButton;
    ImageView fullImageView;
    LinearLayout savedImageLayout;
    Animation zoomAnimation;
    Animation zoomAnimationTwo;
    Animation zoomAnimationThree;
    Animation zoomAnimationFour;
    Animation zoomAnimationFive;
    Animation zoomAnimationSix;
    Animation zoomAnimationSeven;
    CirclePageIndicator pageIndicator;
    File saveDirectory;
    ImageView imageView;
    /**
     * One decoded bitmap per file, in the same order as filePaths; its size sets how many pages
     * onCreate builds.
     */
    static ArrayList bitmaps;
    AlertDialog.Builder dialogBuilder;
    /**
     * The starting page, read from the launching intent.
     */
    int position;
    /**
     * The value 0 matches no branch in onAnimationEnd; the values 1 to 7 each pick an action.
     */
    int shareChoice = 0;

    // Saves the bitmap to the media store and returns its content uri
    private Uri insertBitmapUri(Context context, Bitmap bitmap) {
        // A page whose file does not decode has no bitmap: nothing is stored and null returned.
        if (bitmap == null) return null;
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                new ByteArrayOutputStream());
        // Each call adds a new media store entry, so sharing the same page twice stores two
        // copies. The returned string is parsed into the Uri that the intents carry; where the
        // store refuses the picture it returns null, and the intents go without one.
        String url = MediaStore.Images.Media.insertImage(
                context.getContentResolver(), bitmap, "Love Photo Collage", null);
        return url == null ? null : Uri.parse(url);
    }

    /**
     * A found package returns true; the exception thrown for a missing one becomes false.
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
     * Decodes the file for the page currently shown, stores it in the media store and offers it
     * through a chooser. The first argument is used as the MIME type and the second as the text.
     */
    public void shareImage(String pic, String comment) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType(pic);
        share.putExtra(Intent.EXTRA_STREAM, insertBitmapUri(this, BitmapFactory.decodeFile(imageFiles[pager.getCurrentItem()].getAbsolutePath())));
        share.putExtra(Intent.EXTRA_TEXT, comment);
        startActivity(Intent.createChooser(share, "Share to"));

    }

    /**
     * The end of any of the seven zoom animations lands here. Which animation ended is ignored:
     * shareChoice alone picks the action, and the image is whichever page is shown at that moment.
     */
    @Override
    public void onAnimationEnd(Animation animation) {

        if (shareChoice == 1) {
            // Launches the app, then offers a chooser limited to its package. Without the package,
            // only a toast shows and no file is decoded or stored.
            if (isPackageInstalled("com.facebook.katana")) {

                startActivity(getPackageManager().getLaunchIntentForPackage(
                        "com.facebook.katana"));
                System.out.println("App is already installed on your phone");

                Intent fintent = new Intent(Intent.ACTION_SEND);
                fintent.putExtra(Intent.EXTRA_STREAM, insertBitmapUri(this, BitmapFactory.decodeFile(imageFiles[pager.getCurrentItem()].getAbsolutePath())));
                fintent.setType("image/jpeg");
                fintent.setPackage("com.facebook.katana");
                startActivity(Intent.createChooser(fintent, "Love Photo Collage"));
            } else {
                Toast.makeText(getApplicationContext(), "Facebook is not currently installed on your phone", Toast.LENGTH_LONG).show();
                System.out.println("App is not installed om your phone");
            }
        }

        if (shareChoice == 2) {
            if (isPackageInstalled("com.whatsapp")) {
                Uri uri = insertBitmapUri(this, BitmapFactory.decodeFile(imageFiles[pager.getCurrentItem()].getAbsolutePath()));
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setPackage("com.whatsapp");
                sendIntent.putExtra(Intent.EXTRA_TEXT, "Love Photo Collage");
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                sendIntent.setType("image/jpeg");
                // Grants read access to the content URI. This send goes straight to the pinned
                // package, without a chooser.
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(sendIntent);
            } else {
                Toast.makeText(getApplicationContext(), "WhatsApp is not currently installed on your phone", Toast.LENGTH_LONG).show();
                System.out.println("App is not currently installed on your phone");
            }
        }

        if (shareChoice == 3) {
            if (isPackageInstalled("com.twitter.android")) {

                startActivity(getPackageManager().getLaunchIntentForPackage(
                        "com.twitter.android"));
                System.out.println("App is already installed on your phone");

                Intent tintent = new Intent(Intent.ACTION_SEND);
                tintent.putExtra(Intent.EXTRA_STREAM, insertBitmapUri(this, BitmapFactory.decodeFile(imageFiles[pager.getCurrentItem()].getAbsolutePath())));
                tintent.setType("image/jpeg");
                tintent.setPackage("com.twitter.android");
                startActivity(Intent.createChooser(tintent, "Love Photo Collage"));

            } else {
                Toast.makeText(getApplicationContext(), "Twitter is not currently installed on your phone", Toast.LENGTH_LONG).show();
            }
        }

        if (shareChoice == 4) {

            shareImage("image/*","@Photo Collage-My Grid");
        }

        if (shareChoice == 5) {
            // Starts the app's launch intent first, then sends the image directly to the pinned
            // package with a title extra.
            if (isPackageInstalled("com.instagram.android")) {
                startActivity(getPackageManager().getLaunchIntentForPackage(
                        "com.instagram.android"));

                Uri uri = insertBitmapUri(this, BitmapFactory.decodeFile(imageFiles[pager.getCurrentItem()].getAbsolutePath()));
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.putExtra(Intent.EXTRA_TITLE, "Love Photo Collage");
                shareIntent.setPackage("com.instagram.android");
                startActivity(shareIntent);

            } else {
                Toast.makeText(getApplicationContext(), "Instagram is not currently installed on your phone", Toast.LENGTH_LONG).show();
            }
        }

        if (shareChoice == 6) {

            // Catching Throwable covers a failed decode or insert as well as a failed chooser
            // start, and reports the error's text in a toast.
            try {
                Uri uri = insertBitmapUri(this, BitmapFactory.decodeFile(imageFiles[pager.getCurrentItem()].getAbsolutePath()));
                Intent Email = new Intent(Intent.ACTION_SEND);
                Email.setType("plain/text");
                if (uri != null) {
                    Email.putExtra(Intent.EXTRA_STREAM, uri);
                }
                Email.putExtra(Intent.EXTRA_TEXT, "Love Photo Collage");
                ShareImage.this.startActivity(Intent.createChooser(Email, "Sending email..."));
            } catch (Throwable t) {
                Toast.makeText(getApplicationContext(), "Request failed try again: " + t.toString(),
                        Toast.LENGTH_LONG).show();
            }
        }

        if (shareChoice == 7) {
            try {
                Intent intent = new Intent();
                // The current page's file is decoded and handed to the wallpaper service through
                // its static field before the intent starts.
                LovePhotoCollage_Live_service.previewBitmap = BitmapFactory.decodeFile(imageFiles[pager.getCurrentItem()].getAbsolutePath());
                // API level 16 and up name the service component directly; older levels open the
                // general live wallpaper chooser.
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
                Toast.makeText(ShareImage.this, "Error setting Wallpaper",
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
     * The storage check can return early, before the folder is read, the pager is created or any
     * button listener is attached, so on that path the buttons do nothing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_image);
        AdView mAdView = (AdView) findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("68B759318B1133F406F8D1D8AB3E2B32")
                .build());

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
        savedImageLayout = (LinearLayout) findViewById(R.id.savedimage1);

        // Each animation is a separate object loaded from the same resource, and all of them end
        // in the same onAnimationEnd.
        zoomAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.zoomout);
        zoomAnimation.setAnimationListener(this);
        zoomAnimationTwo = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.zoomout);
        zoomAnimationTwo.setAnimationListener(this);
        zoomAnimationThree = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.zoomout);
        zoomAnimationThree.setAnimationListener(this);
        zoomAnimationFour = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.zoomout);
        zoomAnimationFour.setAnimationListener(this);
        zoomAnimationFive = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.zoomout);
        zoomAnimationFive.setAnimationListener(this);
        zoomAnimationSix = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.zoomout);
        zoomAnimationSix.setAnimationListener(this);
        zoomAnimationSeven = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.zoomout);
        zoomAnimationSeven.setAnimationListener(this);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int labelBottomPadding = dm.heightPixels;
        int labelLeftPadding = dm.widthPixels;

        Toast toast = Toast.makeText(this, " Swipe (Right or Left) To Chane Image ",
                Toast.LENGTH_LONG);
        // The toast is centred vertically and shifted by minus the screen height divided by 3.416.
        // On a 1920-pixel-tall screen, 1920 / 3.416 ≈ 562.06, which is cast to 562, giving a y
        // offset of -562.
        toast.setGravity(Gravity.CENTER_VERTICAL, 0,
                -(int) (labelBottomPadding / 3.416));
        toast.show();

        bitmaps = new ArrayList();
        dialogBuilder = new AlertDialog.Builder(this);
        // Back does not close either alert: OK, which closes the gallery too, is the way out.
        dialogBuilder.setCancelable(false);

        // Any state other than MEDIA_MOUNTED counts as no card, including read-only mounted
        // storage.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            dialogBuilder.setTitle("No SDCard found");
            dialogBuilder.setMessage("Please insert SD Card to use this option");
            dialogBuilder.setNegativeButton("OK", new ShareImageNoSdCardListener(this));
            dialogBuilder.show();
            // Without storage there is no image folder to read from
            return;

        } else {

            // mkdirs creates the folder on first run, so a new install reaches the empty-folder
            // dialog instead of a missing directory.
            saveDirectory = new File(Environment.getExternalStorageDirectory()
                    + File.separator + "/Love Photo Collage/");
            saveDirectory.mkdirs();
            // The set-as button is shown only on this path.
            setAsButton.setVisibility(View.VISIBLE);
        }

        // A folder that mkdirs could not make, or that can't be read, lists as null and shows as
        // an empty one.
        imageFiles = saveDirectory.listFiles();
        if (imageFiles == null) imageFiles = new File[0];
        filePaths = new String[0];
        if (saveDirectory.isDirectory()) {
            // listFiles gives no guaranteed order. filePaths and fileNames are filled in that same
            // order, so all three arrays share their indexes with the pager pages.
            filePaths = new String[imageFiles.length];
            fileNames = new String[imageFiles.length];
            for (int i = 0; i < imageFiles.length; i++) {
                filePaths[i] = imageFiles[i].getAbsolutePath();
                fileNames[i] = imageFiles[i].getName();
            }

        }
        // The dialog does not stop onCreate: with zero files, the loops below add nothing and the
        // pager gets no pages.
        if (imageFiles.length == 0) {
            dialogBuilder.setTitle("No Images found");
            dialogBuilder.setMessage("Please save atlest one image to open your gallery");
            dialogBuilder.setNegativeButton("OK", new ShareImageNoImagesListener(this));
            dialogBuilder.show();
        }
        for (int i = 0; i < filePaths.length; i++) {
            // decodeFile returns null for a file it cannot decode, and that null still takes a
            // slot, which keeps the indexes aligned.
            bitmaps.add(BitmapFactory.decodeFile(filePaths[i]));
        }

        System.out.println("FilePathStrings.length" + filePaths.length);
        // The launching intent must carry extras; a missing "position" key yields 0, the first
        // page.
        position = getIntent().getExtras().getInt("position");

        List<ImageView> views = new ArrayList<ImageView>();

        // The bound comes from bitmaps, which has one entry per file, so i always indexes into
        // imageFiles. Each page decodes its file again, and currentBitmap ends up as the last
        // file's bitmap.
        for (int i = 0; i < bitmaps.size(); i++) {
            imageView = new ImageView(this);
            currentBitmap = BitmapFactory.decodeFile(imageFiles[i].getAbsolutePath());
            imageView.setImageBitmap(currentBitmap);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            views.add(imageView);
        }

        // The views are handed over in file order.
        final PreviewHolder adapter = new PreviewHolder(this, views);
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);
        // setCurrentItem comes after setAdapter so that the position refers to existing pages. The
        // indicator is bound once the pager has its adapter.
        pager.setCurrentItem(position);
        pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        pageIndicator.setViewPager(pager);

        facebookButton.setOnClickListener(new ShareImageFacebookListener(this));
        whatsappButton.setOnClickListener(new ShareImageWhatsappListener(this));
        twitterButton.setOnClickListener(new ShareImageTwitterListener(this));
        moreButton.setOnClickListener(new ShareImageMoreListener(this));
        instagramButton.setOnClickListener(new ShareImageInstagramListener(this));
        mailButton.setOnClickListener(new ShareImageMailListener(this));
        setAsButton.setOnClickListener(new ShareImageSetAsListener(this));
        fullImageView.setOnClickListener(new ShareImageFullImageListener(this));

    }

}
