/*
 * Hands out increasing Integer ids from a static counter and tracks the live ones in a Vector
 * until they are released or discarded.
 */
package com.mobile.videonews.li.sdk.idpool;

import java.util.Vector;

public class IdPool {

    private static int counter = 0;
    private static Vector<Integer> ids = new Vector<Integer>();

    public static Integer next() {
        // Ids never repeat: after 1, 2 and 3 are issued and 2 is released, count is 2 and next
        // returns 4.
        Integer id = new Integer(++counter);
        ids.add(id);
        return id;
    }

    public static boolean release(Integer id) {
        boolean success;
        if (ids.contains(id)) {
            ids.remove(id);
            success = true;
        } else {
            success = false;
        }
        return success;
    }

    public static void discard(Integer id) {
        if (ids.contains(id)) {
            ids.remove(id);
        }
    }

    public static int count() {
        return ids.size();
    }

}
