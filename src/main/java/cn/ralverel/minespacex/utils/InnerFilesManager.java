/*
 * Builds the app's storage paths under the internal files and cache directories, and moves feature
 * images into them through FileX. An account book keeps at most one feature image in
 * accounts/<id>/features: copyFeatureToAccounts clears that folder before copying, and
 * getAccountBookFeature returns the first file it finds there. Diary images are copied into
 * features/<ts>, which diaryDeleteFeaturesFilesDir later removes as a whole. diaryCompressFeatures
 * passes a diary's image paths to the EasyImgCompress library and reports results only through the
 * listener.
 */
package cn.ralverel.minespacex.utils;

import android.content.Context;

import cn.ralverel.minespacex.components.datastruction.Url;
import cn.ralverel.minespacex.database.accountbook.AccountBook;
import cn.ralverel.minespacex.database.diary.Diary;

import com.zs.easy.imgcompress.EasyImgCompress;
import com.zs.easy.imgcompress.listener.OnCompressMultiplePicsListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class InnerFilesManager {
    /**
     * 获取随机日记图片资源文件夹路径
     * @param context 上下文
     */
    public static File getDiaryRandomFeaturesRootDir(Context context) {
        try {
            // getCanonicalPath can throw, so each path getter returns null on failure, and callers
            // that use the result directly would then fail.
            File file = new File(context.getFilesDir().getCanonicalPath() + "/diaries/randomFeatures/");
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取账单特征图存放文件夹初始化路径
     * @param context 上下文
     * @param accountBook 账簿
     * @return  {@link File}
     */
    public static File getDiaryAccountBookFeatureRootDir(Context context, AccountBook accountBook) {
        try {
            return new File(context.getFilesDir().getCanonicalPath() + "/accounts/" + accountBook.getId() + "/features/");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取日记特征图存放文件夹初始化路径
     * @param context 上下文
     * @return  {@link File}
     */
    public static File getDiaryFeatureRootDir(Context context) {
        try {
            return new File(context.getFilesDir().getCanonicalPath() + "/features/");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取图片压缩缓存文件夹初始化路径
     * @param context 上下文
     * @return  {@link File}
     */
    public static File getCompressorSavedDir(Context context) {
        try {
            return new File(context.getCacheDir().getCanonicalPath() + "/CompressCache/");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 复制文件到选定账簿内
     * @param context   上下文
     * @param accountBook   账簿实体类
     * @param filePath  原文件路径
     * @return
     */
    public static File copyFeatureToAccounts(Context context, AccountBook accountBook, String filePath) {
        // Clearing the folder first keeps only the newest image, so getAccountBookFeature's "first
        // file" is the only file. When the folder does not exist yet, the delete fails, and the
        // exception is printed and ignored.
        deleteAccountBookFeature(context, accountBook);
        File featureFile = new File(filePath);
        new File(getDiaryAccountBookFeatureRootDir(context, accountBook).getAbsolutePath()).mkdirs();
        // The copy keeps the source file's name inside the account book's features folder.
        File featureFileCache = new File(getDiaryAccountBookFeatureRootDir(context, accountBook).getAbsolutePath() + "/" + featureFile.getName());
        if(!featureFileCache.exists()) {
            try {
                // A copy failure is only printed; the returned File may then point to a missing or
                // partial file.
                FileX.copyFileUsingFileChannels(featureFile, featureFileCache);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return featureFileCache;
    }

    /**
     * 获取当前表的封面图片
     * @param context   上下文
     * @param accountBook   表实体类对象
     * @return  特征图File
     */
    public static File getAccountBookFeature(Context context, AccountBook accountBook) {
        File[] files = getDiaryAccountBookFeatureRootDir(context, accountBook).listFiles();
        // Returns null when the folder is missing (listFiles gives null) or empty.
        return (files != null && files.length != 0)? files[0] : null;
    }

    public static void deleteAccountBookFeature(Context context, AccountBook accountBook) {
        try {
            FileX.deleteDirectory(getDiaryAccountBookFeatureRootDir(context, accountBook));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static File getDiaryFeatureDirectory(Context context, long ts) {
        // The root File's string form has no trailing slash, so this gives ".../features/<ts>".
        // That is the same folder diaryDeleteFeaturesFilesDir removes.
        return new File(getDiaryFeatureRootDir(context) + "/" + ts + "/");
    }

    /**
     * 压缩日记配图
     * @param context 上下文
     * @param diary 日记实体类
     * @param compressListener 结果回调
     * @param hasQualityCompress 是否进行质量压缩
     */
    public static void diaryCompressFeatures(Context context, Diary diary, OnCompressMultiplePicsListener compressListener, boolean hasQualityCompress) {
        // A missing diary or image list is reported at once through onHasError with two empty
        // lists, so the listener always gets a callback.
        if(diary == null || diary.getImgs() == null) {
            compressListener.onHasError(new ArrayList<>(), new ArrayList<>());
            return;
        }
        // Pixel compression is always turned on, and quality compression only when the caller
        // asks. Results come back through compressListener, not as a return value.
        EasyImgCompress.MultiPicsBuilder builder = EasyImgCompress.withMultiPics(context, diary.getFeaturesToStringPathList())
                .enablePxCompress(true)
                .setOnCompressMultiplePicsListener(compressListener);
        builder.enableQualityCompress(hasQualityCompress);
        builder.start();
    }

    public static Url diaryCopyFeatures(Context context, long ts, Url featureUrl) {
        try {
            // When there is no source URL, an empty local Url is returned instead of null; null is
            // returned only after an IOException.
            if(featureUrl != null && featureUrl.getUrl() != null) {
                File origin = new File(featureUrl.getUrl());
                String savedPath = getDiaryFeatureDirectory(context, ts).getAbsolutePath() + "/";
                File saved = new File(savedPath);
                if(!saved.exists()) {
                    saved.mkdirs();
                }
                // The copy keeps the original file name inside features/<ts>/, and an existing
                // file with that name is kept, not overwritten.
                savedPath = savedPath + origin.getName();
                File savedFile = new File(savedPath);
                if(!savedFile.exists()) {
                    FileX.copyFileUsingFileChannels(origin, savedFile);
                }
                return new Url(savedPath);
            } else {
                return new Url("", Url.Type.LOCAL);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 删除以ts为文件夹名 位于minespacex/files/features/路径下的目录及其内容
     */
    public static void diaryDeleteFeaturesFilesDir(Context context, long ts) {
        try {
            // Deletes the whole features/<ts> tree that diaryCopyFeatures fills; failures are
            // printed and not passed on.
            FileX.deleteDirectory(new File(context.getFilesDir().getCanonicalPath() + "/features/" + ts));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
