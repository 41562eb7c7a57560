/*
 * Declares the two toggle buttons of the view_button_toggle layout and five bindable variables
 * that describe them. The variables hold the text of each button, the SafeAction for each button
 * and whether the first button is checked. Each setter is abstract, so a subclass must store the
 * value and refresh the buttons; each getter only returns its stored field. The static inflate and
 * bind overloads supply DataBindingUtil.getDefaultComponent() when no component is given, and pass
 * the layout id to ViewDataBinding.
 */
package com.pelberio.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pelberio.shared.R;
import com.pelberio.shared.helper.functional.SafeAction;

public abstract class ViewButtonToggleBinding extends ViewDataBinding {

    public final com.pelberio.shared.ui.viewComponents.toggle.NonTogglingCompoundButton btnFirst;

    public final com.pelberio.shared.ui.viewComponents.toggle.NonTogglingCompoundButton btnSecond;

    /**
     * Each variable stays null until its setter is called, so every getter may return null.
     */
    @Bindable
    protected String mFirstButtonText;
    @Bindable
    protected String mSecondButtonText;
    @Bindable
    protected SafeAction mFirstButtonClick;
    @Bindable
    protected SafeAction mSecondButtonClick;
    /**
     * Held as a boxed Boolean, so besides true and false it can be null when no checked state has
     * been set.
     */
    @Bindable
    protected Boolean mIsFirstButtonChecked;

    protected ViewButtonToggleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.pelberio.shared.ui.viewComponents.toggle.NonTogglingCompoundButton btnFirst
        , com.pelberio.shared.ui.viewComponents.toggle.NonTogglingCompoundButton btnSecond
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
    }

    public abstract void setFirstButtonText(@Nullable String FirstButtonText);

    @Nullable
    public String getFirstButtonText() {
        return mFirstButtonText;
    }

    public abstract void setSecondButtonText(@Nullable String SecondButtonText);

    @Nullable
    public String getSecondButtonText() {
        return mSecondButtonText;
    }

    public abstract void setFirstButtonClick(@Nullable SafeAction FirstButtonClick);

    @Nullable
    public SafeAction getFirstButtonClick() {
        return mFirstButtonClick;
    }

    public abstract void setSecondButtonClick(@Nullable SafeAction SecondButtonClick);

    @Nullable
    public SafeAction getSecondButtonClick() {
        return mSecondButtonClick;
    }

    /**
     * Takes a boxed Boolean, so callers may pass null as well as true or false.
     */
    public abstract void setIsFirstButtonChecked(@Nullable Boolean IsFirstButtonChecked);

    @Nullable
    public Boolean getIsFirstButtonChecked() {
        return mIsFirstButtonChecked;
    }

    @NonNull
    public static ViewButtonToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewButtonToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewButtonToggleBinding>inflateInternal(inflater, R.layout.view_button_toggle, root, attachToRoot, component);
    }
    @NonNull
    public static ViewButtonToggleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewButtonToggleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and false, so the caller must attach the returned root itself.
        return ViewDataBinding.<ViewButtonToggleBinding>inflateInternal(inflater, R.layout.view_button_toggle, null, false, component);
    }
    public static ViewButtonToggleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewButtonToggleBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to come from view_button_toggle, the layout id passed here.
        return (ViewButtonToggleBinding)bind(component, view, R.layout.view_button_toggle);
    }
}
