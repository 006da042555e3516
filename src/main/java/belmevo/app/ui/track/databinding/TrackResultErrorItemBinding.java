/*
 * Binds the error row of a track result list: one TextView showing the message of an
 * ErrorMessageViewModel. A new item or a change to its observable message only sets a bit in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears the bits under the lock,
 * re-registers on the current message field and copies its text into the view. There is no click
 * handling, so all three change bits lead to the same single update.
 */
package belmevo.app.ui.track.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import belmevo.app.ui.track.trackresult.detail.ErrorMessageViewModel;

public class TrackResultErrorItemBinding extends ViewDataBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  @Nullable
  private static final SparseIntArray VIEW_IDS;
  // views
  @NonNull
  public final TextView contentView;
  @Nullable
  private ErrorMessageViewModel item;
  // dirty flag
  private long dirtyFlags = -1L;

  static {
    INCLUDES = null;
    VIEW_IDS = null;
  }

  public TrackResultErrorItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // One observed-field slot, used for the item's message.
    super(bindingComponent, root, 1);
    // Only one view is mapped, so the root TextView is also the content view.
    final Object[] bindings = mapBindings(bindingComponent, root, 1, INCLUDES, VIEW_IDS);
    this.contentView = (TextView) bindings[0];
    this.contentView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    switch (variableId) {
      // Variable id 1 is the item; other ids return false.
      case 1: {
        setItem((ErrorMessageViewModel) variable);
        return true;
      }
    }
    return false;
  }

  public void setItem(@Nullable ErrorMessageViewModel item) {
    this.item = item;
    synchronized (this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Slot 0 is the message registered in executeBindings.
        return onMessageChanged((ObservableField<String>) object, fieldId);
    }
    return false;
  }

  private boolean onMessageChanged(ObservableField<String> Message, int fieldId) {
    switch (fieldId) {
      // A whole-value change marks 0x1 so the next pass rereads the text.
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
    ObservableField<java.lang.String> message = null;
    // Copying and clearing under the lock keeps changes made during the pass for a later pass.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.String messageGet = null;
    final ErrorMessageViewModel item = this.item;

    if ((dirtyFlags & 0x7L) != 0) {


      if (item != null) {
        // read item.message
        message = item.message;
      }
      // Re-registering each pass follows the current item's message; null stops observing when the
      // item or message is missing.
      updateRegistration(0, message);


      if (message != null) {
        // read item.message.get()
        messageGet = message.get();
      }
    }
    // Whenever any bit is set the text is written, as null when there is no item or message.
    if ((dirtyFlags & 0x7L) != 0) {

      TextViewBindingAdapter.setText(this.contentView, messageGet);
    }
  }

  /**
   * Only a view tagged with this error layout is accepted; anything else throws a
   * RuntimeException.
   */
  @NonNull
  public static TrackResultErrorItemBinding bind(@NonNull View view,
                                                 @Nullable DataBindingComponent bindingComponent) {
    // The tag is a string representing the value right now, like <layout-v21>/view_0
    if (!"layout/track_result_item_error_content_view_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new TrackResultErrorItemBinding(bindingComponent, view);
  }

}
