/*
 * Declares the custom C2D_MESSAGE permission name as a string constant.
 */
package com.selrovo.svk.ayodhasamachar;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.selrovo.svk.ayodhasamachar.permission.C2D_MESSAGE";
    }
}
