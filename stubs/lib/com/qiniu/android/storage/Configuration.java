// Stand-in for the Qiniu Android SDK 8.x (com.qiniu:qiniu-android-sdk) Configuration: upload settings; concurrentTaskCount is how many uploads run at once.
package com.qiniu.android.storage;

public final class Configuration {
    public static final int RESUME_UPLOAD_VERSION_V2 = 2;

    /** Kept as given: every upload is sent whole, so no resumable protocol is used. */
    public final int resumeUploadVersion;
    /** Kept as given: every upload is sent whole, in one request. */
    public final boolean useConcurrentResumeUpload;
    public final int concurrentTaskCount;

    private Configuration(Builder builder) {
        resumeUploadVersion = builder.resumeUploadVersion;
        useConcurrentResumeUpload = builder.useConcurrentResumeUpload;
        concurrentTaskCount = builder.concurrentTaskCount;
    }

    public static class Builder {
        private int resumeUploadVersion;
        private boolean useConcurrentResumeUpload;
        private int concurrentTaskCount = 1;

        public Builder resumeUploadVersion(int resumeUploadVersion) {
            this.resumeUploadVersion = resumeUploadVersion;
            return this;
        }

        public Builder useConcurrentResumeUpload(boolean useConcurrentResumeUpload) {
            this.useConcurrentResumeUpload = useConcurrentResumeUpload;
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
