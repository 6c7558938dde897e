/*
 * A BaseModel subclass with no endpoints of its own; its constructor does nothing.
 */
package app.net.request;

import lib.model.BaseModel;

public class EmptyRequest extends BaseModel {

    public EmptyRequest() {
    }
}
