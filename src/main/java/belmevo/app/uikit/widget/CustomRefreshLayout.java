package belmevo.app.uikit.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * Pull-to-refresh container: its content is the child declared in the layout, and the header of
 * the RefreshView set through setRefreshViewHolder sits above it, hidden behind a negative top
 * padding. Pulling the content down past the header's height and letting go tells the delegate;
 * startRefreshing and stopRefreshing (bound to the model's loading state) show and hide the
 * header while the refresh runs.
 */
public class CustomRefreshLayout extends LinearLayout {

    /**
     * Told when the user pulls to refresh; onLoadMore when the footer asks for more.
     */
    public interface RefreshDelegate {
        void onRefresh(CustomRefreshLayout refreshLayout);

        boolean onLoadMore(CustomRefreshLayout refreshLayout);
    }

    /**
     * Told when the user pulls to refresh; canChildScrollUp lets it keep the pull for its content.
     */
    public interface RefreshListener {
        void onRefresh(CustomRefreshLayout refreshLayout);

        boolean canChildScrollUp(CustomRefreshLayout refreshLayout);
    }

    private RefreshDelegate delegate;
    private RefreshListener listener;
    private RefreshView refreshViewHolder;
    private View headerView;
    private int headerHeight;
    private boolean pullDownRefreshEnable = true;
    private boolean refreshing;
    private boolean dragging;
    private float downY;
    private final int touchSlop;

    public CustomRefreshLayout(Context context) {
        this(context, null);
    }

    public CustomRefreshLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setDelegate(RefreshDelegate delegate) {
        this.delegate = delegate;
    }

    public void setDelegate(RefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshViewHolder(RefreshView refreshViewHolder) {
        this.refreshViewHolder = refreshViewHolder;
        refreshViewHolder.setRefreshLayout(this);
        headerView = refreshViewHolder.getContentView();
        headerHeight = refreshViewHolder.getContentHeight();
        addView(headerView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (refreshing) {
            showRefreshing();
        } else {
            setHeaderTop(-headerHeight);
        }
    }

    public void setPullDownRefreshEnable(boolean pullDownRefreshEnable) {
        this.pullDownRefreshEnable = pullDownRefreshEnable;
    }

    /**
     * Shows the header in its refreshing state; the delegate is not told.
     */
    public void startRefreshing() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        showRefreshing();
    }

    public void stopRefreshing() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        if (refreshViewHolder != null) {
            refreshViewHolder.stopLoadingAnimation();
            refreshViewHolder.onRefreshComplete();
            setHeaderTop(-headerHeight);
            refreshViewHolder.onReset();
        }
    }

    private void showRefreshing() {
        if (refreshViewHolder != null) {
            setHeaderTop(0);
            refreshViewHolder.onRefreshing();
            refreshViewHolder.startLoadingAnimation();
        }
    }

    private void setHeaderTop(int top) {
        headerView.setPadding(headerView.getPaddingLeft(), top, headerView.getPaddingRight(), headerView.getPaddingBottom());
    }

    /**
     * Whether the content is scrolled away from its top (then a downward drag scrolls it instead
     * of pulling the header). The listener may also claim the drag for its content.
     */
    private boolean canChildScrollUp() {
        View content = getChildAt(getChildCount() - 1);
        boolean canScrollUp = content != null && content != headerView && content.canScrollVertically(-1);
        if (listener != null) {
            canScrollUp = canScrollUp || listener.canChildScrollUp(this);
        }
        return canScrollUp;
    }

    /**
     * Whether a downward drag may pull the header now.
     */
    private boolean canPull() {
        return !refreshing && pullDownRefreshEnable && refreshViewHolder != null && !canChildScrollUp();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (ev.getY() - downY > touchSlop && canPull()) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Gets the drag itself when no child took it, e.g. over an empty list.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return canPull() || super.onTouchEvent(ev);
            case MotionEvent.ACTION_MOVE: {
                if (!dragging) {
                    if (ev.getY() - downY > touchSlop && canPull()) {
                        dragging = true;
                    } else {
                        return super.onTouchEvent(ev);
                    }
                }
                // The header moves maxPullScale times slower than the finger and stops
                // springDistanceScale of its height below its full height.
                float pulled = (ev.getY() - downY) / refreshViewHolder.getMaxPullScale();
                int maxTop = (int) (headerHeight * refreshViewHolder.getSpringDistanceScale());
                int top = (int) Math.max(-headerHeight, Math.min(pulled - headerHeight, maxTop));
                setHeaderTop(top);
                if (headerHeight > 0) {
                    refreshViewHolder.onPull((top + headerHeight) / (float) headerHeight, headerHeight + maxTop);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (!dragging) {
                    return super.onTouchEvent(ev);
                }
                dragging = false;
                boolean pulledFully = ev.getAction() == MotionEvent.ACTION_UP && headerView.getPaddingTop() >= 0;
                // The header goes back; it shows again when the refresh it starts is bound to
                // startRefreshing.
                setHeaderTop(-headerHeight);
                refreshViewHolder.onReset();
                if (pulledFully) {
                    if (delegate != null) {
                        delegate.onRefresh(this);
                    }
                    if (listener != null) {
                        listener.onRefresh(this);
                    }
                }
                return true;
            }
            default:
                return dragging || super.onTouchEvent(ev);
        }
    }
}
