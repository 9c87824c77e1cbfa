/*
 * Feeds the grid cells. Both the count and each cell's image come from the editor's gridImageIds,
 * so the grid follows that array. Cells are recycled through convertView.
 */
package best.live_wallpapers.love_photo_collage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

// one sticker per grid cell, in the order of gridImageIds (GridItemClickListener indexes it)
class GridImageAdapter extends BaseAdapter {

    final Context context;
    final Love_Photo_Collage outer;

    GridImageAdapter(Context c, Love_Photo_Collage lphc) {
        context = c;
        outer = lphc;
    }

    @Override
    public int getCount() {
        return outer.gridImageIds.length;
    }

    @Override
    public Object getItem(int position) {
        return outer.gridImageIds[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, since items have no other stable identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell already has its size and scale type, so only its image changes below.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            // Converts 80 dp to pixels: at density 2.0 a cell is 160 by 160 pixels.
            int size = (int) (80 * context.getResources().getDisplayMetrics().density);
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        imageView.setImageResource(outer.gridImageIds[position]);
        return imageView;
    }
}
