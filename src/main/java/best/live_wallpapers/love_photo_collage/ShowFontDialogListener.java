package best.live_wallpapers.love_photo_collage;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager.LayoutParams;
import android.widget.ListView;

// to show all available fonts to select
class ShowFontDialogListener implements View.OnClickListener {

    final ShowTextDialogListener owner;

    ShowFontDialogListener(ShowTextDialogListener stdl) {
        owner = stdl;
    }

    @Override
    public void onClick(View v) {
        final Dialog d = new Dialog(owner.outer);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LayoutInflater inflater = (LayoutInflater) owner.outer.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.listalert, null); // to inflate listalert.xml
        d.setContentView(layout);
        Window window = d.getWindow();
        LayoutParams wlp = window.getAttributes();
        // Width is set on the live attributes object; the dialog uses it when it is shown.
        wlp.width = LayoutParams.MATCH_PARENT;
        window.setGravity(Gravity.BOTTOM);// show the dialog at the bottom of the screen

        final ListView fontL = (ListView) d.findViewById(R.id.dialoglist);
        // List positions must match the font file order in FontItemClickListener.
        fontL.setAdapter(new FontListAdapter(owner.outer, owner.outer, R.layout.listtext, owner.outer.fontNames));// display all available fonts in the given array using the customized adapter
        fontL.setOnItemClickListener(new FontItemClickListener(this, d));
        d.show();

    }
}
