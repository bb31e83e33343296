/*
 * Common response fields, a numeric code and a message, that other response beans extend.
 */
package com.melnenia.box.bean;

public class BaseRespBean {

    public int code;
    public String msg;

}
