/*
 * Supplies the viewer's loading spinner as a ProgressBar. start and stop only switch the
 * visibility of the view that initialView returned.
 */
package app.common.ui.image;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.github.ielse.imagewatcher.ImageWatcher;

/**
 * The spinner the full-screen image viewer shows while a picture loads.
 */
public class LoadingProvider implements ImageWatcher.LoadingUIProvider {

    @Override
    public View initialView(Context context) {
        ProgressBar progressBar = new ProgressBar(context);
        // The spinner starts GONE and takes no space until the viewer calls start.
        progressBar.setVisibility(View.GONE);
        return progressBar;
    }

    @Override
    public void start(View loadView) {
        loadView.setVisibility(View.VISIBLE);
    }

    @Override
    public void stop(View loadView) {
        loadView.setVisibility(View.GONE);
    }
}
