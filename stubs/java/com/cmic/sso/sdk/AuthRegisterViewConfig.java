// Stand-in for China Mobile's AuthRegisterViewConfig (com.cmic.sso.sdk, shipped inside Geetest
// OneLogin), which no registry serves: a custom view for the one-tap auth page. The auth page
// never opens here (see OneLoginHelper), so it carries nothing.
package com.cmic.sso.sdk;

public class AuthRegisterViewConfig {
}
