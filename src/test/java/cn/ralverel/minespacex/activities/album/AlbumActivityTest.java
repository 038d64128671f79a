/*
 * Gives two diaries in two diary books their own images, then opens the album from the Mine tab of
 * the main screen. The album is expected to list one row, for the Home book's Garden diary.
 * Garden's first two image views get pictures, and the third stays empty. withImages writes small
 * PNG files into the app's files directory and stores their paths on a diary.
 */
package cn.ralverel.minespacex.activities.album;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.components.datastruction.Url;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.database.diary.DiaryBook;
import cn.ralverel.minespacex.databinding.RelistAlbumItemBinding;

/** The album: the images of the selected book's diaries. */
@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {

    @Before
    public void setUp() {
        AppRunner.freshInstall();
    }

    @Test
    public void theAlbumShowsTheImagesOfTheBooksDiaries() throws Exception {
        // Both diaries get images, but only Home's diary is expected in the album, so the list
        // must have exactly one row.
        DiaryBook home = AppRunner.book("Home");
        withImages(AppRunner.diary(home, "Garden", "2026-10-01", false), 2);
        withImages(AppRunner.diary(AppRunner.book("Work"), "Office", "2026-10-02", false), 1);
        MainActivity main = AppRunner.startToMain();
        main.binding.appBarMain.contentMain.navBtmMain.setSelectedItemId(R.id.nav_btm_main_mine);
        AppRunner.tap(main, R.id.currencyBtnAlbum);
        AlbumActivity album = AppRunner.next(main, AlbumActivity.class);
        RecyclerView list = album.binding.recyclerView;
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 1);

        assertTrue(AppRunner.rows(list).get(0).contains("Garden"));
        RelistAlbumItemBinding row = DataBindingUtil.findBinding(list.getChildAt(0));
        // Images appear only after loading, so the test waits for both views; Garden has two
        // images, so the third view has none.
        AppRunner.waitFor(() -> row.i1.getDrawable() != null && row.i2.getDrawable() != null);
        assertNull(row.i3.getDrawable());
    }

    /**
     * Writes count 8-by-8 PNG files named from the diary title and an index, so two diaries with
     * the same title would overwrite each other's files. The paths are then saved on the diary
     * through the DAO.
     */
    private static void withImages(Diary diary, int count) throws Exception {
        List<Url> images = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), diary.getTitle() + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            images.add(new Url(file.getPath()));
        }
        diary.setImgs(images);
        MineSpaceDatabase.getInstance().diaryDAO().update(diary);
    }
}
