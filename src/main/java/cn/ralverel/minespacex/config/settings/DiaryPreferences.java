/*
 * Snapshot of diary settings. getSettings reads five flags and the view font size from the default
 * SharedPreferences, lists the files in the app's random-features directory and returns a plain
 * object whose setters never write back. Whether random features are enabled and whether any exist
 * are separate checks, made by isRandomFeaturesEnabled and hasRandomFeatures.
 */
package cn.ralverel.minespacex.config.settings;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.ralverel.minespacex.utils.InnerFilesManager;
import cn.ralverel.minespacex.utils.ListX;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DiaryPreferences {
    public static final String KEY_FEATURES_COPY = "diary_features_copy";
    public static final String KEY_FEATURES_COPY_COMPRESS = "diary_features_copy_compress";
    public static final String KEY_FEATURES_COPY_COMPRESS_QUALITY = "diary_features_copy_compress_quality";
    public static final String KEY_RANDOM_FEATURES = "enable_diary_random_features";
    public static final String KEY_SHOW_DIARY_SIZE = "show_diary_size_in_card";
    public static final String KEY_VIEW_FONT_SIZE = "diary_view_font_size";


    private boolean isCopyFeatures, isCompressCopiedFeatures, isRandomFeaturesEnabled, isCompressQuality, isShowDiarySizeInCardAtLeftTop;
    private List<String> randomFeatures;
    private int viewFontSize;

    /**
     * The list starts empty so that getSettings can add paths to it; setRandomFeatures replaces it
     * wholesale.
     */
    public DiaryPreferences() {
        this.randomFeatures = new ArrayList<>();
    }

    public static DiaryPreferences getSettings(Activity activity) {
        SharedPreferences sharedPreferences = SettingsPreferences.getSettings(activity);
        DiaryPreferences diaryPreferences = new DiaryPreferences();
        // Missing keys default to copy on, compression off, compress-quality off, random features
        // on and the size badge off.
        diaryPreferences.setCopyFeatures(sharedPreferences.getBoolean(KEY_FEATURES_COPY, true));
        diaryPreferences.setCompressCopiedFeatures(sharedPreferences.getBoolean(KEY_FEATURES_COPY_COMPRESS, false));
        // The compress-quality key is read as a boolean, so any other type stored under it makes
        // getBoolean throw ClassCastException.
        diaryPreferences.setCompressQuality(sharedPreferences.getBoolean(KEY_FEATURES_COPY_COMPRESS_QUALITY, false));
        diaryPreferences.setRandomFeaturesEnabled(sharedPreferences.getBoolean(KEY_RANDOM_FEATURES, true));
        diaryPreferences.setShowDiarySizeInCardAtLeftTop(sharedPreferences.getBoolean(KEY_SHOW_DIARY_SIZE, false));

        // listFiles returns null when the directory is missing or unreadable, and the check then
        // leaves the list empty.
        File[] files = InnerFilesManager.getDiaryRandomFeaturesRootDir(activity).listFiles();
        if (files != null) {
            for (File file : files) {
                // Absolute paths are added in listFiles order, which the platform does not sort.
                diaryPreferences.getRandomFeatures().add(file.getAbsolutePath());
            }
        }
        // 16, the settings screen's default, when no font size is stored.
        diaryPreferences.setViewFontSize(sharedPreferences.getInt(KEY_VIEW_FONT_SIZE, 16));
        return diaryPreferences;
    }

    /**
     * The size is read with getInt, so it must be stored as an integer, not as a string.
     */
    public void setViewFontSize(int viewFontSize) {
        this.viewFontSize = viewFontSize;
    }

    public int getViewFontSize() {
        return viewFontSize;
    }

    public boolean isShowDiarySizeInCardAtLeftTop() {
        return isShowDiarySizeInCardAtLeftTop;
    }

    public void setShowDiarySizeInCardAtLeftTop(boolean showDiarySizeInCardAtLeftTop) {
        isShowDiarySizeInCardAtLeftTop = showDiarySizeInCardAtLeftTop;
    }

    /**
     * Checks the list filled by getSettings rather than the directory itself, so files added later
     * are not seen.
     */
    public boolean hasRandomFeatures() {
        return ListX.isListEffective(getRandomFeatures(), true);
    }

    public void setRandomFeatures(List<String> randomFeatures) {
        this.randomFeatures = randomFeatures;
    }

    public List<String> getRandomFeatures() {
        return randomFeatures;
    }

    public boolean isRandomFeaturesEnabled() {
        return isRandomFeaturesEnabled;
    }

    public void setRandomFeaturesEnabled(boolean randomFeaturesEnabled) {
        isRandomFeaturesEnabled = randomFeaturesEnabled;
    }

    public boolean isCompressQuality() {
        return isCompressQuality;
    }

    public void setCompressQuality(boolean compressQuality) {
        isCompressQuality = compressQuality;
    }

    public boolean isCompressCopiedFeatures() {
        return isCompressCopiedFeatures;
    }

    public boolean isCopyFeatures() {
        return isCopyFeatures;
    }

    public void setCompressCopiedFeatures(boolean compressCopiedFeatures) {
        isCompressCopiedFeatures = compressCopiedFeatures;
    }

    public void setCopyFeatures(boolean copyFeatures) {
        isCopyFeatures = copyFeatures;
    }
}
