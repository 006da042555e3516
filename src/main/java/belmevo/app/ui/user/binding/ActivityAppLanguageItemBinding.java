/*
 * Binds a row layout to a LanguageItem. The text view shows the item's observable name, tvSelect
 * is visible only while the item's observable selected flag is true, and a click on the row passes
 * the item's languageCode to its AppLanguageViewModel through selectLanguage. Changes to the
 * watched name and selected fields, setViewModel and invalidateAll each set their own bit in
 * mDirtyFlags. executeBindings clears them under the lock and tests masks, so a pass touches only
 * the views whose inputs changed and attaches the click listener only on a full rebind.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import belmevo.app.R;
import belmevo.app.ui.user.applanguage.LanguageItem;
import belmevo.app.uikit.widget.IconFontTextView;

public class ActivityAppLanguageItemBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final IconFontTextView tvSelect;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private LanguageItem mViewModel;
  // 0x1: selected changed, 0x2: name changed, 0x4: view model set, 0x8: full rebind
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ActivityAppLanguageItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two observable fields are watched: selected under local id 0 and name under 1.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.tvSelect = (IconFontTextView) bindings[2];
    this.tvSelect.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 falls inside every mask in executeBindings(), so the first pass sets the text, the
      // icon visibility and the click listener.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // The value under id 6 must be a LanguageItem, or the cast throws.
    if (6 == variableId) {
      setViewModel((LanguageItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable LanguageItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x4 feeds both the 0xe and 0xd masks, since a new item means both its fields must be
      // reread and re-registered.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 carries the selected ObservableBoolean and id 1 the name field, matching updateRegistration(0,
    // viewModelSelected) and updateRegistration(1, viewModelName) in executeBindings().
    switch (localFieldId) {
      case 0 :
        return onChangeIconVisible((ObservableBoolean) object, fieldId);
      case 1 :
        return onChangeTitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeIconVisible(ObservableBoolean ViewModelSelected, int fieldId) {
    // Only a whole-value change (fieldId 0), as ObservableBoolean.set() sends, dirties the icon.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeTitle(ObservableField<String> ViewModelName, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // The name bit 0x2 is seen only by the 0xe mask, so a name change leaves the icon alone.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelSelectedTvSelectAndroidViewVisibil = 0;
    java.lang.String viewModelNameGet = null;
    belmevo.app.ui.user.applanguage.LanguageItem viewModel = mViewModel;
    android.databinding.ObservableBoolean viewModelSelected = null;
    android.databinding.ObservableField<java.lang.String> viewModelName = null;
    boolean viewModelSelectedGet = false;

    if ((dirtyFlags & 0xfL) != 0) {

      // 0xe covers name changed, item set and full rebind. Example: a selected-only change gives
      // flags 0x1, and 0x1 & 0xe = 0, so the name is neither reread nor re-registered.
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.name
          viewModelName = viewModel.name;
        }
        // Registering null when there is no item detaches the old name field.
        updateRegistration(1, viewModelName);

        if (viewModelName != null) {
          // read viewModel.name.get()
          viewModelNameGet = viewModelName.get();
        }
      }

      // 0xd covers selected changed, item set and full rebind; flags 0x2 give 0x2 & 0xd = 0, so a
      // name change skips this branch.
      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.selected
          viewModelSelected = viewModel.selected;
        }
        updateRegistration(0, viewModelSelected);

        // With no item or no selected field, viewModelSelectedGet stays false and the icon is set
        // to GONE, taking no space.
        if (viewModelSelected != null) {
          // read viewModel.selected.get()
          viewModelSelectedGet = viewModelSelected.get();
        }
        if((dirtyFlags & 0xdL) != 0) {
          if(viewModelSelectedGet) {
              dirtyFlags |= 0x20L;
          }
          else {
              dirtyFlags |= 0x10L;
          }
        }

        // read viewModel.selected.get() ? View.VISIBLE : View.GONE
        viewModelSelectedTvSelectAndroidViewVisibil = ((viewModelSelectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {
      // Attached only on full rebind, since mCallback1 is final and never changes.
      this.mboundView0.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      // Writes use the same masks as the reads, so a value is pushed only when it was computed in
      // this pass; a null name clears the text.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelNameGet);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      this.tvSelect.setVisibility(viewModelSelectedTvSelectAndroidViewVisibil);
    }
  }

  /**
   * Reads mViewModel at click time, so after setViewModel a click reports the new item's code.
   * sourceId is not checked because 1 is the only callback.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.languageCode
    java.lang.String viewModelLanguageCode = null;
    // viewModel
    belmevo.app.ui.user.applanguage.LanguageItem viewModel = mViewModel;
    // viewModel.viewModel != null
    boolean viewModelViewModelJavaLangObjectNull = false;
    // viewModel.viewModel
    belmevo.app.ui.user.applanguage.AppLanguageViewModel viewModelViewModel = null;

    // A null item, or an item without an AppLanguageViewModel, ends the click silently;
    // languageCode is passed on even if null.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

      viewModelLanguageCode = viewModel.languageCode;
      viewModelViewModel = viewModel.viewModel;

      viewModelViewModelJavaLangObjectNull = (viewModelViewModel) != (null);
      if (viewModelViewModelJavaLangObjectNull) {

        viewModelViewModel.selectLanguage(viewModelLanguageCode);
      }
    }
  }

  @NonNull
  public static ActivityAppLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityAppLanguageItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // DataBindingUtil creates this binding for R.layout.activity_app_language_item, and the cast
    // relies on that layout mapping to this class.
    return (ActivityAppLanguageItemBinding)DataBindingUtil.inflate(inflater, R.layout.activity_app_language_item, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityAppLanguageItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    if (!"layout/activity_app_language_item_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityAppLanguageItemBinding(bindingComponent, view);
  }

}
