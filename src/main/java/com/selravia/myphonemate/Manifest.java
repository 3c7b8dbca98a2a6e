/*
 * Holds a permission name string as a constant for code references.
 */
package com.selravia.myphonemate;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.myphonemate.reseller.permission.C2D_MESSAGE";
    }
}
