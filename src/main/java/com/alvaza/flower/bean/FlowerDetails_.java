package com.alvaza.flower.bean;

import java.util.ArrayList;

import k.a.i_2;
import k.a.n_2;
import k.a.q.o.c_2;
import k.a.t.b;

/**
 * Static description of the stored properties of FlowerDetails. FlowerDetailsCursor uses it, and
 * MyObjectBox.builder() registers it.
 */
public final class FlowerDetails_ implements i_2<FlowerDetails> {


    public static final String __ENTITY_NAME = "FlowerDetails";

    public static final String __DB_NAME = "FlowerDetails";

    /**
     * Must equal the entity number given for FlowerDetails in
     * MyObjectBox.buildEntityFlowerDetails. FlowerDetailInfo uses 2.
     */
    public static final int __ENTITY_ID = 1;

    public static final Class<FlowerDetails> __ENTITY_CLASS = FlowerDetails.class;

    public static final b<FlowerDetails> __CURSOR_FACTORY = new FlowerDetailsCursor.Factory();

    @c_2
    public static final FlowerDetailsIdGetter __ID_GETTER = new FlowerDetailsIdGetter();

    /**
     * Must stay above the property fields, which receive it during static initialisation and would
     * otherwise get null.
     */
    public final static FlowerDetails_ __INSTANCE = new FlowerDetails_();


    public final static n_2<FlowerDetails> id = new n_2<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static n_2<FlowerDetails> local_img = new n_2<>(__INSTANCE, 1, 2, String.class, "local_img");
    public final static n_2<FlowerDetails> title = new n_2<>(__INSTANCE, 2, 3, String.class, "title");
    public final static n_2<FlowerDetails> res = new n_2<>(__INSTANCE, 3, 4, String.class, "res");
    public final static n_2<FlowerDetails> time = new n_2<>(__INSTANCE, 4, 5, long.class, "time");
    /**
     * Declared with String.class, the dbType on FlowerDetails.typeList, and with ArrayList.class
     * as the type held by the entity.
     */
    public final static n_2<FlowerDetails> typeList = new n_2<>(__INSTANCE, 5, 6, String.class, "typeList",
            false,
            "typeList",
            List2StringConverter.class, ArrayList.class);

    /**
     * Must follow the property fields so that none of its entries is null at class load.
     */
    @SuppressWarnings("unchecked")
    public final static n_2<FlowerDetails>[] __ALL_PROPERTIES = new n_2[]{
            id,
            local_img,
            title,
            res,
            time,
            typeList
    };
    public final static n_2<FlowerDetails> __ID_PROPERTY = id;

    @Override
    public n_2<FlowerDetails>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public n_2<FlowerDetails> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public b<FlowerDetails> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public k.a.t.c_2<FlowerDetails> getIdGetter() {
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

    @c_2
    public static final class FlowerDetailsIdGetter implements k.a.t.c_2<FlowerDetails> {
        @Override
        public long getId(FlowerDetails object) {
            return object.id;
        }
    }

}
