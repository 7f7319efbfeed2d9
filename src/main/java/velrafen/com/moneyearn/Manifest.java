/*
 * Holds the app-scoped C2D_MESSAGE permission name as a compile-time constant in the nested
 * permission class.
 */
package velrafen.com.moneyearn;

public final class Manifest {
    public static final class permission {
        /**
         * Permission required created for GCM
         */
        public static final java.lang.String C2D_MESSAGE = "velrafen.com.moneyearn.permission.C2D_MESSAGE";
    }
}
