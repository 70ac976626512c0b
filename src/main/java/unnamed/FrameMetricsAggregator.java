/*
 * Collects per-frame rendering timings from activity windows into millisecond histograms, one
 * SparseIntArray per metric type. The outer class forwards every call to a single
 * FrameMetricsAggregatorImpl. add attaches one shared listener to an activity's window and
 * allocates histograms for the enabled metrics. The listener then counts each frame's durations on
 * a background handler thread, and remove detaches it. getMetrics and remove return the live
 * histogram array, while reset swaps in an empty one. The handler thread and handler are static,
 * so all instances share one background thread, which the first add starts.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;
import android.view.FrameMetrics;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public class FrameMetricsAggregator {
   public final FrameMetricsAggregator.FrameMetricsAggregatorBase impl;

   public FrameMetricsAggregator() {
      // The default flag value 1 enables only the total frame duration metric.
      this(1);
   }

   public FrameMetricsAggregator(int metricTypeFlags) {
      this.impl = new FrameMetricsAggregator.FrameMetricsAggregatorImpl(metricTypeFlags);
   }

   public void add(Activity activity) {
      this.impl.add(activity);
   }

   public SparseIntArray[] getMetrics() {
      return this.impl.getMetrics();
   }

   public SparseIntArray[] remove(Activity activity) {
      return this.impl.remove(activity);
   }

   public SparseIntArray[] reset() {
      return this.impl.reset();
   }

   public abstract static class FrameMetricsAggregatorBase {
      public abstract void add(Activity activity);

      public abstract SparseIntArray[] getMetrics();

      public abstract SparseIntArray[] remove(Activity activity);

      public abstract SparseIntArray[] reset();
   }

   public static class FrameMetricsAggregatorImpl extends FrameMetricsAggregator.FrameMetricsAggregatorBase {
      /**
       * Nine histogram slots, indexed by the bit position of the metric flag. Slot i is used when
       * bit (1 << i) is set in enabledMask, and slots that were never allocated stay null so
       * recordValue ignores them.
       */
      public SparseIntArray[] counters;
      /**
       * A bit mask of metric flags; for example 1 | 8 = 9 tracks the total and draw durations.
       */
      public int enabledMask;
      /**
       * Static, so frame callbacks from every aggregator go to the same thread. It is created
       * lazily in add and is not stopped anywhere in this class.
       */
      public static HandlerThread handlerThread;
      public static Handler handler;
      public Window.OnFrameMetricsAvailableListener listener;
      /**
       * Weak references let tracked activities still be garbage-collected; remove matches entries
       * by identity.
       */
      public final ArrayList<WeakReference<Activity>> mActivities;

      public FrameMetricsAggregatorImpl(int metricTypeFlags) {
         this.counters = new SparseIntArray[9];
         this.mActivities = new ArrayList<>();
         // Each enabled flag bit records the matching frame metric into its histogram.
         this.listener = new Window.OnFrameMetricsAvailableListener() {
            @Override
            public void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int dropCount) {
               FrameMetricsAggregator.FrameMetricsAggregatorImpl aggregator;
               if ((FrameMetricsAggregator.FrameMetricsAggregatorImpl.this.enabledMask & 1) != 0) {
                  aggregator = FrameMetricsAggregator.FrameMetricsAggregatorImpl.this;
                  aggregator.recordValue(aggregator.counters[0], frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION));
               }

               if ((FrameMetricsAggregator.FrameMetricsAggregatorImpl.this.enabledMask & 2) != 0) {
                  aggregator = FrameMetricsAggregator.FrameMetricsAggregatorImpl.this;
                  aggregator.recordValue(aggregator.counters[1], frameMetrics.getMetric(FrameMetrics.INPUT_HANDLING_DURATION));
               }

               if ((FrameMetricsAggregator.FrameMetricsAggregatorImpl.this.enabledMask & 4) != 0) {
                  aggregator = FrameMetricsAggregator.FrameMetricsAggregatorImpl.this;
                  aggregator.recordValue(aggregator.counters[2], frameMetrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION));
               }

               if ((FrameMetricsAggregator.FrameMetricsAggregatorImpl.this.enabledMask & 8) != 0) {
                  aggregator = FrameMetricsAggregator.FrameMetricsAggregatorImpl.this;
                  aggregator.recordValue(aggregator.counters[3], frameMetrics.getMetric(FrameMetrics.DRAW_DURATION));
               }

               if ((FrameMetricsAggregator.FrameMetricsAggregatorImpl.this.enabledMask & 16) != 0) {
                  aggregator = FrameMetricsAggregator.FrameMetricsAggregatorImpl.this;
                  aggregator.recordValue(aggregator.counters[4], frameMetrics.getMetric(FrameMetrics.SYNC_DURATION));
               }

               // Bit 64 maps to slot 6 and bit 32 to slot 5, so swap-buffers is checked before
               // command-issue. The order has no effect because each metric writes only to its own
               // slot.
               if ((FrameMetricsAggregator.FrameMetricsAggregatorImpl.this.enabledMask & 64) != 0) {
                  aggregator = FrameMetricsAggregator.FrameMetricsAggregatorImpl.this;
                  aggregator.recordValue(aggregator.counters[6], frameMetrics.getMetric(FrameMetrics.SWAP_BUFFERS_DURATION));
               }

               if ((FrameMetricsAggregator.FrameMetricsAggregatorImpl.this.enabledMask & 32) != 0) {
                  aggregator = FrameMetricsAggregator.FrameMetricsAggregatorImpl.this;
                  aggregator.recordValue(aggregator.counters[5], frameMetrics.getMetric(FrameMetrics.COMMAND_ISSUE_DURATION));
               }

               if ((FrameMetricsAggregator.FrameMetricsAggregatorImpl.this.enabledMask & 128) != 0) {
                  aggregator = FrameMetricsAggregator.FrameMetricsAggregatorImpl.this;
                  aggregator.recordValue(aggregator.counters[7], frameMetrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION));
               }

               if ((FrameMetricsAggregator.FrameMetricsAggregatorImpl.this.enabledMask & 256) != 0) {
                  aggregator = FrameMetricsAggregator.FrameMetricsAggregatorImpl.this;
                  aggregator.recordValue(aggregator.counters[8], frameMetrics.getMetric(FrameMetrics.ANIMATION_DURATION));
               }

            }
         };
         // The listener reads enabledMask each time it runs, not when it is created, so assigning
         // the mask after building the listener still takes effect.
         this.enabledMask = metricTypeFlags;
      }

      // Rounds nanoseconds to milliseconds and counts one occurrence of that value.
      public void recordValue(SparseIntArray histogram, long durationNanos) {
         if (histogram != null) {
            // Adding 500000 before dividing rounds to the nearest millisecond: (16,600,000 +
            // 500,000) / 1,000,000 = 17 ms.
            int durationMillis = (int)((durationNanos + 500000L) / 1000000L);
            // A negative duration is not counted, even though its rounded value has already been
            // computed.
            if (durationNanos >= 0L) {
               // SparseIntArray.get returns 0 for a missing key, so the first frame with a given
               // length stores 1.
               histogram.put(durationMillis, histogram.get(durationMillis) + 1);
            }
         }

      }

      @Override
      public void add(Activity activity) {
         // The first add from any instance starts the background thread, and its looper then
         // serves all later frame callbacks.
         if (handlerThread == null) {
            handlerThread = new HandlerThread("FrameMetricsAggregator");
            handlerThread.start();
            handler = new Handler(handlerThread.getLooper());
         }

         // Only missing slots for enabled bits are created, so adding a second activity keeps the
         // counts gathered so far.
         for(int index = 0; index <= 8; ++index) {
            if (this.counters[index] == null && (this.enabledMask & 1 << index) != 0) {
               this.counters[index] = new SparseIntArray();
            }
         }

         // Frame metrics for this window are delivered on the shared handler's thread, not the UI
         // thread.
         activity.getWindow().addOnFrameMetricsAvailableListener(this.listener, handler);
         this.mActivities.add(new WeakReference<>(activity));
      }

      @Override
      public SparseIntArray[] getMetrics() {
         return this.counters;
      }

      @Override
      public SparseIntArray[] remove(Activity activity) {
         Iterator<WeakReference<Activity>> iterator = this.mActivities.iterator();

         while(iterator.hasNext()) {
            WeakReference<Activity> reference = iterator.next();
            // A cleared weak reference yields null and so never matches a live activity.
            if (reference.get() == activity) {
               // The list is modified directly rather than through the iterator, and the break
               // that follows at once ends the iteration before it can continue over the changed
               // list.
               this.mActivities.remove(reference);
               break;
            }
         }

         // The listener is detached even when the activity was not found in the list.
         activity.getWindow().removeOnFrameMetricsAvailableListener(this.listener);
         // This is the live array, not a copy, so frames from activities still attached keep
         // changing it.
         return this.counters;
      }

      @Override
      public SparseIntArray[] reset() {
         SparseIntArray[] previous = this.counters;
         // After reset every slot is null, so no frames are counted until add is called again to
         // allocate histograms.
         this.counters = new SparseIntArray[9];
         return previous;
      }
   }
}
