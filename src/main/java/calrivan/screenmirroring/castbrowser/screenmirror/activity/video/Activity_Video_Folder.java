/*
 * Lists the device's video folders in a RecyclerView and opens the video list screen for a tapped
 * folder. onCreate loads ads, sets the title from the "video_player" extra and wires the back and
 * home buttons. It then starts LoadFoldersTask, which builds the folder list off the UI thread and
 * installs a FolderAdapter when done. Folder taps arrive at onFolderClick, which shows an
 * interstitial and, only after it closes, stores the folder in MediaUtils.currentFolder and starts
 * Activity_Video_List. Back, from the button or the system key, goes through an exit ad before the
 * activity finishes.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity.video;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import mirror.cast.app.core.ads.AdUtils;
import mirror.cast.app.core.ads.AdsBootstrap;
import mirror.cast.app.core.ads.AdsInitializer;
import mirror.cast.app.core.base.BaseActivity;
import mirror.app.common.core.ui.adapter.FolderAdapter;
import app.media.data.model.FolderItem;
import app.media.util.AppPreferences;
import app.media.util.MediaUtils;

import pl.droidsonroids.gif.GifImageView;

import calrivan.screenmirroring.castbrowser.screenmirror.R;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.First_Activity;

public class Activity_Video_Folder extends BaseActivity implements FolderAdapter.OnFolderClickListener {

    /**
     * Replaced twice per load: with an empty list in onPreExecute, then with the grouped result in
     * doInBackground; the adapter gets whichever list is current in onPostExecute.
     */
    public ArrayList<FolderItem> folders;
    public RecyclerView recyclerView;
    public TextView titleText;
    public FolderAdapter folderAdapter;
    public RelativeLayout adContainer;

    public GifImageView  homeGif;

    //<editor-fold desc="onFolderClick Method">
    @Override
    public void onFolderClick(final FolderItem folder) {
        // Navigation runs inside onAdClosed, so the next screen opens only after the ad step
        // reports back, whether or not an ad was actually shown.
        AdUtils.showInterstitial(this, new AdUtils.AdCallback() {
            @Override
            public void onAdClosed(boolean adShown) {
                // Must be set before startActivity, because the list screen's LoadVideosTask reads
                // its videos from MediaUtils.currentFolder rather than from the intent.
                MediaUtils.currentFolder = folder;
                Intent intent = new Intent(Activity_Video_Folder.this, Activity_Video_List.class);
                String foldername=MediaUtils.currentFolder.getName();
                Log.d("dsgdfhdhdh", "onFinishAds:getFoldername " + folder.getName());
                Log.d("dsgdfhdhdh", "onFinishAds:getStr_path " + folder.getPath());
                Log.d("dsgdfhdhdh", "onFinishAds:getStr_thumb " + folder.getThumb());
                Log.d("dsgdfhdhdh", "onFinishAds:getFolderid " + folder.getId());
                String folderpath = folder.getPath();
                // The list screen reads its title from "folderPath"
                intent.putExtra("folderPath",foldername);
                // The "folderName" extra carries the folder's path, which the list screen keeps in
                // its folderName field.
                intent.putExtra("folderName",folderpath);
                startActivity(intent);
            }
        });
    }
    //</editor-fold>

    //<editor-fold desc="onBackPressed Method">
    @Override
    public void onBackPressed() {
        AdUtils.showExitAd(this, new AdUtils.AdCallback() {
            @Override
            public void onAdClosed(boolean adShown) {
                Activity_Video_Folder.this.finish();
            }
        });
    }
    //</editor-fold>

    //<editor-fold desc="onCreate Method">
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_folder);

        AdsInitializer.loadNativeAd(this, findViewById(R.id.native_container), "native",findViewById(R.id.native_loading_text));

        titleText = findViewById(R.id.title_text);
        String title = getIntent().getStringExtra("video_player");
        Log.d("sfgdhdhfhhfht", "onCreate:dfghdfhfhfoldePath " + title);
        titleText.setText(title);

        //<editor-fold desc="Setup Ads">

        AdsBootstrap.loadNativeBanner(this, findViewById(R.id.banner_container), "native",findViewById(R.id.banner_placeholder));
        adContainer = findViewById(R.id.header_ad_layout);
        // The header ad layout is shown or hidden once per onCreate from the stored preference and
        // is not checked again later.
        if (AppPreferences.isQurekaHeaderShow()) {
            adContainer.setVisibility(View.VISIBLE);
        } else {
            adContainer.setVisibility(View.GONE);
        }
        //</editor-fold>

        // <editor-fold default-state="collapsed" desc="Initalize view">
        ImageView backButton = (ImageView) findViewById(R.id.back_button);
        homeGif =  (GifImageView) findViewById(R.id.home_gif);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routes the on-screen back button through onBackPressed so it gets the same
                // exit-ad step as the system back key.
                onBackPressed();
            }
        });

        homeGif.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                First_Activity.openInChrome(Activity_Video_Folder .this);
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.folder_recycler);
        // </editor-fold>

        new LoadFoldersTask().execute();
    }
    //</editor-fold>

    //<editor-fold desc="LoadFoldersTask AsyncTask">
    public class LoadFoldersTask extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the UI thread before doInBackground starts, so folders is
            // non-null while the scan runs.
            folders = new ArrayList<>();
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Runs on a worker thread and touches no views; all RecyclerView work is left to
            // onPostExecute.
            folders = MediaUtils.groupVideosByFolder(Activity_Video_Folder.this);
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Back on the UI thread, the activity is passed as the click listener, which is how
            // folder taps reach onFolderClick.
            folderAdapter = new FolderAdapter(Activity_Video_Folder.this, folders, Activity_Video_Folder.this);

            LayoutAnimationController controller = AnimationUtils.
                    loadLayoutAnimation(Activity_Video_Folder.this, R.anim.recycler_layout_animation);
            // The layout animation is attached before setAdapter so the first layout of the items
            // plays it.
            recyclerView.setLayoutAnimation(controller);
            folderAdapter.setFolders(folders);
            recyclerView.setAdapter(folderAdapter);
        }
    }
    //</editor-fold>
}
