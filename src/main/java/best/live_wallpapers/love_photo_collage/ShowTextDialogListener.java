package best.live_wallpapers.love_photo_collage;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

// shows a dialog to add text to the image
class ShowTextDialogListener implements View.OnClickListener {

    final Love_Photo_Collage outer;

    ShowTextDialogListener(Love_Photo_Collage lphc) {
        outer = lphc;
    }

    @Override
    public void onClick(View v) {
        // Uses dialogContext rather than the activity as the dialog's context.
        Dialog d = new Dialog(outer.dialogContext);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setContentView(R.layout.addtext_dilouge);// specify the layout associated to the dialog interface
        d.setTitle("Enter Your Text");
        // The preview and input views are stored on the activity so child listeners can update
        // them.
        outer.textPreview = (TextView) d.findViewById(R.id.textpreview);
        ImageView dialogOK = (ImageView) d.findViewById(R.id.dialogButtonOK);
        ImageView Dcancel = (ImageView) d.findViewById(R.id.cancle);
        ImageView colorB = (ImageView) d.findViewById(R.id.color);
        ImageView fontB = (ImageView) d.findViewById(R.id.fonts);
        outer.textInput = (EditText) d.findViewById(R.id.name);

        // continuously changing the text preview view(discrete changes according to the texts being edited)
        outer.textInput.addTextChangedListener(new TextPreviewWatcher(this));

        // showing a dropdown list of all the available fonts
        fontB.setOnClickListener(new ShowFontDialogListener(this));
        // The dialog itself is passed so the listener can dismiss it after adding the text.
        dialogOK.setOnClickListener(new ConfirmTextListener(this, d));
        // cancel the current text adding dialog in case not required
        Dcancel.setOnClickListener(new CancelClickListener(this, d));
        // catch the color associated with text and add the text accordingly to the text preview view
        colorB.setOnClickListener(new TextColorClickListener(this));
        d.show();
    }

}
