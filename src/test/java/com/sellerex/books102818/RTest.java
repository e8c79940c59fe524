/*
 * Reflects over R's nested classes, requiring each field's top byte to be 0x7f, each upper 16-bit
 * key to belong to one class, and no value to repeat.
 */
package com.sellerex.books102818;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreTheAppsOneTypePerClassAndUnique() throws Exception {
        Map<Integer, String> typeOwner = new HashMap<>();
        Set<Integer> seen = new HashSet<>();
        for (Class<?> c : R.class.getDeclaredClasses()) {
            for (Field f : c.getDeclaredFields()) {
                // getInt(null) requires each field to be a static int.
                int id = f.getInt(null);
                String name = c.getSimpleName() + "." + f.getName();
                assertEquals(name, 0x7f, id >>> 24);
                // A key first claimed by another class fails here.
                assertEquals(name, c.getSimpleName(), typeOwner.computeIfAbsent(id >>> 16, t -> c.getSimpleName()));
                assertTrue(name + " repeats", seen.add(id));
            }
        }
        // Exactly eight distinct keys must appear.
        assertEquals(8, typeOwner.size());
    }
}
