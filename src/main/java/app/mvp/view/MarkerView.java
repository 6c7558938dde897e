/*
 * Declares no methods of its own, so implementers take on only DataCallback's contract.
 */
package app.mvp.view;

import app.base.DataCallback;

public interface MarkerView extends DataCallback {

}
