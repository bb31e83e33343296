// Stand-in for versionchecklib 2.x's AllenVersionChecker (com.allenliu.versionchecklib.v2), which no
// registry serves: the entry point that makes an update mission (DownloadBuilder) from its UIData.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;

public class AllenVersionChecker {

    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public DownloadBuilder downloadOnly(UIData versionBundle) {
        return new DownloadBuilder(versionBundle);
    }
}
