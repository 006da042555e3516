/*
 * Binds a two-line settings row to a TwoLineItem. The first text view shows the item's observable
 * title, the second shows its observable subtitle, and a click on the row passes the item's type
 * to its SettingViewModel through onItemClick. Changes of the two watched fields, setViewModel and
 * invalidateAll each set their own bit in mDirtyFlags. executeBindings clears the bits under the
 * lock and tests masks 0xd and 0xe, so a change to one line rereads and rewrites only that line;
 * the click listener is attached only on a full rebind.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import belmevo.app.ui.user.setting.TwoLineItem;

public class SettingItemTwoLineBinding extends ViewDataBinding implements OnClickListener.Listener {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;
  @Nullable
  private final View.OnClickListener mCallback1;
  @Nullable
  private TwoLineItem mViewModel;
  // 0x1: title changed, 0x2: subtitle changed, 0x4: view model set, 0x8: full rebind
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public SettingItemTwoLineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two observable fields are watched: title under local id 0 and subtitle under 1.
    super(bindingComponent, root, 2);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // listeners
    mCallback1 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is inside both the 0xd and 0xe masks and is the only bit that attaches the click
      // listener.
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
    // Variable id 1 holds the TwoLineItem; any other id returns false.
    if (1 == variableId) {
      setViewModel((TwoLineItem) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable TwoLineItem ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x4 dirties both lines, since a new item brings a new title field and subtitle field to
      // read and register.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local id 0 is the title field and 1 the subtitle, matching updateRegistration(0, ...) and updateRegistration(1, ...) in executeBindings().
    // Swapping them would dirty the wrong line.
    switch (localFieldId) {
      case 0 :
        return onChangeTitle((ObservableField<String>) object, fieldId);
      case 1 :
        return onChangeSubtitle((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeTitle(ObservableField<String> ViewModelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeSubtitle(ObservableField<String> ViewModelSubtitle, int fieldId) {
    // Subtitle changes set 0x2, which only the 0xe mask sees, so the title view is left untouched.
    if (fieldId == 0) {
      synchronized (this) {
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
      // Anything recorded after this point lands in mDirtyFlags again and causes another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTitleGet = null;
    java.lang.String viewModelSubtitleGet = null;
    belmevo.app.ui.user.setting.TwoLineItem viewModel = mViewModel;
    android.databinding.ObservableField<java.lang.String> viewModelSubtitle = null;
    android.databinding.ObservableField<java.lang.String> viewModelTitle = null;

    if ((dirtyFlags & 0xfL) != 0) {

      // 0xe covers subtitle changed, item set and full rebind. Example: a title-only change gives
      // flags 0x1, and 0x1 & 0xe = 0, so the subtitle is neither reread nor re-registered.
      if ((dirtyFlags & 0xeL) != 0) {

        if (viewModel != null) {
          // read viewModel.subtitle
          viewModelSubtitle = viewModel.subtitle;
        }
        // Registering null after the item is cleared stops the old subtitle field from dirtying
        // this row.
        updateRegistration(1, viewModelSubtitle);

        if (viewModelSubtitle != null) {
          // read viewModel.subtitle.get()
          viewModelSubtitleGet = viewModelSubtitle.get();
        }
      }

      // 0xd covers title changed, item set and full rebind; flags 0x2 alone give 0x2 & 0xd = 0.
      if ((dirtyFlags & 0xdL) != 0) {

        if (viewModel != null) {
          // read viewModel.title
          viewModelTitle = viewModel.title;
        }
        updateRegistration(0, viewModelTitle);

        if (viewModelTitle != null) {
          // read viewModel.title.get()
          viewModelTitleGet = viewModelTitle.get();
        }
      }
    }
    if ((dirtyFlags & 0x8L) != 0) {
      this.mboundView0.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xdL) != 0) {
      // Uses the same 0xd mask as the read, so the view is written only when viewModelTitleGet was
      // computed in this pass and not left at its null start.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitleGet);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelSubtitleGet);
    }
  }

  /**
   * Reads mViewModel at click time and passes its type on, even if that type is null; a null item
   * or a missing SettingViewModel makes the click do nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;
    // viewModel.type
    belmevo.app.ui.user.setting.SettingViewModel.SettingItemEnum viewModelType = null;
    // viewModel
    belmevo.app.ui.user.setting.TwoLineItem viewModel = mViewModel;
    // viewModel.viewModel != null
    boolean viewModelViewModelJavaLangObjectNull = false;
    // viewModel.viewModel
    belmevo.app.ui.user.setting.SettingViewModel viewModelViewModel = null;

    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {

      viewModelType = viewModel.type;
      viewModelViewModel = viewModel.viewModel;

      viewModelViewModelJavaLangObjectNull = (viewModelViewModel) != (null);
      if (viewModelViewModelJavaLangObjectNull) {

        viewModelViewModel.onItemClick(viewModelType);
      }
    }
  }

  @NonNull
  public static SettingItemTwoLineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binding a view that lacks this layout's tag fails fast, since the three slots above assume
    // this layout.
    if (!"layout/setting_item_two_line_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new SettingItemTwoLineBinding(bindingComponent, view);
  }

}
