package best.live_wallpapers.love_photo_collage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

// one page per background of the background dialog, as in SelectGreetings; a tap on a page chooses it
class BackgroundPagerAdapter extends GreetingsPagerAdapter {

    final Love_Photo_Collage outer;

    BackgroundPagerAdapter(Context c, Love_Photo_Collage lphc, int[] backgroundIds) {
        super(c, null, backgroundIds);
        outer = lphc;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = (View) super.instantiateItem(container, position);
        page.setOnClickListener(new BackgroundPageClickListener(outer, resources[position]));
        return page;
    }
}
