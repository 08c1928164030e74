/*
 * Growable LIFO stack of primitive ints. push writes at index size and doubles the backing array
 * when it is full. pop and the peek methods work from the top at size - 1, while indexOf and get
 * read slots by position from the bottom.
 */
package unnamed;

import java.util.Arrays;

public final class IntStack {
    public int[] elements = new int[10];
    public int size;

    public final void clear() {
        // Keeps the array and its capacity; old values stay in it but lie beyond size.
        this.size = 0;
    }

    public final int indexOf(int element) {
        int[] elements = this.elements;
        int limit = Math.min(this.elements.length, this.size);
        for (int i = 0; i < limit; i++) {
            if (elements[i] == element) {
                return i;
            }
        }
        return -1;
    }

    public final int peek() {
        return this.elements[this.size - 1];
    }

    public final int peekOrDefault(int defaultValue) {
        int size = this.size - 1;
        return size >= 0 ? this.elements[size] : defaultValue;
    }

    public final int pop() {
        int[] current = this.elements;
        int i = this.size - 1;
        this.size = i;
        return current[i];
    }

    public final void push(int element) {
        int[] current = this.elements;
        if (this.size >= current.length) {
            // Must take the returned array, because grow has replaced elements; for example, the
            // eleventh push doubles 10 slots to 20.
            current = grow();
        }
        int i = this.size;
        this.size = i + 1;
        current[i] = element;
    }

    public final int[] grow() {
        int[] current = this.elements;
        int[] grown = Arrays.copyOf(current, current.length * 2);
        this.elements = grown;
        return grown;
    }

    public final int get(int index) {
        return this.elements[index];
    }

    public final int peekSecond() {
        return this.elements[this.size - 2];
    }
}
