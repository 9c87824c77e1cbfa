/*
 * The collage editor. The screen holds the collage (a FrameLayout showing one of twelve
 * backgrounds), a bar of seven tools (photo, background, stickers, text, add photo, share, help)
 * and, hidden until a photo is picked, the shape options: a preview of the photo, three levels
 * (brightness, contrast, saturation; 100 leaves the photo unchanged), apply, colour and add. The
 * listeners reach the editor through the static and package fields below.
 */
package best.live_wallpapers.love_photo_collage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Love_Photo_Collage extends Activity {

    // The same two greys as CustomExitDialog and SelectGreetings: alpha 155 while pressed, 0 after.
    static final int pressedFilter = Color.argb(155, 185, 185, 185);
    static final int normalFilter = Color.argb(0, 185, 185, 185);
    static final int PICK_PHOTO = 1;
    static final int[] backgroundIds = {R.mipmap.bg1, R.mipmap.bg2, R.mipmap.bg3, R.mipmap.bg4,
            R.mipmap.bg5, R.mipmap.bg6, R.mipmap.bg7, R.mipmap.bg8, R.mipmap.bg9, R.mipmap.bg10,
            R.mipmap.bg11, R.mipmap.bg12};

    static FrameLayout collageLayout;
    static Dialog removeDialog;
    // Colour of the shape outline and of new text.
    static int selectedColor = Color.RED;
    // The picked photo at working size, and its copy with the current levels.
    static Bitmap sourceBitmap;
    static Bitmap adjustedBitmap;
    // Levels from the three SeekBars (0..200, 100 = unchanged).
    static int brightnessLevel = 100;
    static int contrastLevel = 100;
    static int saturationLevel = 100;
    // What the last apply built the shape from.
    static Bitmap shapeSource;
    static Bitmap shapeBitmap;
    static int shapeBrightness = 100;
    static int shapeContrast = 100;
    static int shapeSaturation = 100;

    ImageView photoToolButton, backgroundToolButton, stickersToolButton, textToolButton,
            addToolButton, shareToolButton, helpToolButton;
    ImageView brightnessTab, contrastTab, saturationTab;
    View brightnessPanel, contrastPanel, saturationPanel;
    ImageView colorButton, addShapeButton;
    ImageView previewImage, shapePreview;
    View toolsLayout, shapeOptionsLayout;
    // The tool bar shows in the default state; a picked photo moves to the shape options state.
    final int defaultState = 0;
    final int shapeOptionsState = 1;
    int currentState = defaultState;
    Context dialogContext;
    TextView textPreview;
    EditText textInput;
    ImageView textImageView;
    Typeface typeface;
    Bitmap textBitmap;
    String[] fontNames;
    Dialog backgroundDialog, gridDialog;
    int[] gridImageIds = {R.drawable.s1, R.drawable.s2, R.drawable.s3, R.drawable.s4, R.drawable.s5,
            R.drawable.s6, R.drawable.s7, R.drawable.s8, R.drawable.s9, R.drawable.s10, R.drawable.s11};
    int backgroundId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.love_photo_collage);
        dialogContext = this;
        // The font list follows the file order of FontItemClickListener: font1 .. font21.
        fontNames = new String[21];
        for (int i = 0; i < fontNames.length; i++)
            fontNames[i] = "Font " + (i + 1);

        collageLayout = (FrameLayout) findViewById(R.id.collage);
        setCollageBackground(R.mipmap.bg1);
        collageLayout.setOnHierarchyChangeListener(new CollageChildListener());
        toolsLayout = findViewById(R.id.tools);
        shapeOptionsLayout = findViewById(R.id.shape_options);

        photoToolButton = (ImageView) findViewById(R.id.tool_photo);
        backgroundToolButton = (ImageView) findViewById(R.id.tool_background);
        stickersToolButton = (ImageView) findViewById(R.id.tool_stickers);
        textToolButton = (ImageView) findViewById(R.id.tool_text);
        addToolButton = (ImageView) findViewById(R.id.tool_add);
        shareToolButton = (ImageView) findViewById(R.id.tool_share);
        helpToolButton = (ImageView) findViewById(R.id.tool_help);
        photoToolButton.setOnTouchListener(new PressHighlightTouchListener(this));
        backgroundToolButton.setOnTouchListener(new PressHighlightTouchListener2(this));
        stickersToolButton.setOnTouchListener(new PressHighlightTouchListener3(this));
        textToolButton.setOnTouchListener(new PressHighlightTouchListener4(this));
        addToolButton.setOnTouchListener(new PressHighlightTouchListener5(this));
        shareToolButton.setOnTouchListener(new PressHighlightTouchListener6(this));
        helpToolButton.setOnTouchListener(new PressHighlightTouchListener7(this));
        photoToolButton.setOnClickListener(new PickPhotoClickListener(this));
        backgroundToolButton.setOnClickListener(new ShowBackgroundDialogListener(this));
        stickersToolButton.setOnClickListener(new ShowGridDialogListener(this));
        textToolButton.setOnClickListener(new ShowTextDialogListener(this));
        addToolButton.setOnClickListener(new AddImageListener(this));
        shareToolButton.setOnClickListener(new ShareClickListener(this));
        helpToolButton.setOnClickListener(new HelpDialogListener(this));

        previewImage = (ImageView) findViewById(R.id.preview);
        shapePreview = (ImageView) findViewById(R.id.shape_preview);
        brightnessTab = (ImageView) findViewById(R.id.first_tab);
        contrastTab = (ImageView) findViewById(R.id.second_tab);
        saturationTab = (ImageView) findViewById(R.id.third_tab);
        brightnessTab.setOnTouchListener(new FirstTabListener(this));
        contrastTab.setOnTouchListener(new SecondTabListener(this));
        saturationTab.setOnTouchListener(new ThirdTabListener(this));
        brightnessTab.setOnClickListener(new ShowFirstPanelListener(this));
        contrastTab.setOnClickListener(new ShowSecondPanelListener(this));
        saturationTab.setOnClickListener(new ShowThirdPanelListener(this));
        brightnessPanel = findViewById(R.id.first_panel);
        contrastPanel = findViewById(R.id.second_panel);
        saturationPanel = findViewById(R.id.third_panel);
        ((SeekBar) findViewById(R.id.first_level)).setOnSeekBarChangeListener(new FirstLevelSeekBarListener(this));
        ((SeekBar) findViewById(R.id.second_level)).setOnSeekBarChangeListener(new SecondLevelSeekBarListener(this));
        ((SeekBar) findViewById(R.id.third_level)).setOnSeekBarChangeListener(new ThirdLevelSeekBarListener(this));
        findViewById(R.id.apply).setOnClickListener(new ApplyClickListener(this));
        colorButton = (ImageView) findViewById(R.id.first_button);
        addShapeButton = (ImageView) findViewById(R.id.second_button);
        colorButton.setOnTouchListener(new FirstButtonHighlightListener(this));
        colorButton.setOnClickListener(new ColorPickClickListener(this));
        addShapeButton.setOnTouchListener(new SecondButtonHighlightListener(this));
        addShapeButton.setOnClickListener(new AddCurrentBitmapListener(this));

        // Built once; MultiTouchListener shows it on a long press over a view of the collage.
        removeDialog = new Dialog(this);
        removeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        removeDialog.setContentView(R.layout.remove_dialog);
        removeDialog.findViewById(R.id.remove).setOnClickListener(new RemoveViewClickListener());
        removeDialog.findViewById(R.id.keep).setOnClickListener(new DismissClickListener());
    }

    // The photo chosen with the first tool becomes the working photo of the shape options.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_PHOTO || resultCode != RESULT_OK)
            return;
        Bitmap picked;
        try {
            picked = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
        } catch (FileNotFoundException e) {
            Toast.makeText(this, "Image not found", Toast.LENGTH_SHORT).show();
            return;
        }
        sourceBitmap = prepareBitmap(picked);
        DragTouchListener.currentBitmap = sourceBitmap;
        // Neutral levels first, so the SeekBar listeners rebuild the preview unchanged.
        brightnessLevel = contrastLevel = saturationLevel = 100;
        ((SeekBar) findViewById(R.id.first_level)).setProgress(100);
        ((SeekBar) findViewById(R.id.second_level)).setProgress(100);
        ((SeekBar) findViewById(R.id.third_level)).setProgress(100);
        previewImage.setImageBitmap(sourceBitmap);
        applyCollage();
        currentState = shapeOptionsState;
        toolsLayout.setVisibility(View.INVISIBLE);
        shapeOptionsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        if (currentState != defaultState) {
            currentState = defaultState;
            toolsLayout.setVisibility(View.VISIBLE);
            shapeOptionsLayout.setVisibility(View.INVISIBLE);
            return;
        }
        super.onBackPressed();
    }

    // The shape takes the current levels and is rebuilt from the working photo.
    void applyCollage() {
        shapeBrightness = brightnessLevel;
        shapeContrast = contrastLevel;
        shapeSaturation = saturationLevel;
        shapeSource = sourceBitmap;
        shapeBitmap = buildShapeBitmap(shapeSource, shapeBrightness, shapeContrast, shapeSaturation);
        shapePreview.setImageBitmap(shapeBitmap);
    }

    void setCollageBackground(int resId) {
        backgroundId = resId;
        collageLayout.setBackgroundResource(resId);
    }

    // Index of the current background among bg1..bg12.
    int getBackgroundIndex() {
        for (int i = 0; i < backgroundIds.length; i++)
            if (backgroundIds[i] == backgroundId)
                return i;
        return 0;
    }

    // Saves the collage as a JPEG in the folder ShareImage lists and has the media scanner index it.
    void saveBitmap(Bitmap bitmap) {
        File folder = new File(Environment.getExternalStorageDirectory() + "/Love Photo Collage/");
        folder.mkdirs();
        File file = new File(folder, "Collage_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.close();
        } catch (IOException e) {
            Toast.makeText(this, "Image not saved", Toast.LENGTH_SHORT).show();
            return;
        }
        MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, null, new MediaScanListener(this));
    }

    /**
     * A new bitmap: src with brightness (first), contrast (second) and saturation (third) set by
     * levels 0..200, where 100 leaves that property unchanged. src itself is not changed.
     */
    static Bitmap adjustBitmap(Bitmap src, int first, int second, int third) {
        float brightness = (first - 100) * 1.28f;
        float contrast = second / 100f;
        float shift = (1 - contrast) * 128 + brightness;
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(third / 100f);
        matrix.postConcat(new ColorMatrix(new float[]{
                contrast, 0, 0, 0, shift,
                0, contrast, 0, 0, shift,
                0, 0, contrast, 0, shift,
                0, 0, 0, 1, 0}));
        Bitmap result = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(src, 0, 0, paint);
        return result;
    }

    // The adjusted photo cut to a heart, outlined in selectedColor.
    static Bitmap buildShapeBitmap(Bitmap src, int first, int second, int third) {
        Bitmap adjusted = adjustBitmap(src, first, second, third);
        float w = adjusted.getWidth();
        float h = adjusted.getHeight();
        Path heart = new Path();
        heart.moveTo(w / 2, h / 5);
        heart.cubicTo(5 * w / 14, 0, 0, h / 15, w / 28, 2 * h / 5);
        heart.cubicTo(w / 14, 2 * h / 3, 3 * w / 7, 5 * h / 6, w / 2, h);
        heart.cubicTo(4 * w / 7, 5 * h / 6, 13 * w / 14, 2 * h / 3, 27 * w / 28, 2 * h / 5);
        heart.cubicTo(w, h / 15, 9 * w / 14, 0, w / 2, h / 5);
        heart.close();

        Bitmap shape = Bitmap.createBitmap(adjusted.getWidth(), adjusted.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shape);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawPath(heart, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(adjusted, 0, 0, paint);
        paint.setXfermode(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(3, w / 25));
        paint.setColor(selectedColor);
        canvas.drawPath(heart, paint);
        return shape;
    }

    // A new bitmap half the screen wide, aspect kept: what every view added to the collage shows.
    static Bitmap prepareBitmap(Bitmap b) {
        int width = Resources.getSystem().getDisplayMetrics().widthPixels / 2;
        int height = b.getHeight() * width / b.getWidth();
        Bitmap scaled = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(scaled).drawBitmap(b, null, new Rect(0, 0, width, height), new Paint(Paint.FILTER_BITMAP_FLAG));
        return scaled;
    }
}
