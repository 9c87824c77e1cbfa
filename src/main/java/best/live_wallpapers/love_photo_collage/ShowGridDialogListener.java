package best.live_wallpapers.love_photo_collage;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.GridView;

// show grid view of images from the drawable resource folder
class ShowGridDialogListener implements View.OnClickListener {


    final Love_Photo_Collage outer;

    ShowGridDialogListener(Love_Photo_Collage lphc) {
        outer = lphc;
    }

    @Override
    public void onClick(View v) {
        // The dialog is stored on the activity so an item click can dismiss it.
        outer.gridDialog = new Dialog(outer);
        outer.gridDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        outer.gridDialog.setContentView(R.layout.grid_layout);//create a dialog and set it's content to grid layout
        // A transparent window background leaves only the layout's own artwork visible.
        outer.gridDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        GridView gridView = (GridView) outer.gridDialog.findViewById(R.id.grid_view);
        gridView.setAdapter(new GridImageAdapter(outer, outer));//adapter that sets the images in the dialog layout

        outer.gridDialog.show();
        // The item listener is attached after show(); it reaches the dialog through the activity's
        // field.
        gridView.setOnItemClickListener(new GridItemClickListener(this));

    }

}
