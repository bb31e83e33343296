package com.melnenia.box.config;

public class AppConfig {
    public static String appTag = "sample_box";
    /**
     * Placeholder; set the real signing key before use.
     */
    public static String signKey = "YOUR_SIGN_KEY";
    public static String channel = "1202";
    public static boolean debug = true;
    /**
     * The backend the network layer talks to (RetrofitClient builds on it).
     */
    public static String baseUrl = "https://internal.api.example/";
    /**
     * When true, an anonymous account may not pay in a game until it binds a phone.
     */
    public static boolean limitAnonymousPay = true;
}
