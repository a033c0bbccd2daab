/*
 * Runs the image screens against FakeMediaStore, registered under the media store authority and
 * seeded with three images: two in Camera and one in Screens. The folder list groups images by
 * folder and opens ImageDisplay with the folder's path and name. With game ads on, the grid puts a
 * null header at the top and maps a tap past it. The viewer keeps the page and the thumbnail strip
 * on the same selected image, and ImageFragment keeps its background when the system recreates it.
 */
package calrivan.screenmirroring.castbrowser.screenmirror.activity.images;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import app.media.util.AppPreferences;
import app.media.util.ImageFragment;
import calrivan.screenmirroring.castbrowser.screenmirror.FakeMediaStore;
import calrivan.screenmirroring.castbrowser.screenmirror.R;

@RunWith(RobolectricTestRunner.class)
public class GalleryScreensTest {

    @Before
    public void setUp() {
        // rows is static, so it is cleared before seeding; registering the provider again creates
        // a new instance, and its onCreate clears the kept cursors.
        FakeMediaStore.rows.clear();
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        image("/sdcard/DCIM/Camera/1.jpg", "Camera");
        image("/sdcard/Pictures/Screens/s.png", "Screens");
        image("/sdcard/DCIM/Camera/2.jpg", "Camera");
    }

    /**
     * BUCKET_ID is the folder name's length, so Camera gets 6, Screens 7, Downloads 9 and Sub 3,
     * giving each folder its own id; FakeMediaStore stores every value as a string.
     */
    private static void image(String path, String folder) {
        FakeMediaStore.add(MediaStore.Images.Media.DATA, path, MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder,
                MediaStore.Images.Media.DISPLAY_NAME, path.substring(path.lastIndexOf('/') + 1),
                MediaStore.Images.Media.BUCKET_ID, folder.length(), MediaStore.Images.Media.SIZE, 100);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void foldersListTheirImagesAndOpenTheTappedOne() {
        image("/sdcard/Download/d.jpg", "Downloads");
        // Rotating by one moves the new Downloads row from last to first, so the rows read d.jpg,
        // 1.jpg, s.png, 2.jpg; the test expects the first listed folder to be Camera with 2
        // images.
        Collections.rotate(FakeMediaStore.rows, 1);
        Images_Activity folders = Robolectric.buildActivity(Images_Activity.class).setup().get();
        idle();
        RecyclerView list = folders.findViewById(R.id.G9);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView count = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.folder_count);
        assertEquals("2", count.getText().toString());

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        Intent next = shadowOf(folders).getNextStartedActivity();
        assertEquals(ImageDisplay.class.getName(), next.getComponent().getClassName());
        // The folder path is the image path up to and including its last slash.
        assertEquals("/sdcard/DCIM/Camera/", next.getStringExtra("folderPath"));
        assertEquals("Camera", next.getStringExtra("folderName"));
    }

    @Test
    public void theGridPutsAHeaderFirstAndTheTapSkipsIt() {
        AppPreferences.setQurekaShowAds("yes");
        // 3.jpg lies in a subfolder of Camera; the grid is expected to hold only the header and
        // the two images directly in Camera.
        image("/sdcard/DCIM/Camera/Sub/3.jpg", "Sub");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ImageDisplay.class)
                .putExtra("folderPath", "/sdcard/DCIM/Camera/").putExtra("folderName", "Camera");
        ImageDisplay grid = Robolectric.buildActivity(ImageDisplay.class, start).setup().get();
        idle();
        assertEquals("Camera", grid.name.getText().toString());
        assertEquals(3, grid.items.size());
        assertNull(grid.items.get(0));
        // The rows are 1.jpg, s.png, 2.jpg, 3.jpg, yet 2.jpg comes right after the header, so the
        // grid lists the Camera images in reverse row order.
        assertEquals("/sdcard/DCIM/Camera/2.jpg", grid.items.get(1).getPath());

        // Adapter position 2 is 1.jpg; with the header skipped it becomes position 1, and
        // selectedImages, which holds no header, is [2.jpg, 1.jpg], so index 1 is 1.jpg.
        grid.rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        idle();
        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals(Image_View_Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("position", -1));
        assertEquals(2, ImageDisplay.selectedImages.size());
        assertEquals("/sdcard/DCIM/Camera/1.jpg", ImageDisplay.selectedImages.get(1).getPath());
    }

    @Test
    public void theViewerKeepsTheThumbnailSelectionOnThePage() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ImageDisplay.class)
                .putExtra("folderPath", "/sdcard/DCIM/Camera/").putExtra("folderName", "Camera");
        // The viewer reads its images from the static selectedImages, which is filled here from a
        // freshly built grid instead of through a tap.
        ImageDisplay.selectedImages = Robolectric.buildActivity(ImageDisplay.class, start).setup().get().items;
        Intent view = new Intent(RuntimeEnvironment.getApplication(), Image_View_Activity.class).putExtra("position", 1);
        Image_View_Activity viewer = Robolectric.buildActivity(Image_View_Activity.class, view).setup().get();
        idle();
        ViewPager pager = viewer.findViewById(R.id.o5);
        assertEquals(1, pager.getCurrentItem());
        // The selected flag marks the thumbnail that matches the current page.
        assertTrue(Image_View_Activity.images.get(1).isSelected());

        RecyclerView strip = viewer.findViewById(R.id.t5);
        // Tapping thumbnail 0 moves the pager to page 0 and moves the selection off image 1.
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(Image_View_Activity.images.get(0).isSelected());
        assertFalse(Image_View_Activity.images.get(1).isSelected());

        // Tapping the thumbnail that is already selected keeps it selected instead of turning it
        // off.
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(Image_View_Activity.images.get(0).isSelected());

        // With no images to show, the viewer finishes itself during setup.
        ImageDisplay.selectedImages = null;
        assertTrue(Robolectric.buildActivity(Image_View_Activity.class, view).setup().get().isFinishing());
    }

    @Test
    public void anImagePageKeepsItsBackgroundWhenTheSystemRecreatesIt() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        ImageFragment page = new ImageFragment();
        page.setBackgroundRes(R.drawable.b4);
        // commitNow adds the fragment right away, so it exists before recreate.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "page").commitNow();
        // recreate destroys and rebuilds the activity, and the fragment manager rebuilds the page
        // itself, so the background has to survive without a second setBackgroundRes call.
        host.recreate();
        View restored = host.get().getSupportFragmentManager().findFragmentByTag("page").requireView();
        assertEquals(R.drawable.b4, shadowOf(restored.findViewById(R.id.M0).getBackground()).getCreatedFromResId());
    }
}
