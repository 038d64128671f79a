/*
 * Entity for the accountCats table. Each row is a category tied to a book through parentBookId and
 * optionally nested under another category through parentCatId, with icon and colour defaults
 * applied at construction.
 */
package cn.ralverel.minespacex.database.accountbook;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import cn.ralverel.minespacex.components.enums.Colors;
import cn.ralverel.minespacex.components.enums.Icons;

import lombok.Getter;
import lombok.Setter;

/**
 * parentCatId -1 marks a top-level category.
 */
@Getter
@Setter
@Entity(tableName = "accountCats")
public class AccountCat {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private int parentBookId;
    private int parentCatId = -1;
    private Icons icon = Icons.Wallet;
    private Colors colors = Colors.Blue;
    /**
     * Both predicted amounts start at 0 on a new category until set.
     */
    private float incomePrediction;
    private float expendPrediction;

    /**
     * The top level: id -1.
     */
    public static AccountCat getDefault() {
        AccountCat accountCat = new AccountCat();
        accountCat.setId(-1);
        return accountCat;
    }
}
