/*
 * Holds a class id and a name; the name getter turns null into an empty string, so callers need no
 * null check.
 */
package com.melnenia.box.bean;

public class ClassInfoBean {

    private int calss_id;
    private String class_name;

    public int getCalss_id() {
        return calss_id;
    }

    public String getClass_name() {
        return class_name==null?"":class_name;
    }

    public void setCalss_id(int calss_id) {
        this.calss_id = calss_id;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }
}
