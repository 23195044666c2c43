package app.contract;

// ==================== 接口定义 ====================
public interface IndexListener {
    /**
     * 索引改变
     */
    void onIndexChanged(int oldIndex, int newIndex);
}
