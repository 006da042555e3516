/*
 * Binds the about screen layout, which has no variables: it only hands out the toolbar and the
 * content frame. The constructor maps three views into fields and marks itself dirty, and
 * executeBindings just takes and clears that flag, as there is nothing to set.
 */
package belmevo.app.ui.user.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import belmevo.app.R;

public class
AboutActivityBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final android.util.SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new android.util.SparseIntArray();
		// Values are slots in the array mapBindings returns: root at 0, toolbar at 1, content
		// frame at 2, matching the size 3 passed in the constructor.
		viewsWithIds.put(R.id.toolbar, 1);
		viewsWithIds.put(R.id.flContent, 2);
	}

	@NonNull
	public final android.widget.FrameLayout flContent;

	@NonNull
	private final android.widget.LinearLayout rootLayout;

	@NonNull
	public final android.support.v7.widget.Toolbar toolbar;

	/**
	 * -1 sets every bit, so a binding is pending before the first pass; invalidateAll narrows it
	 * to 1.
	 */
	private long dirtyFlags = -1;


	public AboutActivityBinding(
			@NonNull final android.databinding.DataBindingComponent bindingComponent,
			@NonNull final View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 3,
				includes, viewsWithIds);
		this.flContent = (android.widget.FrameLayout) bindings[2];
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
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
	public boolean setVariable(final int variableId, final Object variable) {
		// No variable exists in this layout; the value is ignored and every id is reported as
		// taken.
		return true;
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
		return false;
	}


	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}

	@NonNull
	public static AboutActivityBinding bind(@NonNull final View rootView,
													 @Nullable final android.databinding.DataBindingComponent component) {
		// The root must carry this layout's tag; a view from any other layout is rejected with an
		// exception.
		if (!"layout/activity_about_0".equals(rootView.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + rootView.getTag());
		}
		return new AboutActivityBinding(component, rootView);
	}
}
