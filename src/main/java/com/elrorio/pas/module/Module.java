package com.elrorio.pas.module;

import java.lang.reflect.Field;

/**
 * A module registers its factories in register(). The fields it marks with @Export are what it
 * hands to its host.
 */
public abstract class Module {

    public abstract void register(RegisterContext registerContext) throws Exception;

    /**
     * Returns the first @Export field of this module whose value is of the given type, else null.
     */
    public <T> T getExport(Class<T> type) throws IllegalAccessException {
        for (Field field : getClass().getDeclaredFields()) {
            if (field.isAnnotationPresent(Export.class) && type.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                return type.cast(field.get(this));
            }
        }
        return null;
    }
}
