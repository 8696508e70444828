/*
 * Describes the FlowerDetailInfo entity to the store: its names, entity id, property list, id
 * property, cursor factory and id reader. The static fields are built once at class load, and the
 * EntityInfo methods just return them. The property ids here must agree with the model built in
 * MyObjectBox, and FlowerDetailInfoCursor reads them.
 */
package com.alvaza.flower.bean;

import java.util.ArrayList;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class FlowerDetailInfo_ implements EntityInfo<FlowerDetailInfo> {


    public static final String __ENTITY_NAME = "FlowerDetailInfo";

    public static final String __DB_NAME = "FlowerDetailInfo";

    /**
     * Matches the entity id 2 given to FlowerDetailInfo in MyObjectBox.getModel.
     */
    public static final int __ENTITY_ID = 2;

    public static final Class<FlowerDetailInfo> __ENTITY_CLASS = FlowerDetailInfo.class;

    public static final CursorFactory<FlowerDetailInfo> __CURSOR_FACTORY = new FlowerDetailInfoCursor.Factory();

    @Internal
    public static final FlowerDetailInfoIdGetter __ID_GETTER = new FlowerDetailInfoIdGetter();

    /**
     * Declared ahead of the Property fields so they get a non-null owner during static
     * initialisation. If it were moved below them, Java's static order would hand them null.
     */
    public final static FlowerDetailInfo_ __INSTANCE = new FlowerDetailInfo_();


    /**
     * The arguments are the owner, the ordinal (its index in __ALL_PROPERTIES), the model property
     * id, the Java type and the name. The true flag marks the id property, and the last string is
     * the database name.
     */
    public final static Property<FlowerDetailInfo> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<FlowerDetailInfo> fid = new Property<>(__INSTANCE, 1, 2, long.class, "fid");
    public final static Property<FlowerDetailInfo> recordType = new Property<>(__INSTANCE, 2, 3, String.class, "recordType");
    public final static Property<FlowerDetailInfo> time = new Property<>(__INSTANCE, 3, 4, long.class, "time");
    public final static Property<FlowerDetailInfo> decs = new Property<>(__INSTANCE, 4, 5, String.class, "decs");
    public final static Property<FlowerDetailInfo> local_image = new Property<>(__INSTANCE, 5, 6, String.class, "local_image");
    /**
     * The list columns are declared with String.class as the stored type, plus the converter class
     * and ArrayList as the type on the object side.
     */
    public final static Property<FlowerDetailInfo> recordTypeList = new Property<>(__INSTANCE, 6, 7, String.class, "recordTypeList",
            false,
            "recordTypeList",
            List2StringConverter.class, ArrayList.class);

    public final static Property<FlowerDetailInfo> localImageList = new Property<>(__INSTANCE, 7, 8, String.class, "localImageList",
            false,
            "localImageList",
            List2StringConverter.class, ArrayList.class);

    /**
     * The order follows the ordinals 0 to 7 given to each Property, and getAllProperties returns
     * this same array on every call.
     */
    @SuppressWarnings("unchecked")
    public final static Property<FlowerDetailInfo>[] __ALL_PROPERTIES = new Property[]{
            id,
            fid,
            recordType,
            time,
            decs,
            local_image,
            recordTypeList,
            localImageList
    };
    public final static Property<FlowerDetailInfo> __ID_PROPERTY = id;

    @Override
    public Property<FlowerDetailInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<FlowerDetailInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<FlowerDetailInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public io.objectbox.internal.IdGetter<FlowerDetailInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<FlowerDetailInfo> getEntityClass() {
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
    public static final class FlowerDetailInfoIdGetter implements io.objectbox.internal.IdGetter<FlowerDetailInfo> {
        @Override
        public long getId(FlowerDetailInfo object) {
            return object.id;
        }
    }

}
