/*
 * Mirrors the dialog's edit text into the editor's textPreview on every change, reaching the
 * editor through the ShowTextDialogListener's outer field.
 */
package best.live_wallpapers.love_photo_collage;

import android.text.Editable;
import android.text.TextWatcher;

// the text preview of the text dialog follows what is typed
class TextPreviewWatcher implements TextWatcher {

    final ShowTextDialogListener owner;

    TextPreviewWatcher(ShowTextDialogListener stdl) {
        owner = stdl;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // s is the whole text after the change, so deletions are mirrored too.
        owner.outer.textPreview.setText(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
