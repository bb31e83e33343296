// Stand-in for Umeng's UMGameAgent (com.umeng.analytics.game), which no registry serves: the game
// payment statistics. Nothing is recorded or sent here.
package com.umeng.analytics.game;

public class UMGameAgent {

    public static void pay(double money, double coin, int source) {
    }

    public static void exchange(double currencyAmount, String currencyType, double virtualAmount, int channel, String orderId) {
    }
}
