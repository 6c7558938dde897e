// Stand-in for Tencent Bugly's BuglyStrategy (crash reporting and upgrade service, not reachable here).
package com.tencent.bugly;

public class BuglyStrategy {
    private boolean uploadProcess = true;

    public BuglyStrategy setUploadProcess(boolean uploadProcess) {
        this.uploadProcess = uploadProcess;
        return this;
    }

    public boolean isUploadProcess() {
        return uploadProcess;
    }
}
