/*
 * Binds one country row of a track result list: a LinearLayout root, an icon and a country-name
 * text, all fed from a DetailActionViewModel. A new item from setItem or setVariable, or a change
 * to the item's observable label, only sets a bit in dirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views the
 * bits touch. Clicks on the root go through one callback object back into this binding, which
 * forwards them to the current item.
 */
package belmevo.app.ui.track.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import belmevo.app.ui.track.trackresult.detail.DetailActionViewModel;
import belmevo.app.uikit.widget.IconFontTextView;

public class TrackResultCountryItemBinding extends ViewDataBinding implements OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  private static final SparseIntArray VIEW_IDS;
  // views
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  private final IconFontTextView iconView;
  @NonNull
  private final TextView countryName;
  @Nullable
  private final android.view.View.OnClickListener callback;
  @Nullable
  private DetailActionViewModel item;
  // dirty flag
  private long dirtyFlags = -1L;

  static {
    INCLUDES = null;
    VIEW_IDS = null;
  }

  public TrackResultCountryItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The last argument reserves one observed-field slot, which updateRegistration(0, ...) uses
    // for the item's label.
    super(bindingComponent, root, 1);
    // Three views are mapped by position: index 0 is the root, 1 the icon and 2 the country name.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.iconView = (IconFontTextView) bindings[1];
    this.iconView.setTag(null);
    this.countryName = (TextView) bindings[2];
    this.countryName.setTag(null);
    setRootTag(root);
    // listeners
    callback = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only 0x4 is set, but it falls inside every mask in executeBindings, so the listener, tint
      // and text are all redone.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Variable id 1 is the item; any other id returns false so the caller can tell nothing was
    // bound.
    switch (variableId) {
      case 1: {
        setItem((DetailActionViewModel) variable);
        return true;
      }
    }
    return false;
  }

  public void setItem(@Nullable DetailActionViewModel item) {
    this.item = item;
    synchronized (this) {
      // Only 0x2 is set, so the next pass redoes the tint and text but does not reattach the click
      // listener.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the label registered in executeBindings; no other slot is used.
    switch (localFieldId) {
      case 0:
        return onLabelChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onLabelChanged(ObservableField<String> Label, int fieldId) {
    // Field id 0 is a whole-value change such as ObservableField.set; marking 0x1 reruns only the
    // label read and the text update.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    ObservableField<java.lang.String> label = null;
    // Flags are copied and cleared together under the lock, so a change that arrives during this
    // pass sets fresh bits and causes another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String labelGet = null;
    final DetailActionViewModel item = this.item;

    if ((dirtyFlags & 0x7L) != 0) {


      if (item != null) {
        // read item.label
        label = item.label;
      }
      // Registering on every pass moves the observer from an old item's label to the new one; null
      // drops it when there is no item or no label.
      updateRegistration(0, label);


      if (label != null) {
        // read item.label.get()
        labelGet = label.get();
      }
    }
    // Only a full invalidation reattaches the listener, because callback is fixed for the
    // binding's lifetime.
    if ((dirtyFlags & 0x4L) != 0) {

      this.rootLayout.setOnClickListener(callback);
    }
    // The tint depends on the item, not its label, so a label-only change (0x1) skips it.
    if ((dirtyFlags & 0x6L) != 0) {

      DetailActionViewModel.setIconTint(this.iconView, item);
    }
    if ((dirtyFlags & 0x7L) != 0) {

      TextViewBindingAdapter.setText(this.countryName, labelGet);
    }
  }

  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {

    // localize variables for thread safety
    // item
    final DetailActionViewModel item = this.item;
    // item != null
    final boolean itemJavaLangObjectNull = (item) != (null);

    // item was read into a local once, so a setItem during the click cannot swap it between the
    // null check and the call; with no item the click is ignored.
    final boolean callbackJavaLangObjectNullitemOnDetailClickViewViewCallbackArg0 = itemJavaLangObjectNull;
    if (callbackJavaLangObjectNullitemOnDetailClickViewViewCallbackArg0) {
      item.onDetailClick(callbackArg_0);
    }
  }

  /**
   * Accepts a view only if its tag names this row layout; any other view, an untagged one
   * included, throws a RuntimeException instead of casting its children wrongly.
   */
  @NonNull
  public static TrackResultCountryItemBinding bind(@NonNull View view,
                                                   @Nullable DataBindingComponent bindingComponent) {
    // The tag is a string representing the value right now, like <layout-v21>/view_0
    if (!"layout/track_result_item_country_view_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new TrackResultCountryItemBinding(bindingComponent, view);
  }

}
