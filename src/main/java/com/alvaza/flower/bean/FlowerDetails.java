/*
 * A record the store can save, holding a title, two other strings, a timestamp and a string list.
 * List2StringConverter stores the list as one string column. Getters expose some of the fields.
 */
package com.alvaza.flower.bean;

import io.objectbox.annotation.Entity;

import java.util.ArrayList;

import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Id;

@Entity
public class FlowerDetails {

    public String getLocal_img() {
        return local_img;
    }
    public String getTitle() {
        return title;
    }
    public String getRes() {
        return res;
    }

    public long getId() {
        return id;
    }

    /**
     * Stays 0 until the first put. The cursor then stores the assigned id here.
     */
    @Id
    public long id;
    public String local_img;
    public String title;
    public String res;
    public long time;
    @Convert(converter = List2StringConverter.class, dbType = String.class)
    public ArrayList<String> typeList = new ArrayList<>();

    public FlowerDetails() {
    }
    /**
     * Leaves id at 0, so a put stores it as a new record. res stays null, so nothing is written
     * for it.
     */
    public FlowerDetails(String local_img,String title){
        this.local_img = local_img;
        this.title = title;
    }

    public FlowerDetails(long id,String local_img, String title, String res ) {
        this.id = id;
        this.local_img = local_img;
        this.title = title;
        this.res = res;
    }

}
