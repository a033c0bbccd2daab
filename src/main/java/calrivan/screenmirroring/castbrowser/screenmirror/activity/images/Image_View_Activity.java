/*
 * Full-screen pager for the list chosen in ImageDisplay, with a one-row thumbnail strip kept in
 * step with it. The pager adapter and ThumbnailAdapter both read the static images list. The
 * current item is marked by each ImageItem's selected flag together with selectedIndex, and
 * onPageSelected and onThumbnailClick move the two together. A tap on a page toggles the strip and
 * starts scheduleHide. Its hidePending and tapCount fields let later taps push the auto-hide back
 * by another 4 seconds each.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity.images;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.core.view.ViewCompat;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import mirror.cast.app.core.ads.AdUtils;
import mirror.cast.app.core.base.BaseActivity;
import app.media.cast.core.ui.gallery.ThumbnailAdapter;
import app.media.cast.core.ui.gallery.ThumbnailClickListener;
import app.media.cast.core.ui.gallery.model.ImageItem;

import calrivan.screenmirroring.castbrowser.screenmirror.R;

public class Image_View_Activity extends BaseActivity implements ThumbnailClickListener {
    private RecyclerView thumbnailList;

    /**
     * hidePending is 1 while a hide timer is posted and 0 otherwise; tapCount counts page taps
     * made meanwhile and goes back to 0 when the strip hides.
     */
    private int initialPosition, hidePending, tapCount;
    public ImagePagerAdapter pagerAdapter;
    /**
     * onCreate points this at ImageDisplay.selectedImages itself, so the selected flags set here
     * land on those same ImageItem objects.
     */
    public static ArrayList<ImageItem> images = new ArrayList<>();
    private ViewPager viewPager;
    private Context context;
    /**
     * -1 means no item is marked yet; onCreate sets it to the start position.
     */
    private int selectedIndex = -1;

    /**
     * Every instantiateItem call overwrites this, so it holds the last page inflated, which can be
     * an offscreen neighbour rather than the page shown.
     */
    public static ImageView currentImageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.K);

        images = ImageDisplay.selectedImages;
        // A viewer the system recreates after the process died has no list; it closes, back to
        // the folder, which loads its images again.
        if (images == null) {
            finish();
            return;
        }


        hidePending = 0;
        tapCount = 0;


        // An index into images that ImageDisplay has already shifted for its leading entry; 0 if
        // the extra is missing.
        initialPosition = getIntent().getIntExtra("position", 0);


        viewPager = findViewById(R.id.o5);

        pagerAdapter = new ImagePagerAdapter(Image_View_Activity.this);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to 3 pages on each side of the current one, so instantiateItem runs for them
        // before they are shown.
        viewPager.setOffscreenPageLimit(3);
        // This runs before the change listener is added below, so no onPageSelected fires for the
        // start page and its flag is set by hand.
        viewPager.setCurrentItem(initialPosition);

        thumbnailList = findViewById(R.id.t5);
        thumbnailList.hasFixedSize();
        // One span with horizontal orientation gives a single scrolling row of thumbnails.
        thumbnailList.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));
        ThumbnailAdapter thumbnailAdapter = new ThumbnailAdapter(images, this, this);
        thumbnailList.setAdapter(thumbnailAdapter);


        //initially
        images.get(initialPosition).setSelected(true);
        selectedIndex = initialPosition;
        // Redraws the strip so the start thumbnail shows as marked.
        thumbnailAdapter.notifyDataSetChanged();

        thumbnailList.scrollToPosition(initialPosition);


        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                // Moves the mark from the old index to the new one: swiping from page 2 to 3
                // clears 2's flag, sets 3's and scrolls the strip to 3. The else branch is taken
                // when nothing was marked yet.
                if (selectedIndex != -1)
                {
                    images.get(selectedIndex).setSelected(false);
                    selectedIndex = position;
                    images.get(position).setSelected(true);
                    thumbnailList.getAdapter().notifyDataSetChanged();

                    thumbnailList.scrollToPosition(position);
                }
                else
                    {
                        selectedIndex = position;
                        images.get(position).setSelected(true);
                        thumbnailList.getAdapter().notifyDataSetChanged();
                        thumbnailList.scrollToPosition(position);
                    }
                }
        });

        thumbnailList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false leaves the event to the strip, so its own scrolling and
                // thumbnail taps still work.
                return false;
            }
        });
     }

    @Override
    public void onBackPressed() {
        final Image_View_Activity activity = this;
        AdUtils.showExitAd(activity, new AdUtils.AdCallback() {
            @Override
            public void onAdClosed(boolean success) {
                // Finishes after the exit ad callback, whether or not the ad showed.
                finish();
            }
        });



    }

    @Override
    public void onThumbnailClick(int position) {
        // Clears the previous flag and sets the tapped one's, since the pager reports no change
        // for the page already shown.
        if (selectedIndex != -1)
         {
            images.get(selectedIndex).setSelected(false);
            selectedIndex = position;
            images.get(position).setSelected(true);

            // Redraws the strip so the highlight moves to the tapped thumbnail.
            thumbnailList.getAdapter().notifyDataSetChanged();
         }
        else
            selectedIndex = position;

        // Setting the current page to the one already shown reports no change; its flag was set
        // above.
        viewPager.setCurrentItem(position);
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }




    /**
     * Pages are inflated per position and removed on destroy; isViewFromObject compares by identity
     * because instantiateItem returns the view itself.
     */
    public class ImagePagerAdapter extends PagerAdapter {
        public Context context;

        public ImagePagerAdapter(Context context) {
            this.context = context;
        }
        @Override
        public int getCount() {
            // Reads the static list on each call, so it follows whatever onCreate assigned.
            return images.size();
        }
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            LayoutInflater inflater = (LayoutInflater) container.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent and added to the container below; the view itself is the
            // page object returned.
            View pageItem = inflater.inflate(R.layout.j2, null);

            currentImageView = pageItem.findViewById(R.id.m5);
            // Gives each page its own name; position 3 gets "3picture".
            ViewCompat.setTransitionName(currentImageView, String.valueOf(position) + "picture");


            final ImageItem image = images.get(position);
            // Loads the file path with fitCenter, so the whole image fits inside the view with its
            // aspect ratio kept.
            Glide.with(context).load(image.getPath()).apply(new RequestOptions().fitCenter()).into(currentImageView);


            currentImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    // The toggle runs first. With no timer pending the strip is then forced
                    // visible and a timer starts, so such a tap always leaves it shown. With a
                    // timer pending the toggle stands and the tap is counted, which pushes the
                    // hide back by another 4 seconds.
                    if(thumbnailList.getVisibility() == View.GONE) {
                        thumbnailList.setVisibility(View.VISIBLE);

                    } else {
                        thumbnailList.setVisibility(View.GONE);

                    }
                    if (hidePending == 0)
                    {
                        thumbnailList.setVisibility(View.VISIBLE);

                        scheduleHide();
                    }
                    else {
                        tapCount++;
                    }
                }
            });


            // The pager expects instantiateItem to add its page to the container before returning
            // it.
            container.addView(pageItem);

            return pageItem;
        }




        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
        {
            return view == object;
        }

                @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned for this position.
            container.removeView((View) object);
        }
    }


    // hides the thumbnail strip after 4 seconds without further taps
    private void scheduleHide()
    {
        // Marks a timer as pending, so taps in the meantime only count instead of starting a
        // second timer.
        hidePending=1;
        final int startTapCount = tapCount;
        // A Handler built without a Looper uses the calling thread's looper; calls come from a
        // click or from this runnable, so it runs on the main thread.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Taps at 1 s and 3 s raise tapCount from 0 to 2, so at 4 s a new 4-second wait
                // starts with 2 as its snapshot. If no tap follows, the strip hides at 8 s and
                // both counters return to 0.
                if (tapCount > startTapCount)
                {

                    scheduleHide();
                }
                else {

                    thumbnailList.setVisibility(View.GONE);
                    hidePending = 0;
                    tapCount = 0;
                }
            }
        }, 4000);
    }
}
