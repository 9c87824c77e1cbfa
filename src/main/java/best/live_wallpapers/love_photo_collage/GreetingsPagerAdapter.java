/*
 * Serves the pager's page requests. getCount sets the page count, instantiateItem builds a page's
 * ImageView and adds it to the container, and destroyItem removes it again. The returned view is
 * also the page's key. BackgroundPagerAdapter passes null for activity.
 */
package best.live_wallpapers.love_photo_collage;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One full-size ImageView page per background resource of SelectGreetings.
 */
class GreetingsPagerAdapter extends PagerAdapter {
    final Context context;
    final SelectGreetings activity;
    final int[] resources;

    GreetingsPagerAdapter(Context c, SelectGreetings sg, int[] res) {
        context = c;
        activity = sg;
        resources = res;
    }

    @Override
    public int getCount() {
        return resources.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key from instantiateItem is the page view itself, so identity is the whole test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(context);
        // FIT_XY stretches the image over the page without keeping its aspect ratio.
        page.setScaleType(ImageView.ScaleType.FIT_XY);
        page.setImageResource(resources[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
