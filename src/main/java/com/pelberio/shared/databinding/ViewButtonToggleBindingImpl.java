/*
 * Binds a two-button toggle layout. String texts, optional click actions and a nullable checked
 * flag are stored in fields, marked in mDirtyFlags, and applied to the views later in
 * executeBindings. They can be set through the typed setters or through setVariable. Each setter
 * records one bit and requests a rebind. executeBindings snapshots and clears the bits under the
 * instance lock and updates only the views whose bits are set. The single checked flag drives both
 * buttons, so exactly one appears checked; clicks reach _internalCallbackOnClick with a source id,
 * which runs the action currently stored for that button.
 */
package com.pelberio.shared.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelberio.shared.BR;

public class ViewButtonToggleBindingImpl extends ViewButtonToggleBinding implements com.pelberio.shared.generated.callback.OnClickListener.Listener {

    /**
     * Both null: mapBindings gets no included layouts and no id-to-slot map for this layout.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Listener for the first button, created with source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback13;

    /**
     * mapBindings walks root and fills a three-slot array: slot 0 is the LinearLayout root and
     * slots 1 and 2 are the two buttons, which the private constructor then unpacks.
     */
    public ViewButtonToggleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewButtonToggleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.pelberio.shared.ui.viewComponents.toggle.NonTogglingCompoundButton) bindings[1]
            , (com.pelberio.shared.ui.viewComponents.toggle.NonTogglingCompoundButton) bindings[2]
            );
        // Tags are cleared once mapBindings has used them to locate the views.
        this.btnFirst.setTag(null);
        this.btnSecond.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.pelberio.shared.generated.callback.OnClickListener(this, 2);
        mCallback13 = new com.pelberio.shared.generated.callback.OnClickListener(this, 1);
        // Runs last so the first rebind sees the views and both listeners in place; it replaces
        // the all-ones field initializer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Flag 5 alone makes every branch in executeBindings
                // run, since each mask it tests includes 0x20.
                mDirtyFlags = 0x20L;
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
        if (BR.secondButtonText == variableId) {
            setSecondButtonText((java.lang.String) variable);
        }
        else if (BR.firstButtonText == variableId) {
            setFirstButtonText((java.lang.String) variable);
        }
        else if (BR.firstButtonClick == variableId) {
            setFirstButtonClick((com.pelberio.shared.helper.functional.SafeAction) variable);
        }
        else if (BR.secondButtonClick == variableId) {
            setSecondButtonClick((com.pelberio.shared.helper.functional.SafeAction) variable);
        }
        else if (BR.isFirstButtonChecked == variableId) {
            setIsFirstButtonChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSecondButtonText(@Nullable java.lang.String SecondButtonText) {
        // Each setter stores the value before setting its bit, so an executeBindings that clears
        // the bit afterwards reads the new value. The bit is set under the same lock that
        // executeBindings uses to snapshot the flags.
        this.mSecondButtonText = SecondButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.pelberio.shared.BR.secondButtonText);
        super.requestRebind();
    }
    @Override
    public void setFirstButtonText(@Nullable java.lang.String FirstButtonText) {
        this.mFirstButtonText = FirstButtonText;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.pelberio.shared.BR.firstButtonText);
        super.requestRebind();
    }
    @Override
    public void setFirstButtonClick(@Nullable com.pelberio.shared.helper.functional.SafeAction FirstButtonClick) {
        // Bit 2, like bit 3 for the second button, is never tested in executeBindings. The
        // listener reads mFirstButtonClick at click time, so a new action takes effect without
        // touching the view.
        this.mFirstButtonClick = FirstButtonClick;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.pelberio.shared.BR.firstButtonClick);
        super.requestRebind();
    }
    @Override
    public void setSecondButtonClick(@Nullable com.pelberio.shared.helper.functional.SafeAction SecondButtonClick) {
        this.mSecondButtonClick = SecondButtonClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.pelberio.shared.BR.secondButtonClick);
        super.requestRebind();
    }
    @Override
    public void setIsFirstButtonChecked(@Nullable java.lang.Boolean IsFirstButtonChecked) {
        // Null is allowed; executeBindings unboxes it as false.
        this.mIsFirstButtonChecked = IsFirstButtonChecked;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(com.pelberio.shared.BR.isFirstButtonChecked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter racing with this method either lands before
        // the snapshot or leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String secondButtonText = mSecondButtonText;
        java.lang.String firstButtonText = mFirstButtonText;
        com.pelberio.shared.helper.functional.SafeAction firstButtonClick = mFirstButtonClick;
        com.pelberio.shared.helper.functional.SafeAction secondButtonClick = mSecondButtonClick;
        java.lang.Boolean isFirstButtonChecked = mIsFirstButtonChecked;

        boolean isSecondButtonChecked = false;
        boolean isFirstButtonCheckedValue = false;

        // Mask 0x30 covers isFirstButtonChecked or a full refresh. For example, a null flag
        // unboxes to false, so btnFirst is unchecked and btnSecond checked; true gives the
        // reverse.
        if ((dirtyFlags & 0x30L) != 0) {
                // read isFirstButtonChecked
                isFirstButtonCheckedValue = androidx.databinding.ViewDataBinding.safeUnbox(isFirstButtonChecked);
                // read !isFirstButtonChecked
                isSecondButtonChecked = androidx.databinding.ViewDataBinding.safeUnbox(!isFirstButtonCheckedValue);
        }

        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnFirst, isFirstButtonCheckedValue);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.btnSecond, isSecondButtonChecked);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnFirst, firstButtonText);
        }
        // Fonts and listeners depend on no variable, so they are applied only on a full refresh
        // (flag 5), not on each setter call.
        if ((dirtyFlags & 0x20L) != 0) {
            com.pelberio.shared.ui.base.databinding.TextViewBindingAdapter.setSwarovskiFont(this.btnFirst, "bold");
            // mCallback13 carries source id 1 and mCallback14 source id 2, matching the switch in
            // _internalCallbackOnClick.
            this.btnFirst.setOnClickListener(mCallback13);
            com.pelberio.shared.ui.base.databinding.TextViewBindingAdapter.setSwarovskiFont(this.btnSecond, "bold");
                this.btnSecond.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSecond, secondButtonText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // firstButtonClick != null
        boolean firstButtonClickJavaLangObjectNull = false;
        // firstButtonClick
        com.pelberio.shared.helper.functional.SafeAction firstButtonClick = mFirstButtonClick;
        // secondButtonClick
        com.pelberio.shared.helper.functional.SafeAction secondButtonClick = mSecondButtonClick;
        // secondButtonClick != null
        boolean secondButtonClickJavaLangObjectNull = false;



        // Both actions are read once into locals, then only the one matching the listener's source
        // id runs. A null action makes the click do nothing, and any id other than 1 or 2 is
        // ignored.
        switch(sourceId) {
            case 1: {
                // firstButtonClick != null
                firstButtonClickJavaLangObjectNull = (firstButtonClick) != (null);
                if (firstButtonClickJavaLangObjectNull) {
                    firstButtonClick.run();
                }
                break;
            }
            case 2: {
                // secondButtonClick != null
                secondButtonClickJavaLangObjectNull = (secondButtonClick) != (null);
                if (secondButtonClickJavaLangObjectNull) {
                    secondButtonClick.run();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): secondButtonText
        flag 1 (0x2L): firstButtonText
        flag 2 (0x4L): firstButtonClick
        flag 3 (0x8L): secondButtonClick
        flag 4 (0x10L): isFirstButtonChecked
        flag 5 (0x20L): null
    flag mapping end*/
}
