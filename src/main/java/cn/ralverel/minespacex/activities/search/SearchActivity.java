/*
 * Shows a list of matches for the keyword and record kinds carried in a SearchOptions extra, and
 * runs a new search whenever a query is submitted in the toolbar. The search method clears and
 * refills one results list, and the inner adapter reads that same list. onCreate records the
 * instance and options, then hands the activity's setup to the base class through
 * AuthActivityEvent callbacks. initComponents reads binding, which only onThemeApplied sets, so
 * the base class must call onThemeApplied before the onCreate callback.
 */
package cn.ralverel.minespacex.activities.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.activities.baseactivity.AuthActivityEvent;
import cn.ralverel.minespacex.activities.baseactivity.BaseActivity;
import cn.ralverel.minespacex.activities.diaryview.DiaryViewActivity;
import cn.ralverel.minespacex.activities.noteview.NoteViewActivity;
import cn.ralverel.minespacex.components.enums.NoteType;
import cn.ralverel.minespacex.components.objects.search.SearchOptions;
import cn.ralverel.minespacex.components.objects.search.SearchResult;
import cn.ralverel.minespacex.components.objects.search.SearchResultAccount;
import cn.ralverel.minespacex.components.objects.search.SearchResultDiary;
import cn.ralverel.minespacex.components.objects.search.SearchResultNote;
import cn.ralverel.minespacex.database.MineSpaceDatabase;
import cn.ralverel.minespacex.database.accountbook.AccountCat;
import cn.ralverel.minespacex.database.accountbook.AccountItem;
import cn.ralverel.minespacex.database.diary.Diary;
import cn.ralverel.minespacex.database.diary.Tag;
import cn.ralverel.minespacex.database.note.Note;
import cn.ralverel.minespacex.database.note.types.BaseNoteMeta;
import cn.ralverel.minespacex.database.note.types.CalendarMeta;
import cn.ralverel.minespacex.database.note.types.ListNoteMeta;
import cn.ralverel.minespacex.database.note.types.NormalNoteMeta;
import cn.ralverel.minespacex.database.note.types.SingleTextMeta;
import cn.ralverel.minespacex.database.note.types.TodoListMeta;
import cn.ralverel.minespacex.databinding.ActivitySearchBinding;
import cn.ralverel.minespacex.utils.WindowX;
import cn.ralverel.minespacex.utils.biometriauth.MineSpaceAuth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Searches the records that the SearchOptions flags name for its keyword, which the toolbar's
 * search field replaces: diaries by title and content, diaries by the names of their tags, notes
 * by the texts of their meta, and account items by description. Trashed diaries are left out.
 * Tapping a diary opens it, and tapping a Normal note opens it as the Note page does.
 */
public class SearchActivity extends BaseActivity {
    /**
     * Extra key under which getIntentToThis stores the options; onCreate reads them back as a
     * Serializable extra and casts them to SearchOptions.
     */
    public static final String INTENT_VALUE_OPTIONS = "searchOptions";

    /**
     * Holds the most recently created activity; the WindowX call and the row click listeners use
     * it as their Context.
     */
    private static SearchActivity instance;

    private ActivitySearchBinding binding;
    private MineSpaceDatabase mineSpaceDatabase;
    private SearchOptions options;
    /**
     * Written only by search and read by ResultAdapter; being final, the adapter always sees the
     * same list object.
     */
    private final List<SearchResult> results = new ArrayList<>();
    private final ResultAdapter resultAdapter = new ResultAdapter();

    public static SearchActivity getInstance() {
        return instance;
    }

    public static Intent getIntentToThis(Activity activity, SearchOptions options) {
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra(INTENT_VALUE_OPTIONS, options);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, because onThemeApplied calls getInstance() while the base
        // class runs the callbacks.
        instance = this;
        options = (SearchOptions) getIntent().getSerializableExtra(INTENT_VALUE_OPTIONS);
        super.initAuthActivity(new AuthActivityEvent() {
            @Override
            public void onCreate(@Nullable Bundle savedInstanceState) {
                initComponents();
                installComponents();
            }

            @Override
            public void onAuthFailed(MineSpaceAuth.Type type, String reason) {

            }

            @Override
            public void onThemeApplied() {
                // Inflated here so that initComponents and the adapter can find the toolbar and
                // recycler.
                binding = ActivitySearchBinding.inflate(getLayoutInflater());
                WindowX.autoSetToolBarPaddingTop(getInstance(), binding.toolbar);
                setContentView(binding.getRoot());
            }
        });

        // Called last, so the callbacks and the options are in place before the base class starts
        // its work.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initComponents() {
        // search runs from installComponents, after this line, and needs the database set here.
        mineSpaceDatabase = MineSpaceDatabase.getInstance(getApplicationContext());

        // Makes the toolbar the action bar, so onCreateOptionsMenu puts the search field in it and
        // the home button reaches onOptionsItemSelected.
        setSupportActionBar(binding.toolbar);
        WindowX.installToolbar(this, WindowX.getNormalOptions());

        binding.setOptions(options);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setAdapter(resultAdapter);
    }

    @Override
    public void installComponents() {
        search();
    }

    /**
     * Fills the result list for the current options. Without a keyword nothing is found.
     */
    public void search() {
        results.clear();
        String keyWord = options.getKeyWord();
        // A null keyword leaves zero results. An empty keyword is contained in every string, so it
        // matches every tag name, note text and description that is not null.
        if (keyWord != null) {
            // Ids of the diaries listed so far, so a diary found twice is listed once.
            Set<Integer> listed = new HashSet<>();
            // Title matches come first. A diary that matches by both title and content stays at
            // its title position, because listed already holds its id.
            if (options.isIncludeDiary()) {
                addDiaries(mineSpaceDatabase.diaryDAO().searchDiaryByTitle(keyWord), listed);
                addDiaries(mineSpaceDatabase.diaryDAO().searchDiaryByContent(keyWord), listed);
            }
            if (options.isIncludeTag()) {
                List<Integer> tagIds = new ArrayList<>();
                for (Tag tag : mineSpaceDatabase.tagDAO().getAllTag()) {
                    // Tag names are matched case-sensitively, unlike note texts.
                    if (tag.getTagName() != null && tag.getTagName().contains(keyWord)) {
                        tagIds.add(tag.getId());
                    }
                }
                List<Diary> tagged = new ArrayList<>();
                for (Diary diary : mineSpaceDatabase.diaryDAO().getDiaryIgnoreTrashed()) {
                    // A diary is kept when one of its tags equals an id in tagIds. If no tag name
                    // matched, tagIds is empty, disjoint is true for every diary, and nothing is
                    // added.
                    if (diary.getTags() != null && !Collections.disjoint(diary.getTags(), tagIds)) {
                        tagged.add(diary);
                    }
                }
                addDiaries(tagged, listed);
            }
            if (options.isIncludeNote()) {
                // Lower-cased once here; addNotes lower-cases each text, so the match ignores
                // case.
                addNotes(-1, keyWord.toLowerCase());
            }
            if (options.isIncludeAccount()) {
                for (AccountItem item : mineSpaceDatabase.accountItemDAO().getAllItems()) {
                    // Case-sensitive match on the description; items without a description are
                    // skipped.
                    if (item.getDescription() != null && item.getDescription().contains(keyWord)) {
                        AccountCat cat = mineSpaceDatabase.accountCatDAO().getCatById(item.getCatId());
                        // The parent is looked up only when the item's category was found;
                        // otherwise both are null.
                        AccountCat catParent = cat == null ? null : mineSpaceDatabase.accountCatDAO().getCatById(cat.getParentCatId());
                        results.add(new SearchResultAccount(item, cat, catParent));
                    }
                }
            }
        }
        // The whole list was replaced, so the adapter is told that all rows changed.
        binding.setResultCount(results.size());
        resultAdapter.notifyDataSetChanged();
    }

    private void addDiaries(List<Diary> diaries, Set<Integer> listed) {
        for (Diary diary : diaries) {
            // The trashed check runs first, so a trashed diary never takes a place in listed.
            // listed.add returns false for an id already there, which drops the duplicate.
            if (!diary.isTrashed() && listed.add(diary.getId())) {
                results.add(new SearchResultDiary(diary));
            }
        }
    }

    /**
     * Adds the notes of the folder, then of the folders inside it, that have a text holding the
     * keyword, ignoring case. -1 is the root folder.
     */
    private void addNotes(int directory, String keyWord) {
        // The break adds a note once, even if several of its texts match. For example, with
        // keyword "shop", a list note titled "Shop" with the item "shopping" matches on its title
        // and is added once.
        for (Note note : mineSpaceDatabase.noteDAO().getNoteByDirectory(false, directory)) {
            for (String text : noteTexts(note)) {
                if (text != null && text.toLowerCase().contains(keyWord)) {
                    results.add(new SearchResultNote(note));
                    break;
                }
            }
        }
        // Each folder's id becomes the directory of the next call, so the search goes as deep as
        // the folders are nested.
        for (Note folder : mineSpaceDatabase.noteDAO().getNoteByDirectory(true, directory)) {
            addNotes(folder.getId(), keyWord);
        }
    }

    /**
     * The texts that the note's meta holds, the title first: a single text, a normal note's title
     * and text, a calendar card's title and content, a list's title and items, a to-do list's
     * title and item labels. Any of them may be null.
     */
    private static List<String> noteTexts(Note note) {
        BaseNoteMeta meta = note.getNoteMeta();
        List<String> texts = new ArrayList<>();
        switch (note.getNoteType()) {
            case SingleText:
                // Arrays.asList with a null text gives a one-element list holding null; callers
                // skip null entries.
                return Arrays.asList(((SingleTextMeta) meta).text);
            case Normal:
                return Arrays.asList(((NormalNoteMeta) meta).title, ((NormalNoteMeta) meta).text);
            case Calendar:
                return Arrays.asList(((CalendarMeta) meta).title, ((CalendarMeta) meta).content);
            case List:
                texts.add(((ListNoteMeta) meta).title);
                // The list's items follow its title in their stored order.
                texts.addAll(((ListNoteMeta) meta).itemList);
                return texts;
            default:
                texts.add(((TodoListMeta) meta).title);
                // Each to-do item is a map whose keys are its labels; the Boolean values are not
                // searched.
                for (Map<String, Boolean> item : ((TodoListMeta) meta).list) {
                    texts.addAll(item.keySet());
                }
                return texts;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Fills the field with the current keyword; false keeps this from submitting a new search.
        searchView.setQuery(options.getKeyWord(), false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The search runs only on submit. onQueryTextChange returns false, so typing
                // leaves the results as they are.
                options.setKeyWord(query);
                search();
                searchView.clearFocus();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's home button closes the page; super still receives the item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Two-line rows: a diary's title and date, a note's title or first text and date, or an
     * account item's description, category, amount and time.
     */
    private class ResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The platform's two-line layout supplies the text1 and text2 views that
            // onBindViewHolder fills.
            View view = getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
            // ViewHolder is abstract, so an empty anonymous subclass is enough here.
            return new RecyclerView.ViewHolder(view) { };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView text1 = holder.itemView.findViewById(android.R.id.text1);
            TextView text2 = holder.itemView.findViewById(android.R.id.text2);
            SearchResult result = results.get(position);
            if (result instanceof SearchResultDiary) {
                Diary diary = ((SearchResultDiary) result).getDiary();
                text1.setText(diary.getTitle());
                text2.setText(diary.getCreatedTime());
                // The diary book is looked up when the row is tapped, not when it is bound.
                holder.itemView.setOnClickListener(v -> startActivity(DiaryViewActivity.getIntentToThis(getInstance(), diary,
                        mineSpaceDatabase.diaryBookDAO().getDiaryBookById(diary.getDiaryBookId()), null)));
            } else if (result instanceof SearchResultNote) {
                Note note = ((SearchResultNote) result).getNote();
                // The first non-empty text, which is the title when it is set. If every text is
                // null or empty, the first line stays blank.
                String first = null;
                for (String text : noteTexts(note)) {
                    if (text != null && !text.isEmpty()) {
                        first = text;
                        break;
                    }
                }
                text1.setText(first);
                text2.setText(note.getCreatedTime());
                // Only Normal notes open. The others get a null listener, which also removes a
                // listener left on a recycled row.
                holder.itemView.setOnClickListener(note.getNoteType() != NoteType.Normal ? null
                        : v -> startActivity(new Intent(getInstance(), NoteViewActivity.class).putExtra("note", note)));
            } else {
                SearchResultAccount account = (SearchResultAccount) result;
                AccountItem item = account.getAccountItem();
                text1.setText(item.getDescription());
                // With a category named Food, an expense whose value is 12.5 shows as "Food  -12.5
                // " followed by its date and time. Without a category, the line starts at the
                // sign.
                text2.setText((account.accountCat == null ? "" : account.accountCat.getName() + "  ")
                        + (item.isIncome() ? "+" : "-") + item.getValue() + "  " + item.getDateTime());
                // Clears any diary or note listener left on a recycled row, so account rows do
                // nothing when tapped.
                holder.itemView.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            // Read from the shared list, so it matches the last search.
            return results.size();
        }
    }
}
