package app.flower.db;

import com.alvaza.flower.bean.FlowerDetailInfo;
import com.alvaza.flower.bean.FlowerDetails;

import io.objectbox.BoxStore;

import storage.entity.EntityBox;

/**
 * Boxes stay null until setBoxStore runs, so the store must be set before any box is used.
 */
public class BoxManager {
    public BoxStore boxStore;
    public EntityBox<FlowerDetails> flowerDetailsBox;
    public EntityBox<FlowerDetailInfo> flowerDetailInfoBox;

    public static BoxManager instance;

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized BoxManager getInstance() {
        if (instance == null) {
            instance = new BoxManager();
        }
        return instance;
    }

    /**
     * Each call rebuilds both boxes from the given store.
     */
    public void setBoxStore(BoxStore boxStore) {
        this.boxStore = boxStore;

        initBoxes();

    }

    private void initBoxes() {
        flowerDetailsBox = boxStore.c(FlowerDetails.class);
        flowerDetailInfoBox = boxStore.c(FlowerDetailInfo.class);
    }
}
