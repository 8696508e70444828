package com.alvaza.flower.bean;

import k.a.g_2;
import k.a.l_2;

public class MyObjectBox {
    /**
     * Registers both entity descriptions with the model built by getModel().
     */
    public static g_2 builder() {
        g_2 builder = new g_2(getModel());
        builder.n(FlowerDetailInfo_.__INSTANCE);
        builder.n(FlowerDetails_.__INSTANCE);
        return builder;
    }

    public static byte[] getModel() {
        l_2 modelBuilder = new l_2();
        // Repeats the pair passed for FlowerDetailInfo below, the entity numbered 2. The two must
        // stay equal.
        modelBuilder.d(2, 6735724925281337540L);
        modelBuilder.e(0, 0L);
        modelBuilder.f(0, 0L);
        buildEntityFlowerDetailInfo(modelBuilder);
        buildEntityFlowerDetails(modelBuilder);
        return modelBuilder.a();
    }

    public static void buildEntityFlowerDetailInfo(l_2 modelBuilder) {
        l_2.a entityBuilder = modelBuilder.c("FlowerDetailInfo");
        // The second pair repeats the one given to localImageList, property 8. The two must stay
        // equal.
        entityBuilder.e(2, 6735724925281337540L).f(8, 292586480404739430L);
        entityBuilder.d(1);
        entityBuilder.g("id", 6).d(1, 5475971327868999132L).c(1);
        entityBuilder.g("fid", 6).d(2, 2287091612135514113L).c(4);
        entityBuilder.g("recordType", 9).d(3, 8256656093449581828L);
        entityBuilder.g("time", 6).d(4, 7709018532026963644L).c(4);
        entityBuilder.g("decs", 9).d(5, 5493638007510417607L);
        entityBuilder.g("local_image", 9).d(6, 2208499184402977071L);
        entityBuilder.g("recordTypeList", 9).d(7, 2756370132318195925L);
        entityBuilder.g("localImageList", 9).d(8, 292586480404739430L);
        entityBuilder.c();
    }

    public static void buildEntityFlowerDetails(l_2 modelBuilder) {
        l_2.a entityBuilder = modelBuilder.c("FlowerDetails");
        // The second pair repeats the one given to typeList, property 6. The two must stay equal.
        entityBuilder.e(1, 7041616229107414218L).f(6, 4853680139996421515L);
        entityBuilder.d(1);
        entityBuilder.g("id", 6).d(1, 6828407039834909406L).c(1);
        entityBuilder.g("local_img", 9).d(2, 5033528347781872931L);
        entityBuilder.g("title", 9).d(3, 7023449004448209934L);
        entityBuilder.g("res", 9).d(4, 6028698455565573740L);
        entityBuilder.g("time", 6).d(5, 2912803608434973054L).c(4);
        entityBuilder.g("typeList", 9).d(6, 4853680139996421515L);
        entityBuilder.c();
    }
}
