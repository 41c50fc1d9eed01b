/*
 * Reads a field's value through reflection. The default is this$0, the enclosing-instance field of
 * an inner class. A $ is appended to the name and the lookup retried until a field that is both
 * synthetic and final is found.
 */
package app.util;

import java.lang.reflect.Field;

public class ReflectionUtils {
    public static Object getFieldValue(Object instance) throws NoSuchFieldException {
        return getFieldValue(instance, null, null);
    }

    public static Object getFieldValue(Object instance, String fieldName, Class objectType) throws NoSuchFieldException {
        if (objectType == null) objectType = instance.getClass();
        if(fieldName == null || fieldName.isEmpty()) fieldName = "this$0";


        // Only fields declared on objectType itself are searched, so inherited fields are not
        // found and a missing name throws NoSuchFieldException.
        Field field = objectType.getDeclaredField(fieldName);
        field.setAccessible(true);
        if (isSyntheticFinal(field.getModifiers())) {
            try {
                return field.get(instance);
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
                //never gets here
            }
        } else {
            // For example this$0 that is not synthetic final leads to a lookup of this$0$, then
            // this$0$$, and so on.
            return getFieldValue(instance, fieldName + "$", objectType);
        }
    }

    public static boolean isSyntheticFinal(int mod) {
        // 0x1000 is the synthetic modifier bit and 0x0010 is final; both must be set.
        return (mod & 0x1010) == 0x1010;
    }
}
