/*
 * Represents one glyph at a fixed index in an emoji metadata repository. Every metadata accessor
 * goes through getMetadataHolder, which reuses one MetadataHolder per thread and passes it, with
 * this index, to the repository's metadata list before returning it. draw renders the glyph's
 * chars from the repository's shared char array in the repository's typeface.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

public class CodepointGlyph {
  public final androidx.emoji2.text.MetadataRepo metadata;
  public final int index;
  public volatile int state = 0;
  public static final ThreadLocal threadLocalHolder;

  public CodepointGlyph(androidx.emoji2.text.MetadataRepo metadata, int index) {
    this.metadata = metadata;
    this.index = index;
  }

  public short getWidth() {
    return this.getMetadataHolder().width();
  }

  public short getHeight() {
    return this.getMetadataHolder().height();
  }

  public void draw(Canvas canvas, float x, float y, Paint paint) {
    Typeface newTf = this.metadata.getTypeface();
    Typeface originalTf = paint.getTypeface();
    paint.setTypeface(newTf);
    // Each glyph occupies two chars in the shared emoji char array
    canvas.drawText(this.metadata.getEmojiCharArray(), this.index * 2, 2, x, y, paint);
    paint.setTypeface(originalTf);
  }

  public int getCodepointAt(int index) {
    return this.getMetadataHolder().codepointAt(index);
  }

  public int getId() {
    return this.getMetadataHolder().id();
  }

  public short getLength() {
    return this.getMetadataHolder().length();
  }

  public boolean isDefined() {
    return this.getMetadataHolder().isDefined();
  }

  public int getState() {
    return this.state;
  }

  /**
   * The same holder object is returned to every caller on a thread, so values should be read from
   * it at once rather than keeping the reference.
   */
  public final MetadataHolder getMetadataHolder() {
    ThreadLocal holder = threadLocalHolder;
    MetadataHolder metadataHolder = (MetadataHolder) holder.get();
    if (metadataHolder == null) {
      metadataHolder = new MetadataHolder();
      holder.set(metadataHolder);
    }

    this.metadata.getMetadataList().nPTiSt(metadataHolder, this.index);
    return metadataHolder;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(super.toString());
    sb.append(", id:");
    // Hex output, so an id of 255 appears as "ff"; each codepoint below is also hex and followed
    // by a space.
    sb.append(Integer.toHexString(this.getId()));
    sb.append(", codepoints:");
    int len = this.getCodepointCount();
    for(int i = 0; i < len; ++i) {
      sb.append(Integer.toHexString(this.getCodepointAt(i)));
      sb.append(" ");
    }
    return sb.toString();
  }

  public int getCodepointCount() {
    return this.getMetadataHolder().codepointCount();
  }

  public void setState(boolean isRendered) {
    // true stores 2 and false stores 1; the initial 0 remains only until the first call.
    this.state = isRendered ? 2 : 1;
  }

  static {
    threadLocalHolder = new ThreadLocal();
  }
}
