/*
 * Keeps one shared ObjectBox store and the boxes for two entity types in a lazily created
 * singleton. The box fields stay null until setBoxStore is called.
 */
package app.flower.db;

import com.alvaza.flower.bean.FlowerDetailInfo;
import com.alvaza.flower.bean.FlowerDetails;

import io.objectbox.BoxStore;

import io.objectbox.Box;

public class BoxManager {
    public BoxStore boxStore;
    public Box<FlowerDetails> flowerDetailsBox;
    public Box<FlowerDetailInfo> flowerDetailInfoBox;

    public static BoxManager instance;

    public static synchronized BoxManager getInstance() {
        if (instance == null) {
            instance = new BoxManager();
        }
        return instance;
    }

    public void setBoxStore(BoxStore boxStore) {
        this.boxStore = boxStore;

        // Calling this again with another store re-derives both boxes from that store.
        initBoxes();

    }

    private void initBoxes() {
        flowerDetailsBox = boxStore.boxFor(FlowerDetails.class);
        flowerDetailInfoBox = boxStore.boxFor(FlowerDetailInfo.class);
    }
}
