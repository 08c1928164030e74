/*
 * Turns luminance data from a za7 source into black and white bits using one global threshold
 * taken from a 32-bucket histogram. c handles one row: it counts that row's pixels, picks the
 * black point with findThreshold, then compares each pixel, sharpened against its neighbours when
 * the row has at least three, and calls row.m for darker ones. b builds the histogram from four
 * rows across the middle of the image, then thresholds every pixel of source.b() into an mj0. Both
 * reuse buffer and bucketCounts, which prepareBuffers resets first.
 */
package unnamed;

public abstract class HistogramBinarizer extends gj0 {
   public static final byte[] EMPTY_BYTES = new byte[0];
   public byte[] buffer;
   /**
    * One count per luminance >> 3, so each bucket spans 8 values: 0 to 7 in bucket 0, 248 to 255
    * in bucket 31.
    */
   public final int[] bucketCounts;

   public HistogramBinarizer(za7 source) {
      super(source);
      this.buffer = EMPTY_BYTES;
      this.bucketCounts = new int[32];
   }

   @Override
   public kj0 c(int y, kj0 row) {
      za7 source = this.e();
      int width = source.d();
      // An existing row is reused after row.a() only when row.i() is at least width; a null or
      // shorter one is replaced by a new kj0(width).
      if (row != null && row.i() >= width) {
         row.a();
      } else {
         row = new kj0(width);
      }

      this.prepareBuffers(width);
      byte[] localLuminances = source.c(y, this.buffer);
      int[] localBuckets = this.bucketCounts;

      for(int x = 0; x < width; ++x) {
         // Masking with 255 turns the signed byte into 0..255: byte -56 becomes 200, which falls
         // in bucket 25.
         int pixel = localLuminances[x] & 255;
         int index = pixel >> 3;
         localBuckets[index]++;
      }

      int blackPoint = findThreshold(localBuckets);
      // Rows under three pixels have no full neighbour pair, so raw values are compared.
      if (width < 3) {
         for(int x = 0; x < width; ++x) {
            if ((localLuminances[x] & 255) < blackPoint) {
               row.m(x);
            }
         }
      } else {
         // Sharpen each pixel against its two neighbours before thresholding.
         int previous = localLuminances[0] & 255;
         int left = localLuminances[1] & 255;

         for(int x = 1; x < width - 1; ++x) {
            int right = localLuminances[x + 1] & 255;
            // Four times the center minus both neighbours, halved: 100 between two 100s stays 100,
            // but 60 between two 100s gives 20, darkening edges; the first and last pixels are
            // never set here.
            if (((left << 2) - previous - right) / 2 < blackPoint) {
               row.m(x);
            }

            // Slide the three-pixel window one step right.
            previous = left;
            left = right;
         }
      }

      return row;
   }

   @Override
   public mj0 b() {
      za7 source = this.e();
      int width = source.d();
      int height = source.a();
      mj0 matrix = new mj0(width, height);
      this.prepareBuffers(width);
      int[] localBuckets = this.bucketCounts;

      // For height 100 the sampled rows are 20, 40, 60 and 80; for width 100 the columns run from
      // 20 to 79.
      for(int y = 1; y < 5; ++y) {
         int row = height * y / 5;
         byte[] localLuminances = source.c(row, this.buffer);
         int right = width * 4 / 5;

         for(int x = width / 5; x < right; ++x) {
            int pixel = localLuminances[x] & 255;
            int index = pixel >> 3;
            localBuckets[index]++;
         }
      }

      int blackPoint = findThreshold(localBuckets);
      // Indexed as y * width + x, so the array is read as rows of width bytes laid end to end.
      byte[] localLuminances = source.b();

      for(int y = 0; y < height; ++y) {
         int offset = y * width;

         for(int x = 0; x < width; ++x) {
            int pixel = localLuminances[offset + x] & 255;
            if (pixel < blackPoint) {
               matrix.q(x, y);
            }
         }
      }

      return matrix;
   }

   public final void prepareBuffers(int width) {
      // The buffer grows but never shrinks; counts must be zeroed each time because the loops
      // above add to whatever the last call left.
      if (this.buffer.length < width) {
         this.buffer = new byte[width];
      }

      for(int x = 0; x < 32; ++x) {
         this.bucketCounts[x] = 0;
      }

   }

   // Picks the black point in the deepest valley between the two highest histogram peaks.
   public static int findThreshold(int[] buckets) {
      // The tallest bucket wins, the first one on ties since the test is strict, so maxBucketCount
      // ends equal to its size.
      int numBuckets = buckets.length;
      int maxBucketCount = 0;
      int firstPeak = 0;
      int firstPeakSize = 0;

      int x;
      for(x = 0; x < numBuckets; ++x) {
         if (buckets[x] > firstPeakSize) {
            firstPeak = x;
            firstPeakSize = buckets[x];
         }

         if (buckets[x] > maxBucketCount) {
            maxBucketCount = buckets[x];
         }
      }

      int secondPeak = 0;
      int secondPeakScore = 0;

      for(x = 0; x < numBuckets; ++x) {
         int distanceToBiggest = x - firstPeak;
         // Count times squared distance favours far peaks: 40 pixels three buckets away score 360,
         // beating 100 pixels one bucket away at 100.
         int score = buckets[x] * distanceToBiggest * distanceToBiggest;
         if (score > secondPeakScore) {
            secondPeak = x;
            secondPeakScore = score;
         }
      }

      int temp;
      // Order the peaks so the valley search runs from secondPeak - 1 down to just above
      // firstPeak.
      if (firstPeak > secondPeak) {
         temp = firstPeak;
         firstPeak = secondPeak;
         secondPeak = temp;
      }

      // With 32 buckets, peaks two or fewer apart end here with gk8.a(); an all-zero histogram
      // puts both peaks at 0 and lands here too.
      if (secondPeak - firstPeak <= numBuckets / 16) {
         throw sneakyThrow(gk8.a());
      } else {
         temp = secondPeak - 1;
         int bestValley = temp;
         int bestValleyScore = -1;

         for(x = secondPeak - 1; x > firstPeak; --x) {
            int fromFirst = x - firstPeak;
            // The score grows with the squared distance from the first peak, with the distance to
            // the second, and with how far the bucket falls below the tallest count.
            int score = fromFirst * fromFirst * (secondPeak - x) * (maxBucketCount - buckets[x]);
            if (score > bestValleyScore) {
               bestValley = x;
               bestValleyScore = score;
            }
         }

         // Shift back to luminance: bucket 12 gives black point 96, so only values 0 to 95 count
         // as dark.
         return bestValley << 3;
      }
   }

   // Rethrows the given throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at run time, so any Throwable passes through unchanged; the
      // RuntimeException return type only lets the call site be written as throw.
      throw (T) thrown;
   }
}
