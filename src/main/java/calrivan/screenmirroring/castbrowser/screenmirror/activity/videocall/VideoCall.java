/*
 * Runs a call screen: a SurfaceView shows the camera preview, and the remote side is bound one
 * second after creation. If the stored live status is the string "true", a VideoView loops a
 * randomly numbered clip from the stored clip host. Otherwise a five second countdown ends in a
 * non-cancelable no-one-online dialog. Back, the cut-call button and the dialog's retry button all
 * go through onBackPressed, which stops the countdown, shows an exit ad, then releases the camera
 * and opens the reconnect screen. The camera field is shared by the surface callbacks, the rotate
 * button and the lifecycle methods, and soundOn is shared by the sound toggle and the player's
 * prepare callback.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity.videocall;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.tuyenmonkey.mkloader.MKLoader;

import java.io.IOException;
import java.util.Random;

import mirror.cast.app.core.ads.AdUtils;
import mirror.cast.app.core.base.BaseActivity;
import app.media.util.AppPreferences;

import calrivan.screenmirroring.castbrowser.screenmirror.R;

public class VideoCall extends BaseActivity implements SurfaceHolder.Callback {

    public SurfaceView cameraPreview;
    /**
     * Opened by surfaceCreated and by each rotate tap, and released by surfaceDestroyed, onDestroy
     * and the back flow.
     */
    public Camera camera;
    public VideoView videoView;
    public CountDownTimer countdownTimer;
    public TextView statusText;
    /**
     * Read in onPrepared, so a sound choice made before the clip is ready still applies once it
     * plays.
     */
    public boolean soundOn = true;
    public ImageView soundIcon;
    public Button retryButton;
    public Button closeButton;
    public Dialog noOneDialog;
    public RelativeLayout overlayLayout;
    public boolean usingFrontCamera = false;
    /**
     * Null until the clip is prepared; the sound toggle checks for this before changing the
     * volume.
     */
    public MediaPlayer mediaPlayer;
    public MKLoader loadingIndicator;



    private void showNoOneOnlineDialog() {
        noOneDialog = new Dialog(this);
        noOneDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        noOneDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        noOneDialog.setContentView(R.layout.F0);
        noOneDialog.getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
        );
        // The dialog is not cancelable, so neither back nor an outside tap dismisses it. With the
        // close button hidden below, retry is the only action, and it leaves the screen through
        // onBackPressed.
        noOneDialog.setCancelable(false);
        noOneDialog.show();

        // These views are looked up after show(), from the dialog's own content rather than from
        // the activity layout.
        statusText = noOneDialog.findViewById(R.id.gc);
        retryButton = noOneDialog.findViewById(R.id.O1);
        closeButton = noOneDialog.findViewById(R.id.N1);

        statusText.setText("Currently No One is online. Try Again!");
        closeButton.setVisibility(View.GONE);

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noOneDialog.dismiss();
                onBackPressed();
            }
        });
    }

    private void startCountdownTimer(int durationInSeconds) {
        // Counts down a fixed 5000 ms in 1000 ms ticks and does nothing on each tick; only
        // onFinish acts.
        countdownTimer = new CountDownTimer(5 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                showNoOneOnlineDialog();
            }
        }.start();
    }

    @Override
    public void onBackPressed() {
        // Cancelled first, so the countdown cannot open the no-one-online dialog while the exit ad
        // is up.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

        AdUtils.showExitAd(this, new AdUtils.AdCallback() {
            @Override
            public void onAdClosed(boolean success) {
                // Teardown waits for the ad callback and runs whatever its success flag says. The
                // camera is released, the reconnect screen is opened, and this screen is finished
                // so back does not return to it.
                camera.release();
                Intent i = new Intent(VideoCall.this, VideoCall_Reconnect_Call.class);
                startActivity(i);
                finish();
            }
        });
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.Y);
        cameraPreview = findViewById(R.id.Ua);
        // The camera is opened and previewed from the surface callbacks registered here, not from
        // onCreate.
        cameraPreview.getHolder().addCallback(this);
        cameraPreview.getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        loadingIndicator = findViewById(R.id.E7);


        // The call views are bound one second after creation, on the looper of the thread that
        // created the Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // A call already left has nothing to bind, and no countdown is started for it.
                if (isDestroyed()) {
                    return;
                }
                videoView = findViewById(R.id.Cc);
                soundIcon = findViewById(R.id.p5);
                soundIcon.setOnClickListener(new SoundToggleListener());

                LinearLayout rotateCamera = findViewById(R.id.d);
                rotateCamera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each tap stops and releases the current camera before opening another,
                        // because Camera.open fails on a camera that is still held. A set flag is
                        // cleared and the front camera opened; a clear flag is set and the back
                        // camera opened. Either way the preview is reattached to the same surface
                        // with a 90 degree display rotation.
                        if (usingFrontCamera) {
                            usingFrontCamera = false;
                            camera.stopPreview();
                            camera.release();
                            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
                            try {
                                camera.setPreviewDisplay(cameraPreview.getHolder());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            camera.setDisplayOrientation(90);

                            camera.startPreview();
                        } else {
                            usingFrontCamera = true;
                            camera.stopPreview();
                            camera.release();
                            camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
                            try {
                                camera.setPreviewDisplay(cameraPreview.getHolder());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            camera.setDisplayOrientation(90);
                            camera.startPreview();
                        }
                    }
                });

                ImageView cutCall = findViewById(R.id.k3);

                cutCall.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                });


                getWindow().setFormat(PixelFormat.UNKNOWN);
                // The status is compared with the exact string "true", so any other value,
                // including a different letter case, takes the countdown branch.
                if (AppPreferences.getLiveStatus().equals("true")) {


                    Random random = new Random();
                    // nextInt(255) yields 0 to 254, so the path ends in vids/0.mp4 through
                    // vids/254.mp4; a draw of 37, for example, gives the clip host followed by
                    // vids/37.mp4.
                    int randomNumber = random.nextInt(255);

                    String videoPath = AppPreferences.getClipHost() + "vids/" + randomNumber + ".mp4";
                    Uri videoUri = Uri.parse(videoPath);

                    videoView.setVideoURI(videoUri);

                } else {
                    startCountdownTimer(5);
                }

                videoView.requestFocus();

                videoView.start();

                videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // The player is kept so the sound toggle can change its volume later. The
                        // current soundOn value is applied here because the icon may have been
                        // tapped before the clip was ready.
                        mediaPlayer = mp;

                        if (soundOn) {
                            mediaPlayer.setVolume(1.0f, 1.0f); // Enable sound
                        } else {
                            mediaPlayer.setVolume(0.0f, 0.0f); // Mute sound
                        }
                        // Looping keeps the clip playing for as long as the screen stays; the
                        // loader is hidden only once preparation has finished.
                        mediaPlayer.setLooping(true);

                        loadingIndicator.setVisibility(View.GONE);


                    }
                });


                overlayLayout = findViewById(R.id.N6);



            }
        }, 1 * 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        camera.release();
        // A countdown still running would show its dialog on this finished screen.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        try {
            // Only the preview stops; the camera stays open, and surfaceCreated or surfaceChanged
            // start the preview again.
            camera.stopPreview();
        } catch (Exception e) {
            // ignore exception
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Each new surface opens the front camera, whatever the rotate button chose last, and
        // shows the preview turned 90 degrees.
        camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
        try {
            camera.setPreviewDisplay(cameraPreview.getHolder());
        } catch (IOException e) {
            e.printStackTrace();
        }
        camera.setDisplayOrientation(90);
        camera.startPreview();
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        // The sensor orientation used below is read for the back camera.
        Camera.CameraInfo info = new Camera.CameraInfo();

        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);

        int degree = 0;
        // Turns the display's Surface rotation constant into degrees; degree stays 0 for any other
        // value.
        switch (getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_0:
                degree = 0;
                break;
            case Surface.ROTATION_90:
                degree = 90;
                break;
            case Surface.ROTATION_180:
                degree = 180;
                break;
            case Surface.ROTATION_270:
                degree = 270;
                break;
        }
        Camera.Parameters parameters = camera.getParameters();

        // Adding 360 before the modulo keeps the result in 0..359. A sensor at 90 with the display
        // at 270 gives (90 - 270 + 360) % 360 = 180, and with the display at 0 it gives 90. This
        // sets the rotation recorded for captured pictures, while the on-screen preview keeps its
        // fixed 90 degrees.
        parameters.setRotation((info.orientation - degree + 360) % 360);
        camera.setParameters(parameters);
        camera.setDisplayOrientation(90);
        // The preview is restarted after the new parameters are set, on every surface change.
        camera.startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The camera is let go with its surface; surfaceCreated opens it again when the surface
        // comes back.
        camera.release();
    }








    public class SoundToggleListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Flips soundOn and swaps the icon between its two drawables. The volume changes here
            // only if a player has been prepared; otherwise onPrepared applies the flag once the
            // clip is ready.
            if (soundOn) {
                soundOn = false;
                soundIcon.setBackgroundResource(0); // Remove background
                soundIcon.setBackgroundResource(R.drawable.P5); // Set new background
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(0.0f, 0.0f); // Mute sound
                }
            } else {
                soundOn = true;
                soundIcon.setBackgroundResource(0); // Remove background
                soundIcon.setBackgroundResource(R.drawable.O5); // Set new background
                if (mediaPlayer != null) {
                    mediaPlayer.setVolume(1.0f, 1.0f); // Enable sound
                }
            }
        }
    }
}
