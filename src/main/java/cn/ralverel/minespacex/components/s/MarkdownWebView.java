package cn.ralverel.minespacex.components.s;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebView;

import cn.ralverel.minespacex.R;

import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

/**
 * Shows Markdown text rendered as HTML. HTML inside the text is kept as it is, so rich text
 * content shows too. Colours of code, headings, links, quotes and underlines come from the
 * theme's markdownStyle (R.styleable.MarkdownTheme).
 */
public class MarkdownWebView extends WebView {
    private static final Parser PARSER = Parser.builder().build();
    private static final HtmlRenderer RENDERER = HtmlRenderer.builder().build();

    /**
     * Style sheet built once from the theme colours.
     */
    private final String css;
    private String text = "";
    private int textSize = 16;

    public MarkdownWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarkdownTheme, R.attr.markdownStyle, 0);
        TypedArray t = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        css = "body{color:" + hex(t.getColor(0, Color.BLACK)) + ";word-wrap:break-word}"
                + "code,pre{background:" + hex(a.getColor(R.styleable.MarkdownTheme_codeBackgroundColor, Color.LTGRAY))
                + ";color:" + hex(a.getColor(R.styleable.MarkdownTheme_codeTextColor, Color.BLACK)) + "}"
                + "pre{padding:8px;overflow:auto}"
                + "h1,h2,h3{color:" + hex(a.getColor(R.styleable.MarkdownTheme_h1TextColor, Color.BLACK)) + "}"
                + "h4,h5,h6{color:" + hex(a.getColor(R.styleable.MarkdownTheme_h6TextColor, Color.DKGRAY)) + "}"
                + "a{color:" + hex(a.getColor(R.styleable.MarkdownTheme_linkColor, Color.BLUE)) + "}"
                + "blockquote{margin:0;padding-left:8px;border-left:4px solid " + hex(a.getColor(R.styleable.MarkdownTheme_quotaColor, Color.GRAY))
                + ";color:" + hex(a.getColor(R.styleable.MarkdownTheme_quotaTextColor, Color.DKGRAY)) + "}"
                + "u{text-decoration-color:" + hex(a.getColor(R.styleable.MarkdownTheme_underlineColor, Color.BLACK)) + "}"
                + "hr{border:0;border-top:1px solid " + hex(a.getColor(R.styleable.MarkdownTheme_underlineColor, Color.BLACK)) + "}"
                + "img{max-width:100%}";
        t.recycle();
        a.recycle();
        // Lets the screen's own background show through.
        setBackgroundColor(Color.TRANSPARENT);
    }

    private static String hex(int color) {
        return String.format("#%06X", color & 0xFFFFFF);
    }

    /**
     * Renders the given Markdown; null shows nothing.
     */
    public void setText(String markdown) {
        this.text = markdown == null ? "" : markdown;
        render();
    }

    /**
     * Font size of the body text, in CSS pixels.
     */
    public void setTextSize(int size) {
        this.textSize = size;
        render();
    }

    private void render() {
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width\"><style>body{font-size:" + textSize + "px}"
                + css + "</style></head><body>" + RENDERER.render(PARSER.parse(text)) + "</body></html>";
        loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }
}
