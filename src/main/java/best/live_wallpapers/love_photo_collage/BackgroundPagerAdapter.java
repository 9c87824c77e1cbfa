package best.live_wallpapers.love_photo_collage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

// one page per background of the background dialog; a tap on a page chooses it
class BackgroundPagerAdapter extends PagerAdapter {

    final Context context;
    final Love_Photo_Collage outer;
    final int[] ids;

    BackgroundPagerAdapter(Context c, Love_Photo_Collage lphc, int[] backgroundIds) {
        context = c;
        outer = lphc;
        ids = backgroundIds;
    }

    @Override
    public int getCount() {
        return ids.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        ImageView page = new ImageView(context);
        page.setScaleType(ImageView.ScaleType.FIT_CENTER);
        page.setImageResource(ids[position]);
        page.setOnClickListener(new BackgroundPageClickListener(outer, ids[position]));
        ((ViewPager) container).addView(page);
        return page;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
