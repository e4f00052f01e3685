/*
 * Hosts a FragmentDelegate and forwards the Fragment's lifecycle callbacks to it, so the screen
 * logic lives in the delegate rather than in a Fragment subclass. Each forwarding method calls
 * super first, then the delegate, and does nothing extra when delegate is null. onAttach and
 * onViewCreated cast the delegate to BaseFragmentDelegate, so those two callbacks need that
 * subtype. onViewCreated sets the order of setup: restore state, build views, attach the
 * presenter. onStart is not forwarded.
 */
package app.dp.element;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * 将Fragment的生命周期回调代理给 {@link FragmentDelegate} 执行。
 */
public class DelegateFragment extends Fragment {

    /**
     * 负责于 Fragment 的职责代理
     */
    public FragmentDelegate delegate;

    /**
     * Fragment 与Activity 产生关联时回调
     *
     * @param context：Activity
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (delegate != null) {
            // The cast to BaseFragmentDelegate sits outside the try, so only a context that is not
            // an Activity is tolerated; in that case the activity field keeps its previous value.
            BaseFragmentDelegate fragmentExt = (BaseFragmentDelegate) delegate;
            try {
                fragmentExt.activity = (Activity) context;
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (delegate != null) {
            return delegate.createView(inflater, container, savedInstanceState);
        }
        // Without a delegate the Fragment's default view creation is used.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 转发给 delegate 的 {@link FragmentDelegate#stop()}
     */
    @Override
    public void onStop() {
        super.onStop();
        if (delegate != null) {
            delegate.stop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (delegate != null) {
            // State is restored first so initView can use it, and the presenter is attached once
            // the views exist; initView receives the delegate's contentView field, not the view
            // argument.
            BaseFragmentDelegate fragmentExt = (BaseFragmentDelegate) delegate;
            fragmentExt.restoreState(savedInstanceState);
            fragmentExt.initView(fragmentExt.contentView);
            fragmentExt.attachPresenter();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (delegate != null) {
            delegate.hiddenChanged(hidden);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (delegate != null) {
            delegate.destroyView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (delegate != null) {
            delegate.destroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (delegate != null) {
            delegate.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (delegate != null) {
            delegate.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (delegate != null) {
            delegate.detach();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (delegate != null) {
            delegate.setUserVisible(isVisibleToUser);
        }
    }
}
