// Stands in for the XPopup library: the input-confirm popup, built on an AppCompat AlertDialog.
package com.lxj.xpopup;

import android.content.Context;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

public class XPopup {
    public interface OnInputConfirmListener {
        void onConfirm(String text);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * A dialog titled {@code title} whose input (id {@code android.R.id.edit}) starts with
         * {@code inputContent}; OK hands the typed text to the listener, Cancel just closes.
         */
        public AlertDialog asInputConfirm(CharSequence title, CharSequence inputContent, OnInputConfirmListener listener) {
            EditText input = new EditText(context);
            input.setId(android.R.id.edit);
            input.setSingleLine(true);
            input.setText(inputContent);
            return new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setView(input)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> listener.onConfirm(input.getText().toString()))
                    .setNegativeButton(android.R.string.cancel, null)
                    .create();
        }
    }
}
