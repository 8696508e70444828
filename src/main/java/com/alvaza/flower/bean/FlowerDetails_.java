/*
 * Describes the FlowerDetails entity to the store: its names, entity id 1, the six properties in
 * order, the id property, the cursor factory and an id reader. All values are static and built
 * when the class loads, and the interface methods only return them. The ids here must match those
 * in MyObjectBox, and FlowerDetailsCursor copies the property ids from here.
 */
package com.alvaza.flower.bean;

import java.util.ArrayList;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class FlowerDetails_ implements EntityInfo<FlowerDetails> {


    public static final String __ENTITY_NAME = "FlowerDetails";

    public static final String __DB_NAME = "FlowerDetails";

    public static final int __ENTITY_ID = 1;

    public static final Class<FlowerDetails> __ENTITY_CLASS = FlowerDetails.class;

    public static final CursorFactory<FlowerDetails> __CURSOR_FACTORY = new FlowerDetailsCursor.Factory();

    @Internal
    public static final FlowerDetailsIdGetter __ID_GETTER = new FlowerDetailsIdGetter();

    /**
     * Must be initialised before the Property fields below, which take it as their owner.
     */
    public final static FlowerDetails_ __INSTANCE = new FlowerDetails_();


    /**
     * Ordinal 0 with model id 1; the true flag marks it as the id property.
     */
    public final static Property<FlowerDetails> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<FlowerDetails> local_img = new Property<>(__INSTANCE, 1, 2, String.class, "local_img");
    public final static Property<FlowerDetails> title = new Property<>(__INSTANCE, 2, 3, String.class, "title");
    public final static Property<FlowerDetails> res = new Property<>(__INSTANCE, 3, 4, String.class, "res");
    public final static Property<FlowerDetails> time = new Property<>(__INSTANCE, 4, 5, long.class, "time");
    /**
     * Stored as a String column but held as an ArrayList on the object, converted through
     * List2StringConverter.
     */
    public final static Property<FlowerDetails> typeList = new Property<>(__INSTANCE, 5, 6, String.class, "typeList",
            false,
            "typeList",
            List2StringConverter.class, ArrayList.class);

    /**
     * Listed in ordinal order; getAllProperties returns this same array on every call.
     */
    @SuppressWarnings("unchecked")
    public final static Property<FlowerDetails>[] __ALL_PROPERTIES = new Property[]{
            id,
            local_img,
            title,
            res,
            time,
            typeList
    };
    public final static Property<FlowerDetails> __ID_PROPERTY = id;

    @Override
    public Property<FlowerDetails>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FlowerDetails> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<FlowerDetails> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.internal.IdGetter<FlowerDetails> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<FlowerDetails> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    public static final class FlowerDetailsIdGetter implements io.objectbox.internal.IdGetter<FlowerDetails> {
        @Override
        public long getId(FlowerDetails object) {
            return object.id;
        }
    }

}
