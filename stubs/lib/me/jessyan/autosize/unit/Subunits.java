// Stand-in for AndroidAutoSize (me.jessyan:autosize) Subunits: the secondary unit that is adapted to the design width.
package me.jessyan.autosize.unit;

public enum Subunits {
    MM
}
