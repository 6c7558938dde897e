// Stand-in for the resource class of GenaralRoundLayout (com.minminaya): like a library R class it carries the app's id values, here the one id the app reads through it.
package com.minminaya;

public final class R {

    public static final class id {
        /** The app's own @id/image. */
        public static final int image = com.obmetia.homemaking.R.id.image;
    }
}
