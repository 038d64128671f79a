/*
 * A search hit from the account book. It carries the matched item, its category and that
 * category's parent, plus the searchedTypes and startIndex fields inherited from SearchResult.
 */
package cn.ralverel.minespacex.components.objects.search;

import cn.ralverel.minespacex.database.accountbook.AccountCat;
import cn.ralverel.minespacex.database.accountbook.AccountItem;

public class SearchResultAccount extends SearchResult {
    public SearchResultAccount(AccountItem accountItem, AccountCat accountCat, AccountCat catParent) {
        this.accountItem = accountItem;
        this.accountCat = accountCat;
        this.catParent = catParent;
    }

    public void setAccountItem(AccountItem accountItem) {
        this.accountItem = accountItem;
    }

    public AccountItem getAccountItem() {
        return accountItem;
    }

    public AccountItem accountItem;

    public AccountCat accountCat, catParent;
}
