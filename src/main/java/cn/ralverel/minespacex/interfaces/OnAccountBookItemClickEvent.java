/*
 * Paired click and long-click callbacks, each receiving the AccountBook, its list position and the
 * item's generated binding.
 */
package cn.ralverel.minespacex.interfaces;

import cn.ralverel.minespacex.database.accountbook.AccountBook;
import cn.ralverel.minespacex.databinding.AccountBookRelistItemBinding;

public interface OnAccountBookItemClickEvent {
    void onClick(AccountBook accountBook, int position, AccountBookRelistItemBinding itemBinding);
    void onLongClick(AccountBook accountBook, int position, AccountBookRelistItemBinding itemBinding);
}
