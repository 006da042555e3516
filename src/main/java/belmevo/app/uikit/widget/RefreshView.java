/*
 * Abstract base for the header shown by CustomRefreshLayout: subclasses build the content view,
 * react to pull, refreshing, completion and reset, and run their own loading animation. The base
 * keeps the context, the layout reference and the shared views, and it measures the content view's
 * natural height. It also builds an optional load-more footer lazily, with a status label and a
 * frame-animation spinner. The footer spinner calls do nothing until getFooterView has created the
 * footer, because spinnerAnimation stays null until then.
 */
package belmevo.app.uikit.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import belmevo.app.uikit.UiResources;

public abstract class RefreshView {
    /**
     * Set by setRefreshLayout; nothing in this class reads it.
     */
    protected CustomRefreshLayout refreshLayout;
    protected View contentView;
    protected Context context;
    protected View footerView;
    protected TextView statusText;
    protected ImageView spinnerImage;
    protected AnimationDrawable spinnerAnimation;
    /**
     * Read through getMaxPullScale, and this class has no setter for it, so it stays 1.8.
     */
    private float maxPullScale = 1.8f;
    //弹簧距离与下拉刷新控件高度的比值不能小于0,未设置则默认为0.4
    private float springDistanceScale = 0.4f;
    //加载中...
    protected String loadingText = "加载中...";
    //加载更多开启状态
    private boolean showFooter = true;
    /**
     * A value of -1 means no resource. The footer starts transparent and then applies each one
     * that is set, with the alternate applied last.
     */
    private int backgroundResId = -1;
    private int altBackgroundResId = -1;
    /**
     * These -1 sentinels are never read by this class.
     */
    protected int textColor = -1;
    protected int textSize = -1;
    private int animationDuration = 500;


    public RefreshView(Context context, boolean showFooter) {
        this.context = context;
        this.showFooter = showFooter;
    }


    public int getAnimationDuration() {
        return animationDuration;
    }

    /**
     * Returns null when the footer is disabled. Otherwise it inflates the footer once and caches
     * it, so later calls return the same view with the status text already set to loadingText.
     */
    public View getFooterView() {
        if (showFooter) {
            if (footerView == null) {
                footerView = View.inflate(context, UiResources.Layout.view_normal_refresh_footer, null);
                footerView.setBackgroundColor(Color.TRANSPARENT);
                if (backgroundResId != -1) {
                    footerView.setBackgroundResource(backgroundResId);
                }
                if (altBackgroundResId != -1) {
                    footerView.setBackgroundResource(altBackgroundResId);
                }
                statusText = (TextView) footerView.findViewById(UiResources.Id.tv_normal_refresh_footer_status);
                spinnerImage = (ImageView) footerView.findViewById(UiResources.Id.iv_normal_refresh_footer_chrysanthemum);
                // This cast requires the spinner image's drawable in the footer layout to be an
                // AnimationDrawable.
                spinnerAnimation = (AnimationDrawable) spinnerImage.getDrawable();
                statusText.setText(loadingText);
            }
            return footerView;
        } else {
            return null;
        }
    }


    public float getMaxPullScale() {
        return maxPullScale;
    }

    public float getSpringDistanceScale() {
        return springDistanceScale;
    }

    public void setSpringDistanceScale(float springDistanceScale) {
        // Zero is accepted; only a negative ratio throws.
        if (springDistanceScale < 0) {
            throw new RuntimeException("下拉刷新控件paddingTop的弹簧距离与下拉刷新控件高度的比值springDistanceScale不能小于0");
        }
        this.springDistanceScale = springDistanceScale;
    }


    /**
     * This returns false whatever showFooter holds; a subclass can override it to report load more
     * as enabled.
     */
    public boolean isLoadMoreEnabled() {
        return false;
    }

    public abstract View getContentView();

    public abstract void onPull(float fraction, int canPullHeight);

    public abstract void onRefreshing();

    public abstract void onRefreshComplete();

    public abstract void onReset();

    public abstract void startLoadingAnimation();

    public abstract void stopLoadingAnimation();


    /**
     * Does nothing when the footer is disabled or not yet built by getFooterView.
     */
    public void startAnimation() {
        if (showFooter && spinnerAnimation != null) {
            spinnerAnimation.start();
        }
    }

    public void stopAnimation() {
        if (showFooter && spinnerAnimation != null) {
            spinnerAnimation.stop();
        }
    }

    /**
     * Measures with unspecified width and height, so the result is the content's natural height
     * rather than a height limited by a parent. It returns 0 before getContentView has created the
     * view.
     */
    public int getContentHeight() {
        if (contentView != null) {
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            contentView.measure(w, h);
            return contentView.getMeasuredHeight();
        } else {
            return 0;
        }
    }


    public void setRefreshLayout(CustomRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

}
