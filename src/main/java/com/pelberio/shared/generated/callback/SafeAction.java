/*
 * Adapts the shared SafeAction interface: run() forwards the stored source id to the listener, so
 * one listener can serve several sources.
 */
package com.pelberio.shared.generated.callback;

public final class SafeAction implements com.pelberio.shared.helper.functional.SafeAction {
  public interface Listener {
    void _internalCallbackRun(int viewId);
  }

  final Listener mListener;

  final int mSourceId;

  public SafeAction(Listener listener, int sourceId) {
    mListener = listener;
    mSourceId = sourceId;
  }

  @Override
  public void run() {
    mListener._internalCallbackRun(mSourceId );
  }
}
