package app.dp.element;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * The {@link FragmentDelegate} that {@link DelegateFragment} hands its host and view steps to: it keeps the activity it is
 * attached to and its content view; after the view is created it restores its state, sets up the view and attaches its presenter.
 */
public abstract class BaseFragmentDelegate extends FragmentDelegate {

    public Activity activity;

    public View contentView;

    public void restoreState(Bundle savedInstanceState) {
    }

    public abstract void initView(View contentView);

    public void attachPresenter() {
    }
}
