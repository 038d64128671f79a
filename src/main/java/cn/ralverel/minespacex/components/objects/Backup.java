/*
 * Describes one backup file on disk: its absolute path, name, byte length and, when requested,
 * statistics read from the backup. Builder fills the file attributes first, then optionally asks
 * MineSpaceBackup for the backup's JSON and parses it into a Meta. It also sets the two flags that
 * isAvailable combines. An instance counts as usable only after a metadata scan has run and
 * returned something other than an empty JSON object.
 */
package cn.ralverel.minespacex.components.objects;

import cn.ralverel.minespacex.backup.MineSpaceBackup;
import cn.ralverel.minespacex.utils.DateX;
import cn.ralverel.minespacex.utils.MathX;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.Serializable;

public class Backup implements Serializable {
    public String filePath;
    public String fileName;
    public long fileLength;
    public boolean recognized;
    /**
     * Starts as a fresh Meta, so a Backup built without metadata still returns an object from
     * getMeta. Builder replaces it with the parsed result.
     */
    public Meta meta = new Meta();

    /**
     * Only Builder with includingMeta true, or an explicit setScanned call, sets this. Without
     * either it stays false and isAvailable returns false.
     */
    public boolean scanned;
    /**
     * 创建一个可用的Backup
     * @param file 文件
     * @param includingMeta 是否包括元数据
     * @return Backup
     */
    public static Backup Builder(File file, boolean includingMeta) {
        Backup backup = new Backup();
        backup.setFilePath(file.getAbsolutePath());
        backup.setFileName(file.getName());
        backup.setFileLength(file.length());
        if(includingMeta) {
            String jsonStr = MineSpaceBackup.getBackupJSON(file.getAbsolutePath());
            // This is an exact string match. Any other text, including "{}" with spaces inside, is
            // marked recognized.
            if("{}".equals(jsonStr)) {
                backup.setRecognized(false);
            } else {
                backup.setRecognized(true);
            }
            // Parsing runs even for an unrecognized backup. For "{}" fastjson gives a Meta whose
            // fields keep their zero defaults.
            Meta meta = JSON.parseObject(jsonStr, Meta.class);
            backup.setScanned(true);
            backup.setMeta(meta);
        }
        return backup;
    }

    /**
     * Shortcut that always loads metadata.
     */
    public static Backup Builder(File file) {
        return Builder(file, true);
    }

    /**
     * Both flags must hold. For example, Builder(file, false) leaves scanned false, so the result
     * is unavailable whatever the file holds.
     */
    public boolean isAvailable() {
        return scanned && recognized;
    }

    public void setRecognized(boolean recognized) {
        this.recognized = recognized;
    }

    public boolean isRecognized() {
        return recognized;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Meta getMeta() {
        return meta;
    }

    public String getFileName() {
        return fileName;
    }

    public long getFileLength() {
        return fileLength;
    }

    /**
     * Passes the raw count from File.length to MathX to produce a display string.
     */
    public String getFileLengthToStr() {
        return MathX.parseBitSizeToString(fileLength);
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    public void setScanned(boolean scanned) {
        this.scanned = scanned;
    }

    public boolean isScanned() {
        return scanned;
    }

    /**
     * Backup statistics filled from the backup's JSON by fastjson, which needs the public no-arg
     * constructor and the setters.
     */
    public static class Meta implements Serializable {
        public long time;
        public int diariesCount;
        public int totalDays;
        public int totalFeatures;
        public int totalDiaryWordsCount;
        public int databaseVersion;

        public Meta() {
        }

        /**
         * The dbVersion argument is stored in databaseVersion.
         */
        public Meta(long time, int diariesCount, int totalDays, int totalFeatures, int totalDiaryWordsCount, int dbVersion) {
            this.time = time;
            this.diariesCount = diariesCount;
            this.totalDays = totalDays;
            this.totalFeatures = totalFeatures;
            this.totalDiaryWordsCount = totalDiaryWordsCount;
            this.databaseVersion = dbVersion;
        }

        public int getDatabaseVersion() {
            return databaseVersion;
        }

        public void setDatabaseVersion(int databaseVersion) {
            this.databaseVersion = databaseVersion;
        }

        public long getTime() {
            return time;
        }

        /**
         * Divides time by 1000 before formatting, so time is read as milliseconds. For example,
         * 12345 is passed on as "12" seconds.
         */
        public String getTimeToFormat() {
            return DateX.timeStamp2Date(String.valueOf(time / 1000), "yyyy-MM-dd HH:mm:ss");
        }

        public void setTime(long time) {
            this.time = time;
        }

        public int getDiariesCount() {
            return diariesCount;
        }

        public int getTotalDays() {
            return totalDays;
        }

        public int getTotalDiaryWordsCount() {
            return totalDiaryWordsCount;
        }

        public int getTotalFeatures() {
            return totalFeatures;
        }

        public void setDiariesCount(int diariesCount) {
            this.diariesCount = diariesCount;
        }

        public void setTotalDays(int totalDays) {
            this.totalDays = totalDays;
        }

        public void setTotalDiaryWordsCount(int totalDiaryWordsCount) {
            this.totalDiaryWordsCount = totalDiaryWordsCount;
        }

        public void setTotalFeatures(int totalFeatures) {
            this.totalFeatures = totalFeatures;
        }
    }
}
