/*
 * Measures a media format; DEFAULT and FALLBACK refer to the same DefaultSizer.
 */
package unnamed;

public interface Sizer {
   Sizer DEFAULT = new DefaultSizer();
   Sizer FALLBACK = Sizer.DEFAULT;

   int measure(MediaFormat2 format);
}
