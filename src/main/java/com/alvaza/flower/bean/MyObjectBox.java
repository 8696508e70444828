/*
 * Builds the store schema and a store builder for the two entities. builder passes in the model
 * bytes from getModel and registers each EntityInfo singleton. getModel records the highest
 * entity, index and relation ids, then adds both entities through the two build methods. Each
 * build method ends with entityDone before the next entity starts. Every entity and property
 * carries a small sequential id together with a long uid.
 */
package com.alvaza.flower.bean;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

public class MyObjectBox {
    /**
     * Registers both entity descriptions against the serialised model. The caller still configures
     * and builds the returned builder.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(FlowerDetailInfo_.__INSTANCE);
        builder.entity(FlowerDetails_.__INSTANCE);
        return builder;
    }

    public static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The highest entity id in use is 2, which belongs to FlowerDetailInfo; its uid must equal
        // the one set in buildEntityFlowerDetailInfo.
        modelBuilder.lastEntityId(2, 6735724925281337540L);
        // There are no indexes or relations, so both are recorded as 0.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityFlowerDetailInfo(modelBuilder);
        buildEntityFlowerDetails(modelBuilder);
        return modelBuilder.build();
    }

    public static void buildEntityFlowerDetailInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FlowerDetailInfo");
        // lastPropertyId names property 8, localImageList, the highest property id of this entity.
        entityBuilder.id(2, 6735724925281337540L).lastPropertyId(8, 292586480404739430L);
        // Objects are created through the no-argument constructor that both entity classes
        // declare.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 5475971327868999132L).flags(PropertyFlags.ID);
        // NOT_NULL marks the primitive long columns. The string columns carry no flag, since their
        // values may be null.
        entityBuilder.property("fid", PropertyType.Long).id(2, 2287091612135514113L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("recordType", PropertyType.String).id(3, 8256656093449581828L);
        entityBuilder.property("time", PropertyType.Long).id(4, 7709018532026963644L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("decs", PropertyType.String).id(5, 5493638007510417607L);
        entityBuilder.property("local_image", PropertyType.String).id(6, 2208499184402977071L);
        entityBuilder.property("recordTypeList", PropertyType.String).id(7, 2756370132318195925L);
        entityBuilder.property("localImageList", PropertyType.String).id(8, 292586480404739430L);
        entityBuilder.entityDone();
    }

    public static void buildEntityFlowerDetails(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FlowerDetails");
        // lastPropertyId points at typeList, property 6, the highest id in this entity.
        entityBuilder.id(1, 7041616229107414218L).lastPropertyId(6, 4853680139996421515L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 6828407039834909406L).flags(PropertyFlags.ID);
        entityBuilder.property("local_img", PropertyType.String).id(2, 5033528347781872931L);
        entityBuilder.property("title", PropertyType.String).id(3, 7023449004448209934L);
        entityBuilder.property("res", PropertyType.String).id(4, 6028698455565573740L);
        entityBuilder.property("time", PropertyType.Long).id(5, 2912803608434973054L).flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("typeList", PropertyType.String).id(6, 4853680139996421515L);
        entityBuilder.entityDone();
    }
}
