/*
 * Creates zip backups of the app's database and data folders, and reads their info file back out.
 * writeOutBackupFile builds a meta record from the diary table and writes it as JSON into the
 * cache. It then checkpoints the database through getMainDataBaseFile and zips the database, the
 * meta file and the data folders into a timestamped archive in the external backups folder.
 * getBackups lists those archives, and the static getBackupJSON extracts the meta JSON from one of
 * them. Every path is derived from the activity passed in.
 */
package cn.ralverel.minespacex.backup;

import android.app.Activity;
import android.database.Cursor;
import android.os.Build;

import cn.ralverel.minespacex.components.objects.Backup;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.utils.DateX;
import cn.ralverel.minespacex.utils.FileX;

import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

public class MineSpaceBackup {
    public final String DIRECTORY_FILES = "files";
    public final String DIRECTORY_DATABASES = "databases";
    public final String DIRECTORY_CACHE = "cache";
    public final String DIRECTORY_SHARED_PREFERENCES = "shared_prefs";
    public Activity activity;

    public MineSpaceBackup(Activity activity) {
        this.activity = activity;
    }

    /**
     * Backups are kept in a backups folder under the app's external files directory, apart from
     * the internal data they copy.
     */
    public File getBackupDir() {
        return new File(activity.getExternalFilesDir(null).getAbsolutePath() + "/backups");
    }

    public void autoCreateBackupDir() {
        File backupDirectory = this.getBackupDir();

        // mkdirs also creates any missing parent folders, and a folder that already exists is left
        // as it is.
        if (!backupDirectory.exists()) {
            backupDirectory.mkdirs();
        }
    }

    /**
     * The meta file is written before zipping, and getMainDataBaseFile checkpoints the database
     * before its file is added. Zip errors are printed and passed on to the caller.
     */
    public void writeOutBackupFile(boolean isBackupFeatures) throws IOException {
        // One timestamp names both the info file and the archive, so the two share a name stem.
        String dateString = DateX.getDateStr("yyyy_MM_dd_HH_mm_ss");
        this.autoCreateBackupDir();
        // 写出一个json文件（用户备份包内一些信息）
        // The counts are taken from the database, as the main screen's view model does not exist
        // yet when the backup is made from the start page.
        List<Diary> diaries = MineSpaceDatabase.getInstance(activity.getApplicationContext()).diaryDAO().getDiary();
        Set<String> days = new HashSet<>();
        int features = 0, words = 0;
        for (Diary diary : diaries) {
            // Days counts distinct createdTime strings. For example, three diaries where two share
            // a createdTime and which have 2, 0 and 1 images give days 2 and features 3.
            days.add(diary.getCreatedTime());
            features += diary.getImgs().size();
            words += diary.getWordCount();
        }
        Backup.Meta meta = new Backup.Meta(System.currentTimeMillis(), diaries.size(), days.size(), features, words, 11);
        // The info file is staged in the cache folder rather than the backups folder, and it
        // reaches the backup only as an entry in the archive.
        File backupInfoFile = new File(this.getAppCacheFiles().getAbsolutePath() + "/backups/" + dateString + "_BACKUP_INFO.json");
        FileX.createFile(backupInfoFile.getAbsolutePath(), JSON.toJSONString(meta));

        File [] files = null;
        // Both branches call getMainDataBaseFile, so the database is checkpointed either way. The
        // only difference is whether the features folder is added after the accounts and diaries
        // folders.
        if (isBackupFeatures) {
            File featuresFile = new File(this.getAppDataFiles().getAbsolutePath() + "/features/");
            files = new File[] { this.getMainDataBaseFile(), backupInfoFile, new File(this.getAppDataFiles().getAbsolutePath() + "/accounts/"), new File(this.getAppDataFiles().getAbsolutePath() + "/diaries/"), featuresFile };
        } else {
            files = new File[] { this.getMainDataBaseFile(), backupInfoFile, new File(this.getAppDataFiles().getAbsolutePath() + "/accounts/"), new File(this.getAppDataFiles().getAbsolutePath() + "/diaries/") };
        }

        try {
            FileX.zipFiles(new File(this.getBackupDir().getAbsolutePath() + "/" +dateString + ".zip"), dateString, files);

        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }

    public File getAppDataRoot() {
        // getAppDataDirectory searches this parent of the files folder by name, for example for
        // one of the DIRECTORY_ constants.
        return this.getAppDataFiles().getParentFile();
    }

    public File getAppDataFiles() {
        return activity.getFilesDir();
    }

    public File getAppCacheFiles() {
        return activity.getCacheDir();
    }

    public File getAppDataDirectory(String name) {
        // listFiles returns null when the folder cannot be listed, hence the check. A name that
        // matches no subfolder also ends with null.
        File [] fileList = this.getAppDataRoot().listFiles();
        if (fileList != null) {
            for (File f : fileList
            ) {
                if (f.getName().equals(name) && f.isDirectory()) {
                    return f;
                }
            }
        }
        return null;
    }

    public File getMainDataBaseFile() {
        // Every call moves the shared database's write-ahead log into its file, so the file holds
        // every commit when it is read or zipped.
        try (Cursor cursor = MineSpaceDatabase.getInstance(activity.getApplicationContext()).query("PRAGMA wal_checkpoint(FULL)", null)) { cursor.moveToFirst(); }
        return activity.getDatabasePath("minespacedb");
    }

    public File [] getBackups() {
        // This is null rather than an empty array when the backups folder does not exist, for
        // example before the first backup.
        return this.getBackupDir().listFiles();
    }

    /**
     * This returns the first entry whose name contains _BACKUP_INFO, found in stream order. It
     * returns "{}" when no entry matches, on an IOException, or below Android N, where the
     * charset-taking ZipInputStream constructor is unavailable.
     */
    public static String getBackupJSON(String zipFile){
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try (ZipInputStream zipIs = new ZipInputStream(new FileInputStream(zipFile), StandardCharsets.UTF_8);
                     ZipFile zf = new ZipFile(zipFile)) {//获取zip文件的ZipFile对象，利用getInputStream就绕过了zip文件的目录结构
                    ZipEntry zipE;
                    while ((zipE = zipIs.getNextEntry()) != null) {
                        // 直接遍历压缩文件中的每一个文件，而无需像读取目录结构那样先递归进入子文件夹读取压缩文件
                        if (zipE.getName().contains("_BACKUP_INFO")) {
                            // The entry is found through the stream but read through ZipFile,
                            // which opens it directly by its ZipEntry.
                            InputStream localIs = zf.getInputStream(zipE);//根据zip文件的每一个ZipEntry对象，获取对应的文件在本地的输入流
                            BufferedReader br = new BufferedReader(new InputStreamReader(localIs));
                            StringBuilder builder = new StringBuilder();
                            String result;
                            while ((result = br.readLine()) != null) {
                                // Each line is trimmed and appended with no separator, so a
                                // multi-line JSON document comes back as one line.
                                builder.append(result.toString().trim());
                            }
                            br.close();
                            return builder.toString();
                        }
                    }
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "{}";
    }
}
