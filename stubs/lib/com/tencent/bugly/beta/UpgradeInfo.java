// Stand-in for Tencent Bugly Beta's UpgradeInfo: a newer version published on the upgrade service.
package com.tencent.bugly.beta;

public class UpgradeInfo {
    public String versionName;
}
