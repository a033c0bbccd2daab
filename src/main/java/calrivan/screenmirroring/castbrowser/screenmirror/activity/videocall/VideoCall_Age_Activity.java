/*
 * Shows a horizontal snapping picker of ages between a native ad, a native banner and an optional
 * header, and moves on to the timer screen after an interstitial. On every scroll callback, the
 * middle visible adapter index is worked out from the layout manager's first and last visible
 * positions, and the whole adapter is then redrawn. Back and the back icon leave through an exit
 * ad.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity.videocall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.annotation.NonNull;

import java.util.ArrayList;

import mirror.cast.app.core.ads.AdUtils;
import mirror.cast.app.core.ads.AdsBootstrap;
import mirror.cast.app.core.ads.AdsInitializer;
import mirror.cast.app.core.base.BaseActivity;
import mirror.cast.app.core.ui.adapter.NamedToggleAdapter;
import app.media.util.AppPreferences;
import app.media.util.MediaUtils;
import app.media.util.NamedToggle;

import pl.droidsonroids.gif.GifImageView;

import calrivan.screenmirroring.castbrowser.screenmirror.R;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.First_Activity;

/**
 * Age picker screen that leads to the timer screen. The selected age here lives only in the layout
 * manager and MediaUtils.selectedAgePosition.
 */
public class VideoCall_Age_Activity extends BaseActivity {

    public RecyclerView ageRecyclerView;
    public PickerLayoutManager pickerLayoutManager;
    public ArrayList<NamedToggle> ageItems = new ArrayList<>();

    @Override
    public void onBackPressed() {
        // Leaving waits for the exit ad callback and finishes whatever its success flag says.
        AdUtils.showExitAd(this, new AdUtils.AdCallback() {
            @Override
            public void onAdClosed(boolean success) {
                finish();
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.Z);


        LinearLayout adContainer = findViewById(R.id.F6);
        TextView ad = findViewById(R.id.Xb);
        AdsInitializer.loadNativeAd(this, adContainer, "native", ad);

        LinearLayout bannerAdContainer = findViewById(R.id.E6);
        LinearLayout bannerAdUnit = findViewById(R.id.Z6);
        AdsBootstrap.loadNativeBanner(this, bannerAdContainer, "native", bannerAdUnit);


        RelativeLayout admob_Layout = findViewById(R.id.D9);
        // The header block appears only when the stored preference allows it; otherwise GONE takes
        // away its space as well.
        if (AppPreferences.isQurekaHeaderShow()) {
            admob_Layout.setVisibility(View.VISIBLE);
        } else {
            admob_Layout.setVisibility(View.GONE);
        }
        ageRecyclerView = findViewById(R.id.i9);
        // Scale reduction 0.99 and distance ratio 0.2 make the wheel much steeper than the
        // defaults. On a list 1000 px wide, only children within 100 px of the center grow, from
        // 0.81 at that distance to 1.8 at the center, with alpha half of that.
        pickerLayoutManager = new PickerLayoutManager(this, RecyclerView.HORIZONTAL, false);
        pickerLayoutManager.setAlphaEnabled(true);
        pickerLayoutManager.setScaleReduction(0.99f);
        pickerLayoutManager.setDistanceRatio(0.2f);
        pickerLayoutManager.setLinkedManager(pickerLayoutManager);

        // The snap helper settles each fling with one item centered, so scrolling stops on a whole
        // item.
        new LinearSnapHelper().attachToRecyclerView(ageRecyclerView);
        ageRecyclerView.setLayoutManager(pickerLayoutManager);

        // Ages 16..100, followed by blank entries so the last ages can reach the center.
        for (int i = 16; i < 104; i++) {
            String numberString = String.valueOf(i);
            // Indices 0..84 hold ages 16..100 and indices 85..87 hold blank strings, 88 items in
            // all; for n up to 84, index n is age n + 16.
            if (i <= 100){
                ageItems.add(new NamedToggle(numberString, false));
            } else{
                ageItems.add(new NamedToggle("", false));
            }
        }

        NamedToggleAdapter ageAdapter = new NamedToggleAdapter(this, ageItems);
        ageRecyclerView.setAdapter(ageAdapter);


        ImageView back = findViewById(R.id.A5);
        GifImageView imgChrome = findViewById(R.id.Z5);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        imgChrome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                First_Activity.openInChrome(VideoCall_Age_Activity.this);

            }
        });

        ageRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Log.d("NumberSelect", "selected state +===> " + dx);
                // The middle is an adapter index, not an age. If the first visible position is 10
                // and the last is 14, end is 4 and middle is 4 / 2 + 10 = 12, which is age 28.
                // With an even span such as 10..13, integer division gives 11.
                int start = pickerLayoutManager.findFirstVisibleItemPosition();
                int end = pickerLayoutManager.findLastVisibleItemPosition() - start;
                int middle = Math.abs(end) / 2 + start;
                // The shared position is updated on every scroll callback, and the adapter then
                // redraws all items so it can highlight the middle one.
                MediaUtils.selectedAgePosition = middle;
                Log.d("NumberSelect", "selected middle +===> " + middle);
                ageAdapter.notifyDataSetChanged();
            }
        });

        ageRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false leaves every touch to the RecyclerView's own scrolling.
                return false;
            }
        });


        LinearLayout btnNext = findViewById(R.id.G5);
        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The timer screen opens only from the interstitial callback, whatever its success
                // flag says. This screen is finished so back does not return to the picker.
                AdUtils.showInterstitial(VideoCall_Age_Activity.this, new AdUtils.AdCallback() {
                    @Override
                    public void onAdClosed(boolean success) {
                        Intent i = new Intent(VideoCall_Age_Activity.this, VideoCall_Timer_Activity.class);
                        startActivity(i);
                        finish();
                    }
                });
            }
        });

    }
}
