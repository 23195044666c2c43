/*
 * Single-method callback that receives the new int index, so a lambda can implement it.
 */
package app.dialog.timepicker;

public interface OnIndexChangedListener {
    /**
     * 索引改变函数式接口
     * 当索引被改变时实现类在此函数体内实现
     */
    void onIndexChanged(int index);
}
