/*
 * Bridges an ObservableList to a RecyclerView adapter. Each list callback is forwarded to the
 * matching fine-grained adapter notification. Whenever a change spans more than one item, the
 * whole data set is also announced as changed. Register an instance on the list as its
 * OnListChangedCallback; a null adapter turns every callback into a no-op.
 */
package belmevo.app.ui.base;

import android.databinding.ObservableList;
import android.support.v7.widget.RecyclerView;

/**
 * 为adapter数据通知提供支持
 */

public class AdapterNotifier extends ObservableList.OnListChangedCallback {

    private RecyclerView.Adapter adapter;

    public AdapterNotifier(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onChanged(ObservableList observableList) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemRangeChanged(ObservableList observableList, int i, int i1) {
        if (adapter != null) {
            adapter.notifyItemRangeChanged(i, i1);
        }
        // Example: inserting three items at position 5 sends notifyItemRangeInserted(5, 3) and
        // then notifyDataSetChanged, while a one-item change sends only the range call.
        if (i1 > 1) {
            onChanged(null);
        }
    }

    @Override
    public void onItemRangeInserted(ObservableList observableList, int i, int i1) {
        if (adapter != null) {
            adapter.notifyItemRangeInserted(i, i1);
        }
        if (i1 > 1) {
            onChanged(null);
        }
    }

    @Override
    public void onItemRangeMoved(ObservableList observableList, int i, int i1, int i2) {
        if (adapter != null) {
            // The second argument is the target position and the third the item count, so the move
            // is notified for the first item and the count decides the full refresh.
            adapter.notifyItemMoved(i, i1);
        }
        if (i2 > 1) {
            onChanged(null);
        }
    }

    @Override
    public void onItemRangeRemoved(ObservableList observableList, int i, int i1) {
        if (adapter != null) {
            adapter.notifyItemRangeRemoved(i, i1);
        }
        if (i1 > 1) {
            onChanged(null);
        }
    }
}
