/*
 * Writes FlowerDetailInfo objects into the store through native cursor calls. The Factory gives
 * the store a new cursor for each transaction. put reads each field and turns both string lists
 * into database strings with this cursor's own converters. It then sends the values in two calls
 * that must run in order: a first call that opens the record, and a completing call that returns
 * the id. The property ids come from FlowerDetailInfo_.
 */
package com.alvaza.flower.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.ArrayList;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class FlowerDetailInfoCursor extends Cursor<FlowerDetailInfo> {
    public static final FlowerDetailInfo_.FlowerDetailInfoIdGetter ID_GETTER = FlowerDetailInfo_.__ID_GETTER;




    /**
     * These property ids are copied from the metadata class. put passes them so the native side
     * knows which column each value fills.
     */
    public final static int __ID_fid = FlowerDetailInfo_.fid.id;
    public final static int __ID_recordType = FlowerDetailInfo_.recordType.id;
    public final static int __ID_time = FlowerDetailInfo_.time.id;

    public final static int __ID_decs = FlowerDetailInfo_.decs.id;
    public final static int __ID_local_image = FlowerDetailInfo_.local_image.id;
    public final static int __ID_recordTypeList = FlowerDetailInfo_.recordTypeList.id;
    public final static int __ID_localImageList = FlowerDetailInfo_.localImageList.id;

    @Internal
    public static final class Factory implements CursorFactory<FlowerDetailInfo> {
        @Override
        public Cursor<FlowerDetailInfo> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new FlowerDetailInfoCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Each cursor has its own converter for each list column, and put is the only place they are
     * used.
     */
    public final List2StringConverter recordTypeListConverter = new List2StringConverter();
    public final List2StringConverter localImageListConverter = new List2StringConverter();
    public FlowerDetailInfoCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, FlowerDetailInfo_.__INSTANCE, boxStore);
    }


    @Override
    public final long getId(FlowerDetailInfo entity) {
        return ID_GETTER.getId(entity);
    }


    @Override
    public final long put(FlowerDetailInfo entity) {
        String recordType = entity.recordType;
        // A null string field sends 0 in place of its property id, so that value slot goes unused.
        // For example, a null decs sends 0 and null, and no decs value is written.
        int __id1 = recordType != null ? __ID_recordType : 0;
        String decs = entity.decs;
        int __id3 = decs != null ? __ID_decs : 0;
        String local_image = entity.local_image;
        int __id4 = local_image != null ? __ID_local_image : 0;
        ArrayList<String> recordTypeList = entity.recordTypeList;
        int __id6 = recordTypeList != null ? __ID_recordTypeList : 0;
        // first put call (flag 1) writes the string properties
        collect400000(this.cursor, 0, PUT_FLAG_FIRST, __id1, recordType, __id3,
                decs, __id4, local_image, __id6, __id6 != 0 ? recordTypeListConverter.convertToDatabaseValue(recordTypeList) : null);
        // localImageList goes into the completing call because the first call already uses all
        // four of its string slots.
        ArrayList<String> localImageList = entity.localImageList;
        int __id2 = localImageList != null ? __ID_localImageList : 0;
        // completing put call (flag 2) writes the rest and returns the assigned id
        long __assignedId = collect313311(this.cursor, entity.id, PUT_FLAG_COMPLETE, __id2, __id2 != 0 ? localImageListConverter.convertToDatabaseValue(localImageList) : null, 0, null, 0, null, 0, null, __ID_fid, entity.fid, __ID_time, entity.time, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        // Writing the returned id back means a later put of the same object updates that record
        // instead of adding a new one.
        entity.id = __assignedId;
        return __assignedId;
    }

}
