/*
 * Adapts an android.os.LocaleList to LocaleListAccess by passing get, size, isEmpty, equals,
 * hashCode and toString straight to it. equals compares the wrapped list with the other side's
 * getLocaleList().
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper implements LocaleListAccess {
    public final LocaleList localeList;

    @Override
    public boolean equals(Object other) {
        return localeList.equals(((LocaleListAccess) other).getLocaleList());
    }

    @Override
    public Locale get(int index) {
        return localeList.get(index);
    }

    @Override
    public Object getLocaleList() {
        return localeList;
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return localeList.isEmpty();
    }

    @Override
    public int size() {
        return localeList.size();
    }

    @Override
    public String toString() {
        return localeList.toString();
    }

    /**
     * The argument must be a LocaleList; any other type makes the cast throw ClassCastException.
     */
    public LocaleListWrapper(
            Object localeList) {
        super();
        this.localeList = (LocaleList) localeList;
    }
}
