/*
 * Builds a ViewBinding by reflection: it reads the type argument at position from clazz's generic
 * superclass and calls that class's static inflate(LayoutInflater). It returns null when the
 * superclass is not parameterized or when any reflective step throws.
 */
package app.dialog.timepicker;

import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 泛型工具类，viewBinding使用
 */
public class BindingFactory {

    public static <VB extends ViewBinding> VB createBinding(Class<?> clazz, LayoutInflater inflater, int position) {
        Type type = clazz.getGenericSuperclass();
        try {
            if (type instanceof ParameterizedType) {
                // The cast needs the argument at position to be a concrete class. A type variable
                // or a wrong position throws, is caught below, and ends in null.
                Class<?> mRealModelClass = (Class<?>) ((ParameterizedType) type).getActualTypeArguments()[position];

                // getMethod finds only a public inflate that takes a single LayoutInflater. The
                // call passes null as the receiver because inflate is static.
                Method method = mRealModelClass.getMethod("inflate", LayoutInflater.class);
                // 通过反射调用类的对应的方法
                return (VB) method.invoke(null, inflater);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


}
