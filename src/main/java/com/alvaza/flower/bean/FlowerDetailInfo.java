/*
 * A record type that the store can save. Each plain field maps to one database property. On write,
 * List2StringConverter turns each of the two string lists into a single string column.
 */
package com.alvaza.flower.bean;

import io.objectbox.annotation.Entity;

import java.util.ArrayList;

import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Id;

@Entity
public class FlowerDetailInfo {
    /**
     * Zero means the object has not been stored yet. The cursor's put assigns the id and writes it
     * back here.
     */
    @Id
    public long id;
    public long fid;
    public String recordType="";
    public long time;
    public String decs="";
    public String local_image;
    @Convert(converter = List2StringConverter.class, dbType = String.class)
    public ArrayList<String> recordTypeList = new ArrayList<>();
    @Convert(converter = List2StringConverter.class, dbType = String.class)
    public ArrayList<String> localImageList = new ArrayList<>();

    public FlowerDetailInfo() {
    }
    /**
     * localImageList is not a parameter, so it keeps its empty default list.
     */
    public FlowerDetailInfo(long id, long fid, String recordType,long time,  String decs, String local_image,ArrayList<String> typeList) {
        this.id = id;
        this.fid = fid;
        this.recordType = recordType;
        this.time=time;
        this.decs = decs;
        this.local_image = local_image;
        this.recordTypeList=typeList;
    }

}
