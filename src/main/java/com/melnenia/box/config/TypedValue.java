/*
 * Pairs an int type tag with an untyped value object.
 */
package com.melnenia.box.config;

public class TypedValue {

    public int type;
    public Object value;

    public TypedValue(int type, Object value){
        this.type = type;
        this.value = value;
    }
}
