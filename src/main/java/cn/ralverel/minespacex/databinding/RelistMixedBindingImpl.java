/*
 * Binds a MixedListItem onto a list row made of an icon, a container, a title and a subtitle.
 * setItem or setVariable stores the item and sets bit 0x1 in mDirtyFlags, and invalidateAll sets
 * bit 0x2; both then request a rebind. executeBindings takes a copy of the flags, clears them
 * under the lock, and writes text and visibility to the views when either bit is set. Title and
 * subtitle are hidden when null. The icon is always shown when notDisableIcon is true; otherwise
 * it is hidden only when iconResId is -1. After construction, every read or write of mDirtyFlags
 * is synchronized on the instance.
 */
package cn.ralverel.minespacex.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RelistMixedBindingImpl extends RelistMixedBinding  {

    /**
     * No included layouts and no id-only views, so all four views are reached through their
     * binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    public RelistMixedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 4-slot array indexed by each view's binding tag;
        // the private constructor casts those slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RelistMixedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked. Slot 1 is the icon, 0
        // the container, 3 the subtitle and 2 the title.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags that mapBindings read, so the views no longer carry them.
        this.icon.setTag(null);
        this.ll.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        // Links the root view to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Runs last so the first executeBindings writes every view, even if no item is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which replaces the all-ones initial value with just
                // 0x2; the 0x3 mask in executeBindings still triggers a full write.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the all-ones initial value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 11 is accepted. Any other id changes nothing and returns false. An object of the
        // wrong type under id 11 throws ClassCastException.
        if (11 == variableId) {
            setItem((cn.ralverel.minespacex.components.recyclerview.items.MixedListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable cn.ralverel.minespacex.components.recyclerview.items.MixedListItem Item) {
        // The field is written before the flag is set, so the pass triggered by requestRebind
        // reads the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setItem during binding sets a fresh bit
            // for another pass, and that change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        java.lang.String itemSubTitle = null;
        cn.ralverel.minespacex.components.recyclerview.items.MixedListItem Item = mItem;
        boolean itemNotDisableIcon = false;
        int itemSubTitleNullViewGONEViewVISIBLE = 0;
        boolean itemSubTitleNull = false;
        int itemTitleNullViewGONEViewVISIBLE = 0;
        boolean itemTitleNull = false;
        int itemIconResId = 0;
        boolean itemIconResIdEqualsNegative1 = false;
        int itemIconResIdViewGONEViewVISIBLE = 0;
        int itemNotDisableIconViewVISIBLE = 0;

        // The 0x3 mask covers setItem (0x1) and invalidateAll (0x2); every other bit is only set
        // on the local copy.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item, title and subtitle stay null and notDisableIcon stays false.
                // Both texts are then GONE, and iconResId stays 0, which is not -1, so the icon is
                // VISIBLE.
                if (Item != null) {
                    // read item.title
                    itemTitle = Item.title;
                    // read item.notDisableIcon
                    itemNotDisableIcon = Item.notDisableIcon;
                    // read item.subTitle
                    itemSubTitle = Item.subTitle;
                }
                // Bits 0x8 and 0x4 record which notDisableIcon branch applies; 0x4 gates the
                // iconResId read below.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemNotDisableIcon) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                    // read item.title == null
                    itemTitleNull = itemTitle == null;
                    // read item.subTitle == null
                    itemSubTitleNull = itemSubTitle == null;
                // Bits 0x80/0x40 (title) and 0x20/0x10 (subtitle) record null state only in the
                // local copy; they are never stored back.
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemTitleNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(itemSubTitleNull) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read (item.title == null) ? View.GONE : View.VISIBLE
                    itemTitleNullViewGONEViewVISIBLE = (itemTitleNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                    // read (item.subTitle == null) ? View.GONE : View.VISIBLE
                    itemSubTitleNullViewGONEViewVISIBLE = (itemSubTitleNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }

            // only evaluated when item.notDisableIcon is false
            if ((dirtyFlags & 0x4L) != 0) {

                    // Examples: with iconResId -1, bit 0x200 is set and the icon is GONE; with
                    // iconResId 5, bit 0x100 is set and the icon is VISIBLE.
                    if (Item != null) {
                        // read item.iconResId
                        itemIconResId = Item.iconResId;
                    }


                    // read item.iconResId == -1
                    itemIconResIdEqualsNegative1 = itemIconResId == (-1);
                    if((dirtyFlags & 0x4L) != 0) {
                        if(itemIconResIdEqualsNegative1) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                // read (item.iconResId == -1) ? View.GONE : View.VISIBLE
                itemIconResIdViewGONEViewVISIBLE = ((itemIconResIdEqualsNegative1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // When notDisableIcon is true, the iconResId branch never ran, and VISIBLE is chosen
            // directly without its result.
            if ((dirtyFlags & 0x3L) != 0) {

                    // read (item.notDisableIcon) ? View.VISIBLE : ((item.iconResId == -1) ? View.GONE : View.VISIBLE)
                    itemNotDisableIconViewVISIBLE = ((itemNotDisableIcon) ? (android.view.View.VISIBLE) : (itemIconResIdViewGONEViewVISIBLE));
            }
        // All five view writes happen together on any dirty pass, so text and visibility never
        // disagree.
        if ((dirtyFlags & 0x3L) != 0) {

            this.icon.setVisibility(itemNotDisableIconViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, itemSubTitle);
            this.subtitle.setVisibility(itemSubTitleNullViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemTitle);
            this.title.setVisibility(itemTitleNullViewGONEViewVISIBLE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }

    /**
     * Starts as all ones, so hasPendingBindings is true before the constructor's invalidateAll
     * narrows it to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
