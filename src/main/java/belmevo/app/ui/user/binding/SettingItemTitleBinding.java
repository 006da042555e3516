/*
 * Binds a settings title row to a TitleItem, showing the item's observable text in the row's only
 * text view. setViewModel, and a change of the registered text field, each set a bit in
 * mDirtyFlags and request a rebind. executeBindings takes the bits under the lock, re-registers
 * the text field under local id 0 and writes its current value. No click handler is attached, so
 * the row only displays.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import belmevo.app.ui.user.setting.TitleItem;

public class SettingItemTitleBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @Nullable
  private TitleItem mViewModel;
  // 0x1: text changed, 0x2: view model set, 0x4: full rebind
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public SettingItemTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One observable field is watched: viewModel.text under local id 0.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, so pending bits are replaced. 0x4 alone still falls inside
      // the 0x7 mask in executeBindings(), so everything is refreshed.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Stays true while any change bit is waiting for executeBindings() to consume it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // This layout uses variable id 1 for its view model; a non-TitleItem value under 1 throws on
    // the cast.
    if (1 == variableId) {
      setViewModel((TitleItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable TitleItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x2 makes the next pass read text from the new item and move the registration off the old
      // item's field.
      mDirtyFlags |= 0x2L;
    }
    // Tells listeners on this binding that variable 1 changed; refreshing the views is left to the
    // rebind requested next.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local id 0 is the text field registered in executeBindings().
        return onChangeTitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTitle(ObservableField<String> ViewModelText, int fieldId) {
    // Only fieldId 0, the whole-value change ObservableField.set() sends, sets 0x1.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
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
    java.lang.String viewModelTextGet = null;
    belmevo.app.ui.user.setting.TitleItem viewModel = mViewModel;
    android.databinding.ObservableField<java.lang.String> viewModelText = null;

    // Bits 0x1, 0x2 and 0x4 lead to the same refresh; e.g. a text change (0x1) rereads
    // viewModel.text and registers the same field again.
    if ((dirtyFlags & 0x7L) != 0) {

      if (viewModel != null) {
        // read viewModel.text
        viewModelText = viewModel.text;
      }
      // Passing null when there is no item drops any earlier registration.
      updateRegistration(0, viewModelText);

      if (viewModelText != null) {
        // read viewModel.text.get()
        viewModelTextGet = viewModelText.get();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // A missing item or null text writes null, leaving the view empty.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTextGet);
    }
  }

  @NonNull
  public static SettingItemTitleBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view without this layout's tag is refused with an exception, since the two slots assume
    // this layout.
    if (!"layout/setting_item_title_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SettingItemTitleBinding(bindingComponent, view);
  }

}
