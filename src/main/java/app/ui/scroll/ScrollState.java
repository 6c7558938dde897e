/*
 * Tracks a drag-driven scroll. moveTo turns touch points into per-event deltas for moveBy, which
 * stores an offset, while position, lastPosition and total form a separate progress track that
 * callers set through moveToPosition. That method keeps the previous value so the edge tests can
 * spot crossings, and span follows total times scale.
 */
package app.ui.scroll;

import android.graphics.PointF;

public class ScrollState {
    public int span = 0;
    public float scale = 1;
    public PointF touchPoint = new PointF();

    public float dragFactor = 1.7f;
    public boolean dragging = false;
    public int overrideTotal = -1;

    public int total;
    public int position = 0;
    public int lastPosition = 0;
    public int dragStart = 0;
    public float positionY, positionX;
    public int checkpoint = 0;


    public void moveBy(float x, float y, float dx, float dy) {
        // Only the vertical delta is damped; e.g. dy 17 with the default 1.7 gives 10, and each
        // event replaces the offset rather than adding to it.
        setOffset(dx, dy / dragFactor);
    }

    public void setDragFactor(float dragFactor) {
        this.dragFactor = dragFactor;
    }

    public void setOffset(float offsetX, float offsetY) {
        this.positionX = offsetX;
        this.positionY = offsetY;
    }

    public final void moveTo(float x, float y) {
        // moveBy needs the delta from the previous point, so the point is updated after the call;
        // startDrag seeds it.
        moveBy(x, y, x - touchPoint.x, y - touchPoint.y);
        touchPoint.set(x, y);
    }

    public final void moveToPosition(int value) {
        lastPosition = position;
        position = value;
        // The hook runs after both fields are updated, so it sees the new and old values together.
        onPositionChanged(position, lastPosition);
    }

    public void onPositionChanged(int newPos, int oldPos) {
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
        updateSpan();
    }

    public float getProgress() {
        return total == 0 ? 0 : (float) position / total;
    }

    public float getLastRatio() {
        return total == 0 ? 0 : (float) lastPosition / total;
    }

    public int getPosition() {
        return position;
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setSpan(int value) {
        // Keeps scale in step so a later setTotal rescales span; e.g. span 50 of total 200 sets
        // scale 0.25, while total 0 keeps the old scale.
        scale = total == 0 ? scale : value * 1.0f / total;
        span = value;
    }

    public void updateSpan() {
        span = (int) (scale * total);
    }

    public void setScale(float value) {
        scale = value;
        span = (int) (total * value);
    }

    public void copyFrom(ScrollState value) {
        position = value.position;
        lastPosition = value.lastPosition;
        // Copies only the progress values; span, scale, offsets and drag state stay as they were.
        total = value.total;
    }

    public void startDrag(float x, float y) {
        dragging = true;
        dragStart = position;
        touchPoint.set(x, y);
    }

    public boolean isPastStart() {
        return position > 0;
    }

    public boolean isAtStart() {
        return position == 0;
    }

    public boolean isBeforeStart(int value) {
        return value < 0;
    }

    public boolean isPastEnd() {
        return position > getEffectiveTotal();
    }

    public boolean isAtSpanEnd() {
        return position >= getSpan();
    }

    public boolean isCrossingSpan() {
        // True only for the step that crosses span, e.g. 90 to 110 with span 100; the next step
        // from 110 is false.
        return lastPosition < getSpan() && position >= getSpan();
    }

    public boolean isLeaving() {
        return lastPosition == 0 && isPastStart();
    }

    public boolean isAtPosition(int value) {
        return position == value;
    }

    public boolean hasMoved() {
        return position != dragStart;
    }

    public void endDrag() {
        dragging = false;
    }

    public void markCheckpoint() {
        checkpoint = position;
    }

    public boolean isAtCheckpoint() {
        return position >= checkpoint;
    }

    public boolean isSettling() {
        return lastPosition != 0 && isAtStart();
    }

    public boolean hasReachedEnd() {
        // The same one-step edge test as isCrossingSpan, but against total.
        return lastPosition < total && position >= total;
    }

    public int getEffectiveTotal() {
        return overrideTotal < 0 ? total : overrideTotal;
    }

    public void setOverrideTotal(int value) {
        overrideTotal = value;
    }

    public int getSpan() {
        return span;
    }

    public float getOffsetX() {
        return positionX;
    }

    public float getOffsetY() {
        return positionY;
    }

    public float getScale() {
        return scale;
    }

    public float getDragFactor() {
        return dragFactor;
    }

    public boolean isDragging() {
        return dragging;
    }

    public static final int STATE_IDLE = 0;
}
