/*
 * A pull-to-refresh header whose content is an inflated loading layout with four child views
 * animated at once: the first rocks through a small rotation about its top-right corner, and the
 * other three slide horizontally on their own loops. getContentView builds the view and the
 * AnimatorSet once and caches both. It must therefore run before startLoadingAnimation or
 * stopLoadingAnimation, which use that set. The pull, refreshing, complete and reset callbacks do
 * nothing, so the looping animation is the only visual state.
 */
package belmevo.app.uikit.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.view.ViewTreeObserver;

import belmevo.app.uikit.UiResources;

public class LoadingRefreshView extends RefreshView {
    /**
     * Created in getContentView and null until then; start and stop both call it directly.
     */
    private AnimatorSet loadingAnimator;

    public LoadingRefreshView(Context context, boolean showFooter) {
        super(context, showFooter);
    }

    @Override
    public View getContentView() {
        if (contentView == null) {
            contentView = View.inflate(context, UiResources.Layout.loading, null);
            final View root = contentView.findViewById(UiResources.Id.root);
            final View view1 = contentView.findViewById(UiResources.Id.view1);
            final View view2 = contentView.findViewById(UiResources.Id.view2);
            final View view3 = contentView.findViewById(UiResources.Id.view3);
            final View view4 = contentView.findViewById(UiResources.Id.view4);

            // The rotation keyframes swing to 12 degrees and back within one cycle, while each
            // slide moves translationX from 1240 down to -240 and then restarts.
            PropertyValuesHolder propertyValuesHolder1 = PropertyValuesHolder.ofFloat("Rotation", 0f, 12f, 0f);
            PropertyValuesHolder propertyValuesHolder2 = PropertyValuesHolder.ofFloat("translationX", 1240, -240);
            PropertyValuesHolder propertyValuesHolder3 = PropertyValuesHolder.ofFloat("translationX", 1240, -240);
            PropertyValuesHolder propertyValuesHolder4 = PropertyValuesHolder.ofFloat("translationX", 1240, -240);
            ObjectAnimator animator1 = ObjectAnimator.ofPropertyValuesHolder(view1, propertyValuesHolder1);
            ObjectAnimator animator2 = ObjectAnimator.ofPropertyValuesHolder(view2, propertyValuesHolder2);
            ObjectAnimator animator3 = ObjectAnimator.ofPropertyValuesHolder(view3, propertyValuesHolder3);
            ObjectAnimator animator4 = ObjectAnimator.ofPropertyValuesHolder(view4, propertyValuesHolder4);

            animator1.setRepeatCount(ObjectAnimator.INFINITE);
            animator2.setRepeatCount(ObjectAnimator.INFINITE);
            animator3.setRepeatCount(ObjectAnimator.INFINITE);
            animator4.setRepeatCount(ObjectAnimator.INFINITE);

            // The durations differ (1000, 600, 800 and 1500 ms), so the four infinite loops drift
            // out of step with one another instead of repeating together.
            animator1.setDuration(1000);
            animator2.setDuration(600);
            animator3.setDuration(800);
            animator4.setDuration(1500);


            loadingAnimator = new AnimatorSet();
            // Each play(a).with(b) link ties two animators to the same start, and the three links
            // chain all four so they start together when the set starts.
            loadingAnimator.play(animator1).with(animator2);
            loadingAnimator.play(animator2).with(animator3);
            loadingAnimator.play(animator3).with(animator4);

            // Initial positions are applied after the first layout pass, and the listener removes
            // itself so this setup runs only once.
            root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    root.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    // measure(0, 0) passes an unspecified spec of size 0, which gives view1 its
                    // natural width, so the pivot lands on its right edge at the top.
                    view1.measure(0, 0);
                    view1.setPivotX(view1.getMeasuredWidth());
                    view1.setPivotY(0);
                    // The sliders start at x = 1240, the same value their translation animation
                    // begins from.
                    view2.setX(1240);
                    view3.setX(1240);
                    view4.setX(1240);
                }
            });


        }

        return contentView;
    }

    @Override
    public void onPull(float fraction, int canPullHeight) {

    }

    @Override
    public void onRefreshing() {

    }

    @Override
    public void onRefreshComplete() {

    }

    @Override
    public void onReset() {

    }

    @Override
    public void startLoadingAnimation() {
        loadingAnimator.start();
    }

    @Override
    public void stopLoadingAnimation() {
        loadingAnimator.end();
    }
}
