/*
 * Measures how much storage one installed package uses, split into app, cache and data bytes, and
 * can also look up a package's uid. getStatistic builds a fresh instance and records whether the
 * device's API level allows the query. On API 26 or higher it sums StorageStatsManager results
 * over every storage volume into the instance through its setters. On older devices all three
 * counts stay at zero.
 */
package cn.ralverel.minespacex.statistic.minespace;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;

import java.util.List;
import java.util.UUID;

public class StorageStatistic {
    /**
     * False below API 26, where the byte fields are never filled in.
     */
    private boolean isSupported;
    private long appBytes, cacheBytes, dataBytes;

    public static StorageStatistic getStatistic(Context context, String packageName) {
        StorageStatistic statistic = new StorageStatistic();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            statistic.setSupported(true);
            StorageStatsManager storageStatsManager = (StorageStatsManager)context.getSystemService(Context.STORAGE_STATS_SERVICE);
            StorageManager storageManager = (StorageManager)context.getSystemService(Context.STORAGE_SERVICE);
            List<StorageVolume> volumeList = storageManager.getStorageVolumes();
            // Totals accumulate across volumes; app bytes of 100 on one volume and 50 on another
            // give 150.
            for (StorageVolume volume : volumeList) {
                String uuidStr = volume.getUuid();
                try {
                    UUID uuid;
                    // A null or empty volume UUID maps to the default storage UUID, because
                    // UUID.fromString cannot parse it.
                    if (TextUtils.isEmpty(uuidStr)) {
                        uuid = StorageManager.UUID_DEFAULT;
                    } else {
                        uuid = UUID.fromString(uuidStr);
                    }
                    StorageStats stats = storageStatsManager.queryStatsForPackage(uuid, packageName, Process.myUserHandle());
                    statistic.setAppBytes(statistic.getAppBytes() + stats.getAppBytes());
                    statistic.setCacheBytes(statistic.getCacheBytes() + stats.getCacheBytes());
                    // getDataBytes includes the cache, which has its own share.
                    statistic.setDataBytes(statistic.getDataBytes() + stats.getDataBytes() - stats.getCacheBytes());
                } catch (Exception e) {
                    // If a volume's UUID cannot be parsed or its query fails, that volume is
                    // skipped and sums from earlier volumes are kept.
                    e.printStackTrace();
                }
            }
        } else {
            statistic.setSupported(false);
        }
        return statistic;
    }

    /**
     * Returns the package's uid, or -1 when the package manager does not know the name.
     */
    public static int getUid(Context context, String packageName) throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        ApplicationInfo ai;
        try {
            ai = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            return ai.uid;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * dataBytes already has the cache taken out, so nothing is counted twice: 10 app bytes plus 30
     * data bytes, 5 of them cache, gives 10 + 5 + 25 = 40.
     */
    public long getTotalSize() {
        return getAppBytes() + getCacheBytes() + getDataBytes();
    }

    public boolean isSupported() {
        return isSupported;
    }

    public void setSupported(boolean supported) {
        isSupported = supported;
    }

    public long getAppBytes() {
        return appBytes;
    }

    public long getCacheBytes() {
        return cacheBytes;
    }

    public long getDataBytes() {
        return dataBytes;
    }

    public void setAppBytes(long appBytes) {
        this.appBytes = appBytes;
    }

    public void setCacheBytes(long cacheBytes) {
        this.cacheBytes = cacheBytes;
    }

    public void setDataBytes(long dataBytes) {
        this.dataBytes = dataBytes;
    }
}
