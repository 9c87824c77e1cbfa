/*
 * Shows a titleless dialog from a custom theme and layout that back presses and outside touches
 * cannot cancel. Its close button gets a pressed tint from CloseTouchListener and its click
 * handling from CloseClickListener.
 */
package best.live_wallpapers.love_photo_collage;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

/**
 * Non-cancelable dialog with a close button that tints while pressed.
 */
public class CustomExitDialog extends Dialog {
    ImageView closeButton;
    Activity activity;
    /**
     * Both tints use the same grey; clearTint has alpha 0, so it shows no tint, and dimTint has
     * alpha 155.
     */
    static final int clearTint = Color.argb(0, 185, 185, 185);
    static final int dimTint = Color.argb(155, 185, 185, 185);

    public CustomExitDialog(Activity act) {
        super(act, R.style.custom_dialog_theme);
        activity = act;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before setContentView, because Android rejects window features requested
        // after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.customdialog);
        setCancelable(false);

        // closeButton is set before the listeners are attached, since CloseTouchListener reads it
        // from this dialog.
        closeButton = (ImageView) findViewById(R.id.closeapp);
        closeButton.setOnTouchListener(new CloseTouchListener(this));
        closeButton.setOnClickListener(new CloseClickListener(this));
    }

}
