package com.alvaza.flower.bean;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    /**
     * Registers both entity descriptions with the model built by getModel().
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(FlowerDetailInfo_.__INSTANCE);
        builder.entity(FlowerDetails_.__INSTANCE);
        return builder;
    }

    public static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Repeats the pair passed for FlowerDetailInfo below, the entity numbered 2. The two must
        // stay equal.
        modelBuilder.lastEntityId(2, 6735724925281337540L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityFlowerDetailInfo(modelBuilder);
        buildEntityFlowerDetails(modelBuilder);
        return modelBuilder.build();
    }

    public static void buildEntityFlowerDetailInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FlowerDetailInfo");
        // The second pair repeats the one given to localImageList, property 8. The two must stay
        // equal.
        entityBuilder.id(2, 6735724925281337540L).lastPropertyId(8, 292586480404739430L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5475971327868999132L).flags(1);
        entityBuilder.property("fid", 6).id(2, 2287091612135514113L).flags(4);
        entityBuilder.property("recordType", 9).id(3, 8256656093449581828L);
        entityBuilder.property("time", 6).id(4, 7709018532026963644L).flags(4);
        entityBuilder.property("decs", 9).id(5, 5493638007510417607L);
        entityBuilder.property("local_image", 9).id(6, 2208499184402977071L);
        entityBuilder.property("recordTypeList", 9).id(7, 2756370132318195925L);
        entityBuilder.property("localImageList", 9).id(8, 292586480404739430L);
        entityBuilder.entityDone();
    }

    public static void buildEntityFlowerDetails(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("FlowerDetails");
        // The second pair repeats the one given to typeList, property 6. The two must stay equal.
        entityBuilder.id(1, 7041616229107414218L).lastPropertyId(6, 4853680139996421515L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6828407039834909406L).flags(1);
        entityBuilder.property("local_img", 9).id(2, 5033528347781872931L);
        entityBuilder.property("title", 9).id(3, 7023449004448209934L);
        entityBuilder.property("res", 9).id(4, 6028698455565573740L);
        entityBuilder.property("time", 6).id(5, 2912803608434973054L).flags(4);
        entityBuilder.property("typeList", 9).id(6, 4853680139996421515L);
        entityBuilder.entityDone();
    }
}
