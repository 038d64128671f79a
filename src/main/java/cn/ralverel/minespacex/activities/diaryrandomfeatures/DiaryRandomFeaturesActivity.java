/*
 * Manages a folder of images in app storage used as diary random features. The list shows the
 * absolute path of every file in that folder, a long press deletes the file, and the add button
 * opens an image picker. A picked image is compressed with EasyImgCompress, the result is copied
 * into the folder under a name that does not collide, and reload rebuilds the list from disk.
 * featuresList is shared with the adapter and is refilled in place rather than replaced.
 */
package cn.ralverel.minespacex.activities.diaryrandomfeatures;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.activities.diaryrandomfeatures.adapter.DiaryRandomFeaturesListAdapter;
import cn.ralverel.minespacex.components.recyclerview.items.BaseRecyclerListItem;
import cn.ralverel.minespacex.databinding.ActivityDiaryRandomFeaturesBinding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.utils.ActivityOperations;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.FileX;
import cn.ralverel.minespacex.utils.InnerFilesManager;
import cn.ralverel.minespacex.utils.ThreadX;
import cn.ralverel.minespacex.utils.WindowX;

import com.zs.easy.imgcompress.EasyImgCompress;
import com.zs.easy.imgcompress.listener.OnCompressSinglePicListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import lombok.Getter;

public class DiaryRandomFeaturesActivity extends BaseActivity implements IActivity {
    @Getter
    public static DiaryRandomFeaturesActivity instance;

    private Handler handler = new Handler(Looper.getMainLooper());
    private ExecutorService executorService = ThreadX.getThreadPool();

    private Toolbar toolbar;
    public ActivityDiaryRandomFeaturesBinding binding;

    private DiaryRandomFeaturesListAdapter diaryRandomFeaturesListAdapter;

    private ActivityOperations activityOperations;

    /**
     * The same list object is handed to the adapter, so reload must clear and refill it instead of
     * assigning a new list.
     */
    private List<String> featuresList = new ArrayList<>();

    public DiaryRandomFeaturesActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so that getInstance() returns this activity during the setup
        // calls below.
        this.instance = this;
        super.onCreate(savedInstanceState);
        ExternalRegister.autoApplyTheme(this);

        binding = ActivityDiaryRandomFeaturesBinding.inflate(getLayoutInflater());
        // Pads the toolbar from the top before the content view is set.
        WindowX.autoSetToolBarPaddingTop(getInstance(), binding.toolbar);
        setContentView(binding.getRoot());

        toolbar = binding.toolbar;
        setSupportActionBar(toolbar);
        WindowX.installToolbar(this, WindowX.getNormalOptions());

        activityOperations = new ActivityOperations(this, this);

        this.initComponents();
        this.installComponents();

        // Runs after the adapter exists, so the first scan also notifies it.
        this.reload();
    }

    @Override
    public void initComponents() {
        diaryRandomFeaturesListAdapter = new DiaryRandomFeaturesListAdapter(getInstance(), featuresList);
        binding.recyclerView.setAdapter(diaryRandomFeaturesListAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getInstance(), RecyclerView.VERTICAL, false));

        this.diaryRandomFeaturesListAdapter.setOnItemLongClickEvent(new BaseRecyclerListItem.OnItemLongClickEvent() {
            @Override
            public void onLongClick(int position, View view) {
                deleteFeature(position);
            }
        });
    }

    /**
     * Deletes the file if it exists, drops its path and rescans the folder. Because reload lists
     * the folder again, the list follows the disk: a file that could not be deleted shows up
     * again.
     */
    private void deleteFeature(int position) {
        String feature = this.featuresList.get(position);

        File featureFile = new File(feature);

        if (featureFile.exists()) {
            featureFile.delete();
        }

        // remove(Object) drops the first matching path string rather than removing by index.
        this.featuresList.remove(feature);
        reload();
    }

    @Override
    public void installComponents() {
        binding.add.setOnClickListener(v -> {
            activityOperations.openSelectImageWindow();
        });
    }

    public void reload() {
        featuresList.clear();

        // listFiles returns null when the folder is missing or cannot be read, which leaves the
        // list empty. Its order is not guaranteed.
        File[] features = InnerFilesManager.getDiaryRandomFeaturesRootDir(getInstance()).listFiles();

        if (features != null) {
            for (File file : features) {
                featuresList.add(file.getAbsolutePath());
            }
        }

        // The count is the list size, so a folder of three images shows 3.
        binding.count.setText(String.format(getString(R.string.title_activity_diary_random_features_count), featuresList.size()));

        if (this.diaryRandomFeaturesListAdapter != null) {
            this.diaryRandomFeaturesListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only RESULT_OK is handled and requestCode is not checked, so any successful result is
        // treated as a picked image.
        if (resultCode == RESULT_OK) {
            activityOperations.handleImageOnKitKat(data, imagePath -> {
                File f = new File(imagePath);

                File destFolder = InnerFilesManager.getDiaryRandomFeaturesRootDir(getInstance());

                // Creates the folder if it is missing; the boolean result is ignored.
                destFolder.mkdirs();

                // In onSuccess the compressed output file is what gets copied, while f, the
                // original pick, supplies only the name.
                EasyImgCompress.withSinglePic(getInstance(), imagePath).enablePxCompress(true).setOnCompressSinglePicListener(new OnCompressSinglePicListener() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(String error) {
                        // Posted to the main handler so the dialog is built on the UI thread
                        // whatever thread the compressor reports on.
                        handler.post(() -> {
                            DialogX.generateFastMessageDialog(getInstance(), String.format(getString(R.string.title_activity_diary_random_features_add_failed), error));
                        });
                    }

                    @Override
                    public void onSuccess(File file) {
                        try {
                            // The copy keeps the picked file's name; if that name is already
                            // taken, a numeric prefix is added so no existing feature is replaced.
                            File dest = new File(destFolder.getAbsolutePath() + "/" + f.getName());
                            // Example: if a.jpg exists the loop tries 1_a.jpg, then 2_a.jpg,
                            // stopping at the first free name.
                            for (int i = 1; dest.exists(); i++) {
                                dest = new File(destFolder.getAbsolutePath() + "/" + i + "_" + f.getName());
                            }
                            FileX.copyFileUsingFileChannels(file, dest);

                            reload();
                        } catch (IOException e) {
                            // A failed copy prints the trace and shows the failure message; the
                            // list is not reloaded.
                            e.printStackTrace();
                            handler.post(() -> {
                                DialogX.generateFastMessageDialog(getInstance(), String.format(getString(R.string.title_activity_diary_random_features_add_failed), e.getMessage()));
                            });
                        }
                    }
                }).start();
            });
        }
        // Every result, handled or not, is still passed on to the superclass.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up button closes this screen, and the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home){
            this.finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
