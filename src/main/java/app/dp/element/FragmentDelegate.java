/*
 * Base set of lifecycle hooks that DelegateFragment calls into, with subclasses overriding them to
 * supply behavior. destroyView, destroy and stop are empty here, so a subclass that leaves them
 * alone gets no action on those callbacks.
 */
package app.dp.element;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment的代理。
 */
public class FragmentDelegate {

    public void setUserVisible(boolean isVisibleToUser) {
        throw null;
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        throw null;
    }

    public void hiddenChanged(boolean hidden) {
        throw null;
    }

    public void destroyView() {

    }

    public void destroy() {

    }

    public void detach() {
        throw null;
    }

    public void resume() {
        throw null;
    }

    public void pause() {
        throw null;
    }

    /**
     * {@link DelegateFragment#onStop()} 回调
     */
    public void stop() {

    }
}
