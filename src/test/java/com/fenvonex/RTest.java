/*
 * Reads every static int field of R's nested classes by reflection, checking each id's top byte,
 * that each class has its own single middle byte, and that no id repeats.
 */
package com.fenvonex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {
    @Test
    public void idsStayInTheAppPackageWithOneTypeBytePerClass() throws Exception {
        Map<Integer, String> typeOwners = new HashMap<>();
        Map<Integer, String> idOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                String name = type.getSimpleName() + "." + field.getName();
                int id = field.getInt(null);
                assertEquals(name + " package", 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field fixes the class's byte at bits 16 to 23, so 0x7f030001 gives
                    // 0x03; a non-null put means another class already holds that byte.
                    typeByte = (id >> 16) & 0xff;
                    assertNull(name + " type byte taken", typeOwners.put(typeByte, name));
                }
                assertEquals(name + " type byte", (int) typeByte, (id >> 16) & 0xff);
                assertNull(name + " id taken", idOwners.put(id, name));
            }
        }
        // Nested classes without fields add no entry here.
        assertEquals(7, typeOwners.size());
    }
}
