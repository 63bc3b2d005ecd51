/*
 * Reads every static int constant in R's nested classes by reflection and checks three things:
 * each id has top byte 0x7f, each nested class owns one distinct type byte, and no id repeats.
 */
package com.sellerex.books22721;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void eachTypeHasItsOwnTypeByteAndIdsAreUnique() throws Exception {
    Class<?>[] types = R.class.getDeclaredClasses();
    Map<Integer, String> typeOfByte = new HashMap<>();
    Set<Integer> ids = new HashSet<>();
    for (Class<?> type : types) {
      for (Field field : type.getDeclaredFields()) {
        int id = field.getInt(null);
        String name = type.getSimpleName() + "." + field.getName();
        assertEquals(name, 0x7f, id >>> 24);
        // The type byte is bits 16 to 23, so an id of 0x7f0b0003 yields 0x0b; the first class seen
        // with a byte becomes its owner.
        String owner = typeOfByte.computeIfAbsent((id >> 16) & 0xff, b -> type.getSimpleName());
        assertEquals(name, type.getSimpleName(), owner);
        assertTrue(name + " repeats an id", ids.add(id));
      }
    }
    // A nested class with no fields adds no entry, so this count then falls short.
    assertEquals("type bytes", types.length, typeOfByte.size());
  }
}
