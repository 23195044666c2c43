package app.contract;

// ==================== 接口定义 ====================
public interface ListActionListener {
    /**
     * 改变大小
     */
    void onResize(int position, int type);
    
    /**
     * 重置
     */
    void onReset();
}
