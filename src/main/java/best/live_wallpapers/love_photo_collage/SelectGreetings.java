/*
 * Lets the user page through twelve background images and returns the chosen one. onCreate builds
 * the pager over greetingResources and opens it on the page that matches ResIds.resId.
 * onBackPressed writes the current page's resource back to ResIds.resId and also returns it as the
 * "imageID" extra, so the static value and the result always agree. The options menu opens a store
 * search or a Facebook page.
 */
package best.live_wallpapers.love_photo_collage;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.Toast;

import com.viewpagerindicator.CirclePageIndicator;

public class SelectGreetings extends Activity {

    /**
     * Both constants use the same grey, 185 in each channel, with alpha 0 and 155.
     */
    static final int transparentColor = Color.argb(0, 185, 185, 185);
    static final int semiTransparentGrey = Color.argb(155, 185, 185, 185);

    int[] greetingResources;
    PagerAdapter pagerAdapter;
    ViewPager pager;
    CirclePageIndicator pageIndicator;
    public static int greetingIndex;
    ImageView okButton;

    /**
     * Linear search that returns the first matching index, or 0 when ResIds.resId matches no
     * entry, so the pager then opens on the first image. Example: a resId equal to R.mipmap.bg3
     * gives 2.
     */
    private int findSelectedIndex() {

        for (int i = 0; i < greetingResources.length; i++)
            if (greetingResources[i] == ResIds.resId)
                return i;

        return 0;
    }

    public void openFacebookPage(Context context) {

        try {
            context.getPackageManager()
                    .getPackageInfo("com.facebook.katana", 0);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("fb://page/123456789012345")));
        } catch (Exception ex) {
            Toast.makeText(context, "No Facebook app found", Toast.LENGTH_SHORT)
                    .show();
        }

    }

    @Override
    public void onBackPressed() {

        // The result is set before finish, so result code 2 with the imageID extra is delivered to
        // the caller.
        ResIds.resId = greetingResources[pager.getCurrentItem()];
        Intent intent = new Intent();
        intent.putExtra("imageID", greetingResources[pager.getCurrentItem()]);
        setResult(2, intent);
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.backgroundlayout1);

        if ((MainClass.adEnabled == false && MainClass.launchCount == 0)
                || (MainClass.adEnabled == true && MainClass.launchCount > 0)) {
            if (MainClass.interstitial != null && MainClass.interstitial.isLoaded()) {
                MainClass.interstitial.show();
            }
        }

        okButton = (ImageView) findViewById(R.id.bgok);

        ActionBar actionBar = getActionBar();
        actionBar.setIcon(R.mipmap.ic_launcher);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);

        // The order of this array fixes the page positions and therefore the index that
        // findSelectedIndex returns.
        greetingResources = new int[]{R.mipmap.bg1, R.mipmap.bg2, R.mipmap.bg3, R.mipmap.bg4, R.mipmap.bg5, R.mipmap.bg6,
                R.mipmap.bg7, R.mipmap.bg8, R.mipmap.bg9, R.mipmap.bg10, R.mipmap.bg11, R.mipmap.bg12};

        pager = (ViewPager) findViewById(R.id.pager);
        pagerAdapter = new GreetingsPagerAdapter(this, this, greetingResources);
        pager.setAdapter(pagerAdapter);

        pageIndicator = (CirclePageIndicator) findViewById(R.id.indicator);
        pageIndicator.setViewPager(pager);

        // Called after setAdapter so that the index refers to pages that exist.
        pager.setCurrentItem(findSelectedIndex());

        okButton.setOnTouchListener(new GreetingsOkTouchListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menupage, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Stays true for the two handled items; any other id returns the superclass result.
        boolean handled = true;

        switch (item.getItemId()) {
            case R.id.gappstore:
                Uri uri = Uri.parse("market://search?q=pub:Example%20Studio&hl=en");
                Intent goToMarket = new Intent(Intent.ACTION_VIEW);
                goToMarket.setData(uri);
                startActivity(goToMarket);
                break;
            case R.id.gfbshare:
                openFacebookPage(this);
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

}
