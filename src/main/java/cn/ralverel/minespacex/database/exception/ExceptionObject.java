/*
 * Room entity for one exceptions-table row, with Lombok accessors.
 */
package cn.ralverel.minespacex.database.exception;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Entity(tableName = "exceptions")
public class ExceptionObject {
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Defaults to construction time in milliseconds; DAO reads overwrite it.
     */
    private long timestamp = System.currentTimeMillis();
    private String threadName;
    private String message;
    private String causedByMessage;
    private String content;
}
