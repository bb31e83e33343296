// Stand-in for versionchecklib 2.x's ForceUpdateListener (com.allenliu.versionchecklib.v2.callback),
// which no registry serves: called when the user turns down an update that is forced.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {

    void onShouldForceUpdate();
}
