/*
 * Splits item ranges into chunks of at most 8192 size units each, holding only whole items of one
 * fixed size. When a single item is larger than that, each chunk holds one item. plan first counts
 * the chunks per range to size the output arrays. It then walks the ranges again to fill in each
 * chunk's source offset, size and fill offset, and returns them with the totals in a ChunkPlan.
 */
package unnamed;

public abstract class ChunkPlanner {

  /**
   * Parallel arrays indexed by chunk number, plus the overall totals.
   */
  public static final class ChunkPlan {
    public final long[] offsets;
    public final int[] sizes;
    public final int maxSize;
    public final long[] fillOffsets;
    public final int[] counts;
    public final long totalFill;
    public final long totalSize;

    public ChunkPlan(long[] offsets, int[] sizes, int maxSize, long[] fillOffsets, int[] counts, long totalFill, long totalSize) {
      this.offsets = offsets;
      this.sizes = sizes;
      this.maxSize = maxSize;
      this.fillOffsets = fillOffsets;
      this.counts = counts;
      this.totalFill = totalFill;
      this.totalSize = totalSize;
    }
  }

    public static ChunkPlan plan(int itemSize, long[] ranges, int[] counts, long totals) {
      // Gives the items per chunk, never below one. An itemSize of 12 gives 8192 / 12 = 682; an
      // itemSize above 8192 gives 0, which is raised to 1. An itemSize of zero makes this division
      // throw.
      int maxPerChunk = Math.max(1, 8192 / itemSize);
      int totalChunks = 0;

      for(int countLength = counts.length, countIdx = 0; countIdx < countLength; ++countIdx) {
         int count = counts[countIdx];
         // For example, a count of 1500 at 682 per chunk needs ceil(1500 / 682) = 3 chunks, and a
         // count of 0 adds none.
         int chunks = androidx.media3.common.util.Util.ceilDivide(count, maxPerChunk);
         totalChunks += chunks;
      }

      long[] chunkOffsets = new long[totalChunks];
      int[] chunkSizes = new int[totalChunks];
      long[] chunkFillOffsets = new long[totalChunks];
      int[] chunkCounts = new int[totalChunks];
      int totalSize = 0;
      int chunkIdx = 0;
      int itemsPlaced = 0;
      int maxSize = 0;

      // ranges and counts are read in parallel, so ranges needs at least counts.length entries.
      for(int rangeLength = counts.length, rangeIdx = 0; rangeIdx < rangeLength; ++rangeIdx) {
         int remaining = counts[rangeIdx];
         int take;
         // Each iteration emits one chunk, and the loop update sets that chunk's count to 1 before
         // advancing chunkIdx. Continuing the example, 1500 items become chunks of 682, 682 and
         // 136 items, sized 8184, 8184 and 1632. Their offsets advance by each size from
         // ranges[rangeIdx].
         for(long o = ranges[rangeIdx]; remaining > 0; chunkCounts[chunkIdx++] = 1) {
            take = Math.min(maxPerChunk, remaining);
            chunkOffsets[chunkIdx] = o;
            chunkSizes[chunkIdx] = itemSize * take;
            totalSize += chunkSizes[chunkIdx];
            maxSize = Math.max(maxSize, chunkSizes[chunkIdx]);
            // The fill offset counts the items in all earlier chunks of all earlier ranges, so it
            // keeps growing across range boundaries instead of restarting at zero.
            chunkFillOffsets[chunkIdx] = (long)itemsPlaced * totals;
            o += (long)chunkSizes[chunkIdx];
            itemsPlaced += take;
            remaining -= take;
         }
      }

      // totalFill equals the fill offset that a chunk after the last one would get.
      long totalFill = (long)itemsPlaced * totals;
      return new ChunkPlan(chunkOffsets, chunkSizes, maxSize, chunkFillOffsets, chunkCounts, totalFill, totalSize);
   }
}
