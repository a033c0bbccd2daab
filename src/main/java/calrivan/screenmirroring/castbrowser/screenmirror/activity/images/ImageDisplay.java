/*
 * Shows the images of one folder in a three-column grid and hands a tapped image to the
 * full-screen viewer. onCreate reads the folder name and path from the intent extras and fills the
 * grid through loadImages. When a native ad is loaded, or AppPreferences.getQurekaShowAds()
 * returns "yes", it also puts a null entry at index 0 that spans the whole row. onImageClick
 * copies the adapter's list into the static selectedImages, drops that null entry and shifts the
 * position to match. After an interstitial it opens Image_View_Activity, which reads the list from
 * that static field and takes only the position from the intent.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity.images;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mirror.cast.app.core.ads.AdUtils;
import mirror.cast.app.core.ads.AdsBootstrap;
import mirror.cast.app.core.ads.AdsInitializer;
import mirror.cast.app.core.base.BaseActivity;
import app.media.cast.core.ui.gallery.ItemClickListener;
import app.media.cast.core.ui.gallery.adapter.ImageGridAdapter;
import app.media.cast.core.ui.gallery.adapter.ImageViewHolder;
import app.media.cast.core.ui.gallery.model.ImageItem;
import app.media.util.AppPreferences;

import pl.droidsonroids.gif.GifImageView;

import calrivan.screenmirroring.castbrowser.screenmirror.R;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.First_Activity;

public class ImageDisplay extends BaseActivity implements ItemClickListener
{
    public ProgressBar progressBar;
    public RecyclerView rv;
    public ArrayList<ImageItem> items;
    public TextView name;
    /**
     * Static so Image_View_Activity can read it in its own onCreate; each image tap replaces it
     * with a fresh copy.
     */
    public static ArrayList<ImageItem> selectedImages;
    public String folderPath;

    /**
     * Built in onCreate with 3 columns; a span lookup is set on it only when a leading null entry
     * is inserted.
     */
    public GridLayoutManager gridLayoutManager;

    /**
     * Matches images whose DATA path starts with mFolderPath and has no further folder after it, so
     * neither a subfolder's images nor another folder's are picked up.
     */
    public ArrayList<ImageItem> loadImages(String mFolderPath)
    {
        ArrayList<ImageItem> images = new ArrayList<>();
        Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE};

        // The two patterns keep direct children only: for "/sdcard/Pictures/",
        // "/sdcard/Pictures/a.jpg" matches "like" and not "not like", while
        // "/sdcard/Pictures/x/b.jpg" matches both and is dropped. The null sort order leaves row
        // order to the provider.
        Cursor cursor = getContentResolver().query(imagesUri, projection, MediaStore.Images.Media.DATA + " like ? and " + MediaStore.Images.Media.DATA + " not like ? ", new String[]{mFolderPath + "%", mFolderPath + "%/%"}, null);

        try {
            // On an empty result moveToFirst finds no row, so the first getString throws and the
            // catch turns that into an empty list; a failure partway through keeps the rows read
            // so far, in query order and not reversed.
            cursor.moveToFirst();
            do {
                ImageItem model = new ImageItem();
                model.setName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
                model.setPath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                model.setSize(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE)));
                images.add(model);

            } while (cursor.moveToNext());

            // reverse the list
            final ArrayList<ImageItem> reversedList = new ArrayList<>();
            // Walks from the last index down to 0, so rows returned as A, B, C come back as C, B,
            // A.
            for(int i=images.size()-1; i>-1; i--)
            {
                reversedList.add(images.get(i));
            }
            images = reversedList;

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return images;
    }

    @Override
    public void onBackPressed() {
        final ImageDisplay activity = this;
        // Navigation waits for the ad callback and runs whether or not the ad showed, since
        // success is not checked.
        AdUtils.showExitAd(activity, new AdUtils.AdCallback() {
            @Override
            public void onAdClosed(boolean success) {
                // The fragment back stack decides between finishing and another back step; finish
                // runs only when it is empty.
                if(activity.getSupportFragmentManager().getBackStackEntryCount() == 0)
                    finish();
                else
                    activity.getSupportFragmentManager().popBackStack();
            }
        });
    }



    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.J);

        name = findViewById(R.id.G4);
        // Both extras are put by Images_Activity.onFolderClick; a missing one reads as null.
        name.setText(getIntent().getStringExtra("folderName"));
        folderPath = getIntent().getStringExtra("folderPath");

        items = new ArrayList<>();
        rv = findViewById(R.id.k9);
        rv.hasFixedSize();
        progressBar = findViewById(R.id.c7);

        RelativeLayout mAdslayout;
        mAdslayout = findViewById(R.id.D9);
        if (AppPreferences.isQurekaHeaderShow()) {
            mAdslayout.setVisibility(View.VISIBLE);
        } else {
            mAdslayout.setVisibility(View.GONE);
        }

        LinearLayout nativeVideoConatiner = findViewById(R.id.F6);
        TextView nativeVideoAdTitleTextview = (TextView) findViewById(R.id.Xb);
        AdsInitializer.loadNativeAd(this, nativeVideoConatiner,"native", nativeVideoAdTitleTextview);

        gridLayoutManager = new GridLayoutManager(ImageDisplay.this, 3, RecyclerView.VERTICAL, false);


        ImageView backBtn = findViewById(R.id.A5);
        ImageView browserButton = (GifImageView) findViewById(R.id.Z5);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        browserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                First_Activity.openInChrome(ImageDisplay.this);
            }
        });




        // items was set to a new empty list above, so this block runs on every create.
        if (items.isEmpty())
        {
            progressBar.setVisibility(View.VISIBLE);
            items = loadImages(folderPath);
            progressBar.setVisibility(View.GONE);





            AdsBootstrap.pendingAds.clear();
            // the first position is a placeholder spanning the whole row
            if(AdsBootstrap.nativeAd != null) {
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {

                        if (position == 0) {
                            return 3;
                        } else {
                            return 1;
                        }
                    }
                });
                rv.setLayoutManager(gridLayoutManager);
                // The null entry fills position 0, so each image sits one index further on in the
                // adapter: the first image is at position 1, which onImageClick shifts back.
                items.add(0, null);

            } else if(AppPreferences.getQurekaShowAds().equals("yes"))
            {
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {

                        if (position == 0) {
                            return 3;
                        } else {
                            return 1;
                        }
                    }
                });
                rv.setLayoutManager(gridLayoutManager);
                items.add(0,null);
            } else {

                // No span lookup is set here, so every position takes one column.
                rv.setLayoutManager(gridLayoutManager);
            }



            // Set before the adapter so the grid's first layout runs the animation.
            LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(this, R.anim.F);
            rv.setLayoutAnimation(animation);


            // This activity is passed for both later arguments, so taps in the grid come back to
            // onImageClick.
            ImageGridAdapter adapter = new ImageGridAdapter(items, this, this);
            rv.setAdapter(adapter);
            progressBar.setVisibility(View.GONE);


        }

    }

    @Override
    public void onImageClick(ImageViewHolder view, int position, ArrayList<ImageItem> allImages) {
        // A new list on each tap, so removing the null entry leaves the adapter's list untouched;
        // the ImageItem objects themselves are the same ones.
        selectedImages = new ArrayList<>();
        selectedImages.addAll(allImages);

        // drop the leading placeholder and shift the position to match
        if (selectedImages.get(0) == null) {
            selectedImages.remove(0);


            // For example, a tap on adapter position 4 becomes index 3 in the list without the
            // null entry.
            position = position - 1;
        }
        // The anonymous callback can capture only effectively final values, and position is
        // reassigned above.
        final int _position = position;


        // The viewer opens only once the interstitial callback runs; the position travels in the
        // intent and the list through selectedImages.
        AdUtils.showInterstitial(ImageDisplay.this, new AdUtils.AdCallback() {
            @Override
            public void onAdClosed(boolean success) {
                Intent j = new Intent(ImageDisplay.this, Image_View_Activity.class);
                j.putExtra("position", _position);
                startActivity(j);
            }
        });


    }

    /**
     * Left empty; folder taps are handled in Images_Activity.
     */
    @Override
    public void onFolderClick(String path, String name) {

    }
}
