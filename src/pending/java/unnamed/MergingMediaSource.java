package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MergingMediaSource extends r03 {

  /**
   * Carries a reason code in r. This class creates it only with 0, for a period-count mismatch.
   */
  public static final class c extends IOException {

    public final int r;

    public c(int i) {
      this.r = i;
    }
  }

  /**
   * Returned by h when there are no child sources.
   */
  public static final cv7 x = new cv7.c().d("MergingMediaSource").a();
  public final boolean k;
  public final t03 q;
  public final boolean l;
  public final ux7[] m;
  /**
   * One list of d holders per child. c appends to all of them in step, and J relies on that to
   * match positions across children.
   */
  public final List n;
  /**
   * Latest timeline per child, null until that child reports. Index 0 supplies the published
   * timeline and the period uids.
   */
  public final vlc[] o;
  /**
   * Children that have not reported a timeline yet. The merged timeline is published once this
   * list is empty.
   */
  public final ArrayList p;
  /**
   * Period count shared by all children, or -1 before the first timeline arrives.
   */
  public int t;
  /**
   * Offset table indexed by period, then child. It stays empty until the first timeline sizes it,
   * and column 0 stays zero.
   */
  public long[][] u;
  /**
   * Clipped duration per period uid of the first child. L fills it; b and c read it.
   */
  public final Map r;
  public final kb8 s;
  public boolean w;
  /**
   * First merge error. Once set, further timeline handling stops.
   */
  public c v;

  /**
   * Pairs a child period id with the child period that c created for it, so J and o can find
   * either side.
   */
  public static final class d {

    public final ux7.b a;

    public final nx7 b;

    public d(ux7.b id, nx7 mediaPeriod) {
      this.a = id;
      this.b = mediaPeriod;
    }

    public static nx7 a(d holder) {
      return holder.b;
    }

    public static ux7.b b(d holder) {
      return holder.a;
    }
  }

  public static final class b extends e35 {

    public final long[] f;
    public final long[] g;

    public b(vlc timeline, Map periodOffsets) {
      super(timeline);
      int windowCount = timeline.p();
      this.g = new long[timeline.p()];
      vlc.c window = new vlc.c();
      for (int windowIndex = 0; windowIndex < windowCount; windowIndex++) {
        this.g[windowIndex] = timeline.n(windowIndex, window).m;
      }
      int periodCount = timeline.i();
      this.f = new long[periodCount];
      vlc.b period = new vlc.b();
      for (int periodIndex = 0; periodIndex < periodCount; periodIndex++) {
        timeline.g(periodIndex, period, true);
        // The map holds clipped durations keyed by period.b. Long.MIN_VALUE means no child had a
        // known duration, so the period keeps its own.
        long clippedDurationUs = ((Long) ug9.n((Long) periodOffsets.get(period.b))).longValue();
        if (clippedDurationUs == Long.MIN_VALUE) {
          clippedDurationUs = period.d;
        }
        this.f[periodIndex] = clippedDurationUs;
        long originalDurationUs = period.d;
        // -9223372036854775807L marks an unknown duration
        if (originalDurationUs != -9223372036854775807L) {
          long[] jArr = this.g;
          int i = period.c;
          // The window at index period.c shrinks by what the period lost: window 10,000,000 with a
          // period of 10,000,000 clipped to 8,000,000 gives a window of 8,000,000.
          jArr[i] = jArr[i] - (originalDurationUs - clippedDurationUs);
        }
      }
    }

    @Override
    public vlc.b g(int periodIndex, vlc.b period, boolean setIds) {
      super.g(periodIndex, period, setIds);
      period.d = this.f[periodIndex];
      return period;
    }

    @Override
    public vlc.c o(int windowIndex, vlc.c window, long defaultPositionProjectionUs) {
      super.o(windowIndex, window, defaultPositionProjectionUs);
      window.m = this.g[windowIndex];
      long j = window.l;
      // window.l is capped at the new m value when neither holds the unknown marker: l 9,000,000
      // with m 8,000,000 gives 8,000,000.
      if (window.m != -9223372036854775807L && j != -9223372036854775807L) {
        window.l = Math.min(j, window.m);
      } else {
        window.l = window.l;
      }
      return window;
    }
  }

  @Override
  public void B() {
    super.B();
    Arrays.fill(this.o, (Object) null);
    this.t = -1;
    this.v = null;
    this.p.clear();
    Collections.addAll(this.p, this.m);
  }

  @Override
  public ux7.b D(Object childIndex, ux7.b childPeriodId) {
    return J((Integer) childIndex, childPeriodId);
  }

  // Maps a child's period id to the id of the matching period of the first child.
  public ux7.b J(Integer childIndex, ux7.b childPeriodId) {
    List periodHolders = (List) this.n.get(childIndex);
    // Position i in any child's holder list belongs to the same merged period as position i in
    // child 0's list. An id that is not found gives null.
    for (int i = 0; i < periodHolders.size(); i++) {
      if (d.b((d) periodHolders.get(i)).equals(childPeriodId)) {
        return d.b((d) ((List) this.n.get(0)).get(i));
      }
    }
    return null;
  }

  @Override
  public void G(Object childIndex, ux7 childSource, vlc childTimeline) {
    K((Integer) childIndex, childSource, childTimeline);
  }

  public void K(Integer childIndex, ux7 childSource, vlc childTimeline) {
    // After an error, further timelines are ignored, and the error comes out of j.
    if (this.v != null) {
      return;
    }
    // The first timeline fixes the period count. Any child whose count differs sets error code 0,
    // and the merge stops.
    if (this.t == -1) {
      this.t = childTimeline.i();
    } else if (childTimeline.i() != this.t) {
      this.v = new c(0);
      return;
    }
    // The offset table is sized once, period count by child count, when the first timeline
    // arrives.
    if (this.u.length == 0) {
      this.u = (long[][]) Array.newInstance(long.class, new int[]{this.t, this.o.length});
    }
    this.p.remove(childSource);
    this.o[childIndex.intValue()] = childTimeline;
    // Offsets are computed before L because L adds them to each child's duration.
    if (this.p.isEmpty()) {
      if (this.k) {
        I();
      }
      vlc mergedTimeline = this.o[0];
      if (this.l) {
        L();
        mergedTimeline = new b(mergedTimeline, this.r);
      }
      A(mergedTimeline);
    }
  }

  // Offsets of each child's periods relative to those of the first child.
  public final void I() {
    vlc.b period = new vlc.b();
    for (int periodIndex = 0; periodIndex < this.t; periodIndex++) {
      // Both values are negated o() results, so each entry is the child's o() minus the first
      // child's. A first child at 0 and a second at 2,000,000 give 2,000,000. The loop starts at
      // child 1, so child 0 keeps 0.
      long primaryWindowOffsetUs = -this.o[0].f(periodIndex, period).o();
      int timelineIndex = 1;
      while (true) {
        vlc[] timelineArr = this.o;
        if (timelineIndex >= timelineArr.length) {
          break;
        }
        long secondaryWindowOffsetUs = -timelineArr[timelineIndex].f(periodIndex, period).o();
        this.u[periodIndex][timelineIndex] = primaryWindowOffsetUs - secondaryWindowOffsetUs;
        timelineIndex++;
      }
    }
  }

  // Clips each period to the shortest known duration among the children.
  public final void L() {
    vlc.b period = new vlc.b();
    for (int periodIndex = 0; periodIndex < this.t; periodIndex++) {
      long periodDurationUs = Long.MIN_VALUE;
      int childIndex = 0;
      vlc[] timelineArr;
      while (true) {
        timelineArr = this.o;
        if (childIndex >= timelineArr.length) {
          break;
        }
        // Children with an unknown duration are skipped, and the rest add their offset. For
        // example, 10,000,000 + 0 and 9,000,000 + 500,000 give 9,500,000. If no duration is known,
        // the value stays Long.MIN_VALUE.
        long childDurationUs = timelineArr[childIndex].f(periodIndex, period).k();
        if (childDurationUs != -9223372036854775807L) {
          long clippedDurationUs = childDurationUs + this.u[periodIndex][childIndex];
          if (periodDurationUs == Long.MIN_VALUE || clippedDurationUs < periodDurationUs) {
            periodDurationUs = clippedDurationUs;
          }
        }
        childIndex++;
      }
      Object uid = timelineArr[0].m(periodIndex);
      this.r.put(uid, periodDurationUs);
      // cx1 periods already created for this uid are updated at once through B with 0 and the new
      // duration.
      for (cx1 clippingPeriod : (Collection<cx1>) this.s.get(uid)) {
        clippingPeriod.B(0L, periodDurationUs);
      }
    }
  }

  @Override
  public nx7 c(ux7.b id, z7 allocatorRef, long startPositionUs) {
    int periodCount = this.m.length;
    nx7[] mediaPeriods = new nx7[periodCount];
    // The merged id is looked up in the first child's timeline. Each child then gets that id
    // rebuilt with its own period uid at the same index, and a start position reduced by its
    // offset.
    int periodIndex = this.o[0].b(id.a);
    for (int i = 0; i < periodCount; i++) {
      ux7.b childId = id.a(this.o[i].m(periodIndex));
      mediaPeriods[i] = this.m[i].c(childId, allocatorRef, startPositionUs - this.u[periodIndex][i]);
      ((List) this.n.get(i)).add(new d(childId, mediaPeriods[i]));
    }
    n28 mergingPeriod = new n28(this.q, this.u[periodIndex], mediaPeriods);
    // With clipping, the wrapper is built with the stored duration for the uid and registered in
    // s, so that L and o can find it.
    if (this.l) {
      cx1 clippingPeriod = new cx1(mergingPeriod, false, 0L, (Long) ug9.n((Long) this.r.get(id.a)), this.w);
      this.s.put(id.a, clippingPeriod);
      return clippingPeriod;
    }
    return mergingPeriod;
  }

  @Override
  public cv7 h() {
    ux7[] mediaSourceArr = this.m;
    // Returns the first child's item, or x when there are no children.
    return mediaSourceArr.length > 0 ? mediaSourceArr[0].h() : x;
  }

  @Override
  public void j() {
    try {
      // A stored merge error is thrown before the parent's own check runs.
      c mergeException = this.v;
      if (mergeException != null) {
        throw mergeException;
      }
      super.j();
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void m(cv7 mediaItem) {
    // Only the first child receives the item.
    this.m[0].m(mediaItem);
  }

  @Override
  public void o(nx7 mediaPeriod) {
    n28 mergingPeriod;
    // A clipping wrapper is first removed from s by scanning entries until the first equal one. It
    // is then unwrapped through its r field to reach the n28.
    if (this.l) {
      cx1 clippingPeriod = (cx1) mediaPeriod;
      Iterator<Map.Entry> it = ((Collection<Map.Entry>) this.s.a()).iterator();
      while (true) {
        if (!it.hasNext()) {
          break;
        }
        Map.Entry entry = it.next();
        if (((cx1) entry.getValue()).equals(clippingPeriod)) {
          this.s.remove(entry.getKey(), entry.getValue());
          break;
        }
      }
      mergingPeriod = (n28) clippingPeriod.r;
    } else {
      mergingPeriod = (n28) mediaPeriod;
    }
    // For each child, only the first holder matching its period is dropped before the child
    // releases that period.
    for (int i = 0; i < this.m.length; i++) {
      List periodHolders = (List) this.n.get(i);
      nx7 childPeriod = mergingPeriod.o(i);
      for (int j = 0; j < periodHolders.size(); j++) {
        if (d.a((d) periodHolders.get(j)).equals(childPeriod)) {
          periodHolders.remove(j);
          break;
        }
      }
      this.m[i].o(mergingPeriod.o(i));
    }
  }

  @Override
  public void z(brc mediaTransferListener) {
    super.z(mediaTransferListener);
    // Each child goes to H with its position i. D and G cast their childIndex back to Integer and
    // use it to index the per-child lists and arrays.
    for (int i = 0; i < this.m.length; i++) {
      H(i, this.m[i]);
    }
  }

  public MergingMediaSource(boolean adjustPeriodTimeOffsets, ux7... mediaSources) {
    this(adjustPeriodTimeOffsets, false, mediaSources);
  }

  public MergingMediaSource(boolean adjustPeriodTimeOffsets, boolean clipDurations, ux7... mediaSources) {
    this(adjustPeriodTimeOffsets, clipDurations, new em3(), mediaSources);
  }

  public MergingMediaSource(ux7... mediaSources) {
    this(false, mediaSources);
  }

  /**
   * The shorter constructors default both flags to false and the factory to a new em3. The pending
   * list starts as a copy of all children.
   */
  public MergingMediaSource(boolean adjustPeriodTimeOffsets, boolean clipDurations, t03 factory, ux7... mediaSources) {
    this.k = adjustPeriodTimeOffsets;
    this.l = clipDurations;
    this.m = mediaSources;
    this.q = factory;
    this.p = new ArrayList<>(Arrays.asList(mediaSources));
    this.t = -1;
    this.n = new ArrayList(mediaSources.length);
    for (int i = 0; i < mediaSources.length; i++) {
      this.n.add(new ArrayList());
    }
    this.o = new vlc[mediaSources.length];
    this.u = new long[0][];
    this.r = new HashMap();
    this.s = lb8.a().a().e();
  }

  // Throws a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
