/*
 * Sets the activity's text typeface from a bundled font chosen by list position, closes the font
 * dialog and shows the typeface in the text preview. Positions 0 through 20 map to font files 1
 * through 21, so position n loads font number n+1. Every file is .ttf except the one at position
 * 1, which is font2.otf. ConfirmTextListener later draws the collage text with this typeface, so
 * the choice made here decides the font of the added text.
 */
package best.live_wallpapers.love_photo_collage;

import android.app.Dialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;

// onclick on a font name
class FontItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * The font dialog's opener; its owner's activity holds the typeface and the textPreview that
     * this listener updates.
     */
    final ShowFontDialogListener owner;
    /**
     * The font dialog, closed once a listed position is picked.
     */
    final Dialog d;

    FontItemClickListener(ShowFontDialogListener sfdl, Dialog dialog) {
        owner = sfdl;
        d = dialog;
    }

    /**
     * createFromAsset throws if a file is missing, so each path here must match a file under
     * assets/fonts.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Example: position 0 loads fonts/font1.ttf and position 9 loads fonts/font10.ttf.
        if (position == 0) {
            owner.owner.outer.typeface = Typeface.createFromAsset(owner.owner.outer.getAssets(), "fonts/font1.ttf");
            d.dismiss();
        } else if (position == 1) {
            // Only this entry loads an .otf file, so renaming this asset means changing this
            // extension too.
            owner.owner.outer.typeface = Typeface.createFromAsset(owner.owner.outer.getAssets(), "fonts/font2.otf");
            d.dismiss();
        } else if (position == 2) {
            owner.owner.outer.typeface = Typeface.createFromAsset(owner.owner.outer.getAssets(), "fonts/font3.ttf");
            d.dismiss();
        } else if (position == 3) {
            owner.owner.outer.typeface = Typeface.createFromAsset(owner.owner.outer.getAssets(), "fonts/font4.ttf");
            d.dismiss();
        } else if (position == 4) {
            owner.owner.outer.typeface = Typeface.createFromAsset(owner.owner.outer.getAssets(), "fonts/font5.ttf");
            d.dismiss();
        } else if (position == 5) {
            owner.owner.outer.typeface = Typeface.createFromAsset(owner.owner.outer.getAssets(), "fonts/font6.ttf");
            d.dismiss();
        } else if (position == 6) {
            owner.owner.outer.typeface = Typeface.createFromAsset(owner.owner.outer.getAssets(), "fonts/font7.ttf");
            d.dismiss();
        } else if (position == 7) {
            owner.owner.outer.typeface = Typeface.createFromAsset(owner.owner.outer.getAssets(), "fonts/font8.ttf");
            d.dismiss();
        } else if (position == 8) {
            owner.owner.outer.typeface = Typeface.createFromAsset(owner.owner.outer.getAssets(), "fonts/font9.ttf");
            d.dismiss();
        } else if (position == 9) {
            owner.owner.outer.typeface = Typeface.createFromAsset(owner.owner.outer.getAssets(), "fonts/font10.ttf");
            d.dismiss();
        } else if (position == 10) {
            owner.owner.outer.typeface = Typeface.createFromAsset(owner.owner.outer.getAssets(), "fonts/font11.ttf");
            d.dismiss();
        } else if (position == 11) {
            owner.owner.outer.typeface = Typeface.createFromAsset(owner.owner.outer.getAssets(), "fonts/font12.ttf");
            d.dismiss();
        } else if (position == 12) {
            owner.owner.outer.typeface = Typeface.createFromAsset(owner.owner.outer.getAssets(), "fonts/font13.ttf");
            d.dismiss();
        } else if (position == 13) {
            owner.owner.outer.typeface = Typeface.createFromAsset(owner.owner.outer.getAssets(), "fonts/font14.ttf");
            d.dismiss();
        } else if (position == 14) {
            owner.owner.outer.typeface = Typeface.createFromAsset(owner.owner.outer.getAssets(), "fonts/font15.ttf");
            d.dismiss();
        } else if (position == 15) {
            owner.owner.outer.typeface = Typeface.createFromAsset(owner.owner.outer.getAssets(), "fonts/font16.ttf");
            d.dismiss();
        } else if (position == 16) {
            owner.owner.outer.typeface = Typeface.createFromAsset(owner.owner.outer.getAssets(), "fonts/font17.ttf");
            d.dismiss();
        } else if (position == 17) {
            owner.owner.outer.typeface = Typeface.createFromAsset(owner.owner.outer.getAssets(), "fonts/font18.ttf");
            d.dismiss();
        } else if (position == 18) {
            owner.owner.outer.typeface = Typeface.createFromAsset(owner.owner.outer.getAssets(), "fonts/font19.ttf");
            d.dismiss();
        } else if (position == 19) {
            owner.owner.outer.typeface = Typeface.createFromAsset(owner.owner.outer.getAssets(), "fonts/font20.ttf");
            d.dismiss();
        } else if (position == 20) {
            owner.owner.outer.typeface = Typeface.createFromAsset(owner.owner.outer.getAssets(), "fonts/font21.ttf");
            d.dismiss();
        }
        // This runs for every position, even one above 20 that matches no branch; in that case the
        // dialog stays open and the preview keeps the current typeface.
        owner.owner.outer.textPreview.setTypeface(owner.owner.outer.typeface);
    }
}
