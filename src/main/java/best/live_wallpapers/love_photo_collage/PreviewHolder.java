/*
 * Serves a fixed list of ImageViews to a ViewPager. The view itself is the key: instantiateItem
 * adds the page at that index and returns it, destroyItem removes that same object, and
 * isViewFromObject compares by identity.
 */
package best.live_wallpapers.love_photo_collage;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * The gallery's pages, one view per saved image in file order; a tap on a page opens its preview.
 */
class PreviewHolder extends PagerAdapter {

    final ShareImage activity;
    final List<ImageView> views;

    PreviewHolder(ShareImage shareImage, List<ImageView> pages) {
        activity = shareImage;
        views = pages;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = views.get(position);
        // A fresh ImagePreviewOpener, given this adapter, is attached each time the page is
        // instantiated.
        page.setOnClickListener(new ImagePreviewOpener(this));
        // A view can have only one parent, so destroyItem must have removed this page before the
        // pager instantiates it again.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
