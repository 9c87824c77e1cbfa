/*
 * Builds and shows a dialog for picking a collage background. The dialog holds a pager of twelve
 * background images with a circle indicator under it. The dialog is stored on the activity so that
 * DismissDialogListener can close it later.
 */
package best.live_wallpapers.love_photo_collage;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.viewpagerindicator.CirclePageIndicator;

// select background through dialog
class ShowBackgroundDialogListener implements View.OnClickListener {

    final Love_Photo_Collage outer;

    ShowBackgroundDialogListener(Love_Photo_Collage lphc) {
        outer = lphc;
    }

    @Override
    public void onClick(View v) {
        // A new dialog is built on every click and replaces the one stored before.
        outer.backgroundDialog = new Dialog(outer);
        outer.backgroundDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        outer.backgroundDialog.setContentView(R.layout.bg_select_dialog);// create a dialog select image layout and set its content
        // The transparent window background means only the layout's own drawing is visible around
        // the content.
        outer.backgroundDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and outside touches do not close this dialog; it closes only through the
        // close image.
        outer.backgroundDialog.setCancelable(false);
        ImageView cancel = (ImageView) outer.backgroundDialog.findViewById(R.id.close);
        cancel.setOnClickListener(new DismissDialogListener(this));
        ViewPager vp = (ViewPager) outer.backgroundDialog.findViewById(R.id.bg_pager);
        // The order of this array sets the page index of each background in the pager.
        int[] bgIds = new int[]{R.mipmap.bg1, R.mipmap.bg2, R.mipmap.bg3, R.mipmap.bg4, R.mipmap.bg5,
                R.mipmap.bg6, R.mipmap.bg7, R.mipmap.bg8, R.mipmap.bg9, R.mipmap.bg10, R.mipmap.bg11, R.mipmap.bg12};
        vp.setAdapter(new BackgroundPagerAdapter(outer, outer, bgIds));// create background image adapter
        CirclePageIndicator tpi = (CirclePageIndicator) outer.backgroundDialog.findViewById(R.id.bg_indicator);// a indicator at the bottom of the view pager
        tpi.setViewPager(vp);
        // The pager opens at the page index returned by getBackgroundIndex, which must fall within
        // the twelve entries above.
        vp.setCurrentItem(outer.getBackgroundIndex());
        outer.backgroundDialog.show();
    }
}
