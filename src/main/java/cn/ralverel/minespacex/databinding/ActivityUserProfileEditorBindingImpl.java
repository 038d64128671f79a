/*
 * Two-way binds the profile-editor form to a MineSpaceUser. executeBindings copies displayName
 * into a TextView and five userMeta strings into EditTexts, and five InverseBindingListeners write
 * edits back through the userMeta setters. setUser raises dirty bit 0x1 and invalidateAll raises
 * 0x2. Either bit pushes the text, but only 0x2 attaches the text watchers, so the watchers are
 * wired on the first pass started by the constructor. The listeners read mUser when the text
 * changes, and they write nothing while the user or its userMeta is null.
 */
package cn.ralverel.minespacex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import cn.ralverel.minespacex.R;
import cn.ralverel.minespacex.components.objects.user.MineSpaceUser;
import cn.ralverel.minespacex.components.objects.user.MineSpaceUserMeta;

import com.google.android.material.imageview.ShapeableImageView;

public class ActivityUserProfileEditorBindingImpl extends ActivityUserProfileEditorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Slots 7–16 hold the views found by id; slots 0–6 are the root, the display-name text and
        // the five text fields, 17 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.l_avatar, 8);
        sViewsWithIds.put(R.id.cover, 9);
        sViewsWithIds.put(R.id.avatar, 10);
        sViewsWithIds.put(R.id.l_headline, 11);
        sViewsWithIds.put(R.id.l_description, 12);
        sViewsWithIds.put(R.id.l_blog, 13);
        sViewsWithIds.put(R.id.l_location, 14);
        sViewsWithIds.put(R.id.l_company, 15);
        sViewsWithIds.put(R.id.save, 16);
    }
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the user's displayName one way only; no listener writes this view back into the user.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Writes the blog field's text into the current user's meta on each text change; the user is
     * read from mUser at that moment, not captured when the listener is created.
     */
    private InverseBindingListener blogandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userMeta.blog
            //         is viewModel.userMeta.setBlog(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(blog);
            // viewModel.userMeta != null
            boolean viewModelUserMetaJavaLangObjectNull = false;
            // viewModel
            MineSpaceUser viewModel = mUser;
            // viewModel.userMeta
            MineSpaceUserMeta viewModelUserMeta = null;



            // A null user ends the callback, and the edit stays only in the field.
            viewModelUserMetaJavaLangObjectNull = (viewModel) != (null);
            if (viewModelUserMetaJavaLangObjectNull) {


                viewModelUserMeta = viewModel.getUserMeta();

                // A user without userMeta is handled the same way: nothing is written.
                viewModelUserMetaJavaLangObjectNull = (viewModelUserMeta) != (null);
                if (viewModelUserMetaJavaLangObjectNull) {




                    // The field's whole current text is stored; for example, typing 'x' after 'ab'
                    // stores 'abx'.
                    viewModelUserMeta.setBlog(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same null-guarded path as the blog listener, driven by the company field.
     */
    private InverseBindingListener companyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userMeta.company
            //         is viewModel.userMeta.setCompany(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(company);
            // viewModel.userMeta != null
            boolean viewModelUserMetaJavaLangObjectNull = false;
            // viewModel
            MineSpaceUser viewModel = mUser;
            // viewModel.userMeta
            MineSpaceUserMeta viewModelUserMeta = null;



            viewModelUserMetaJavaLangObjectNull = (viewModel) != (null);
            if (viewModelUserMetaJavaLangObjectNull) {


                viewModelUserMeta = viewModel.getUserMeta();

                viewModelUserMetaJavaLangObjectNull = (viewModelUserMeta) != (null);
                if (viewModelUserMetaJavaLangObjectNull) {




                    viewModelUserMeta.setCompany(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same null-guarded path as the blog listener, driven by the description field.
     */
    private InverseBindingListener descriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userMeta.bio
            //         is viewModel.userMeta.setBio(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(description);
            // viewModel.userMeta != null
            boolean viewModelUserMetaJavaLangObjectNull = false;
            // viewModel
            MineSpaceUser viewModel = mUser;
            // viewModel.userMeta
            MineSpaceUserMeta viewModelUserMeta = null;



            viewModelUserMetaJavaLangObjectNull = (viewModel) != (null);
            if (viewModelUserMetaJavaLangObjectNull) {


                viewModelUserMeta = viewModel.getUserMeta();

                viewModelUserMetaJavaLangObjectNull = (viewModelUserMeta) != (null);
                if (viewModelUserMetaJavaLangObjectNull) {




                    viewModelUserMeta.setBio(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same null-guarded path, driven by the headline field.
     */
    private InverseBindingListener headlineandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userMeta.headLine
            //         is viewModel.userMeta.setHeadLine(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(headline);
            // viewModel.userMeta != null
            boolean viewModelUserMetaJavaLangObjectNull = false;
            // viewModel
            MineSpaceUser viewModel = mUser;
            // viewModel.userMeta
            MineSpaceUserMeta viewModelUserMeta = null;



            viewModelUserMetaJavaLangObjectNull = (viewModel) != (null);
            if (viewModelUserMetaJavaLangObjectNull) {


                viewModelUserMeta = viewModel.getUserMeta();

                viewModelUserMetaJavaLangObjectNull = (viewModelUserMeta) != (null);
                if (viewModelUserMetaJavaLangObjectNull) {




                    viewModelUserMeta.setHeadLine(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same null-guarded path, driven by the location field.
     */
    private InverseBindingListener locationandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.userMeta.location
            //         is viewModel.userMeta.setLocation(callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(location);
            // viewModel.userMeta != null
            boolean viewModelUserMetaJavaLangObjectNull = false;
            // viewModel
            MineSpaceUser viewModel = mUser;
            // viewModel.userMeta
            MineSpaceUserMeta viewModelUserMeta = null;



            viewModelUserMetaJavaLangObjectNull = (viewModel) != (null);
            if (viewModelUserMetaJavaLangObjectNull) {


                viewModelUserMeta = viewModel.getUserMeta();

                viewModelUserMetaJavaLangObjectNull = (viewModelUserMeta) != (null);
                if (viewModelUserMetaJavaLangObjectNull) {




                    viewModelUserMeta.setLocation(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityUserProfileEditorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 17 slots, using the id table above for slots 7–16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityUserProfileEditorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local fields, so nothing inside the user is observed; changes made to it
        // elsewhere reach the form only through setUser or invalidateAll.
        super(bindingComponent, root, 0
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (android.widget.Button) bindings[16]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        // Tags on the expression-bound views are cleared once the lookup is done; setRootTag then
        // tags the root with this binding.
        this.blog.setTag(null);
        this.company.setTag(null);
        this.description.setTag(null);
        this.headline.setTag(null);
        this.location.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass both fills the text and attaches the five text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A pending 0x1 is overwritten by 0x2, but nothing is lost, because 0x2 also
                // passes the 0x3 test that refreshes the text.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted; other ids return false without touching mUser.
        if (22 == variableId) {
            setUser((MineSpaceUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable MineSpaceUser User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 refreshes the text on the next pass but does not re-attach the watchers.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers using the same id 22 that setVariable accepts, then schedules a
        // rebind.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set while this pass runs
            // stay for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        MineSpaceUser viewModel = mUser;
        // viewModel.userMeta.headLine
        String viewModelUserMetaHeadLine = null;
        // viewModel.userMeta.company
        String viewModelUserMetaCompany = null;
        // viewModel.userMeta.blog
        String viewModelUserMetaBlog = null;
        // viewModel.userMeta
        MineSpaceUserMeta viewModelUserMeta = null;
        // viewModel.userMeta.bio
        String viewModelUserMetaBio = null;
        // viewModel.userMeta.location
        String viewModelUserMetaLocation = null;
        // viewModel.displayName
        String viewModelDisplayName = null;

        // Either bit triggers a reread: setUser alone gives 0x1 and invalidateAll gives 0x2, and
        // both pass the 0x3 test.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user, userMeta stays null too, so all six values remain null and are
                // passed to setText as null.
                if (viewModel != null) {
                    // read viewModel.userMeta
                    viewModelUserMeta = viewModel.getUserMeta();
                    // read viewModel.displayName
                    viewModelDisplayName = viewModel.getDisplayName();
                }


                // A user whose userMeta is null still shows its displayName, while the five meta
                // fields get null.
                if (viewModelUserMeta != null) {
                    // read viewModel.userMeta.headLine
                    viewModelUserMetaHeadLine = viewModelUserMeta.getHeadLine();
                    // read viewModel.userMeta.bio
                    viewModelUserMetaBio = viewModelUserMeta.getBio();
                    // read viewModel.userMeta.blog
                    viewModelUserMetaBlog = viewModelUserMeta.getBlog();
                    // read viewModel.userMeta.company
                    viewModelUserMetaCompany = viewModelUserMeta.getCompany();
                    // read viewModel.userMeta.location
                    viewModelUserMetaLocation = viewModelUserMeta.getLocation();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The adapter skips the write when the field already holds equal text, so text that a
            // listener has just written back does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.blog, viewModelUserMetaBlog);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.company, viewModelUserMetaCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, viewModelUserMetaBio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headline, viewModelUserMetaHeadLine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, viewModelUserMetaLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDisplayName);
        }
        // Watchers are attached only on full invalidation; the three nulls are the unused before,
        // on and after callbacks. The adapter replaces any watcher it installed earlier, so
        // repeated invalidation does not stack them.
        if ((dirtyFlags & 0x2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.blog, null, null, null, blogandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.company, null, null, null, companyandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.description, null, null, null, descriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.headline, null, null, null, headlineandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.location, null, null, null, locationandroidTextAttrChanged);
        }
    }
    // dirty flag values
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
