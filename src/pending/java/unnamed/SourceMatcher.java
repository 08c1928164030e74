/*
 * Searches a tree of SourceInfo nodes for a target and records one SourceEntry per node on the
 * path to it. matches descends through the children, resolving GroupAnchor children with the
 * subclass's sourceOf. It adds entries as the recursion unwinds, so the list runs from the
 * innermost node outward and is written only on success. buildEntry parses each node's source text
 * and counts earlier candidate siblings of the child on the path.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.runtime.Composer;
public abstract class SourceMatcher
{
    public final List children = new ArrayList();

    public final boolean matches(final int key, final SourceInfo source, final Object target)
    {
        final ArrayList childList = source.getChildren();
        final boolean notFound = false;
        // A node without children matches when it has no range at all, and the entry uses the
        // caller's key rather than the node's own.
        if (childList == null) {
            if (!source.hasRange()) {
                this.addEntry(key, source, (Object)null);
                return true;
            }
            final int start = source.getRangeStart();
            final int end = source.getRangeEnd();
            boolean matched = notFound;
            // With a range, only an Integer target can match: either start <= t < end, or an empty
            // range whose start equals t. For [4, 8), 7 matches and 8 does not; for [4, 4), 4
            // matches.
            if (target instanceof Integer) {
                final int intValue = (int)target;
                matched = notFound;
                if (start <= intValue) {
                    if (intValue < end) {
                        matched = true;
                    }
                    else {
                        matched = notFound;
                        if (start == end) {
                            matched = notFound;
                            if (start == intValue) {
                                matched = true;
                            }
                        }
                    }
                }
                if (matched) {
                    this.addEntry(source.getKey(), source, (Object)null);
                }
            }
            return matched;
        }
        int i = 0;
        for (int size=childList.size();i<size;++i){
            final Object value = childList.get(i);
            // An anchor equal to the target ends the search, with an entry naming that anchor as
            // the child.
            if (value instanceof GroupAnchor) {
                if (ObjectUtils.safeEquals(value, target)) {
                    this.addEntry(source.getKey(), source, value);
                    return true;
                }
            }
            else {
                if (!(value instanceof SourceInfo)) {
                    // A child of any other type ends the scan of this node's children with false.
                    // A parent still goes on to its own later children.
                    Diagnostics.report("Unexpected child source info ", value);
                    return false;
                }
                if (this.matches(key, (SourceInfo)value, target)) {
                    this.addEntry(source.getKey(), source, value);
                    return true;
                }
            }
        }
        return false;
    }

    public final void addEntry(final int key, final SourceInfo source, final Object child) {
        final SourceEntry entry = this.buildEntry(key, source, child);
        if (entry != null) {
            this.children.add(entry);
        }
    }
    public final SourceEntry buildEntry(final int key, final SourceInfo source, final Object child) {
        final String text = ((source != null) ? source.getSourceText() : null);
        final ParsedSourceInfo parsed;
        if (text != null) {
            parsed = SourceInfoParser.parse(text);
        }
        else
            parsed = null;
        // Without parsed text there is neither source information nor a count. Without a child,
        // the text is kept but no count is taken.
        if (parsed == null)
            return new SourceEntry(key, null, null);
        if (child == null)
            return new SourceEntry(key, parsed, null);
        final ArrayList childList = source.getChildren();
        int count = 0;
        if (childList != null)
        {
            // Counts candidates among the siblings before child; if child is not in the list,
            // every sibling is counted. Take children in this order: a node with text starting
            // "C", an anchor resolving to such a node, a node without text, then child. The count
            // is 2.
            for (int i = 0, size = childList.size(); i < size; i++)
            {
                final Object value = childList.get(i);
                if (ObjectUtils.safeEquals(value, child))
                    break;

                final SourceInfo childSource = this.asSource(value);
                // This condition marks the unnamed group: key -127, or key 0 on an anchor whose
                // subclass key is -127, and no source text of its own.
                if (childSource != null
                        && (childSource.getKey() == -127 || childSource.getKey() == 0 && value instanceof GroupAnchor && this.getKeyOf((GroupAnchor) value) == -127)
                        && childSource.getSourceText() == null) {
                    // An unnamed group: count the candidates among its own children instead
                    final ArrayList nested = childSource.getChildren();
                    if (nested != null) {
                        for (int j = 0, nestedSize = nested.size(); j < nestedSize; j++) {
                            final SourceInfo nestedSource = this.asSource(nested.get(j));
                            if (nestedSource != null && this.isCandidate(nestedSource)) {
                                count++;
                            }
                        }
                    }
                }
                else if (childSource != null && this.isCandidate(childSource)) {
                    count++;
                }
            }
        }
        return new SourceEntry(key, parsed, count);
    }

    public final boolean isCandidate(final SourceInfo source) {
        final String text = source.getSourceText();

        // A candidate is any node whose source text starts with "C"; nodes without text never
        // count.
        return text!=null && StringExtensionsKt.startsWith$default(text, "C", false, 2, null);
    }

    public final void addIfNeeded(final int key, final Object slot, final SourceInfo source, final Object child) {
        // Nothing is recorded unless there is a source or the slot equals
        // Composer.Companion.getEmpty().
        if (source != null || ObjectUtils.safeEquals(slot, Composer.Companion.getEmpty())) {
            if (child != null && source != null) {
                // When the search succeeds, its entries are already added. A node with a range
                // that misses gets no entry at all. Otherwise one entry naming child is added.
                if (this.matches(key, source, child) || source.hasRange()) {
                    return;
                }
                this.addEntry(key, source, child);
            }
            else {
                this.addEntry(key, source, null);
            }
        }
    }

    public abstract int getKeyOf(final GroupAnchor anchor);

    public final List getChildren() {
        return this.children;
    }

    public abstract SourceInfo sourceOf(final GroupAnchor anchor);

    public final SourceInfo asSource(final Object o) {
        if (o instanceof GroupAnchor) {
            return this.sourceOf((GroupAnchor)o);
        }
        if (o instanceof SourceInfo) {
            return (SourceInfo)o;
        }
        // Unexpected types are reported and yield null, which buildEntry treats as not a
        // candidate.
        Diagnostics.report("Unexpected child source info ", o);
        return null;
    }
}
