/*
 * Indexed iterator over a list. The base class receives the list's size and starting position, and
 * get reads each element from the list by index.
 */
package unnamed;

import java.util.List;

public final class ListBackedAdapter extends AbstractIndexedIterator {
   public final List list;

   public ListBackedAdapter(List list, int position) {
      super(list.size(), position);
      this.list = list;
   }

   @Override
   public final Object get(int index) {
      return this.list.get(index);
   }
}
