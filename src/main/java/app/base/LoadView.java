package app.base;

/**
 * Adds loading, progress and message display to the data callbacks.
 */
public interface LoadView extends DataCallback {

  void showLoading();

  void setProgress(int progress);

  void showMessage(String message);

  void onFinish();

}
