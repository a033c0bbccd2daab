/*
 * Shows the videos of the folder chosen on the folder screen in a two-column grid and opens a
 * tapped video. The folder comes from the shared MediaUtils.currentFolder, not from the intent;
 * the intent supplies only the title and the folderName value. LoadVideosTask reads the folder's
 * videos off the UI thread. When a native ad is loaded or the ads preference is "yes", it prepends
 * a null header entry through prepareList and makes position 0 span both columns. onVideoClick
 * either hands the path to MediaUtils.openScreen, or shows an interstitial and then starts
 * VideoPlayerActivity with the video stored in MediaUtils.currentVideo.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity.video;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mirror.cast.app.core.ads.AdUtils;
import mirror.cast.app.core.ads.AdsBootstrap;
import mirror.cast.app.core.ads.AdsInitializer;
import mirror.cast.app.core.base.BaseActivity;
import mirror.app.common.core.ui.adapter.VideoAdapter;
import app.media.data.model.VideoItem;
import app.media.util.AppPreferences;
import app.media.util.MediaUtils;

import pl.droidsonroids.gif.GifImageView;

import calrivan.screenmirroring.castbrowser.screenmirror.R;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.First_Activity;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.video.player.VideoPlayerActivity;

public class Activity_Video_List extends BaseActivity implements VideoAdapter.OnVideoClickListener {

    /**
     * Holds the "folderName" extra, which the folder screen fills with the folder's path.
     */
    public String folderName;
    public TextView titleText;
    public RecyclerView recyclerView;
    /**
     * Created in onCreate but attached to the RecyclerView only in onPostExecute, after the span
     * rule has been chosen.
     */
    public GridLayoutManager gridLayoutManager;
    public ArrayList<VideoItem> videos;

    // ========== VideoAdapter.OnVideoClickListener ==========

    @Override
    public void onVideoClick(final VideoItem video) {
        // When MediaUtils.playerMode is 1, MediaUtils.openScreen handles the video path and no
        // ad or player is shown.
        if (MediaUtils.playerMode == 1) {
            MediaUtils.openScreen(6, Activity_Video_List.this, video.getPath());
        } else {
            AdUtils.showInterstitial(this, new AdUtils.AdCallback() {
                @Override
                public void onAdClosed(boolean adShown) {
                    // Stored before starting the player because VideoPlayerActivity reads its
                    // video from MediaUtils.currentVideo in onCreate, not from the intent.
                    MediaUtils.currentVideo = video;
                    Intent intent = new Intent(Activity_Video_List.this, VideoPlayerActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    // ========== Navigation ==========

    @Override
    public void onBackPressed() {
        // The activity finishes only once the exit-ad step calls back.
        AdUtils.showExitAd(this, new AdUtils.AdCallback() {
            @Override
            public void onAdClosed(boolean adShown) {
                Activity_Video_List.this.finish();
            }
        });
    }

    // ========== onCreate ==========

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        AdsInitializer.loadNativeAd(this, findViewById(R.id.native_container), "native",findViewById(R.id.native_loading_text));

        // <editor-fold default-state="collapsed" desc="Initalize view">
        titleText = findViewById(R.id.title_text);
        // The title is the "folderPath" extra, which the folder screen fills with the folder's
        // name.
        titleText.setText(getIntent().getStringExtra("folderPath"));
        folderName = getIntent().getStringExtra("folderName");

        // Two columns, vertical scrolling, not reversed, so adapter positions fill the rows left
        // to right.
        gridLayoutManager = new GridLayoutManager(Activity_Video_List.this, 2, GridLayoutManager.VERTICAL, false);

        RelativeLayout adContainer = findViewById(R.id.header_ad_layout);
        // Read once per onCreate from the stored preference.
        if (AppPreferences.isQurekaHeaderShow()) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }

        ImageView backButton = (ImageView) findViewById(R.id.back_button);
        ImageView homeGif = (GifImageView) findViewById(R.id.home_gif);
        backButton.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { onBackPressed(); } });
        homeGif.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { First_Activity.openInChrome(Activity_Video_List.this); } });

        recyclerView = (RecyclerView) findViewById(R.id.video_recycler);
        // </editor-fold>

        new LoadVideosTask().execute();
    }

    // ========== Load Videos ==========

    public class LoadVideosTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread before doInBackground, so videos is non-null
            // while the background step runs.
            videos = new ArrayList<>();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Precondition: the folder screen set MediaUtils.currentFolder before starting this
            // activity; its list of videos is used as returned.
            videos = MediaUtils.currentFolder.getVideos();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Starts empty and is replaced in each branch below.
            ArrayList<VideoItem> prepared_list = new ArrayList<VideoItem>();

            // Both header branches do the same work: the header entry is added when a native ad is
            // already loaded, or otherwise when the ads preference equals "yes" exactly.
            if (AdsBootstrap.nativeAd != null) {
                // The header entry at position 0 spans the full row
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int i) {
                        if (i == 0) { return 2; } else { return 1; }
                    }
                });
                recyclerView.setLayoutManager(gridLayoutManager);
                // Example: with three videos the adapter gets [null, v1, v2, v3]; position 0 spans
                // both columns, v1 and v2 share the second row and v3 sits alone in the third.
                prepared_list = Activity_Video_List.prepareList(Activity_Video_List.this, videos);
            } else if (AppPreferences.getQurekaShowAds().equals("yes")) {
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int i) {
                        if (i == 0) { return 2; } else { return 1; }
                    }
                });
                recyclerView.setLayoutManager(gridLayoutManager);
                prepared_list = Activity_Video_List.prepareList(Activity_Video_List.this, videos);
            } else {
                // Without a header no span lookup is set, so every cell spans one column and the
                // adapter gets the folder's list itself.
                prepared_list = videos;
                recyclerView.setLayoutManager(gridLayoutManager);
            }

            VideoAdapter videoAdapter = new VideoAdapter(Activity_Video_List.this, prepared_list);
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(Activity_Video_List.this, R.anim.recycler_layout_animation);
            // The animation is set before setAdapter so the first layout of the grid plays it.
            recyclerView.setLayoutAnimation(controller);
            recyclerView.setAdapter(videoAdapter);
        }
    }

    // ========== prepareList ==========

    public static ArrayList prepareList(Activity_Video_List context, ArrayList<VideoItem> videoList) {
        // Delegates to the instance method on the given activity; the raw ArrayList return type
        // lets the result be assigned to prepared_list without a cast.
        return context.addHeaderEntry(videoList);
    }

    /**
     * Returns a new list one longer than the input and leaves the input list unchanged; an empty
     * folder yields a list holding only the null entry.
     */
    private ArrayList<VideoItem> addHeaderEntry(ArrayList<VideoItem> videoList) {
        // Clears the shared AdsBootstrap.pendingAds every time a list is prepared.
        AdsBootstrap.pendingAds.clear();
        ArrayList<VideoItem> newList = new ArrayList<>();
        // The null at index 0 is the slot that the span lookup widens to two columns, so every
        // real video moves up by one position.
        newList.add(null);
        newList.addAll(videoList);
        return newList;
    }
}
