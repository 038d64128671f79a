package cn.ralverel.minespacex.activities.baseactivity;

/**
 * Callback that BaseActivity runs right after it applies the theme.
 */
public interface ThemeApplyEvent {
    void finished();
}
