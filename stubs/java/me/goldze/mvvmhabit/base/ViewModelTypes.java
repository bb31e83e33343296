// Part of the MVVMHabit stand-in (not served): finds the view model class that a screen names as
// the second type argument of its base class.
package me.goldze.mvvmhabit.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

final class ViewModelTypes {

    private ViewModelTypes() {
    }

    @SuppressWarnings("unchecked")
    static Class<? extends BaseViewModel> viewModelClass(Class<?> screen) {
        for (Class<?> c = screen; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type[] args = ((ParameterizedType) type).getActualTypeArguments();
                if (args.length > 1 && args[1] instanceof Class
                        && BaseViewModel.class.isAssignableFrom((Class<?>) args[1])) {
                    return (Class<? extends BaseViewModel>) args[1];
                }
            }
        }
        return BaseViewModel.class;
    }
}
