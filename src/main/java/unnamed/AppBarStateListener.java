package unnamed;

/**
 * 状态监听器
 */
public interface AppBarStateListener {

    /**
     * 回调
     *
     * @param pause  是否暂停
     * @param finish 是否结束
     */
    void onStateChanged(final boolean pause, final boolean finish);
}
