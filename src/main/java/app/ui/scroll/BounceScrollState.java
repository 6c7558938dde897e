/*
 * Adds an elastic pull below a touch anchor to the base scroll state: above the anchor it scrolls
 * normally, at or below it the drag is damped and eased into a vertical offset. setTotal must run
 * first, since it sets the bounce limit every division uses, and endDrag stores the pull for
 * getReleaseRatio.
 */
package app.ui.scroll;

public class BounceScrollState extends ScrollState {
    public float elasticity = 0.5f;
    public float bounceLimit = 0;
    public float anchorY;
    public float _currentPull;

    public float _baseOffset;
    public float _savedRatio = -1;
    public int _savedFrame;

    @Override
    public void moveBy(float x, float y, float dx, float dy) {
        if (y < anchorY) {
            super.moveBy(x, y, dx, dy);
        } else {
            // Example with total 500 (limit 400), position 0 and base offset 0: a 200 px pull
            // gives raw 100 and an offset of 100; at raw 1200 and beyond, phase caps at 1, the
            // eased term adds limit/4, and the offset reaches 500.
            final float raw = _baseOffset + (y - anchorY) * elasticity;
            final float normalized = raw / bounceLimit;
            if (normalized < 0) {
                setOffset(dx, 0);
            } else {
                _currentPull = normalized;
                final float phase = Math.min(1.0f, Math.abs(normalized));
                final double s = Math.max(0f, Math.min(raw - bounceLimit, bounceLimit * 2) / bounceLimit) / 4f;
                final float log = (float) (s - Math.pow(s, 2)) * 2;
                setOffset(dx, (int) (phase * bounceLimit + log * bounceLimit / 2) - getPosition());
            }
        }
    }

    @Override
    public void startDrag(float x, float y) {
        super.startDrag(x, y);
        anchorY = y;
        _baseOffset = getPosition();
    }

    @Override
    public void setTotal(int total) {
        super.setTotal(total);
        // Four fifths of total; getSpan and getEffectiveTotal both return it, in place of the base
        // span and override.
        bounceLimit = total * 4.0f / 5f;
    }

    @Override
    public int getEffectiveTotal() {
        return getSpan();
    }

    @Override
    public int getSpan() {
        return (int) bounceLimit;
    }

    @Override
    public void endDrag() {
        super.endDrag();
        _savedFrame = getPosition();
        _savedRatio = _currentPull;
    }

    @Override
    public void markCheckpoint() {
        _savedFrame = getPosition();
        _savedRatio = getReleaseRatio();
    }

    public float getReleaseRatio() {
        if (isDragging()) {
            return _currentPull;
        } else {
            if (_savedRatio <= 0) {
                // With no stored pull this falls back to position over the limit; otherwise it
                // scales the saved ratio by the movement since release, e.g. 0.5 saved at 200, now
                // at 100, gives 0.25.
                return getPosition() * 1.0f / getEffectiveTotal();
            } else {
                return getPosition() * _savedRatio / _savedFrame;
            }
        }
    }

    // Records the pull ratio; the remaining curve terms are computed and discarded.
    private float applyPull(float raw) {
        _currentPull = raw / bounceLimit;
        final float phase = Math.min(1.0f, Math.abs(_currentPull));
        final double s = Math.max(0f, Math.min(raw - bounceLimit, bounceLimit * 2) / bounceLimit) / 4f;
        final double bell = Math.pow(s, 2);
        return 0;
    }
}
