/*
 * A horizontal progress bar that gives an indeterminate look by looping its own progress and
 * secondary progress from 0 to 1000, instead of using the platform's indeterminate drawable. The
 * constructor installs the platform horizontal layer drawable, recolours its three layers from
 * styled attributes, and sets max to 1000 so each sweep spans the whole bar. setIndeterminate
 * starts the looping AnimatorSet when none is running. It is called from the constructor and again
 * on attach, and detach cancels the set so the next attach builds a fresh one.
 */
package belmevo.app.uikit.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ProgressBar;

import belmevo.app.uikit.UiResources;

public class MaterialProgressBar extends ProgressBar {
    /**
     * Milliseconds per sweep, taken from the duration attribute or, when that is unset, the
     * platform medium animation time.
     */
    private final int duration;
    private Animator animator;


    public MaterialProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, UiResources.Styleable.MaterialProgressBar, defStyleAttr, 0);
        try {
            // A colour attribute that is not set falls back to 0, which is a fully transparent
            // colour int.
            int backgroundColour = typedArray.getColor(UiResources.Styleable.MaterialProgressBar_backgroundColour, 0);
            int progressColour = typedArray.getColor(UiResources.Styleable.MaterialProgressBar_progressColour, 0);
            int defaultDuration = context.getResources().getInteger(android.R.integer.config_mediumAnimTime);
            duration = typedArray.getInteger(UiResources.Styleable.MaterialProgressBar_duration, defaultDuration);
            setProgressDrawable(context.getResources().getDrawable(android.R.drawable.progress_horizontal));
            applyColors(backgroundColour, progressColour);
            // This matches the end value of 1000 used by both animators, so each sweep runs from
            // an empty bar to a full one.
            setMax(1000);
            //原有的去动画
            super.setIndeterminate(false);
            //再这里设置动画
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
            // This calls the override below, which ignores its argument and starts the loop.
            setIndeterminate(true);

        } finally {
            typedArray.recycle();
        }


    }

    public MaterialProgressBar(Context context) {
        this(context, null);

    }


    public MaterialProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void applyColors(@ColorInt int backgroundColour, @ColorInt int progressColour) {
        // The cast holds for the progress_horizontal drawable set in the constructor, which is a
        // layer list with background, progress and secondaryProgress ids. mutate keeps the
        // recolouring off the shared cached drawable.
        LayerDrawable progressDrawable = (LayerDrawable) getProgressDrawable();
        if (progressDrawable != null) {
            progressDrawable.mutate();
            // 设置BackgroundDrawable
            Drawable backgroundDrawable = createShapeDrawable(backgroundColour);
            progressDrawable.setDrawableByLayerId(android.R.id.background, backgroundDrawable);
            // 设置ProgressDrawable
            Drawable progressClipDrawable = createClipLayer(backgroundColour);
            progressDrawable.setDrawableByLayerId(android.R.id.progress, progressClipDrawable);
            // 设置secondaryProgress
            Drawable secondaryProgressClipDrawable = createClipLayer(progressColour);
            progressDrawable.setDrawableByLayerId(android.R.id.secondaryProgress, secondaryProgressClipDrawable);

        }
    }

    private Drawable createClipLayer(@ColorInt int colour) {
        ShapeDrawable shapeDrawable = createShapeDrawable(colour);
        // A ClipDrawable reveals its shape from the start edge in proportion to its level, and
        // ProgressBar sets that level from progress/max; for example, progress 250 of max 1000
        // shows a quarter of the width.
        return new ClipDrawable(shapeDrawable, Gravity.START, ClipDrawable.HORIZONTAL);
    }

    private ShapeDrawable createShapeDrawable(@ColorInt int colour) {
        ShapeDrawable shapeDrawable = new ShapeDrawable();
        setShapeColor(shapeDrawable, colour);
        return shapeDrawable;
    }

    private void setShapeColor(ShapeDrawable shapeDrawable, int colour) {
        Paint paint = shapeDrawable.getPaint();
        paint.setColor(colour);
    }


    /**
     * The boolean is not read. Any call starts a new animator unless one is already started, so
     * the calls from the constructor and from onAttachedToWindow don't stack animations.
     */
    @Override
    public synchronized void setIndeterminate(boolean b) {
        if (!isAnimatorRunning()) {
            animator = createAnimator();
            // Setting the target on the set passes this bar to both child property animators.
            animator.setTarget(this);
            animator.start();
        }
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setIndeterminate(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the infinite loop and clears isStarted, so isAnimatorRunning then
        // reports false and the next attach creates a new animator.
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private boolean isAnimatorRunning() {
        return animator != null && animator.isStarted();
    }


    /**
     * Secondary progress decelerates and progress accelerates over the same span, so the secondary
     * fill leads early in each cycle and the primary catches up at the end. setDuration on the set
     * also forces that same value onto both children.
     */
    private Animator createAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                createProgressAnimator("secondaryProgress", new DecelerateInterpolator()),
                createProgressAnimator("progress", new AccelerateInterpolator())
        );
        animatorSet.setDuration(duration);
        return animatorSet;
    }

    @NonNull
    private ObjectAnimator createProgressAnimator(String propertyName, Interpolator interpolator) {
        ObjectAnimator animator;
        animator = ObjectAnimator.ofInt(this, propertyName, 0, 1000);
        animator.setInterpolator(interpolator);
        animator.setDuration(duration);
        // RESTART jumps the value back to 0 at each repeat rather than running it in reverse.
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }
}
