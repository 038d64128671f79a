/*
 * Shows the logged user's profile. On each rebind it reads the user's userMeta and copies the
 * display create time, headline, bio, blog, location and company into text views. It shows or
 * hides five row containers according to the matching has...() checks. Only setLoggedUser (bit
 * 0x1) and invalidateAll (bit 0x2) make the binding dirty, and executeBindings runs its work when
 * either bit is set. No observable fields are tracked, so edits inside a user object that is
 * already set appear only after setLoggedUser or invalidateAll is called again.
 */
package cn.ralverel.minespacex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ContentUserProfileBindingImpl extends ContentUserProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With sViewsWithIds null, no view is looked up by id alone; every slot is filled from a
        // bound view.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    public ContentUserProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 12 slots: the swipe layout is at 0, the create time text at 1, and rows and
        // texts alternate from 2 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ContentUserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing here is observed, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        this.bio.setTag(null);
        this.blog.setTag(null);
        this.company.setTag(null);
        this.headline.setTag(null);
        this.location.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // Each LinearLayout is the row whose visibility follows the same field as the text view in
        // the next slot: 2 pairs with headline, 4 with bio, 6 with blog, 8 with location and 10
        // with company.
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.swipe.setTag(null);
        setRootTag(root);
        // The first bind runs even with no user set; then every row is GONE and every text is
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is invalidate-all; together with 0x1 it forms the 0x3 mask that
                // executeBindings tests.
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
        // 13 is the only variable id accepted; any other id sets nothing and returns false.
        if (13 == variableId) {
            setLoggedUser((cn.ralverel.minespacex.components.objects.user.MineSpaceUser) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoggedUser(@Nullable cn.ralverel.minespacex.components.objects.user.MineSpaceUser LoggedUser) {
        this.mLoggedUser = LoggedUser;
        synchronized(this) {
            // The bit is set before the rebind is requested, so the scheduled executeBindings sees
            // the user as changed.
            mDirtyFlags |= 0x1L;
        }
        // Property id 13 is the id that setVariable maps to the logged user.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable slots, so no field change can mark the views dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a setLoggedUser call made during
            // binding leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.ralverel.minespacex.components.objects.user.MineSpaceUser loggedUser = mLoggedUser;
        java.lang.String loggedUserUserMetaDisplayCreateTime = null;
        int loggedUserUserMetaHasLocationViewVISIBLEViewGONE = 0;
        boolean loggedUserUserMetaHasCompany = false;
        java.lang.String loggedUserUserMetaBlog = null;
        boolean loggedUserUserMetaHasBio = false;
        java.lang.String loggedUserUserMetaCompany = null;
        int loggedUserUserMetaHasHeadLineViewVISIBLEViewGONE = 0;

        int loggedUserUserMetaHasBlogViewVISIBLEViewGONE = 0;
        java.lang.String loggedUserUserMetaHeadLine = null;
        boolean loggedUserUserMetaHasBlog = false;
        cn.ralverel.minespacex.components.objects.user.MineSpaceUserMeta loggedUserUserMeta = null;
        int loggedUserUserMetaHasCompanyViewVISIBLEViewGONE = 0;
        boolean loggedUserUserMetaHasLocation = false;
        java.lang.String loggedUserUserMetaLocation = null;
        java.lang.String loggedUserUserMetaBio = null;
        boolean loggedUserUserMetaHasHeadLine = false;
        int loggedUserUserMetaHasBioViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null user or a null userMeta leaves every string null and every has flag
                // false, which hides all five rows.
                if (loggedUser != null) {
                    // read loggedUser.userMeta
                    loggedUserUserMeta = loggedUser.getUserMeta();
                }


                if (loggedUserUserMeta != null) {
                    // read loggedUser.userMeta.displayCreateTime
                    loggedUserUserMetaDisplayCreateTime = loggedUserUserMeta.getDisplayCreateTime();
                    // read loggedUser.userMeta.blog
                    loggedUserUserMetaBlog = loggedUserUserMeta.getBlog();
                    // read loggedUser.userMeta.headLine
                    loggedUserUserMetaHeadLine = loggedUserUserMeta.getHeadLine();
                    // read loggedUser.userMeta.hasCompany()
                    loggedUserUserMetaHasCompany = loggedUserUserMeta.hasCompany();
                    // read loggedUser.userMeta.hasBio()
                    loggedUserUserMetaHasBio = loggedUserUserMeta.hasBio();
                    // read loggedUser.userMeta.hasLocation()
                    loggedUserUserMetaHasLocation = loggedUserUserMeta.hasLocation();
                    // read loggedUser.userMeta.hasHeadLine()
                    loggedUserUserMetaHasHeadLine = loggedUserUserMeta.hasHeadLine();
                    // read loggedUser.userMeta.hasBlog()
                    loggedUserUserMetaHasBlog = loggedUserUserMeta.hasBlog();
                    // read loggedUser.userMeta.company
                    loggedUserUserMetaCompany = loggedUserUserMeta.getCompany();
                    // read loggedUser.userMeta.location
                    loggedUserUserMetaLocation = loggedUserUserMeta.getLocation();
                    // read loggedUser.userMeta.bio
                    loggedUserUserMetaBio = loggedUserUserMeta.getBio();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(loggedUserUserMetaHasCompany) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(loggedUserUserMetaHasBio) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(loggedUserUserMetaHasLocation) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(loggedUserUserMetaHasHeadLine) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    if(loggedUserUserMetaHasBlog) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read loggedUser.userMeta.hasCompany() ? View.VISIBLE : View.GONE
                loggedUserUserMetaHasCompanyViewVISIBLEViewGONE = ((loggedUserUserMetaHasCompany) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read loggedUser.userMeta.hasBio() ? View.VISIBLE : View.GONE
                loggedUserUserMetaHasBioViewVISIBLEViewGONE = ((loggedUserUserMetaHasBio) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read loggedUser.userMeta.hasLocation() ? View.VISIBLE : View.GONE
                loggedUserUserMetaHasLocationViewVISIBLEViewGONE = ((loggedUserUserMetaHasLocation) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read loggedUser.userMeta.hasHeadLine() ? View.VISIBLE : View.GONE
                loggedUserUserMetaHasHeadLineViewVISIBLEViewGONE = ((loggedUserUserMetaHasHeadLine) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read loggedUser.userMeta.hasBlog() ? View.VISIBLE : View.GONE
                loggedUserUserMetaHasBlogViewVISIBLEViewGONE = ((loggedUserUserMetaHasBlog) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Texts are written whether or not their row is visible; visibility comes only from
            // the has flags, not from whether a text is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bio, loggedUserUserMetaBio);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.blog, loggedUserUserMetaBlog);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.company, loggedUserUserMetaCompany);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headline, loggedUserUserMetaHeadLine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, loggedUserUserMetaLocation);
            // mboundView1 shows the display create time and has no visibility rule of its own.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, loggedUserUserMetaDisplayCreateTime);
            // Example: hasCompany() false gives View.GONE, so the company row in slot 10 takes no
            // space; hasCompany() true gives View.VISIBLE.
            this.mboundView10.setVisibility(loggedUserUserMetaHasCompanyViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(loggedUserUserMetaHasHeadLineViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(loggedUserUserMetaHasBioViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(loggedUserUserMetaHasBlogViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(loggedUserUserMetaHasLocationViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
