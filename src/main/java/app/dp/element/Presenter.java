package app.dp.element;

/**
 * 生命周期被自动管理的Presenter。
 */
public interface Presenter<T extends PresenterMarker> {
    /**
     * 在Fragment的onViewCreated时被调用
     *
     * @param view 绑定的View实例
     */
    void attach(T view);

    /**
     * 在Fragment的onDetach时被调用，释放Presenter中使用到的资源。
     */
    void release();
}
