package de.brivonex.hirmershopping.generated.callback;

// Forwards clicks to a listener together with the id of the source view.
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    /**
     * Passed back unchanged on every click, so one Listener can tell several views apart.
     */
    final int mSourceId;

    /**
     * listener must not be null; onClick calls it without a check.
     */
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callerView) {
        // callback onClick Listener
        mListener._internalCallbackOnClick(mSourceId, callerView);
    }


    public interface Listener {
        public void _internalCallbackOnClick(int sourceId, android.view.View callerView);
    }
}
