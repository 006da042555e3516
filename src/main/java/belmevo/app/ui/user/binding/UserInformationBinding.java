/*
 * Binds the user information screen, made up of a toolbar, a separator, a recycler view and the
 * root, where only the toolbar title comes from data. The title is the view model's observable
 * title field. dirtyFlags bits 0x1 (title changed), 0x2 (view model set by setViewModel) and 0x4
 * (full invalidate) each make executeBindings re-register that field and reset the toolbar title.
 * The separator and recycler view are exposed for the screen's own code to set up.
 */
package belmevo.app.ui.user.binding;

import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import belmevo.app.R;
import belmevo.app.ui.user.userinformation.UserInformationViewModel;

public class
UserInformationBinding extends android.databinding.ViewDataBinding {

	@Nullable
	private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
	@Nullable
	private static final android.util.SparseIntArray viewsWithIds;

	static {
		viewsWithIds = new android.util.SparseIntArray();
		// The separator goes to slot 2 and the recycler to slot 3; the root and toolbar, which
		// have no entry, take slots 0 and 1 of the 4 passed in the constructor.
		viewsWithIds.put(R.id.head_spartor, 2);
		viewsWithIds.put(R.id.recycler_view, 3);
	}

	@NonNull
	public final View headSeparator;

	@NonNull
	public final android.support.v7.widget.RecyclerView recyclerView;

	@NonNull
	public final android.widget.LinearLayout rootLayout;

	@NonNull
	public final android.support.v7.widget.Toolbar toolbar;

	// Variables
	@Nullable
	private UserInformationViewModel viewModel;
	private long dirtyFlags = -1;


	public UserInformationBinding(
			@NonNull final android.databinding.DataBindingComponent bindingComponent,
			@NonNull final View root) {
		// One observable is watched: the view model's title at local id 0.
		super(bindingComponent, root, 1);
		final Object[] bindings = mapBindings(bindingComponent, root, 4,
				includes, viewsWithIds);
		this.headSeparator = (View) bindings[2];
		this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[3];
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.toolbar = (android.support.v7.widget.Toolbar) bindings[1];
		this.toolbar.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x4 is set only here and is covered by the 0x7 mask in executeBindings.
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
	public boolean setVariable(final int variableId, final Object variable) {
		boolean variableSet = true;
		// Id 6 is the view model variable; any other id returns false.
		if (6 == variableId) {
			setViewModel((UserInformationViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setViewModel(@Nullable final UserInformationViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(final int localFieldId, final Object observable, final int fieldId) {
		switch (localFieldId) {
			case 0 : {
				// Local id 0 is the title field registered in executeBindings.
				return onChangeViewModelTitle((ObservableField<String>) observable, fieldId);
			}
		}
		return false;
	}

	private boolean onChangeViewModelTitle(ObservableField<String> viewModelTitle, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		final UserInformationViewModel viewModel = this.viewModel;
		ObservableField<String> viewModelTitle = null;
		String viewModelTitleGet = null;

		if ((dirtyFlags & 0x7L) != 0) {

				if (viewModel != null) {
					viewModelTitle = viewModel.title;
				}
				// Slot 0 tracks the current view model's title; with no view model, the toolbar
				// title is set to null.
				updateRegistration(0, viewModelTitle);


				if (viewModelTitle != null) {
					viewModelTitleGet = viewModelTitle.get();
				}
		}
		if ((dirtyFlags & 0x7L) != 0) {

			this.toolbar.setTitle(viewModelTitleGet);
		}
	}

	@NonNull
	public static UserInformationBinding bind(@NonNull final View rootView,
													 @Nullable final android.databinding.DataBindingComponent component) {
		// The root must carry this screen's layout tag, else an exception is thrown.
		if (!"layout/activity_user_information_0".equals(rootView.getTag())) {
			throw new RuntimeException("view tag isn't correct on view:" + rootView.getTag());
		}
		return new UserInformationBinding(component, rootView);
	}
}
