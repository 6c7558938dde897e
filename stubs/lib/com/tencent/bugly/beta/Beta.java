// Stand-in for Tencent Bugly Beta (app upgrades): the upgrade service can't be reached here, so no newer version is ever known.
package com.tencent.bugly.beta;

public class Beta {
    private static UpgradeInfo upgradeInfo;

    public static void checkUpgrade() {
    }

    public static UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }
}
