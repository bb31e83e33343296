/*
 * Wraps a UserInfo object; getData returns null when the response carries none.
 */
package com.melnenia.box.bean.personal;

import com.melnenia.box.bean.BaseRespBean;

/**
 * The logged-in user's information.
 */
public class UserInfoBean extends BaseRespBean {

    private UserInfo data;

    public UserInfo getData() {
        return data;
    }
}
