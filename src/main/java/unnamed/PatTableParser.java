/*
 * Parses a program association table section for its TransportStreamExtractor. For each entry with
 * a nonzero program number, it registers a SectionAssembler wrapping a PmtParser under that
 * entry's PID, unless a reader already exists there, and adds one to the extractor's pending PMT
 * count. When done, it removes the reader registered under PID 0.
 */
package unnamed;

public final class PatTableParser implements SectionPayloadHandler {
    public final TransportStreamExtractor owner;
    public final BitReader bitReader;
    
    public PatTableParser(TransportStreamExtractor owner) {
        this.owner = owner;
        this.bitReader = new BitReader(new byte[4], 4);
    }

    @Override
    public final void onDiscontinuity(TimestampMapper timestampMapper, ExtractorSink sink, TrackIdAllocator trackIds) {
    }

    @Override
    public final void parse(ByteReader reader) {
        // Table id must be 0 and the section syntax indicator must be set
        if (reader.readUnsignedByte() != 0 || (reader.readUnsignedByte() & 128) == 0) {
            return;
        }
        // Skips the rest of the MPEG-TS header: the length low byte, transport stream id, version
        // byte and both section numbers.
        reader.skipBytes(6);
        int remaining = reader.bytesLeft();
        // Each entry is 4 bytes and a remainder under 4 is ignored; for example, 10 bytes left
        // give 2 entries.
        int i = remaining / 4;
        for (int i2 = 0; i2 < i; i2++) {
            reader.readInto(this.bitReader, 4);
            int programNumber = this.bitReader.readBits(16);
            this.bitReader.skipBits(3);
            if (programNumber != 0) {
                int pid = this.bitReader.readBits(13);
                if (TransportStreamExtractor.getPayloadReaders(this.owner).get(pid) == null) {
                    TransportStreamExtractor extractor = this.owner;
                    TransportStreamExtractor.getPayloadReaders(extractor).put(pid, new SectionAssembler(new PmtParser(extractor, pid)));
                    TransportStreamExtractor.setRemainingPmts(this.owner, TransportStreamExtractor.getRemainingPmts(this.owner) + 1);
                }
            } else {
                // Program number 0 carries a network PID instead, which is skipped.
                this.bitReader.skipBits(13);
            }
        }
        TransportStreamExtractor.getPayloadReaders(this.owner).remove(0);
    }
}
