/*
 * Robolectric tests that drive the launcher activity MainClass through its three buttons, the
 * background chooser and the back-button exit path. Before each test, startApp saves the static
 * ResIds.resId and the wallpaper's previewBitmap and clears ExitLayout.pageLoaded, then builds the
 * activity; restoreStatics puts the statics back afterwards. The chooser test follows a chosen
 * page from the SelectGreetings result back into MainClass, which makes the preview bitmap and
 * starts the live wallpaper picker. The exit tests reach ExitLayout through CustomExitDialog and
 * call its WebViewClient's page-finished, error and link callbacks directly.
 */
package best.live_wallpapers.love_photo_collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    /**
     * A fresh MainClass for each test; setup() has already taken it through create, start and
     * resume.
     */
    private MainClass main;
    private int savedResId;
    private Bitmap savedPreview;

    @Before
    public void startApp() {
        // Saved before the activity is built, because the chooser test writes a new id into this
        // static.
        savedResId = ResIds.resId;
        savedPreview = LovePhotoCollage_Live_service.previewBitmap;
        // Cleared before building, so the error test starts with no page load recorded in this
        // static.
        ExitLayout.pageLoaded = false;
        main = Robolectric.buildActivity(MainClass.class).setup().get();
    }

    // Statics outlive a test in the same sandbox: give other tests the values they started with.
    @After
    public void restoreStatics() {
        ResIds.resId = savedResId;
        LovePhotoCollage_Live_service.previewBitmap = savedPreview;
        ExitLayout.pageLoaded = false;
    }

    /**
     * Sends a bare event of the given action straight to the view, so the view's touch listener
     * runs instead of a click.
     */
    private static void touch(View v, int action) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
    }

    @Test
    public void launcherButtonsStartTheirScreensAndCountLaunches() {
        // getNextStartedActivity removes intents in the order they were started, so each intent is
        // checked right after its own click.
        ShadowActivity sa = shadowOf(main);
        main.findViewById(R.id.start_editor).performClick();
        assertEquals(Love_Photo_Collage.class.getName(),
                sa.getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.start_gallery).performClick();
        Intent gallery = sa.getNextStartedActivity();
        assertEquals(ShareImage.class.getName(), gallery.getComponent().getClassName());
        // The -1 default tells a missing extra apart from the expected page 0.
        assertEquals(0, gallery.getIntExtra("position", -1));
        main.findViewById(R.id.start_backgrounds).performClick();
        // The chooser is started for a result, so its intent sits on the for-result queue, not the
        // plain one.
        assertEquals(SelectGreetings.class.getName(),
                sa.getNextStartedActivityForResult().intent.getComponent().getClassName());

        // launchCount is the number of earlier launches, kept across launches.
        assertEquals(0, MainClass.launchCount);
        Robolectric.buildActivity(MainClass.class).setup();
        assertEquals(1, MainClass.launchCount);
    }

    /**
     * Builds SelectGreetings from the exact request intent, so its result can later be delivered
     * back to MainClass with receiveResult.
     */
    private SelectGreetings openChooser() {
        main.findViewById(R.id.start_backgrounds).performClick();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SelectGreetings.class, request).setup().get();
    }

    @Test
    public void chosenBackgroundBecomesLiveWallpaperPreview() {
        SelectGreetings sg = openChooser();
        Intent request = sg.getIntent();

        // Opens on the page of ResIds.resId; the user then moves one page on.
        int page = sg.pager.getCurrentItem();
        // The pager starts on the page whose resource matches the current static id.
        assertEquals(ResIds.resId, sg.greetingResources[page]);
        // The modulo wraps the last page to the first: with 5 resources and page 4, next is 0, so
        // the page always changes and stays in range.
        int next = (page + 1) % sg.greetingResources.length;
        sg.pager.setCurrentItem(next);

        // A press only greys the button; the choice is made on release, so the activity is not
        // finishing yet.
        touch(sg.okButton, MotionEvent.ACTION_DOWN);
        assertEquals(new PorterDuffColorFilter(SelectGreetings.semiTransparentGrey, PorterDuff.Mode.SRC_ATOP),
                sg.okButton.getColorFilter());
        assertFalse(sg.isFinishing());
        touch(sg.okButton, MotionEvent.ACTION_UP);
        assertEquals(new PorterDuffColorFilter(SelectGreetings.transparentColor, PorterDuff.Mode.SRC_ATOP),
                sg.okButton.getColorFilter());
        assertTrue(sg.isFinishing());
        ShadowActivity ssg = shadowOf(sg);
        // Code 2 is the result code MainClass gets below; the chosen id is sent both in the extra
        // and in the static ResIds.resId.
        assertEquals(2, ssg.getResultCode());
        int chosen = sg.greetingResources[next];
        assertEquals(chosen, ssg.getResultIntent().getIntExtra("imageID", 0));
        assertEquals(chosen, ResIds.resId);

        // Cleared so the next check proves receiveResult made a new bitmap and is not reading one
        // left over.
        LovePhotoCollage_Live_service.previewBitmap = null;
        shadowOf(main).receiveResult(request, ssg.getResultCode(), ssg.getResultIntent());
        assertEquals(chosen, shadowOf(LovePhotoCollage_Live_service.previewBitmap).getCreatedFromResId());
        Intent preview = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
        assertEquals(new ComponentName(main, LovePhotoCollage_Live_service.class),
                preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));

        // The chooser opens again on the page just chosen.
        assertEquals(next, openChooser().pager.getCurrentItem());
    }

    /**
     * Shared by both exit tests: back opens CustomExitDialog instead of finishing, and closeapp
     * closes it, finishes MainClass and starts ExitLayout.
     */
    private ExitLayout exitThroughDialog() {
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CustomExitDialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.closeapp).performClick();
        // Runs whatever the click posted to the main looper before the dialog and activity state
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(main.isFinishing());
        Intent exit = shadowOf(main).getNextStartedActivity();
        assertEquals(ExitLayout.class.getName(), exit.getComponent().getClassName());
        return Robolectric.buildActivity(ExitLayout.class, exit).setup().get();
    }

    @Test
    public void exitPageErrorBeforeAnyLoadFinishesExitLayout() {
        ExitLayout exit = exitThroughDialog();
        WebView web = exit.findViewById(R.id.exit_webview);
        // The page comes from a string resource, and the ad and placeholder stay hidden until it
        // loads.
        assertEquals(exit.getString(R.string.exit_page_url), shadowOf(web).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, exit.adView.getVisibility());
        assertEquals(View.INVISIBLE, exit.placeholderView.getVisibility());

        // The error arrives while pageLoaded is still false, so ExitLayout closes itself.
        shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_CONNECT, "offline",
                exit.getString(R.string.exit_page_url));
        assertTrue(exit.isFinishing());
    }

    @Test
    public void loadedExitPageShowsAdAndHandsStoreLinkOver() throws Exception {
        ExitLayout exit = exitThroughDialog();
        WebView web = exit.findViewById(R.id.exit_webview);
        WebViewClient client = shadowOf(web).getWebViewClient();
        String url = exit.getString(R.string.exit_page_url);
        // After a finished load the views show, and a later error no longer closes the screen.
        client.onPageFinished(web, url);
        assertEquals(View.VISIBLE, exit.adView.getVisibility());
        assertEquals(View.VISIBLE, exit.placeholderView.getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        client.onReceivedError(web, WebViewClient.ERROR_CONNECT, "offline", url);
        assertFalse(exit.isFinishing());

        // The shipped stand-in page's store link goes to the system, not the WebView.
        InputStream in = exit.getAssets().open(url.substring("file:///android_asset/".length()));
        String link = new Scanner(in).findWithinHorizon("market://[^\"]+", 0);
        // A true return means the WebView does not load the link; it goes out as an ACTION_VIEW
        // intent.
        assertTrue(client.shouldOverrideUrlLoading(web, link));
        Intent store = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=best.live_wallpapers.love_photo_collage",
                store.getDataString());

        // With no app for the link it does nothing, and the page stays.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertTrue(client.shouldOverrideUrlLoading(web, link));
        assertFalse(exit.isFinishing());
    }
}
