/*
 * Finds the ViewModel class that a screen names as a generic argument of its direct superclass,
 * for base classes that create ViewModels by reflection.
 */
package app.base2;

import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GenericTypeUtils {

    /**
     *
     * 获取父类泛型参数中的ViewModel类型，AndroidViewModel和BaseViewModel本身除外
     *
     */
    @Nullable
    public static <T> Class<T> getGenericClass(Object object){
        Class<T> genericCls = findGenericArgument(object.getClass(), AndroidViewModel.class);
        // Example: Home extends ViewModelFragment<HomeVM, HomeBinding> yields HomeVM; a subclass
        // of Home has no parameterized superclass and gets null.
        if (genericCls != null && genericCls != AndroidViewModel.class && genericCls != BaseViewModel.class) {
            return genericCls;
        }
        return null;
    }

    /**
     *
     * 在直接父类的泛型参数中查找target的子类型
     *
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> findGenericArgument(Class<?> clazz, Class<?> target){
        // 获取当前类型的带有泛型的父类
        Type type = clazz.getGenericSuperclass();
        if (type != null && type instanceof ParameterizedType) {
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            for (Type arg : types) {
                // Arguments are cast to Class, so they must be concrete classes; the first one
                // assignable to target wins.
                Class<T> genericCls = (Class<T>) arg;
                if (target.isAssignableFrom(genericCls)) {
                    return genericCls;
                }
            }
        }
        return null;
    }
}
