/*
 * Keeps process-wide state in static fields: the SKU chosen for purchase is stored here before a
 * purchase message is sent, and the purchase handler reads it back.
 */
package com.welvalia.fab.and;

public class SessionManager {

    private static SessionManager singletonObject;
    private static String SKUToBePurchased;

    public static String getSKUToBePurchased() {
        return SKUToBePurchased;
    }

    public static void setSKUToBePurchased(String SKUToBePurchased) {
        SessionManager.SKUToBePurchased = SKUToBePurchased;
    }

    /**
     * Creates the single instance on first call; being synchronized, concurrent first calls still
     * share one instance.
     */
    public synchronized static SessionManager getSingletonObject() {
        if (singletonObject == null) {
            singletonObject = new SessionManager();
        }
        return singletonObject;
    }

    public Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }
}
