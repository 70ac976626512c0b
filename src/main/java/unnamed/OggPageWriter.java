/*
 * Wraps the Opus packet held in an input buffer into one Ogg page and replaces the buffer's
 * contents with that page. The running granule position, the next page sequence number (starting
 * at 2) and a reusable output buffer carry over between calls. reset restores all three, so a new
 * stream starts fresh.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class OggPageWriter {
   public ByteBuffer buffer;
   public int granulePosition;
   public int pageSequence;

   public OggPageWriter() {
      this.buffer = AudioBuffers.EMPTY;
      this.granulePosition = 0;
      this.pageSequence = 2;
   }

   public final void reset() {
      this.buffer = AudioBuffers.EMPTY;
      this.granulePosition = 0;
      this.pageSequence = 2;
   }

   public final void writePage(InputBuffer targetBuffer) {
      Buffer data = targetBuffer.data;
      data.getClass();
      // An empty buffer is left untouched and uses no sequence number.
      if (data.limit() - targetBuffer.data.position() != 0) {
         ByteBuffer input = targetBuffer.data;
         int position = input.position();
         int limit = input.limit();
         int size = limit - position;
         int capacity = this.buffer.capacity();
         // One lacing value per full 255 bytes plus one more: 300 bytes gives (300+255)/255 = 2
         // segments (255, 45), and exactly 255 bytes also gives 2 (255, 0).
         int segmentCount = (size + 255) / 255;
         // 27 is the fixed header length, so a 300-byte packet needs 2 + 27 + 300 = 329 bytes.
         int pageSize = segmentCount + 27 + size;
         if (capacity < pageSize) {
            this.buffer = ByteBuffer.allocate(pageSize).order(ByteOrder.LITTLE_ENDIAN);
         } else {
            ((Buffer)this.buffer).clear();
         }

         ByteBuffer page = this.buffer;
         // Page header: capture pattern "OggS", version 0, header type 0.
         page.put((byte)79);
         page.put((byte)103);
         page.put((byte)103);
         page.put((byte)83);
         page.put((byte)0);
         page.put((byte)0);
         int sampleCount = OpusPackets.sampleCount(input);
         // The granule position accumulates sample counts, so it holds the total samples written
         // up to and including this packet.
         page.putLong(this.granulePosition += sampleCount);
         // The stream serial number is written as 0.
         page.putInt(0);
         page.putInt(this.pageSequence);
         ++this.pageSequence;
         // A zero checksum field is in place while the CRC is computed over the whole page; the
         // result then overwrites it.
         page.putInt(0);
         page.put((byte)segmentCount);

         // Segment table: lacing values of 255 followed by the remainder.
         for (int segment = 0; segment < segmentCount; ++segment) {
            if (size >= 255) {
               page.put((byte)-1);
               size -= 255;
            } else {
               page.put((byte)size);
               size = 0;
            }
         }

         for (; position < limit; ++position) {
            page.put(input.get(position));
         }

         ((Buffer)input).position(input.limit());
         ((Buffer)page).flip();
         // The checksum is stored at offset 22 of the page header.
         page.putInt(22, DeviceInfo.crc32(page.array(), page.arrayOffset(), page.limit() - page.position(), 0));
         ((Buffer)page).position(0);
         this.buffer = page;
         targetBuffer.clear();
         // The input buffer is refilled with the finished page, so after this call callers read
         // the page rather than the raw packet.
         targetBuffer.ensureSpaceForWrite(this.buffer.remaining());
         targetBuffer.data.put(this.buffer);
         targetBuffer.flip();
      }
   }
}
