// Stand-in for the Qiniu Android SDK 8.x (com.qiniu:qiniu-android-sdk) Configuration: upload settings; concurrentTaskCount is how many uploads run at once.
package com.qiniu.android.storage;

public final class Configuration {
    public static final int RESUME_UPLOAD_VERSION_V2 = 2;

    public final int concurrentTaskCount;

    private Configuration(Builder builder) {
        concurrentTaskCount = builder.concurrentTaskCount;
    }

    public static class Builder {
        private int concurrentTaskCount = 1;

        /** No effect: every upload is sent whole, so no resumable protocol is used. */
        public Builder resumeUploadVersion(int resumeUploadVersion) {
            return this;
        }

        /** No effect: every upload is sent whole, in one request. */
        public Builder useConcurrentResumeUpload(boolean useConcurrentResumeUpload) {
            return this;
        }

        public Builder concurrentTaskCount(int concurrentTaskCount) {
            this.concurrentTaskCount = concurrentTaskCount;
            return this;
        }

        public Configuration build() {
            return new Configuration(this);
        }
    }
}
