package cn.ralverel.minespacex.components.objects.search;

/**
 * Search Result
 * Save the search status
 */
public class SearchResult {
    /**
     * Both arrays stay null unless a caller assigns them. Subclasses never set them.
     */
    public SearchOptions.Options[] searchedTypes;

    public int[] startIndex;
}
