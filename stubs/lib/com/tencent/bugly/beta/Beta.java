// Stand-in for Tencent Bugly Beta (app upgrades): the upgrade service can't be reached here, so no newer version is ever known.
package com.tencent.bugly.beta;

public class Beta {

    public static void checkUpgrade() {
    }

    /** Null: no newer version is known. */
    public static UpgradeInfo getUpgradeInfo() {
        return null;
    }
}
