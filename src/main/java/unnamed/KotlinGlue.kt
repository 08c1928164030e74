// Joins the names the files use to the real Kotlin standard library (kotlin.*, kotlin.collections,
// kotlin.text, kotlin.ranges, kotlin.jvm.internal, kotlin.coroutines) and kotlinx.coroutines.
// Each object is a static holder under the name the code calls; each member forwards to the real
// library member with the same meaning and adds no behaviour of its own. `$default`-shaped members
// (receiver, args…, mask, marker) apply the library's documented default for every set mask bit
// (bit i = i-th value parameter, receiver not counted).
// The suppression below is needed only for the few @PublishedApi/internal stdlib members the files
// call (collectionSizeOrDefault, mapCapacity, throwIndexOverflow, throwCountOverflow, createFailure,
// throwOnFailure, the Result constructor, probeCoroutineSuspended). Per GUIDE §3.3 those members
// could instead go into a Java pass-through class (they are plain public statics in bytecode).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "UNCHECKED_CAST", "NOTHING_TO_INLINE", "unused", "FunctionName", "ObjectPropertyName")

package unnamed

import kotlin.Pair
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.intercepted
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch



/**
 * Casts without a check: T is erased, so a value of the wrong type is not caught here. It fails
 * later, where the value is first used as T, for example when a lambda cast to the wrong function
 * type is invoked.
 */
private fun <T> stdCast(x: Any?): T = x as T
/**
 * Reads bit i of mask after an unsigned shift. For mask 6 (binary 110): i=1 gives 6 ushr 1 = 3,
 * and 3 and 1 = 1, so true; i=0 gives 6 and 1 = 0, so false. In a $default call, mask 6 therefore
 * means the first value parameter was passed and the second and third take their defaults.
 */
private inline fun bit(mask: Int, i: Int): Boolean = (mask ushr i) and 1 != 0

// Shared forwarders (one per real library member), used by the holders below.
private fun <T> joinIt(it: Iterable<T>, sep: CharSequence?, pre: CharSequence?, post: CharSequence?, limit: Int,
                       trunc: CharSequence?, transform: Any?, mask: Int): String =
    it.joinToString(
        if (bit(mask, 0)) ", " else sep!!, if (bit(mask, 1)) "" else pre!!, if (bit(mask, 2)) "" else post!!,
        if (bit(mask, 3)) -1 else limit, if (bit(mask, 4)) "..." else trunc!!,
        if (bit(mask, 5)) null else stdCast<((T) -> CharSequence)?>(transform))

/**
 * Same mask layout as joinIt above. Bits 0 to 5 pick the defaults for separator ", ", prefix "",
 * postfix "", limit -1 (no limit), truncated "..." and transform null (each Byte's toString). If a
 * bit is clear, its argument is asserted non-null, so a null passed with a clear bit throws
 * NullPointerException. Example: mask 0x3F on bytes [-1, 2] gives "-1, 2"; mask 0x3E takes only
 * sep from the caller.
 */
private fun joinBytes(a: ByteArray, sep: CharSequence?, pre: CharSequence?, post: CharSequence?, limit: Int,
                      trunc: CharSequence?, transform: Any?, mask: Int): String =
    a.joinToString(
        if (bit(mask, 0)) ", " else sep!!, if (bit(mask, 1)) "" else pre!!, if (bit(mask, 2)) "" else post!!,
        if (bit(mask, 3)) -1 else limit, if (bit(mask, 4)) "..." else trunc!!,
        if (bit(mask, 5)) null else stdCast<((Byte) -> CharSequence)?>(transform))

/**
 * Bit 1, not bit 0, selects ignoreCase because bit 0 belongs to other and the receiver is not
 * counted. Mask 2 forces a case-sensitive search whatever ic holds. An empty other is contained in
 * any text.
 */
private fun containsDef(cs: CharSequence, other: CharSequence, ic: Boolean, mask: Int) =
    cs.contains(other, if (bit(mask, 1)) false else ic)
/**
 * Same rule for a single Char: bit 1 set means case-sensitive. Otherwise ic decides, and 'A' then
 * matches "xa" when ic is true.
 */
private fun containsCharDef(cs: CharSequence, c: Char, ic: Boolean, mask: Int) =
    cs.contains(c, if (bit(mask, 1)) false else ic)
/**
 * Bit 1 defaults startIndex to 0 and bit 2 defaults ignoreCase to false. With mask 6 the whole
 * text is searched case-sensitively. The result is the first matching index, or -1 when nothing
 * matches.
 */
private fun indexOfCharDef(cs: CharSequence, c: Char, start: Int, ic: Boolean, mask: Int) =
    cs.indexOf(c, if (bit(mask, 1)) 0 else start, if (bit(mask, 2)) false else ic)
/**
 * Same bit layout as the Char overload, here with a String needle. "abcabc" searched for "bc" from
 * start 2 gives 4.
 */
private fun indexOfStrDef(cs: CharSequence, s: String, start: Int, ic: Boolean, mask: Int) =
    cs.indexOf(s, if (bit(mask, 1)) 0 else start, if (bit(mask, 2)) false else ic)
/**
 * With bit 1 set, the search starts at the last index and runs backward. For an empty text
 * lastIndex is -1, so the result is -1.
 */
private fun lastIndexOfCharDef(cs: CharSequence, c: Char, start: Int, ic: Boolean, mask: Int) =
    cs.lastIndexOf(c, if (bit(mask, 1)) cs.lastIndex else start, if (bit(mask, 2)) false else ic)
/**
 * Bit 1 defaults ignoreCase to false and bit 2 defaults limit to 0, which means no limit. "a,b,,c"
 * split on ',' gives [a, b, "", c]; with limit 2 it gives [a, "b,,c"]. The library rejects a
 * negative limit with IllegalArgumentException.
 */
private fun splitCharsDef(cs: CharSequence, d: CharArray, ic: Boolean, limit: Int, mask: Int) =
    cs.split(*d, ignoreCase = if (bit(mask, 1)) false else ic, limit = if (bit(mask, 2)) 0 else limit)
/**
 * With several String delimiters the library scans left to right and, at each position, takes the
 * first delimiter in array order that matches there. Delimiters ["ab", "a"] on "xaby" give [x, y].
 */
private fun splitStrsDef(cs: CharSequence, d: Array<out String>, ic: Boolean, limit: Int, mask: Int) =
    cs.split(*d, ignoreCase = if (bit(mask, 1)) false else ic, limit = if (bit(mask, 2)) 0 else limit)
/**
 * Bit 1 set means case-sensitive. An empty prefix matches every string.
 */
private fun startsWithDef(s: String, p: String, ic: Boolean, mask: Int) = s.startsWith(p, if (bit(mask, 1)) false else ic)
/**
 * Same rule as startsWithDef, applied to the end of s.
 */
private fun endsWithDef(s: String, p: String, ic: Boolean, mask: Int) = s.endsWith(p, if (bit(mask, 1)) false else ic)
/**
 * ignoreCase is value parameter 2 (after old and new), so bit 2 decides it. Every non-overlapping
 * occurrence is replaced from left to right: "aaa" with "aa" replaced by "b" gives "ba".
 */
private fun replaceDef(s: String, o: String, n: String, ic: Boolean, mask: Int) = s.replace(o, n, if (bit(mask, 2)) false else ic)
/**
 * Replaces every occurrence of the char. With ignoreCase true, 'a' also matches 'A'.
 */
private fun replaceCharDef(s: String, o: Char, n: Char, ic: Boolean, mask: Int) = s.replace(o, n, if (bit(mask, 2)) false else ic)

// ===================================== short (obfuscated) holders =====================================

/** kotlin.jvm.internal.Intrinsics */
object ed6 {
    // Null-safe equality: both null gives true, exactly one null gives false, otherwise
    // a.equals(b) decides.
    @JvmStatic fun c(a: Any?, b: Any?): Boolean = kotlin.jvm.internal.Intrinsics.areEqual(a, b)
    // Returns -1, 0 or 1 from direct comparisons rather than a subtraction, so extreme values such
    // as Int.MIN_VALUE against 1 cannot overflow into the wrong sign.
    @JvmStatic fun d(a: Int, b: Int): Int = kotlin.jvm.internal.Intrinsics.compare(a, b)
    // Long version of the same three-way compare. Long.MIN_VALUE against 1 gives -1.
    @JvmStatic fun e(a: Long, b: Long): Int = kotlin.jvm.internal.Intrinsics.compare(a, b)
}

/** kotlin.collections.ArraysKt (part ___ArraysJvmKt) */
object e10 {
    /**
     * Bit 0 belongs to dst, so bits 1, 2 and 3 default destinationOffset to 0, startIndex to 0 and
     * endIndex to src.size. Mask 12 (binary 1100) copies all of src to position dstOff. The result
     * is dst itself. A range past either array's end throws IndexOutOfBoundsException.
     */
    @JvmStatic fun s(src: Array<Any?>, dst: Array<Any?>, dstOff: Int, start: Int, end: Int, mask: Int, marker: Any?): Array<Any?> =
        src.copyInto(dst, if (bit(mask, 1)) 0 else dstOff, if (bit(mask, 2)) 0 else start, if (bit(mask, 3)) src.size else end)
    /**
     * to is exclusive, so copyOfRange(a, 1, 3) returns two bytes. from greater than to throws
     * IllegalArgumentException; to beyond a.size throws IndexOutOfBoundsException.
     */
    @JvmStatic fun t(a: ByteArray, from: Int, to: Int): ByteArray = a.copyOfRange(from, to)
    /**
     * Bits 1 and 2 default fromIndex to 0 and toIndex to a.size, so mask 6 fills the whole array
     * in place. Nothing is returned.
     */
    @JvmStatic fun A(a: ByteArray, v: Byte, from: Int, to: Int, mask: Int, marker: Any?) =
        a.fill(v, if (bit(mask, 1)) 0 else from, if (bit(mask, 2)) a.size else to)
    /**
     * IntArray version of the same fill, with the same mask layout.
     */
    @JvmStatic fun B(a: IntArray, v: Int, from: Int, to: Int, mask: Int, marker: Any?) =
        a.fill(v, if (bit(mask, 1)) 0 else from, if (bit(mask, 2)) a.size else to)
    /**
     * Builds a new array of length a.size + b.size with a's bytes first. Neither input is changed.
     */
    @JvmStatic fun F(a: ByteArray, b: ByteArray): ByteArray = a + b
}

/** kotlin.collections.ArraysKt (part ___ArraysKt) */
object g10 {
    /**
     * For an empty array the range is 0..-1, which iterates zero times.
     */
    @JvmStatic fun d0(a: ByteArray): IntRange = a.indices
}

/** kotlin.collections.CollectionsKt (part __CollectionsJVMKt) */
object zy1 {
    /**
     * Read-only list holding exactly one element.
     */
    @JvmStatic fun <T> e(element: T): List<T> = listOf(element)
}

/** kotlin.collections.CollectionsKt (part __CollectionsKt) */
object az1 {
    /**
     * The same shared empty list is returned on every call.
     */
    @JvmStatic fun <T> n(): List<T> = emptyList()
    /**
     * An empty vararg yields the empty list.
     */
    @JvmStatic fun <T> q(vararg elements: T): List<T> = listOf(*elements)
    /**
     * Each call builds a new ArrayList, so callers may change the result freely.
     */
    @JvmStatic fun <T> t(vararg elements: T): MutableList<T> = mutableListOf(*elements)
    /**
     * Throws ArithmeticException and never returns normally, even though the declared return is
     * Unit.
     */
    @JvmStatic fun w() { kotlin.collections.throwCountOverflow() }
    /**
     * Throws ArithmeticException for an index past Int.MAX_VALUE. It never returns normally.
     */
    @JvmStatic fun x() { kotlin.collections.throwIndexOverflow() }
}

/** kotlin.collections.CollectionsKt (part __IterablesKt) */
object bz1 {
    /**
     * A Collection reports its size; any other Iterable gets default. A 3-element list gives 3,
     * while a non-Collection Iterable with default 10 gives 10.
     */
    @JvmStatic fun y(it: Iterable<*>, default: Int): Int = it.collectionSizeOrDefault(default)
}

/** kotlin.collections.CollectionsKt (part __MutableCollectionsKt) */
object fz1 {
    /**
     * True only if c changed. Adding elements a Set already holds gives false.
     */
    @JvmStatic fun <T> C(c: MutableCollection<in T>, elements: Iterable<T>): Boolean = c.addAll(elements)
}

/** kotlin.collections.CollectionsKt (part ___CollectionsKt) */
object iz1 {
    /**
     * New list with c's elements first, then elements. Neither input is changed.
     */
    @JvmStatic fun <T> C0(c: Collection<T>, elements: Iterable<T>): List<T> = c + elements
    /**
     * Stable sort into a new list: elements the comparator calls equal keep their input order.
     */
    @JvmStatic fun <T> K0(it: Iterable<T>, comparator: Comparator<in T>): List<T> = it.sortedWith(comparator)
    /**
     * n past the size returns every element. A negative n throws IllegalArgumentException.
     */
    @JvmStatic fun <T> M0(it: Iterable<T>, n: Int): List<T> = it.take(n)
    /**
     * Duplicates are dropped and first-seen order is kept.
     */
    @JvmStatic fun <T> Z0(it: Iterable<T>): Set<T> = it.toSet()
    /**
     * Drops the first n elements. n past the size gives an empty list; a negative n throws
     * IllegalArgumentException.
     */
    @JvmStatic fun <T> c0(it: Iterable<T>, n: Int): List<T> = it.drop(n)
    /**
     * Keeps the order of the non-null elements.
     */
    @JvmStatic fun <T : Any> e0(it: Iterable<T?>): List<T> = it.filterNotNull()
    /**
     * Throws NoSuchElementException on an empty Iterable.
     */
    @JvmStatic fun <T> h0(it: Iterable<T>): T = it.first()
    @JvmStatic fun <T> j0(it: Iterable<T>): T? = it.firstOrNull()
    /**
     * Same mask layout as joinIt; marker is ignored. Mask 0x3F joins [1, 2] as "1, 2".
     */
    @JvmStatic fun <T> r0(it: Iterable<T>, sep: CharSequence?, pre: CharSequence?, post: CharSequence?, limit: Int,
                          trunc: CharSequence?, transform: Function1<T, CharSequence>?, mask: Int, marker: Any?): String =
        joinIt(it, sep, pre, post, limit, trunc, transform, mask)
    @JvmStatic fun <T> u0(it: List<T>): T? = it.lastOrNull()
    /**
     * Returns null when empty. A NaN element makes the result NaN.
     */
    @JvmStatic fun w0(it: Iterable<Float>): Float? = it.maxOrNull()
    /**
     * Returns null when empty. As with maxOrNull, a NaN element makes the result NaN.
     */
    @JvmStatic fun y0(it: Iterable<Float>): Float? = it.minOrNull()
}

/** kotlin.comparisons.ComparisonsKt (part __ComparisonsKt) */
object a22 {
    /**
     * Selectors are tried in order, and the first pair that differs decides. A null selector value
     * sorts before a non-null one.
     */
    @JvmStatic fun <T> b(vararg selectors: Function1<T, Comparable<*>?>): Comparator<T> = compareBy(*selectors)
    /**
     * null sorts before non-null, and two nulls compare as 0. Otherwise a.compareTo(b) decides.
     */
    @JvmStatic fun <T : Comparable<*>> d(a: T?, b: T?): Int = compareValues(a, b)
}

/** kotlin.collections.MapsKt (part __MapsJVMKt) */
object vr7 {
    /**
     * Gives a HashMap capacity large enough for expectedSize entries under the default 0.75 load
     * factor without rehashing. For example, 10 gives 14 and 2 gives 3.
     */
    @JvmStatic fun e(expectedSize: Int): Int = kotlin.collections.mapCapacity(expectedSize)
}

/** kotlin.collections.MapsKt (part __MapsKt) */
object wr7 {
    @JvmStatic fun <K, V> j(): Map<K, V> = emptyMap()
    /**
     * For a repeated key, the last pair's value wins. Iteration follows first insertion order.
     */
    @JvmStatic fun <K, V> m(vararg pairs: Pair<K, V>): Map<K, V> = mapOf(*pairs)
    /**
     * Same duplicate-key rule as mapOf: the later pair overwrites the earlier one.
     */
    @JvmStatic fun <K, V> u(pairs: Iterable<Pair<K, V>>): Map<K, V> = pairs.toMap()
}

/** kotlin.math.MathKt (part __MathJVMKt) */
object ps7 {
    /**
     * Ties round toward positive infinity, so 2.5 gives 3 and -2.5 gives -2. NaN throws
     * IllegalArgumentException, and values beyond the Int range clamp to Int.MIN_VALUE or
     * Int.MAX_VALUE.
     */
    @JvmStatic fun c(x: Double): Int = x.roundToInt()
}

/** kotlin.ranges.RangesKt (part ___RangesKt) */
object jt9 {
    /**
     * Returns v unless it is below min: e(3, 5) gives 5, e(7, 5) gives 7.
     */
    @JvmStatic fun e(v: Int, min: Int): Int = v.coerceAtLeast(min)
    @JvmStatic fun f(v: Long, min: Long): Long = v.coerceAtLeast(min)
    /**
     * Caps v at max: i(3.5f, 2f) gives 2f.
     */
    @JvmStatic fun i(v: Float, max: Float): Float = v.coerceAtMost(max)
    /**
     * Throws IllegalArgumentException when min is greater than max.
     */
    @JvmStatic fun l(v: Double, min: Double, max: Double): Double = v.coerceIn(min, max)
}

/** kotlin.jvm.internal.Reflection */
object a1a {
    @JvmStatic fun b(jClass: Class<*>): kotlin.reflect.KClass<*> = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(jClass)
}

/** kotlin.ResultKt */
object u5a {
    /**
     * Wraps the exception in the library's failure holder. The returned object is the raw Result
     * value that n5a.e, n5a.h and u5a.b read.
     */
    @JvmStatic fun a(exception: Throwable): Any = kotlin.createFailure(exception)
    /**
     * Rethrows the held exception if result is a failure made by createFailure. Any other value
     * returns normally.
     */
    @JvmStatic fun b(result: Any?) { Result<Any?>(result).throwOnFailure() }
}

/** kotlin.Result (static *-impl members; the values are the raw, unboxed result values) */
object n5a {
    /**
     * Exposes the Result companion object as a static field.
     */
    @JvmField val s: Result.Companion = Result
    /** constructor-impl: the library's Result constructor stores the raw value unchanged (identity). */
    @JvmStatic fun b(value: Any?): Any? = value
    /** equals-impl0 */
    @JvmStatic fun d(a: Any?, b: Any?): Boolean = Result<Any?>(a) == Result<Any?>(b)
    /** exceptionOrNull-impl */
    @JvmStatic fun e(result: Any?): Throwable? = Result<Any?>(result).exceptionOrNull()
    /** isSuccess-impl */
    @JvmStatic fun h(result: Any?): Boolean = Result<Any?>(result).isSuccess
}

/** kotlin.collections.SetsKt (part __SetsKt) */
object c4b {
    @JvmStatic fun e(): Set<Nothing> = emptySet()
    /**
     * Duplicates are dropped and first-seen order is kept.
     */
    @JvmStatic fun <T> h(vararg elements: T): Set<T> = setOf(*elements)
}

/** kotlin.text.StringsKt (part __StringNumberConversionsJVMKt) */
object itb {
    /**
     * Malformed text gives null, not an exception.
     */
    @JvmStatic fun s(s: String): Double? = s.toDoubleOrNull()
}

/** kotlin.text.StringsKt (part __StringNumberConversionsKt) */
object jtb {
    /**
     * Surrounding spaces are not trimmed: " 5" gives null, and so does "2147483648", which
     * overflows Int.
     */
    @JvmStatic fun u(s: String): Int? = s.toIntOrNull()
    /**
     * Long version of the same parse: malformed or overflowing text gives null.
     */
    @JvmStatic fun w(s: String): Long? = s.toLongOrNull()
}

/** kotlin.text.StringsKt (part __StringsJVMKt) */
object ktb {
    /**
     * Decodes as UTF-8. Malformed byte sequences become the replacement character, not an
     * exception.
     */
    @JvmStatic fun A(bytes: ByteArray): String = bytes.decodeToString()
    /**
     * Bit 1 set means a case-sensitive endsWith.
     */
    @JvmStatic fun C(s: String, suffix: String, ic: Boolean, mask: Int, marker: Any?): Boolean = endsWithDef(s, suffix, ic, mask)
    /**
     * Two nulls are equal; exactly one null is not. When ignoreCase is true, "Ab" equals "aB".
     */
    @JvmStatic fun D(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
    /**
     * Replace with the mask layout of replaceDef: bit 2 decides ignoreCase.
     */
    @JvmStatic fun K(s: String, old: String, new: String, ic: Boolean, mask: Int, marker: Any?): String = replaceDef(s, old, new, ic, mask)
    /**
     * Bit 1 set means a case-sensitive startsWith.
     */
    @JvmStatic fun Q(s: String, prefix: String, ic: Boolean, mask: Int, marker: Any?): Boolean = startsWithDef(s, prefix, ic, mask)
}

/** kotlin.text.StringsKt (part __StringsKt) */
object ptb {
    /**
     * Removes the delimiter only when it is both prefix and suffix and they do not overlap: "'a'"
     * gives "a", while "'a" is returned unchanged.
     */
    @JvmStatic fun F0(s: String, delimiter: CharSequence): String = s.removeSurrounding(delimiter)
    /**
     * Returns new text with [start, end) replaced. end less than start throws
     * IndexOutOfBoundsException.
     */
    @JvmStatic fun H0(cs: CharSequence, start: Int, end: Int, replacement: CharSequence): CharSequence = cs.replaceRange(start, end, replacement)
    /**
     * Char-delimiter split through splitCharsDef; marker is ignored.
     */
    @JvmStatic fun M0(cs: CharSequence, d: CharArray, ic: Boolean, limit: Int, mask: Int, marker: Any?): List<String> = splitCharsDef(cs, d, ic, limit, mask)
    /**
     * String-delimiter split through splitStrsDef; marker is ignored.
     */
    @JvmStatic fun N0(cs: CharSequence, d: Array<String>, ic: Boolean, limit: Int, mask: Int, marker: Any?): List<String> = splitStrsDef(cs, d, ic, limit, mask)
    /** contains$default(CharSequence, CharSequence, Boolean, Int, Object) */
    @JvmStatic fun W(cs: CharSequence, other: CharSequence, ic: Boolean, mask: Int, marker: Any?): Boolean = containsDef(cs, other, ic, mask)
    /**
     * Explicit overload without a mask: every argument is used as passed.
     */
    @JvmStatic fun e0(cs: CharSequence, s: String, start: Int, ignoreCase: Boolean): Int = cs.indexOf(s, start, ignoreCase)
    /**
     * Strips characters for which Char.isWhitespace is true from both ends.
     */
    @JvmStatic fun e1(cs: CharSequence): CharSequence = cs.trim()
    /**
     * Char search through indexOfCharDef: bit 1 defaults start, bit 2 defaults ignoreCase.
     */
    @JvmStatic fun h0(cs: CharSequence, c: Char, start: Int, ic: Boolean, mask: Int, marker: Any?): Int = indexOfCharDef(cs, c, start, ic, mask)
    /**
     * String search through indexOfStrDef, with the same bit layout as h0.
     */
    @JvmStatic fun i0(cs: CharSequence, s: String, start: Int, ic: Boolean, mask: Int, marker: Any?): Int = indexOfStrDef(cs, s, start, ic, mask)
    /**
     * True for empty text and for text of only whitespace.
     */
    @JvmStatic fun k0(cs: CharSequence): Boolean = cs.isBlank()
}

/** kotlin.text.StringsKt (part ___StringsKt) */
object stb {
    /**
     * n past the length returns the whole string. A negative n throws IllegalArgumentException.
     */
    @JvmStatic fun o1(s: String, n: Int): String = s.take(n)
}

/** kotlin.TuplesKt */
object luc {
    @JvmStatic fun <A, B> a(first: A, second: B): Pair<A, B> = first to second
}

/** kotlin.jvm.internal.TypeIntrinsics */
object suc {
    /**
     * A Kotlin function of another arity throws ClassCastException, and null passes through. The
     * caller casts the returned value afterwards.
     */
    @JvmStatic fun d(obj: Any?, arity: Int): Any? = kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(obj, arity)
}

/** kotlin.ULong (constructor-impl on the raw long) */
object swc {
    /**
     * Reinterpreting as ULong keeps the 64 bits, so the result equals data: -1 stays -1, the bits
     * of ULong.MAX_VALUE.
     */
    @JvmStatic fun b(data: Long): Long = data.toULong().toLong()
}

/** kotlin.coroutines.intrinsics.IntrinsicsKt (part __IntrinsicsKt) */
object gd6 {
    /**
     * The marker a suspending call returns when it has not finished yet. Callers compare with it
     * by identity.
     */
    @JvmStatic fun f(): Any = COROUTINE_SUSPENDED
}

/** kotlinx.coroutines.DelayKt */
object cu3 {
    /**
     * A reference to the suspend function delay. As an object it also implements Function2 with
     * the Continuation as the last argument, and b relies on that to invoke it directly.
     */
    private val delayFn: suspend (Long) -> Unit = ::delay
    /** delay(long, Continuation) in its compiled shape: returns COROUTINE_SUSPENDED or Unit. */
    @JvmStatic fun b(timeMillis: Long, continuation: Continuation<*>): Any? =
        stdCast<Function2<Long, Continuation<*>, Any?>>(delayFn).invoke(timeMillis, continuation)
}

/** kotlinx.coroutines.BuildersKt (part __Builders_commonKt): launch$default */
object yy0 {
    /**
     * Bit 0 defaults the context to EmptyCoroutineContext and bit 1 defaults start to DEFAULT;
     * mask 3 uses both. block is cast unchecked, so a value of the wrong type fails only when the
     * coroutine runs it.
     */
    @JvmStatic fun d(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any?, mask: Int, marker: Any?): Job =
        scope.launch(if (bit(mask, 0)) EmptyCoroutineContext else context!!, if (bit(mask, 1)) CoroutineStart.DEFAULT else start!!,
            stdCast<suspend CoroutineScope.() -> Unit>(block))
}

// ===================================== readable stand-in holders =====================================

/** kotlin.collections.CollectionsKt list factories */
object ListFactory {
    /**
     * Same shared empty list as emptyList.
     */
    @JvmStatic fun <T> empty(): List<T> = emptyList()
    @JvmStatic fun <T> emptyList(): List<T> = kotlin.collections.emptyList()
    @JvmStatic fun <T> listOf(vararg elements: T): List<T> = kotlin.collections.listOf(*elements)
    /** listOf(Object[]) as compiled Kotlin hands it the vararg array (AnrufOberflaechKt.kt's gradient colours). */
    @JvmName("listOfArray") fun <T> listOf(elements: Array<T>): List<T> = elements.asList()
    /**
     * Nulls are dropped; with no non-null elements the result is empty.
     */
    @JvmStatic fun <T : Any> listOfNotNull(vararg elements: T?): List<T> = kotlin.collections.listOfNotNull(*elements)
    /**
     * Each call returns a new ArrayList.
     */
    @JvmStatic fun <T> mutableListOf(vararg elements: T): MutableList<T> = kotlin.collections.mutableListOf(*elements)
    @JvmStatic fun <T> of(vararg elements: T): List<T> = kotlin.collections.listOf(*elements)
    /**
     * Throws ArithmeticException, like az1.w.
     */
    @JvmStatic fun throwCountOverflow() { kotlin.collections.throwCountOverflow() }
    /**
     * Throws ArithmeticException, like az1.x.
     */
    @JvmStatic fun throwIndexOverflow() { kotlin.collections.throwIndexOverflow() }
}

/** kotlin.collections.CollectionsKt list factories */
object Lists {
    @JvmStatic fun <T> emptyList(): List<T> = kotlin.collections.emptyList()
    @JvmStatic fun <T> listOf(vararg elements: T): List<T> = kotlin.collections.listOf(*elements)
}

/** kotlin.TuplesKt.to */
object PairFactory {
    /**
     * create, of, pair and pairOf all build the same Pair with first and second in call order.
     */
    @JvmStatic fun <A, B> create(first: A, second: B): Pair<A, B> = first to second
    @JvmStatic fun <A, B> of(first: A, second: B): Pair<A, B> = first to second
    @JvmStatic fun <A, B> pair(first: A, second: B): Pair<A, B> = first to second
    @JvmStatic fun <A, B> pairOf(first: A, second: B): Pair<A, B> = first to second
}

/** kotlin.TuplesKt.to */
object Pairs {
    /**
     * The three members build the same Pair; any of them can be used.
     */
    @JvmStatic fun <A, B> create(first: A, second: B): Pair<A, B> = first to second
    @JvmStatic fun <A, B> of(first: A, second: B): Pair<A, B> = first to second
    @JvmStatic fun <A, B> to(first: A, second: B): Pair<A, B> = first to second
}

/** kotlin.TuplesKt.to */
object Tuples {
    @JvmStatic fun <A, B> pairOf(first: A, second: B): Pair<A, B> = first to second
}

/** kotlin.collections.CollectionsKt.collectionSizeOrDefault */
object CollectionSizes {
    /**
     * All five names call the same library member: a Collection's size, otherwise default.
     */
    @JvmStatic fun collectionSizeHint(it: Iterable<*>, default: Int): Int = it.collectionSizeOrDefault(default)
    @JvmStatic fun collectionSizeOrDefault(it: Iterable<*>, default: Int): Int = it.collectionSizeOrDefault(default)
    @JvmStatic fun hint(it: Iterable<*>, default: Int): Int = it.collectionSizeOrDefault(default)
    @JvmStatic fun sizeHint(it: Iterable<*>, default: Int): Int = it.collectionSizeOrDefault(default)
    @JvmStatic fun sizeOrDefault(it: Iterable<*>, default: Int): Int = it.collectionSizeOrDefault(default)
}

/** kotlin.collections.CollectionsKt.collectionSizeOrDefault */
object IterableSizes {
    @JvmStatic fun collectionSizeOrDefault(it: Iterable<*>, default: Int): Int = it.collectionSizeOrDefault(default)
}

/** kotlin.jvm.internal.Intrinsics.areEqual */
object Equality {
    /**
     * areEqual and safeEquals are the same null-safe equality.
     */
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = kotlin.jvm.internal.Intrinsics.areEqual(a, b)
    @JvmStatic fun safeEquals(a: Any?, b: Any?): Boolean = kotlin.jvm.internal.Intrinsics.areEqual(a, b)
}

/** kotlin.jvm.internal.Intrinsics.areEqual */
object ObjectUtilsJvm { @JvmStatic fun safeEquals(a: Any?, b: Any?): Boolean = kotlin.jvm.internal.Intrinsics.areEqual(a, b) }
/** kotlin.jvm.internal.Intrinsics.areEqual */
object EqualityChecks { @JvmStatic fun safeEquals(a: Any?, b: Any?): Boolean = kotlin.jvm.internal.Intrinsics.areEqual(a, b) }
/** kotlin.jvm.internal.Intrinsics.areEqual */
object EqualityUtil { @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = kotlin.jvm.internal.Intrinsics.areEqual(a, b) }

/** kotlin.text.StringsKt search/split/trim members */
object StringSearch {
    /**
     * The backticks give the JVM name contains$default, so callers that look it up by that name
     * find it.
     */
    @JvmStatic fun `contains$default`(cs: CharSequence, other: CharSequence, ic: Boolean, mask: Int, marker: Any?): Boolean = containsDef(cs, other, ic, mask)
    /**
     * The overload is chosen by the type of the second argument, Char or CharSequence; both use
     * bit 1 for ignoreCase.
     */
    @JvmStatic fun contains(cs: CharSequence, c: Char, ic: Boolean, mask: Int, marker: Any?): Boolean = containsCharDef(cs, c, ic, mask)
    @JvmStatic fun contains(cs: CharSequence, other: CharSequence, ic: Boolean, mask: Int, marker: Any?): Boolean = containsDef(cs, other, ic, mask)
    @JvmStatic fun containsChar(cs: CharSequence, c: Char, ic: Boolean, mask: Int, marker: Any?): Boolean = containsCharDef(cs, c, ic, mask)
    @JvmStatic fun containsText(cs: CharSequence, other: CharSequence, ic: Boolean, mask: Int, marker: Any?): Boolean = containsDef(cs, other, ic, mask)
    @JvmStatic fun `indexOf$default`(cs: CharSequence, s: String, start: Int, ic: Boolean, mask: Int, marker: Any?): Int = indexOfStrDef(cs, s, start, ic, mask)
    @JvmStatic fun indexOf(cs: CharSequence, c: Char, start: Int, ic: Boolean, mask: Int, marker: Any?): Int = indexOfCharDef(cs, c, start, ic, mask)
    @JvmStatic fun indexOf(cs: CharSequence, s: String, start: Int, ic: Boolean, mask: Int, marker: Any?): Int = indexOfStrDef(cs, s, start, ic, mask)
    /**
     * isBlank is true for "" and "  "; isEmpty (next) is true only for "".
     */
    @JvmStatic fun isBlank(cs: CharSequence): Boolean = cs.isBlank()
    @JvmStatic fun isEmpty(cs: CharSequence): Boolean = cs.isEmpty()
    /**
     * null counts as blank, just as it counts as empty in isNullOrEmpty.
     */
    @JvmStatic fun isNullOrBlank(cs: CharSequence?): Boolean = cs.isNullOrBlank()
    @JvmStatic fun isNullOrEmpty(cs: CharSequence?): Boolean = cs.isNullOrEmpty()
    /**
     * The prefix is removed once, and only if present: "aab" without "a" gives "ab".
     */
    @JvmStatic fun removePrefix(s: String, prefix: CharSequence): String = s.removePrefix(prefix)
    /**
     * Both split$default overloads and both split overloads use the same mask layout: bit 1
     * ignoreCase, bit 2 limit.
     */
    @JvmStatic fun `split$default`(cs: CharSequence, d: CharArray, ic: Boolean, limit: Int, mask: Int, marker: Any?): List<String> = splitCharsDef(cs, d, ic, limit, mask)
    @JvmStatic fun `split$default`(cs: CharSequence, d: Array<String>, ic: Boolean, limit: Int, mask: Int, marker: Any?): List<String> = splitStrsDef(cs, d, ic, limit, mask)
    @JvmStatic fun split(cs: CharSequence, d: CharArray, ic: Boolean, limit: Int, mask: Int, marker: Any?): List<String> = splitCharsDef(cs, d, ic, limit, mask)
    @JvmStatic fun split(cs: CharSequence, d: Array<String>, ic: Boolean, limit: Int, mask: Int, marker: Any?): List<String> = splitStrsDef(cs, d, ic, limit, mask)
    /**
     * If the delimiter is missing, the whole string is returned.
     */
    @JvmStatic fun substringAfter(s: String, delimiter: String): String = s.substringAfter(delimiter)
    /**
     * Bit 1 set returns the whole string when the delimiter is missing. Otherwise missing is
     * asserted non-null and returned.
     */
    @JvmStatic fun substringBefore(s: String, delimiter: Char, missing: String?, mask: Int, marker: Any?): String =
        s.substringBefore(delimiter, if (bit(mask, 1)) s else missing!!)
    @JvmStatic fun trim(cs: CharSequence): CharSequence = cs.trim()
    /**
     * Removes only the listed chars from both ends: "--a-" trimmed of '-' gives "a".
     */
    @JvmStatic fun trimChars(s: String, vararg chars: Char): String = s.trim(*chars)
    /**
     * Removes the listed chars from the end only.
     */
    @JvmStatic fun trimEnd(s: String, vararg chars: Char): String = s.trimEnd(*chars)
    @JvmStatic fun trimText(cs: CharSequence): CharSequence = cs.trim()
}

/** kotlin.text.StringsKt members */
object StringUtils {
    /**
     * Same as StringSearch.containsChar: bit 1 decides ignoreCase.
     */
    @JvmStatic fun containsChar(cs: CharSequence, c: Char, ic: Boolean, mask: Int, marker: Any?): Boolean = containsCharDef(cs, c, ic, mask)
    @JvmStatic fun indexOf(cs: CharSequence, c: Char, start: Int, ic: Boolean, mask: Int, marker: Any?): Int = indexOfCharDef(cs, c, start, ic, mask)
    /**
     * Searches backward through lastIndexOfCharDef: bit 1 defaults start to the last index.
     */
    @JvmStatic fun lastIndexOf(cs: CharSequence, c: Char, start: Int, ic: Boolean, mask: Int, marker: Any?): Int = lastIndexOfCharDef(cs, c, start, ic, mask)
    @JvmStatic fun removePrefix(s: String, prefix: CharSequence): String = s.removePrefix(prefix)
    /**
     * Same as StringSearch.trimChars: the listed chars are removed from both ends.
     */
    @JvmStatic fun trimChar(s: String, vararg chars: Char): String = s.trim(*chars)
    @JvmStatic fun trimEnds(cs: CharSequence): CharSequence = cs.trim()
}

/** kotlin.text.StringsKt members */
object StringUtil {
    /**
     * Every occurrence of old is replaced; bit 2 set means a case-sensitive match.
     */
    @JvmStatic fun replaceChar(s: String, old: Char, new: Char, ic: Boolean, mask: Int, marker: Any?): String = replaceCharDef(s, old, new, ic, mask)
    @JvmStatic fun startsWith(s: String, prefix: String, ic: Boolean, mask: Int, marker: Any?): Boolean = startsWithDef(s, prefix, ic, mask)
}

/** kotlin.text.StringsKt members */
object StringFunctions {
    /**
     * Same as StringSearch.isBlank and trim.
     */
    @JvmStatic fun isBlank(cs: CharSequence): Boolean = cs.isBlank()
    @JvmStatic fun trim(cs: CharSequence): CharSequence = cs.trim()
}

/** kotlin.text.StringsKt members */
object TextFunctions {
    /**
     * Same as StringSearch.containsChar and trim.
     */
    @JvmStatic fun containsChar(cs: CharSequence, c: Char, ic: Boolean, mask: Int, marker: Any?): Boolean = containsCharDef(cs, c, ic, mask)
    @JvmStatic fun trim(cs: CharSequence): CharSequence = cs.trim()
}

/** kotlin.text.StringsKt.isBlank */
object BlankStrings { @JvmStatic fun isBlank(cs: CharSequence): Boolean = cs.isBlank() }

/** kotlin.text.StringsKt members ($default shapes) */
object StringTransforms {
    /**
     * Same mask rules as ktb.C, K and Q.
     */
    @JvmStatic fun endsWith(s: String, suffix: String, ic: Boolean, mask: Int, marker: Any?): Boolean = endsWithDef(s, suffix, ic, mask)
    @JvmStatic fun replace(s: String, old: String, new: String, ic: Boolean, mask: Int, marker: Any?): String = replaceDef(s, old, new, ic, mask)
    @JvmStatic fun startsWith(s: String, prefix: String, ic: Boolean, mask: Int, marker: Any?): Boolean = startsWithDef(s, prefix, ic, mask)
}

/** kotlin.text.StringsKt members */
object StringOps {
    /**
     * Same as ktb.K; take returns the whole string when n is past the length.
     */
    @JvmStatic fun replace(s: String, old: String, new: String, ic: Boolean, mask: Int, marker: Any?): String = replaceDef(s, old, new, ic, mask)
    @JvmStatic fun take(s: String, n: Int): String = s.take(n)
}

/** kotlin.text.StringsKt members */
object CharSequenceOps {
    /**
     * Returns null for empty text.
     */
    @JvmStatic fun firstOrNull(cs: CharSequence): Char? = cs.firstOrNull()
    @JvmStatic fun take(s: String, n: Int): String = s.take(n)
}

/** kotlin.text.StringsKt number conversions */
object StringNumbers {
    /**
     * Malformed or overflowing input gives null, as in jtb.
     */
    @JvmStatic fun toIntOrNull(s: String): Int? = s.toIntOrNull()
    @JvmStatic fun toLongOrNull(s: String): Long? = s.toLongOrNull()
}

/** kotlin.collections.MapsKt.mapOf */
object MapBuilder {
    /**
     * Same as wr7.m: the later pair wins on a duplicate key.
     */
    @JvmStatic fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)
    @JvmStatic fun <K, V> of(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)
}

/** kotlin.collections.MapsKt members */
object MapFactory {
    /**
     * emptyMap is shared and read-only; mutableMap (two lines down) returns a new LinkedHashMap on
     * each call.
     */
    @JvmStatic fun <K, V> emptyMap(): Map<K, V> = kotlin.collections.emptyMap()
    @JvmStatic fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = kotlin.collections.mapOf(*pairs)
    @JvmStatic fun <K, V> mutableMap(): MutableMap<K, V> = mutableMapOf()
}

/** kotlin.collections.SetsKt.setOf */
object SetFactory {
    /**
     * singleton wraps a single element, which is the same as setOf with one element.
     */
    @JvmStatic fun <T> setOf(vararg elements: T): Set<T> = kotlin.collections.setOf(*elements)
    @JvmStatic fun <T> singleton(element: T): Set<T> = kotlin.collections.setOf(element)
}

/** kotlin.collections.SetsKt.setOf */
object SetHelpers {
    @JvmStatic fun <T> setOf(vararg elements: T): Set<T> = kotlin.collections.setOf(*elements)
}

/** kotlin.collections.SetsKt.minus */
object SetOps {
    /**
     * Returns a new set without any element found in elements. The receiver set is not changed.
     */
    @JvmStatic fun <T> minus(set: Set<T>, elements: Iterable<T>): Set<T> = set - elements
    /**
     * Without element, the result holds the same elements as set.
     */
    @JvmStatic fun <T> minus(set: Set<T>, element: T): Set<T> = set - element
}

/** kotlin.ranges.RangesKt / kotlin.comparisons */
object RangeMath {
    @JvmStatic fun atLeast(v: Int, min: Int): Int = v.coerceAtLeast(min)
    /**
     * clamp and the Int coerceIn both throw IllegalArgumentException when min is greater than max:
     * clamp(9, 0, 5) gives 5.
     */
    @JvmStatic fun clamp(v: Int, min: Int, max: Int): Int = v.coerceIn(min, max)
    @JvmStatic fun coerceAtLeast(v: Int, min: Int): Int = v.coerceAtLeast(min)
    @JvmStatic fun coerceIn(v: Int, min: Int, max: Int): Int = v.coerceIn(min, max)
    @JvmStatic fun coerceIn(v: Float, min: Float, max: Float): Float = v.coerceIn(min, max)
    /**
     * coerceAtLeast returns the larger of the two: max(3, 7) gives 7, max(9, 7) gives 9.
     */
    @JvmStatic fun max(v: Int, min: Int): Int = v.coerceAtLeast(min)
    /**
     * The range is empty when to is at most from: until(3, 3) gives 3..2.
     */
    @JvmStatic fun until(from: Int, to: Int): IntRange = from until to
}

/** kotlin.collections.CollectionsKt members */
object CollectionHelpers {
    @JvmStatic fun <T> emptyList(): List<T> = kotlin.collections.emptyList()
    @JvmStatic fun <T> plus(c: Collection<T>, elements: Iterable<T>): List<T> = c + elements
    @JvmStatic fun <T> sortedWith(it: Iterable<T>, comparator: Comparator<in T>): List<T> = it.sortedWith(comparator)
    /**
     * New HashSet, so the element order is not kept.
     */
    @JvmStatic fun <T> toHashSet(it: Iterable<T>): HashSet<T> = it.toHashSet()
}

/** kotlin.collections.CollectionsKt.sortedWith */
object SortedCollections {
    @JvmStatic fun <T> sortedWith(it: Iterable<T>, comparator: Comparator<in T>): List<T> = it.sortedWith(comparator)
}

/** kotlin.collections.CollectionsKt members (only the stdlib ones; anyMatch/removeIf are not stdlib) */
object CollectionOps {
    /**
     * A negative n throws IllegalArgumentException; n past the size gives an empty list.
     */
    @JvmStatic fun <T> dropLast(l: List<T>, n: Int): List<T> = l.dropLast(n)
    @JvmStatic fun <T> firstOrNull(l: List<T>): T? = l.firstOrNull()
    @JvmStatic fun <T> lastOrNull(l: List<T>): T? = l.lastOrNull()
    @JvmStatic fun <T> plus(c: Collection<T>, elements: Iterable<T>): List<T> = c + elements
    @JvmStatic fun <T> take(it: Iterable<T>, n: Int): List<T> = it.take(n)
    /**
     * Same mask layout as joinIt; marker is ignored.
     */
    @JvmStatic fun <T> joinToString(it: Iterable<T>, sep: CharSequence?, pre: CharSequence?, post: CharSequence?, limit: Int,
                                    trunc: CharSequence?, transform: Function1<T, CharSequence>?, mask: Int, marker: Any?): String =
        joinIt(it, sep, pre, post, limit, trunc, transform, mask)
}

/** kotlin.collections.CollectionsKt members */
object CollectionExtensions {
    /**
     * Keeps the first occurrence of each element, in its original order.
     */
    @JvmStatic fun <T> distinct(it: Iterable<T>): List<T> = it.distinct()
    /**
     * Throws NoSuchElementException on an empty list.
     */
    @JvmStatic fun <T> first(l: List<T>): T = l.first()
    @JvmStatic fun <T> joinToString(it: Iterable<T>, sep: CharSequence?, pre: CharSequence?, post: CharSequence?, limit: Int,
                                    trunc: CharSequence?, transform: Function1<T, CharSequence>?, mask: Int, marker: Any?): String =
        joinIt(it, sep, pre, post, limit, trunc, transform, mask)
    @JvmStatic fun <T> toSet(it: Iterable<T>): Set<T> = it.toSet()
}

/** kotlin.collections.CollectionsKt / ArraysKt members */
object CollectionUtils {
    @JvmStatic fun <T> joinToString(it: Iterable<T>, sep: CharSequence?, pre: CharSequence?, post: CharSequence?, limit: Int,
                                    trunc: CharSequence?, transform: Function1<T, CharSequence>?, mask: Int, marker: Any?): String =
        joinIt(it, sep, pre, post, limit, trunc, transform, mask)
    @JvmStatic fun sizeOrDefault(it: Iterable<*>, default: Int): Int = it.collectionSizeOrDefault(default)
    /**
     * ByteArray join through joinBytes: with bit 5 set, each byte prints as a signed number, so
     * 0xFF shows as -1.
     */
    @JvmStatic fun joinToString(a: ByteArray, sep: CharSequence?, pre: CharSequence?, post: CharSequence?, limit: Int,
                                trunc: CharSequence?, transform: Function1<Byte, CharSequence>?, mask: Int, marker: Any?): String =
        joinBytes(a, sep, pre, post, limit, trunc, transform, mask)
    /**
     * A new list, so changes to it do not reach c.
     */
    @JvmStatic fun <T> toMutableList(c: Collection<T>): MutableList<T> = c.toMutableList()
}

/** kotlin.collections.CollectionsKt members */
object IterableUtils {
    @JvmStatic fun collectionSizeOrDefault(it: Iterable<*>, default: Int): Int = it.collectionSizeOrDefault(default)
    @JvmStatic fun <T> joinToString(it: Iterable<T>, sep: CharSequence?, pre: CharSequence?, post: CharSequence?, limit: Int,
                                    trunc: CharSequence?, transform: Function1<T, CharSequence>?, mask: Int, marker: Any?): String =
        joinIt(it, sep, pre, post, limit, trunc, transform, mask)
    /**
     * Values come out in the collection's iteration order.
     */
    @JvmStatic fun toIntArray(c: Collection<Int>): IntArray = c.toIntArray()
}

/** kotlin.collections.CollectionsKt members */
object IterableUtil {
    @JvmStatic fun <T> toList(it: Iterable<T>): List<T> = it.toList()
    /**
     * New LinkedHashSet that keeps first-seen order.
     */
    @JvmStatic fun <T> toMutableSet(it: Iterable<T>): MutableSet<T> = it.toMutableSet()
}

/** kotlin.collections.CollectionsKt.getLastIndex */
object CollectionUtil {
    /**
     * size - 1, so an empty list gives -1.
     */
    @JvmStatic fun lastIndex(l: List<*>): Int = l.lastIndex
}

/** kotlin.comparisons.ComparisonsKt / kotlin.jvm.internal.Intrinsics.compare */
object StringCompare {
    /**
     * Despite the holder's name, these compare Longs and selector values; compare does not involve
     * strings.
     */
    @JvmStatic fun compare(a: Long, b: Long): Int = kotlin.jvm.internal.Intrinsics.compare(a, b)
    @JvmStatic fun <T> compareBy(vararg selectors: Function1<T, Comparable<*>?>): Comparator<T> = kotlin.comparisons.compareBy(*selectors)
    @JvmStatic fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}

/** kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED */
object CoroutineSupport {
    /**
     * All three names return the same marker object as gd6.f.
     */
    @JvmStatic fun getCOROUTINE_SUSPENDED(): Any = COROUTINE_SUSPENDED
    @JvmStatic fun getCoroutineSuspended(): Any = COROUTINE_SUSPENDED
    @JvmStatic fun suspendedMarker(): Any = COROUTINE_SUSPENDED
}

/** kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted */
object CoroutineIntrinsics {
    /**
     * Returns the continuation wrapped by the context's ContinuationInterceptor, such as a
     * dispatcher. Resuming the wrapped continuation therefore resumes on that dispatcher.
     */
    @JvmStatic fun <T> intercepted(c: Continuation<T>): Continuation<T> = c.intercepted()
}

/** kotlin.coroutines.jvm.internal.DebugProbesKt */
object CoroutineProbes {
    /**
     * The library bodies do nothing themselves; a coroutine debugger may hook them.
     */
    @JvmStatic fun probeResumed(frame: Continuation<*>) { kotlin.coroutines.jvm.internal.probeCoroutineResumed(frame) }
    @JvmStatic fun probeSuspended(frame: Continuation<*>) { kotlin.coroutines.jvm.internal.probeCoroutineSuspended(frame) }
}

/** kotlin.coroutines.jvm.internal.DebugProbesKt */
object jh3 {
    /**
     * Same suspended probe as CoroutineProbes.probeSuspended.
     */
    @JvmStatic fun c(frame: Continuation<*>) { kotlin.coroutines.jvm.internal.probeCoroutineSuspended(frame) }
}

/** kotlinx.coroutines.BuildersKt launch/async (explicit and $default shapes) */
object LaunchBuilders {
    /**
     * Explicit shape: context and start are used exactly as passed, with no mask.
     */
    @JvmStatic fun launch(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart, block: Any?): Job =
        scope.launch(context, start, stdCast<suspend CoroutineScope.() -> Unit>(block))
    /**
     * The Deferred's await returns block's result, or throws its failure.
     */
    @JvmStatic fun async(scope: CoroutineScope, context: CoroutineContext, start: CoroutineStart, block: Any?): Deferred<Any?> =
        scope.async(context, start, stdCast<suspend CoroutineScope.() -> Any?>(block))
    /**
     * Same mask rules as yy0.d: bit 0 context, bit 1 start.
     */
    @JvmStatic fun launchDefault(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any?, mask: Int, marker: Any?): Job =
        scope.launch(if (bit(mask, 0)) EmptyCoroutineContext else context!!, if (bit(mask, 1)) CoroutineStart.DEFAULT else start!!,
            stdCast<suspend CoroutineScope.() -> Unit>(block))
    /**
     * Same mask rules as launchDefault; the block's result is delivered through the returned
     * Deferred.
     */
    @JvmStatic fun asyncDefault(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any?, mask: Int, marker: Any?): Deferred<Any?> =
        scope.async(if (bit(mask, 0)) EmptyCoroutineContext else context!!, if (bit(mask, 1)) CoroutineStart.DEFAULT else start!!,
            stdCast<suspend CoroutineScope.() -> Any?>(block))
}

/** kotlin.collections.CollectionsKt.listOf(element) */
object SingletonLists {
    @JvmStatic fun <T> listOf(element: T): List<T> = kotlin.collections.listOf(element)
}

/** kotlin.collections.CollectionsKt.addAll */
object CollectionAddKt {
    /**
     * True only if c changed.
     */
    @JvmStatic fun <T> addAll(c: MutableCollection<in T>, elements: Iterable<T>): Boolean = c.addAll(elements)
}

/** kotlin.text.StringsKt.clear(StringBuilder) */
object StringBuilderUtilsKt {
    /**
     * Sets the length to 0 and returns the same builder, so calls can be chained.
     */
    @JvmStatic fun clear(sb: StringBuilder): StringBuilder = sb.clear()
}

// The names InvitationLinkParser.java uses for kotlin.Result.
/** kotlin.Result (static *-impl members) */
object Outcome {
    /**
     * wrap and makeValue both return the value untouched. exceptionOrNull and isFailure read the
     * raw form that OutcomeKt.createFailure produces.
     */
    @JvmField val COMPANION: kotlin.Result.Companion = kotlin.Result
    /** constructor-impl (identity on the raw value) */
    @JvmStatic fun wrap(value: Any?): Any? = value
    /** exceptionOrNull-impl */
    @JvmStatic fun exceptionOrNull(result: Any?): Throwable? = kotlin.Result<Any?>(result).exceptionOrNull()
    /** constructor-impl: the library's Result constructor stores the raw value unchanged (identity). */
    @JvmStatic fun makeValue(value: Any?): Any? = value
    /** isFailure-impl */
    @JvmStatic fun isFailure(result: Any?): Boolean = kotlin.Result<Any?>(result).isFailure
}

/** kotlin.ResultKt */
object OutcomeKt {
    /**
     * Raw failure value to pair with Outcome.isFailure and Outcome.exceptionOrNull.
     */
    @JvmStatic fun createFailure(exception: Throwable): Any = kotlin.createFailure(exception)
}

// ===================================== later additions (h20) =====================================

/** kotlin.Result (static *-impl members) */
object ResultValue {
    /**
     * Same members as Outcome without isFailure.
     */
    @JvmField val COMPANION: kotlin.Result.Companion = kotlin.Result
    /** constructor-impl: identity on the raw value. */
    @JvmStatic fun makeValue(value: Any?): Any? = value
    /** exceptionOrNull-impl */
    @JvmStatic fun exceptionOrNull(result: Any?): Throwable? = kotlin.Result<Any?>(result).exceptionOrNull()
}

/** kotlin.ResultKt.createFailure */
object Outcomes {
    /**
     * Same failure holder as u5a.a.
     */
    @JvmStatic fun createFailure(exception: Throwable): Any = kotlin.createFailure(exception)
}

/** kotlin.jvm.internal.Intrinsics.areEqual (only the Kotlin member; checkNotNull/checkArgument/checkState are media3 Assertions) */
object Checks {
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = kotlin.jvm.internal.Intrinsics.areEqual(a, b)
}

/** kotlin.text.StringsKt take/drop/takeLast */
object CharUtilsKt {
    @JvmStatic fun take(s: String, n: Int): String = s.take(n)
    @JvmStatic fun takeFirst(s: String, n: Int): String = s.take(n)
    /**
     * drop, take and takeFirst throw IllegalArgumentException for a negative n. takeLast keeps the
     * last n chars.
     */
    @JvmStatic fun drop(s: String, n: Int): String = s.drop(n)
    @JvmStatic fun takeLast(s: String, n: Int): String = s.takeLast(n)
}

/** kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity (check(x) is not decided) */
object TypeChecks {
    /**
     * Same check as suc.d.
     */
    @JvmStatic fun asFunctionOfArity(obj: Any?, arity: Int): Any? = kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(obj, arity)
}

/** kotlin.collections.MapsKt: mapCapacity and the buildMap(capacity) pair createMapBuilder/build */
object JsonMapFactory {
    @JvmStatic fun capacityFor(expectedSize: Int): Int = kotlin.collections.mapCapacity(expectedSize)
    /**
     * Call order: createWithCapacity, then put the entries, then build once. build returns the
     * read-only map; after that the builder rejects writes with UnsupportedOperationException.
     */
    @JvmStatic fun <K, V> createWithCapacity(capacity: Int): MutableMap<K, V> = kotlin.collections.createMapBuilder(capacity)
    @JvmStatic fun <K, V> build(builder: MutableMap<K, V>): Map<K, V> = kotlin.collections.build(builder)
}

/** kotlin.collections.MapsKt.mapCapacity */
object MapSizing {
    @JvmStatic fun mapCapacity(expectedSize: Int): Int = kotlin.collections.mapCapacity(expectedSize)
}

/** kotlin.text.Charsets.UTF_8 (the default charset of String(ByteArray)) */
object TextCharsets {
    /**
     * The charset String(ByteArray) uses in Kotlin, the same one ktb.A decodes with.
     */
    @JvmField val DEFAULT: java.nio.charset.Charset = Charsets.UTF_8
}

/** kotlin.text.StringsKt.toIntOrNull */
object IntParser {
    @JvmStatic fun toIntOrNull(s: String): Int? = s.toIntOrNull()
}

/** kotlin.math.MathKt.roundToInt */
object MathUtils {
    /**
     * Same rounding as ps7.c: 2.5 gives 3 and NaN throws.
     */
    @JvmStatic fun roundToInt(x: Double): Int = x.roundToInt()
}

/** kotlin.text.StringsKt.trim */
object TextOps {
    @JvmStatic fun trim(cs: CharSequence): CharSequence = cs.trim()
}

/** kotlin.collections.CollectionsKt.last(List) */
object RangeDsl {
    /**
     * Throws NoSuchElementException on an empty list.
     */
    @JvmStatic fun <T> last(l: List<T>): T = l.last()
}

/** kotlin.collections.CollectionsKt.collectionSizeOrDefault */
object CollectionsKt2 {
    @JvmStatic fun sizeOrDefault(it: Iterable<*>, default: Int): Int = it.collectionSizeOrDefault(default)
}

/** kotlin.collections.CollectionsKt.collectionSizeOrDefault */
object IterablesKt {
    @JvmStatic fun collectionSizeOrDefault(it: Iterable<*>, default: Int): Int = it.collectionSizeOrDefault(default)
}

/** kotlin.collections.ArraysKt.asList */
object ArrayLists {
    /**
     * A view backed by a: writes to the array show up in the list.
     */
    @JvmStatic fun <T> asList(a: Array<out T>): List<T> = a.asList()
}

/** kotlin.collections.CollectionsKt.singleOrNull(List) */
object CollectionPicks {
    /**
     * null both for an empty list and for one with two or more elements.
     */
    @JvmStatic fun <T> singleOrNull(l: List<T>): T? = l.singleOrNull()
}

/** kotlin.text.StringsKt.equals(String?, String?, ignoreCase) */
object StringMatching {
    /**
     * Same as ktb.D: two nulls are equal.
     */
    @JvmStatic fun equals(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)
}

/** kotlin.collections.CollectionsKt.joinToString$default */
object CollectionFormatting {
    /**
     * Same mask layout as joinIt.
     */
    @JvmStatic fun <T> joinToString(it: Iterable<T>, sep: CharSequence?, pre: CharSequence?, post: CharSequence?, limit: Int,
                                    trunc: CharSequence?, transform: Function1<T, CharSequence>?, mask: Int, marker: Any?): String =
        joinIt(it, sep, pre, post, limit, trunc, transform, mask)
}

/** kotlin.ranges.RangesKt (part ___RangesKt): e = coerceAtLeast(Int), as jt9.e */
object RangesKt {
    /**
     * Same result as jt9.e: e(3, 5) gives 5.
     */
    @JvmStatic fun e(v: Int, min: Int): Int = v.coerceAtLeast(min)
}

/** kotlin.text.StringsKt.contains$default */
object TextSearch {
    /**
     * Bit 1 decides ignoreCase, as in containsDef.
     */
    @JvmStatic fun contains(cs: CharSequence, other: CharSequence, ic: Boolean, mask: Int, marker: Any?): Boolean = containsDef(cs, other, ic, mask)
}

/** kotlin.text.StringsKt.startsWith$default */
object TextPrefix {
    @JvmStatic fun startsWith(s: String, prefix: String, ic: Boolean, mask: Int, marker: Any?): Boolean = startsWithDef(s, prefix, ic, mask)
}

/** kotlin.ExceptionsKt.addSuppressed */
object ErrorChains {
    /**
     * Adding t to itself throws IllegalArgumentException.
     */
    @JvmStatic fun addSuppressed(t: Throwable, exception: Throwable) { t.addSuppressed(exception) }
}

/** kotlin.comparisons.ComparisonsKt.compareValues */
object OrderUtils {
    @JvmStatic fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}

/** kotlin.UInt's constructor-impl: an Int (or a Char's code) taken as the bits of an unsigned Int. */
object StringValueBase {
    /**
     * Keeps the 32 bits: 'A'.code, which is 65, stays 65, and -1 stays -1, the bits of
     * UInt.MAX_VALUE.
     */
    @JvmStatic fun of(value: Int): Int = value.toUInt().toInt()
}

/** kotlin.collections.MapsKt.toMap(Iterable<Pair>) */
object EmptyMaps {
    /**
     * The later pair wins on a duplicate key.
     */
    @JvmStatic fun <K, V> toMap(pairs: Iterable<Pair<K, V>>): Map<K, V> = pairs.toMap()
}

/** kotlin.collections.SetsKt.setOf */
object SetsJVM {
    @JvmStatic fun <T> of(vararg elements: T): Set<T> = kotlin.collections.setOf(*elements)
}

/** kotlin.sequences.SequencesKt.toList */
object Sequences {
    /**
     * Consumes s. A sequence that can be iterated only once cannot be read again afterwards.
     */
    @JvmStatic fun <T> toList(s: Sequence<T>): List<T> = s.toList()
}

/** kotlin.sequences.SequencesKt.asSequence(Iterator) */
object Iterators {
    /**
     * The sequence can be iterated only once, because it shares the iterator.
     */
    @JvmStatic fun <T> asSequence(it: Iterator<T>): Sequence<T> = it.asSequence()
}

/** kotlin.LazyKt (part __LazyJVMKt): a = lazy(initializer) */
object LazyKt {
    /**
     * Synchronized by default: the initializer runs at most once on success. If it throws, the
     * exception propagates and the next access tries again.
     */
    @JvmStatic fun <T> a(initializer: Function0<T>): Lazy<T> = lazy(initializer)
}

/** kotlin.collections.CollectionsKt.removeLastOrNull */
object ListExtensions {
    /**
     * Returns null for an empty list; otherwise it removes and returns the last element.
     */
    @JvmStatic fun <T> removeLastOrNull(l: MutableList<T>): T? = l.removeLastOrNull()
}

/** kotlin.collections.CollectionsKt.getLastIndex */
object ListIndices {
    @JvmStatic fun lastIndex(l: List<*>): Int = l.lastIndex
}

/** kotlin.collections.ArraysKt.copyOfRange */
object ArrayUtils {
    /**
     * to is exclusive, as in e10.t.
     */
    @JvmStatic fun copyOfRange(a: ByteArray, from: Int, to: Int): ByteArray = a.copyOfRange(from, to)
}

/** kotlin.collections.ArraysKt.plus(ByteArray, ByteArray) */
object ArrayHelpers {
    /**
     * Same as e10.F: a new array with a's bytes first.
     */
    @JvmStatic fun concat(a: ByteArray, b: ByteArray): ByteArray = a + b
}

/** kotlin.collections.ArraysKt.contentEquals / contentHashCode (FloatArray) */
object FloatArrays {
    /**
     * Two nulls are equal; otherwise elements compare as Float.equals does, so NaN equals NaN.
     */
    @JvmStatic fun contentEquals(a: FloatArray?, b: FloatArray?): Boolean = a.contentEquals(b)
    /**
     * A null array hashes to 0.
     */
    @JvmStatic fun contentHashCode(a: FloatArray?): Int = a.contentHashCode()
}

/** kotlin.collections.ArraysKt take/toList/contains/toSet */
object ByteArrayUtil {
    /**
     * Returns boxed Bytes; n past the size returns all of them.
     */
    @JvmStatic fun takeFirst(a: ByteArray, n: Int): List<Byte> = a.take(n)
    @JvmStatic fun <T> toList(a: Array<out T>): List<T> = a.toList()
    @JvmStatic fun contains(a: IntArray, element: Int): Boolean = a.contains(element)
    @JvmStatic fun <T> toSet(a: Array<out T>): Set<T> = a.toSet()
}

/** kotlin.UShortArray (static *-impl members on the raw ShortArray) */
object UShortArrayOps {
    /** constructor-impl(Int) */
    @JvmStatic fun allocate(size: Int): ShortArray = UShortArray(size).storage
    /** constructor-impl(ShortArray): identity on the storage */
    @JvmStatic fun wrap(storage: ShortArray): ShortArray = UShortArray(storage).storage
    /** getSize-impl */
    @JvmStatic fun size(storage: ShortArray): Int = UShortArray(storage).size
    /** set-impl */
    @JvmStatic fun set(storage: ShortArray, index: Int, value: Short) { UShortArray(storage)[index] = value.toUShort() }
    /** box-impl */
    @JvmStatic fun box(storage: ShortArray): Any = UShortArray(storage)
}

/** kotlin.jvm.internal.CallableReference.NO_RECEIVER */
object NoReceiver {
    /**
     * Marker a callable reference holds when it is bound to no receiver.
     */
    @JvmField val NO_RECEIVER: Any = kotlin.jvm.internal.CallableReference.NO_RECEIVER
}

/** kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context) */
object CoroutineScopeFactory {
    /**
     * If context has no Job, a new one is added, so cancelling the scope can reach its children.
     */
    @JvmStatic fun create(context: CoroutineContext): CoroutineScope = kotlinx.coroutines.CoroutineScope(context)
}

/** kotlinx.coroutines.SupervisorKt.SupervisorJob$default (childJob(ConnectionRef) is not a library shape) */
object JobFactory {
    /**
     * Bit 0 set gives a root SupervisorJob with no parent. A child's failure does not cancel its
     * siblings.
     */
    @JvmStatic fun supervisorJob(parent: Job?, mask: Int, marker: Any?): kotlinx.coroutines.CompletableJob =
        kotlinx.coroutines.SupervisorJob(if (bit(mask, 0)) null else parent)
}

/** kotlinx.coroutines.channels.SendChannel.close$default */
object ChannelCloseDefaults {
    /**
     * Bit 0 set closes without a cause, which is a normal close. The result is false if the
     * channel was already closed.
     */
    @JvmStatic fun close(channel: kotlinx.coroutines.channels.SendChannel<*>, cause: Throwable?, mask: Int, marker: Any?): Boolean =
        channel.close(if (bit(mask, 0)) null else cause)
}

// ---- shrinker-outlined throw helpers (each only throws the library exception the inlined check throws) ----

/** check(...) { msg } / error(msg): IllegalStateException */
object CoroutineErrors {
    /**
     * message.toString() turns a null message into "null".
     */
    @JvmStatic fun fail(message: Any?): Nothing = throw IllegalStateException(message.toString())
}

/** check(...) { msg }: IllegalStateException */
object Check {
    /**
     * Same as CoroutineErrors.fail: a null message reads "null".
     */
    @JvmStatic fun fail(message: Any?): Nothing = throw IllegalStateException(message.toString())
}

/** check(...) { msg + value }: IllegalStateException */
object ThreadChecks {
    /**
     * A null value appends "null": ("bad: ", null) gives "bad: null".
     */
    @JvmStatic fun fail(message: String, value: Any?): Nothing = throw IllegalStateException(message + value)
}

/** require(...) { msg }: IllegalArgumentException */
object Requirements {
    @JvmStatic fun fail(message: Any?): Nothing = throw IllegalArgumentException(message.toString())
    /**
     * The message's toString runs only when value is false.
     */
    @JvmStatic fun checkArgument(value: Boolean, message: Any?) { require(value) { message.toString() } }
}

/** require(...) { msg } / requireNotNull(...) { msg }: IllegalArgumentException */
object Precondition {
    /**
     * require and fail throw the same IllegalArgumentException.
     */
    @JvmStatic fun require(message: Any?): Nothing = throw IllegalArgumentException(message.toString())
    @JvmStatic fun fail(message: Any?): Nothing = throw IllegalArgumentException(message.toString())
}

/** require(...) { msg + value }: IllegalArgumentException */
object ArgumentChecks {
    /**
     * ("size: ", -1) gives the message "size: -1".
     */
    @JvmStatic fun reject(message: String, value: Int): Nothing = throw IllegalArgumentException(message + value)
}

/** require(cond): IllegalArgumentException("Failed requirement.") */
object Conditions {
    /**
     * Returns normally when value is true.
     */
    @JvmStatic fun assertTrue(value: Boolean) { require(value) }
}

/** throw IllegalStateException() / IllegalArgumentException(prefix + value + char) / UnsupportedOperationException(msg) */
object Failures {
    @JvmStatic fun illegalState(): Nothing = throw IllegalStateException()
    /**
     * suffix is a char code appended as its char: ("bad ", 3, 41) gives "bad 3)".
     */
    @JvmStatic fun invalidArgument(prefix: String, value: Int, suffix: Int): Nothing =
        throw IllegalArgumentException(prefix + value + suffix.toChar())
    @JvmStatic fun unsupported(message: String): Nothing = throw UnsupportedOperationException(message)
}

/** "Super calls with default arguments not supported": UnsupportedOperationException(msg) */
object ExceptionFactory {
    /**
     * Same exception as DefaultArgsSupport.unsupported below.
     */
    @JvmStatic fun throwUnsupported(message: String): Nothing = throw UnsupportedOperationException(message)
}

/** "Super calls with default arguments not supported": UnsupportedOperationException(msg) */
object DefaultArgsSupport {
    @JvmStatic fun unsupported(message: String): Nothing = throw UnsupportedOperationException(message)
}

/** kotlin.collections.ArrayDeque empty / iterator exhausted: NoSuchElementException */
object Exceptions {
    /**
     * throwEmpty carries a fixed message; throwNoSuchElement has none.
     */
    @JvmStatic fun throwEmpty(): Nothing = throw NoSuchElementException("ArrayDeque is empty.")
    @JvmStatic fun throwNoSuchElement(): Nothing = throw NoSuchElementException()
}

/** Iterator.next() past the end: NoSuchElementException */
object IteratorErrors {
    /**
     * No message, like j47.a.
     */
    @JvmStatic fun noSuchElement(): Nothing = throw NoSuchElementException()
}

/** kotlin.collections.CollectionsKt.throwCountOverflow */
object CollectionErrors {
    /**
     * ArithmeticException, like az1.w.
     */
    @JvmStatic fun throwCountOverflow() { kotlin.collections.throwCountOverflow() }
}

/** compiler-emitted `throw NoWhenBranchMatchedException()` */
object BranchErrors {
    /**
     * Thrown when a when expression matched no branch.
     */
    @JvmStatic fun noWhenBranchMatched(): Nothing = throw NoWhenBranchMatchedException()
}

/** compiler-emitted `throw KotlinNothingValueException()` after a call returning Nothing */
object NothingGuard {
    /**
     * Thrown if a call typed Nothing returns at all.
     */
    @JvmStatic fun fail(): Nothing = throw KotlinNothingValueException()
}

/** media3 `default: throw new IllegalStateException()` */
object SpecialKt {
    /**
     * No message, like Failures.illegalState.
     */
    @JvmStatic fun fail(): Nothing = throw IllegalStateException()
}

// --------------------------------------------------------------------------------------------------------------
// Joins the short names that the package's Kotlin (.kt) files use to the real Kotlin standard
// library / kotlinx.coroutines types: a typealias per type name and an extension per member that
// the files read under another name. Only names the .kt files use are listed. (The static holders
// az1, iz1, c4b, gd6, cu3, yy0, ed6, u5a used by the .kt files are the objects in stdlib-glue.kt.)


/** kotlin.Unit; `hzc.a` = Unit.INSTANCE */
typealias hzc = Unit
/**
 * Any Unit receiver gives back the Unit object, so hzc.a and Unit are the same value.
 */
val hzc.a: hzc get() = Unit

/** kotlin.jvm.functions.Function0..3 (raw, as the compiled-shape code uses them) */
typealias i75 = Function0<Any?>
/**
 * Function1 with untyped input and output; callers cast arguments and results themselves.
 */
typealias k75 = Function1<Any?, Any?>
typealias y75 = Function2<Any?, Any?, Any?>
/**
 * Function3 with untyped arguments; callers cast arguments and results themselves.
 */
typealias a85 = Function3<Any?, Any?, Any?, Any?>

/** kotlin.coroutines.Continuation */
typealias v63 = Continuation<Any?>

/** kotlinx.coroutines.CoroutineScope */
typealias z93 = CoroutineScope

/** kotlin.coroutines.EmptyCoroutineContext; `hf4.r` = EmptyCoroutineContext (INSTANCE) */
typealias hf4 = EmptyCoroutineContext
/**
 * Any receiver gives back the single EmptyCoroutineContext object.
 */
val EmptyCoroutineContext.r: EmptyCoroutineContext get() = EmptyCoroutineContext

// --------------------------------------------------------------------------------------------------------------
// Joins names that the Kotlin files use to the real libraries (Compose, kotlinx.coroutines):
// typealiases and forwarding members, only those the files use.
/** kotlinx-internal `FlowCollector.ensureActive()` under its own name: checks the collecting coroutine. */
suspend fun FlowCollector<*>.ensureActive() = currentCoroutineContext().ensureActive()

/** kotlinx-internal `ReceiveChannel.cancelConsumed(cause)`. */
fun ReceiveChannel<*>.cancelConsumed(cause: Throwable?) {
    // A null cause becomes cancel(null). A CancellationException cause is passed as it is. Any
    // other cause, such as an IOException, is wrapped in a new CancellationException that keeps
    // the original as its cause.
    cancel(cause?.let { it as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", it) })
}

/** kotlinx-internal `ChannelAsFlow(channel, consume)`: collects the channel via collectImpl. */
class ChannelBackedFlow<T>(private val channel: ReceiveChannel<T>, private val consume: Boolean) : Flow<T> {
    /**
     * Each collect passes the same channel and consume flag to collectImpl.
     */
    override suspend fun collect(collector: FlowCollector<T>) = collectImpl(collector, channel, consume)
}

/** Kotlin's progression helper: a zero step is an IllegalArgumentException with this message. */
object by0 {
    /**
     * Throws with the caller's message unchanged.
     */
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}

/** Iterator.next() past the end. */
object j47 {
    /**
     * No message, like IteratorErrors.noSuchElement.
     */
    @JvmStatic fun a(): Nothing = throw NoSuchElementException()
}

/** A callback without arguments (the call files' `Callback`). */
typealias Callback = () -> Unit

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda under the name the compiled-shape files extend (GruppenAnrufStreifen's
 * GroupCallPoll): A = invokeSuspend, s = create, q = invoke; the library class through [SuspendLambdaBase].
 */
abstract class mzb(arity: Int, completion: v63?) : SuspendLambdaBase(arity, completion) {
    /**
     * invokeSuspend below hands A the raw form of the result: a success is the value itself, a
     * failure is the holder made by createFailure. A can call u5a.b on it to rethrow a failure.
     */
    abstract fun A(result: Any?): Any?
    abstract fun s(value: Any?, completion: v63): v63
    /**
     * Takes two arguments and is what call2 runs.
     */
    abstract fun q(p1: Any?, p2: Any?): Any?
    /** A takes the raw result value (a failure as kotlin.Result keeps it). */
    final override fun invokeSuspend(result: Result<Any?>): Any? = A(result.fold({ it }, { kotlin.createFailure(it) }))
    /**
     * completion is cast unchecked before s receives it; a value that is not a Continuation fails
     * only where s uses it.
     */
    final override fun build(value: Any?, completion: Any?): Any? = s(value, uncheckedCast(completion))
    final override fun call2(p1: Any?, p2: Any?): Any? = q(p1, p2)
}
