/*
 * Adds a presenter to a delegate: on view creation it builds one through createPresenter and binds
 * itself as the view, and on detach it releases it.
 */
package app.dp.element;

/**
 * 具备MVP能力的Fragment代理
 */
public abstract class PresenterFragment<P extends Presenter> extends BaseFragmentDelegate implements PresenterMarker {

    public P presenter;

    /**
     * 釋放資源
     */
    @Override
    public void detach() {
        super.detach();
        if (presenter != null) {
            presenter.release();
        }
    }

    /**
     * 創建Presenter並綁定
     */
    @Override
    public void attachPresenter() {
        presenter = createPresenter(); //創建Presenter對象
        presenter.attach(this);
    }

    public abstract P createPresenter();
}
