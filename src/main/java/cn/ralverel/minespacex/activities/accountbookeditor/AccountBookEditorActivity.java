/*
 * Creates or edits one account book. The launching intent carries a mode and the book as JSON, and
 * onCreate parses them, sets the title, fills the form and wires the image picker and the save
 * button. A picked image is copied into app storage in onActivityResult, and its path is stored on
 * the in-memory book. Saving copies the form text into the book and inserts or updates it in one
 * database transaction. For a new book, the image is copied again once the inserted id is known.
 * The static instance is set in onCreate and serves as the context for callbacks.
 */
package cn.ralverel.minespacex.activities.accountbookeditor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.accountbook.AccountBook;
import cn.ralverel.minespacex.databinding.ActivityAccountBookEditor2Binding;
import cn.ralverel.minespacex.interfaces.IActivity;
import cn.ralverel.minespacex.utils.ActivityOperations;
import cn.ralverel.minespacex.utils.DialogX;
import cn.ralverel.minespacex.utils.ExternalRegister;
import cn.ralverel.minespacex.utils.InnerFilesManager;
import cn.ralverel.minespacex.utils.WindowX;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class AccountBookEditorActivity extends BaseActivity implements IActivity {
    private ActivityAccountBookEditor2Binding binding;
    private ActivityOperations activityOperations;
    public MineSpaceDatabase database;
    public AccountBook currentEditingBook;

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's home arrow closes the editor, and the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without data, leaves the current image and feature path as
        // they were.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // Copy the picked image into the app's storage and use it as the book's feature image
                activityOperations.handleImageOnKitKat(data, imagePath -> {
                    String name = InnerFilesManager.copyFeatureToAccounts(getInstance(), currentEditingBook, imagePath).getPath();
                    Glide.with(getInstance()).load(name).into(binding.feature);
                    // The copied path is kept only on the in-memory book; nothing reaches the
                    // database until saveAccountBook runs.
                    currentEditingBook.setFeature(name);
                });
            }
        }
    }

    /**
     * Each onCreate overwrites this, so getInstance returns the most recently created editor.
     */
    public static AccountBookEditorActivity instance;

    public static AccountBookEditorActivity getInstance() {
        return instance;
    }

    /**
     * Starts as create and is replaced in onCreate by the intent's mode extra.
     */
    public int MODE = 0;

    public static final int MODE_CREATE = 0;
    public static final int MODE_EDIT = 1;

    /**
     * The book travels as a fastjson string and is parsed back in onCreate, so only fields that
     * survive a JSON round trip reach the editor.
     */
    public static Intent getIntentToThis(Activity activity, AccountBook book, int MODE) {
        Intent intent = new Intent(activity, AccountBookEditorActivity.class);
        intent.putExtra("mode", MODE);
        intent.putExtra("book", JSON.toJSONString(book));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so WindowX, the dialogs and the image callback already get a
        // non-null context from getInstance.
        instance = this;
        this.activityOperations = new ActivityOperations(this, this);
        super.onCreate(savedInstanceState);

        ExternalRegister.autoApplyTheme(this);
        this.binding = ActivityAccountBookEditor2Binding.inflate(getLayoutInflater());
        WindowX.autoSetToolBarPaddingTop(getInstance(), binding.toolbar);
        setContentView(binding.getRoot());
        setSupportActionBar(WindowX.autoSetToolBarPaddingTop(getInstance(), binding.toolbar));
        WindowX.installToolbar(this, WindowX.getDiaryEditorOptions());

        binding.fab.setOnClickListener(v -> {
            // A book with a null or empty feature asks first: Ignore saves anyway, and Back only
            // closes the dialog so the user can pick an image.
            if (currentEditingBook.getFeature() == null || "".equals(currentEditingBook.getFeature())) {
                new MaterialAlertDialogBuilder(getInstance())
                        .setMessage(R.string.activity_account_book_editor_feature_empty)
                        .setPositiveButton(R.string.btn_ignore, (dialog, which) -> {
                            saveAccountBook();
                        })
                        .setNeutralButton(R.string.btn_back, (dialog, which) -> {
                            dialog.dismiss();
                        }).create().show();
            } else {
                saveAccountBook();
            }
        });



        Intent intent = getIntent();
        // With no mode extra, the editor behaves as in create mode.
        this.MODE = intent.getIntExtra("mode", MODE_CREATE);
        this.currentEditingBook = JSON.parseObject(intent.getStringExtra("book"), AccountBook.class);

        // This guards against a null book by itself, because the general null check only comes
        // after it.
        if (currentEditingBook != null && currentEditingBook.getFeature() != null) {
            Glide.with(this).load(currentEditingBook.getFeature()).into(binding.feature);
        }

        // If parsing yields no book, the screen closes before initComponents or the save path can
        // read fields of currentEditingBook.
        if (currentEditingBook == null) {
            finishAfterTransition();
            return;
        }

        if (MODE == MODE_CREATE) {
            setTitle(R.string.activity_account_book_editor_title_create);
        } else if (MODE == MODE_EDIT) {
            // The edit title is formatted with the name of the book as it arrived in the intent.
            setTitle(String.format(getString(R.string.activity_account_book_Editor_title_edit), currentEditingBook.getName()));
        }

        // initComponents must run first, because it obtains the database that saveAccountBook
        // uses.
        initComponents();
        installComponents();
    }


    @Override
    public void initComponents() {
        database = MineSpaceDatabase.getInstance(getApplicationContext());
        if (binding.page.etName != null) {
            binding.page.etName.setText(currentEditingBook.getName());
        }
        if (binding.page.etDescription != null) {
            binding.page.etDescription.setText(currentEditingBook.getDescription());
        }
    }

    @Override
    public void installComponents() {
        if (binding.page.lFeature != null) {
            binding.page.lFeature.setOnClickListener(v -> {
                activityOperations.openSelectImageWindow();
            });
        }
    }

    public void saveAccountBook() {
        // An empty name only shows a message; the book is not changed and the editor stays open.
        if ("".equals(binding.page.etName.getText().toString())) {
            DialogX.generateFastMessageDialog(getInstance(), getString(R.string.activity_account_book_editor_name_empty));
        } else {
            currentEditingBook.setName(binding.page.etName != null ? binding.page.etName.getText().toString() : "");
            currentEditingBook.setDescription(binding.page.etDescription != null ? binding.page.etDescription.getText().toString() : "");

            // The insert, the id assignment and the follow-up update commit together.
            database.runInTransaction(() -> {
                if (MODE == MODE_CREATE) {
                    // insert returns the new row ids, and the first one becomes the book's id,
                    // cast to int.
                    currentEditingBook.setId((int) database.accountBookDAO().insert(currentEditingBook)[0]);
                    // A new book's image waits in the folder of id 0 until the book has its id.
                    if (currentEditingBook.getFeature() != null) {
                        // The file is copied from its current path into the folder of the new id,
                        // and a second update stores that new path.
                        currentEditingBook.setFeature(InnerFilesManager.copyFeatureToAccounts(this, currentEditingBook, currentEditingBook.getFeature()).getPath());
                        database.accountBookDAO().update(currentEditingBook);
                    }

                } else if (MODE == MODE_EDIT) {
                    // In edit mode the book already has its id, so onActivityResult copied the
                    // image to its final place and one update is enough.
                    database.accountBookDAO().update(currentEditingBook);
                }
            });

            // The editor closes after a successful save in either mode.
            finishAfterTransition();

        }
    }
}
