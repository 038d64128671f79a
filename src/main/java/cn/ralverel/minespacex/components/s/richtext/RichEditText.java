/*
 * An EditText that styles text by attaching Android character spans to the selection, and shows a
 * formatting toolbar in a popup above the soft keyboard. Callers wire it up through Install
 * (activity, container, ActivityOperations) and turn the toolbar on with setRichTextMode; the
 * keyboard listener then opens, moves and closes the popup. Toolbar buttons call ApplySpan or
 * RemoveSpan. Both rebuild the whole text and then call OnEdittextTouched, which rescans the spans
 * at the caret into a ToolbarStatus and retints the buttons. The popup, its ToolbarStatus and
 * selectedColor are state shared by the editor and the toolbar, and toHtml/loadFromHtml convert
 * the content to and from HTML.
 */
package cn.ralverel.minespacex.components.s.richtext;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TextAppearanceSpan;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.components.enums.Colors;
import cn.ralverel.minespacex.components.enums.RichTextMode;
import cn.ralverel.minespacex.components.listener.SoftKeyBoardListener;
import cn.ralverel.minespacex.components.popup.MineSpacePopupWindow;
import cn.ralverel.minespacex.components.recyclerview.RecyclerListAdapter;
import cn.ralverel.minespacex.components.recyclerview.items.BaseRecyclerListItem;
import cn.ralverel.minespacex.components.recyclerview.items.ColorCircleListItem;
import cn.ralverel.minespacex.databinding.RichtextToolbarBinding;
import cn.ralverel.minespacex.utils.ActivityOperations;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class RichEditText extends AppCompatEditText {

    /**
     * Value of bottomToolbarId that selects the rich text toolbar; -1 means no toolbar at all.
     */
    public final static int TOOLBAR_ID_RICHTEXT = 1;

    /**
     * 监听器:)
     */
    public interface OnEvents {
        void onClickImageSelect();
    }

    /**
     * Told before the image picker opens; may stay null, and the image button checks for that.
     */
    public OnEvents onEvents;

    public void setOnEvents(OnEvents onEvents) {
        this.onEvents = onEvents;
    }

    public RichTextMode richTextMode;

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public RichEditText(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    /**
     * 设置编辑框状态（富文本/非富文本）
     *
     * @param richTextMode {@link RichTextMode}
     */
    public void setRichTextMode(RichTextMode richTextMode) {
        this.richTextMode = richTextMode;
        // Any mode other than RICHTEXT sets bottomToolbarId to -1, so showKeyboardTopPopupWindow
        // and the layout listener skip the toolbar, and a popup already on screen is dismissed.
        if (richTextMode.equals(RichTextMode.RICHTEXT)) {
            bottomToolbarId = TOOLBAR_ID_RICHTEXT;
            setHint(R.string.activity_diary_editor_input_hint_content_richtext);
        } else {
            setHint(R.string.activity_diary_editor_input_hint_content);
            bottomToolbarId = -1;
            closePopupWindow();
        }
    }

    private ActivityOperations _ActivityOperations;

    public void setActivityOperations(ActivityOperations activityOperations) {
        this._ActivityOperations = activityOperations;
    }

    /**
     * Checked before any popup is created; only TOOLBAR_ID_RICHTEXT builds one.
     */
    public int bottomToolbarId = -1;

    /**
     * Parent view for showAtLocation, so it has to be set before the keyboard first opens in rich
     * text mode.
     */
    public View container;

    public void setContainer(View container) {
        this.container = container;
        this.setGravity(Gravity.START);
    }

    /**
     * Binds the editor to its host. ActivityOperations backs the image button, setActivity
     * registers the keyboard listener, and the container anchors the popup. All three are needed
     * before the keyboard opens in rich text mode.
     */
    public void Install(Activity activity, View container, ActivityOperations activityOperations) {
        setActivityOperations(activityOperations);
        setActivity(activity);
        setContainer(container);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setActivity(Activity activity) {
        this.activity = activity;
        // On show, the popup gets an x offset of half the display width and a y offset of the
        // keyboard height plus 40 px from the bottom, so a 900 px keyboard gives y = 940. On hide
        // it is dismissed.
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                Display cm = windowManager.getDefaultDisplay();
                showKeyboardTopPopupWindow(cm.getWidth() / 2, height + 40);
            }

            @Override
            public void keyBoardHide(int height) {
                closePopupWindow();
            }
        });
    }

    public Activity activity;

    public Context context;

    /**
     * Html.toHtml writes the text along with the spans it recognises; loadFromHtml replaces the
     * whole content with the parsed result.
     */
    public String toHtml() {
        return Html.toHtml(getEditableText());
    }

    @SuppressWarnings("deprecation")
    public void loadFromHtml(String html) {
        setText(Html.fromHtml(html));
    }

    /**
     * Snapshot of which styles cover the caret or selection. OnEdittextTouched fills it, and the
     * toolbar buttons read it to choose between applying and removing a span.
     */
    private static class ToolbarStatus {
        public boolean isBold = false;
        public boolean isItalic = false;
        public boolean hasUnderline = false;
        public boolean hasStrike = false;
        public boolean isSuperScrit = false;
        public boolean isSubScript = false;
        public ColorStateList fontColor = null;
        public ColorStateList backgroundColor = null;

        /**
         * Folds the two flags into one Typeface style: bold plus italic gives BOLD_ITALIC, and
         * neither gives NORMAL.
         */
        public int getTypeface() {
            if (isBold && isItalic) {
                return Typeface.BOLD_ITALIC;
            } else if (isBold) {
                return Typeface.BOLD;
            } else if (isItalic) {
                return Typeface.ITALIC;
            } else {
                return Typeface.NORMAL;
            }
        }
    }

    /**
     * A new popup is built each time showKeyboardTopPopupWindow opens one, so its ToolbarStatus
     * starts empty until the next OnEdittextTouched.
     */
    public RichTextToolPopupWindow toolPopupWindow;

    /**
     * Only a collapsed caret is widened; an existing selection is left alone. With the caret at 5,
     * (false, 1) selects 4..5.
     */
    public void AutoSetSelectionOffset(boolean isForward, int step) {
        if (getSelectionStart() == getSelectionEnd()) {
            SetSelectionOffset(isForward, step);
        }
    }

    /**
     * Forward moves the end, backward moves the start, which stops at 0. The result must stay
     * within 0..length, since setSelection rejects indexes outside the text.
     */
    public void SetSelectionOffset(boolean isForward, int step) {
        int selectionStart = getSelectionStart();
        int selectionEnd = getSelectionEnd();
        if (isForward) {
            setSelection(selectionStart, selectionEnd + step);
        } else {
            setSelection(Math.max(selectionStart - step, 0), selectionEnd);
        }
    }

    public void ApplySpan(Object span) {
        ApplySpan(this, span, false, true);
    }

    public void ApplySpan(Object span, boolean stay) {
        ApplySpan(this, span, false, stay);
    }

    public void ApplySpan(Object span, boolean canEnter, boolean stay) {
        ApplySpan(this, span, canEnter, stay);
    }

    public void ApplySpan(EditText editText, Object span, boolean stay) {
        ApplySpan(editText, span, false, stay);
    }

    /**
     * Copies the editable, builds a replacement for the selected range that carries span, and
     * replaces the whole text with prefix + replacement + suffix. Without canEnter, the selected
     * characters themselves get the span; with canEnter, the range is replaced by the single
     * character "1" carrying the span. SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge
     * unstyled. SpannableStringBuilder rejects such spans at zero length, so a non-empty selection
     * is expected when canEnter is false.
     */
    public void ApplySpan(EditText editText, Object span, boolean canEnter, boolean stay) {
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();
        Editable editable = editText.getEditableText();

        SpannableStringBuilder current = new SpannableStringBuilder(editable);

        SpannableStringBuilder selection = null;

        if (!canEnter) {
            // subSequence keeps the spans already on these characters, clipped to the range, so
            // the new span is added on top of them.
            selection = new SpannableStringBuilder(current.subSequence(selectionStart, selectionEnd));
            selection.setSpan(span, 0, selection.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.setSelection(selectionStart, selectionEnd);
        } else {
            selection = new SpannableStringBuilder("1");
            selection.setSpan(span, 0, selection.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            editText.setSelection(selectionEnd);
        }

        editText.setText(new SpannableStringBuilder(current.subSequence(0, selectionStart)).append(selection).append(current.subSequence(selectionEnd, current.length())));

        // With stay, the old selection comes back. With canEnter, the caret moves one past
        // selectionEnd; a collapsed caret at 4 ends at 5, just after the inserted character.
        // Without stay, the caret lands at the old selectionEnd.
        if (stay) {
            if (!canEnter)
                editText.setSelection(selectionStart, selectionEnd);
            else {
                selectionEnd++;
                editText.setSelection(selectionEnd);
            }
        } else {
            editText.setSelection(selectionEnd);
        }

        // Rescans the spans so the button tints match the text that was just rebuilt.
        OnEdittextTouched();
    }

    public void RemoveSpan(Object... spans) {
        RemoveSpan(this, spans);
    }

    /**
     * Works on a copy of the selected range only, so a span that also covers text outside the
     * selection keeps its outer parts and is cut only inside it. Spans are matched by class alone,
     * so a StyleSpan argument matches every StyleSpan in the range, whatever its style. A removed
     * BOLD_ITALIC (3) span is replaced by its other half: a bold (1) argument leaves italic (2),
     * and any other style leaves bold (1).
     */
    public void RemoveSpan(EditText editText, Object... spans) {
        int selectionStart = editText.getSelectionStart();
        int selectionEnd = editText.getSelectionEnd();
        Editable editable = editText.getEditableText();
        SpannableStringBuilder current = new SpannableStringBuilder(editable);
        SpannableStringBuilder selection = new SpannableStringBuilder(current.subSequence(selectionStart, selectionEnd));

        for (CharacterStyle c : selection.getSpans(0, selection.length(), CharacterStyle.class)) {
            for (Object rc : spans) {
                if (c.getClass().equals(rc.getClass())) {
                    selection.removeSpan(c);
                    if (c instanceof StyleSpan && ((StyleSpan) c).getStyle() == 3) {
                        if (((StyleSpan) rc).getStyle() == 1) {
                            selection.setSpan(new StyleSpan(2), 0, selection.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        } else {
                            selection.setSpan(new StyleSpan(1), 0, selection.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
            }
        }
        editText.setText(new SpannableStringBuilder(current.subSequence(0, selectionStart)).append(selection).append(current.subSequence(selectionEnd, current.length())));
        // setText resets the caret, so the selection is set again here.
        editText.setSelection(selectionStart, selectionEnd);
        OnEdittextTouched();
    }

    /**
     * Expects toolPopupWindow to exist, which means showKeyboardTopPopupWindow has opened it. A
     * collapsed caret is widened by one so that the character after it counts: with the caret at
     * 3, the spans touching 3..4 are read.
     */
    public void OnEdittextTouched() {
        // A fresh status each time, so flags from an earlier caret position do not carry over.
        toolPopupWindow._ToolbarStatus = new ToolbarStatus();

        int selectionStart = getSelectionStart();
        int selectionEnd = getSelectionEnd();

        if (selectionStart == selectionEnd) {
            selectionEnd += 1;
        }

        // Every span kind handled below is Parcelable, so one getSpans call collects them all, and
        // the chain decides which flag each one sets.
        for (Object span : getEditableText().getSpans(selectionStart, selectionEnd, Parcelable.class)) {
            if (span instanceof AbsoluteSizeSpan) {
                // Font size spans are not reflected in the toolbar
            } else if (span instanceof StyleSpan) {
                StyleSpan ps = (StyleSpan) span;
                if (ps.getStyle() == android.graphics.Typeface.BOLD) {
                    toolPopupWindow._ToolbarStatus.isBold = true;
                } else if (ps.getStyle() == android.graphics.Typeface.ITALIC) {
                    toolPopupWindow._ToolbarStatus.isItalic = true;
                } else if (ps.getStyle() == android.graphics.Typeface.BOLD_ITALIC) {
                    toolPopupWindow._ToolbarStatus.isBold = true;
                    toolPopupWindow._ToolbarStatus.isItalic = true;
                }
            } else if (span instanceof UnderlineSpan) {
                toolPopupWindow._ToolbarStatus.hasUnderline = true;
            } else if (span instanceof StrikethroughSpan) {
                toolPopupWindow._ToolbarStatus.hasStrike = true;
            } else if (span instanceof SuperscriptSpan) {
                toolPopupWindow._ToolbarStatus.isSuperScrit = true;
            } else if (span instanceof SubscriptSpan) {
                toolPopupWindow._ToolbarStatus.isSubScript = true;
            } else if (span instanceof TextAppearanceSpan) {
                TextAppearanceSpan ts = (TextAppearanceSpan) span;
                ColorStateList cs = ts.getTextColor();
                toolPopupWindow._ToolbarStatus.fontColor = cs;
            } else if (span instanceof BackgroundColorSpan) {
                BackgroundColorSpan bs = (BackgroundColorSpan) span;
                // The stored RGB is mapped back to its Colors entry, and that entry's colour
                // resource becomes the button tint.
                toolPopupWindow._ToolbarStatus.backgroundColor = activity.getColorStateList(Colors.getColorByRGB(bs.getBackgroundColor()).colorId);
            }
        }

        toolPopupWindow.UI_UpdateToolbar(toolPopupWindow._ToolbarStatus);

    }

    /**
     * Palette entry picked in the colour dialog. The foreground button applies its directColor,
     * and the background button applies its resolved colorId.
     */
    public Colors selectedColor = Colors.Default;

    /**
     * Toolbar popup with a main pad and a font pad. The font pad stays hidden until the font
     * button toggles it, and each button acts on richEditText according to _ToolbarStatus.
     */
    private class RichTextToolPopupWindow extends MineSpacePopupWindow {
        public RichtextToolbarBinding binding;
        public Activity activity;
        public RichEditText richEditText;
        public ToolbarStatus _ToolbarStatus = new ToolbarStatus();
        public boolean isShowingFontPad = false;

        @SuppressLint("UseCompatLoadingForDrawables")
        public RichTextToolPopupWindow(Activity activity, RichEditText richEditText) {
            super();
            this.activity = activity;
            this.richEditText = richEditText;

            binding = RichtextToolbarBinding.inflate(activity.getLayoutInflater());

            // The font pad starts GONE, which matches isShowingFontPad = false.
            binding.bottomFont.setVisibility(View.GONE);

            initMainPad();
            initFontPad();

            setContentView(binding.getRoot());
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            setTouchable(true);
            setOutsideTouchable(false);
            // Not focusable, so the EditText keeps input focus and the keyboard stays up;
            // INPUT_METHOD_NEEDED lets the popup sit alongside the input method.
            setFocusable(false);

            setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        }

        /**
         * Active styles are tinted bilibili_new and inactive ones font_darkerX. The colour buttons
         * take their tint from the _ToolbarStatus field, which OnEdittextTouched passes in as
         * toolbarStatus, and fall back to font_darkerX when no colour span was found.
         */
        public void UI_UpdateToolbar(ToolbarStatus toolbarStatus) {
            binding.bold.setImageTintList(ColorStateList.valueOf(
                    activity.getColor(toolbarStatus.isBold ? R.color.bilibili_new : R.color.font_darkerX)
            ));
            binding.italic.setImageTintList(ColorStateList.valueOf(
                    activity.getColor(toolbarStatus.isItalic ? R.color.bilibili_new : R.color.font_darkerX)
            ));
            binding.underline.setImageTintList(ColorStateList.valueOf(
                    activity.getColor(toolbarStatus.hasUnderline ? R.color.bilibili_new : R.color.font_darkerX)
            ));
            binding.strike.setImageTintList(ColorStateList.valueOf(
                    activity.getColor(toolbarStatus.hasStrike ? R.color.bilibili_new : R.color.font_darkerX)
            ));
            binding.superscript.setImageTintList(ColorStateList.valueOf(
                    activity.getColor(toolbarStatus.isSuperScrit ? R.color.bilibili_new : R.color.font_darkerX)
            ));
            binding.subscript.setImageTintList(ColorStateList.valueOf(
                    activity.getColor(toolbarStatus.isSubScript ? R.color.bilibili_new : R.color.font_darkerX)
            ));
            binding.fontApplycolor.setImageTintList(_ToolbarStatus.fontColor == null ? activity.getColorStateList(R.color.font_darkerX) : _ToolbarStatus.fontColor);
            binding.fontApplybackcolor.setImageTintList(_ToolbarStatus.backgroundColor == null ? activity.getColorStateList(R.color.font_darkerX) : _ToolbarStatus.backgroundColor);
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        public void initFontPad() {
            binding.font.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callbacks run after the flag below flips, so they read the state at the tap.
                    boolean wasShowingFontPad = isShowingFontPad;
                    // A showing pad animates to translationY 0 and is hidden at the end; a hidden
                    // pad is made visible at the start and animates to 64.
                    binding.bottomFont.animate()
                            .translationY(isShowingFontPad ? 0 : 64)
                            .setDuration(300)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);

                                    if (wasShowingFontPad) {
                                        binding.bottomFont.setVisibility(View.GONE);
                                    }
                                }

                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);

                                    if (!wasShowingFontPad) {
                                        binding.bottomFont.setVisibility(View.VISIBLE);
                                    }
                                }
                            });
                    isShowingFontPad = !isShowingFontPad;
                }
            });

            // A collapsed caret is first extended one character back so the span has a character
            // to cover; the status flag then picks between adding and removing the span.
            binding.superscript.setOnClickListener((v) -> {
                richEditText.AutoSetSelectionOffset(false, 1);
                if (!_ToolbarStatus.isSuperScrit) {
                    ApplySpan(richEditText, new SuperscriptSpan(), false);
                } else {
                    RemoveSpan(this, new SuperscriptSpan());
                }
            });

            binding.subscript.setOnClickListener((v) -> {
                AutoSetSelectionOffset(false, 1);
                if (!toolPopupWindow._ToolbarStatus.isSubScript) {
                    ApplySpan(richEditText, new SubscriptSpan(), false);
                } else {
                    RemoveSpan(this, new SubscriptSpan());
                }
            });

            binding.fontChoosecolor.setOnClickListener(new View.OnClickListener() {
                @SuppressLint({"ClickableViewAccessibility", "UseCompatLoadingForDrawables"})
                @Override
                public void onClick(View v) {
                    // One item per Colors value, in enum order, so an adapter position indexes
                    // straight into colors.
                    List<BaseRecyclerListItem> items = new ArrayList<>();
                    Colors[] colors = Colors.values();
                    for (Colors color : colors) {
                        items.add(new ColorCircleListItem(color));
                    }
                    RecyclerView colorSelector = new RecyclerView(activity);
                    RecyclerListAdapter adapter = new RecyclerListAdapter(activity, items);

                    // A tap only records the choice and tints the chooser button; nothing is
                    // applied until one of the apply buttons is pressed.
                    adapter.setOnClickEvent(new RecyclerListAdapter.OnClickEvent() {
                        @Override
                        public void onClick(int position, View view) {
                            selectedColor = colors[position];
                            int selectedRGBColor = activity.getColor(colors[position].colorId);
                            binding.fontChoosecolor.setImageTintList(ColorStateList.valueOf(selectedRGBColor));
                        }

                        @Override
                        public void onLongClick(int position, View view) {

                        }
                    });

                    colorSelector.setAdapter(adapter);
                    colorSelector.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));

                    new MaterialAlertDialogBuilder(activity)
                            .setView(colorSelector)
                            .setTitle(R.string.color_selector)
                            .setPositiveButton(R.string.btn_confirm, (dialog, which) -> dialog.dismiss())
                            .create()
                            .show();
                }
            });

            binding.fontApplycolor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ApplySpan(span) styles the selected characters and keeps the selection (stay
                    // is true).
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(selectedColor.directColor);
                    ApplySpan(foregroundColorSpan);
                }
            });

            binding.fontApplybackcolor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(activity.getColor(selectedColor.colorId));
                    ApplySpan(backgroundColorSpan);
                }
            });
        }

        public void initMainPad() {
            // Bold while italic is active applies one BOLD_ITALIC span, not a second span. Removal
            // passes a BOLD StyleSpan, so RemoveSpan reduces any BOLD_ITALIC to italic.
            binding.bold.setOnClickListener((v) -> {
                if (!_ToolbarStatus.isBold) {
                    Object span = new StyleSpan(_ToolbarStatus.isItalic ? Typeface.BOLD_ITALIC : Typeface.BOLD);
                    ApplySpan(richEditText, span, true);
                } else {
                    Object[] spans = {new StyleSpan(Typeface.BOLD)};
                    RemoveSpan(richEditText, spans);
                }
            });

            // The mirror of bold: removal passes ITALIC, so a BOLD_ITALIC span is reduced to bold.
            binding.italic.setOnClickListener((v) -> {
                if (!_ToolbarStatus.isItalic) {
                    Object span = new StyleSpan(_ToolbarStatus.isBold ? Typeface.BOLD_ITALIC : Typeface.ITALIC);
                    ApplySpan(richEditText, span, true);
                } else {
                    Object[] spans = {new StyleSpan(Typeface.ITALIC)};
                    RemoveSpan(richEditText, spans);
                }
            });

            // Runs before the EditText handles the touch, so the status is read in a post, after
            // the touch has placed the caret. Returning false lets the EditText place it.
            richEditText.setOnTouchListener((v, event) -> {
                v.post(() -> OnEdittextTouched());
                return false;
            });

            // The listener is told first; then ActivityOperations opens the picker, so it must
            // have been set through setActivityOperations or Install.
            binding.image.setOnClickListener((v) -> {
                if (onEvents != null) {
                    onEvents.onClickImageSelect();
                }
                _ActivityOperations.openSelectImageWindow();
            });

            binding.underline.setOnClickListener((v) -> {
                if (!_ToolbarStatus.hasUnderline) {
                    ApplySpan(richEditText, new UnderlineSpan(), true);
                } else {
                    RemoveSpan(richEditText, new UnderlineSpan());
                }
            });

            binding.strike.setOnClickListener((v) -> {
                if (!_ToolbarStatus.hasStrike) {
                    ApplySpan(richEditText, new StrikethroughSpan(), true);
                } else {
                    RemoveSpan(richEditText, new StrikethroughSpan());
                }
            });
        }
    }

    public int richTextBarYOffset = 40;

    /**
     * Layout params captured on the first popup show. originParamsLock stops later shows from
     * replacing them, and closePopupWindow sets them back.
     */
    private ViewGroup.MarginLayoutParams originParams;
    private boolean originParamsLock = false;

    /**
     * Opens a toolbar only when none is showing and bottomToolbarId selects one; a popup that is
     * already showing is just moved. XY and poss are the x and y offsets for showAtLocation with
     * Gravity.BOTTOM in container.
     */
    public void showKeyboardTopPopupWindow(int XY, int poss) {
        if (toolPopupWindow == null || !toolPopupWindow.isShowing()) {
            if (bottomToolbarId != -1) {
                if (bottomToolbarId == TOOLBAR_ID_RICHTEXT) {
                    toolPopupWindow = new RichTextToolPopupWindow(activity, this);
                }

                if (toolPopupWindow != null) {
                    toolPopupWindow.showAtLocation(container, Gravity.BOTTOM, XY, poss);
                }

                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) getLayoutParams();

                if (!originParamsLock) {
                    originParams = params;
                    originParamsLock = true;
                }

                // The bottom margin becomes the height of both toolbar rows, leaving room for the
                // popup over the end of the text; rows of 48 and 40 px would give 88.
                int bars = activity.getResources().getDimensionPixelOffset(R.dimen.richtext_toolbar_secondary_height) + activity.getResources().getDimensionPixelOffset(R.dimen.richtext_toolbar_normal_height);

                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, bars);

                setLayoutParams(params);

            }
        } else {
            updateKeyboardTopPopupWindow(XY, poss);
        }
    }

    private void updateKeyboardTopPopupWindow(int XY, int poss) {
        if (toolPopupWindow != null && toolPopupWindow.isShowing()) {
            // Keeps the popup's current width and height and only moves it.
            toolPopupWindow.update(XY, poss, toolPopupWindow.getWidth(), toolPopupWindow.getHeight());
        }
    }

    /**
     * The layout params are restored only when a showing popup was actually dismissed.
     */
    public void closePopupWindow() {
        if (toolPopupWindow != null && toolPopupWindow.isShowing()) {
            toolPopupWindow.dismiss();
            if (originParams != null) {
                setLayoutParams(originParams);
            }
        }
    }

    /**
     * Last keyboard state seen by the layout listener, so the popup is closed only when the
     * keyboard goes from shown to hidden.
     */
    private boolean mIsSoftKeyBoardShowing = false;

    /**
     * Infers the keyboard from the visible window frame on each layout pass, and drives the same
     * show and close calls as the listener in setActivity.
     */
    private class KeyboardOnGlobalChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

        private int getScreenHeight() {
            return ((WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        }

        private int getScreenWidth() {
            return ((WindowManager) activity.getSystemService(Activity.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
        }

        @Override
        public void onGlobalLayout() {

            if (bottomToolbarId == -1)
                return;

            Rect r = new Rect();//存放当前界面可视区域大小
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            //获取屏幕高度
            int screenHeight = getScreenHeight();
            //获取键盘高度
            int keyHeight = screenHeight - r.bottom + 200;

            boolean isShown = mIsSoftKeyBoardShowing;

            if (Math.abs(keyHeight) > screenHeight / 5) {//如果高度超过屏幕的1/5，说明键盘是弹出状态
                mIsSoftKeyBoardShowing = true;
                showKeyboardTopPopupWindow(getScreenWidth() / 2, keyHeight);
            } else {
                // Closing only after a shown state keeps repeated layout passes from dismissing
                // the popup again.
                if (isShown) closePopupWindow();
                mIsSoftKeyBoardShowing = false;
            }
        }

    }


}
