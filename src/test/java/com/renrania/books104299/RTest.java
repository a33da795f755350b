/*
 * Checks by reflection that every public field of each class nested in R holds an int whose top
 * byte is 0x7f, whose next byte is shared within its class but unique across classes, and whose
 * value never repeats.
 */
package com.renrania.books104299;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsAreAppIdsWithOneTypeBytePerClassAndNoRepeats() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getFields()) {
                // Passing null works only for static int fields; anything else makes the test fail
                // with an exception.
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field sets its class's byte, e.g. 0x7f030005 gives 0x03.
                    typeByte = (id >> 16) & 0xff;
                    assertTrue(name + " shares a type byte", typeBytes.add(typeByte));
                }
                assertEquals(name, (int) typeByte, (id >> 16) & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        // Classes without public fields add no byte, so exactly eight nested classes must have
        // fields.
        assertEquals(8, typeBytes.size());
    }
}
