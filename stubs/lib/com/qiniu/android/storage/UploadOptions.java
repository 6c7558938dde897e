// Stand-in for the Qiniu Android SDK (com.qiniu:qiniu-android-sdk) UploadOptions: the app passes none (null), so it carries no option.
package com.qiniu.android.storage;

public final class UploadOptions {
}
