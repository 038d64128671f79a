/*
 * Shows a modal list of account categories and reports the one tapped. show puts a vertical
 * RecyclerView backed by AccountCatSelectorAdapter inside a padded LinearLayout. It wraps that in
 * a Material dialog, routes row taps to the caller's IEvenet, and displays the dialog before
 * returning it.
 */
package cn.ralverel.minespacex.utils.dialog.accountcatselector;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.database.accountbook.AccountCat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.List;

public class AccountCatSelector {
    public static AlertDialog show(Context context, String title, List<AccountCat> accountCatList, IEvenet iEvenet) {
        LinearLayout dialog = new LinearLayout(context);
        RecyclerView relist = new RecyclerView(context);
        dialog.addView(relist);
        int padding = context.getResources().getDimensionPixelOffset(R.dimen.margin_tiny);
        dialog.setPadding(padding, padding, padding, padding);
        AccountCatSelectorAdapter relistAdapter = new AccountCatSelectorAdapter(context, accountCatList);
        relist.setAdapter(relistAdapter);
        relist.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        AlertDialog alertDialog = new MaterialAlertDialogBuilder(context)
                .setView(dialog)
                .setTitle(title)
                .create();
        // The listener is attached after the dialog exists, so the callback can hand that dialog
        // over. It is attached before show, so rows bound during the first layout already get
        // click listeners.
        relistAdapter.setOnClickEvent(new AccountCatSelectorAdapter.OnClickEvent() {
            @Override
            public void onClick(int pos, AccountCat accountCat) {
                // The dialog is passed along because nothing here dismisses it; the callback
                // decides whether to close it.
                iEvenet.onSelected(pos, accountCat, alertDialog);
            }

            @Override
            public void onLongClick(int pos, AccountCat accountCat) {
            }
        });
        alertDialog.show();
        return alertDialog;
    }
    public interface IEvenet {
        void onSelected(int pos, AccountCat accountCat, AlertDialog alertDialog);
    }
}
