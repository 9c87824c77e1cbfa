/*
 * Drives the collage editor as a user would: each test starts MainClass, clicks its editor button
 * and builds Love_Photo_Collage from the intent that click recorded. Helpers feed a gallery pick
 * through the shadow content resolver, open a tool's dialog and pick a colour by touching the
 * wheel. Checks then read back the bitmaps the ImageViews show. Editor state lives partly in
 * statics, so startEditor clears currentBitmap and resets selectedColor before each test.
 */
package best.live_wallpapers.love_photo_collage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.time.Duration;

// NATIVE graphics: the levels, the heart and its outline are checked on real pixels.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Every pixel of the fake gallery photo has this colour; the level checks below start from its
     * channels 200, 100, 50.
     */
    static final int PHOTO = Color.rgb(200, 100, 50);
    Love_Photo_Collage editor;

    // The editor as the app starts it: from the launcher's editor button.
    @Before
    public void startEditor() {
        // Statics outlive a test in the same JVM, so a previous test's bitmap or colour would leak
        // in. Red is the outline colour asserted after apply.
        DragTouchListener.currentBitmap = null;
        Love_Photo_Collage.selectedColor = Color.RED;
        MainClass main = Robolectric.buildActivity(MainClass.class).setup().get();
        main.findViewById(R.id.start_editor).performClick();
        // Robolectric only records the started intent, so the editor is built from it by hand.
        Intent start = shadowOf(main).getNextStartedActivity();
        editor = Robolectric.buildActivity(Love_Photo_Collage.class, start).setup().get();
    }

    static void idle() {
        // Runs the tasks queued on the main looper, so work posted by a click has happened before
        // its result is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Bitmap shown(ImageView v) {
        // Throws ClassCastException if the view holds anything but a BitmapDrawable.
        return ((BitmapDrawable) v.getDrawable()).getBitmap();
    }

    static void assertColor(int expected, int actual) {
        assertColor(expected, actual, 2);
    }

    /**
     * Compares the four 8-bit channels (blue, green, red, alpha as shift goes 0, 8, 16, 24), each
     * within delta. For example, rgb(200,100,50) against rgb(201,100,49) passes with delta 2. A
     * failure reports the actual colour in hex.
     */
    static void assertColor(int expected, int actual, int delta) {
        for (int shift = 0; shift < 32; shift += 8)
            assertEquals(Integer.toHexString(actual), (expected >>> shift) & 255, (actual >>> shift) & 255, delta);
    }

    // Tool 1 asks the gallery for an image; the answer is a 100x80 photo of one colour.
    void pickPhoto() {
        editor.findViewById(R.id.tool_photo).performClick();
        // The click must start an ACTION_PICK for any image type.
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        Bitmap photo = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        photo.eraseColor(PHOTO);
        // The photo is stored as PNG bytes under a content URI, so the editor decodes it through
        // the content resolver as it would a real gallery result.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(editor.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        // receiveResult uses the request code recorded with the started intent, so
        // onActivityResult sees the editor's own pick code.
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    Dialog openDialog(int tool) {
        editor.findViewById(tool).performClick();
        idle();
        return ShadowDialog.getLatestDialog();
    }

    // Lays out the open colour picker, touches its wheel at (x, y) in quarters of its size,
    // presses OK and returns the colour the wheel drew there. The wheel must be laid out square,
    // as it measured.
    static int pickColor(int x, int y) {
        idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Looks the wheel up by id 1, so the picker must give it that id.
        View wheel = picker.findViewById(1);
        assertEquals(wheel.getMeasuredWidth(), wheel.getWidth());
        assertEquals(wheel.getWidth(), wheel.getHeight());
        // The wheel is drawn to a bitmap first, so the colour under the touch can be read back
        // afterwards.
        Bitmap drawn = Bitmap.createBitmap(wheel.getWidth(), wheel.getHeight(), Bitmap.Config.ARGB_8888);
        wheel.draw(new Canvas(drawn));
        // Quarters to pixels with integer maths: pickColor(3, 1) on a 200-pixel wheel touches
        // (150, 50).
        x = x * wheel.getWidth() / 4;
        y = y * wheel.getHeight() / 4;
        // A down and an up at the same point, 10 ms apart, make a tap.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return drawn.getPixel(x, y);
    }

    @Test
    public void pickedPhotoOpensShapeOptionsAndBackReturns() {
        pickPhoto();
        // Working size: half the screen wide, aspect kept; the preview shows it unchanged.
        Bitmap preview = shown(editor.previewImage);
        // The preview shows the same Bitmap object as sourceBitmap and currentBitmap, not a copy.
        assertSame(Love_Photo_Collage.sourceBitmap, preview);
        assertSame(preview, DragTouchListener.currentBitmap);
        int width = editor.getResources().getDisplayMetrics().widthPixels / 2;
        assertEquals(width, preview.getWidth());
        // On a 480-pixel-wide screen, width is 240 and height is 240 * 80 / 100 = 192.
        assertEquals(width * 80 / 100, preview.getHeight());
        assertColor(PHOTO, preview.getPixel(width / 2, 10));
        // Its heart is built at once: photo inside, transparent outside.
        Bitmap shape = shown(editor.shapePreview);
        assertColor(PHOTO, shape.getPixel(width / 2, preview.getHeight() / 2));
        // The corner lies outside the heart, so its alpha is 0.
        assertEquals(0, Color.alpha(shape.getPixel(0, 0)));
        assertEquals(View.VISIBLE, editor.shapeOptionsLayout.getVisibility());
        assertEquals(View.INVISIBLE, editor.toolsLayout.getVisibility());

        // The first back only leaves the shape options; the second finishes the activity.
        editor.onBackPressed();
        assertEquals(View.VISIBLE, editor.toolsLayout.getVisibility());
        assertEquals(View.INVISIBLE, editor.shapeOptionsLayout.getVisibility());
        assertFalse(editor.isFinishing());
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    @Test
    public void levelsApplyColourAndAddBuildTheShape() {
        pickPhoto();
        Bitmap source = Love_Photo_Collage.sourceBitmap;
        int w = source.getWidth(), h = source.getHeight();
        // Contrast tab and level 200: each channel doubles around 128, the source stays as it was.
        editor.saturationTab.performClick();
        editor.contrastTab.performClick();
        assertEquals(View.VISIBLE, editor.contrastPanel.getVisibility());
        assertEquals(View.INVISIBLE, editor.brightnessPanel.getVisibility());
        ((SeekBar) editor.findViewById(R.id.second_level)).setProgress(200);
        // Contrast 200 on rgb(200,100,50): 128 + 2*(200-128) = 272 clamps to 255, 128 +
        // 2*(100-128) = 72, and 128 + 2*(50-128) = -28 shows as 0.
        assertColor(Color.rgb(255, 72, 0), shown(editor.previewImage).getPixel(w / 2, h / 2));
        assertColor(PHOTO, source.getPixel(w / 2, h / 2));
        // Brightness 150 adds 64 to each channel on top; saturation 0 turns grey.
        ((SeekBar) editor.findViewById(R.id.first_level)).setProgress(150);
        // Blue 36 is -28 + 64, so the expected value adds brightness to the unclamped contrast
        // result, and clamping comes last. Red is 272 + 64, clamped to 255; green is 72 + 64 =
        // 136.
        assertColor(Color.rgb(255, 136, 36), shown(editor.previewImage).getPixel(w / 2, h / 2));
        ((SeekBar) editor.findViewById(R.id.first_level)).setProgress(100);
        ((SeekBar) editor.findViewById(R.id.third_level)).setProgress(0);
        int grey = shown(editor.previewImage).getPixel(w / 2, h / 2);
        // Saturation 0 gives grey, so red and blue end up equal within 2.
        assertEquals(Color.red(grey), Color.blue(grey), 2);
        ((SeekBar) editor.findViewById(R.id.third_level)).setProgress(100);

        // The shape keeps the old levels until apply.
        assertColor(PHOTO, shown(editor.shapePreview).getPixel(w / 2, h / 2));
        editor.findViewById(R.id.apply).performClick();
        Bitmap shape = shown(editor.shapePreview);
        assertColor(Color.rgb(255, 72, 0), shape.getPixel(w / 2, h / 2));
        // This point near the top middle is on the outline, drawn in selectedColor, which
        // startEditor set to red.
        assertColor(Color.RED, shape.getPixel(w / 2, h / 5));

        // A new colour replaces the outline; the photo inside stays.
        editor.colorButton.performClick();
        // Touches the wheel three quarters across and one quarter down.
        int picked = pickColor(3, 1);
        shape = shown(editor.shapePreview);
        // The wheel is drawn in cells of 2 dp, so the pick may differ a little from the pixel.
        assertColor(picked, shape.getPixel(w / 2, h / 5), 6);
        assertColor(Color.rgb(255, 72, 0), shape.getPixel(w / 2, h / 2));

        // Add puts the shape into the collage and returns to the tool bar.
        editor.addShapeButton.performClick();
        // collageLayout is static, so the count is read through the class.
        assertEquals(1, Love_Photo_Collage.collageLayout.getChildCount());
        assertEquals(View.VISIBLE, editor.toolsLayout.getVisibility());
        // The added view carries the outline in the picked colour, pixel for pixel as the shape
        // preview.
        assertColor(shape.getPixel(w / 2, h / 5), shown((ImageView) Love_Photo_Collage.collageLayout.getChildAt(0)).getPixel(w / 2, h / 5));
    }

    @Test
    public void addToolNeedsAPhotoThenAddsIt() {
        editor.findViewById(R.id.tool_add).performClick();
        // Without a photo, tool_add only shows a toast and adds nothing.
        assertEquals("Add Minimum One Image", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Love_Photo_Collage.collageLayout.getChildCount());

        pickPhoto();
        // Back returns to the tool bar, as the first test shows, before tool_add is clicked.
        editor.onBackPressed();
        editor.findViewById(R.id.tool_add).performClick();
        assertEquals(1, Love_Photo_Collage.collageLayout.getChildCount());
        View added = Love_Photo_Collage.collageLayout.getChildAt(0);
        // A drag from (10,10) to (40,30) moves the view by (30,20) through its translation, not
        // its layout position.
        added.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        added.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 40, 30, 0));
        assertEquals(30, added.getTranslationX(), 0.01);
        assertEquals(20, added.getTranslationY(), 0.01);
    }

    // Touches the collage at xy from the sticker's corner; the collage hands the sticker its own,
    // transformed coordinates.
    static int left, top;

    /**
     * xy holds x,y pairs, and pointer i gets id i. Each point is offset by the sticker's left and
     * top, so touch(ACTION_DOWN, 10, 10) on a sticker at (50,70) lands at (60,80) in
     * collageLayout. Dispatching through the layout lets it route the event and map the
     * coordinates.
     */
    static void touch(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = left + xy[2 * i];
            coords[i].y = top + xy[2 * i + 1];
        }
        Love_Photo_Collage.collageLayout.dispatchTouchEvent(
                MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    static void longPress() {
        touch(MotionEvent.ACTION_DOWN, 68, 88);
        // Waits past the long-press timeout, so the gesture detector's delayed long press fires
        // before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        touch(MotionEvent.ACTION_UP, 68, 88);
        // RemoveLongPressListener shows the static removeDialog on a long press.
        assertTrue(Love_Photo_Collage.removeDialog.isShowing());
    }

    @Test
    public void stickerMovesTurnsAndIsRemovedAfterALongPress() {
        Dialog grid = openDialog(R.id.tool_stickers);
        AdapterView<?> gridView = (AdapterView<?>) grid.findViewById(R.id.grid_view);
        // The sticker grid has 11 entries; item 4 is picked next.
        assertEquals(11, gridView.getAdapter().getCount());
        gridView.performItemClick(null, 4, 4);
        assertFalse(grid.isShowing());
        View sticker = Love_Photo_Collage.collageLayout.getChildAt(0);
        // Lets a layout pass run, so the sticker has a size and a position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(96, sticker.getWidth());
        // Stored for touch(), which adds them to every point.
        left = sticker.getLeft();
        top = sticker.getTop();

        // One finger moves it.
        touch(MotionEvent.ACTION_DOWN, 10, 10);
        touch(MotionEvent.ACTION_MOVE, 30, 50);
        touch(MotionEvent.ACTION_UP, 30, 50);
        // Moved by (30-10, 50-10) = (20, 40).
        assertEquals(20, sticker.getTranslationX(), 0.01);
        assertEquals(40, sticker.getTranslationY(), 0.01);
        // Two fingers: their vector turns a quarter and doubles, so the sticker does too, and
        // stays so while the fingers rest.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        touch(MotionEvent.ACTION_DOWN, 60, 80);
        // The finger vector goes from (50,0) to (0,100), a quarter turn at twice the length, hence
        // rotation 90 and scale 2.
        touch(MotionEvent.ACTION_POINTER_DOWN | second, 60, 80, 110, 80);
        touch(MotionEvent.ACTION_MOVE, 60, 80, 60, 180);
        // An identical second move must leave rotation and scale unchanged, so the transform is
        // not applied again for each event.
        touch(MotionEvent.ACTION_MOVE, 60, 80, 60, 180);
        assertEquals(90, sticker.getRotation(), 0.01);
        assertEquals(2, sticker.getScaleX(), 0.01);
        // Translation Y stays 40, because the first finger did not move.
        assertEquals(40, sticker.getTranslationY(), 0.01);
        touch(MotionEvent.ACTION_POINTER_UP | second, 60, 80, 60, 180);
        touch(MotionEvent.ACTION_UP, 60, 80);

        // A long press offers removal; cancel keeps the sticker, remove takes it out.
        longPress();
        // keep closes the dialog and leaves the sticker; remove below takes it out and closes the
        // dialog.
        Love_Photo_Collage.removeDialog.findViewById(R.id.keep).performClick();
        assertFalse(Love_Photo_Collage.removeDialog.isShowing());
        assertEquals(1, Love_Photo_Collage.collageLayout.getChildCount());
        longPress();
        Love_Photo_Collage.removeDialog.findViewById(R.id.remove).performClick();
        assertEquals(0, Love_Photo_Collage.collageLayout.getChildCount());
        assertFalse(Love_Photo_Collage.removeDialog.isShowing());
    }

    @Test
    public void textToolAddsTypedTextButNotAnEmptyOne() {
        Dialog text = openDialog(R.id.tool_text);
        // OK with empty text keeps the dialog open and adds nothing.
        text.findViewById(R.id.dialogButtonOK).performClick();
        assertTrue(text.isShowing());
        assertEquals(0, Love_Photo_Collage.collageLayout.getChildCount());

        ((EditText) text.findViewById(R.id.name)).setText("Love");
        // TextPreviewWatcher copies the typed text into textPreview.
        assertEquals("Love", editor.textPreview.getText().toString());
        text.findViewById(R.id.fonts).performClick();
        idle();
        Dialog fonts = ShadowDialog.getLatestDialog();
        AdapterView<?> list = (AdapterView<?>) fonts.findViewById(R.id.dialoglist);
        // The font list has 21 entries; choosing item 1 closes it and sets a typeface on the
        // preview.
        assertEquals(21, list.getAdapter().getCount());
        list.performItemClick(null, 1, 1);
        assertFalse(fonts.isShowing());
        assertNotNull(editor.typeface);
        assertSame(editor.typeface, editor.textPreview.getTypeface());
        text.findViewById(R.id.color).performClick();
        // The colour picked one quarter across and three quarters down becomes the preview's text
        // colour, within 6.
        assertColor(pickColor(1, 3), editor.textPreview.getCurrentTextColor(), 6);

        text.findViewById(R.id.dialogButtonOK).performClick();
        assertFalse(text.isShowing());
        assertEquals(1, Love_Photo_Collage.collageLayout.getChildCount());
        // The collage shows the very textBitmap the editor built.
        assertSame(editor.textBitmap, shown((ImageView) Love_Photo_Collage.collageLayout.getChildAt(0)));
    }

    @Test
    public void backgroundPageBecomesTheCollageBackground() {
        // The collage starts on bg1.
        assertEquals(R.mipmap.bg1, shadowOf(Love_Photo_Collage.collageLayout.getBackground()).getCreatedFromResId());
        Dialog dialog = openDialog(R.id.tool_background);
        ViewPager pager = (ViewPager) dialog.findViewById(R.id.bg_pager);
        assertEquals(12, pager.getAdapter().getCount());
        ((View) pager.getAdapter().instantiateItem(pager, 3)).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(R.mipmap.bg4, shadowOf(Love_Photo_Collage.collageLayout.getBackground()).getCreatedFromResId());
        // The dialog opens again on the background in use.
        pager = (ViewPager) openDialog(R.id.tool_background).findViewById(R.id.bg_pager);
        // The reopened dialog starts on page 3.
        assertEquals(3, pager.getCurrentItem());
    }

    @Test
    public void shareSavesTheCollageAndOpensPhotoShareAndHelpOpens() {
        editor.findViewById(R.id.tool_share).performClick();
        // Share writes exactly one non-empty .jpg under "Love Photo Collage" on external storage
        // and passes its path to the media scanner.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Love Photo Collage").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".jpg"));
        assertTrue(saved[0].length() > 0);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved[0].getPath()));
        // PhotoShare starts next, with the collage kept in the static sharedBitmap.
        assertEquals(PhotoShare.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(PhotoShare.sharedBitmap);

        // The help tool opens a dialog.
        assertTrue(openDialog(R.id.tool_help).isShowing());
    }
}
