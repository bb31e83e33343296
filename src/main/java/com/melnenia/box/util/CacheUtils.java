/*
 * Wraps one shared two-level cache so that string values expire five minutes after they are
 * stored, and reads of expired or missing keys return null.
 */
package com.melnenia.box.util;

import com.blankj.utilcode.util.CacheDoubleUtils;

public class CacheUtils {

    public static final int saveTime = 60 * 5;//5分钟

    /**
     * A single instance backs every method here, so cacheClear wipes every entry written through
     * putCacheString.
     */
    private static final CacheDoubleUtils CACHE_DOUBLE_UTILS = CacheDoubleUtils.getInstance();

    /**
     * 存数据
     */
    public static void putCacheString(String key,String value){
        //参数中有过期时间定义
        CACHE_DOUBLE_UTILS.put(key, value,saveTime);
    }

    /**
     * 取数据
     */
    public static String getCacheString(String key){
        //取出来的数据是有时间控制的，已经过期的数据 value都为null
        return CACHE_DOUBLE_UTILS.getString(key);
    }

    /**
     * 清空缓存
     */
    public static void cacheClear(){
        CACHE_DOUBLE_UTILS.clear();//清空整个缓存
    }
    public static void cacheRemoveKey(String key){
        CACHE_DOUBLE_UTILS.remove(key);//移除指定键的缓存
    }
}
