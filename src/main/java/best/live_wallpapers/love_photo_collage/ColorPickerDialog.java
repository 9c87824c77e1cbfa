/*
 * Builds a color picker dialog with a hue and saturation wheel on the left, a brightness bar
 * framed in a one-pixel black border beside it, and a preview swatch below the bar. A wheel touch
 * goes through SliderSyncListener into the bar, which keeps its brightness and reports the
 * combined color to HueSelectListener. That listener stores the color in selectedColor and
 * repaints the preview, and OK hands selectedColor to the callback.
 */
package best.live_wallpapers.love_photo_collage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public class ColorPickerDialog extends AlertDialog {
    View colorPreview;
    int selectedColor;
    final ColorChangeListener callback;

    private ColorWheelView wheelView;
    BrightnessSliderView brightnessView;

    private DialogInterface.OnClickListener buttonListener = new ColorDialogClickListener(this);

    public ColorPickerDialog(Context context, int initialColor, ColorChangeListener listener) {
        super(context);

        selectedColor = initialColor;
        callback = listener;

        wheelView = new ColorWheelView(context);
        brightnessView = new BrightnessSliderView(context);

        // Sizes are converted from density-independent units to pixels; at density 2, padding is
        // 40 px and border is 2 px.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        int border = (int) (1 * context.getResources().getDisplayMetrics().density);

        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        wheelView.setListener(new SliderSyncListener(this));
        wheelView.setColor(initialColor);
        // Ids 1 and 2 are what the RIGHT_OF and BELOW rules below refer to.
        wheelView.setId(1);
        layout.addView(wheelView, layoutParams);

        int height = (int) (50 * context.getResources().getDisplayMetrics().density);

        FrameLayout sliderLayout = new FrameLayout(context);
        sliderLayout.setBackgroundColor(Color.BLACK);
        sliderLayout.setPadding(border, border, border, border);
        sliderLayout.setId(2);
        // A height of 2*border plus 50dp leaves room for the border padding around a 50dp bar.
        RelativeLayout.LayoutParams sliderLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2 * border + height);
        sliderLayoutParams.bottomMargin = (int) (20 * context.getResources().getDisplayMetrics().density);
        // The left and top margins are raw pixels, not scaled by density.
        sliderLayoutParams.leftMargin = 10;
        sliderLayoutParams.topMargin = 20;
        sliderLayoutParams.addRule(RelativeLayout.RIGHT_OF, 1);
        layout.addView(sliderLayout, sliderLayoutParams);

        brightnessView.setColor(initialColor, false);
        // The listener is attached after setColor, so the initial call reports to no one;
        // HueSelectListener writes colorPreview, which is not created until further down.
        brightnessView.setListener(new HueSelectListener(this));
        sliderLayout.addView(brightnessView);

        FrameLayout previewLayout = new FrameLayout(context);
        previewLayout.setBackgroundColor(Color.BLACK);
        RelativeLayout.LayoutParams previewLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 2 * border + height);
        previewLayout.setPadding(border, border, border, border);
        previewLayoutParams.addRule(RelativeLayout.BELOW, 2);
        previewLayoutParams.addRule(RelativeLayout.RIGHT_OF, 1);
        previewLayoutParams.leftMargin = 10;
        layout.addView(previewLayout, previewLayoutParams);

        colorPreview = new View(context);
        // The swatch starts at the initial color, matching selectedColor.
        colorPreview.setBackgroundColor(selectedColor);
        previewLayout.addView(colorPreview);

        setButton(DialogInterface.BUTTON_NEGATIVE,
                context.getString(android.R.string.cancel), buttonListener);
        setButton(DialogInterface.BUTTON_POSITIVE, context.getString(android.R.string.ok),
                buttonListener);

        setView(layout, padding, padding, padding, padding);
    }

}
