/*
 * Writes FlowerDetails objects into the store. The Factory gives the store a cursor for each
 * transaction. put gathers the four string-typed values, including typeList converted to one
 * string, into a first native call. It then sends time in a completing call that returns the
 * record id. Column ids are read from FlowerDetails_ at class load.
 */
package com.alvaza.flower.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.ArrayList;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class FlowerDetailsCursor extends Cursor<FlowerDetails> {
    public static final FlowerDetails_.FlowerDetailsIdGetter ID_GETTER = FlowerDetails_.__ID_GETTER;




    /**
     * Property ids copied from FlowerDetails_; put pairs each value with one of these.
     */
    public final static int __ID_local_img = FlowerDetails_.local_img.id;
    public final static int __ID_title = FlowerDetails_.title.id;
    public final static int __ID_res = FlowerDetails_.res.id;
    public final static int __ID_time = FlowerDetails_.time.id;
    public final static int __ID_typeList = FlowerDetails_.typeList.id;

    @Internal
    public static final class Factory implements CursorFactory<FlowerDetails> {
        @Override
        public Cursor<FlowerDetails> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FlowerDetailsCursor(tx, cursor, boxStore);
        }
    }

    /**
     * A per-cursor converter that put uses only for typeList.
     */
    public final List2StringConverter typeListConverter = new List2StringConverter();
    public FlowerDetailsCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FlowerDetails_.__INSTANCE, boxStore);
    }


    @Override
    public final long getId(FlowerDetails entity) {
        return ID_GETTER.getId(entity);
    }


    @Override
    public final long put(FlowerDetails entity) {
        String local_img = entity.local_img;
        // A null field passes 0 as its property id, so its value slot goes unused. For example,
        // new FlowerDetails(img, title) has a null res, so __id5 is 0.
        int __id3 = local_img != null ? __ID_local_img : 0;
        String title = entity.title;
        int __id4 = title != null ? __ID_title : 0;
        String res = entity.res;
        int __id5 = res != null ? __ID_res : 0;
        ArrayList<String> typeList = entity.typeList;
        // A null list is never passed to the converter; null is sent in its place.
        int __id6 = typeList != null ? __ID_typeList : 0;
        // first put call (flag 1) writes the string properties
        collect400000(this.cursor, 0, PUT_FLAG_FIRST, __id3, local_img, __id4, title, __id5, res, __id6, __id6 != 0 ? typeListConverter.convertToDatabaseValue(typeList) : null);
        // completing put call (flag 2) writes the time and returns the assigned id
        long __assignedId = collect004000(this.cursor, entity.id, PUT_FLAG_COMPLETE, __ID_time, entity.time, 0, 0, 0, 0, 0, 0);
        // Writing the id back lets the next put of this object update the same record.
        entity.id = __assignedId;
        return __assignedId;
    }

}
