/*
 * Static helpers shared across the app's screens, with state held in public static fields.
 * initConnection stores a ConnectionListener and runs a connectivity check. The listener gets true
 * when a network is connected. Otherwise a retry dialog appears whose buttons either repeat the
 * check or report false. queryVideos reads every external video from MediaStore into VideoItem
 * records with formatted dates and sizes, and groupVideosByFolder buckets those records into
 * FolderItem lists. showLoadingDialog forwards its button tap to the ConfirmListener stored by
 * setClickListener. openScreen turns an integer code into an activity launch.
 */
package app.media.util;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.appopen.AppOpenAd;
import calrivan.screenmirroring.castbrowser.screenmirror.R;

import java.io.File;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.media.data.model.FolderItem;
import app.media.data.model.VideoItem;
import calrivan.screenmirroring.castbrowser.screenmirror.api.MediaSource;
import calrivan.screenmirroring.castbrowser.screenmirror.Mirror_Cast_Activity;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.Cast_Screen_Activity;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.GuideActivity;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.MainActivity;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.Pro_Detial_Activity;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.Pro_Guide_Main;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.Pro_Theme;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.Screen_Cast_Activity;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.Theme_Choose_Activity;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.images.Images_Activity;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.video.Activity_Video_Folder;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.videocall.VideoCall;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.videocall.VideoCall_Age_Activity;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.videocall.VideoCall_Gender_Activity;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.videocall.VideoCall_Name_Activity;
import calrivan.screenmirroring.castbrowser.screenmirror.activity.videocall.VideoCall_Timer_Activity;
import calrivan.screenmirroring.castbrowser.screenmirror.retrofit.Play_Video_Activity;

public class MediaUtils {
    public static Context appContext;
    /**
     * Written only by initConnection and read by checkConnectivity and the confirm dialog's No
     * button. It stays null until initConnection runs, and both readers call it without a null
     * check.
     */
    private static ConnectionListener connectionListener;
    /**
     * Holds the dialog most recently built by showLoadingDialog; each call overwrites it.
     */
    public static Dialog dialog;
    public static Integer counter = 0;
    public static ValueListener boolListener;
    /**
     * Set by setClickListener and invoked when the loading dialog's confirm view is tapped, so it
     * must be set before that tap.
     */
    public static ConfirmListener clickListener;
    public static List<MediaSource.MediaSourceItem> listeners;
    public static ProgressDialog progressDialog;
    public static Dialog alertDialog;
    public static boolean dialogShown;
    public static ArrayList<Integer> themeBackgrounds = new ArrayList<>();
    public static InterstitialAd interstitialAd;
    public static VideoItem currentVideo;
    public static FolderItem currentFolder;
    public static LinearLayout adContainer;
    public static RelativeLayout bannerContainer;
    public static AppOpenAd.AppOpenAdLoadCallback appOpenCallback;
    public static boolean adShown;
    public static Integer selectedAgePosition = 14;
    public static Integer pageIndex = 0;
    public static Integer failCount = 0;
    public static boolean isPremium = false;
    public static Integer playerMode = 0;




    /**
     * Receives true from checkConnectivity when a network is connected, and false when the user
     * taps No in the confirm dialog.
     */
    public interface ConnectionListener {
        public abstract void onConnectionChanged(boolean connected);
    }


    public interface ConfirmListener {
        void onConfirm();
    }

    public interface ValueListener {
        void onValueChanged(Boolean value);
    }

    /**
     * When no network is active or connected, a dialog is shown instead of notifying the listener.
     * Its Retry button calls back into this method, so the check repeats until a network is found
     * or the user taps No.
     */
    private static void checkConnectivity(Context context) {
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {

            try {
                showConfirmDialog(context, context.getString(R.string.C), context.getString(R.string.no_internet_message), "Retry");
                return;
            } catch (NumberFormatException e) {
                return;
            }
        }
        // Reached only when the active network reports connected.
        connectionListener.onConnectionChanged(true);
    }

    public static void refreshConnection(Context context) {
        checkConnectivity(context);
    }



    /**
     * epochMillis must be a decimal count of milliseconds; Long.parseLong throws
     * NumberFormatException for null or non-numeric text. Formatting uses the device's default
     * time zone.
     */
    public static String formatTimestamp(String epochMillis, String dateFormat) {
        long millis = Long.parseLong(epochMillis);
        return DateFormat.format(dateFormat, millis).toString();
    }

    /**
     * A new SimpleDateFormat is built on each call, so calls share no formatter state; the default
     * locale and time zone apply.
     */
    public static String formatDate(long timestamp, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return sdf.format(calendar.getTime());
    }

    /**
     * Same steps as formatDate; callers pass "EEEE" to get the full weekday name in the default
     * locale.
     */
    public static String formatWeekday(long timestamp, String dateFormat) {
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return sdf.format(calendar.getTime());
    }




    /**
     * Chooses the unit by comparing the byte count with 1024², 1024³ and 1024⁴ and divides by the
     * matching power. For example, 1536 becomes "1.50 Kb" and 5242880 becomes "5.00 Mb". Sizes
     * under 1 MB are still shown in Kb, so 512 gives "0.50 Kb". A size of 1024⁴ bytes or more
     * matches no branch and returns the empty string. The decimal separator follows the default
     * locale.
     */
    public static String formatFileSize(long size) {
        String hrSize = "";
        DecimalFormat dec = new DecimalFormat("0.00");
        float fileSize = (float) size;
        if (fileSize < 1048576.0f) {
            hrSize = dec.format(fileSize / 1024.0f) + " Kb";
        } else if (fileSize < 1.07374182E9f) {
            hrSize = dec.format(fileSize / 1048576.0f) + " Mb";
        } else if (fileSize < 1.09951163E12f) {
            hrSize = dec.format(fileSize / 1.07374182E9f) + " Gb";
        }
        return hrSize;
    }

    public static void setClickListener(ConfirmListener listener) {
        clickListener = listener;
    }

    /**
     * Creates a new non-cancelable dialog and stores it in the shared field, replacing any earlier
     * reference.
     */
    public static void showLoadingDialog(Context context) {
        dialog = new Dialog(context);
        // Copies the window's current attributes so that applying them after show() changes only
        // the width and height.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The feature has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_loading);
        dialog.show();
        dialog.getWindow().setAttributes(layoutParams);
        // findViewById finds the confirm view only after setContentView has inflated the layout.
        dialog.findViewById(R.id.layout_confirm).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clickListener.onConfirm();
            }
        });
    }

    /**
     * The listener is stored before the check runs, because the check may call it straight away;
     * the flags argument is not read.
     */
    public static void initConnection(Context context, ConnectionListener listener, boolean... flags) {
        connectionListener = listener;
        checkConnectivity(context);
    }

    /**
     * Unlike checkConnectivity, this only reports the state: it shows no dialog and calls no
     * listener.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    /**
     * Groups videos by the key FolderItem compares on, built from getBucketId() of each video. Folders keep
     * the order in which they first appear in the newest-first query. Each later video for the
     * same folder is appended, and setCount() is given the new list size.
     */
    public static ArrayList<FolderItem> groupVideosByFolder(Activity activity) {
        ArrayList<FolderItem> folderList = new ArrayList<>();
        ArrayList<VideoItem> videoList = queryVideos(activity);
        for (int i = 0; i < videoList.size(); i++) {
            // This probe object serves only to find an existing folder through contains and
            // indexOf. Both scan the list linearly, so grouping costs about videos × folders
            // comparisons.
            FolderItem folderItem = new FolderItem(videoList.get(i).getBucketId(), "", -1, "", "", new ArrayList<>());
            if (folderList.contains(folderItem)) {
                // For example, videos in buckets A, B, A arrive newest first and produce [A with
                // count 2, B with count 1].
                folderList.get(folderList.indexOf(folderItem)).getVideos().add(videoList.get(i));
                folderList.get(folderList.indexOf(folderItem)).setCount(folderList.get(folderList.indexOf(folderItem)).getVideos().size());
            } else {
                ArrayList<VideoItem> videoArray = new ArrayList<>();
                videoArray.add(videoList.get(i));
                // The fallback name is set only when a folder is first created, so later videos in
                // the same folder keep a null getBucketName().
                if (videoList.get(i).getBucketName() == null) {
                    videoList.get(i).setBucketName("Unknown Folder");
                }
                // The folder's path and thumbnail come from the first video seen in that bucket,
                // which is the newest one because of the query's sort order.
                folderList.add(new FolderItem(videoList.get(i).getBucketId(), videoList.get(i).getBucketName(), 1, videoList.get(i).getPath(), videoList.get(i).getThumbnail(), videoArray));
            }
        }
        return folderList;
    }

    public static ArrayList<VideoItem> queryVideos(Activity activity) {
        ArrayList<VideoItem> arraylist = new ArrayList<>();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.BUCKET_ID, MediaStore.Video.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATA, MediaStore.Video.Media.RESOLUTION, MediaStore.Video.Media.DATE_ADDED, MediaStore.Video.Media.DATA};
        // Rows are sorted by DATE_TAKEN, newest first; groupVideosByFolder depends on this order
        // for its folder order and for each folder's thumbnail.
        Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, MediaStore.Video.Media.DATE_TAKEN + " DESC");
        int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        int bucketNameColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME);
        int bucketIdColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_ID);
        int idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID);
        int absolutePathColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
        // getColumnIndex returns -1 when the column is absent, while the OrThrow calls above throw
        // instead.
        int titleColumn = cursor.getColumnIndex(MediaStore.Video.Media.TITLE);
        int durationColumn = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
        int fileNameColumn = cursor.getColumnIndex(MediaStore.Video.Media.DATA);
        cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_ADDED);
        // The cursor is used before this null check, so a null cursor has already thrown by this
        // point.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                String title = cursor.getString(titleColumn);
                int duration = cursor.getInt(durationColumn);
                String filepath = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATA));
                String bucketName = cursor.getString(bucketNameColumn);
                int bucketId = cursor.getInt(bucketIdColumn);
                String absolutePath = cursor.getString(absolutePathColumn);
                String thumbnail = cursor.getString(dataColumn);
                int id = cursor.getInt(idColumn);
                String fileName = cursor.getString(fileNameColumn);
                String resolution = cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.RESOLUTION));
                // date_added is stored in seconds; the formatters expect milliseconds
                long dateAdded = cursor.getLong(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)) * 1000L;
                try {
                    formatTimestamp(cursor.getString(cursor.getColumnIndex(MediaStore.Video.Media.DATE_ADDED)), "dd/MM/yyyy");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A file missing on disk keeps a size of 0, so formatFileSize shows "0.00 Kb" for
                // it.
                File file = new File(fileName);
                long fileSize = 0;
                if (file.exists()) {
                    fileSize = file.length();
                }

                // The file's last-modified time is preferred. MediaStore's date_added, already
                // converted to milliseconds, is used only when the file is missing.
                String time;
                if (file.exists()) {
                    time = formatTimestamp(String.valueOf(file.lastModified()), "dd/MM/yyyy");
                } else {
                    time = formatDate(dateAdded, "dd/MM/yyyy");
                }
                // Both sides are dd/MM/yyyy strings, so any time on the current calendar day
                // becomes "Today" and any time on the previous day becomes "Yesterday".
                if (time.equals(getRelativeDate(1))) {
                    time = "Today";
                } else if (time.equals(getRelativeDate(2))) {
                    time = "Yesterday";
                }
                // hh is a 12-hour clock, so the AM/PM marker tells 13:05 (01:05:00 PM) from 01:05.
                String timeOfDay = formatDate(dateAdded, "hh:mm:ss a");
                // The weekday and time of day always come from date_added, even when the date
                // label came from the file's modification time.
                VideoItem videoItem = new VideoItem(id, title, duration, filepath, bucketName, bucketId, thumbnail, absolutePath, fileName, resolution, time, formatFileSize(fileSize), formatWeekday(dateAdded, "EEEE"), timeOfDay, fileSize);
                arraylist.add(videoItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        return arraylist;
    }

    /**
     * 2 moves the calendar back one day. Every other value, not only 1, leaves it on today's date,
     * formatted as dd/MM/yyyy.
     */
    public static String getRelativeDate(int day) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar instance = Calendar.getInstance();
        if (day == 2) {
            instance.add(Calendar.DATE, -1);
        } else if (day == 1) {
            instance.add(Calendar.DATE, 0);
        }
        return simpleDateFormat.format(instance.getTime());
    }




    public static ConnectionListener getConnectionListener() {
        return connectionListener;
    }

    // Alert dialog that retries the connectivity check or reports failure
    public static void showConfirmDialog(final Context context, String title, String message, String value) {
        // The dialog cannot be cancelled, so the user must pick a button. The positive button
        // repeats the connectivity check, which may open this dialog again. The No button needs
        // initConnection to have set the listener.
        new AlertDialog.Builder(context).setIcon(android.R.drawable.ic_dialog_alert).setTitle(title).setMessage(message).setCancelable(false).setPositiveButton(value, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                refreshConnection(context);
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                getConnectionListener().onConnectionChanged(false);
            }
        }).show();
    }

    // Opens the screen that matches the given code
    public static void openScreen(final int open_screen, Context context, String nextUrl) {


        // Only codes 2 to 9 and 12 to 21 start an activity; 3 and 17 open the same screen. Any
        // other code does nothing. nextUrl is passed as an extra only for codes 3, 5, 6, 7 and 17.
        if (open_screen == 2) {
            Intent intent = new Intent();
            intent.setClass(context, MainActivity.class);
            context.startActivity(intent);
        } else if (open_screen == 3) {
            Intent intent = new Intent();
            intent.setClass(context, Activity_Video_Folder.class);
            intent.putExtra("video_player", nextUrl);
            context.startActivity(intent);
        } else if (open_screen == 4) {
            Intent intent = new Intent();
            intent.setClass(context, Pro_Theme.class);
            context.startActivity(intent);
        } else if (open_screen == 5) {
            Intent intent = new Intent();
            intent.setClass(context, Theme_Choose_Activity.class);
            intent.putExtra("theme_position", nextUrl);
            context.startActivity(intent);
        } else if (open_screen == 6) {
            Intent intent = new Intent();
            intent.setClass(context, Play_Video_Activity.class);
            intent.putExtra("video_path", nextUrl);
            context.startActivity(intent);
        } else if (open_screen == 7) {
            Intent intent = new Intent(context, GuideActivity.class);
            intent.putExtra("type", nextUrl);
            context.startActivity(intent);
        } else if (open_screen == 8) {
            Intent intent = new Intent();
            intent.setClass(context, Pro_Detial_Activity.class);
            context.startActivity(intent);
        } else if (open_screen == 9) {
            Intent intent = new Intent();
            intent.setClass(context, Pro_Guide_Main.class);
            context.startActivity(intent);
        } else if (open_screen == 12) {
            Intent intent = new Intent();
            intent.setClass(context, VideoCall_Name_Activity.class);
            context.startActivity(intent);

        } else if (open_screen == 13) {
            Intent intent = new Intent();
            intent.setClass(context, VideoCall_Gender_Activity.class);
            context.startActivity(intent);

        } else if (open_screen == 14) {
            Intent intent = new Intent();
            intent.setClass(context, VideoCall_Age_Activity.class);
            context.startActivity(intent);

        } else if (open_screen == 15) {
            Intent intent = new Intent();
            intent.setClass(context, VideoCall.class);
            context.startActivity(intent);

        } else if (open_screen == 16) {
            Intent intent = new Intent();
            intent.setClass(context, Images_Activity.class);
            context.startActivity(intent);

        } else if (open_screen == 17) {
            Intent intent = new Intent();
            intent.setClass(context, Activity_Video_Folder.class);
            intent.putExtra("video_player", nextUrl);
            context.startActivity(intent);
        } else if (open_screen == 18) {
            Intent intent = new Intent();
            intent.setClass(context, VideoCall_Timer_Activity.class);
            context.startActivity(intent);
        } else if (open_screen == 19) {
            Intent intent = new Intent();
            intent.setClass(context, Screen_Cast_Activity.class);
            context.startActivity(intent);
        } else if (open_screen == 20) {
            Intent intent = new Intent();
            intent.setClass(context, Mirror_Cast_Activity.class);
            context.startActivity(intent);
        } else if (open_screen == 21) {
            Intent intent = new Intent();
            intent.setClass(context, Cast_Screen_Activity.class);
            context.startActivity(intent);
        }
    }


}
