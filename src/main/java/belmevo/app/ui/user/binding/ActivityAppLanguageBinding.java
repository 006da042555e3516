/*
 * Binds the app-language screen layout to an AppLanguageViewModel so the toolbar title follows the
 * view model's observable title. setViewModel, and a change reported for the registered title
 * field, each record a bit in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock, re-registers the title field and pushes its value into the
 * toolbar. The separator view and recycler view are only located and exposed as fields; no binding
 * expression touches them.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import belmevo.app.R;
import belmevo.app.ui.user.applanguage.AppLanguageViewModel;

public class ActivityAppLanguageBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final View headSpartor;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final Toolbar toolbar;
  @Nullable
  private AppLanguageViewModel mViewModel;
  // 0x1: title changed, 0x2: view model set, 0x4: full rebind
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    // Views with ids but no expressions get fixed slots 2 and 3 in the array from mapBindings; the
    // root and toolbar take 0 and 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.head_spartor, 2);
    sViewsWithIds.put(R.id.recycler_view, 3);
  }

  public ActivityAppLanguageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 1 is the number of observable fields watched, which is only the title under local id 0.
    super(bindingComponent, root, 1);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.headSpartor = (View) bindings[2];
    this.recyclerView = (RecyclerView) bindings[3];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.toolbar = (Toolbar) bindings[1];
    this.toolbar.setTag(null);
    setRootTag(root);
    // Starts fully dirty so the first pass sets the toolbar title even before a view model
    // arrives; in that case the title is set to null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x4L;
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
    // 6 is this layout's view model variable id; any other id returns false.
    if (6 == variableId) {
      setViewModel((AppLanguageViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable AppLanguageViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x2 makes the next pass reread viewModel.title and move the registration to the new item's
      // field.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // Local id 0 is the title field, registered by updateRegistration(0, viewModelTitle) in executeBindings(). Only fieldId 0
      // counts as a change.
      case 0 :
        return onChangeTitle((ObservableField<String>) object, fieldId);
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

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and clearing under the lock means a change arriving during this pass sets fresh
      // bits and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelTitleGet = null;
    belmevo.app.ui.user.applanguage.AppLanguageViewModel viewModel = mViewModel;
    android.databinding.ObservableField<java.lang.String> viewModelTitle = null;

    // All three bits lead to the same work because the title is the only bound value; e.g. flags
    // 0x2 after setViewModel give 0x2 & 0x7 = 0x2.
    if ((dirtyFlags & 0x7L) != 0) {

      if (viewModel != null) {
        // read viewModel.title
        viewModelTitle = viewModel.title;
      }
      // Runs even when viewModelTitle is null, so clearing the view model stops the old field from
      // dirtying this binding.
      updateRegistration(0, viewModelTitle);

      if (viewModelTitle != null) {
        // read viewModel.title.get()
        viewModelTitleGet = viewModelTitle.get();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      this.toolbar.setTitle(viewModelTitleGet);
    }
  }

  @NonNull
  public static ActivityAppLanguageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // A view without this exact tag, untagged ones included, is refused with an exception rather
    // than bound to the wrong slots.
    if (!"layout/activity_app_language_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityAppLanguageBinding(bindingComponent, view);
  }

}
