/*
 * Read-only list view that converts stored integers to ad format types on each access; its size is
 * that of the raw list.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

public final class FormatTypeList extends AbstractList {
   public final List rawValues;
   public final ListConverter converter;

   public FormatTypeList(List rawValues, ListConverter converter) {
      this.rawValues = rawValues;
      this.converter = converter;
   }

   @Override
   public final Object get(int index) {
      AdFormatType formatType = AdFormatType.forNumber((Integer)this.rawValues.get(index));
      // Numbers with no matching format map to UNSPECIFIED, so get never returns null.
      return formatType == null ? AdFormatType.AD_FORMAT_TYPE_UNSPECIFIED : formatType;
   }

   @Override
   public final int size() {
      return this.rawValues.size();
   }
}
