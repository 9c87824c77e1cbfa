package best.live_wallpapers.love_photo_collage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

// OnItemClickListener on GridView's item
class GridItemClickListener implements AdapterView.OnItemClickListener {

    final ShowGridDialogListener owner;

    GridItemClickListener(ShowGridDialogListener sgdl) {
        owner = sgdl;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes gridImageIds, so that array must follow the adapter's order.
        Bitmap b1 = BitmapFactory.decodeResource(owner.outer.getResources(), owner.outer.gridImageIds[position]);
        // decode the resource to be selected into bitmap
        ImageView imageview = new ImageView(owner.outer.getApplicationContext());// create a image view
        imageview.setImageBitmap(b1);// set the above b1 bitmap into the image view
        Love_Photo_Collage.collageLayout.addView(imageview);// add the current image view to the collage layout
        imageview.setOnTouchListener(new MultiTouchListener(owner.outer.getApplicationContext()));// set touch to the current image view
        owner.outer.gridDialog.dismiss();// dismiss the grid view dialog

    }
}
