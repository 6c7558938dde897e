package app.scroll;

import android.view.View;

/**
 * Holds the interface of pages that tell which of their views scrolls.
 */
public class ScrollHelper {

    /**
     * A page whose scrolling view can be asked for, e.g. the list of a pager page.
     */
    public interface ScrollableViewProvider {
        View getScrollableView();
    }
}
