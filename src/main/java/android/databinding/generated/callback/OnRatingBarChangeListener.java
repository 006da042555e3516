package android.databinding.generated.callback;

/**
 * Rating listener of a binding expression: hands the change to the binding with the id of the
 * rating bar (source) that the expression belongs to.
 */
public final class OnRatingBarChangeListener implements android.widget.RatingBar.OnRatingBarChangeListener {
    final Listener mListener;
    final int mSourceId;

    public OnRatingBarChangeListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onRatingChanged(android.widget.RatingBar callbackArg_0, float callbackArg_1, boolean callbackArg_2) {
        mListener._internalCallbackOnRatingChanged(mSourceId, callbackArg_0, callbackArg_1, callbackArg_2);
    }

    public interface Listener {
        void _internalCallbackOnRatingChanged(int sourceId, android.widget.RatingBar callbackArg_0, float callbackArg_1, boolean callbackArg_2);
    }
}
