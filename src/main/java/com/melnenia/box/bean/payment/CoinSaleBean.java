/*
 * Holds one coin sale offer inside BaseRespBean: DataBean carries an activity id, three int coin
 * counts (coin, coin_zs, coin_dz) and three double amounts (amount, amount_yf, amount_coupon).
 */
package com.melnenia.box.bean.payment;

import com.melnenia.box.bean.BaseRespBean;

public class CoinSaleBean extends BaseRespBean {

    private DataBean data;

    public DataBean getData() {
        // Returns null until setData has run.
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int activity_id;
        private int coin;
        /**
         * Money values are doubles, so sums and differences of them can carry binary rounding
         * error: 0.3 - 0.1 evaluates to 0.19999999999999998 in double arithmetic.
         */
        private double amount;
        private int coin_zs;
        private int coin_dz;
        private double amount_yf;
        private double amount_coupon;

        public int getActivity_id() {
            return activity_id;
        }

        public double getAmount() {
            return amount;
        }

        public double getAmount_coupon() {
            return amount_coupon;
        }

        public double getAmount_yf() {
            return amount_yf;
        }

        public int getCoin() {
            return coin;
        }

        public int getCoin_dz() {
            return coin_dz;
        }

        public int getCoin_zs() {
            return coin_zs;
        }

        public void setActivity_id(int activity_id) {
            this.activity_id = activity_id;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setAmount_coupon(double amount_coupon) {
            this.amount_coupon = amount_coupon;
        }

        public void setAmount_yf(double amount_yf) {
            this.amount_yf = amount_yf;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public void setCoin_dz(int coin_dz) {
            this.coin_dz = coin_dz;
        }

        public void setCoin_zs(int coin_zs) {
            this.coin_zs = coin_zs;
        }
    }
}
