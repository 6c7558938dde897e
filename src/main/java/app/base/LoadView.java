package app.base;

/**
 * Adds a download's start, progress, success and failure to the data callbacks.
 */
public interface LoadView extends DataCallback {

  void onDownloadSuccess();

  void setProgress(int progress);

  void onDownloadFailure(String message);

  void onDownloadStart();

}
