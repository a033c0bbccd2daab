/*
 * Lists the folders that hold images and opens one in ImageDisplay. loadFolders scans every image
 * row from MediaStore and derives each image's folder path from its bucket name. Rows with the
 * same path merge into one FolderItem with a running count and a thumbnail. onCreate loads the ads
 * and the folder list, and onFolderClick shows an interstitial. It then passes the chosen path and
 * name as the folderPath and folderName extras that ImageDisplay reads.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity.images;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mirror.cast.app.core.ads.AdUtils;
import mirror.cast.app.core.ads.AdsBootstrap;
import mirror.cast.app.core.ads.AdsInitializer;
import mirror.cast.app.core.base.BaseActivity;
import app.media.cast.core.ui.gallery.ItemClickListener;
import app.media.cast.core.ui.gallery.adapter.FolderAdapter;
import app.media.cast.core.ui.gallery.adapter.ImageViewHolder;
import app.media.cast.core.ui.gallery.model.FolderItem;
import app.media.cast.core.ui.gallery.model.ImageItem;
import app.media.util.AppPreferences;

import pl.droidsonroids.gif.GifImageView;

import calrivan.screenmirroring.castbrowser.screenmirror.R;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.First_Activity;

public class Images_Activity extends BaseActivity implements ItemClickListener {
    public RecyclerView recyclerView;

        /**
         * Queries with no selection and no sort order, so folders appear in the order their first
         * image comes back from the provider.
         */
        private ArrayList<FolderItem> loadFolders() {
        ArrayList<FolderItem> folders = new ArrayList<>();
        // Holds each folder path once, in the same order as folders; the duplicate check looks
        // here.
        ArrayList<String> paths = new ArrayList<>();

        Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media.BUCKET_ID};

        Cursor cursor = getContentResolver().query(imagesUri, projection, null, null, null);
        try
        {
            // A null cursor skips this, but the first getColumnIndexOrThrow then throws and the
            // catch leaves an empty list; an empty cursor ends the same way at the first
            // getString.
            if (cursor != null) {
                cursor.moveToFirst();
            }
            do {
                FolderItem folder = new FolderItem();

                String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                String folderName = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));

                String fullpath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));


                String path2 = folderName + '/';
                // An image with no bucket name, or one not in its path, has no folder to cut out
                // below; it is skipped and the scan goes on with the next row.
                if (folderName == null || !fullpath.contains(path2)) {
                    continue;
                }
                // Cuts the full path after the last "bucket/" segment, e.g.
                // "/sdcard/DCIM/Camera/a.jpg" with bucket "Camera" gives "/sdcard/DCIM/Camera/".
                String path = fullpath.substring(0, fullpath.lastIndexOf(path2)) + path2;


                // The first image of a path creates its folder with that image as thumbnail and
                // one incrementCount call.
                if (!paths.contains(path))
                {
                    paths.add(path);
                    folder.setPath(path);
                    folder.setName(folderName);
                    folder.setThumbnail(fullpath);
                    folder.incrementCount();

                    folders.add(folder);
                }
                else {

                    // The matching folder takes this image as its thumbnail, so the thumbnail ends
                    // as that folder's last image in query order, and its count goes up by one.
                    for (int i = 0; i < folders.size(); i++) {
                        if (folders.get(i).getPath().equals(path)) {
                            folders.get(i).setThumbnail(fullpath);

                            folders.get(i).incrementCount();
                        }
                    }
                }
            }
            while (cursor.moveToNext());

        }
        catch (Exception e)
        {
            // Any exception ends the scan; folders gathered so far are still returned.
            e.printStackTrace();
        }
        finally
        {
            if (cursor != null) {
                cursor.close();
            }
        }



        // Debug log only, one line per folder with its name, path and count.
        for (int i = 0; i < folders.size(); i++)
        {
            Log.d("picture folders", folders.get(i).getName() + " and path = " + folders.get(i).getPath() + " " + folders.get(i).getCount());
        }

        return folders;
    }


    @Override
    public void onFolderClick(String folderPath, String folderName) {

        // Final copies so the anonymous callback below can capture them.
        final String _folderPath = folderPath;
        final String _folderName = folderName;

        // ImageDisplay opens only when the interstitial callback runs, whether or not the ad
        // showed.
        AdUtils.showInterstitial(Images_Activity.this, new AdUtils.AdCallback() {
            @Override
            public void onAdClosed(boolean success) {
                Intent j = new Intent(Images_Activity.this, ImageDisplay.class);
                // These keys must match the ones ImageDisplay.onCreate reads.
                j.putExtra("folderPath", _folderPath);
                j.putExtra("folderName", _folderName);
                startActivity(j);
            }
        });

    }

    /**
     * Left empty; this screen reacts only to folder taps.
     */
    @Override
    public void onImageClick(ImageViewHolder view, int position, ArrayList<ImageItem> selectedImages) {

    }


   @Override
   public void onBackPressed() {
        final Images_Activity activity = this;
        AdUtils.showExitAd(activity, new AdUtils.AdCallback() {
            @Override
            public void onAdClosed(boolean success) {
                // Finishes after the exit ad callback, whether or not the ad showed.
                finish();
            }
        });

    }
    @Override
    public void onCreate(Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.L);
        recyclerView = findViewById(R.id.G9);

        LinearLayout adContentFrame;
        adContentFrame = findViewById(R.id.F6);
        TextView nativeAdHeadline;
        nativeAdHeadline = (TextView) findViewById(R.id.Xb);
        AdsInitializer.loadNativeAd(Images_Activity.this, adContentFrame,"native", nativeAdHeadline);

        LinearLayout adBannerContentFrame;
        adBannerContentFrame = findViewById(R.id.E6);
        LinearLayout linearLayout = findViewById(R.id.Z6);
        AdsBootstrap.loadNativeBanner(Images_Activity.this,adBannerContentFrame,"native",linearLayout);

        RelativeLayout mAdslayout;
        mAdslayout = findViewById(R.id.D9);
        if (AppPreferences.isQurekaHeaderShow()) {
            mAdslayout.setVisibility(View.VISIBLE);
        } else {
            mAdslayout.setVisibility(View.GONE);
        }

        // The MediaStore scan runs synchronously, before the buttons below are wired up.
        ArrayList<FolderItem> folders = loadFolders();
        // With no folders no adapter is set, so the list stays blank.
        if (!folders.isEmpty())
        {
            FolderAdapter adapter = new FolderAdapter(folders, this, this);


            // Set before setAdapter so the list's first layout runs the animation.
            LayoutAnimationController animation = AnimationUtils.loadLayoutAnimation(this, R.anim.F);
            recyclerView.setLayoutAnimation(animation);


            recyclerView.setAdapter(adapter);
        }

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
                First_Activity.openInChrome(Images_Activity.this);
            }
        });
    }
}
