/*
 * Binds a view holding a YQEditText, an image view and a refresh container, linking the String
 * variable text to the edit text in both directions. setText, called directly or through variable
 * id 5, stores the value, sets bit 0x1 and requests a rebind, after which executeBindings writes
 * it into editText. The full-rebind pass also passes editTextandroidTextAtt to
 * YQEditText.setEditTextStringListener; whenever that listener runs, it copies the edit text's
 * string back through setText. Nothing observable is watched, so onFieldChange never reports a
 * change.
 */
package belmevo.app.ui.user.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import belmevo.app.R;
import belmevo.app.uikit.widget.YQEditText;

public class VerificationViewBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  @NonNull
  public final ImageView ivVerification;
  @NonNull
  private final LinearLayout rootLayout;
  @NonNull
  public final RelativeLayout refreshContainer;
  @NonNull
  public final YQEditText editText;
  @Nullable
  private String text;
  /**
   * Reads editText's current string and stores it through setText, which raises bit 0x1 like any
   * other set. If executeBindings() then runs, it writes the same string back into editText.
   */
  private android.databinding.InverseBindingListener editTextandroidTextAtt = new android.databinding.InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of text
      //         is text = editText.getEditTextString()
      java.lang.String textJavaLangObjectNull = null;
      java.lang.String editTextGetEditTextString = null;
      editTextGetEditTextString = editText.getEditTextString();

      textJavaLangObjectNull = editTextGetEditTextString;

      if (VerificationViewBinding.this != null) {
        VerificationViewBinding.this.setText(textJavaLangObjectNull);
      }
    }
  };
  // 0x1: text set, 0x2: full rebind
  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The image view and refresh container have ids but no expressions, so they take fixed slots 2
    // and 3 and are exposed as fields.
    sViewsWithIds.put(R.id.iv_verification, 2);
    sViewsWithIds.put(R.id.tv_refresh, 3);
  }

  public VerificationViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // No observable fields are watched; text is a plain String, so it reaches the view only
    // through setText.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.ivVerification = (ImageView) bindings[2];
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.refreshContainer = (RelativeLayout) bindings[3];
    this.editText = (YQEditText) bindings[1];
    this.editText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 passes both checks in executeBindings(): 0x2 & 0x3 writes the text and 0x2 & 0x2 hands
      // over the listener.
      mDirtyFlags = 0x2L;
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
    // Variable id 5 is the text; a non-String value under 5 throws on the cast.
    if (5 == variableId) {
      setText((String) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setText(@Nullable String Text) {
    this.text = Text;
    synchronized (this) {
      // Only 0x1 is set, so later sets rewrite the edit text without handing the listener over
      // again.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  /**
   * Returns the last value stored by setText, whether it came from a caller or from the listener;
   * the view itself is not read here.
   */
  @Nullable
  public String getText() {
    return this.text;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch is empty because nothing is registered, so every call returns false.
    switch (localFieldId) {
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
    // Read outside the lock; a setText after the flags were cleared still sets 0x1 and requests
    // another pass.
    java.lang.String text = this.text;

    // Example: after setText the flags are 0x1; 0x1 & 0x3 = 0x1 writes editText, while 0x1 & 0x2 =
    // 0 skips the listener step.
    if ((dirtyFlags & 0x3L) != 0) {
      this.editText.setEditTextString(text);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      belmevo.app.uikit.widget.YQEditText.setEditTextStringListener(this.editText, editTextandroidTextAtt);
    }
  }

  @NonNull
  public static VerificationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static VerificationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return (VerificationViewBinding)DataBindingUtil.inflate(inflater, R.layout.verification_view, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static VerificationViewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    if (!"layout/verification_view_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new VerificationViewBinding(bindingComponent, view);
  }

}
