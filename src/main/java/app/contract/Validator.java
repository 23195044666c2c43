package app.contract;

// 可验证接口
public interface Validator {
    /**
     * 验证是否有效
     */
    boolean isValid();
}
