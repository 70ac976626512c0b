/*
 * Stores protobuf fields a parser did not recognise as parallel arrays of wire tags and values,
 * with each tag carrying the field number above its low three wire-type bits. Fields are appended
 * with addField or mergeFrom while the set is mutable, and makeImmutable freezes it.
 * getSerializedSize and writeTo walk the same arrays and switch on wire type, so they must agree
 * on each value's class: Long for varint and fixed64, ByteString for length-delimited, Integer for
 * fixed32 and a nested UnknownFieldSet for groups.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgpy;

import java.util.Arrays;
import java.util.logging.Logger;

public final class UnknownFieldSet {
  /**
   * Shared empty, immutable instance: addField on it, or a merge of anything non-empty into it,
   * throws UnsupportedOperationException.
   */
  public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
  
  /**
   * Number of used slots. The arrays may be longer, and only indexes below count are read.
   */
  public int count;
  
  public int[] tags;
  
  public Object[] values;
  
  public boolean mutable;
  
  /**
   * -1 means the size is not computed yet; both size methods store their result in this one field.
   */
  public int memoizedSize = -1;
  
  public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
    this.count = count;
    this.tags = tags;
    this.values = values;
    this.mutable = mutable;
  }
  
  /**
   * Builds a new mutable set whose arrays are exactly as long as the combined count, with first's
   * fields before second's; neither input is changed.
   */
  public static UnknownFieldSet concat(UnknownFieldSet first, UnknownFieldSet second) {
    int count = first.count + second.count;
    int[] tags = Arrays.copyOf(first.tags, count);
    System.arraycopy(second.tags, 0, tags, first.count, second.count);
    Object[] objects = Arrays.copyOf(first.values, count);
    System.arraycopy(second.values, 0, objects, first.count, second.count);
    return new UnknownFieldSet(count, tags, objects, true);
  }
  
  public static UnknownFieldSet newInstance() {
    return new UnknownFieldSet(0, new int[8], new Object[8], true);
  }
  
  public static UnknownFieldSet getDefaultInstance() {
    return EMPTY;
  }
  
  public final void printWithIndent(StringBuilder buffer, int indent) {
    for (int value = 0; value < this.count; value++) {
      // Dropping the wire-type bits prints the field under its number, so tag 26 prints as field
      // 3.
      int fieldNumber = this.tags[value] >>> 3;
      TextFormatter.printField(buffer, indent, String.valueOf(fieldNumber), this.values[value]);
    } 
  }
  
  public final int getSerializedSize() {
    int memoizedSize = this.memoizedSize;
    if (memoizedSize != -1)
      return memoizedSize; 
    int totalSize = 0;
    for (int value = 0; value < this.count; value++) {
      int fieldSize;
      int tag = this.tags[value];
      int fieldNumber = tag >>> 3;
      // Each case adds the tag's varint size to the value's encoded size; wire type 4 and unknown
      // types throw.
      switch (tag & 0x7) {
        default:
          throw new IllegalStateException(zzgpy.Jh());
        case 5:
          ((Integer)this.values[value]).intValue();
          // The cast only checks the type, because a fixed32 value always takes four bytes.
          fieldSize = WireSizes.uint32Size(fieldNumber << 3) + 4;
          break;
        case 3: {
          Logger logger = WireSizes.logger;
          int groupSize = ((UnknownFieldSet)this.values[value]).getSerializedSize();
          int tagSize = WireSizes.uint32Size(fieldNumber << 3);
          // A group sits between a start tag and an end tag with the same field number, so the tag
          // size is counted twice around the nested set's size.
          fieldSize = tagSize + tagSize + groupSize;
          break;
        }
        case 2: {
          ByteString bytes = (ByteString)this.values[value];
          Logger logger = WireSizes.logger;
          int length = bytes.size();
          // Length-delimited data costs a varint length prefix plus the bytes, so a 3-byte value
          // under field 1 takes 1 + 1 + 3 = 5 bytes.
          int dataSize = WireSizes.uint32Size(length) + length;
          fieldSize = WireSizes.uint32Size(fieldNumber << 3) + dataSize;
          break;
        }
        case 1:
          ((Long)this.values[value]).longValue();
          fieldSize = WireSizes.uint32Size(fieldNumber << 3) + 8;
          break;
        case 0: {
          // Unlike the fixed types, the varint size depends on the value itself.
          int valueSize = WireSizes.uint64Size(((Long)this.values[value]).longValue());
          fieldSize = WireSizes.uint32Size(fieldNumber << 3) + valueSize;
          break;
        }
      } 
      totalSize += fieldSize;
    } 
    this.memoizedSize = totalSize;
    return totalSize;
  }
  
  /**
   * Sizes the set as MessageSet items and treats every value as a ByteString: each item is a group
   * of field 1 that holds the type id (field 2, the stored field number) and the message bytes
   * (field 3).
   */
  public final int getSerializedSizeAsMessageSet() {
    int memoizedSize = this.memoizedSize;
    if (memoizedSize != -1)
      return memoizedSize; 
    int totalSize = 0;
    for (int value = 0; value < this.count; value++) {
      int fieldNumber = this.tags[value] >>> 3;
      ByteString bytes = (ByteString)this.values[value];
      Logger logger = WireSizes.logger;
      int length = bytes.size();
      int messageSize = WireSizes.uint32Size(length) + length;
      int typeIdTagSize = WireSizes.uint32Size(16);
      int typeIdSize = WireSizes.uint32Size(fieldNumber);
      int groupTagSize = WireSizes.uint32Size(8);
      // Adds the group's two tags, the type-id tag and varint, and the message tag with its
      // length-prefixed bytes. Type id 5 with 10 bytes gives 1 + 1 + (1 + 1) + (1 + 11) = 16.
      totalSize += groupTagSize + groupTagSize + (typeIdTagSize + typeIdSize) + (WireSizes.uint32Size(24) + messageSize);
    } 
    this.memoizedSize = totalSize;
    return totalSize;
  }
  
  @Override
  public final boolean equals(Object other) {
    if (this == other)
      return true; 
    if (other == null)
      return false; 
    if (!(other instanceof UnknownFieldSet))
      return false; 
    int count = this.count;
    // Only the first count entries are compared, so spare capacity and the mutable flag do not
    // affect equality.
    if (count == ((UnknownFieldSet)other).count) {
      int[] tagsForThis = this.tags;
      int[] tagsForOther = ((UnknownFieldSet)other).tags;
      int i;
      for (i = 0; i < count; i++) {
        if (tagsForThis[i] != tagsForOther[i])
          return false; 
      } 
      Object[] valuesForThis = this.values;
      Object[] valuesForOther = ((UnknownFieldSet)other).values;
      int n = this.count;
      for (i = 0; i < n; i++) {
        if (!valuesForThis[i].equals(valuesForOther[i]))
          return false; 
      } 
      return true;
    } 
    return false;
  }
  
  @Override
  public final int hashCode() {
    int count = this.count;
    // 527 is 17 * 31, so the result starts as a 17-seeded hash of count; tags and values then each
    // add their own 31-based rolling hash.
    int result = count + 527;
    int[] tags = this.tags;
    int tagsHash = 17;
    for (int i = 0; i < count; i++)
      tagsHash = tagsHash * 31 + tags[i]; 
    result = result * 31 + tagsHash;
    Object[] objects = this.values;
    int valuesHash = 17;
    int n = this.count;
    for (int i = 0; i < n; i++)
      valuesHash = valuesHash * 31 + objects[i].hashCode(); 
    return result * 31 + valuesHash;
  }
  
  public final void makeImmutable() {
    // Freezing is one-way, since no method here sets mutable back to true.
    if (this.mutable)
      this.mutable = false; 
  }
  
  public final void addField(int tag, Object value) {
    checkMutable();
    // Grows first so that slot count exists before it is written.
    ensureCapacity(this.count + 1);
    this.tags[this.count] = tag;
    this.values[this.count] = value;
    this.count++;
  }
  
  public final UnknownFieldSet mergeFrom(UnknownFieldSet other) {
    // Merging the empty set returns before the mutability check, so even a frozen set accepts it.
    if (other.equals(EMPTY))
      return this; 
    checkMutable();
    int newValuesLength = this.count + other.count;
    ensureCapacity(newValuesLength);
    // Appends other's fields after the current ones; other is only read.
    System.arraycopy(other.tags, 0, this.tags, this.count, other.count);
    System.arraycopy(other.values, 0, this.values, this.count, other.count);
    this.count = newValuesLength;
    return this;
  }
  
  public final void checkMutable() {
    if (!this.mutable)
      throw new UnsupportedOperationException(); 
  }
  
  public final void ensureCapacity(int minCapacity) {
    // Grows only when needed: to 1.5 times the current count if that is enough, otherwise to
    // exactly minCapacity, and never below eight. A set with count 8 that needs 9 grows to 12.
    if (minCapacity > this.tags.length) {
      int i = this.count;
      int adaptiveCapacity = i + i / 2;
      if (adaptiveCapacity >= minCapacity)
        minCapacity = adaptiveCapacity; 
      if (minCapacity < 8)
        minCapacity = 8; 
      this.tags = Arrays.copyOf(this.tags, minCapacity);
      this.values = Arrays.copyOf(this.values, minCapacity);
    } 
  }
  
  public final void writeTo(OutputWriter output) {
    // An empty set writes nothing.
    if (this.count == 0)
      return; 
    for (int i = 0; i < this.count; i++) {
      int tag = this.tags[i];
      Object value = this.values[i];
      int tagWireType = tag & 0x7;
      int fieldNumber = tag >>> 3;
      switch (tagWireType) {
        default:
          // Wire types 4, 6 and 7 have no stored value class, so a tag with one of them throws.
          throw new RuntimeException(zzgpy.Jh());
        case 5:
          output.writeFixed32(fieldNumber, ((Integer)value).intValue());
          break;
        case 3:
          // Groups recurse, writing the nested set between start and end tags that carry this
          // field number.
          output.writeStartGroup(fieldNumber);
          ((UnknownFieldSet)value).writeTo(output);
          output.writeEndGroup(fieldNumber);
          break;
        case 2:
          output.writeBytes(fieldNumber, (ByteString)value);
          break;
        case 1:
          output.writeFixed64(fieldNumber, ((Long)value).longValue());
          break;
        case 0:
          output.writeUInt64(fieldNumber, ((Long)value).longValue());
          break;
      } 
    } 
  }
}
