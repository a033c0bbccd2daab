/*
 * Lists the device's videos from MediaStore in a RecyclerView, newest first, and opens a tapped
 * video through MediaUtils.openScreen. onCreate sets up the ads, the header and the back and home
 * buttons. It then calls loadVideos, which fills videoItems and attaches the adapter before the
 * touch listener is added. Taps are resolved by position in videoItems, the same list the adapter
 * is built from. Back exits through an exit ad.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mirror.cast.app.core.ads.AdUtils;
import mirror.cast.app.core.ads.AdsBootstrap;
import mirror.cast.app.core.ads.AdsInitializer;
import mirror.app.common.core.ui.adapter.VideoAdapter;
import mirror.cast.app.core.base.BaseActivity;
import app.media.util.AppPreferences;
import app.media.util.MediaUtils;
import app.media.util.RecyclerTouchListener;
import app.media.data.model.VideoItem;

import pl.droidsonroids.gif.GifImageView;

import calrivan.screenmirroring.castbrowser.screenmirror.R;

public class Video_Player_Activity extends BaseActivity {
    private RecyclerView videoRecyclerView;
    public ImageView backButton;
    public GifImageView homeButton;
    /**
     * Filled only by loadVideos and read by the click handler; rows are appended without clearing
     * the list first.
     */
    public ArrayList<VideoItem> videoItems = new ArrayList<>();

    @Override
    public void onBackPressed() {
        AdUtils.showExitAd(this, new AdUtils.AdCallback() {
            @Override
            public void onAdClosed(boolean shown) {
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.e0);
        videoRecyclerView = findViewById(R.id.J9);
        AdsInitializer.loadNativeAd(this, (LinearLayout) findViewById(R.id.F6), "native",  (TextView)findViewById(R.id.Xb));
        AdsBootstrap.loadNativeBanner(this, (LinearLayout) findViewById(R.id.E6), "native", (LinearLayout) findViewById(R.id.Z6));

        RelativeLayout rlHeader = findViewById(R.id.D9);
        if(AppPreferences.isQurekaHeaderShow()) {
            rlHeader.setVisibility(View.VISIBLE);
        } else {
            rlHeader.setVisibility(View.GONE);
        }

        backButton = findViewById(R.id.Y5);
        homeButton = findViewById(R.id.Z5);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                First_Activity.openInChrome(Video_Player_Activity.this);
            }
        });

        // ContentResolver.query runs synchronously, so the list and adapter are ready before
        // onCreate returns.
        loadVideos();

        videoRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, videoRecyclerView, new RecyclerTouchListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 is the video with the latest DATE_TAKEN, because of the descending
                // sort; its path goes to openScreen with code 6.
                String videoPath = videoItems.get(position).getPath();
                MediaUtils.openScreen(6, Video_Player_Activity.this, videoPath);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
    }

    public void loadVideos() {
        Uri collection;
        collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // Images.Media.DATA and Video.VideoColumns.DATA both name the _data column, so each item's
        // thumbnail string is the same as its path.
        String[] PROJECTION_IMAGE = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.MediaColumns._ID, MediaStore.Video.VideoColumns.DATA};

        // No selection and no arguments, so every video row this app can see is returned, newest
        // DATE_TAKEN first.
        Cursor imageCursor = getApplicationContext().getContentResolver().query(collection, PROJECTION_IMAGE, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");

        // getColumnIndexOrThrow throws IllegalArgumentException for a missing column instead of
        // returning -1.
        int column_index_data = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        int column_index_folder_name = imageCursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        int column_id = imageCursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
        int column_thumbnail = imageCursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA);

        // The cursor starts before the first row, so an empty result skips the loop and the
        // adapter gets an empty list.
        while (imageCursor.moveToNext()) {
            String absolutePathOfApks = imageCursor.getString(column_index_data);
            Log.e("Column", absolutePathOfApks);
            Log.e("column_id", imageCursor.getString(column_id));
            Log.e("thum", imageCursor.getString((column_thumbnail)));
            VideoItem item = new VideoItem();
            item.setSelected(false);
            item.setPath(absolutePathOfApks);
            item.setThumbnail(imageCursor.getString((column_thumbnail)));
            videoItems.add(item);
        }
        imageCursor.close();

        // The adapter receives this same list object, so click positions refer to the list it was
        // given.
        VideoAdapter adapter = new VideoAdapter(Video_Player_Activity.this, videoItems);
        videoRecyclerView.setAdapter(adapter);

    }
}
