package com.melnenia.box.bean.payment;

import com.melnenia.box.bean.BaseRespBean;

/**
 * 平台币支付：只读 code / msg
 */
public class CoinPayBean extends BaseRespBean {
}
