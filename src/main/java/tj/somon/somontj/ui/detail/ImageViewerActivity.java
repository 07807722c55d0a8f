/*
 * Shows a full-screen pager of an ad's images, starting at a given index and keeping a 1-based
 * position counter in step with the page. onCreate reads the ad id, page count, start index and
 * preview flag from the launching intent and hands them to ImagePagerAdapter, which builds one
 * ImageDetailFragment per page. The close button and the home menu item both finish the activity.
 */
package tj.somon.somontj.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.syverix.bazaraki.R;
import com.aldenex.view.ViewPagerFixed;

import tj.somon.somontj.ui.BaseActivity;

@Deprecated
public class ImageViewerActivity extends BaseActivity {

    public ViewPagerFixed mPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);

        final View closeView = findViewById(R.id.btnClose);
        final TextView textCounter = findViewById(R.id.text_counter);

        closeView.setOnClickListener(v -> finish());

        Intent intent = getIntent();
        // Missing extras fall back to -1 for the id and 0 for the size and index. With page_size
        // absent, the pager has no pages and the counter reads 1/0.
        int adId = intent.getIntExtra("adId", -1);
        int count = intent.getIntExtra("page_size", 0);
        int index = intent.getIntExtra("imageIndex", 0);
        boolean isPreview = intent.getBooleanExtra("isPreview", false);

        // index + 1 is evaluated before the string concatenation, so index 2 with count 5 shows
        // 3/5 rather than 21/5.
        textCounter.setText(index + 1 + "/" + count);

        mPager = findViewById(R.id.pager);
        mPager.setAdapter(new ImagePagerAdapter(getSupportFragmentManager(), count, adId, isPreview));
        // The starting page is set before the listener is added, so it never fires onPageSelected;
        // the counter text set above covers that page.
        mPager.setCurrentItem(index);
        mPager.addOnPageChangeListener(
            new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    textCounter.setText(position + 1 + "/" + count);
                }
            });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * FragmentStatePagerAdapter saves the state of pages away from the current one but destroys
     * their fragments, so getItem builds a fresh fragment whenever such a page is needed again.
     */
    public static class ImagePagerAdapter extends FragmentStatePagerAdapter {

        public final int mSize;
        public final int mAdId;
        public final boolean mIsPreview;

        public ImagePagerAdapter(FragmentManager fm, int size, final int aAdId, final boolean aIsPreview) {
            super(fm);
            mSize = size;
            mAdId = aAdId;
            mIsPreview = aIsPreview;
        }

        @Override
        public int getCount() {
            return mSize;
        }

        @Override
        public Fragment getItem(int position) {
            // Every page receives the same true argument, ad id, size and preview flag; only
            // position differs from one page to the next.
            return ImageDetailFragment.newInstance(position, true, mAdId, mSize, mIsPreview);
        }
    }
}
