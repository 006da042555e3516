/*
 * Lets callers find views and resources without holding an Activity directly; ActivityViewSource
 * implements it by forwarding each call to an Activity.
 */
package app.view.source;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.support.annotation.StyleableRes;
import android.view.View;
import android.view.ViewGroup;

/**
 * Access to the views and resources of a host such as an Activity.
 */
public interface ViewSource {
	/**
	 * May return null when no view with this id is in the host's view hierarchy, so callers must
	 * check the result.
	 */
	@Nullable
	abstract View findView(@IdRes int id);

	abstract ViewGroup getDecorView();

	abstract Context getContext();

	abstract Resources getResources();

	abstract Resources.Theme getTheme();

	abstract TypedArray obtainStyledAttributes(@StyleRes int resId, @StyleableRes int[] set);

	/**
	 * Callers must handle a null result, as the annotation allows one.
	 */
	@Nullable
	abstract Drawable getDrawable(@DrawableRes int id);
}
