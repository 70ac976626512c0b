/*
 * Presents a CompactMap's contents as a set of map entries. Each operation first asks the map for
 * a delegate and, when one exists, forwards the call to that delegate's entry set. Otherwise it
 * works directly on the map's parallel entries, keys and values arrays. Without a delegate,
 * iteration uses a CompactMapEntryIterator over the same map.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class CompactHashMapEntrySet extends AbstractSet {
   public final CompactMap map;

   public CompactHashMapEntrySet(CompactMap map) {
      super();
      this.map = map;
   }

   public final void clear() {
      this.map.clear();
   }

   public final boolean contains(Object o) {
      Map map = this.map.delegateOrNull();
      if (map != null) {
         return map.entrySet().contains(o);
      } else if (!(o instanceof Map.Entry)) {
         return false;
      } else {
         Map.Entry entry = (Map.Entry)o;
         // indexOf yields -1 when the key is absent, so a missing key answers false without
         // reading values.
         int index = CompactMap.indexOf(this.map, entry.getKey());
         if (index != -1) {
            Object[] values = this.map.values;
            // Throws NullPointerException here if the values array is null.
            values.getClass();
            return ObjectUtil.equal(values[index], entry.getValue());
         } else {
            return false;
         }
      }
   }

   public final Iterator iterator() {
      CompactMap map = this.map;
      Map map2 = map.delegateOrNull();
      return map2 != null ? map2.entrySet().iterator() : new CompactMapEntryIterator(map);
   }

   public final boolean remove(Object o) {
      int index;
      int mask;
      found: {
         Map map = this.map.delegateOrNull();
         if (map != null) {
            return map.entrySet().remove(o);
         }

         if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)o;
            CompactMap backing = this.map;
            // Nothing can match while the arrays are still unallocated, so removal fails early.
            if (backing.needsAllocArrays()) {
               return false;
            }

            mask = CompactMap.hashTableMask(backing);
            Object key = entry.getKey();
            Object value = entry.getValue();
            Object table = CompactMap.requireTable(this.map);
            CompactMap arrays = this.map;
            int[] entries = arrays.entries;
            entries.getClass();
            Object[] keys = arrays.keys;
            keys.getClass();
            Object[] values = arrays.values;
            values.getClass();
            // Matches on both key and value, so a key that is present with a different value is
            // left in place and the result is -1.
            index = CompactTables.removeEntry(key, value, mask, table, entries, keys, values);
            if (index != -1) {
               break found;
            }
         }

         return false;
      }

      // After a match, the map is given the freed index and the mask, its size drops by one and
      // its modification count rises.
      this.map.moveLastEntry(index, mask);
      CompactMap resized = this.map;
      CompactMap.setSize(resized, CompactMap.getSize(resized) - 1);
      this.map.incrementModCount();
      return true;
   }

   public final int size() {
      return this.map.size();
   }
}
