/*
 * Defines one row of the authLogs table recording an authentication event: its kind, whether it
 * succeeded, when it happened and an optional message. The id is assigned by the database on
 * insert, and rows read back are rebuilt through the two-argument constructor followed by the
 * setters.
 */
package cn.ralverel.minespacex.database.auth;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import cn.ralverel.minespacex.utils.biometriauth.MineSpaceAuth;

@Entity(tableName = "authLogs")
public class AuthLog {
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "timestamp")
    private long timestamp;

    @ColumnInfo(name = "type")
    private MineSpaceAuth.Type type;

    @ColumnInfo(name = "isSucceed")
    private boolean isSucceed;

    @ColumnInfo(name = "extraMessage")
    private String extraMessage;

    /**
     * Stamps the current time in milliseconds; code that loads a stored row overwrites it with
     * setTimestamp afterwards. id stays 0 and extraMessage null until they are set.
     */
    public AuthLog(MineSpaceAuth.Type type, boolean isSucceed) {
        this.timestamp = System.currentTimeMillis();
        this.type = type;
        this.isSucceed = isSucceed;
    }

    public int getId() {
        return id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public MineSpaceAuth.Type getType() {
        return type;
    }

    public String getExtraMessage() {
        return extraMessage;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setType(MineSpaceAuth.Type type) {
        this.type = type;
    }

    public void setExtraMessage(String extraMessage) {
        this.extraMessage = extraMessage;
    }

    public void setSucceed(boolean succeed) {
        isSucceed = succeed;
    }

    public boolean isSucceed() {
        return isSucceed;
    }
}
