/*
 * Robolectric tests for the two share screens: PhotoShare, which works on the static sharedBitmap,
 * and the ShareImage gallery of files in the "Love Photo Collage" folder on external storage.
 * setUp mounts storage, points media store ids 1 to 4 at one byte buffer and gives PhotoShare a
 * 30x20 bitmap, so the width of the picture that lands in the buffer shows which picture an action
 * saved. Each button is tapped and the looper is advanced a second so its animation ends. The test
 * then checks the intent it started, or the latest toast when nothing started. Other tests cover
 * the preview dialog, the gallery pages, and the alerts for a missing card or an empty folder.
 */
package best.live_wallpapers.love_photo_collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.Arrays;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class SharingTest {

    /** The first media store entry; inserts get ids 1, 2, .., their pictures go to storedBytes. */
    private Uri stored;
    /**
     * All four registered URIs write into this one buffer, so any insert lands here whichever id
     * it gets.
     */
    private final ByteArrayOutputStream storedBytes = new ByteArrayOutputStream();

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Counting down leaves stored on id 1, the URI the first insert of a test gets.
        for (int id = 4; id > 0; id--) {
            stored = Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/" + id);
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                    .registerOutputStream(stored, storedBytes);
        }
        // Width 30 sets this picture apart from the saved files, which are 40, 50 and 60 wide.
        PhotoShare.sharedBitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
    }

    /** Set-as leaves its picture in the wallpaper's static field; other tests expect none. */
    @After
    public void tearDown() {
        LovePhotoCollage_Live_service.previewBitmap = null;
    }

    private PhotoShare photoShare() {
        return Robolectric.buildActivity(PhotoShare.class,
                new Intent(RuntimeEnvironment.getApplication(), PhotoShare.class)).setup().get();
    }

    /** Opens the gallery the way the app does: PhotoShare's full_image button. */
    private ShareImage gallery() {
        PhotoShare share = photoShare();
        // PhotoShare's full_image button starts the gallery at position 0, as checked below.
        share.findViewById(R.id.full_image).performClick();
        Intent intent = shadowOf(share).getNextStartedActivity();
        assertEquals(0, intent.getIntExtra("position", -1));
        return Robolectric.buildActivity(ShareImage.class, intent).setup().get();
    }

    private File save(String name, int width) throws Exception {
        // The folder the gallery lists; each saved PNG is 10 high, and its width is what later
        // identifies it.
        File folder = new File(Environment.getExternalStorageDirectory() + "/Love Photo Collage/");
        folder.mkdirs();
        File f = new File(folder, name);
        ImageIO.write(new BufferedImage(width, 10, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }

    /** Clicks a button, lets its zoom animation end and returns what the action started. */
    private Intent tap(Activity a, int id) {
        a.findViewById(id).performClick();
        // Moves the main looper clock a full second, past the button's zoom animation, so the
        // delayed action has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return shadowOf(a).getNextStartedActivity();
    }

    /** Width of the picture the action wrote to the media store. */
    private int storedWidth() throws Exception {
        return ImageIO.read(new ByteArrayInputStream(storedBytes.toByteArray())).getWidth();
    }

    private static String path(Bitmap b) {
        // Robolectric's shadow records the file a bitmap was decoded from, so this names the file
        // a page, dialog or wallpaper shows.
        return shadowOf(b).getCreatedFromPath();
    }

    /** The preview dialog just opened. */
    private static Dialog preview() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        return d;
    }

    private static Bitmap shown(Dialog d) {
        ImageView image = (ImageView) d.findViewById(R.id.image_dailog);
        // The cast only holds because the dialog shows a BitmapDrawable.
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    @Test
    public void everyButtonOfBothScreensRunsItsAction() throws Exception {
        // One saved file gives the gallery a page, so it opens without the no-images alert.
        save("a.png", 40);
        int[] ids = {R.id.facebook, R.id.whatsapp, R.id.twitter, R.id.more, R.id.instagram,
                R.id.mail, R.id.setas};
        // Matched to ids by index: a toast when the app is not installed, a chooser title for more
        // and mail, and the started action for set-as.
        String[] outcomes = {"Facebook is not currently installed on your phone",
                "WhatsApp is not currently installed on your phone",
                "Twitter is not currently installed on your phone", "Share to",
                "Instagram is not currently installed on your phone", "Sending email...",
                WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER};
        for (Activity a : new Activity[] {photoShare(), gallery()}) {
            for (int i = 0; i < ids.length; i++) {
                Intent started = tap(a, ids[i]);
                // With no intent started the toast is read; a chooser yields its title, and any
                // other intent yields its action.
                String outcome = started == null ? ShadowToast.getTextOfLatestToast()
                        : Intent.ACTION_CHOOSER.equals(started.getAction())
                        ? started.getStringExtra(Intent.EXTRA_TITLE) : started.getAction();
                // The message names the activity and index, so a failure points to the button.
                assertEquals(a + " " + i, outcomes[i], outcome);
            }
        }
    }

    @Test
    public void photoShareSendsThePictureToAnInstalledAppAndSetsItAsWallpaper() throws Exception {
        // Installing a package named com.whatsapp makes the tap start a send instead of showing
        // the not-installed toast.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        PhotoShare share = photoShare();

        Intent send = tap(share, R.id.whatsapp);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("image/jpeg", send.getType());
        assertEquals(stored, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // Width 30 shows the bytes are sharedBitmap's.
        assertEquals(30, storedWidth());

        // A media store that can't take the picture: the app is sent the text alone.
        shadowOf(share.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/2"), new ByteArrayOutputStream() {
                    public void close() throws IOException {
                        throw new IOException("no space left");
                    }
                });
        send = tap(share, R.id.whatsapp);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(null, send.getParcelableExtra(Intent.EXTRA_STREAM));

        Intent wallpaper = tap(share, R.id.setas);
        // Same object, so set-as hands over sharedBitmap itself.
        assertSame(PhotoShare.sharedBitmap, LovePhotoCollage_Live_service.previewBitmap);
        assertEquals(new ComponentName(share, LovePhotoCollage_Live_service.class),
                wallpaper.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void photoSharePreviewShowsThePictureUntilClosed() {
        PhotoShare share = photoShare();
        // Two ways to close, the cancle button and a tap on the image; each pass opens the preview
        // again.
        for (int close : new int[] {R.id.cancle, R.id.image_dailog}) {
            share.findViewById(R.id.share_imageview).performClick();
            Dialog preview = preview();
            assertSame(PhotoShare.sharedBitmap, shown(preview));
            preview.findViewById(close).performClick();
            assertFalse(preview.isShowing());
        }
    }

    @Test
    public void galleryPagesAreTheFolderFilesAndActionsUseThePageShown() throws Exception {
        // Three files of distinct widths, so a stored picture can be matched to its file.
        File[] saved = {save("a.png", 40), save("b.png", 50), save("c.png", 60)};
        ShareImage gallery = gallery();
        PreviewHolder pages = (PreviewHolder) gallery.pager.getAdapter();
        assertEquals(3, pages.getCount());
        String[] paths = new String[3];
        String[] expected = new String[3];
        for (int i = 0; i < 3; i++) {
            // Pages follow ShareImage.imageFiles, whose order need not be by name, so the paths
            // are sorted before comparing them with the saved ones.
            paths[i] = path(((BitmapDrawable) pages.views.get(i).getDrawable()).getBitmap());
            assertEquals(ShareImage.imageFiles[i].getAbsolutePath(), paths[i]);
            expected[i] = saved[i].getAbsolutePath();
        }
        Arrays.sort(paths);
        assertEquals(Arrays.asList(expected), Arrays.asList(paths));

        // Both the full_image button and a tap on the page's own view must preview the page now
        // shown, not the first one.
        gallery.pager.setCurrentItem(1);
        String current = ShareImage.imageFiles[1].getAbsolutePath();
        gallery.findViewById(R.id.full_image).performClick();
        Dialog preview = preview();
        assertEquals(current, path(shown(preview)));
        preview.findViewById(R.id.cancle).performClick();
        assertFalse(preview.isShowing());
        pages.views.get(1).performClick();
        preview = preview();
        assertEquals(current, path(shown(preview)));
        preview.findViewById(R.id.image_dailog).performClick();
        assertFalse(preview.isShowing());

        // more starts a chooser that wraps the send intent in EXTRA_INTENT.
        Intent chooser = tap(gallery, R.id.more);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(stored, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The stored width equals the current file's width, not 30, so sharing used the page shown
        // rather than sharedBitmap.
        assertEquals(ImageIO.read(new File(current)).getWidth(), storedWidth());

        tap(gallery, R.id.setas);
        assertEquals(current, path(LovePhotoCollage_Live_service.previewBitmap));
    }

    /** Back leaves an alert showing: OK is the way out. */
    private static void pressBack(AlertDialog alert) {
        // Both halves of a back press are sent and the looper run, so a dismissal has had its
        // chance before the check.
        alert.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        alert.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(alert.isShowing());
    }

    @Test
    public void theTwoAlertsCloseTheGallery() throws Exception {
        // With storage removed, opening the gallery shows the no-card alert, and its negative
        // button closes the gallery.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        ShareImage noCard = gallery();
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("No SDCard found", shadowOf(alert).getTitle());
        pressBack(alert);
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(noCard.isFinishing());

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A folder that can't be listed, here a file in its place, counts as one without images,
        // as does an empty folder.
        File folder = new File(Environment.getExternalStorageDirectory(), "Love Photo Collage");
        // createNewFile puts a plain file where the folder would be; after the first pass it is
        // deleted, so the second pass finds nothing at that path.
        assertTrue(folder.createNewFile());
        for (int attempt = 0; attempt < 2; attempt++) {
            ShareImage empty = gallery();
            alert = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("No Images found", shadowOf(alert).getTitle());
            pressBack(alert);
            alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(empty.isFinishing());
            folder.delete();
        }
    }
}
