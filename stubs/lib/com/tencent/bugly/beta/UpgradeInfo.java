// Stand-in for Tencent Bugly Beta's UpgradeInfo: a newer version published on the upgrade service; the app only tests it for null.
package com.tencent.bugly.beta;

public class UpgradeInfo {
}
