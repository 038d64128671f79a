package cn.ralverel.minespacex.activities.accountbook;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import cn.ralverel.minespacex.AppRunner;
import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.accountbookview.AccountBookViewActivity;
import cn.ralverel.minespacex.activities.mainactivity.MainActivity;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.accountbook.AccountBook;
import cn.ralverel.minespacex.database.accountbook.AccountCat;
import cn.ralverel.minespacex.database.accountbook.AccountItem;

/** The account book screens as a user reaches them from the start, and the data they show. */
final class AccountScreens {
    private AccountScreens() {
    }

    static MineSpaceDatabase db() {
        return MineSpaceDatabase.getInstance(RuntimeEnvironment.getApplication());
    }

    /** The main screen's Home page, its account-book card, the list of books. */
    static AccountBookActivity openBooks() {
        MainActivity main = AppRunner.startToMain();
        AppRunner.tap(main, R.id.card_accountbook);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return AppRunner.next(main, AccountBookActivity.class);
    }

    /** Opens the book in the given row of the list and closes the one-time tips. */
    static AccountBookViewActivity openBook(AccountBookActivity books, int pos) {
        row(books.findViewById(R.id.recyclerView), pos).performClick();
        AccountBookViewActivity view = AppRunner.next(books, AccountBookViewActivity.class);
        button(DialogInterface.BUTTON_POSITIVE);
        return view;
    }

    static int book(String name) {
        AccountBook book = new AccountBook();
        book.setName(name);
        return (int) db().accountBookDAO().insert(book)[0];
    }

    static AccountCat cat(int book, int parent, String name, float income, float expend) {
        AccountCat cat = new AccountCat();
        cat.setName(name);
        cat.setParentBookId(book);
        cat.setParentCatId(parent);
        cat.setIncomePrediction(income);
        cat.setExpendPrediction(expend);
        db().accountCatDAO().insert(cat);
        for (AccountCat c : db().accountCatDAO().getCatsByBookId(parent, book)) {
            if (c.getName().equals(name)) return c;
        }
        throw new AssertionError(name);
    }

    static void item(int book, AccountCat cat, double value, boolean income, String dateTime) {
        AccountItem item = new AccountItem();
        item.setParentBookId(book);
        item.setCatId(cat.getId());
        item.setValue(value);
        item.setIncome(income);
        item.setDateTime(dateTime);
        db().insertAccountItem(item);
    }

    /** The calendar's day as the app stores it, at the given time of day. */
    static String at(Calendar day, String time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(day.getTime()) + " " + time;
    }

    /** Today moved by the given months, on the given day of that month (0: its last day). */
    static Calendar day(int months, int dayOfMonth) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.add(Calendar.MONTH, months);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth == 0 ? c.getActualMaximum(Calendar.DAY_OF_MONTH) : dayOfMonth);
        return c;
    }

    /** A list row, laid out so it can be tapped. */
    static View row(RecyclerView list, int pos) {
        AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(android.app.Activity activity, int id, String text) {
        EditText field = activity.findViewById(id);
        field.requestFocus();
        field.setText(text);
    }

    static void menu(android.app.Activity activity, int id) {
        activity.onOptionsItemSelected(new RoboMenuItem(id));
        AppRunner.idle();
    }

    static void button(int which) {
        ((AlertDialog) AppRunner.latestDialog()).getButton(which).performClick();
        AppRunner.idle();
    }

    /** Taps an entry of the latest list dialog (edit, delete, a time range). */
    static void choose(int which) {
        AlertDialog dialog = (AlertDialog) AppRunner.latestDialog();
        dialog.getListView().performItemClick(null, which, which);
        AppRunner.idle();
    }

    /** Taps an entry of the latest dialog that holds a list of categories, icons or colours. */
    static void pick(int pos) {
        Dialog dialog = AppRunner.latestDialog();
        row(find(dialog.getWindow().getDecorView()), pos).performClick();
        AppRunner.idle();
    }

    private static RecyclerView find(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types a day into the open date picker (its text mode) and confirms it. */
    static void pickDate(FragmentActivity activity, Calendar day) {
        Dialog picker = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("1")).requireDialog();
        picker.findViewById(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick();
        AppRunner.idle();
        ((TextInputLayout) picker.findViewById(com.google.android.material.R.id.mtrl_picker_text_input_date)).getEditText()
                .setText(new SimpleDateFormat("MM/dd/yyyy").format(day.getTime()));
        picker.findViewById(com.google.android.material.R.id.confirm_button).performClick();
        AppRunner.idle();
    }

    /** Confirms the open time picker as it is offered. */
    static void confirmTime(FragmentActivity activity) {
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("1")).requireDialog()
                .findViewById(com.google.android.material.R.id.material_timepicker_ok_button).performClick();
        AppRunner.idle();
    }

    /** Lets worker threads finish what the last step started. */
    static void settle() {
        for (int i = 0; i < 15; i++) {
            AppRunner.idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    static void assertFinished(android.app.Activity activity) {
        AppRunner.idle();
        assertTrue(activity.isFinishing());
    }
}
