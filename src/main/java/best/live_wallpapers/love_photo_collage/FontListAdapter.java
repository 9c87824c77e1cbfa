package best.live_wallpapers.love_photo_collage;

import android.content.Context;
import android.widget.ArrayAdapter;

// the font names, one R.layout.listtext row each, in the order of FontItemClickListener's files
class FontListAdapter extends ArrayAdapter<String> {

    final Love_Photo_Collage outer;

    FontListAdapter(Context context, Love_Photo_Collage lphc, int layout, String[] names) {
        super(context, layout, names);
        outer = lphc;
    }
}
